/*
 * A FrameLayout acting as a vertical nested-scrolling parent. Its first child is a header faded in
 * and out; every later child is a WDReceivingTabLayout panel. When a nested scroll is accepted, it
 * hides the header and collects the panels from the last child backwards, disabling each. Before
 * the scrolling child moves, onNestedPreScroll slides the panels within their own limits, sets the
 * header's alpha from the last collected panel and reports the consumed distance. Flings and
 * scroll the child leaves over are not used.
 */
package me.Zenridor.DentistManager.ui.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.Zenridor.DentistManager.R;

public class WDReceivingLayout extends FrameLayout implements NestedScrollingParent {

    final String logTag = "WDReceivingLayout";
    View firstChild;

    /**
     * A gap in pixels: once a panel sits at least this far below the next one, the scroll also
     * carries on to that next panel.
     */
    final int tabHeight;
    final int bannerHeight;
    WDReceivingTabLayout[] tabLayouts;
    NestedScrollingParentHelper scrollingParentHelper;

    public WDReceivingLayout(Context context) {
        this(context, null);
    }

    public WDReceivingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDReceivingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.tabHeight = getResources().getDimensionPixelSize(R.dimen.receiving_tab_height);
        this.bannerHeight = getResources().getDimensionPixelSize(R.dimen.receiving_banner_height);
        scrollingParentHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // 返回true，接收nestedScrollView的consumption
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        scrollingParentHelper.onNestedScrollAccepted(child, target, axes);

        // The header starts each nested scroll hidden; onNestedPreScroll then sets its alpha from
        // the last panel's offset.
        firstChild = getChildAt(0);
        firstChild.setAlpha(0f);

        // Rebuilt on every accepted scroll. All children after the first must be
        // WDReceivingTabLayout, or the cast below throws.
        tabLayouts = new WDReceivingTabLayout[getChildCount() - 1];
        for (int index = 0; index < tabLayouts.length; index++) {
            // Index 0 is the last child, which a FrameLayout draws on top, so panels are visited
            // from the top of the stack down.
            tabLayouts[index] = (WDReceivingTabLayout) getChildAt(getChildCount() - index - 1);
            tabLayouts[index].setEnabled(false);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        WDReceivingTabLayout nextTabLayout;
        WDReceivingTabLayout selectedTabLayout;
        int nextIndex = 0;
        // Panel offsets run opposite to dy: scrolling the content up (dy > 0) moves the panels up,
        // a negative offset.
        int remain = -dy;
        int dtop;
        int size = tabLayouts.length;
        boolean move;
        for (int i = 0; i < size; i++) {
            selectedTabLayout = tabLayouts[i];
            move = false;

            if (i == size - 1) {
                // For example, min 0, max 200 and current 50 give alpha 50 / 200 = 0.25.
                int dis = selectedTabLayout.getCurrentOffset() - selectedTabLayout.getExtraOffsetMin();
                int max = selectedTabLayout.getExtraOffsetMax() - selectedTabLayout.getExtraOffsetMin();
                float alpha = (float) dis / (float) max;
                firstChild.setAlpha(alpha);
            } else {
                nextIndex = i + 1;
                nextTabLayout = tabLayouts[nextIndex];
                move = (selectedTabLayout.getCurrentOffset() - nextTabLayout.getCurrentOffset()) >= tabHeight;
            }

            // When scrolling up, every panel keeps moving and the loop never breaks early.
            if (dy > 0) {
                move = true;
            }

            // Each panel visited is offered the same remain; it only changes just before the loop
            // stops.
            int[] result = selectedTabLayout.preComputeOffsetTopAndBottom(remain);
            dtop = result[0];
            selectedTabLayout.offsetTopAndBottom(dtop);
            // A panel that hit one of its limits with offset left over also passes the scroll on
            // to the next panel.
            move = (move || result[1] > 0);
            // Adds up the real offsets of every panel moved, still in offset direction; the code
            // below converts the sign.
            consumed[1] += dtop;
            if (!move) {
                remain = result[1];
                break;
            }
        }
        // Offsets run opposite to dy. This turns them into a consumption in dy's direction capped
        // at dy. For example, dy 30 with tabs moved -50 gives 30, and dy -30 with tabs moved 20
        // gives -20.
        if (dy > 0) {
            if (consumed[1] < 0) {
                consumed[1] = Math.min(dy, -consumed[1]);
            }
        } else if (consumed[1] > 0) {
            consumed[1] = Math.max(dy, -consumed[1]);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onStopNestedScroll(View target) {
        scrollingParentHelper.onStopNestedScroll(target);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false leaves every fling to the scrolling child.
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
