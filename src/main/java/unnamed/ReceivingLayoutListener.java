/*
 * One-shot global layout listener. It waits until the view has been laid out, records the view's
 * height on the fragment, selects the scheduled tab and loads the unscheduled and finished lists.
 * It then unregisters itself.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment;

public class ReceivingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ReceivingFragment fragment;
  final View view;

  public ReceivingLayoutListener(
    ReceivingFragment fragment,
      View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    // getHeight() only returns a real size after layout, which is why this runs in the layout
    // callback rather than at view creation.
    fragment.firstViewExtraHeight = view.getHeight();
    ReceivingFragment.selectTab(fragment, fragment.scheduledTab);
    ReceivingFragment.loadReceivings(fragment, fragment.unscheduledAdapter, fragment.unscheduledTab, true);
    ReceivingFragment.loadReceivings(fragment, fragment.finishedAdapter, fragment.finishedTab, true);
    // removeOnGlobalLayoutListener exists from API 16, and older versions need the deprecated
    // name. Without the removal, every later layout pass would reload both lists again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    } else {
      view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
