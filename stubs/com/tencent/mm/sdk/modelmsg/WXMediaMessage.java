// Stand-in for the legacy WeChat SDK (not served by any registry): the message shared to a chat.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {

    /** Marker for the content attached to a message (the app uses WXWebpageObject). */
    public interface IMediaObject {
    }

    public String title;

    public String description;

    public IMediaObject mediaObject;

    /** WeChat shows the thumb; nothing here does. */
    public void setThumbImage(Bitmap thumbImage) {
    }
}
