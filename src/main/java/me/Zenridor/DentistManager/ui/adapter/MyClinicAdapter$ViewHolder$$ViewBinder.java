/*
 * Finds a clinic row's address, name, schedule and verify-status text views and stores them on the
 * holder; unbind sets all four back to null.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

public class MyClinicAdapter$ViewHolder$$ViewBinder<T extends me.Zenridor.DentistManager.ui.adapter.MyClinicAdapter$ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails, naming the field, if the layout lacks the id. The holder binds only
        // for view type 1, the clinic row, so this never runs against the footer layout, and a
        // renamed id there surfaces as soon as a clinic row is created.
        view = finder.findRequiredView(source, R.id.text_view_address, "field 'textViewAddress'");
        target.textViewAddress = finder.castView(view, R.id.text_view_address, "field 'textViewAddress'");
        view = finder.findRequiredView(source, R.id.text_view_clinic_name, "field 'textViewClinicName'");
        target.textViewClinicName = finder.castView(view, R.id.text_view_clinic_name, "field 'textViewClinicName'");
        view = finder.findRequiredView(source, R.id.text_view_schedule_lists, "field 'textViewScheduleLists'");
        target.textViewScheduleLists = finder.castView(view, R.id.text_view_schedule_lists, "field 'textViewScheduleLists'");
        view = finder.findRequiredView(source, R.id.text_view_verify_status, "field 'textViewVerifyStatus'");
        target.textViewVerifyStatus = finder.castView(view, R.id.text_view_verify_status, "field 'textViewVerifyStatus'");
    }

    @Override public void unbind(T target) {
        target.textViewAddress = null;
        target.textViewClinicName = null;
        target.textViewScheduleLists = null;
        target.textViewVerifyStatus = null;
    }
}
