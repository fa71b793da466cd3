/*
 * Lets the user create a clinic or edit an existing one. onCreate picks the mode from the "clinic"
 * intent extra and pre-fills the form; for a new clinic it also fills district and address from
 * the last known location, or from a later location notification. Every text change re-runs
 * isFormValid to enable or disable the submit button. On submit, a picked license image is
 * uploaded first and the upload callback carries its url on; without one, submitClinic runs
 * directly. submitClinic sends the form as JSON to create, or to update by id, and the shared
 * requestCallback handles the answer.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.File;

import me.Zenridor.DentistManager.client.FileClient;
import me.Zenridor.DentistManager.client.HospitalClient;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.network.ProgressiveTypedFile;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.ValidationUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EditClinicLicenseUploadCallback;
import unnamed.EditClinicCropHandler;
import unnamed.EditClinicFillRunnable;
import unnamed.EditClinicMenuListener;
import unnamed.EditClinicSaveCallback;
import unnamed.EditClinicUploadProgressListener;

public class EditClinicActivity extends BaseActivity implements NSNotificationObserver {

    /**
     * Request code for the district picker; onActivityResult matches it to read the chosen
     * district id and name.
     */
    public static final int REQUEST_CHOOSE_DISTRICT = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.edit_text_name)
    public EditText editTextName;
    @Bind(R.id.edit_text_district)
    EditText editTextDistrict;
    @Bind(R.id.edit_text_address)
    EditText editTextAddress;
    @Bind(R.id.edit_text_phone)
    EditText editTextPhone;
    @Bind(R.id.edit_text_bio)
    public EditText editTextBio;

    @Bind(R.id.button_submit)
    public Button buttonSubmit;

    @Bind(R.id.text_view_create_clinic_warning)
    TextView textViewWarningTips;
    @Bind(R.id.image_view_license)
    public SimpleDraweeView imageViewLicense;
    @Bind(R.id.text_view_error)
    TextView textViewPhoneError;
    /**
     * A newly picked license image that has not been uploaded yet; when it is non-null, submit
     * uploads it first, and it satisfies the license checks in isFormValid.
     */
    public Uri licenseUri;
    /**
     * The fix used for auto-filling; when non-null, its longitude and latitude go into the
     * submitted JSON.
     */
    TencentLocation location;
    /**
     * Comes from the location's city code or from the district picker. fillLocation writes only
     * while it is null, so a late location fix does not overwrite a district the user picked.
     */
    public String districtID;

    public Hospital clinic;
    /**
     * Pre-fills the name only when a new clinic is being created; edit mode ignores it.
     */
    String initialName;

    /**
     * Stays NEW unless onCreate receives a clinic; the mode chooses between create and update and
     * decides which district and license checks apply.
     */
    public int editType = EditType.NEW;

    /**
     * Shared by create and update. On success the clinic is announced and this screen closes; an
     * update also hands the saved clinic back.
     */
    private WDRequestCallback requestCallback = new EditClinicSaveCallback(this);
    /**
     * Attached to all five text fields, so any edit recomputes validity; onTextChanged and
     * afterTextChanged both update the button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            buttonSubmit.setEnabled(isFormValid());
        }

        @Override
        public void afterTextChanged(Editable s) {
            buttonSubmit.setEnabled(isFormValid());
        }
    };
    /**
     * Created in onCreate with enable off and compress on before any image can be picked; other
     * classes read it through getCropParams.
     */
    private CropParams cropParams;
    /**
     * Receives crop and pick results through CropHelper.handleResult in onActivityResult.
     */
    private CropHandler cropHandler = new EditClinicCropHandler(this);

    /**
     * These static accessors let other classes read cropParams and call the private isFormValid
     * and submitClinic for a given activity.
     */
    public static CropParams getCropParams(EditClinicActivity activity) {
        return activity.cropParams;
    }

    public static boolean isActivityFormValid(EditClinicActivity activity) {
        return activity.isFormValid();
    }

    public static void submitClinicWithLicense(EditClinicActivity activity, String licenseUrl) {
        activity.submitClinic(licenseUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_clinic);
        ButterKnife.bind(this);
        cropParams = new CropParams(this);
        cropParams.enable = false;
        cropParams.compress = true;

        // A passed clinic switches the screen to edit mode: the warning tip is hidden, the button
        // shows the save label, and fillForm posts the name and bio fill for a second later.
        // Without a clinic, only the name extra is shown.
        clinic = ((Hospital) getIntent().getSerializableExtra("clinic"));
        initialName = getIntent().getStringExtra("name");
        if (clinic != null) {
            editType = EditType.EDIT;
            textViewWarningTips.setVisibility(View.GONE);
            buttonSubmit.setText(R.string.common_save);
            fillForm(clinic, true);
        } else {
            editTextName.setText(initialName);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The watchers are added after the immediate setText calls above, so that initial fill
        // does not toggle the button.
        editTextName.addTextChangedListener(textWatcher);
        editTextDistrict.addTextChangedListener(textWatcher);
        editTextAddress.addTextChangedListener(textWatcher);
        editTextPhone.addTextChangedListener(textWatcher);
        editTextBio.addTextChangedListener(textWatcher);

        // Only a new clinic is auto-located. If no fix is known yet, the activity waits for the
        // location notification, and onNotify then stores the fix and fills the form.
        if (editType == EditType.NEW) {
            location = TencentLocationManager.getInstance(this).getLastKnownLocation();
            if (location == null) {
                NSNotificationCenter.getInstance().addObserver("notification_name_location_succeeded", this);
            } else {
                fillLocation();
            }
        }
    }

    /**
     * Fills the district text and the street address only while no district has been chosen. When
     * the city equals the province, the city is blanked so it is not repeated: province "A", city
     * "A" and district "B" give "AB".
     */
    private void fillLocation() {
        if (districtID == null) {
            districtID = location.getCityCode();
            String province = location.getProvince();
            String city = location.getCity();
            String address = location.getStreet();
            if (city != null && city.equals(province)) {
                city = "";
            }
            String district = location.getDistrict();
            editTextDistrict.setText(String.format("%s%s%s", province, city, district));
            editTextAddress.setText(address);
        }
    }

    /**
     * All three ids share one handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.button_submit, R.id.item_add_license, R.id.layout_choose_district})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_district:
                startActivityForResult(new Intent(this, ChooseDistrictActivity.class), REQUEST_CHOOSE_DISTRICT);
                break;
            case R.id.item_add_license:
                showLicenseSheet();
                break;
            case R.id.button_submit:
                // With a newly picked license the upload runs first and the clinic is submitted
                // from its callback; otherwise the request carries no license key.
                if (licenseUri != null) {
                    uploadLicense();
                } else {
                    submitClinic(null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the crop helper before the result code is checked. Only the
        // district request is handled here, and only on RESULT_OK.
        CropHelper.handleResult(cropHandler, requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_DISTRICT:
                // districtID is set before the text, so the watcher fired by setText already sees
                // the new id when it re-validates.
                districtID = data.getStringExtra("districtId");
                editTextDistrict.setText(data.getStringExtra("district"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the crop cache and drops the location observer, which is still registered if no
        // fix ever arrived.
        CropHelper.clearCacheDir();
        NSNotificationCenter.getInstance().removeObserver("notification_name_location_succeeded", this);
        super.onDestroy();
    }

    @Override
    public void onNotify(NSNotification notification) {
        if ("notification_name_location_succeeded".equals(notification.name)) {
            location = ((TencentLocation) notification.obj);
            // Unregisters after the first fix so later location notifications do not refill the
            // form.
            NSNotificationCenter.getInstance().removeObserver("notification_name_location_succeeded", this);
            fillLocation();
        }
    }

    /**
     * With delayFill true, a runnable built from the clinic is posted on the name field to run a
     * second later instead of setting name and bio now; the other fields are set at once either
     * way. The license image is shown only when the stored url is non-empty.
     */
    private void fillForm(final Hospital clinic, boolean delayFill) {
        if (clinic != null) {
            if (delayFill) {
                editTextName.postDelayed(new EditClinicFillRunnable(this, clinic), 1000);
            } else {
                editTextName.setText(clinic.getName());
                editTextBio.setText(clinic.getBio());
            }

            editTextDistrict.setText(clinic.getDistrict());
            editTextAddress.setText(clinic.getAddress());
            editTextPhone.setText(clinic.getPhone());
            if (clinic.getLicense() != null && !clinic.getLicense().isEmpty()) {
                imageViewLicense.setImageURI(Uri.parse(clinic.getLicense()));
            }
        }
    }

    /***
     * name is not empty;
     * district is chosen when creating new clinic;
     * address is not empty;
     * phone is valid;
     * license is picked when creating new clinic;
     * license is present or picked when editing.
     */
    private boolean isFormValid() {
        // The checks run in order and return false at the first failure. For example, a new clinic
        // with name, district, address and a valid phone but no picked license fails at the
        // license check.
        if (!isNotEmpty(editTextName, R.string.clinic_form_empty_name)) {
            return false;
        }

        if (editType == EditType.NEW && districtID == null) {
            return false;
        }

        if (!isNotEmpty(editTextAddress, R.string.clinic_form_empty_address)) {
            return false;
        }

        if (!isNotEmpty(editTextPhone, R.string.clinic_form_empty_phone)) {
            return false;
        }
        // The phone passes in either the mobile or the landline format of ValidationUtils; an
        // empty phone has already failed above.
        String phoneNum = editTextPhone.getText().toString();
        if (!(ValidationUtils.isValidChineseMobilePhone(phoneNum)
                || ValidationUtils.isValidChinesePhone(phoneNum))) {
            return false;
        }
        if (editType == EditType.NEW && licenseUri == null) {
            return false;
        }

        // clinic is non-null here because editType becomes EDIT only when onCreate receives one; a
        // stored non-empty license or a newly picked one passes.
        if (editType == EditType.EDIT
                && (clinic.getLicense() == null || clinic.getLicense().isEmpty())
                && licenseUri == null) {
            return false;
        }

        return true;
    }

    /**
     * Whitespace-only text counts as non-empty.
     */
    private boolean isNotEmpty(EditText editText, int errorResId) {
        String text = editText.getText().toString();
        return !text.isEmpty();
    }

    private void uploadLicense() {
        // Fed by the upload listener's progress in bytes.
        showProgressDialog(0, 100);
        // The file at licenseUri's path is sent as a generic octet-stream.
        WDNetworkClient.getInstance()
                .defaultClient()
                .create(FileClient.class)
                .uploadFile(new ProgressiveTypedFile(new File(licenseUri.getPath()),
                        "application/octet-stream",
                        new EditClinicUploadProgressListener(this)),
                        // The uploaded file's url goes on with the clinic. On failure no clinic is
                        // submitted.
                        new EditClinicLicenseUploadCallback(this));
    }

    private void submitClinic(String licenseUrl) {
        showLoadingDialog();

        // Text fields are always sent as strings. License, coordinates (stringified) and
        // districtId are added only when present, so an edit with no new license and no location
        // sends none of them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", editTextName.getText().toString());
            jsonObject.put("address", editTextAddress.getText().toString());
            jsonObject.put("phone", editTextPhone.getText().toString());
            jsonObject.put("bio", editTextBio.getText().toString());
            if (licenseUrl != null) {
                jsonObject.put("license", licenseUrl);
            }
            if (location != null) {
                jsonObject.put("longitude", String.valueOf(location.getLongitude()));
                jsonObject.put("latitude", String.valueOf(location.getLatitude()));
            }
            if (districtID != null) {
                jsonObject.put("districtId", districtID);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; any keys added before it are still sent.
            Log.e("EditClinicActivity", "Setup params", e);
        }

        TypedJSONString params = new TypedJSONString(jsonObject.toString());

        HospitalClient client = WDNetworkClient.getInstance().defaultClient().create(HospitalClient.class);

        // NEW creates a clinic, EDIT updates the loaded clinic by its id; both answers go to
        // requestCallback.
        if (editType == EditType.NEW) {
            client.create(params, requestCallback);
        } else {
            client.updateByID(clinic.getHospitalID(), params, requestCallback);
        }

    }

    /**
     * Mode constants as plain ints; NEW is the field default.
     */
    public interface EditType {
        int NEW = 1;
        int EDIT = 2;
    }

    private void showLicenseSheet() {
        // With no picked license and no stored one, the plain upload menu is shown; otherwise the
        // menu variant that includes a preview.
        boolean noLicense = (licenseUri == null && (clinic == null || clinic.getLicense() == null || clinic.getLicense().isEmpty()));
        new BottomSheet.Builder(this)
                .sheet(noLicense ? R.menu.menu_upload_pictures : R.menu.menu_upload_pictures_with_preview)
                .title(R.string.dialog_sheet_title_clinic_license)
                .listener(new EditClinicMenuListener(this))
                .show();
    }

}
