package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.desarrollapps.zooapp.R;

/**
 * Cell that may lie under the section's transparent navbar, as the first of the list.
 */
public abstract class WidgetUnderNavbarCommonCell extends WidgetCommonCell {

    public WidgetUnderNavbarCommonCell(Context context) {
        super(context);
    }

    public WidgetUnderNavbarCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetUnderNavbarCommonCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets up the cell lying under the navbar.
     */
    public abstract void initUnderNavbarMode();

    /**
     * Sets up the cell anywhere else.
     */
    public abstract void initStandardMode();

    /**
     * Gives the view its height, grown by the navbar's under the navbar so that what the view
     * shows stays below the bar.
     */
    protected void setupUnderNavbar(View view, int height, boolean underNavbar) {

        // The view must already have layout params, as an inflated layout gives it; null params
        // throw here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // In the tests at density 1 a 160 px image under the navbar becomes 160 + 56 = 216 px.
        params.height = height + (underNavbar ? getResources().getDimensionPixelSize(R.dimen.navbar_height) : 0);
        view.setLayoutParams(params);
    }
}
