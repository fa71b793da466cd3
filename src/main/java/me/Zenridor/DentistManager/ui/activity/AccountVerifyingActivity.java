/*
 * Shows whether the signed-in user's link to their clinics has been verified, and offers next
 * steps. onCreate and each profile-updated notification read the user from UserSession and run
 * checkHospitalsVerified. That check either reports success, fills in a failure layout itself, or
 * finishes the activity when the user has no clinics. Only a true result makes refreshVerifyState
 * switch to the verified layout, whose button leads to MainActivity. Depending on the case, the
 * failure layouts offer the clinic list, a clinic application or a call to customer service.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.DialogUtils;

public class AccountVerifyingActivity extends BaseActivity
        implements View.OnClickListener, NSNotificationObserver {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.layout_verify_failed)
    View layoutVerifyFailed;
    @Bind(R.id.layout_verify_succeeded)
    View layoutVerifySucceeded;
    @Bind(R.id.text_view_reasons)
    TextView textViewReasons;
    @Bind(R.id.button_apply)
    Button buttonApply;
    @Bind(R.id.button_contact_us)
    Button buttonContactUs;
    @Bind(R.id.button_go_clinic_list_1)
    Button buttonGoClinicListSmall;
    @Bind(R.id.button_go_clinic_list_2)
    Button buttonGoClinicListLarge;

    @Bind(R.id.button_try_now)
    Button buttonTryNow;

    /**
     * Snapshot of the session user; onNotify replaces it, and onClick reads it again when the
     * apply button needs the clinic.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verifying);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        user = UserSession.getInstance().getUser();

        refreshVerifyState();
    }

    private void refreshVerifyState() {
        // A false result needs no work here, because the check has already shown a failure layout
        // or called finish.
        if (checkHospitalsVerified()) {
            showVerifiedLayout();
        }
    }

    /**
     * Common starting point for every failure layout: all five buttons hidden, so each caller
     * shows only its own buttons, even when it redraws over an earlier state.
     */
    private void resetLayout() {
        layoutVerifyFailed.setVisibility(View.VISIBLE);
        layoutVerifySucceeded.setVisibility(View.GONE);

        buttonApply.setVisibility(View.GONE);
        buttonGoClinicListSmall.setVisibility(View.GONE);
        buttonGoClinicListLarge.setVisibility(View.GONE);
        buttonContactUs.setVisibility(View.GONE);

        buttonTryNow.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_title_account_verifying);
        }
    }

    private void showAdminNotVerified(Hospital hospital) {
        resetLayout();

        buttonContactUs.setVisibility(View.VISIBLE);
        buttonGoClinicListSmall.setVisibility(View.VISIBLE);

        // The resource string gets the clinic name as its single format argument.
        textViewReasons.setText(String.format(
                getString(R.string.register_confirm_failed_role_manager),
                hospital.getName()
        ));
    }

    private void showDoctorNotVerified(Hospital hospital) {
        resetLayout();

        buttonApply.setVisibility(View.VISIBLE);
        buttonGoClinicListSmall.setVisibility(View.VISIBLE);

        textViewReasons.setText(String.format(
                getString(R.string.register_confirm_failed_role_doctor),
                hospital.getName()
        ));
    }

    private void showMultiClinicsNotVerified() {
        resetLayout();
        buttonGoClinicListLarge.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder(getString(R.string.register_confirm_failed_multi_clinics));
        // Adds one line per clinic after the header, e.g. clinics A and B give the header, then '·
        // A' and '· B' on separate lines.
        for (Hospital hospital : user.getHospitals()) {
            sb.append("\n").append("· ").append(hospital.getName());
        }

        textViewReasons.setText(sb.toString());
    }

    private void showVerifiedLayout() {
        layoutVerifyFailed.setVisibility(View.GONE);
        layoutVerifySucceeded.setVisibility(View.VISIBLE);

        buttonTryNow.setVisibility(View.VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_title_account_verified);
        }
    }

    private boolean checkHospitalsVerified() {
        ArrayList<Hospital> hospitals = user.getHospitals();
        // With a null or empty list the screen closes and no layout is changed.
        if (hospitals == null || hospitals.isEmpty()) {
            finish();
            return false;
        } else if (hospitals.size() > 1) {
            // With several clinics one verified link is enough; the multi-clinic failure appears
            // only when none is verified.
            for (Hospital hospital : hospitals) {
                if (hospital.isRelationVerified()) {
                    return true;
                }
            }
            showMultiClinicsNotVerified();
        } else { // hospitals.size() == 1
            Hospital hospitalUnverified = hospitals.get(0);
            // With one clinic the role chooses the failure text and buttons: administrators get
            // contact and the clinic list, everyone else gets apply and the clinic list.
            if (hospitalUnverified.isRelationAdmin()) {
                // 诊所管理员
                if (hospitalUnverified.isRelationVerified()) {
                    return true;
                }
                showAdminNotVerified(hospitalUnverified);
            } else {
                // 医生
                if (hospitalUnverified.isRelationVerified()) {
                    return true;
                }
                showDoctorNotVerified(hospitalUnverified);
            }
        }
        return false;
    }

    @Override
    @OnClick({R.id.button_try_now, R.id.button_go_clinic_list_1, R.id.button_go_clinic_list_2, R.id.button_apply, R.id.button_contact_us})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_try_now:
                Intent intentToMainActivity = new Intent(this, MainActivity.class);
                startActivity(intentToMainActivity);
                // finish keeps this screen out of the back stack once the user moves on.
                finish();
                break;

            case R.id.button_go_clinic_list_1:
            case R.id.button_go_clinic_list_2:
                Intent intentToMyClinics = new Intent(this, MyClinicsActivity.class);
                startActivity(intentToMyClinics);
                break;

            case R.id.button_apply:
                Intent intentToClinic = new Intent(this, ClinicActivity.class);
                // The apply button is shown only in the single-clinic case, so index 0 is that
                // clinic; the cast requires Hospital to be Serializable.
                intentToClinic.putExtra("clinic", (Serializable) user.getHospitals().get(0));

                startActivity(intentToClinic);
                break;

            case R.id.button_contact_us:
                DialogUtils.showDialDialog(this, getString(R.string.customer_service_phone_number));
                break;
        }
    }

    @Override
    public void onAddNotificationObserver() {
        // Called from BaseActivity.onCreate, before this class binds its views. The name string
        // must match exactly in the remove call and in onNotify.
        NSNotificationCenter.getInstance().addObserver("notification_name_user_profile_updated", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_user_profile_updated", this);
    }

    @Override
    public void onNotify(NSNotification nsNotification) {
        // Other notification names are ignored. The notification carries no user, so the
        // session's updated user is read.
        if ("notification_name_user_profile_updated".equals(nsNotification.name)) {
            user = UserSession.getInstance().getUser();
            refreshVerifyState();
        }
    }
}
