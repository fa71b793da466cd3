/*
 * Shows the user's clinics followed by a single add-clinic footer. Type 1 rows use the clinic
 * layout and are filled from the Hospital at the same position; type 2 is the footer, at the
 * position equal to the list size. The holders read the list and the listener fields directly.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;
import java.util.List;

import me.Zenridor.DentistManager.model.Hospital;

public class MyClinicAdapter extends RecyclerView.Adapter<MyClinicAdapter$ViewHolder> {

    private Context context;

    /**
     * Null until one is passed in or created by addItem; the holder reads it to map a position to
     * a clinic or to the footer.
     */
    List<Hospital> clinics;

    MyClinicAdapter$OnItemClickListener onItemClickListener;

    public MyClinicAdapter(Context context, List<Hospital> clinics) {
        this.context = context;
        this.clinics = clinics;
    }

    @Override
    public MyClinicAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_clinic, parent, false);
       } else {
            view =  LayoutInflater.from(context).inflate(R.layout.item_my_clinic_footer, parent, false);
        }
        return new MyClinicAdapter$ViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(MyClinicAdapter$ViewHolder holder, int position) {
        // Footer rows have nothing to fill, and their holders have null text fields.
        if (getItemViewType(position) == 1) {
            Hospital clinic = clinics.get(position);
            holder.textViewAddress.setText(clinic.getHumanReadableAddress());
            // The verify-status note shows only while the clinic relation is unverified.
            holder.textViewVerifyStatus.setVisibility(clinic.isRelationVerified() ? View.GONE : View.VISIBLE);
            holder.textViewClinicName.setText(clinic.getName());
            holder.textViewScheduleLists.setText(clinic.getBio());
        }
    }

    /**
     * A null list gives no rows, not even the footer, while an empty list gives the footer alone.
     */
    @Override
    public int getItemCount() {
        // The clinics, then the add-clinic footer.
        return clinics == null ? 0 : clinics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 clinics, positions 0 to 2 are type 1 and position 3 is type 2.
        if (clinics == null || position == clinics.size()) {
            return 2;
        } else {
            return 1;
        }
    }


    /**
     * Creates a list when there is none, appends, and notifies only the new index, which is where
     * the footer stood; the footer moves down one.
     */
    public void addItem(Hospital clinic) {
        if (clinics == null) {
            clinics = new ArrayList<>();
        }
        clinics.add(clinic);
        notifyItemInserted(clinics.size() - 1);
    }

    public Hospital getItem() {
        return null;
    }

    public void setData(ArrayList<Hospital> clinics) {
        // Replaces the list by reference and redraws every row.
        this.clinics = clinics;
        notifyDataSetChanged();
    }

    /**
     * Counts only clinics; the footer row is ignored.
     */
    public boolean isEmpty() {
        return clinics == null || clinics.isEmpty();
    }

    public void setOnItemClickListener(MyClinicAdapter$OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
