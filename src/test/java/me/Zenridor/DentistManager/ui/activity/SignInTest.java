/*
 * Tests for how the app starts and signs in. They cover the splash screen's version check and the
 * refresh of a saved session. They also cover WeChat sign-in, with the stub's answer delivered
 * through WXEntryActivity, and phone sign-in with its number check. Signing out or a refused token
 * returns the user to the splash screen. `nextStarted` polls until the screen under test starts
 * its next activity, because sessions and routing are settled by background requests.
 */
package me.Zenridor.DentistManager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.Zenridor.DentistManager.ServerTestCase;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SignInTest extends ServerTestCase {

    private Intent nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // `getNextStartedActivity` consumes the intent it returns. The lambda cannot assign a
        // local, so it stores the first non-null intent in a one-element array.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in with WeChat as the given account, answering through WXEntryActivity. */
    private SplashScreenActivity signInWithWeChat(String account) throws InterruptedException {
        // Tells the WeChat stub which account to sign in as. The splash screen's WeChat button
        // then starts the entry screen, which is built from that intent to complete the sign-in.
        WXAPIFactory.account = account;
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        splash.findViewById(R.id.button_login_with_wechat).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(splash)).setup();
        return splash;
    }

    @Test
    public void signedOutStartOffersSignInAndAsksTheVersion() throws Exception {
        // With version code 0, the sign-in buttons are shown once the version request returns.
        server.versionCode = 0;
        SplashScreenActivity newer = Robolectric.setupActivity(SplashScreenActivity.class);
        waitFor(() -> newer.buttonLoginWithPhone.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, newer.findViewById(R.id.button_login_with_wechat).getVisibility());

        server.versionCode = 1;
        SplashScreenActivity same = Robolectric.setupActivity(SplashScreenActivity.class);
        // Both splash screens have sent their version request by now. Idling applies the second
        // response, after which the phone button stays hidden.
        waitFor(() -> server.requests.size() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, same.buttonLoginWithPhone.getVisibility());
    }

    @Test
    public void savedSessionIsRefreshedAndOpensMain() throws Exception {
        JsonObject user = signIn(true);
        // The name is changed on the server after sign-in, so seeing it in the session proves the
        // splash screen refreshed the session.
        user.addProperty("name", "李医生");
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("李医生", UserSession.getInstance().getUser().getName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedSavedSessionReturnsToSignIn() throws Exception {
        signIn(true);
        // Clearing the tokens makes the server refuse the saved session. The splash screen must
        // then log out, show sign-in, and start nothing.
        server.tokens.clear();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        waitFor(() -> !UserSession.getInstance().isLogined());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.button_login_with_wechat).getVisibility());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void weChatSignInOfNewAccountGoesToRegistration() throws Exception {
        SplashScreenActivity splash = signInWithWeChat("new-doctor");
        assertEquals(ConfirmRegistrationActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(UserSession.getInstance().isLogined());
        // A new account goes to registration with the splash screen left open, unlike the
        // main-screen path, which finishes it.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void weChatSignInOfVerifiedAccountOpensMain() throws Exception {
        JsonObject known = server.newUser();
        // The WeChat stub below is given the account "known-doctor". This user carries the
        // matching code and is verified, so the sign-in resolves to them and opens the main
        // screen.
        known.addProperty("wechatCode", "code-known-doctor");
        known.addProperty("verified", true);
        SplashScreenActivity splash = signInWithWeChat("known-doctor");
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(known.get("id").getAsLong(), UserSession.getInstance().getUser().getUserID());
    }

    @Test
    public void phoneSignInChecksTheNumberFirst() throws Exception {
        LoginWithPhoneActivity login = Robolectric.setupActivity(LoginWithPhoneActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.edit_text_phone);
        phone.setText("1381234");
        login.findViewById(R.id.button_submit).performClick();
        // An incomplete number sets the field error and sends no request.
        assertEquals(login.getString(R.string.warning_form_phone_invalid), phone.getError().toString());
        assertTrue(server.requests.isEmpty());

        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debounce settles
        phone.setText("13812345678");
        login.findViewById(R.id.button_submit).performClick();
        assertEquals(ConfirmRegistrationActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("13812345678", UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void logoutFromMainReturnsToSplash() throws Exception {
        signIn(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        UserSession.getInstance().logout();
        assertReturnsToSplash(main);
    }

    @Test
    public void refusedTokenInMainReturnsToSplash() throws Exception {
        signIn(true);
        server.tokens.clear();
        assertReturnsToSplash(Robolectric.setupActivity(MainActivity.class));
    }

    private void assertReturnsToSplash(MainActivity main) throws InterruptedException {
        Intent next = nextStarted(main);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen is started with CLEAR_TASK, so the main screen does not stay behind
        // it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserSession.getInstance().isLogined());
    }
}
