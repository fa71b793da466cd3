/*
 * Robolectric tests for the profile tab. Each case signs in, sets the session user's verified
 * flag, hosts a fresh ProfileFragment, and then drives its rows and its actions menu. Rows are
 * checked by the activity they start, read one at a time from the shadow activity. Menu actions
 * open dialogs that are fetched as the latest dialog shown and then answered. Changes are checked
 * on the JsonObject that signIn returns, on the session's user, or on the tab's own labels, which
 * update only after the request completes, hence the waits.
 */
package me.Zenridor.DentistManager.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.UiTestCase;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity;
import me.Zenridor.DentistManager.ui.activity.MyClinicsActivity;
import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Makes Robolectric draw with native graphics instead of its legacy shadow drawing, for every test
 * in the class.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFragmentTest extends UiTestCase {

    /**
     * Both fields are set by showTab, which every test must call before using the helpers below.
     */
    private ProfileFragment fragment;
    private Activity activity;

    private JsonObject showTab(boolean verified) {
        JsonObject user = signIn(true);
        // Set before the fragment is built, so that its views read the chosen verification state.
        UserSession.getInstance().getUser().setDoctorVerified(verified);
        fragment = new ProfileFragment();
        activity = host(fragment);
        return user;
    }

    private AlertDialog action(int itemId) {
        // Runs the menu item as if it were chosen and returns whatever dialog was shown last, so
        // it is meaningful only for actions that open an AlertDialog.
        fragment.actionsMenu.getMenu().performIdentifierAction(itemId, 0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String nextStarted() {
        // Each call consumes one started intent, so each click is checked before the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabShowsMeAndItsRowsOpenTheirScreens() {
        showTab(true);
        assertEquals("王医生", text(R.id.text_view_name));
        // showTab(true) makes the status row show the verified text.
        assertEquals(activity.getString(R.string.doctor_verified), text(R.id.text_view_verify_status));
        click(activity.findViewById(R.id.text_view_verify_status));
        assertEquals(CertificateActivity.class.getName(), nextStarted());
        click(activity.findViewById(R.id.text_view_clinic));
        assertEquals(MyClinicsActivity.class.getName(), nextStarted());
        click(activity.findViewById(R.id.text_view_coupon));
        assertEquals(WebViewActivity.class.getName(), nextStarted());
        click(activity.findViewById(R.id.text_view_invite_friends));
        // Inviting friends sends a WeChat web-page share; the test reads back the last share
        // request recorded by WXAPIFactory.
        assertEquals("http://www.invite.example",
                ((WXWebpageObject) WXAPIFactory.getLastShareRequest().message.mediaObject).webpageUrl);
    }

    @Test
    public void actionsChangeTheAvatar() throws Exception {
        JsonObject user = showTab(true);
        fragment.actionsMenu.getMenu().performIdentifierAction(R.id.menu_item_change_avatar, 0);
        // Picks the first entry of the sheet that the action opens; pickPhoto then supplies an
        // image to the fragment.
        clickSheetItem(0);
        pickPhoto(activity);
        // The upload finishes asynchronously: the user's JSON gains an http avatar URL first, and
        // the session's user is refreshed separately, hence two waits.
        waitFor(() -> user.has("avatar"));
        assertTrue(user.get("avatar").getAsString().startsWith("http"));
        waitFor(() -> UserSession.getInstance().getUser().getAvatar() != null);
    }

    @Test
    public void nicknameMustNotBeEmptyAndPhoneMustBeValid() throws Exception {
        JsonObject user = showTab(true);
        AlertDialog nickname = action(R.id.menu_item_change_nickname);
        // With the field empty, the confirm button stays disabled and the dialog stays open.
        assertFalse(nickname.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertTrue(nickname.isShowing());
        ((EditText) nickname.findViewById(R.id.edit_text_nickname)).setText("小王");
        assertTrue(nickname.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        click(nickname.getButton(DialogInterface.BUTTON_POSITIVE));
        // The name label changes only after the save completes.
        waitFor(() -> "小王".equals(text(R.id.text_view_name)));

        AlertDialog phone = action(R.id.menu_item_change_phone);
        EditText field = phone.findViewById(R.id.edit_text_phone);
        field.setText("12345678901");
        // An 11-digit number that the dialog rejects keeps confirm disabled and shows the error
        // text.
        assertFalse(phone.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(View.VISIBLE, phone.findViewById(R.id.text_view_error).getVisibility());
        field.setText("13812345678");
        // A number the dialog accepts re-enables confirm, and the saved value reaches the user's
        // JSON.
        click(phone.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> user.has("phone"));
        assertEquals("13812345678", user.get("phone").getAsString());
    }

    @Test
    public void logoutAsksFirst() {
        showTab(true);
        AlertDialog confirm = action(R.id.menu_item_logout);
        assertTrue(UserSession.getInstance().isLogined());
        // Opening the dialog does not log out; only its positive button does.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(UserSession.getInstance().isLogined());
    }
}
