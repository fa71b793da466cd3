/*
 * Binds the timetable editing screen. The toolbar and the container that receives the per-day rows
 * are assigned to the activity, and the submit button gets a click listener built from this binder
 * and the target; unbind nulls the two fields.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.ModifyTimeTableClickListener;

public class ModifyTimeTableActivity$$ViewBinder<T extends ModifyTimeTableActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_time_tables_container, "field 'layoutTimeTablesContainer'");
    target.layoutTimeTablesContainer = finder.castView(view, R.id.layout_time_tables_container, "field 'layoutTimeTablesContainer'");
    // The submit button is kept in no field and is looked up only to attach the listener, but its
    // id must still be in the layout.
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    view.setOnClickListener(new ModifyTimeTableClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.layoutTimeTablesContainer = null;
  }
}
