/*
 * Row holder for the receiving list. The view type chosen by the adapter decides which child views
 * are looked up and whether the row is clickable. A banner click reports the adapter's mode, and
 * any other clickable row reports the appointment at its layout position. Both go through the
 * adapter's item click listener, when one is set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.adapter.ReceivingAdapter;

public class ReceivingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ReceivingAdapter adapter;

    /**
     * Only the fields for this holder's view type are assigned; the rest stay null. Type 1 fills
     * the first four fields, type 2 only the section title, and other types the last three.
     */
    public TextView receivingTypeText;
    public TextView newReceivingsText;
    public View separator;
    public View progressBar;
    public TextView sectionTitleText;
    public TextView patientsNameText;
    public TextView symptomsText;
    public TextView timeText;


    public ReceivingViewHolder(ReceivingAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        // 1: banner, 2: section header, otherwise an appointment item
        if (viewType == 1) {
            receivingTypeText = ButterKnife.findById(itemView, R.id.text_view_receiving_type);
            newReceivingsText = ButterKnife.findById(itemView, R.id.text_view_new_receivings);
            separator = ButterKnife.findById(itemView, R.id.separator);
            progressBar = ButterKnife.findById(itemView, R.id.progress_bar);

            // Banner and appointment rows are clickable. Section headers get no listener, so
            // onClick never runs for them.
            itemView.setOnClickListener(this);


        } else if (viewType == 2) {
            sectionTitleText = ButterKnife.findById(itemView, R.id.text_view_section_title);

        } else {
            itemView.setOnClickListener(this);

            patientsNameText = ButterKnife.findById(itemView, R.id.text_view_patients_name);
            symptomsText = ButterKnife.findById(itemView, R.id.text_view_symptoms);
            timeText = ButterKnife.findById(itemView, R.id.text_view_time);
        }
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the clicked view's id, not by view type. Only a row whose root
        // has id layout_receiving_banner counts as the banner, and every other clicked row is
        // treated as an appointment row.
        if (v.getId() == R.id.layout_receiving_banner) {
            if (ReceivingAdapter.getOnItemClickListener(adapter) != null) {
                // A banner click passes the adapter's current mode instead of a position or an
                // appointment.
                ReceivingAdapter.getOnItemClickListener(adapter).onBannerClick(ReceivingAdapter.getMode(adapter));
            }

        } else {
            if (ReceivingAdapter.getOnItemClickListener(adapter) != null) {
                // The appointment is looked up by layout position, so that lookup must
                // hold an Appointment for every clickable row position.
                ReceivingAdapter.getOnItemClickListener(adapter).onItemClick(itemView, ReceivingAdapter.getAppointmentsByPosition(adapter).get(getLayoutPosition()), getLayoutPosition());
            }
        }
    }
}
