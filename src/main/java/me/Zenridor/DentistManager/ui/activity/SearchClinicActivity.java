/*
 * Lets the user find a clinic to join. At start it lists clinics near the last known location,
 * searches by keyword on request, and offers to create a clinic when a search finds nothing. If no
 * location is known yet, it observes the location-succeeded notification and runs the nearby
 * search when a fix arrives while the list is still empty. The callbacks and listeners it builds
 * are given the activity itself, and the static relay methods expose the private search and
 * display methods to code outside the class. Tapping a hospital sends a join request, and a
 * new-clinic notification closes the screen.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.ArrayList;

import me.Zenridor.DentistManager.client.HospitalClient;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.adapter.SearchClinicAdapter;
import me.Zenridor.DentistManager.ui.view.WDEmptyView;

import retrofit.mime.TypedString;

import unnamed.SearchClinicAddClickListener;
import unnamed.SearchClinicEditorActionListener;
import unnamed.SearchClinicFocusListener;
import unnamed.SearchClinicSearchCallback;
import unnamed.SearchClinicQueryCallback;
import unnamed.SearchClinicSelectCallback;

public class SearchClinicActivity extends BaseActivity implements NSNotificationObserver, SearchClinicAdapter.OnItemClickListener {
    public static final String TAG = "SearchClinicActivity";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_text_search)
    public EditText editTextSearch;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    WDEmptyView emptyView;

    SearchClinicAdapter clinicAdapter;
    /**
     * Holds the keyword whose search returned nothing; it is written only by showEmptyResult and
     * stays null until that happens.
     */
    public String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_clinic);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter starts without data; showHospitals supplies the list later.
        clinicAdapter = new SearchClinicAdapter(this, null);
        clinicAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(clinicAdapter);
        // Both the list and the empty view stay hidden until the first result or empty result is
        // shown.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        emptyView.setActionListener(new SearchClinicAddClickListener(this));
        editTextSearch.setOnEditorActionListener(new SearchClinicEditorActionListener(this));
        editTextSearch.setOnFocusChangeListener(new SearchClinicFocusListener(this));

        // A known location starts the nearby search at once; otherwise the activity waits for the
        // location notification, and onNotify unregisters it after use.
        TencentLocation location = TencentLocationManager.getInstance(this).getLastKnownLocation();
        if (location != null) {
            searchNearby(location.getLongitude(), location.getLatitude());
        } else {
            NSNotificationCenter.getInstance().addObserver("notification_name_location_succeeded", this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_clinic_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opening the clinic editor does not consume the item; it is still passed on to the base
        // class.
        if (R.id.menu_item_create_clinic == id) {
            startActivity(new Intent(this, EditClinicActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View v, Hospital hospital, int position) {
        // A null hospital is ignored, so no join request is sent for it.
        if (hospital != null) {
            joinClinic(hospital);
        }
    }

    @Override
    public void onAddNotificationObserver() {
        super.onAddNotificationObserver();
        NSNotificationCenter.getInstance().addObserver("notification_name_new_clinic", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        super.onRemoveNotificationObserver();
        // Removes the location observer as well, whether or not it is still registered, so both
        // registration paths are covered.
        NSNotificationCenter.getInstance().removeObserver("notification_name_new_clinic", this);
        NSNotificationCenter.getInstance().removeObserver("notification_name_location_succeeded", this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        if ("notification_name_location_succeeded".equals(notification.name)) {
            // Acts only while the adapter reports empty, so results already on screen are not
            // replaced; otherwise the notification is ignored and the observer stays registered.
            if (clinicAdapter.isEmpty()) {
                // A null location skips the search, but the observer is still removed, so only one
                // fix is ever used.
                TencentLocation location = (TencentLocation) notification.obj;
                if (location != null) {
                    searchNearby(location.getLongitude(), location.getLatitude());
                }
                NSNotificationCenter.getInstance().removeObserver("notification_name_location_succeeded", this);
            }
        } else if ("notification_name_new_clinic".equals(notification.name)) {
            finish();
        }
    }

    /**
     * 显示附近的Hospital
     *
     * @param hospitals
     * @param isSearched 是否为自己的查询结果
     */
    private void showHospitals(ArrayList<Hospital> hospitals, boolean isSearched) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        clinicAdapter.setHospitals(hospitals);
        // isSearched true selects the keyword-result title, and false selects the nearby title.
        clinicAdapter.setSectionTitle(getString(isSearched
                ? R.string.clinic_search_section_title_result
                : R.string.clinic_search_section_title_nearby));
    }

    /**
     * 显示空视图
     */
    private void showEmptyResult(String keyword) {
        // Stored so the empty result can later be tied to the keyword that produced it.
        this.keyword = keyword;
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // The keyword is inserted into the clinic_search_result_empty_add template, so a search
        // for "smile" shows that template with "smile" filled in.
        emptyView.setActionText(String.format(getString(R.string.clinic_search_result_empty_add), keyword));
    }

    /**
     * 查找附近的诊所
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    private void searchNearby(double longitude, double latitude) {
        // Logs latitude first, matching the order the request below uses.
        Log.d("Search Clinic", String.format("Location: [%f, %f]", latitude, longitude));

        // The method takes longitude before latitude, but the client call receives latitude first;
        // both are sent as strings along with a fixed "20000".
        WDNetworkClient.getInstance().defaultClient()
                .create(HospitalClient.class) // latitude,longitude
                .search(String.valueOf(latitude), String.valueOf(longitude), "20000", new SearchClinicSearchCallback(this));
    }

    /**
     * 根据关键词查找诊所
     *
     * @param keyword 关键词
     */
    private void searchByKeyword(String keyword) {
        // The loading dialog is opened before the request, and the callback is given the keyword
        // as well as the activity.
        showLoadingDialog();
        WDNetworkClient.getInstance().defaultClient()
                .create(HospitalClient.class)
                .search(keyword, new SearchClinicQueryCallback(this, keyword));
    }

    /**
     * relay method
     */
    public static void relaySearchByKeyword(SearchClinicActivity ctx, String keyword) {
        // Static relay to the private keyword search for callers that hold only the activity.
        ctx.searchByKeyword(keyword);
    }

    /**
     * Relay method
     */
    public static void relayHospitals(SearchClinicActivity ctx, ArrayList<Hospital> hospitals, boolean isSearched) {
        // Static relay to showHospitals, passing isSearched through unchanged.
        ctx.showHospitals(hospitals, isSearched);
    }

    /**
     * Relay method
     */
    public static void relayEmptyResult(SearchClinicActivity ctx, String keyword) {
        // Static relay to showEmptyResult, which also records the keyword.
        ctx.showEmptyResult(keyword);
    }

    /**
     * 加入诊所
     *
     * @param hospital 诊所
     */
    private void joinClinic(Hospital hospital) {
        // Sends the hospital's ID with an empty string body, and hands the callback both the
        // activity and the chosen hospital.
        showLoadingDialog();
        WDNetworkClient.getInstance().defaultClient()
                .create(HospitalClient.class)
                .joinHospital(new TypedString(""), hospital.getHospitalID(), new SearchClinicSelectCallback(this, hospital));
    }
}
