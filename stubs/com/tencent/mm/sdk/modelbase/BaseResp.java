// Stand-in for the legacy WeChat SDK (not served by any registry): base of the responses the app receives.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** Result codes; the app only tests for success (0). */
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    public String errStr;

    /** 1 for a sign-in response, 2 for a share response. */
    public abstract int getType();
}
