/*
 * Lets a user edit an existing referral passed in the fragment arguments: patient name, phone,
 * note and an optional record image. Submit in the options menu runs validateForm. With no image
 * picked it sends the update at once; otherwise uploadEmr sends the image first and hands the same
 * JSON body to its callback. Images are chosen from a bottom sheet and go through the crop
 * library, whose result arrives in onActivityResult and is passed on to cropHandler. Listener and
 * callback classes in another package reach cropParams and updateReferral through the static
 * accessors.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import me.Zenridor.DentistManager.client.FileClient;
import me.Zenridor.DentistManager.client.ReferralClient;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.utils.ValidationUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedFile;

import unnamed.PhoneNameTextWatcher;
import unnamed.ReferralImageUploadCallback;
import unnamed.ReferralUpdateCallback;
import unnamed.UpdateReferralCropHandler;
import unnamed.UpdateReferralMenuListener;

public class UpdateReferralFragment extends BaseFragment {

    public Referral referral;

    User fromDoctor;

    public User toDoctor;

    /**
     * When non-null, submit uploads the image before sending the update.
     */
    public Uri emrImageUri;

    /**
     * The input layout that validateForm last marked with an error.
     */
    public TextInputLayout errorInputLayout;

    @Bind(R.id.text_view_referral_title)
    public TextView textViewReferralTitle;

    @Bind(R.id.text_input_layout_name)
    TextInputLayout textInputLayoutName;

    @Bind(R.id.edit_text_name)
    EditText editTextName;

    @Bind(R.id.text_input_layout_phone)
    TextInputLayout textInputLayoutPhone;

    @Bind(R.id.edit_text_phone)
    EditText editTextPhone;

    @Bind(R.id.edit_text_message)
    EditText editTextMessage;

    @Bind(R.id.image_view_emr)
    public SimpleDraweeView imageViewEmr;

    /**
     * One watcher is shared by the name and phone fields.
     */
    private TextWatcher textWatcher = new PhoneNameTextWatcher(this);
    private CropParams cropParams;

    private CropHandler cropHandler = new UpdateReferralCropHandler(this);

    // Accessors for the listeners and callbacks in the unnamed package
    public static CropParams getCropParams(UpdateReferralFragment fragment) {
        return fragment.cropParams;
    }

    public static void updateReferral(UpdateReferralFragment fragment, JSONObject bodyData) {
        fragment.updateReferral(bodyData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the fragment to get onCreateOptionsMenu and add the submit item.
        setHasOptionsMenu(true);
        referral = (Referral) getArguments().getSerializable("referral");
        if (referral != null) {
            fromDoctor = referral.getFromDoctor();
            toDoctor = referral.getToDoctor();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_update_referral, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Crop settings are created here because they need the activity. The crop handler reads
        // them through getCropParams.
        cropParams = new CropParams(getActivity());
        cropParams.enable = false;
        cropParams.compress = true;

        editTextName.addTextChangedListener(textWatcher);
        editTextPhone.addTextChangedListener(textWatcher);

        // Prefills the phone from the referral's appointment; name and note are not filled here.
        editTextPhone.setText(referral.getAppointment().getUserPhone());

        // The title names the doctor the referral goes to.
        textViewReferralTitle.setText(String.format(getString(R.string.referral_created),
                toDoctor.getDisplayName()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_update_referral, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the submit item is handled; each submit builds a fresh body, so fields from an
            // earlier attempt are not carried over.
            case R.id.menu_item_submit:
                if (validateForm(true)) {
                    JSONObject bodyData = new JSONObject();
                    if (emrImageUri == null) {
                        updateReferral(bodyData);
                    } else {
                        uploadEmr(bodyData);
                    }
                }
        }
        return true;
    }

    @OnClick(R.id.image_view_emr)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_emr:
                showUploadSheet();
                break;
        }
    }

    /**
     * Checks the name first, so at most one error is shown at a time. Returns true only when the
     * name is non-empty and, with showError true, the phone is non-empty and passes the mobile
     * check. For example, name "Li" with phone "" marks the phone field and returns false. When
     * showError is false the phone checks are skipped.
     */
    private boolean validateForm(boolean showError) {
        boolean contentValid = false;
        if (editTextName.getText().toString().isEmpty()) {
            if (showError) {
                textInputLayoutName.setError(getString(R.string.form_referring_create_name_empty));
                errorInputLayout = textInputLayoutName;
            }
        } else {
            String phone = editTextPhone.getText().toString();
            if (showError && phone.isEmpty()) {
                textInputLayoutPhone.setError(getString(R.string.form_referring_create_phone_empty));
                errorInputLayout = textInputLayoutPhone;
            } else if (showError && !ValidationUtils.isValidChineseMobilePhone(phone)) {
                textInputLayoutPhone.setError(getString(R.string.warning_form_phone_invalid));
                errorInputLayout = textInputLayoutPhone;
            } else {
                contentValid = true;
            }
        }
        return contentValid;
    }

    private void uploadEmr(final JSONObject bodyData) {
        showLoadingDialog();
        // The Uri's path is used as a file path, so the Uri must point to a local file.
        File imageFile = new File(emrImageUri.getPath());
        // Sent with a generic binary content type.
        TypedFile typedFile = new TypedFile("application/octet-stream", imageFile);
        // The callback receives bodyData along with the upload result.
        WDNetworkClient.getInstance().defaultClient().create(FileClient.class).uploadFile(typedFile, new ReferralImageUploadCallback(this, bodyData));
    }

    private void updateReferral(JSONObject bodyData) {
        showLoadingDialog();
        try {
            // Fields are put into the given object, so any keys it already holds are sent as well.
            // A JSONException skips the request.
            bodyData.put("id", referral.getReferralID());
            bodyData.put("userName", editTextName.getText().toString());
            bodyData.put("userPhone", editTextPhone.getText().toString());
            bodyData.put("note", editTextMessage.getText().toString());
            // The target doctor comes from the referral and is not editable here.
            bodyData.put("toDoctorId", toDoctor.getUserID());
            WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class).updateReferral(new TypedJSONString(bodyData.toString()), new ReferralUpdateCallback(this));
        } catch (JSONException e) {
            // error, just return
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropHelper matches the request code and passes the cropped image to cropHandler.
        CropHelper.handleResult(cropHandler, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // CropHelper keeps temporary images in a cache directory, and this removes them when the
        // screen is destroyed.
        CropHelper.clearCacheDir();
        super.onDestroy();
    }

    private void showUploadSheet() {
        // The sheet's item choices are handled by UpdateReferralMenuListener.
        new BottomSheet.Builder(getActivity()).sheet(R.menu.menu_upload_pictures).title(R.string.dialog_sheet_title_add_emr)
                .listener(new UpdateReferralMenuListener(this)).show();
    }
}
