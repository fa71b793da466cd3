/*
 * Screen where the signed-in user confirms their name, phone and clinic before finishing
 * registration. onCreate binds the views, attaches one shared text watcher to all three inputs,
 * wraps the phone field and fills the form from the session user. Submitting sends name and phone
 * as a JSON body; when an avatar Uri is set, the avatar file is uploaded first and the JSON
 * travels along with the upload callback. Static helpers expose private state and steps to the
 * separate listener and callback classes. Notifications about profile changes or a new clinic
 * refresh the cached user, and clinic-picker results trigger a reload from the network.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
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

import java.io.File;

import me.Zenridor.DentistManager.client.FileClient;
import me.Zenridor.DentistManager.client.UserClient;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.DialogUtils;
import me.Zenridor.DentistManager.utils.PhoneEditTextWrapper;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedFile;

import unnamed.ConfirmRegistrationAvatarCallback;
import unnamed.ConfirmRegistrationCropHandler;
import unnamed.ConfirmRegistrationMenuListener;
import unnamed.ConfirmRegistrationProfileCallback;
import unnamed.ConfirmRegistrationRequestCallback;
import unnamed.ConfirmRegistrationTextWatcher;

public class ConfirmRegistrationActivity extends BaseActivity implements NSNotificationObserver {

    @Bind(R.id.image_view_avatar)
    public SimpleDraweeView icon;
    @Bind(R.id.edit_text_name)
    EditText editTextName;
    @Bind(R.id.edit_text_phone)
    EditText editTextPhone;
    @Bind(R.id.edit_text_clinic)
    EditText editTextClinic;
    @Bind(R.id.text_view_error)
    TextView textViewPhoneError;
    @Bind(R.id.button_submit)
    public Button buttonSubmit;
    /**
     * When non-null at submit time, the file at this Uri's path is uploaded before the profile
     * update; null skips the upload.
     */
    public Uri avatarUri;
    /**
     * Cached copy of the session user; replaced when the profile-updated notification arrives, and
     * its hospital list decides clinic routing and form validity.
     */
    User user;
    PhoneEditTextWrapper phoneWrapper;
    /**
     * Created at field initialisation with the activity itself, before onCreate runs.
     */
    private CropParams cropParams = new CropParams(this);
    private CropHandler cropHandler = new ConfirmRegistrationCropHandler(this);
    private TextWatcher textWatcher = new ConfirmRegistrationTextWatcher(this);

    /**
     * Static accessor so classes outside this one can read the private crop parameters.
     */
    public static CropParams getCropParams(ConfirmRegistrationActivity activity) {
        return activity.cropParams;
    }

    /**
     * Static entry to the private sendProfileUpdate for callback classes that live in another
     * package.
     */
    public static void submitProfile(ConfirmRegistrationActivity activity, JSONObject object, String avatar) {
        activity.sendProfileUpdate(object, avatar);
    }

    public static void setSubmitting(ConfirmRegistrationActivity activity, boolean submitting) {
        activity.updateSubmitButton(submitting);
    }

    /**
     * Delegates to validateForm, which also shows or hides the phone error text as a side effect.
     */
    public static boolean isFormValid(ConfirmRegistrationActivity activity) {
        return activity.validateForm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_registration);
        ButterKnife.bind(this);

        // A single watcher instance serves all three fields, so any edit to name, phone or clinic
        // reaches the same handler.
        editTextName.addTextChangedListener(textWatcher);
        editTextPhone.addTextChangedListener(textWatcher);
        editTextClinic.addTextChangedListener(textWatcher);
        phoneWrapper = new PhoneEditTextWrapper(editTextPhone);
        // populateFields dereferences user immediately, so the user must be read from the session
        // before that call.
        user = UserSession.getInstance().getUser();
        populateFields();
    }

    @Override
    protected void onDestroy() {
        CropHelper.clearCacheDir();
        super.onDestroy();
    }

    @OnClick({
            R.id.layout_choose_clinic, R.id.image_view_avatar, R.id.button_submit, R.id.text_view_beta
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_clinic:
                // With no hospitals the user goes to clinic search; otherwise to their own clinic
                // list, flagged as coming from this screen. Both use request code 1, which
                // onActivityResult handles.
                if (user.getHospitals() == null || user.getHospitals().isEmpty()) {
                    startActivityForResult(new Intent(this, SearchClinicActivity.class), 1);
                } else {
                    startActivityForResult(new Intent(this, MyClinicsActivity.class).putExtra("isFromConfirmRegistration", true), 1);
                }
                break;
            case R.id.image_view_avatar:
                showAvatarPicker();
                break;
            case R.id.button_submit:
                submit();
                break;
            case R.id.text_view_beta:
                DialogUtils.showDialDialog(this, "400-1234567");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to CropHelper first, whatever its request code, so crop results are
        // handled here without a separate branch.
        CropHelper.handleResult(cropHandler, requestCode, resultCode, data);

        // Only a successful clinic-picker result with non-null data reloads the user; a cancelled
        // or empty result leaves the form as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    reloadUser();
                }
            }
        }
    }

    @Override
    public void onNotify(NSNotification notification) {
        // A profile update re-reads the user from the session and refreshes only the clinic name,
        // while a new clinic triggers a full network reload.
        if ("notification_name_user_profile_updated".equals(notification.name)) {
            user = UserSession.getInstance().getUser();
            updateClinicName();
        } else if ("notification_name_new_clinic".equals(notification.name)) {
            reloadUser();
        }
    }

    @Override
    public void onAddNotificationObserver() {
        // Registers for the same two names that onNotify handles; onRemoveNotificationObserver
        // must remove exactly these to stop deliveries.
        NSNotificationCenter.getInstance().addObserver("notification_name_user_profile_updated",
                this);
        NSNotificationCenter.getInstance().addObserver("notification_name_new_clinic", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_user_profile_updated",
                this);
        NSNotificationCenter.getInstance().removeObserver("notification_name_new_clinic", this);
    }

    private void populateFields() {
        // A null or empty avatar leaves the image view showing its default content.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            icon.setImageURI(Uri.parse(user.getAvatar()));
        }

        editTextName.setText(user.getName());
        phoneWrapper.setPhoneNumber(user.getPhone());

        updateClinicName();
    }

    /**
     * Only the first hospital is shown; with a null or empty list the clinic field keeps whatever
     * text it already has.
     */
    private void updateClinicName() {
        if (user.getHospitals() == null || user.getHospitals().size() == 0) {
            return;
        }

        final Hospital hospital = user.getHospitals().get(0);
        editTextClinic.setText(hospital.getName());
    }

    private void reloadUser() {
        // The loading dialog is shown before the request, and the callback is given this activity
        // so it can act on the result.
        showLoadingDialog();
        UserSession.getInstance().updateUserFromNetwork(new ConfirmRegistrationRequestCallback(this));
    }

    private void showAvatarPicker() {
        new BottomSheet.Builder(this).sheet(R.menu.menu_upload_pictures)
                .title(R.string.dialog_sheet_title_upload_avatar)
                .listener(new ConfirmRegistrationMenuListener(this))
                .show();
    }

    /**
     * The label switches to the uploading text before any network call; no validation runs here.
     */
    private void submit() {
        showLoadingDialog();
        updateSubmitButton(true);

        String name = editTextName.getText().toString();
        String phone = phoneWrapper.getPhoneNumber();

        JSONObject object = new JSONObject();
        // put with literal keys and String values does not throw in practice, so the exception is
        // ignored.
        try {
            object.put("name", name);
            object.put("phone", phone);
        } catch (JSONException e) {
        }

        // Example: after a cropped avatar sets avatarUri, submit uploads the file first; with
        // avatarUri null it goes straight to the profile update with a null avatar.
        if (avatarUri != null) {
            uploadAvatarAndSubmit(object);
        } else {
            sendProfileUpdate(object, null);
        }
    }

    private void uploadAvatarAndSubmit(JSONObject object) {
        // The Uri's path is treated as a local file and uploaded as raw octet-stream; the prepared
        // JSON is handed to the callback for the follow-up step.
        WDNetworkClient.getInstance()
                .defaultClient()
                .create(FileClient.class)
                .uploadFile(new TypedFile("application/octet-stream", new File(avatarUri.getPath())),
                        new ConfirmRegistrationAvatarCallback(this, object));
    }

    /**
     * avatar is passed unchanged to the callback; it is null when no new avatar was uploaded.
     */
    private void sendProfileUpdate(JSONObject object, final String avatar) {
        WDNetworkClient.getInstance()
                .defaultClient()
                .create(UserClient.class)
                .updateUserProfile(new TypedJSONString(object.toString()),
                        new ConfirmRegistrationProfileCallback(this, avatar));
    }

    /**
     * Returns true only when the name is non-empty, the phone passes the wrapper's check and the
     * user has at least one hospital.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (editTextName.getText().toString().isEmpty()) {
            valid = false;
        } else {
            final String phone = phoneWrapper.getPhoneNumber();
            // An invalid phone shows the error only once it reaches the configured full length.
            // Example: with a length of 11, seven typed digits keep the error hidden, while 11
            // invalid digits show it.
            if (!phoneWrapper.isValid(false)) {
                valid = false;
                if (phone.length() == getResources().getInteger(R.integer.length_user_phone)) {
                    textViewPhoneError.setVisibility(View.VISIBLE);
                } else {
                    textViewPhoneError.setVisibility(View.GONE);
                }
            } else {
                textViewPhoneError.setVisibility(View.GONE);
                // The phone error is hidden on this path, but a user with no hospitals still makes
                // the form invalid.
                if (user.getHospitals() == null || user.getHospitals().isEmpty()) {
                    valid = false;
                }
            }
        }

        return valid;
    }

    /**
     * true shows the uploading label, and false restores the confirm-registration label.
     */
    private void updateSubmitButton(boolean loading) {
        buttonSubmit.setText(loading ? R.string.common_uploading : R.string.button_register_confirm);
    }
}
