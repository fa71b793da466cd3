/*
 * Keeps one coupon-pack row's two text views, bound from the row view when the holder is built,
 * and gives the row a click listener that knows the holder, the adapter and the view.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import unnamed.CouponPackClickListener;

public class CouponPackAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public final CouponPackAdapter adapter;

    @Bind(R.id.text_view_coupon_pack_name)TextView textViewCouponPackName;
    @Bind(R.id.text_view_clinic_name)TextView textViewClinicName;

    public CouponPackAdapter$ViewHolder(final CouponPackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Must run before onBindViewHolder, which writes text into these fields.
        ButterKnife.bind(this, view);
        view.setOnClickListener(new CouponPackClickListener(this, adapter, view));
    }

}
