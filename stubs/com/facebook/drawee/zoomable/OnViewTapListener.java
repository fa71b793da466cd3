// Stand-in for Fresco's zoomable sample package (not in any served Fresco): tap anywhere on the view.
package com.facebook.drawee.zoomable;

import android.view.View;

public interface OnViewTapListener {
    /** x and y are the tap position in the view's pixels. */
    void onViewTap(View view, float x, float y);
}
