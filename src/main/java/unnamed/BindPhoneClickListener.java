/*
 * Forwards debounced clicks from the phone-binding screen's bound views to that screen's onClick
 * handler, after DebouncingOnClickListener has filtered out rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.BindPhoneActivity;
import me.Zenridor.DentistManager.ui.activity.BindPhoneActivity$$ViewBinder;

public class BindPhoneClickListener extends DebouncingOnClickListener {
  final BindPhoneActivity$$ViewBinder binder;
  final BindPhoneActivity activity;

  public BindPhoneClickListener(BindPhoneActivity$$ViewBinder binder, BindPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view goes to the activity unchanged, so one handler can serve several buttons.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
