/*
 * Lists the sub-districts of the District passed as the "district" argument in a vertical
 * RecyclerView and exposes the adapter's current selection. The adapter is built once in onCreate
 * and attached in onViewCreated. When the view is recreated, the same adapter, with whatever
 * selection it holds, is attached again.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.District;
import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.ui.adapter.DistrictAdapter;

public class DistrictsFragment extends BaseFragment {

    @Bind(R.id.recycler_view) RecyclerView recyclerView;

    DistrictAdapter adapter;
    District district;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.district = (District) getArguments().getSerializable("district");
        // Without a district argument the list starts empty rather than null, so the adapter
        // always receives a list.
        ArrayList<District> districts = (district != null) ? district.getDistricts() : new ArrayList<District>();
        adapter = new DistrictAdapter(getActivity(), districts);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_districts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Returns null when the selection is the entry labelled with the common_district_country
     * string, and that district's name otherwise. The label is read from the given context's
     * resources, so the comparison uses the same localized text the list shows.
     */
    public String getSelectedDistrictName(Context context) {
        String selectedDistrictName = adapter.getSelectedDistrict().getName();
        if (context.getString(R.string.common_district_country).equals(selectedDistrictName))
            return null;
        else
            return selectedDistrictName;
    }

    public District getSelectedDistrict() {
        return adapter.getSelectedDistrict();
    }
}
