// Stand-in for Fresco's zoomable sample package (not in any served Fresco): tap on the image.
package com.facebook.drawee.zoomable;

import android.view.View;

public interface OnPhotoTapListener {
    /** x and y are the tap position relative to the displayed image, each from 0 to 1. */
    void onPhotoTap(View view, float x, float y);
}
