/*
 * A RecyclerView that keeps a running total of the vertical offset applied through
 * offsetTopAndBottom, and stores min and max limits for callers. It does not clamp moves to those
 * limits itself.
 */
package me.Zenridor.DentistManager.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class WDReceivingRecyclerView extends RecyclerView {
    private int extraOffsetMin;
    private int extraOffsetMax;
    private int currentOffset;

    public WDReceivingRecyclerView(Context context) {
        this(context, null);
    }

    public WDReceivingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDReceivingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        super.offsetTopAndBottom(offset);
        // The running total only matches the view's real shift while all moves go through this
        // method; setCurrentOffset overwrites it without moving the view.
        currentOffset = currentOffset + offset;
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

    public void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
    }
}
