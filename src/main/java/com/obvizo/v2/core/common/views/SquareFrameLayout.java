/*
 * FrameLayout that, while square sizing is on (the default), measures its height with its width's
 * spec, so it comes out as tall as it is wide.
 */
package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width while square sizing is on.
 */
public class SquareFrameLayout extends FrameLayout {

    private boolean mSquareSizeEnabled = true;

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSquareSizeEnabled(boolean squareSizeEnabled) {
        mSquareSizeEnabled = squareSizeEnabled;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 300px, the height spec also becomes exactly 300px.
        super.onMeasure(widthMeasureSpec, mSquareSizeEnabled ? widthMeasureSpec : heightMeasureSpec);
    }
}
