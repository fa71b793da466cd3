/*
 * Receives WeChat callbacks by intent, both on first launch and when the activity is reused, and
 * passes them to the WeChat API handler. A response is broadcast through NSNotificationCenter
 * under notification_name_on_wechat_response, and then the screen closes. Requests are not
 * processed, only closed.
 */
package me.Zenridor.DentistManager.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;

/**
 * WeChat starts this screen with its answer; it hands the answer on to the screens that wait for
 * it and closes. It shows nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback for any later reads.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // If the API does not take the intent, the screen closes here, since the only other exits
        // are in onReq and onResp.
        if (!WeChatUtils.getApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        NSNotificationCenter.getInstance().postNotification(
                new NSNotification("notification_name_on_wechat_response", resp));
        finish();
    }
}
