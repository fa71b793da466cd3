/*
 * A ViewPager whose touch handling catches IllegalArgumentException from ViewPager's own methods,
 * logs it, and reports the event as neither handled nor intercepted.
 */
package me.Zenridor.DentistManager.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class WDViewPager extends ViewPager {

    public WDViewPager(Context context) {
        super(context);
    }

    public WDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false when the exception is caught, so a failed event counts as not consumed and
        // can be handled elsewhere.
        boolean touchEvent = false;
        try {
            touchEvent = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Log.e("WDViewPager", "onTouchEvent", e);
        }
        return touchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        try {
            intercept = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Log.e("WDViewPager", "onInterceptTouchEvent", e);
        }
        return intercept;
    }

}
