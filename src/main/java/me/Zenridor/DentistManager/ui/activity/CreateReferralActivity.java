package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.ui.fragment.CreateReferralFragment;
import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;

import unnamed.CreateReferralCreatedListener;

public class CreateReferralActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Target doctor of the referral, deserialised from the intent's "user" extra.
     */
    User referredDoctor;
    User currentUser;
    CreateReferralFragment referralFragment;
    public UpdateReferralFragment updateReferralFragment;

    /**
     * Static entry to the private replaceFragment so helper classes in another package can change
     * the displayed fragment.
     */
    public static void showFragment(CreateReferralActivity activity, BaseFragment fragment, String tag) {
        activity.replaceFragment(fragment, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_referral);
        ButterKnife.bind(this);

        // getSerializableExtra returns null when the extra is missing, which is why the next check
        // exists.
        referredDoctor = (User) getIntent().getSerializableExtra("user");
        currentUser = UserSession.getInstance().getUser();

        if (referredDoctor == null) {
            finish();
        }

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // The doctor's display name is substituted into the localized title format string.
            actionBar.setTitle(String.format(getString(R.string.referral_create_title_to_user),
                    referredDoctor.getDisplayName()));
        }

        referralFragment = new CreateReferralFragment();
        final Bundle arguments = new Bundle();
        // The fragment reads its target doctor from this argument key, so the key must match what
        // the fragment expects.
        arguments.putSerializable("toDoctor", referredDoctor);
        referralFragment.setArguments(arguments);
        referralFragment.setOnReferralCreatedListener(new CreateReferralCreatedListener(this));

        replaceFragment(referralFragment, "CreateReferralFragment");
    }

    /**
     * Each call replaces the container's fragment with a slide animation; since nothing is added
     * to the back stack, back navigation leaves the activity instead of returning to the previous
     * fragment.
     */
    private void replaceFragment(BaseFragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.layout_fragment_container, fragment, tag)
                .commit();
    }
}
