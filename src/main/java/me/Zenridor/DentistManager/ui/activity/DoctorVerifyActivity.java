/*
 * Screen that shows whether the session user is a verified doctor and lets them submit or resubmit
 * a license. The user is re-read in onResume, so returning from the upload screen or elsewhere
 * refreshes the status. A single verified flag drives the colours, icon, texts, visible section
 * and button label. Pressing submit opens the upload screen directly for an unverified user, but
 * asks for confirmation first for a verified one. The upload screen is started with a fixed
 * request code, and a successful result closes this activity.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import unnamed.DoctorVerifyDialogListener;

public class DoctorVerifyActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.text_view_verify_status)
    TextView textViewVerifyStatus;
    @Bind(R.id.layout_verify_status)
    View layoutVerifyStatus;
    @Bind(R.id.layout_user_verified_profile)
    View layoutUserVerifiedProfile;
    @Bind(R.id.layout_needs_verify)
    View layoutNeedsVerify;
    @Bind(R.id.button_submit)
    Button buttonSubmit;
    /**
     * The same value is used to start the upload screen and to match its result.
     */
    final int requestCode = 1;
    User user;

    /**
     * Static entry to the private startLicenseUpload, for use by classes such as the dialog
     * listener in another package.
     */
    public static void openLicenseUpload(DoctorVerifyActivity activity) {
        activity.startLicenseUpload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_verify);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading the user here rather than in onCreate means status changes made while away are
        // shown on return.
        user = UserSession.getInstance().getUser();
        updateVerifyStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @OnClick({
            R.id.button_submit
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                // A verified user must confirm through the dialog before a new license upload; an
                // unverified one goes straight to upload.
                if (user.isVerified()) {
                    showResubmitDialog();
                } else {
                    startLicenseUpload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // this.requestCode is the field, while requestCode alone is the parameter that shadows
            // it. Example: the upload screen returns RESULT_OK with code 1, the field is 1, so the
            // activity finishes.
            if (requestCode == this.requestCode) {
                finish();
            }
        }
    }

    /**
     * Example: when isVerified is true the background is green, the verified icon and text appear,
     * the verified-profile section shows, the needs-verify section hides and the button reads
     * resubmit; false gives the opposite of each.
     */
    private void updateVerifyStatus() {
        final boolean isVerified = user.isVerified();

        layoutVerifyStatus.setBackgroundResource(
                (isVerified ?
                        R.color.doctor_verify_status_background_green :
                        R.color.doctor_verify_status_background_yellow));
        // The icon goes in the top slot, and zero for the other three sides means no drawable
        // there.
        textViewVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0,
                (isVerified ?
                        R.drawable.ic_doctor_verified :
                        R.drawable.ic_doctor_needs_verify), 0, 0);
        textViewVerifyStatus.setText((isVerified ?
                R.string.doctor_verified :
                R.string.doctor_needs_verify));

        layoutUserVerifiedProfile.setVisibility((isVerified ? View.VISIBLE : View.GONE));
        // The two sections are driven by opposite conditions, so exactly one of them is visible at
        // a time.
        layoutNeedsVerify.setVisibility((!isVerified ? View.VISIBLE : View.GONE));

        buttonSubmit.setText((isVerified ?
                R.string.button_profile_license_resubmit :
                R.string.button_profile_license_submit));
    }

    private void showResubmitDialog() {
        // A null negative listener just dismisses the dialog, while the positive button hands
        // control to a listener built with this activity.
        new AlertDialog.Builder(this).setMessage(R.string.dialog_profile_edit_license_message)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_profile_edit_license_modify,
                        new DoctorVerifyDialogListener(this))
                .create()
                .show();
    }

    private void startLicenseUpload() {
        startActivityForResult(new Intent(this, UploadLicenseActivity.class),
                this.requestCode);
    }
}
