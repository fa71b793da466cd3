// Stand-in for the legacy WeChat SDK (not served by any registry): share request and its response.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** Share into a chat the user picks. */
        public static final int WXSceneSession = 0;
        /** Share onto the user's timeline (moments). */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;

        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
