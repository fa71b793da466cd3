/*
 * Runnable that hides the web view screen's progress display, for posting to run later.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

public class WebViewHideProgressTask implements Runnable {
  final WebViewActivity activity;

  public WebViewHideProgressTask(WebViewActivity target) {
    activity = target;
  }

  @Override
  public void run() {
    WebViewActivity.hideProgress(activity);
  }
}
