package com.obvizo.v2.core.widgets.navigation.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvizo.v2.core.data.links.GBLinkNavigation;
import com.obvizo.v2.core.widgets.WidgetsSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a list navigation widget: a link to a section.
 */
public class GBWidgetListNavigation {

    private final String mWidgetId;
    private final GBLinkNavigation mGbLinkNavigation;
    private final boolean mUnique;

    /**
     * Private: items are only built by fromSettings.
     */
    private GBWidgetListNavigation(String widgetId, GBLinkNavigation gbLinkNavigation, boolean unique) {
        mWidgetId = widgetId;
        mGbLinkNavigation = gbLinkNavigation;
        mUnique = unique;
    }

    /**
     * @return the items of the widget, in the order of its settings.
     */
    public static List<GBWidgetListNavigation> fromSettings(String widgetId) {

        JsonNode items = WidgetsSettings.getGbsettingsWidgetsItems(widgetId);
        List<GBWidgetListNavigation> list = new ArrayList<>();

        // An empty items node yields an empty list.
        for (JsonNode item : items) {
            // Every item of a widget gets the same flag, true only when the widget has exactly one
            // item.
            list.add(new GBWidgetListNavigation(widgetId, new GBLinkNavigation(item), items.size() == 1));
        }
        return list;
    }

    public GBLinkNavigation getGbLinkNavigation() {
        return mGbLinkNavigation;
    }

    /**
     * @return true when the item is its widget's only one.
     */
    public boolean isUnique() {
        return mUnique;
    }

    /**
     * @return true when the widget draws a border under its cells.
     */
    public boolean showBorderBottom() {
        // Read from the settings on each call, not kept in the item.
        return WidgetsSettings.getGbsettingsWidgetsBorderbottom(mWidgetId);
    }

    public String getWidgetId() {
        return mWidgetId;
    }
}
