package me.Zenridor.DentistManager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ClinicTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditClinicTest extends ClinicTestCase {

    /** Taps the row of the district list on screen that shows the name. */
    private void tapDistrict(ChooseDistrictActivity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.text_view_district);
            if (row.getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no district " + name);
    }

    @Test
    public void districtDrillDownEndsAtALeafWithItsId() {
        ChooseDistrictActivity activity = Robolectric.setupActivity(ChooseDistrictActivity.class);
        tapDistrict(activity, "广东省");
        tapDistrict(activity, "深圳市");
        assertTrue(!activity.isFinishing());
        tapDistrict(activity, "南山区");
        assertTrue(activity.isFinishing());
        assertEquals("440305", shadowOf(activity).getResultIntent().getStringExtra("districtId"));
        assertEquals("广东省深圳市南山区", shadowOf(activity).getResultIntent().getStringExtra("district"));
    }
}
