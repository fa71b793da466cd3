/*
 * Moves the progress bar one step toward maximum on each run and reposts itself on the activity's
 * handler until progress reaches 100.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

public class WebViewProgressAnimator implements Runnable {
  final WebViewActivity activity;

  int progress;

  /**
   * Public so the target can be changed while the animation is running.
   */
  public int maximum;
  public WebViewProgressAnimator(WebViewActivity target, int startProgress, int targetProgress) {
    activity = target;
    progress = startProgress;
    maximum = targetProgress;
  }

  @Override
  public void run() {
    if(progress < maximum) {
      progress++;
    }
    activity.progressBar.setProgress(progress);
    if(progress == 100) {
      WebViewActivity.finishProgress(activity);
    } else {
      // step slower the further the progress lags behind its target
      long delay = (long)(2 * (1 + (maximum - progress) / 100.0f));
      activity.handler.postDelayed(this,delay);
    }
  }
}
