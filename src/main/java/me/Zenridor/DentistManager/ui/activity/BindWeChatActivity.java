package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import me.Zenridor.DentistManager.client.UserClient;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BindWeChatRequestCallback;
import unnamed.SafeUpdateUserCallback;

/**
 * Shows whether my account is bound to WeChat and binds it: WeChat's sign-in code goes to the
 * server, which answers the user with the account's openid and unionid.
 */
public class BindWeChatActivity extends BaseActivity implements NSNotificationObserver {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.text_view_wechat) TextView textViewWechat;
    @Bind(R.id.layout_bind_wechat) View layoutBindWechat; // 尚未绑定微信
    @Bind(R.id.layout_binded_wechat) View layoutBindedWechat; // 已经绑定微信
    @Bind(R.id.button) Button button;

    public User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        ButterKnife.bind(this);

        user = UserSession.getInstance().getUser();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.activity_title_profile_bind_wechat);
        }

        refreshWeChatViews();
    }

    @Override
    public void onAddNotificationObserver() {
        NSNotificationCenter.getInstance().addObserver("notification_name_on_wechat_response", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_on_wechat_response", this);
    }

    @OnClick(R.id.button)
    public void onClick(View view) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind";
        WeChatUtils.getApi(this).sendReq(req);
    }

    @Override
    public void onNotify(NSNotification notification) {
        if (!(notification.obj instanceof SendAuth.Resp) || ((SendAuth.Resp) notification.obj).errCode != 0) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("code", ((SendAuth.Resp) notification.obj).code);
        } catch (JSONException e) {
            return;
        }
        showLoadingDialog();
        WDNetworkClient.getInstance().defaultClient().create(UserClient.class)
                .bindWeChat(new TypedJSONString(body), new SafeUpdateUserCallback(UserSession.getInstance(), new BindWeChatRequestCallback(this)));
    }

    private void refreshWeChatViews() {
        boolean bound = (user.getOpenID() != null && !user.getOpenID().isEmpty())
                || (user.getUnionID() != null && !user.getUnionID().isEmpty());
        layoutBindedWechat.setVisibility(bound ? View.VISIBLE : View.GONE);
        layoutBindWechat.setVisibility(bound ? View.GONE : View.VISIBLE);
        textViewWechat.setText(bound ? user.getDisplayName() : null);
        button.setText(bound ? R.string.change_wechat : R.string.bind_wechat_hint);
    }

    public static void requestRefresh(BindWeChatActivity activity) {
        activity.refreshWeChatViews();
    }
}
