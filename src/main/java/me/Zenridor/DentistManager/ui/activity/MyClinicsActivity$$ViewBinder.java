/*
 * Binds the clinic list screen. The toolbar, recycler view and swipe-refresh layout are looked up
 * by id and stored on the activity, and the add button gets a click listener holding this binder
 * and the target; unbind clears the three stored fields.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.MyClinicsClickListener;

public class MyClinicsActivity$$ViewBinder<T extends MyClinicsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The add button is needed only to attach the listener, so no field keeps it, yet its id must
    // be in the layout or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.fab_add, "method 'onClick'");
    view.setOnClickListener(new MyClinicsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
