/*
 * Binds the map screen's views onto a MapViewActivity. The parent binder runs first for the
 * inherited views, then the toolbar, mask layout and mask image are looked up by id and assigned;
 * unbind clears the same three fields after the parent's.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.BaseMapActivity$$ViewBinder;

public class MapViewActivity$$ViewBinder<T extends MapViewActivity> extends BaseMapActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when an id is absent, so each of these ids must exist in the
    // activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_mask, "field 'layoutMask'");
    target.layoutMask = view;
    view = finder.findRequiredView(source, R.id.image_mask_view, "field 'maskView'");
    target.maskView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.layoutMask = null;
    target.maskView = null;
  }
}
