/*
 * A FrameLayout that can only be shifted vertically within extraOffsetMin to extraOffsetMax,
 * counted from its laid-out position. offsetTopAndBottom clamps each move and tracks the total.
 * preComputeOffsetTopAndBottom gives the clamped move and the overflow without moving, so
 * WDReceivingLayout can decide whether to pass the rest on.
 */
package me.Zenridor.DentistManager.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WDReceivingTabLayout extends FrameLayout {
    /**
     * Both limits start at 0, so the panel cannot move until they are set.
     */
    private int extraOffsetMin;
    private int extraOffsetMax;
    private int currentOffset;

    public WDReceivingTabLayout(Context context) {
        this(context, null);
    }

    public WDReceivingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDReceivingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        int dtop = preComputeOffsetTopAndBottom(offset)[0];
        super.offsetTopAndBottom(dtop);
        currentOffset = currentOffset + dtop;
    }

    /**
     * Returns {move allowed, overflow past the limit}. For example, with min -300, max 0 and
     * current -250, an offset of -100 gives -350 below -300, so {-50, -50}; an offset of 40 stays
     * in range, giving {40, 0}.
     */
    public int[] preComputeOffsetTopAndBottom(int offset) {
        int[] result = new int[2];
        int realOffset = currentOffset + offset;
        // dtop： offset的实际大小;
        int dtop;
        // remain: 超出边界后剩余的偏移量
        int remain;

        if (realOffset < extraOffsetMin) {
            dtop = extraOffsetMin - currentOffset;
            remain = realOffset - extraOffsetMin;
        } else if (realOffset > extraOffsetMax) {
            dtop = extraOffsetMax - currentOffset;
            remain = realOffset - extraOffsetMax;
        } else {
            dtop = offset;
            remain = 0;
        }

        result[0] = dtop;
        result[1] = remain;
        return result;
    }

    public boolean allowOffsetTopAndBottom() {
        return currentOffset >= extraOffsetMin && currentOffset <= extraOffsetMax;
    }

    public int getExtraOffsetMin() {
        return extraOffsetMin;
    }

    public void setExtraOffsetMin(int extraOffsetMin) {
        this.extraOffsetMin = extraOffsetMin;
    }

    public int getExtraOffsetMax() {
        return extraOffsetMax;
    }

    public void setExtraOffsetMax(int extraOffsetMax) {
        this.extraOffsetMax = extraOffsetMax;
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    /**
     * Changes only the stored total, not the view's position; clamping is then computed from this
     * value.
     */
    public void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
    }


}
