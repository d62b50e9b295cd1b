package com.obvizo.v2.core.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.core.widgets.common.views.WidgetUnderNavbarCommonCell;
import com.obvizo.v2.data.Settings;

/**
 * An item of a widget in a section's list: makes, styles and fills its cell.
 */
public abstract class WidgetBaseIndicator {

    /**
     * Only kept and handed back; this class never reads it.
     */
    private final Object mObjectData;

    protected WidgetBaseIndicator(Object objectData) {
        mObjectData = objectData;
    }

    /**
     * Called once for each created cell; the adapter wraps the result in the holder.
     */
    public abstract View getViewCell(Context context, ViewGroup parent);

    /**
     * Styles a new cell.
     */
    public abstract void initCell(GBRecyclerViewHolder gbRecyclerViewHolder, CommonListCellBaseUIParameters uIParameters);

    /**
     * Called when the adapter creates this item's cell; the result goes to initCell and every
     * refreshCell.
     */
    public abstract CommonListCellBaseUIParameters getUIParameters(String sectionId);

    public Object getObjectData() {
        return mObjectData;
    }

    /**
     * Fills the cell for the item. Here: a cell that can lie under the navbar takes its
     * under-navbar mode when it is the list's first and the section's navbar is transparent,
     * else its standard mode.
     */
    public void refreshCell(GBRecyclerViewHolder viewHolder, GBBaseRecyclerAdapter adapter, CommonListCellBaseUIParameters uIParameters, int position, int columnPosition) {

        // Only cells that can lie under the navbar are changed here; others are left as they are.
        if (viewHolder.itemView instanceof WidgetUnderNavbarCommonCell) {

            WidgetUnderNavbarCommonCell cell = (WidgetUnderNavbarCommonCell) viewHolder.itemView;

            // Both branches run on every bind, so the mode always matches the current settings.
            if (position == 0 && Settings.getGbsettingsSectionsNavbarTransparent(adapter.getSectionId())) {
                cell.initUnderNavbarMode();
            } else {
                cell.initStandardMode();
            }
        }
    }

    /**
     * @return true when the cell in that column draws a left border: here, when the widget has a
     * border color.
     */
    protected boolean showLeftBorder(WidgetCommonBaseUIParameters uIParameters, int columnPosition, int numberOfColumns) {
        // The column arguments are not read here; an overriding method can use them.
        return uIParameters.mBorderColor != Color.TRANSPARENT;
    }

    /**
     * @return true when the cell in that column draws a right border: here, when the widget has a
     * border color.
     */
    protected boolean showRightBorder(WidgetCommonBaseUIParameters uIParameters, int columnPosition, int numberOfColumns) {
        // The column arguments are not read here; an overriding method can use them.
        return uIParameters.mBorderColor != Color.TRANSPARENT;
    }

    /**
     * Shows the cell's borders for its column: left and right as showLeftBorder and
     * showRightBorder decide, the bottom one as the widget's settings say.
     */
    protected void manageMargins(WidgetCommonCell cell, CommonListCellBaseUIParameters uIParameters, int columnPosition, int numberOfColumns, boolean showTopBorder) {

        // The parameters must be WidgetCommonBaseUIParameters, or this cast throws.
        WidgetCommonBaseUIParameters parameters = (WidgetCommonBaseUIParameters) uIParameters;

        // The bottom border needs both the borderBottom setting and a border color.
        cell.showBorders(showLeftBorder(parameters, columnPosition, numberOfColumns), showTopBorder,
                showRightBorder(parameters, columnPosition, numberOfColumns), parameters.mBorderBottom && parameters.mBorderColor != Color.TRANSPARENT);
    }

    /**
     * Shows the borders of a cell that fills its row.
     */
    protected void manageBordersAndViewMargins(WidgetCommonCell cell, CommonListCellBaseUIParameters uIParameters) {
        // Column 0 of 1, with no top border.
        manageMargins(cell, uIParameters, 0, 1, false);
    }
}
