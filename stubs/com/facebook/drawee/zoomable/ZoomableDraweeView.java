// Stand-in for Fresco's zoomable sample package (not in any served Fresco): a SimpleDraweeView
// that reports single taps on the view, and on the image fitted centred inside it.
package com.facebook.drawee.zoomable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Handles only single taps: there is no pinch zoom, double-tap zoom or panning, unlike Fresco's
 * zoomable sample view, which transforms the image on those gestures.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private int imageWidth;
    private int imageHeight;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /** Size of the loaded image, used to find where it is drawn inside the view. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }

    private void onSingleTap(float x, float y) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (photoTapListener == null || imageWidth <= 0 || imageHeight <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float fit = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        float shownWidth = imageWidth * fit;
        float shownHeight = imageHeight * fit;
        float left = (viewWidth - shownWidth) / 2f;
        float top = (viewHeight - shownHeight) / 2f;
        float px = (x - left) / shownWidth;
        float py = (y - top) / shownHeight;
        if (px >= 0f && px <= 1f && py >= 0f && py <= 1f) {
            photoTapListener.onPhotoTap(this, px, py);
        }
    }
}
