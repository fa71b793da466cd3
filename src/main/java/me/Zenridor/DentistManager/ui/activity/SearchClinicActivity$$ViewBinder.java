/*
 * Connects the search screen's toolbar, search field, result list and empty view to the matching
 * fields of a SearchClinicActivity. bind requires each id to exist in the source and casts it to
 * the field's type, and unbind nulls the same four fields.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.view.WDEmptyView;

public class SearchClinicActivity$$ViewBinder<T extends SearchClinicActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_text_search, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.edit_text_search, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Nulls every field that bind set, so the target stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextSearch = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
