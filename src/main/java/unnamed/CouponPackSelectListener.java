/*
 * Returns a picked coupon pack to the screen that opened the list: the tapped item's position is
 * sent back as "selectedIndex" with RESULT_OK, and the list activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.ui.activity.CouponPacksActivity;
import me.Zenridor.DentistManager.ui.adapter.CouponPackAdapter$OnItemClickListener;

public class CouponPackSelectListener implements CouponPackAdapter$OnItemClickListener {

	final CouponPacksActivity activity;

	public CouponPackSelectListener(CouponPacksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, CouponPack pack, int index) {
		Intent result = new Intent();
		// Only the position travels back in the result, not the pack object itself.
		result.putExtra("selectedIndex", index);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
