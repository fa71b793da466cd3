/*
 * Binds IntroPageFragment's label image, title and description views by id. Each lookup is
 * required, so a layout missing any of the three ids fails at bind time, and unbind nulls all
 * three.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

public class IntroPageFragment$$ViewBinder<T extends IntroPageFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view_label, "field 'imageViewLabel'");
    // castView fails here if the view found under image_view_label is not of the field's type,
    // ImageView.
    target.imageViewLabel = finder.castView(view, R.id.image_view_label, "field 'imageViewLabel'");
    view = finder.findRequiredView(source, R.id.text_view_title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.text_view_title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.text_view_desc, "field 'textViewDesc'");
    target.textViewDesc = finder.castView(view, R.id.text_view_desc, "field 'textViewDesc'");
  }

  @Override public void unbind(T target) {
    target.imageViewLabel = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
  }
}
