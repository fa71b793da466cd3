/*
 * Called for a tapped coupon pack with its row view, pack and position.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.view.View;

import me.Zenridor.DentistManager.model.CouponPack;

public interface CouponPackAdapter$OnItemClickListener {
    void onItemClick(View view, CouponPack pack, int position);
}
