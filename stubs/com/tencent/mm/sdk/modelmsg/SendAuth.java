// Stand-in for the legacy WeChat SDK (not served by any registry): sign-in request and its response.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;

        public String state;
    }

    public static class Resp extends BaseResp {
        /** One-time code the app exchanges with its server for the WeChat account. */
        public String code;

        /** The state of the request this answers. */
        public String state;
    }
}
