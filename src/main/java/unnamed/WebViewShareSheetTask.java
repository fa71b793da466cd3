/*
 * Defers WebViewActivity.showShareSheet into a Runnable; the activity is fixed at construction,
 * and the sheet opens only when the Runnable runs.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

/**
 * Runnable that opens the share sheet; the page's share() asks for it off the main thread.
 */
public class WebViewShareSheetTask implements Runnable {
  final WebViewActivity activity;

  public WebViewShareSheetTask(WebViewActivity target) {
    activity = target;
  }

  @Override
  public void run() {
    WebViewActivity.showShareSheet(activity);
  }
}
