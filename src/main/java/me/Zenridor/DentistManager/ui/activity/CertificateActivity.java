/*
 * Shows the session user's certification status and lets them submit a license picture. On
 * creation it binds views, configures crop parameters and chooses which status layouts to show.
 * Either button opens a bottom sheet, and that sheet's listener, together with the crop handler
 * fed from onActivityResult, drives the picture flow. The static call methods and getCropParams
 * expose private members to those separate listener and callback classes. Uploading reads the
 * public imageUri field, and the profile update and state refresh are reached through the same
 * accessors.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;

import java.io.File;

import me.Zenridor.DentistManager.client.FileClient;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONObject;

import retrofit.mime.TypedFile;

import unnamed.CertificateCropHandler;
import unnamed.CertificateMenuItemClickListener;
import unnamed.CertificateDialogClickListener;
import unnamed.CertificateUploadCallback;
import unnamed.CertificateSaveCallback;

public class CertificateActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.layout_certification_disabled)
    View layoutCertificationDisabled;

    @Bind(R.id.layout_certification_invalid)
    View layoutCertificationInvalid;

    @Bind(R.id.layout_certification_valid)
    View layoutCertificationValid;

    @Bind(R.id.layout_upload_license)
    View layoutUploadLicense;

    @Bind(R.id.button_resubmit)
    Button buttonResubmit;

    @Bind(R.id.text_view_certification_name)
    TextView textViewName;

    @Bind(R.id.text_view_certification)
    TextView textViewCertification;

    @Bind(R.id.text_view_license)
    TextView textViewLicense;

    /**
     * Read by uploadLicenseFile. Nothing in this class assigns it, so it must be set before an
     * upload starts, or getPath is called on null.
     */
    public Uri imageUri;
    private CropParams cropParams;
    /**
     * Created at construction with this activity, before onCreate runs, and given crop results
     * through onActivityResult.
     */
    private CropHandler cropHandler = new CertificateCropHandler(this);

    // Accessors used by the listener and callback classes.
    public static CropParams getCropParams(CertificateActivity activity) {
        // Returns null until onCreate has run, since cropParams is only assigned there.
        return activity.cropParams;
    }

    public static void callShowConfirmDialog(CertificateActivity activity, Uri uri) {
        activity.showConfirmDialog(uri);
    }

    public static void callUpdateProfile(CertificateActivity activity, JSONObject object) {
        activity.updateProfile(object);
    }

    public static void callUploadLicenseFile(CertificateActivity activity) {
        activity.uploadLicenseFile();
    }

    public static void callRefreshCertificationState(CertificateActivity activity) {
        activity.refreshCertificationState();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);

        // Turns the library's enable flag off and its compress flag on for picks made with these
        // params.
        cropParams = new CropParams(this);
        cropParams.enable = false;
        cropParams.compress = true;

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must follow ButterKnife.bind, because the refresh writes to the bound views.
        refreshCertificationState();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to CropHelper, which decides from the request code whether it
        // concerns a crop.
        CropHelper.handleResult(cropHandler, requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        // Removes the files the crop library cached while this screen was open.
        CropHelper.clearCacheDir();
        super.onDestroy();
    }

    @OnClick({ R.id.button_submit, R.id.button_resubmit })
    public void onClick(View view) {
        // Both ids open the same upload sheet. The submit button has no field and is reached only
        // through this id.
        if (view.getId() == R.id.button_submit) {
            showUploadSheet();
        } else if (view.getId() == R.id.button_resubmit) {
            showUploadSheet();
        }
    }

    private void refreshCertificationState() {
        // Assumes the session holds a user; a null user would throw on the first getter.
        User user = UserSession.getInstance().getUser();
        // Certification counts as started when an identity image is present or the user is
        // verified. Example: an empty identity image string with verified false takes the else
        // branch, which shows the disabled notice and the upload layout and hides the resubmit
        // button.
        if ((user.getIdentityImg() != null && !user.getIdentityImg().isEmpty()) ||
                user.isVerified()) {
            layoutCertificationDisabled.setVisibility(View.GONE);
            layoutCertificationInvalid.setVisibility(View.GONE);
            layoutCertificationValid.setVisibility(View.GONE);
            buttonResubmit.setVisibility(View.VISIBLE);
            layoutUploadLicense.setVisibility(View.GONE);

            // Verified users see their name, identity number and license number. Otherwise the
            // invalid layout is shown, which covers a submitted identity image that is not
            // verified.
            if (user.isVerified()) {
                buttonResubmit.setText("修改认证资料");
                layoutCertificationValid.setVisibility(View.VISIBLE);
                textViewName.setText(user.getName());
                textViewCertification.setText("身份证: " + user.getCertification());
                textViewLicense.setText("执照编号: " + user.getLicense());
            } else {
                buttonResubmit.setText("重新提供认证资料");
                layoutCertificationInvalid.setVisibility(View.VISIBLE);
            }
        } else {
            layoutCertificationDisabled.setVisibility(View.VISIBLE);
            layoutCertificationInvalid.setVisibility(View.GONE);
            layoutCertificationValid.setVisibility(View.GONE);
            buttonResubmit.setVisibility(View.GONE);
            layoutUploadLicense.setVisibility(View.VISIBLE);
        }
    }

    private void showUploadSheet() {
        new BottomSheet.Builder(this).sheet(R.menu.menu_upload_pictures)
                .title(R.string.dialog_sheet_title_upload_license)
                .listener(new CertificateMenuItemClickListener(this))
                .show();
    }

    /**
     * Reassigned on every showConfirmDialog call so that it points at the preview in the newest
     * dialog.
     */
    ImageView licenseImageView;

    /**
     * The parameter shadows the imageUri field and is never stored in it; only the preview uses
     * it.
     */
    private void showConfirmDialog(Uri imageUri) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_upload_license, null);
        licenseImageView = ButterKnife.findById(dialogView, R.id.image_view_license);
        new AlertDialog.Builder(this).setTitle(R.string.dialog_sheet_title_confirm_submit)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_submit, new CertificateDialogClickListener(this))
                .setView(dialogView)
                .create()
                .show();
        licenseImageView.setImageURI(imageUri);
    }

    private void uploadLicenseFile() {
        showLoadingDialog();
        // The file is built from the path of imageUri and sent as a generic binary body, and
        // CertificateUploadCallback receives the outcome.
        TypedFile typedFile = new TypedFile("application/octet-stream", new File(imageUri.getPath()));
        WDNetworkClient.getInstance().defaultClient().create(FileClient.class)
                .uploadFile(typedFile, new CertificateUploadCallback(this));
    }

    private void updateProfile(JSONObject fields) {
        // Sends only the given fields through the session, and CertificateSaveCallback handles the
        // reply.
        showLoadingDialog();
        UserSession.getInstance().updateProfileByFields(fields,
                new CertificateSaveCallback(this));
    }
}
