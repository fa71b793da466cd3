/*
 * Lists the session user's clinics, opens a clinic's detail screen on tap, and starts the clinic
 * search for a result when the add button is pressed. A profile-updated notification rebinds the
 * adapter from the session's current user. Clinic add, quit or update notifications, and a
 * successful add, reload the user from the network through MyClinicsRequestCallback.
 * onAddNotificationObserver and onRemoveNotificationObserver register and drop the same four
 * notification names.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.adapter.MyClinicAdapter;
import me.Zenridor.DentistManager.ui.adapter.MyClinicAdapter$OnItemClickListener;

import unnamed.MyClinicsRefreshListener;
import unnamed.MyClinicsRequestCallback;

public class MyClinicsActivity extends BaseActivity implements NSNotificationObserver, MyClinicAdapter$OnItemClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    MyClinicAdapter adapter;

    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    User user;
    /**
     * Read from the launching intent; when true, a successful add is handed back to the caller and
     * this screen closes instead of reloading.
     */
    boolean fromConfirmRegistration = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_clinics);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        fromConfirmRegistration = getIntent().getBooleanExtra("isFromConfirmRegistration", false);

        // The adapter starts from the session's cached user; nothing is fetched on create.
        user = UserSession.getInstance().getUser();
        adapter = new MyClinicAdapter(this, user.getHospitals());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefreshLayout.setOnRefreshListener(new MyClinicsRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on RESULT_OK with request code 1, the code onAddClinic uses, and with non-null
        // data; other codes do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    if (data != null) {
                        if (fromConfirmRegistration) {
                            // Passes the search screen's result data unchanged to whoever started
                            // this activity.
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // Add clinic success, refresh
                            fetchUserClinics();
                        }
                    }
                }
                break;

                default: {
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view, Hospital hospital, int position) {
        // Sent as the "clinic" extra, the key ModifyTimeTableActivity reads back with
        // getSerializableExtra.
        Intent intent = new Intent(this, ClinicActivity.class)
                .putExtra("clinic", hospital);
        startActivity(intent);
    }

    @Override
    public void onAddClinic() {
        Intent intent = new Intent(this, SearchClinicActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onAddNotificationObserver() {
        NSNotificationCenter.getInstance().addObserver("notification_name_user_profile_updated", this);
        NSNotificationCenter.getInstance().addObserver("notification_name_new_clinic", this);
        NSNotificationCenter.getInstance().addObserver("notification_name_quit_clinic", this);
        NSNotificationCenter.getInstance().addObserver("notification_name_update_clinic", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_user_profile_updated", this);
        NSNotificationCenter.getInstance().removeObserver("notification_name_new_clinic", this);
        NSNotificationCenter.getInstance().removeObserver("notification_name_quit_clinic", this);
        NSNotificationCenter.getInstance().removeObserver("notification_name_update_clinic", this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        // A profile update reads the session user again without a request, while clinic changes
        // need a fresh user from the network.
        if ("notification_name_user_profile_updated".equals(notification.name)) {
            user = UserSession.getInstance().getUser();
            updateAdapter();
        } else if ("notification_name_new_clinic".equals(notification.name)
                || "notification_name_quit_clinic".equals(notification.name)
                || "notification_name_update_clinic".equals(notification.name)) {
            fetchUserClinics();
        }
    }

    @OnClick(R.id.fab_add)
    public void onClick(View v) {
        if (v.getId() == R.id.fab_add) {
            onAddClinic();
        }
    }

    /**
     * Reads the hospitals of the user field, so user must be reassigned first for new data to
     * show.
     */
    private void updateAdapter() {
        adapter.setData(user.getHospitals());
    }

    private void fetchUserClinics() {
        // When the swipe gesture already shows its spinner, the loading dialog is skipped so only
        // one indicator appears.
        if (!swipeRefreshLayout.isRefreshing()) {
            showLoadingDialog();
        }

        // The request callback receives this activity to act on the reply.
        UserSession.getInstance().updateUserFromNetwork(new MyClinicsRequestCallback(this));
    }

    /**
     * Static entry so objects outside the class can start the private fetch.
     */
    public static void reloadClinics(MyClinicsActivity self) {
        self.fetchUserClinics();
    }
}
