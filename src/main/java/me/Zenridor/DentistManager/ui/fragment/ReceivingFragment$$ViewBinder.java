/*
 * Connects a ReceivingFragment to its inflated layout. bind looks up the stacked receiving layout,
 * the three tab layouts, their three recycler views and the empty view by id, casts each to its
 * field's type and stores it on the target. It then attaches a click listener to the banner action
 * text. unbind clears the same eight fields, so the fragment drops its references to the views.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.view.WDEmptyView;
import me.Zenridor.DentistManager.ui.view.WDReceivingLayout;
import me.Zenridor.DentistManager.ui.view.WDReceivingTabLayout;

import unnamed.ReceivingBannerActionClickListener;

public class ReceivingFragment$$ViewBinder<T extends ReceivingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source, and
    // castView fails in the same way if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.receivings_layout, "field 'receivingLayout'");
    target.receivingLayout = finder.castView(view, R.id.receivings_layout, "field 'receivingLayout'");
    view = finder.findRequiredView(source, R.id.layout_scheduled, "field 'layoutScheduled'");
    target.layoutScheduled = finder.castView(view, R.id.layout_scheduled, "field 'layoutScheduled'");
    view = finder.findRequiredView(source, R.id.layout_unscheduled, "field 'layoutUnscheduled'");
    target.layoutUnscheduled = finder.castView(view, R.id.layout_unscheduled, "field 'layoutUnscheduled'");
    view = finder.findRequiredView(source, R.id.layout_finished, "field 'layoutFinished'");
    target.layoutFinished = finder.castView(view, R.id.layout_finished, "field 'layoutFinished'");
    view = finder.findRequiredView(source, R.id.recycler_view_scheduled, "field 'recyclerViewScheduled'");
    target.recyclerViewScheduled = finder.castView(view, R.id.recycler_view_scheduled, "field 'recyclerViewScheduled'");
    view = finder.findRequiredView(source, R.id.recycler_view_unscheduled, "field 'recyclerViewUnscheduled'");
    target.recyclerViewUnscheduled = finder.castView(view, R.id.recycler_view_unscheduled, "field 'recyclerViewUnscheduled'");
    view = finder.findRequiredView(source, R.id.recycler_view_finished, "field 'recyclerViewFinished'");
    target.recyclerViewFinished = finder.castView(view, R.id.recycler_view_finished, "field 'recyclerViewFinished'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The banner action view only receives a listener and is not stored, so unbind has nothing to
    // reset for it.
    view = finder.findRequiredView(source, R.id.text_view_receiving_layout_banner_action, "method 'onClick'");
    view.setOnClickListener(new ReceivingBannerActionClickListener(this, target));
  }

  /**
   * After these fields are nulled, any fragment code that touches the views before the next bind
   * gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.receivingLayout = null;
    target.layoutScheduled = null;
    target.layoutUnscheduled = null;
    target.layoutFinished = null;
    target.recyclerViewScheduled = null;
    target.recyclerViewUnscheduled = null;
    target.recyclerViewFinished = null;
    target.emptyView = null;
  }
}
