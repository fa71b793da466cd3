/*
 * Chrome client for the web view screen that answers file inputs with an image chooser and passes
 * load progress on to the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
  final WebViewActivity activity;

  public WebViewChromeClient(WebViewActivity target) {
    super();
    activity = target;
  }

  @Override
  public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
    // The callback is kept on the activity so the chosen file can be delivered once the chooser
    // returns under request code 1.
    WebViewActivity.setFilePathCallback(activity, filePathCallback);
    Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
    chooser.addCategory(Intent.CATEGORY_OPENABLE);
    // Only openable content of any image type is offered.
    chooser.setType("image/*");
    activity.startActivityForResult(Intent.createChooser(chooser,"File Chooser"),1);
    // Returning true tells the WebView that the request is handled and the callback will be
    // answered.
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view,newProgress);
    WebViewActivity.updateProgress(activity, newProgress);
  }

}
