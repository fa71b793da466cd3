/*
 * Binds one district row. When its text is tapped, it stores that district as the adapter's
 * selection, refreshes the header row and posts a district-selected notification carrying the
 * district.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.adapter.DistrictAdapter;

public class DistrictViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  final DistrictAdapter adapter;
  public TextView textView;
  public View separator;

  public DistrictViewHolder(DistrictAdapter districtAdapter, View itemView, int viewType) {
    super(itemView);
    adapter = districtAdapter;
  
    textView = ButterKnife.findById(itemView, R.id.text_view_district);
    textView.setOnClickListener(this);
  
    // View type 1 does no separator lookup, type 3 hides the separator, and every other type shows
    // it.
    if (viewType != 1) {
      separator = ButterKnife.findById(itemView, R.id.separator);
      separator.setVisibility(viewType == 3 ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    // Example with a selection shown: tapping layout row 3 gives index 2 and selects
    // districts.get(2), while tapping row 0 gives -1 and keeps the current district.
    int index = getLayoutPosition();
    // with a selection shown, row 0 is the selected district header, which keeps the selection
    index = (adapter.selectedDistrict != null) ? index - 1 : index;
    boolean firstSelection = (adapter.selectedDistrict == null);
    adapter.selectedDistrict = index < 0 ? adapter.selectedDistrict : adapter.districts.get(index);
    // The first selection adds the header at row 0, so it is an insert. Later selections only
    // change that row.
    if (firstSelection) {
      adapter.notifyItemInserted(0);
    } else {
      adapter.notifyItemChanged(0);
    }
    // Posted on every tap, even when the header row was tapped and the district stayed the same.
    NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_district_selected", adapter.selectedDistrict));
  }

}
