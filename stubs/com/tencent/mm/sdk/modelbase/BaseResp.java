// Stand-in for the legacy WeChat SDK (not served by any registry): base of the responses the app receives.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 for success, the only value the app tests for. */
    public int errCode;
}
