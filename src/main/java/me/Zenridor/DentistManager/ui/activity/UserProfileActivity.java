/*
 * Profile screen for the signed-in user. onCreate keeps UserSession's user in a field and draws
 * its avatar and display name. The avatar path runs from a bottom sheet through the activity
 * result, CropHelper and UserProfileCropHandler to uploadAvatar. The nickname path uses one
 * reusable dialog whose listener reads nicknameEditText. The static helpers give those listener
 * and callback classes the crop settings, the dialog, its field and the private upload, update and
 * redraw steps. Logout happens only through the confirmation dialog's positive button.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONObject;

import retrofit.mime.TypedFile;

import unnamed.UserProfileAvatarUploadCallback;
import unnamed.UserProfileCropHandler;
import unnamed.UserProfileLogoutDialogListener;
import unnamed.UserProfileMenuListener;
import unnamed.UserProfileNicknameDialogListener;
import unnamed.UserProfileSaveCallback;

/**
 * My avatar (picked, cropped, uploaded and saved) and nickname, and the logout.
 */
public class UserProfileActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.image_view_avatar) public SimpleDraweeView icon;
    @Bind(R.id.text_view_nickname) TextView textViewNickname;

    public Uri avatarUri;
    /**
     * updateViews draws from this field, not from the session, so a changed profile shows only
     * once this field reflects it.
     */
    public User user;
    private CropParams cropParams;
    private CropHandler cropHandler = new UserProfileCropHandler(this);
    private AlertDialog nicknameDialog;
    /**
     * Set together with nicknameDialog on the first show. Before that it is null, and so is the
     * value the static getter returns.
     */
    private EditText nicknameEditText;

    /**
     * Static accessors let the listener and callback classes built with this activity reach its
     * private state and steps.
     */
    public static CropParams getCropParams(UserProfileActivity activity) {
        return activity.cropParams;
    }

    public static void uploadAvatar(UserProfileActivity activity) {
        activity.uploadAvatar();
    }

    public static void updateProfile(UserProfileActivity activity, JSONObject fields) {
        activity.updateProfile(fields);
    }

    public static void updateViews(UserProfileActivity activity, boolean force) {
        activity.updateViews(force);
    }

    public static EditText getNicknameEditText(UserProfileActivity activity) {
        return activity.nicknameEditText;
    }

    public static AlertDialog getNicknameDialog(UserProfileActivity activity) {
        return activity.nicknameDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A square crop as wide as the screen.
        cropParams = new CropParams(this);
        cropParams.outputX = getScreenSize().x;
        // On a screen 1080 pixels wide, the crop output is 1080 by 1080.
        cropParams.outputY = cropParams.outputX;

        user = UserSession.getInstance().getUser();
        // The first draw is forced, so it uses the plain avatar url and may show a cached image.
        updateViews(true);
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

    @OnClick({R.id.layout_avatar, R.id.item_nickname, R.id.button_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_avatar:
                new BottomSheet.Builder(this).sheet(R.menu.menu_upload_pictures)
                        .title(R.string.dialog_sheet_title_upload_avatar)
                        .listener(new UserProfileMenuListener(this))
                        .show();
                break;
            case R.id.item_nickname:
                showNicknameDialog();
                break;
            case R.id.button_logout:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.dialog_logout_confirm_message)
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .setPositiveButton(R.string.dialog_logout_confirm_button, new UserProfileLogoutDialogListener(this))
                        .create().show();
                break;
        }
    }

    private void showNicknameDialog() {
        // The dialog is built once and reused, so text typed before stays in the field the next
        // time it opens.
        if (nicknameDialog == null) {
            // Inflated without a parent because the dialog attaches the view through setView.
            View view = getLayoutInflater().inflate(R.layout.dialog_custom_edit_nickname, null);
            nicknameEditText = ButterKnife.findById(view, R.id.edit_text_nickname);
            nicknameDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_profile_edit_nickname_title)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_confirm, new UserProfileNicknameDialogListener(this))
                    .setView(view)
                    .create();
        }
        nicknameDialog.show();
    }

    private void uploadAvatar() {
        showLoadingDialog();
        // The avatar goes up as a generic binary body. The File is made from the uri's path, which
        // names a real file only for a file-scheme uri.
        WDNetworkClient.getInstance().defaultClient().create(FileClient.class)
                .uploadFile(new TypedFile("application/octet-stream", new File(avatarUri.getPath())),
                        new UserProfileAvatarUploadCallback(this));
    }

    private void updateProfile(JSONObject fields) {
        showLoadingDialog();
        // The answer goes to UserProfileSaveCallback, which holds this activity.
        UserSession.getInstance().updateProfileByFields(fields, new UserProfileSaveCallback(this));
    }

    /**
     * Unless forced, the avatar url gets a timestamp so the new image is loaded, not the cached one.
     */
    private void updateViews(boolean force) {
        // A null or empty avatar leaves the image view as it was.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            // Unforced, an avatar url U becomes U?timestamp= followed by the current milliseconds,
            // a different url on each call.
            icon.setImageURI(Uri.parse(force ? user.getAvatar() : user.getAvatar() + "?timestamp=" + System.currentTimeMillis()));
        }
        // The nickname text is set on every call, forced or not, from getDisplayName.
        textViewNickname.setText(user.getDisplayName());
    }
}
