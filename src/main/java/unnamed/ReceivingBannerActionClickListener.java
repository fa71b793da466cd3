/*
 * Debounced binding of the banner action view to ReceivingFragment.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment;
import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment$$ViewBinder;

/**
 * Passes debounced clicks straight to ReceivingFragment.onClick with the clicked view; the binder
 * field is never read.
 */
public class ReceivingBannerActionClickListener extends DebouncingOnClickListener {
  final ReceivingFragment$$ViewBinder binder;
  final ReceivingFragment fragment;

  public ReceivingBannerActionClickListener(
    ReceivingFragment$$ViewBinder binder, ReceivingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // The fragment's single onClick receives this view and has to branch on it; a second tap
    // before the base class re-enables its flag never arrives here.
    fragment.onClick(view);
  }
}
