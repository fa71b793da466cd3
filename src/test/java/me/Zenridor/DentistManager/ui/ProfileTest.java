/*
 * UI tests for the doctor's profile screens. They cover certificate upload, doctor verification
 * with a licence photo, avatar and nickname editing with logout, a failed avatar upload, phone
 * binding and WeChat binding. Each test drives an activity with the inherited click,
 * clickSheetItem and pickPhoto helpers and waits for server answers with waitFor. It then checks
 * both the screen and the server's user record returned by signIn, which the app's requests update
 * in place. count() tells how often the server saw a request, so a test can prove an upload or
 * update happened exactly once or not at all.
 */
package me.Zenridor.DentistManager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Collections;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.BindPhoneActivity;
import me.Zenridor.DentistManager.ui.activity.BindWeChatActivity;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity;
import me.Zenridor.DentistManager.ui.activity.DoctorVerifyActivity;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;
import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;
import me.Zenridor.DentistManager.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends UiTestCase {

    private int count(String request) {
        // server.requests holds one "METHOD path" entry per request received, so repeats are
        // counted separately.
        return Collections.frequency(server.requests, request);
    }

    @Test
    public void certificateUploadsThePhotoOnceAndShowsItSubmitted() throws Exception {
        JsonObject user = signIn(false);
        CertificateActivity activity = Robolectric.setupActivity(CertificateActivity.class);
        // An unverified user first sees the upload layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_upload_license).getVisibility());
        click(activity.findViewById(R.id.button_submit));
        clickSheetItem(0);
        pickPhoto(activity);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The photo is sent only after the confirmation dialog that follows the pick is accepted.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The wait ends once the screen switches to its post-submit layout. The counts then prove
        // a single file upload and a single profile update.
        waitFor(() -> activity.findViewById(R.id.layout_certification_invalid).getVisibility() == View.VISIBLE);
        assertEquals(1, count("POST /api/v1/files"));
        assertEquals(1, count("PUT /api/v1/users/me"));
        // identityImg on the server record holds the key of the stored file, so the update carried
        // the uploaded photo's key.
        assertTrue(server.files.containsKey(user.get("identityImg").getAsString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_resubmit).getVisibility());
    }

    @Test
    public void doctorVerificationUploadsTheLicenceAndCloses() throws Exception {
        JsonObject user = signIn(false);
        DoctorVerifyActivity verify = Robolectric.setupActivity(DoctorVerifyActivity.class);
        click(verify.findViewById(R.id.button_submit));
        // Verification opens the upload screen for a result. The same intent builds the upload
        // activity and later returns its result.
        Intent request = shadowOf(verify).getNextStartedActivityForResult().intent;
        UploadLicenseActivity upload = Robolectric.buildActivity(UploadLicenseActivity.class, request).setup().get();
        Button submit = upload.findViewById(R.id.button_submit);
        click(upload.findViewById(R.id.item_add_license));
        clickSheetItem(0);
        pickPhoto(upload);
        // The submit button becomes enabled only once the licence photo upload has finished.
        waitFor(submit::isEnabled);
        assertEquals(1, count("POST /api/v1/files"));
        click(submit);
        waitFor(upload::isFinishing);
        assertTrue(server.files.containsKey(user.get("license").getAsString()));
        // Feeding the upload's result code back makes the verify screen finish too.
        shadowOf(verify).receiveResult(request, shadowOf(upload).getResultCode(), null);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void userProfileChangesTheAvatarAndNicknameAndLogsOut() throws Exception {
        JsonObject user = signIn(true);
        UserProfileActivity activity = Robolectric.setupActivity(UserProfileActivity.class);
        click(activity.findViewById(R.id.layout_avatar));
        clickSheetItem(0);
        pickPhoto(activity);
        // The avatar field appears on the server record only after the photo upload, and it holds
        // the stored file's key.
        waitFor(() -> user.has("avatar"));
        assertTrue(server.files.containsKey(user.get("avatar").getAsString()));

        click(activity.findViewById(R.id.item_nickname));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // An empty nickname is refused with a toast, and the dialog stays open for another try.
        assertEquals(activity.getString(R.string.warning_profile_edit_nickname_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_text_nickname)).setText("小王");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label changes only when the asynchronous update answers, so the test waits on it
        // before checking the server record.
        waitFor(() -> "小王".equals(((TextView) activity.findViewById(R.id.text_view_nickname)).getText().toString()));
        assertEquals("小王", user.get("nickname").getAsString());

        click(activity.findViewById(R.id.button_logout));
        // Logout asks for confirmation; once it is accepted, the session is gone and the screen
        // finishes.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(UserSession.getInstance().isLogined());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedAvatarUploadSendsNoProfileUpdate() throws Exception {
        signIn(true);
        UserProfileActivity activity = Robolectric.setupActivity(UserProfileActivity.class);
        // Tokens are cleared after the screen opens, so the upload answers 401. The toast reports
        // it, and no profile update follows the failed upload.
        server.tokens.clear();
        click(activity.findViewById(R.id.layout_avatar));
        clickSheetItem(0);
        pickPhoto(activity);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, count("POST /api/v1/files"));
        assertEquals(0, count("PUT /api/v1/users/me"));
    }

    @Test
    public void bindPhoneChecksAndSavesTheNumber() throws Exception {
        JsonObject user = signIn(true);
        BindPhoneActivity activity = Robolectric.setupActivity(BindPhoneActivity.class);
        EditText phone = activity.findViewById(R.id.edit_text_phone);
        phone.setText("1381234");
        // A seven-digit number is rejected locally with a toast, before any request is made.
        click(activity.findViewById(R.id.button));
        assertEquals("手机号应为 11 位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("PUT /api/v1/users/me"));

        phone.setText("13812345678");
        click(activity.findViewById(R.id.button));
        waitFor(() -> activity.findViewById(R.id.layout_binded_phone).getVisibility() == View.VISIBLE);
        // The saved eleven-digit number is displayed in groups of 3, 4 and 4.
        assertEquals("138 1234 5678", ((TextView) activity.findViewById(R.id.text_view_phone)).getText().toString());
        assertEquals("13812345678", user.get("phone").getAsString());

        // A new instance shows the bound state right after setup, with no wait on the network.
        BindPhoneActivity reopened = Robolectric.setupActivity(BindPhoneActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.layout_binded_phone).getVisibility());
        assertEquals("138 1234 5678", ((TextView) reopened.findViewById(R.id.text_view_phone)).getText().toString());
    }

    @Test
    public void bindWeChatBindsTheSignedInWeChatAccount() throws Exception {
        JsonObject user = signIn(true);
        // The splash screen is set up first so it is still observing when the bind's answer
        // arrives, which the checks at the end rely on.
        Robolectric.setupActivity(SplashScreenActivity.class);
        BindWeChatActivity activity = Robolectric.setupActivity(BindWeChatActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bind_wechat).getVisibility());
        // WXAPIFactory.account chooses the account that the WeChat sign-in answers for; the server
        // stores the derived openid.
        WXAPIFactory.account = "wang";
        click(activity.findViewById(R.id.button));
        // The SDK's return is delivered by starting WXEntryActivity with the intent the bind
        // screen launched.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        waitFor(() -> activity.findViewById(R.id.layout_binded_wechat).getVisibility() == View.VISIBLE);
        assertEquals("openid-code-wang", user.get("openid").getAsString());
        assertEquals("openid-code-wang", UserSession.getInstance().getUser().getOpenID());
        // The splash below, still observing, takes the bind's answer for no sign-in.
        assertEquals(user.get("id").getAsLong(), UserSession.getInstance().getUser().getUserID());
        // No sign-in request was sent.
        assertEquals(0, count("POST /api/v1/doctors/signin/wechat"));
    }
}
