/*
 * Lets the user view, bind or change the phone number on their profile. refreshPhoneViews shows
 * either the formatted bound number or the input layout, depending on the session user's
 * isPhoneVerified. The single button first switches a bound screen into edit mode. In edit mode it
 * validates the input and sends it with UserSession.updateProfileByFields, passing a callback that
 * receives this activity and the new number. The public fields and the static requestRefresh give
 * code outside the class access to the input, the user and a redraw.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BindPhoneRequestCallback;

/**
 * ui.activity:BindPhoneActivity
 */
public class BindPhoneActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.text_view_phone)
    TextView textViewPhone;
    @Bind(R.id.edit_text_phone)
    public EditText editTextPhone;

    @Bind(R.id.layout_bind_phone)
    View layoutBindPhone; // 尚未绑定手机号
    @Bind(R.id.layout_binded_phone)
    View layoutBindedPhone; // 已经绑定手机号

    @Bind(R.id.button)
    Button button;

    public User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        user = UserSession.getInstance().getUser();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        refreshPhoneViews();
    }

    @OnClick(R.id.button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // The visible layout holds the mode: if the bound number is shown, this tap opens
                // editing; otherwise it submits.
                if (layoutBindedPhone.getVisibility() == View.VISIBLE) {
                    layoutBindedPhone.setVisibility(View.GONE);
                    layoutBindPhone.setVisibility(View.VISIBLE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(R.string.activity_title_profile_phone_change);
                    }
                    updateButtonText(false);
                    editTextPhone.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .showSoftInput(editTextPhone, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    if (validatePhoneInput()) {
                        String newPhone = editTextPhone.getText().toString();
                        submitPhone(newPhone);

                        // Focus moves off the field before the keyboard is hidden, and this
                        // happens only after validation passed.
                        button.requestFocus();
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(editTextPhone.getWindowToken(), 0);
                    }
                }
                break;
        }
    }

    /**
     * 更新个人信息
     */
    private void submitPhone(final String newPhone) {
        // The loading dialog is shown before the request, and the request body holds only the
        // phone field.
        showLoadingDialog();

        JSONObject body = new JSONObject();
        try {
            body.put("phone", newPhone);

            UserSession.getInstance().updateProfileByFields(body, new BindPhoneRequestCallback(this, newPhone));
        } catch (JSONException e) {

        }
    }

    private boolean validatePhoneInput() {
        // Only the length is checked: 11 characters pass, while e.g. a 10-character entry gets the
        // toast and no request is made.
        if (editTextPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号应为 11 位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void refreshPhoneViews() {
        if (getSupportActionBar() != null) {
            int actionBarTitleResId = user.isPhoneVerified()
                    ? R.string.activity_title_profile_phone_change
                    : R.string.activity_title_profile_phone_bind;
            getSupportActionBar().setTitle(actionBarTitleResId);
        }

        // Exactly one of the two layouts is visible, chosen by isPhoneVerified.
        layoutBindedPhone.setVisibility(user.isPhoneVerified() ? View.VISIBLE : View.GONE);
        layoutBindPhone.setVisibility(user.isPhoneVerified() ? View.GONE : View.VISIBLE);

        updateButtonText(user.isPhoneVerified());

        if (user.isPhoneVerified()) {
            showPhoneNumber(user.getPhone());
        }
    }

    private void updateButtonText(boolean isBindChange) {
        // true shows the change label, and false shows the bind label.
        button.setText(isBindChange
                ? R.string.change_phone
                : R.string.bind_phone);
    }

    private void showPhoneNumber(String phone) {
        // An 11-character number is split 3-4-4, e.g. 12345678901 shows as 123 4567 8901; anything
        // else, null included, clears the text.
        if (phone != null && phone.length() == 11) {
            textViewPhone.setText(String.format("%s %s %s",
                    phone.substring(0, 3),
                    phone.substring(3, 7),
                    phone.substring(7, 11)));
        } else {
            textViewPhone.setText(null);
        }
    }

    /**
     * Static entry point that redraws every phone view from the current user field.
     */
    public static void requestRefresh(BindPhoneActivity activity) {
        activity.refreshPhoneViews();
    }

}
