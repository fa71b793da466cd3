/*
 * Tracks page loads for WebViewActivity: each page start records its URL on the activity, and each
 * finished page may copy its title into the action bar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

/**
 * Keeps the page's links inside the web view, notes each page that starts and, when the screen was
 * given no title, shows the page's own.
 */
public class WebViewPageClient extends WebViewClient {
  final WebViewActivity activity;

  public WebViewPageClient(WebViewActivity target) {
    activity = target;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // The URL is stored at start, so after a redirect or a followed link pageUrl holds the new
    // address before that page finishes loading.
    activity.pageUrl = url;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // A "title" extra takes priority: the page title is shown only when the intent carries none
    // and the activity has an action bar.
    if (activity.getSupportActionBar() != null && activity.getIntent().getStringExtra("title") == null) {
      activity.getSupportActionBar().setTitle(view.getTitle());
    }
  }
}
