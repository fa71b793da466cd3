// Stand-in for the legacy WeChat SDK (not served by any registry): base of the requests the app sends.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Free-form id chosen by the caller to match a request with its response. */
    public String transaction;
}
