/*
 * Binds UploadLicenseActivity's views. It stores the toolbar, the submit button and the licence
 * image on the activity, and gives click listeners to the submit button, the image and the
 * add-licence item. The button and image are both fields and click targets, so one lookup serves
 * each. The add-licence item gets a listener but is never stored, and unbind nulls exactly the
 * three fields bind set.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.UploadLicenseButtonClickListener;
import unnamed.UploadLicenseImageClickListener;
import unnamed.UploadLicenseAddLicenseClickListener;

public class UploadLicenseActivity$$ViewBinder<T extends me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // If the layout lacks the id this lookup fails, and the description names both the field
        // and the method in the error.
        view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
        target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
        view.setOnClickListener(new UploadLicenseButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.image_view_license, "field 'imageViewLicense' and method 'onClick'");
        target.imageViewLicense = finder.castView(view, R.id.image_view_license, "field 'imageViewLicense'");
        view.setOnClickListener(new UploadLicenseImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.item_add_license, "method 'onClick'");
        view.setOnClickListener(new UploadLicenseAddLicenseClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.buttonSubmit = null;
        target.imageViewLicense = null;
    }
}
