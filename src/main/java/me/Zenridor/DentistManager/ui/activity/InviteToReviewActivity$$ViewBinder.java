package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.InviteToReviewClickListener;

public class InviteToReviewActivity$$ViewBinder<T extends me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite'");
        target.layoutInvite = view;
        view = finder.findRequiredView(source, R.id.layout_coupon_required, "field 'layoutCouponRequired'");
        target.layoutCouponRequired = view;
        view = finder.findRequiredView(source, R.id.image_view_qr_code, "field 'imageViewQRCode'");
        target.imageViewQRCode = finder.castView(view, R.id.image_view_qr_code, "field 'imageViewQRCode'");
        view = finder.findRequiredView(source, R.id.text_view_coupon_pack_name, "field 'textViewCouponPackName'");
        target.textViewCouponPackName = finder.castView(view, R.id.text_view_coupon_pack_name, "field 'textViewCouponPackName'");
        view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
        view.setOnClickListener(new InviteToReviewClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.layoutInvite = null;
        target.layoutCouponRequired = null;
        target.imageViewQRCode = null;
        target.textViewCouponPackName = null;
        target.button = null;
    }
}
