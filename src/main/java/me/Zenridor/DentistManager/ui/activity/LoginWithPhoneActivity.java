/*
 * Phone-number sign-in screen. onClick trims and checks the number, then shows the loading dialog
 * and passes the number to UserSession.loginWithPhoneNumber with a callback that holds this
 * activity. The static navigateAfterLogin bridge lets that outside code reach the private routing.
 * Called with shown false, the routing shows the dialog and posts LoginWithPhoneStatusRunnable
 * after navigateDelayMillis. Called with shown true, it opens the main screen or registration by
 * the user's verified flag and finishes.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.ValidationUtils;

import unnamed.LoginWithPhoneRequestCallback;
import unnamed.LoginWithPhoneStatusRunnable;

/**
 * Signs in with the phone number alone.
 */
public class LoginWithPhoneActivity extends BaseActivity {
    /**
     * Milliseconds before the status runnable runs, so 1000 is one second.
     */
    final int navigateDelayMillis = 1000;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_text_phone)
    EditText editTextPhone;

    /**
     * A no-argument Handler uses the Looper of the thread that builds the activity, which is the
     * main thread, so posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.button_submit)
    public void onClick(View view) {
        String phone = editTextPhone.getText().toString().trim();
        // The check runs on the trimmed text, so surrounding spaces never fail it. An invalid
        // number puts the error on the field and sends no request.
        if (!ValidationUtils.isValidChineseMobilePhone(phone)) {
            editTextPhone.setError(getString(R.string.warning_form_phone_invalid));
            return;
        }
        showLoadingDialog();
        UserSession.getInstance().loginWithPhoneNumber(phone, new LoginWithPhoneRequestCallback(this));
    }

    /**
     * Static entry point for code outside this class that has only the activity; it forwards to
     * the private routing.
     */
    public static void navigateAfterLogin(LoginWithPhoneActivity activity, boolean shown) {
        activity.navigateAfterLogin(shown);
    }

    /**
     * Like the splash screen: after a moment, a verified account opens the main screen and any
     * other registers or waits for its clinic's verification.
     */
    private void navigateAfterLogin(boolean shown) {
        // Not yet shown: show the dialog, defer by navigateDelayMillis and return, so the routing
        // below runs only on a later call with shown true.
        if (!shown) {
            showLoadingDialog();
            handler.postDelayed(new LoginWithPhoneStatusRunnable(this), navigateDelayMillis);
            return;
        }
        if (UserSession.getInstance().getUser().isVerified()) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from
            // the main screen cannot return to the sign-in or splash screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // openRegistration sends a user with no hospitals to registration and one with
            // hospitals to the verifying screen.
            SplashScreenActivity.openRegistration(this);
        }
        // Both branches end here, so this screen leaves the back stack whichever way the user
        // goes.
        finish();
    }
}
