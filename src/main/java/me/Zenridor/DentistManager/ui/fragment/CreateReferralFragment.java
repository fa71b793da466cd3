package me.Zenridor.DentistManager.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.client.ReferralClient;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContactTextWatcher;
import unnamed.ReferralContactEditorActionListener;
import unnamed.CreateReferralCallback;

public class CreateReferralFragment extends BaseFragment {

    public interface OnReferralCreatedListener {
        public void onReferralCreated(Referral referral);
    }

    @Bind(R.id.text_view_error) public TextView textViewError;
    @Bind(R.id.edit_text_contact) public EditText editTextContact;

    User user;
    public OnReferralCreatedListener onReferralCreatedListener;

    // Lets the listeners outside this package trigger the private submit
    public static void triggerSubmitReferral(CreateReferralFragment fragment) {
        fragment.submitReferral();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (User) getArguments().getSerializable("toDoctor");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_create_referral, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener setup below, since editTextContact is null until
        // then.
        ButterKnife.bind(this, view);
        editTextContact.addTextChangedListener(new ContactTextWatcher(this));
        editTextContact.setOnEditorActionListener(new ReferralContactEditorActionListener(this));
    }

    private void submitReferral() {
        showLoadingDialog();
        try {
            JSONObject params = new JSONObject();
            params.put("userPhone", editTextContact.getText().toString());
            params.put("toDoctorId", user.getUserID());
            WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class).createReferral(new TypedJSONString(params.toString()), new CreateReferralCallback(this));
        } catch (JSONException e) {
        }
    }

    public void setOnReferralCreatedListener(OnReferralCreatedListener onReferralCreatedListener) {
        this.onReferralCreatedListener = onReferralCreatedListener;
    }
}
