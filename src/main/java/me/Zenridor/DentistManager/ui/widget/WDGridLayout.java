/*
 * Sizes and places child views in a fixed four-column grid of square cells, with the cell size
 * taken from the available width. onMeasure gives every child an exact cellSize by cellSize spec
 * and makes the height as tall as the rows it needs. onLayout works out the same cell size from
 * the final bounds and puts child i at column i % 4 and row i / 4, so the order in which children
 * are added sets their place.
 */
package me.Zenridor.DentistManager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of equal square cells, four to a row.
 */
public class WDGridLayout extends ViewGroup {
    /**
     * onMeasure and onLayout both divide by this count, so cells only line up if both use the same
     * value.
     */
    final int columns = 4;

    public WDGridLayout(Context context) {
        super(context);
    }

    public WDGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGridCell(View cell) {
        addView(cell);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: a width of 403 px with no padding gives 100 px
        // cells and leaves 3 px empty on the right.
        int cellSize = (width - getPaddingLeft() - getPaddingRight()) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Ceiling division: 5 children give (5 + 3) / 4 = 2 rows, and zero children give 0 rows,
        // so the height is then only the padding.
        int rows = (getChildCount() + columns - 1) / columns;
        setMeasuredDimension(width, rows * cellSize + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Computed from the laid-out bounds rather than reused from onMeasure, so the cells follow
        // the width the parent finally granted.
        int cellSize = (r - l - getPaddingLeft() - getPaddingRight()) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * cellSize;
            int top = getPaddingTop() + (i / columns) * cellSize;
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
