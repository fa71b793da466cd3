/*
 * Finds the pack-name and clinic-name text views in a coupon-pack row and stores them on the
 * holder; unbind nulls both.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

public class CouponPackAdapter$ViewHolder$$ViewBinder<T extends me.Zenridor.DentistManager.ui.adapter.CouponPackAdapter$ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails, naming the field, if the row layout lacks that id, so a missing view
        // surfaces when the holder is created.
        view = finder.findRequiredView(source, R.id.text_view_coupon_pack_name, "field 'textViewCouponPackName'");
        target.textViewCouponPackName = finder.castView(view, R.id.text_view_coupon_pack_name, "field 'textViewCouponPackName'");
        view = finder.findRequiredView(source, R.id.text_view_clinic_name, "field 'textViewClinicName'");
        target.textViewClinicName = finder.castView(view, R.id.text_view_clinic_name, "field 'textViewClinicName'");
    }

    @Override public void unbind(T target) {
        target.textViewCouponPackName = null;
        target.textViewClinicName = null;
    }
}
