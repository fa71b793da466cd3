/*
 * Holds one row of the clinic list, either a clinic or the add-clinic footer, and turns a tap into
 * a listener call chosen by the row's position.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

class MyClinicAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.text_view_address)public TextView textViewAddress;
        @Bind(R.id.text_view_clinic_name)public TextView textViewClinicName;
        @Bind(R.id.text_view_schedule_lists)public TextView textViewScheduleLists;
        @Bind(R.id.text_view_verify_status)public TextView textViewVerifyStatus;

        final MyClinicAdapter adapter;

        public MyClinicAdapter$ViewHolder(MyClinicAdapter adapter, View itemView, int viewType) {
            super(itemView);
            this.adapter = adapter;
            // Only clinic rows, type 1, bind the text views, which stay null in footer holders.
            // The click target is the content layout for a clinic and the add button for the
            // footer.
            if (viewType == 1) {
                ButterKnife.bind(this, itemView);
                ButterKnife.findById(itemView, R.id.layout_content).setOnClickListener(this);
            } else {
                ButterKnife.findById(itemView, R.id.btn_add_clinic).setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A position equal to the list size is the footer: with 2 clinics, position 2 calls
            // onAddClinic and positions 0 and 1 call onItemClick with that clinic. Taps do nothing
            // while no listener is set.
            final int position = getLayoutPosition();
            if (adapter.onItemClickListener != null) {
                if (position == adapter.clinics.size()) {
                    adapter.onItemClickListener.onAddClinic();
                } else {
                    adapter.onItemClickListener.onItemClick(v, adapter.clinics.get(position), position);
                }
            }
        }
    }
