/*
 * Profile screen for the signed-in user. It shows the session user's avatar, name, phone and
 * doctor-verification state, and offers editing, avatar upload, WeChat sharing and logout. Views,
 * the actions menu and the crop settings are set up in onViewCreated. Clicks open other activities
 * or dialogs and menus whose listeners live outside this package and reach back in through the
 * static accessors. Crop results reach cropHandler through onActivityResult; uploadAvatar reads
 * the public avatarUri, and profile edits go through updateProfile into the user session. Each
 * "notification_name_user_profile_updated" notification rebinds the screen from the session user.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

import me.Zenridor.DentistManager.client.FileClient;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.ProgressiveTypedFile;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity;
import me.Zenridor.DentistManager.ui.activity.MyClinicsActivity;
import me.Zenridor.DentistManager.utils.BitmapUtils;
import me.Zenridor.DentistManager.utils.InAppUtils;
import me.Zenridor.DentistManager.utils.PhoneEditTextWrapper;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONObject;

import unnamed.AvatarCropHandler;
import unnamed.AvatarUploadCallback;
import unnamed.ProfileRefreshCallback;
import unnamed.ProfileMenuItemClickListener;
import unnamed.AvatarSourceMenuClickListener;
import unnamed.NicknameTextWatcher;
import unnamed.NicknameDialogClickListener;
import unnamed.PhoneTextWatcher;
import unnamed.PhoneDialogClickListener;
import unnamed.LogoutDialogClickListener;
import unnamed.AvatarUploadProgressListener;

public class ProfileFragment extends BaseFragment implements NSNotificationObserver {

    @Bind(R.id.image_view_avatar) public SimpleDraweeView imageViewAvatar;
    @Bind(R.id.text_view_name) TextView textViewName;
    @Bind(R.id.text_view_phone) TextView textViewPhone;
    @Bind(R.id.text_view_verify_status) TextView textViewVerifyStatus;
    @Bind(R.id.button_actions) ImageButton buttonActions;

    private AlertDialog nicknameDialog;
    private EditText nicknameEditText;
    private AlertDialog phoneDialog;
    private EditText phoneEditText;
    private TextView phoneErrorView;

    /* Accessors for the listeners outside this package */

    public static void uploadAvatar(ProfileFragment fragment) {
        // Forwards to the private upload; avatarUri must already be set, since the upload reads
        // its path.
        fragment.uploadAvatar();
    }

    public static void bindUser(ProfileFragment fragment, User user, boolean force) {
        fragment.bindUser(user, force);
    }

    public static void updateProfile(ProfileFragment fragment, JSONObject fields, boolean isAvatar) {
        fragment.updateProfile(fields, isAvatar);
    }

    /**
     * Returns null until onViewCreated has built the crop settings.
     */
    public static CropParams getCropParams(ProfileFragment fragment) {
        return fragment.cropParams;
    }

    public static void showAvatarSheet(ProfileFragment fragment) {
        fragment.showAvatarSheet();
    }

    public static void showNicknameDialog(ProfileFragment fragment) {
        fragment.showNicknameDialog();
    }

    public static void showPhoneDialog(ProfileFragment fragment) {
        fragment.showPhoneDialog();
    }

    public static void showLogoutDialog(ProfileFragment fragment) {
        fragment.showLogoutDialog();
    }

    /**
     * Null until showNicknameDialog first runs. The same holds for the nickname field, and for the
     * phone dialog, wrapper and error view until showPhoneDialog first runs.
     */
    public static AlertDialog getNicknameDialog(ProfileFragment fragment) {
        return fragment.nicknameDialog;
    }

    public static EditText getNicknameEditText(ProfileFragment fragment) {
        return fragment.nicknameEditText;
    }

    public static PhoneEditTextWrapper getPhoneWrapper(ProfileFragment fragment) {
        return fragment.phoneWrapper;
    }

    public static AlertDialog getPhoneDialog(ProfileFragment fragment) {
        return fragment.phoneDialog;
    }

    public static TextView getPhoneErrorView(ProfileFragment fragment) {
        return fragment.phoneErrorView;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The crop output is a square whose side is the screen width, e.g. 1080 by 1080 when
        // getScreenSize reports x as 1080. The cast requires the host activity to be a
        // BaseActivity.
        cropParams = new CropParams(getActivity());
        cropParams.outputX = ((BaseActivity) getActivity()).getScreenSize().x;
        cropParams.outputY = cropParams.outputX;

        // Must follow the bind above, since the popup is anchored to buttonActions.
        setupActionsMenu();

        User user = UserSession.getInstance().getUser();
        bindUser(user, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is passed to the crop helper together
        // with cropHandler.
        CropHelper.handleResult(cropHandler, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The crop helper's cache directory is cleared when the fragment is destroyed, before the
        // superclass call.
        CropHelper.clearCacheDir();
        super.onDestroy();
    }

    /**
     * Handles the five ids in the annotation; any other id reaches the empty default.
     */
    @OnClick({ R.id.text_view_verify_status, R.id.text_view_clinic, R.id.text_view_coupon, R.id.text_view_invite_friends, R.id.button_actions })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_verify_status:
                startActivity(new Intent(getActivity(), CertificateActivity.class));
                break;
            case R.id.text_view_clinic:
                startActivity(new Intent(getActivity(), MyClinicsActivity.class));
                break;
            case R.id.text_view_coupon:
                InAppUtils.jumpToCreateCoupons(getActivity());
                break;
            case R.id.text_view_invite_friends:
                shareAppViaWeChat();
                break;
            case R.id.button_actions:
                actionsMenu.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNotify(NSNotification notification) {
        // Only this name triggers a rebind, which uses the session's current user and a fresh
        // avatar timestamp.
        if ("notification_name_user_profile_updated".equals(notification.name)) {
            User user = UserSession.getInstance().getUser();
            bindUser(user, false);
        }
    }

    @Override
    public void onAddNotificationObserver() {
        // Adding and removing use the same name and this same instance, so the two calls must stay
        // paired for the removal to match.
        NSNotificationCenter.getInstance().addObserver("notification_name_user_profile_updated", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_user_profile_updated", this);
    }

    /* Inner Methods */

    private void bindUser(User user, boolean force) {
        // A null or empty avatar leaves whatever image the view already shows; name, phone and
        // status are still updated.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            String uriStr = user.getAvatar();
            // With force false, an avatar of a.jpg becomes a.jpg?timestamp=1700000000000, a
            // different address on each call, so an image cache keyed by address does not return
            // the old picture. With force true the stored address is used as is.
            if (!force) uriStr += "?timestamp=" + System.currentTimeMillis();
            Uri uri = Uri.parse(uriStr);
            imageViewAvatar.setImageURI(uri);
        }

        textViewName.setText(user.getDisplayName());
        textViewPhone.setText(user.getPhone());

        // Verified users see doctor_verified and all others see doctor_needs_verify; tapping this
        // view opens the certificate screen either way.
        if (user.isDoctorVerified()) {
            textViewVerifyStatus.setText(R.string.doctor_verified);
        } else {
            textViewVerifyStatus.setText(R.string.doctor_needs_verify);
        }
    }

    /**
     * Built by setupActionsMenu each time the view is created and shown from the actions button;
     * null before onViewCreated.
     */
    PopupMenu actionsMenu;
    private void setupActionsMenu() {
        // Anchored to buttonActions with top, horizontally centred gravity; item clicks go to a
        // listener that holds this fragment.
        actionsMenu = new PopupMenu(getActivity(), buttonActions, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        actionsMenu.inflate(R.menu.menu_edit_profile);
        actionsMenu.setOnMenuItemClickListener(new ProfileMenuItemClickListener(this));
    }

    /**
     * Created on the first share and reused afterward.
     */
    IWXAPI wxApi;
    private void shareAppViaWeChat() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        }

        WXMediaMessage message = new WXMediaMessage();
        message.title = getString(R.string.wechat_invite_title);
        message.description = getString(R.string.wechat_invite_description);
        message.mediaObject = new WXWebpageObject("http://www.invite.example");
        message.setThumbImage(BitmapUtils.getAppIcon(getActivity()));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private void showAvatarSheet() {
        // A new sheet is built on every call, and its item choices go to a listener that holds
        // this fragment.
        new BottomSheet.Builder(getActivity())
                .sheet(R.menu.menu_upload_pictures)
                .title(R.string.dialog_sheet_title_upload_avatar)
                .listener(new AvatarSourceMenuClickListener(this))
                .show();
    }

    private void showNicknameDialog() {
        // The dialog, its view and its text watcher are built only once, so the watcher is never
        // added twice and typed text remains between openings.
        if (nicknameDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_custom_edit_nickname, null);
            nicknameEditText = ButterKnife.findById(view, R.id.edit_text_nickname);
            nicknameEditText.addTextChangedListener(new NicknameTextWatcher(this));
            nicknameDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_profile_edit_nickname_title)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_confirm, new NicknameDialogClickListener(this))
                    .setView(view)
                    .create();
        }

        nicknameDialog.show();

        // Dialog buttons exist only after show, so this check must follow it; an empty field, as
        // on first open, leaves Confirm disabled.
        boolean canConfirm = (!nicknameEditText.getText().toString().isEmpty());
        nicknameDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(canConfirm);
    }

    private PhoneEditTextWrapper phoneWrapper;
    private void showPhoneDialog() {
        // Built once like the nickname dialog. The wrapper wraps the same field the watcher
        // listens to, and the static accessors hand it and the error view to code outside this
        // class.
        if (phoneDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_custom_edit_phone, null);
            phoneEditText = ButterKnife.findById(view, R.id.edit_text_phone);
            phoneErrorView = ButterKnife.findById(view, R.id.text_view_error);

            phoneWrapper = new PhoneEditTextWrapper(phoneEditText);
            phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));

            phoneDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_profile_edit_phone_title)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_confirm, new PhoneDialogClickListener(this))
                    .setView(view)
                    .create();
        }

        phoneDialog.show();

        // Confirm starts enabled only if the wrapper judges the current number valid; the check
        // follows show for the same reason as in the nickname dialog.
        boolean canConfirm = phoneWrapper.isValid(false);
        phoneDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(canConfirm);
    }

    private void showLogoutDialog() {
        // Unlike the edit dialogs, the logout confirmation is built anew on each call.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_logout_confirm_message)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_logout_confirm_button, new LogoutDialogClickListener(this))
                .create().show();
    }

    /**
     * Public so code outside this class can set the image to upload; uploadAvatar reads its path
     * as a local file.
     */
    public Uri avatarUri;
    /**
     * Created along with the fragment, so it exists before any activity result arrives.
     */
    private CropHandler cropHandler = new AvatarCropHandler(this);
    private CropParams cropParams;

    private void uploadAvatar() {
        WDNetworkClient.getInstance()
                .defaultClient().create(FileClient.class)
                .uploadFile(new ProgressiveTypedFile(new File(avatarUri.getPath()), "application/octet-stream", new AvatarUploadProgressListener(this)),
                        new AvatarUploadCallback(this));
    }

    private void updateProfile(JSONObject fields, boolean isAvatar) {
        // The loading dialog is shown before the session update starts, and the callback receives
        // isAvatar along with this fragment.
        showLoadingDialog();
        UserSession.getInstance().updateProfileByFields(fields, new ProfileRefreshCallback(this, isAvatar));
    }


}
