/*
 * Forwards a click on a coupon pack row to the adapter's item click listener, if one is set, along
 * with the row's view, its coupon pack and its position.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.ui.adapter.CouponPackAdapter;
import me.Zenridor.DentistManager.ui.adapter.CouponPackAdapter$ViewHolder;

public class CouponPackClickListener implements View.OnClickListener {
  final CouponPackAdapter$ViewHolder holder;
  final CouponPackAdapter adapter;
  final View view;

  public CouponPackClickListener(CouponPackAdapter$ViewHolder viewHolder, CouponPackAdapter couponPackAdapter, View itemView) {
    holder = viewHolder;
    adapter = couponPackAdapter;
    view = itemView;
  }

  @Override
  public void onClick(View clicked) {
    // The listener, the view and the list are all read through the holder's adapter, not through
    // the adapter field. Nothing happens when no listener is registered.
    if(CouponPackAdapter.getOnItemClickListener(holder.adapter) != null) {
      // The layout position indexes the coupon pack list directly, so row 2 passes the third pack
      // with index 2.
      int index = holder.getLayoutPosition();
      CouponPackAdapter.getOnItemClickListener(holder.adapter).onItemClick(view,CouponPackAdapter.getCouponPacks(holder.adapter).get(index),index);
    }
  }

}
