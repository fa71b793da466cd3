/*
 * Row holder for the clinic search list. View type 1 is a section header that holds only a title.
 * Every other type is a clinic row: its views are looked up, and its clicks report that row's
 * clinic to the adapter's item click listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.ui.adapter.SearchClinicAdapter;

public class SearchClinicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SearchClinicAdapter adapter;

    public TextView sectionTitleText;
    public TextView nameText;
    public TextView addressText;
    public View selectedMark;

    public SearchClinicViewHolder(SearchClinicAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        // 1: section header
        if (viewType == 1) {
            sectionTitleText = ButterKnife.findById(itemView, R.id.text_view_section_title);
        } else {
            nameText = ButterKnife.findById(itemView, R.id.text_view_name);
            addressText = ButterKnife.findById(itemView, R.id.text_view_address);
            selectedMark = ButterKnife.findById(itemView, R.id.image_view_selected_mark);

            // Only clinic rows get the click listener, so onClick never runs for a header.
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            // The layout position minus one indexes hospitals. For example, the row at layout
            // position 3 reads hospitals.get(2), and the listener receives 2 as the position.
            int position = getLayoutPosition() - 1;
            Hospital clinic = adapter.hospitals.get(position);
            adapter.onItemClickListener.onItemClick(itemView, clinic, position);
        }
    }
}
