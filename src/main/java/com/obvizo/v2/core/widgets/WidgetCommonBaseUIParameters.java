package com.obvizo.v2.core.widgets;

import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

/**
 * UI parameters that every widget's cells share, from the widget's settings.
 */
public class WidgetCommonBaseUIParameters extends CommonListCellBaseUIParameters {

    public GBSettingsFont mTitleFont;
    public GBSettingsFont mSubtitleFont;
    /**
     * Color of the borders and dividers; borders are drawn only when it is set (not 0).
     */
    public int mBorderColor;
    public boolean mBorderBottom;

    /**
     * Fills this object and returns it, so it chains after the constructor; sectionId is not read
     * here.
     */
    public WidgetCommonBaseUIParameters generateWidgetParameters(String sectionId, String widgetId) {

        // Each font is null when the widget's setting is missing or not an object.
        mTitleFont = WidgetsSettings.getGbsettingsWidgetsTitlefont(widgetId);
        mSubtitleFont = WidgetsSettings.getGbsettingsWidgetsSubtitlefont(widgetId);
        mBorderColor = WidgetsSettings.getGbsettingsWidgetsBordercolor(widgetId);
        // False when the widget has no "borderBottom".
        mBorderBottom = WidgetsSettings.getGbsettingsWidgetsBorderbottom(widgetId);

        return this;
    }
}
