/*
 * ImageView that, while square sizing is on (the default), measures its height with its width's
 * spec, so it comes out as tall as it is wide.
 */
package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width while square sizing is on.
 */
public class SquareImageView extends ImageView {

    private boolean mSquareSizeEnabled = true;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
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
