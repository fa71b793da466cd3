/*
 * Shows one appointment passed in through the intent and lets the doctor mark it finished,
 * optionally with a cost. onCreate reads the appointment, binds the views and calls
 * bindAppointment. That method fills the referral details, EMR thumbnails, coupon pack and patient
 * fields from that one object. Submitting sends a FINISHED status update through the network
 * client. The listener, watcher and callback classes outside the package reach back in through the
 * public members and the two static entry points. bindAppointment can run again through refresh,
 * so it clears the thumbnail grid before refilling it.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import me.Zenridor.DentistManager.client.ReceivingClient;
import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.widget.WDGridLayout;
import me.Zenridor.DentistManager.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReceivingCostWatcher;
import unnamed.ReceivingFileClickListener;
import unnamed.ReceivingRequestCallback;

public class ReceivingActivity extends BaseActivity {

    /**
     * bindAppointment reads this each time it runs. onCreate finishes the screen before any
     * binding if it is null.
     */
    public Appointment appointment;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.text_view_title)
    TextView textViewTitle;

    @Bind(R.id.text_view_date)
    TextView textViewDate;

    @Bind(R.id.text_view_from_user)
    TextView textViewFromUser;

    @Bind(R.id.text_view_to_user)
    TextView textViewToUser;

    @Bind(R.id.text_view_name)
    TextView textViewName;

    @Bind(R.id.text_view_phone)
    TextView textViewPhone;

    @Bind(R.id.text_view_note)
    TextView textViewNote;

    @Bind(R.id.text_view_emr)
    TextView textViewEmr;

    @Bind(R.id.gridlayout)
    WDGridLayout gridLayout;

    @Bind(R.id.text_view_appointment_time)
    TextView textViewAppointmentTime;

    @Bind(R.id.text_view_couponpack_name)
    TextView textViewCouponPackName;

    @Bind(R.id.layout_coupon_pack)
    ViewGroup layoutCouponPack;

    @Bind(R.id.layout_item_consumed_coupon_pack)
    View layoutItemConsumedCouponPack;

    @Bind(R.id.layout_consumed_coupon_pack)
    ViewGroup layoutConsumedCouponPack;

    @Bind(R.id.layout_receiving_cost)
    View layoutReceivingCost;

    @Bind(R.id.edit_text_cost)
    public EditText editTextCost;

    @Bind(R.id.text_view_hint)
    TextView textViewHint;

    @Bind(R.id.image_view_finished)
    View viewFinishedMark;

    @Bind(R.id.button_submit)
    public Button buttonSubmit;

    // Entry points for the listener and callback classes outside this package
    public static void refresh(ReceivingActivity activity) {
        activity.bindAppointment();
    }

    public static void openPhotoViewer(ReceivingActivity activity, ArrayList list, int index) {
        activity.openPhotoViewer(list, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, so the check below also
        // covers a launch without the appointment key.
        appointment = (Appointment) getIntent().getSerializableExtra("appointment");
        if (appointment == null) {
            // Returning before setContentView means no views are bound, so nothing after this
            // point may run without an appointment.
            finish();
            return;
        }
        setContentView(R.layout.activity_receiving);
        ButterKnife.bind(this);
        // costWatcher is a field initializer, so it already exists here even though it is declared
        // below. It is attached only after binding because editTextCost is null before that.
        editTextCost.addTextChangedListener(costWatcher);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindAppointment();
    }

    @OnClick(R.id.button_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                finishAppointment();
                break;
        }
    }

    /**
     * Built with this activity when the activity is constructed, before onCreate runs.
     */
    private TextWatcher costWatcher = new ReceivingCostWatcher(this);

    /**
     * Rewrites the views it touches from appointment, so refresh can run it again after
     * a change.
     */
    private void bindAppointment() {
        // The status drives three views at once. The finished mark and the submit button show
        // opposite states, and a finished appointment also locks the cost field.
        boolean isFinishedStatus = appointment.isFinished();

        viewFinishedMark.setVisibility(isFinishedStatus ? View.VISIBLE : View.GONE);

        buttonSubmit.setVisibility(isFinishedStatus ? View.GONE : View.VISIBLE);

        // The same createdAt value is shown twice: as a date only here, and with hours and minutes
        // in the appointment time below.
        textViewDate.setText(DateUtils.getDateFormat("yyyy-MM-dd").format(appointment.getCreatedAt()));
        textViewTitle.setText(R.string.appointment_title);
        if (isFinishedStatus) {
            editTextCost.setEnabled(false);
            // Resource 0 removes the field's background, so the locked cost reads as plain text.
            editTextCost.setBackgroundResource(0);
        }
        Referral referral = appointment.getReferral();
        // Without a referral, the from, to, note, EMR, hint and cost views keep whatever the
        // layout gave them, and so does submit's enabled state.
        if (referral != null) {
            // The IDs are compared, so a referral from a doctor to themselves counts as cost-free:
            // it asks no cost and submit is enabled at once. Otherwise submit waits for a cost.
            boolean isCostFree = referral.getFromDoctorID() == referral.getToDoctorID();
            buttonSubmit.setEnabled(isCostFree);
            layoutReceivingCost.setVisibility(isCostFree ? View.GONE : View.VISIBLE);
            if (referral.getFromDoctor() != null) {
                textViewFromUser.setText(String.format(getString(R.string.appointment_from), referral.getFromDoctor().getDisplayName()));
                textViewHint.setText(
                        String.format(getString(R.string.appointment_cost), referral.getFromDoctor().getDisplayName())
                );
            }
            if (referral.getToDoctor() != null) {
                textViewToUser.setText(String.format(getString(R.string.appointment_to), referral.getToDoctor().getDisplayName()));
            }
            // A null note and an empty note both show the shared missing-field text.
            if (referral.getNote()!=null&&!referral.getNote().isEmpty()) {
                textViewNote.setText(referral.getNote());
            } else {
                textViewNote.setText(R.string.appointment_field_missing);
            }
            if (referral.getFiles()!=null&&referral.getFiles().length!=0) {
                textViewEmr.setVisibility(View.GONE);
                gridLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps a rerun through refresh from adding a second set of
                // thumbnails.
                gridLayout.removeAllViews();
                for (String url : referral.getFiles()) {
                    addEmrThumbnail(url);
                }
            } else {
                textViewEmr.setVisibility(View.VISIBLE);
                gridLayout.setVisibility(View.GONE);
                textViewEmr.setText(R.string.appointment_field_missing);
            }
        }

        CouponPack couponPack = appointment.getCouponPack();
        layoutCouponPack.setVisibility(couponPack != null ? View.VISIBLE : View.GONE);
        if (couponPack != null) {
            textViewCouponPackName.setText(couponPack.getTitle());
        }

        textViewName.setText(appointment.getUserName());
        textViewPhone.setText(appointment.getUserPhone());
        // HH is the 24-hour clock, so an appointment created at 9:05 in the evening shows 21:05
        // after the date.
        textViewAppointmentTime.setText(
                DateUtils.getDateFormat("yyyy-MM-dd HH:mm")
                        .format(appointment.getCreatedAt())
        );
    }

    /**
     * Inflating with gridLayout as parent but attachToRoot false gives the item the grid's layout
     * params. The addView call, and so the index, stays under this method's control.
     */
    private void addEmrThumbnail(String imageUrl) {
        View itemView = getLayoutInflater().inflate(
                R.layout.item_referral_grid_emr, gridLayout, false
        );
        SimpleDraweeView simpleDraweeView =
                ButterKnife.findById(itemView, R.id.image_view_emr);
        // A null or empty URL still adds a thumbnail, just without an image, so there is one
        // thumbnail per entry in the files array.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            simpleDraweeView.setImageURI(Uri.parse(imageUrl));
        }
        // The child count read before addView is this thumbnail's position. With three files the
        // thumbnails get 0, 1 and 2, matching their order in the array.
        int idx = gridLayout.getChildCount();
        gridLayout.addView(itemView);
        itemView.setOnClickListener(new ReceivingFileClickListener(this, idx));
    }

    /**
     * Passes the image list and the tapped position to PhotoViewerActivity under the extras images
     * and index.
     */
    private void openPhotoViewer(ArrayList<Uri> images, int idx) {
        startActivity(
                new Intent(ReceivingActivity.this, PhotoViewerActivity.class)
                        .putParcelableArrayListExtra("images", images)
                        .putExtra("index", idx)
        );
    }

    private void finishAppointment() {
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        // The currency symbol text is stripped so only digits reach parseInt. A field showing the
        // symbol followed by 150 sends cost 150, and a field left blank sends no cost key at all.
        String cost = editTextCost.getText().toString().replace(getString(R.string.common_rmb), "");
        try {
            // put only throws for a null name or a non-finite number, and neither can happen here.
            jsonObject.put("status", "FINISHED");
            if (!cost.isEmpty()) {
                jsonObject.put("cost", Integer.parseInt(cost));
            }
        } catch (JSONException ignored) {
        }
        // The body sent is {"status":"FINISHED"} with the cost typed, if any, and the result is
        // handled by ReceivingRequestCallback.
        WDNetworkClient.getInstance().defaultClient()
                .create(ReceivingClient.class)
                .updateAppointmentByID(
                        appointment.getAppointmentID(),
                        new TypedJSONString(jsonObject.toString()),
                        new ReceivingRequestCallback(this)
                );
    }
}
