/*
 * Launcher screen. If a session exists, onCreate refreshes the user through UserSession with
 * SplashScreenCheckCallback; if not, it calls DoctorClient.checkVersion through the default
 * network client. A sign-in then arrives from the phone screen, from a WeChat auth response
 * delivered as a notification, or from the profile-confirmed notification. The public static
 * helpers are entry points for callback and runnable classes built with this activity.
 * navigateNext(false) waits splashDelayMillis through the handler, and navigateNext(true) routes
 * by the user's verified flag.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import me.Zenridor.DentistManager.client.DoctorClient;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.DialogUtils;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

import unnamed.SplashScreenCheckCallback;
import unnamed.SplashScreenDelayedNavigate;
import unnamed.SplashScreenNavigateTask;
import unnamed.SplashScreenUserCallback;
import unnamed.VersionCheckCallback;

/**
 * The launcher. Signed out, it offers the sign-ins; signed in, it refreshes the user and moves on
 * to the screen the account needs.
 */
public class SplashScreenActivity extends BaseActivity implements NSNotificationObserver {
    /**
     * Milliseconds before SplashScreenDelayedNavigate runs: one second.
     */
    final int splashDelayMillis = 1000;

    @Bind(R.id.button_login_with_phone)
    public Button buttonLoginWithPhone;

    /**
     * Bound to the main thread's Looper because it is created with the activity, so delayed
     * navigation runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        // A stored session is refreshed from the network. Only a signed-out start checks the app
        // version.
        if (UserSession.getInstance().isLogined()) {
            UserSession.getInstance().updateUserFromNetwork(new SplashScreenCheckCallback(this));
        } else {
            WDNetworkClient.getInstance().defaultClient()
                    .create(DoctorClient.class)
                    .checkVersion(new VersionCheckCallback(this));
        }
    }

    @OnClick({R.id.button_login_with_wechat, R.id.button_login_with_phone, R.id.text_view_beta})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_login_with_wechat:
                SendAuth.Req req = new SendAuth.Req();
                // The state "login" comes back in the WeChat response, and onNotify accepts only
                // responses carrying it.
                req.scope = "snsapi_userinfo";
                req.state = "login";
                // sendReq returns false when the request cannot be handed to WeChat. That case is
                // shown as WeChat being missing.
                if (!WeChatUtils.getApi(this).sendReq(req)) {
                    Toast.makeText(this, R.string.warning_register_wechat_uninstalled, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.button_login_with_phone:
                // The phone screen opens on top; this activity is not finished and stays below it.
                startActivity(new Intent(this, LoginWithPhoneActivity.class));
                break;
            case R.id.text_view_beta:
                // The beta text opens a dial dialog for the customer-service number taken from
                // resources.
                DialogUtils.showDialDialog(this, getString(R.string.customer_service_phone_number));
                break;
        }
    }

    @Override
    public void onAddNotificationObserver() {
        // Both names are added and removed together, and the literals must match those in
        // onRemoveNotificationObserver and onNotify.
        NSNotificationCenter.getInstance().addObservers(this,
                "notification_name_on_wechat_response", "notification_name_on_profile_confirmed");
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObservers(this,
                "notification_name_on_wechat_response", "notification_name_on_profile_confirmed");
    }

    @Override
    public void onNotify(NSNotification notification) {
        if ("notification_name_on_wechat_response".equals(notification.name)) {
            // Only the answer to this screen's own request signs in; a bind answers with "bind".
            if (notification.obj instanceof SendAuth.Resp && ((SendAuth.Resp) notification.obj).errCode == 0
                    && "login".equals(((SendAuth.Resp) notification.obj).state)) {
                showLoadingDialog();
                // The WeChat auth code is exchanged for a session by UserSession. The answer goes
                // to SplashScreenUserCallback, which holds this activity.
                UserSession.getInstance().loginWithWeChatCode(((SendAuth.Resp) notification.obj).code,
                        new SplashScreenUserCallback(this));
            }
        } else if ("notification_name_on_profile_confirmed".equals(notification.name)
                && UserSession.getInstance().getUser().isVerified()) {
            // An unverified account's verifying screen is opened by the confirming screen itself.
            handler.post(new SplashScreenNavigateTask(this));
        }
    }

    /**
     * The sign-in answers "created" as a boolean, a number or a string.
     */
    public static boolean isNewlyCreated(SplashScreenActivity activity, JsonElement created) {
        // getAsJsonPrimitive throws for a JSON object, array or JSON null, and a Java null here
        // throws a NullPointerException. Callers must pass a primitive.
        JsonPrimitive primitive = created.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any nonzero number counts as created: 1 or 2 give true and 0 gives false.
            return primitive.getAsInt() != 0;
        }
        // Strings are true only when they read "true" in any letter case, so "TRUE" is true while
        // "1" or "yes" is false.
        return "true".equalsIgnoreCase(primitive.getAsString());
    }

    /**
     * A signed-in account that is not verified: its clinic awaits verification, or it has none
     * yet and registers one.
     */
    public static void handleUnverifiedUser(SplashScreenActivity activity) {
        // This screen is not finished here, so it stays under the registration or verifying
        // screen.
        openRegistration(activity);
    }

    /**
     * Registration for an account without a clinic; the verification state for one with clinics.
     */
    static void openRegistration(Activity activity) {
        // Requires a signed-in user, because getUser() is used without a null check.
        User user = UserSession.getInstance().getUser();
        // A null hospital list counts as empty. Null or empty opens registration, and one or more
        // hospitals open the verifying screen.
        if (user.getHospitals() == null || user.getHospitals().isEmpty()) {
            activity.startActivity(new Intent(activity, ConfirmRegistrationActivity.class));
        } else {
            activity.startActivity(new Intent(activity, AccountVerifyingActivity.class));
        }
    }

    /**
     * A verified account goes on; a new one registers first, and this screen waits below.
     */
    public static void handleVerifiedOrNewUser(SplashScreenActivity activity) {
        // A verified user skips the delay by calling navigateNext with shown true. Any other user
        // goes to ConfirmRegistrationActivity whatever its hospitals, unlike openRegistration.
        if (UserSession.getInstance().getUser().isVerified()) {
            navigateNext(activity, true);
        } else {
            activity.startActivity(new Intent(activity, ConfirmRegistrationActivity.class));
        }
    }

    public static void navigateNext(SplashScreenActivity activity, boolean shown) {
        activity.navigateNext(shown);
    }

    /**
     * Signed out, the sign-in buttons stay. Until the splash has been shown for its moment, it
     * waits that long first; then the signed-in account goes to the main screen when verified, and to registration otherwise.
     */
    private void navigateNext(boolean shown) {
        // Signed out, nothing happens and the sign-in buttons stay usable.
        if (!UserSession.getInstance().isLogined()) {
            return;
        }
        if (!shown) {
            showLoadingDialog();
            // First pass: show the loading dialog and hand the next step to
            // SplashScreenDelayedNavigate after splashDelayMillis.
            handler.postDelayed(new SplashScreenDelayedNavigate(this), splashDelayMillis);
        } else if (UserSession.getInstance().getUser().isVerified()) {
            // No task-clearing flags are used here; finish removes only this splash screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // An unverified user leaves this screen open beneath registration or verifying.
            handleUnverifiedUser(this);
        }
    }
}
