/*
 * Row holder for the referring list. It keeps the adapter and looks up child views according to
 * the view type the adapter passes in. It sets no click listeners itself.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter;
import me.Zenridor.DentistManager.ui.widget.WDGridLayout;

public class ReferringViewHolder extends RecyclerView.ViewHolder {
    final ReferringAdapter adapter;

    /**
     * Fields for the other view types stay null. Any view type other than 1, 4 or 5 leaves all
     * five of these null.
     */
    public WDGridLayout gridLayout;
    public SimpleDraweeView icon;
    public TextView dateText;
    public TextView nameText;
    public TextView detailsText;

    public ReferringViewHolder(ReferringAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        // 1: grid of referral relations, 4 and 5: list items
        if (viewType == 1) {
            gridLayout = ButterKnife.findById(itemView, R.id.gridlayout);
        } else if (viewType == 4 || viewType == 5) {
            icon = ButterKnife.findById(itemView, R.id.icon);
            dateText = ButterKnife.findById(itemView, R.id.text_view_date);
            nameText = ButterKnife.findById(itemView, R.id.text_view_name);
            detailsText = ButterKnife.findById(itemView, R.id.text_view_details);
        }
    }
}
