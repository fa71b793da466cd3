/*
 * Shows a section title at row 0 followed by one row per hospital, so row p ≥ 1 displays
 * hospitals[p − 1]. The view type is decided by position alone, and each view holder is given this
 * adapter. The list and the click callback are public fields and the title is package-private, so
 * other classes can reach them directly. setHospitals redraws the whole list, while
 * setSectionTitle takes effect only on the next bind.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Hospital;

import unnamed.SearchClinicViewHolder;

public class SearchClinicAdapter extends RecyclerView.Adapter<SearchClinicViewHolder> {

  String sectionTitle;
  Context context;
  public ArrayList<Hospital> hospitals;
  public OnItemClickListener onItemClickListener;

  public SearchClinicAdapter(Context context, ArrayList<Hospital> hospitals) {
    this.context = context;
    this.hospitals = hospitals;
  }

  @Override
  public SearchClinicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int id = viewType == 1 ? R.layout.item_search_clinic_section : R.layout.item_search_clinic;
    View view = LayoutInflater.from(context).inflate(id, parent, false);

    return new SearchClinicViewHolder(this, view, viewType);
  }

  @Override
  public void onBindViewHolder(SearchClinicViewHolder holder, int position) {
    if (getItemViewType(position) == 2) {
      // Row 0 is the title, so hospital rows are offset by one; for example, position 1 shows
      // hospitals.get(0).
      Hospital hospital = hospitals.get(position - 1);
      holder.nameText.setText(hospital.getName());
      holder.addressText.setText(hospital.getHumanReadableAddress());
      // The selection mark is always hidden on bind; nothing in this adapter makes it visible.
      holder.selectedMark.setVisibility(View.GONE);
    } else {
      holder.sectionTitleText.setText(sectionTitle);
    }
  }

  @Override
  public int getItemCount() {
    // Even with a null list the title row is still counted.
    return hospitals == null ? 1 : hospitals.size() + 1;
  }

  // 1 = section title, 2 = hospital
  @Override
  public int getItemViewType(int position) {
    return position == 0 ? 1 : 2;
  }

  public void setHospitals(ArrayList<Hospital> hospitals) {
    this.hospitals = hospitals;
    notifyDataSetChanged();
  }

  public boolean isEmpty() {
    return hospitals == null || hospitals.isEmpty();
  }

  public void setSectionTitle(String sectionTitle) {
    // Does not notify; the title appears the next time row 0 is bound.
    this.sectionTitle = sectionTitle;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, Hospital hospital, int position);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
