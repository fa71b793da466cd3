/*
 * Lets the user drill down through nested districts, with one DistrictsFragment per level,
 * starting from the country root. Selections arrive as notifications. A district with children
 * pushes a new level onto the back stack, and a leaf ends the activity with the chosen id and the
 * joined names. The districtFragments list mirrors the levels: it grows with every shown fragment
 * and shrinks only when the back stack pops.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.District;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.fragment.DistrictsFragment;
import me.Zenridor.DentistManager.utils.DistrictUtils;

public class ChooseDistrictActivity extends BaseActivity implements NSNotificationObserver {

    @Bind(R.id.toolbar) Toolbar toolbar;

    District selectedDistrict;
    /**
     * Index 0 is the root level, which is never on the back stack, so back presses can never empty
     * this list.
     */
    ArrayList<DistrictsFragment> districtFragments = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_district);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        selectedDistrict = DistrictUtils.getChinaDistrict(this);
        // The root level is not added to the back stack, so pressing back from it finishes the
        // activity.
        showDistrictFragment(selectedDistrict, false);
    }

    @Override public void onAddNotificationObserver() {
        // The name must match the literal checked in onNotify and used in removeObserver.
        NSNotificationCenter.getInstance().addObserver("notification_name_district_selected", this);
    }

    @Override public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_district_selected", this);
    }

    /**
     * Ignores other names and a null payload; any other payload is cast to District.
     */
    @Override public void onNotify(NSNotification notification) {
        if ("notification_name_district_selected".equals(notification.name)
                && notification.obj != null) {
            onDistrictSelected((District) notification.obj);
        }
    }

    @Override public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getSupportFragmentManager().popBackStackImmediate()) {
                // An entry is removed only when a pop really happened, which keeps the list in
                // step with the back stack.
                districtFragments.remove(districtFragments.size() - 1);
            }
        } else {
            finish();
        }
    }

    private void onDistrictSelected(District district) {
        // A null or empty child list counts as a leaf and ends the selection.
        if (district.getDistricts() != null && !district.getDistricts().isEmpty()) {
            showDistrictFragment(district, true);
        } else {
            finishWithSelection();
        }
    }

    private void showDistrictFragment(District selectedDistrict, boolean addToBackstack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hides every earlier level in the same transaction that replaces the container's content.
        for (DistrictsFragment districtsFragment : districtFragments) {
            ft.hide(districtsFragment);
        }
        final DistrictsFragment districtsFragment = new DistrictsFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("district", selectedDistrict);
        districtsFragment.setArguments(bundle);

        // The timestamp keeps each level's tag distinct from the others.
        String tag = "DistrictsFragment" + System.currentTimeMillis();
        ft.replace(R.id.layout_fragment_container, districtsFragment, tag);
        if (addToBackstack) {
            ft.addToBackStack(tag);
        }
        // Added whether or not the transaction goes on the back stack, so the root level is
        // counted too.
        districtFragments.add(districtsFragment);
        ft.show(districtsFragment);
        ft.commit();
    }

    private void finishWithSelection() {
        // Example: after picks at three levels, the names from fragments 0, 1 and 2 are joined in
        // that order with no separator, and null names are skipped.
        StringBuilder builder = new StringBuilder();
        for (DistrictsFragment districtsFragment : districtFragments) {
            String districtName = districtsFragment.getSelectedDistrictName(this);
            if (districtName != null) {
                builder.append(districtName);
            }
        }
        Intent intent = new Intent();
        // The id comes from the selection in the deepest level, which must have a selected
        // district at this point.
        intent.putExtra("districtId", districtFragments.get(districtFragments.size() - 1).getSelectedDistrict().getDistrictID());
        intent.putExtra("district", builder.toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
