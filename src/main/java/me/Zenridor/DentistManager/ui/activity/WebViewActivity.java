/*
 * Shows one URL from the intent in a WebView built at runtime, under a toolbar and an animated
 * progress bar. onCreate configures the WebView, sets a session-token cookie, adds a Token header
 * only for pages on the API endpoint's host, and exposes this activity to page script as "wdapp".
 * Page script sets a share payload with _changeShareTarget and opens a share sheet with share().
 * The share result comes back later as a notification and is passed to the page's onShared
 * function. The page and chrome clients drive progress and file-chooser results through the static
 * helpers, which reach this activity's private state.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.Map;

import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.NetworkUtils;
import me.Zenridor.DentistManager.wxapi.WeChatShareObject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WebViewChromeClient;
import unnamed.WebViewHideProgressTask;
import unnamed.WebViewPageClient;
import unnamed.WebViewProgressAnimator;
import unnamed.WebViewShareMenuListener;
import unnamed.WebViewShareSheetTask;

public class WebViewActivity extends BaseActivity implements NSNotificationObserver {

    public static final String TAG = "WebViewActivity";

    @Bind(R.id.toolbar)Toolbar toolbar;
    @Bind(R.id.progress_bar)public ProgressBar progressBar;
    @Bind(R.id.layout_web_view_holder)FrameLayout layoutWebViewHolder;

    /**
     * Taken from the intent; onCreate stops early unless it is non-null and non-empty.
     */
    String url;
    String title;

    /**
     * Non-null only while a progress animation runs: updateProgress creates it or retargets it,
     * and hideProgress cancels it and clears it.
     */
    WebViewProgressAnimator progressRunnable;

    /**
     * Created in onCreate and set back to null in onDestroy.
     */
    public WebView webView;
    /**
     * Null until a page sends valid JSON to _changeShareTarget; showShareSheet refuses to open
     * while it is null.
     */
    public WeChatShareObject shareObject;
    /** The page being shown, as the page client last saw it start. */
    public volatile String pageUrl;

    /**
     * Pending file-chooser answers for the old single-Uri API and the Lollipop-and-later array
     * API; onActivityResult answers whichever is set and clears it, so each is answered once.
     */
    private ValueCallback<Uri> fileChooserCallback;
    private ValueCallback<Uri[]> fileChooserCallbackLollipop;
    /**
     * Extra headers for the first load; empty unless the URL is on the endpoint's host.
     */
    private Map<String, String> headers = new HashMap<>();
    private WebViewClient webViewClient = new WebViewPageClient(this);
    private WebChromeClient webChromeClient = new WebViewChromeClient(this);
    /**
     * Built with no Looper argument, so it uses the Looper of the thread that constructs the
     * activity, the main thread, and posted progress tasks run on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so it comes before super.onCreate and
        // setContentView; calling it later makes the window throw.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Must follow setContentView, because the bound ids only exist once the layout is
        // inflated.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        // With no URL there is nothing to show, so the activity closes. The return skips the rest
        // of setup, and onDestroy copes because webView stays null.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        title = getIntent().getStringExtra("title");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The close icon replaces the back arrow; the title can be null when the intent has
            // none.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
            actionBar.setTitle(title);
        }

        // Created in code and placed in the holder, which lets onDestroy detach it and destroy it
        // explicitly.
        webView = new WebView(this);

        layoutWebViewHolder.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {

            // Render priority is only set up to API 18.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            }

            // From KitKat on, images load at once on a hardware layer; older versions defer image
            // loading and draw in software.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webSettings.setLoadsImagesAutomatically(true);
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webSettings.setLoadsImagesAutomatically(false);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // Every load skips the cache, so the page is always fetched fresh.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDatabaseEnabled(true);

            String userAgent = NetworkUtils.getUserAgent(this);
            // A null or empty value from NetworkUtils leaves the WebView's own user agent in
            // place.
            webSettings.setUserAgentString((userAgent == null || userAgent.isEmpty()) ? webSettings.getUserAgentString() : userAgent);
        }

        // Cookies are accepted, and from Lollipop on, where third-party cookies are a per-WebView
        // switch, those are accepted too, so the token cookie reaches the page.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Sets the current session token as a cookie for the app's site before the first load.
        CookieManager
                .getInstance()
                .setCookie(
                        "https://app.example/",
                        "token=" + UserSession.getInstance().getToken().getToken());
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Exposes this activity's @JavascriptInterface methods, getToken, _changeShareTarget and
        // share, to page script as window.wdapp.
        webView.addJavascriptInterface(this, "wdapp");

        // Host matching ignores case, so a URL whose host differs from the endpoint's host only in
        // letter case still gets the Token header; any other host loads with empty headers.
        if (isOwnPage(url)) {
            headers.put("Token", UserSession.getInstance().getToken().getToken());
        }
        webView.loadUrl(url, headers);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, shown as the close icon, finishes at once, whereas Back first steps through page
        // history; true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_item_share) {
            // no action for the share item
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page's history before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is answered; other codes are left to super.
        if (requestCode != 1) {
            return;
        }
        // A cancelled pick, or one with no data, yields null, which tells the page that nothing
        // was chosen.
        Uri result = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
        if (fileChooserCallback != null){
            fileChooserCallback.onReceiveValue(result);
            fileChooserCallback = null;
        }
        if (fileChooserCallbackLollipop != null){
            // The newer callback takes an array, so one chosen Uri becomes a one-element array and
            // no choice stays null.
            fileChooserCallbackLollipop.onReceiveValue(result == null ? null : new Uri[]{result});
            fileChooserCallbackLollipop = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when onCreate stopped early and no WebView was made. The order is: detach from
        // the holder, stop loading, drop child views, destroy, then clear the field.
        if (webView != null) {
            layoutWebViewHolder.removeAllViews();
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAddNotificationObserver() {
        super.onAddNotificationObserver();
        // The same name is used here, in onRemoveNotificationObserver and in onNotify; all three
        // must match.
        NSNotificationCenter.getInstance().addObserver("notification_name_on_wechat_response", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        super.onRemoveNotificationObserver();
        NSNotificationCenter.getInstance().removeObserver("notification_name_on_wechat_response", this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        if ("notification_name_on_wechat_response".equals(notification.name)) {
            // Any response closes the loading dialog. errCode 0 reports success to the page with
            // no message, and any other code reports the generic unknown-error text. The cast
            // assumes the notification carries a SendMessageToWX.Resp.
            dismissLoadingDialog();
            SendMessageToWX.Resp result = (SendMessageToWX.Resp) notification.obj;
            switch (result.errCode) {
                case 0: // the share succeeded
                    invokeShareCallback(null);
                    break;
                default:
                    invokeShareCallback(getString(R.string.network_message_error_unknown));
                    break;
            }
        }
    }

    @JavascriptInterface
    public String getToken() {
        return isOwnPage(pageUrl) ? UserSession.getInstance().getToken().getToken() : null;
    }

    /**
     * Only pages on the endpoint's host are given the session token, by header or by the bridge.
     */
    private static boolean isOwnPage(String pageUrl) {
        // A null URL, or an endpoint or page with no host, counts as foreign. Scheme and port are
        // not compared, so the same host on another port still matches.
        String host = Uri.parse(WDNetworkClient.getEndpoint()).getHost();
        return pageUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    @JavascriptInterface
    public void _changeShareTarget(String jsonString) {
        // Null or empty input leaves the previous share target, and malformed JSON is logged and
        // also leaves it unchanged.
        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONObject object = new JSONObject(jsonString);
                shareObject = new WeChatShareObject(object);
            } catch (JSONException e) {
                Log.e(TAG, "changeShareTarget: \n" + jsonString, e);
            }
        }
    }

    @JavascriptInterface
    public void share() {
        // The bridge calls this off the UI thread, so the sheet work is queued onto the UI thread.
        runOnUiThread(new WebViewShareSheetTask(this));
    }

    private void invokeShareCallback(String errorMessage) {
        // String.format writes a null argument as null, so success runs javascript:onShared(null),
        // while a message such as failed is quoted and escaped by JSONObject.quote into
        // javascript:onShared("failed").
        String script = String.format("javascript:onShared(%s)", errorMessage == null ? null : JSONObject.quote(errorMessage));
        Log.d(TAG, "onSharedJSCallback: " + script);
        // A javascript: URL runs the script in the current page instead of navigating.
        webView.loadUrl(script);
    }

    /**
     * Runs on the UI thread, where the refusal can toast: the bridge calls share() on its own.
     */
    private void showShareSheet() {
        if (shareObject == null) {
            alertError(getString(R.string.common_not_ready));
            return;
        }
        // The sheet's items come from menu_webview_share, and taps go to WebViewShareMenuListener
        // with this activity.
        new BottomSheet.Builder(this)
                .sheet(R.menu.menu_webview_share)
                .title(R.string.dialog_sheet_title_share)
                .listener(new WebViewShareMenuListener(this))
                .show();
    }

    /**
     * These static forwarders let code outside the class reach the private showShareSheet,
     * updateProgress and hideProgress and the private Lollipop callback field.
     */
    public static void showShareSheet(WebViewActivity activity) {
        activity.showShareSheet();
    }

    public static void setFilePathCallback(WebViewActivity activity, ValueCallback<Uri[]> callback) {
        // onActivityResult answers this callback when a result for request code 1 arrives.
        activity.fileChooserCallbackLollipop = callback;
    }

    public static void updateProgress(WebViewActivity activity, int maximum) {
        activity.updateProgress(maximum);
    }

    public static void hideProgress(WebViewActivity activity) {
        activity.hideProgress();
    }

    /**
     * The bar has reached 100: it is hidden once it has been drawn full.
     */
    public static void finishProgress(WebViewActivity activity) {
        // Posted rather than run directly, so the hide runs after work already queued on the
        // handler.
        activity.handler.post(new WebViewHideProgressTask(activity));
    }

    private void updateProgress(int maximum) {
        // The first call starts an animator from 0 toward maximum and shows the bar; later calls
        // only move its target, so one animator runs at a time. For example, 30 then 80 makes one
        // animator that aims for 30, then for 80.
        if (progressRunnable == null) {
            progressRunnable = new WebViewProgressAnimator(this, 0, maximum);
            handler.post(progressRunnable);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressRunnable.maximum = maximum;
        }
    }

    private void hideProgress() {
        // Cancels any queued animation step and clears the field, so the next updateProgress
        // starts a new animator from 0 on a bar that was reset and hidden.
        handler.removeCallbacks(progressRunnable);
        progressRunnable = null;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }
}
