/*
 * Builds an icon list-navigation cell by inflating the icon-list layout into the base cell's
 * content container. Its title, subtitle and action button are then styled from
 * WNavigationIconUIParameters. The layout variant in mTypeView defaults to VISUAL and is read only
 * inside initUI, so setTypeView must be called before initUI to change the title line limit. The
 * parameters class reads the icon color, action-button colors and separator color for a widget id.
 * The icon and square container are exposed through getters for callers to fill.
 */
package com.obvizo.v2.core.widgets.navigation.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.SquareFrameLayout;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIconIndicator;

/**
 * ListNavigation Icon cell
 */
public class WListNavigationIconCell extends WidgetCommonCell{

    /**
     * Because of the VISUAL default, a cell that never receives setTypeView shows a one-line
     * title.
     */
    private GBWidgetListNavigationIconIndicator.TypeView mTypeView = GBWidgetListNavigationIconIndicator.TypeView.VISUAL;

    private ImageView viewImageIcon;
    private GBTextView viewTextTitle;
    private GBTextView viewTextSubtitle;
    private SquareFrameLayout viewSquareLayoutContainer;
    private GBTextView viewTextButton;

    public WListNavigationIconCell(final Context context) {
        super(context);
        // Attaches the icon-list layout to the inherited mContent container. The same step is
        // repeated in every constructor so that each creation path builds identical children.
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_icon, mContent, true);
    }

    public WListNavigationIconCell(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_icon, mContent, true);
    }

    public WListNavigationIconCell(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_icon, mContent, true);
    }

    /**
     * Sets the {@link com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIconIndicator.TypeView} type used when the UI is initialized.
     *
     * @param typeView The {@link com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIconIndicator.TypeView} to use
     */
    public void setTypeView(GBWidgetListNavigationIconIndicator.TypeView typeView) {
        // Only stores the type and changes no view; the new value shows on the next initUI call.
        mTypeView = typeView;
    }

    @Override
    protected void findViews() {
        viewImageIcon = findViewById(R.id.ivWNavigationListIcon);
        viewTextTitle = findViewById(R.id.tvWNavigationListTitle);
        viewTextSubtitle = findViewById(R.id.tvWNavigationListSubtitle);
        viewSquareLayoutContainer = findViewById(R.id.frameWNavigationListIconSquareContianer);
        // Uses the same button id as the plain list cell, so the icon layout must also define
        // tvWListNavigationCellButton or this field stays null.
        viewTextButton = findViewById(R.id.tvWListNavigationCellButton);
    }

    @Override
    public void initUI(WidgetCommonBaseUIParameters uiParameters) {
        super.initUI(uiParameters);

        // Callers must pass the parameters built by WNavigationIconUIParameters; any other subtype
        // throws ClassCastException once super.initUI has finished.
        WNavigationIconUIParameters wNavigationIconUIParameters = (WNavigationIconUIParameters) uiParameters;

        /**
         * Apply text settings
         */
        viewTextTitle.setGBSettingsFont(wNavigationIconUIParameters.mTitleFont);
        viewTextSubtitle.setGBSettingsFont(wNavigationIconUIParameters.mSubtitleFont);


        /**
         * Action button
         */
        viewTextButton.setTextColor(wNavigationIconUIParameters.mActionButtonColor);

        // GRID allows a two-line title, while VISUAL and every other type, through the default
        // branch, cap the title at one line.
        switch (mTypeView){
            case GRID:{
                viewTextTitle.setMaxLines(2);
                break;
            }
            case VISUAL: {
                viewTextTitle.setMaxLines(1);
                break;
            }
            default:{
                viewTextTitle.setMaxLines(1);
                break;
            }
        }

        /**
         * Action button
         */
        final Drawable bgActionButton = UiUtils.createRectangleBackground(wNavigationIconUIParameters.mActionButtonBackgroundColor, UiUtils.convertDpToPixel(20, getContext()));
        // Uses the same button style as the plain list cell: the opacity-adjusted fill color with
        // a 20 dp size converted to pixels.
        viewTextButton.setBackground(bgActionButton);

    }

    /**
     * @return The {@link #viewImageIcon} view
     */
    public ImageView getViewImageIcon() {
        return viewImageIcon;
    }

    /**
     * @return The {@link #viewTextTitle} view
     */
    public GBTextView getViewTextTitle() {
        return viewTextTitle;
    }

    /**
     * @return The {@link #viewTextSubtitle} view
     */
    public GBTextView getViewTextSubtitle() {
        return viewTextSubtitle;
    }

    /**
     * @return The {@link #viewSquareLayoutContainer} view
     */
    public SquareFrameLayout getViewSquareLayoutContainer() {
        return viewSquareLayoutContainer;
    }

    /**
     * @return The {@link #viewTextButton} view
     */
    public GBTextView getViewTextButton() {
        return viewTextButton;
    }

    /**
     * Specialized {@link com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters}
     * for the navigation icon list cell
     */
    public static class WNavigationIconUIParameters extends WidgetCommonBaseUIParameters {

        public int mIconColor;
        public int mActionButtonColor;
        public int mActionButtonBackgroundColor;

        /**
         * Calls super first so that the inherited base fields are generated, then adds this cell's
         * colors from WidgetsSettings for widgetId and returns this for chaining.
         */
        @Override
        public WNavigationIconUIParameters generateWidgetParameters(String sectionId, String widgetId) {
            super.generateWidgetParameters(sectionId, widgetId);

            mIconColor = WidgetsSettings.getGbsettingsWidgetsIconColor(widgetId);
            mActionButtonColor = WidgetsSettings.getGbsettingsWidgetsActionButtonColor(widgetId);
            // Combines the button background color with its separate opacity setting into one
            // color, which initUI then uses as the button fill.
            mActionButtonBackgroundColor = UiUtils.addOpacity(WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundColor(widgetId), WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundOpacity(widgetId));
            // mBorderColor is inherited from the base parameters and is overwritten here with the
            // widget's separator color after super has set its own values.
            mBorderColor = WidgetsSettings.getGbsettingsWidgetsSeparatorcolor(widgetId);

            return this;
        }
    }
}
