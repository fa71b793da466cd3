/*
 * Licence upload screen. Tapping the image or the add-licence item opens a bottom sheet with
 * UploadLicenseMenuListener. The picked photo returns through onActivityResult to CropHelper and
 * UploadLicenseCropHandler. Through the static helpers, those classes read cropParams, start
 * uploadLicenseImage and store the returned url. The submit button starts disabled, and in this
 * code only setLicenseUrl enables it. Submit sends the url as the "license" field of a profile
 * update through UserSession.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import me.Zenridor.DentistManager.client.FileClient;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedFile;

import unnamed.UploadLicenseCropHandler;
import unnamed.UploadLicenseMenuListener;
import unnamed.UploadLicenseSaveCallback;
import unnamed.UploadLicenseUploadCallback;

/**
 * Uploads the doctor's licence photo as soon as it is picked, and submits its url in a profile
 * update; the screen then answers RESULT_OK.
 */
public class UploadLicenseActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.image_view_license) public SimpleDraweeView imageViewLicense;
    @Bind(R.id.button_submit) Button buttonSubmit;

    /**
     * Read by uploadLicenseImage and must be set before it runs; this class never assigns it
     * itself.
     */
    public Uri licenseUri;
    /**
     * The url from the upload answer, stored through setLicenseUrl. It is null until an upload has
     * answered.
     */
    String licenseUrl;
    private CropParams cropParams;
    /**
     * Created with the object, before onCreate, so it exists whenever a result is handed to
     * CropHelper.
     */
    private CropHandler cropHandler = new UploadLicenseCropHandler(this);

    /**
     * Static accessors let the listener and handler classes built with this activity reach its
     * private state and steps.
     */
    public static CropParams getCropParams(UploadLicenseActivity activity) {
        return activity.cropParams;
    }

    public static void uploadLicenseImage(UploadLicenseActivity activity) {
        activity.uploadLicenseImage();
    }

    /**
     * Storing the url is the step that turns the submit button on.
     */
    public static void setLicenseUrl(UploadLicenseActivity activity, String url) {
        activity.licenseUrl = url;
        activity.buttonSubmit.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_license);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.activity_title_profile_license_upload);
        }

        // The photo is only compressed, not cropped: the crop handler answers onCompressed.
        cropParams = new CropParams(this);
        cropParams.enable = false;
        cropParams.compress = true;
        // Disabled until setLicenseUrl runs, so a submit from this screen always has an uploaded
        // url behind it.
        buttonSubmit.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to CropHelper together with this screen's crop handler.
        CropHelper.handleResult(cropHandler, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Empties CropHelper's cache directory before the activity is torn down.
        CropHelper.clearCacheDir();
        super.onDestroy();
    }

    @OnClick({R.id.button_submit, R.id.image_view_license, R.id.item_add_license})
    public void onClick(View view) {
        // Any click other than submit, that is the image or the add-licence item, opens the same
        // picture-source sheet.
        if (view.getId() == R.id.button_submit) {
            submitLicense();
        } else {
            new BottomSheet.Builder(this).sheet(R.menu.menu_upload_pictures)
                    .title(R.string.dialog_sheet_title_upload_license)
                    .listener(new UploadLicenseMenuListener(this))
                    .show();
        }
    }

    private void uploadLicenseImage() {
        showLoadingDialog();
        // The file is sent as a generic binary body. new File(licenseUri.getPath()) names a real
        // file only for a file-scheme uri.
        WDNetworkClient.getInstance().defaultClient().create(FileClient.class)
                .uploadFile(new TypedFile("application/octet-stream", new File(licenseUri.getPath())),
                        new UploadLicenseUploadCallback(this));
    }

    private void submitLicense() {
        JSONObject fields = new JSONObject();
        try {
            // The single field sent is "license" with the uploaded url.
            fields.put("license", licenseUrl);
        } catch (JSONException e) {
            return;
        }
        showLoadingDialog();
        // The answer goes to UploadLicenseSaveCallback, which holds this activity.
        UserSession.getInstance().updateProfileByFields(fields, new UploadLicenseSaveCallback(this));
    }
}
