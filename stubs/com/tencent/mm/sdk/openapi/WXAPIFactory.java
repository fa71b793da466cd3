// Stand-in for the legacy WeChat SDK (not served by any registry): no WeChat app exists under test,
// so sendReq answers at once the way WeChat would, by starting <package>.wxapi.WXEntryActivity
// with the response in its extras; handleIntent reads them back.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Api instances share the static account and lastShareRequest; sendReq packs its answer into
 * extras that handleIntent rebuilds into a SendAuth.Resp or SendMessageToWX.Resp.
 */
public final class WXAPIFactory {

    /** The WeChat account signed in on the device; sign-in codes are "code-" + account. */
    public static String account = "wechat-user";

    private static SendMessageToWX.Req lastShareRequest;

    private static final String EXTRA_TYPE = "wxapi_stand_in.type";
    private static final String EXTRA_ERR_CODE = "wxapi_stand_in.err_code";
    private static final String EXTRA_CODE = "wxapi_stand_in.code";
    private static final String EXTRA_STATE = "wxapi_stand_in.state";
    private static final String TYPE_AUTH = "auth";
    private static final String TYPE_SHARE = "share";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    /** The last share request passed to sendReq, or null. */
    public static SendMessageToWX.Req getLastShareRequest() {
        return lastShareRequest;
    }

    public static void clearLastShareRequest() {
        lastShareRequest = null;
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXEntryActivity"));
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_TYPE, TYPE_AUTH);
                // A fixed code derived from account, where WeChat issues a new one-time code for
                // each sign-in.
                intent.putExtra(EXTRA_CODE, "code-" + account);
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof SendMessageToWX.Req) {
                lastShareRequest = (SendMessageToWX.Req) req;
                intent.putExtra(EXTRA_TYPE, TYPE_SHARE);
            } else {
                return false;
            }
            // Every answer here reports success; WeChat itself also answers with non-zero codes,
            // such as when the user cancels.
            intent.putExtra(EXTRA_ERR_CODE, 0);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
            BaseResp resp;
            if (TYPE_AUTH.equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if (TYPE_SHARE.equals(type)) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            if (handler != null) {
                handler.onResp(resp);
            }
            return true;
        }
    }
}
