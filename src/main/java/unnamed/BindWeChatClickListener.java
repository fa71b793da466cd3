/*
 * Forwards debounced clicks from the WeChat-binding screen's bound views to that screen's onClick
 * handler, after DebouncingOnClickListener has filtered out rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.BindWeChatActivity;
import me.Zenridor.DentistManager.ui.activity.BindWeChatActivity$$ViewBinder;

public class BindWeChatClickListener extends DebouncingOnClickListener {
  final BindWeChatActivity$$ViewBinder binder;
  final BindWeChatActivity activity;

  public BindWeChatClickListener(BindWeChatActivity$$ViewBinder binder,
      BindWeChatActivity activity) {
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
