/*
 * Lists districts, preceded by a header row for the selected district when there is one. View type
 * 1 is that header, 3 is the last row and 2 is every other row. When the header is present,
 * positions are one ahead of list indexes.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.District;

import unnamed.DistrictViewHolder;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictViewHolder> {

    public ArrayList<District> districts;
    public District selectedDistrict;
    Context context;

    public DistrictAdapter(Context context, ArrayList<District> districts) {
        this.context = context;
        this.districts = districts;
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 gets the header layout; types 2 and 3 share the plain row layout.
        if (viewType == 1) {
            view =  LayoutInflater.from(context).inflate(R.layout.item_dictricts_header, parent, false);
        } else {
            view =  LayoutInflater.from(context).inflate(R.layout.item_dictricts, parent, false);
        }
        return new DistrictViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, int position) {
        District district;
        final int type = getItemViewType(position);
        if (type == 1) {
            district = selectedDistrict;
        } else {
            // With a header at position 0, the list index is the position minus one: with 3
            // districts and a selection there are 4 rows, and position 2 shows districts.get(1).
            if (selectedDistrict != null) {
                position --;
            }
            district = districts.get(position);
        }
        holder.textView.setText(district.getName());
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with a selection and 1 district, position 0 is type 1
        // and position 1, the last row, is type 3.
        if (selectedDistrict != null && position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows even when a district is selected, so the header never
        // appears on its own.
        if (districts != null && !districts.isEmpty()) {
            if (selectedDistrict == null) {
                return districts.size();
            } else {
                return districts.size() + 1;
            }
        } else {
            return 0;
        }
    }

    public District getSelectedDistrict() {
        return selectedDistrict;
    }
}
