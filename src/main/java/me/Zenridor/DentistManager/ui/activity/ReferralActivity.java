/*
 * Shows one referral taken from the launching Intent, with its date, sending and receiving
 * doctors, note, the linked appointment's patient and status, and a grid of file thumbnails.
 * onCreate reads the referral, binds the views and fills them through bindReferralData, which adds
 * one inflated thumbnail per file URL via addEmrImageView. Each thumbnail's click listener is
 * built with the activity and that thumbnail's grid position. The static relayPhotos gives code
 * outside the class a way to call the private startPhotoViewer.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.widget.WDGridLayout;
import me.Zenridor.DentistManager.utils.DateUtils;

import unnamed.ReferralFileClickListener;

/**
 * 转诊单Activity
 */
public class ReferralActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.text_view_status)
    TextView textViewStatus;

    @Bind(R.id.gridlayout)
    WDGridLayout gridLayout;
    @Bind(R.id.edit_text_income)
    EditText editTextIncome;
    @Bind(R.id.image_view_finished)
    View viewFinishedMark;

    /**
     * Set once in onCreate, and every binding method below relies on it being non-null.
     */
    public Referral referral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, and the activity then finishes before any layout or view
        // binding happens, so bindReferralData never runs without a referral.
        referral = (Referral) getIntent().getSerializableExtra("referral");
        if (referral == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_referral);
        // Must follow setContentView, because the generated binder requires every bound id to
        // already be present.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindReferralData();
    }

    /**
     * 显示转诊单信息
     */
    private void bindReferralData() {
        // The creation time is shown as year, month and day only, for example 2016-03-05, with no
        // time of day.
        textViewDate.setText(DateUtils.getDateFormat("yyyy-MM-dd").format(referral.getCreatedAt()));
        textViewFromUser.setText(String.format(getString(R.string.referral_title_from), referral.getFromDoctor().getDisplayName()));
        textViewToUser.setText(String.format(getString(R.string.referral_title_to), referral.getToDoctor().getDisplayName()));
        // A null or empty note shows the same "missing" placeholder that the file section uses.
        if (referral.getNote() != null && !referral.getNote().isEmpty()) {
            textViewNote.setText(referral.getNote());
        } else {
            textViewNote.setText(getString(R.string.referral_field_missing));
        }

        Appointment appointment = referral.getAppointment();
        // Without an appointment, the name, phone and status views keep whatever text the layout
        // gives them.
        if (appointment != null) {
            textViewName.setText(appointment.getUserName());
            textViewPhone.setText(appointment.getUserPhone());
            textViewStatus.setText(appointment.getHumanReadableStatus());
            // Only a finished appointment fills the income field and reveals the finished mark; in
            // every other case both keep their layout state.
            if (appointment.isFinished()) {
                // The common_rmb prefix is followed by the cost written as an integer, so a cost
                // of 300 appears as that prefix followed by 300.
                editTextIncome.setText(String.format("%s%d", getString(R.string.common_rmb), appointment.getCost()));
                viewFinishedMark.setVisibility(View.VISIBLE);
            }
        }

        // A null or zero-length file array shows the placeholder text and hides the grid;
        // otherwise the text is hidden and one thumbnail is added per entry, in array order.
        if (referral.getFiles() == null || referral.getFiles().length == 0) {
            textViewEmr.setVisibility(View.VISIBLE);
            gridLayout.setVisibility(View.GONE);
            textViewEmr.setText(getString(R.string.referral_field_missing));
        } else {
            textViewEmr.setVisibility(View.GONE);
            gridLayout.setVisibility(View.VISIBLE);
            for (String url : referral.getFiles()) {
                addEmrImageView(url);
            }
        }
    }

    /**
     * 添加预览图
     */
    private void addEmrImageView(String url) {
        // The grid is passed so the item gets the grid's layout parameters, but it is not attached
        // yet; addView below attaches it after the index has been read.
        View image = getLayoutInflater().inflate(R.layout.item_referral_grid_emr, gridLayout, false);
        SimpleDraweeView imageView = ButterKnife.findById(image, R.id.image_view_emr);
        // A null or empty URL leaves the image unset, but the cell is still added, so grid
        // positions stay aligned with positions in the file array.
        if (url != null && !url.isEmpty()) {
            imageView.setImageURI(Uri.parse(url));
        }

        // Read before addView, so the count equals the new child's position: the first file gets 0
        // and the second gets 1, given that the grid starts empty.
        int index = gridLayout.getChildCount();
        gridLayout.addView(image);
        image.setOnClickListener(new ReferralFileClickListener(this, index));
    }

    /**
     * Relay Method: gridClick
     */
    public static void relayPhotos(ReferralActivity ctx, ArrayList<Uri> fileUrls, int beginOnIndex) {
        // Static so that a caller holding only the activity reference can reach the private viewer
        // launch.
        ctx.startPhotoViewer(fileUrls, beginOnIndex);
    }

    /**
     * 请求查看图片
     */
    private void startPhotoViewer(ArrayList<Uri> imageUrls, int beginOnIndex) {
        // The viewer receives the whole list together with the start position, rather than only
        // the tapped URL.
        startActivity(new Intent(this, PhotoViewerActivity.class)
                .putParcelableArrayListExtra("images", imageUrls)
                .putExtra("index", beginOnIndex));
    }

}
