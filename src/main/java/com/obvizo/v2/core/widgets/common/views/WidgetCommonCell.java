package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;

/**
 * Cell of a widget. Its widget content, padded for the spacing, holds the content (mContent), into
 * which a subclass inflates its layout, and a right and a bottom divider. The borders are the
 * content's border-colored background, left showing by its padding.
 */
public abstract class WidgetCommonCell extends FrameLayout {

    protected FrameLayout mContent;
    private FrameLayout mWidgetContent;
    private View mRightDivider;
    private View mBottomDivider;
    private int mBorderSize;

    public WidgetCommonCell(Context context) {
        super(context);
        init();
    }

    public WidgetCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetCommonCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // At least 1 px, so a border never vanishes on a density where 1 dp would round to 0 px.
        mBorderSize = Math.max(1, Math.round(UiUtils.convertDpToPixel(1, getContext())));

        mWidgetContent = new FrameLayout(getContext());
        addView(mWidgetContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mContent = new FrameLayout(getContext());
        // The content must stay the first child: the dividers added after it are drawn over it,
        // and the children sit at fixed indexes (content 0, right divider 1, bottom divider 2).
        mWidgetContent.addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRightDivider = addDivider(mBorderSize, LayoutParams.MATCH_PARENT, Gravity.END);
        mBottomDivider = addDivider(LayoutParams.MATCH_PARENT, mBorderSize, Gravity.BOTTOM);
    }

    private View addDivider(int width, int height, int gravity) {

        View divider = new View(getContext());
        // Hidden until showRightDivider or showBottomDivider turns it on.
        divider.setVisibility(GONE);
        mWidgetContent.addView(divider, new LayoutParams(width, height, gravity));
        return divider;
    }

    /**
     * Finds the views of the inflated layout.
     */
    protected abstract void findViews();

    /**
     * Finds the views, once the subclass has inflated its layout, and colors borders and dividers.
     */
    public void initUI(WidgetCommonBaseUIParameters uiParameters) {

        findViews();

        // The subclass layout covers the content's inside, so only the padding strips set by
        // showBorders show this color as borders.
        mContent.setBackgroundColor(uiParameters.mBorderColor);
        mRightDivider.setBackgroundColor(uiParameters.mBorderColor);
        mBottomDivider.setBackgroundColor(uiParameters.mBorderColor);
    }

    public FrameLayout getContent() {
        return mContent;
    }

    public FrameLayout getWidgetContent() {
        return mWidgetContent;
    }

    public void showBorders(boolean left, boolean top, boolean right, boolean bottom) {
        // Each true side gets mBorderSize px of padding, e.g. 3 px per side at a density of 3; a
        // false side gets 0 and shows no border.
        mContent.setPadding(left ? mBorderSize : 0, top ? mBorderSize : 0, right ? mBorderSize : 0, bottom ? mBorderSize : 0);
    }

    public void showRightDivider(boolean show) {
        mRightDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void showBottomDivider(boolean show) {
        mBottomDivider.setVisibility(show ? VISIBLE : GONE);
    }
}
