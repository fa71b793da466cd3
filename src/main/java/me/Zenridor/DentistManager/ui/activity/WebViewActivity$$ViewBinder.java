/*
 * Looks up the toolbar, progress bar and web-view holder under the source and assigns them to the
 * activity's package-private fields, while unbind sets all three back to null so the activity no
 * longer holds them.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

public class WebViewActivity$$ViewBinder<T extends me.Zenridor.DentistManager.ui.activity.WebViewActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails, quoting the field name, when the layout lacks the id, so a renamed id
        // shows up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.layout_web_view_holder, "field 'layoutWebViewHolder'");
        target.layoutWebViewHolder = finder.castView(view, R.id.layout_web_view_holder, "field 'layoutWebViewHolder'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.progressBar = null;
        target.layoutWebViewHolder = null;
    }
}
