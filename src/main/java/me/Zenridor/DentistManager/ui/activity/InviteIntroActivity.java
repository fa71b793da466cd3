/*
 * Shows an invite screen whose button asks the referral service for a new relation, then shares a
 * web link carrying its serial to a WeChat chat. The click shows a loading dialog and posts the
 * request. The callback reaches the private share code through the static shareInvitation.
 * shareToWeChat builds a web page message titled with the current user's display name, with the
 * app icon as thumbnail, and sends it to a chat session.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.Zenridor.DentistManager.client.ReferralClient;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.BitmapUtils;

import retrofit.mime.TypedString;

import unnamed.InviteIntroRelationCallback;

public class InviteIntroActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created lazily on the first share and reused for later ones.
     */
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_intro);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @OnClick(R.id.button_invite)
    public void onClick(View view) {
        if (view.getId() == R.id.button_invite) {
            sendInvitation();
        }
    }


    /**
     * Static entry that lets another class start the share for a given activity with the serial it
     * received.
     */
    public static void shareInvitation(InviteIntroActivity activity, String serial) {
        activity.shareToWeChat(serial);
    }

    /**
     * Posts an empty body with "incoming". The token of the relation answered is the serial that
     * becomes the link's last path segment. On failure nothing is shared.
     */
    private void sendInvitation() {
        showLoadingDialog();
        WDNetworkClient.getInstance()
                .defaultClient()
                .create(ReferralClient.class)
                .createReferralRelation("incoming", new TypedString(""), new InviteIntroRelationCallback(this));

    }

    private void shareToWeChat(String serial) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
        WXMediaMessage message = new WXMediaMessage();

        // Needs a logged-in user; the display name fills the placeholder in the title format.
        String displayName = UserSession.getInstance().getUser().getDisplayName();
        message.title = String.format(getString(R.string.wechat_referral_invite_title), displayName);
        message.description = getString(R.string.wechat_referral_invite_description);

        WXWebpageObject webpageObject = new WXWebpageObject(buildInvitationUrl(serial));
        message.mediaObject = webpageObject;
        message.setThumbImage(BitmapUtils.getAppIcon(this));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // WXSceneSession sends the message to a chat conversation rather than to moments or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
    }

    /**
     * Appends the serial as the last path segment of a fixed invitation base.
     */
    private String buildInvitationUrl(String serial) {
        return "https://dental-app.example/oa/doctor/invitations/referring-invitations/" + serial;
    }
}
