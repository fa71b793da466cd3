package me.Zenridor.DentistManager.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

/**
 * Binds the map view of BaseMapActivity; subclass binders call it first.
 */
public class BaseMapActivity$$ViewBinder<T extends BaseMapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.mapView = null;
  }
}
