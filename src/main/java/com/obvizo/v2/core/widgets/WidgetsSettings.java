/*
 * Reads one widget's settings. Each getter fetches the widget's node anew through
 * Settings.getGbsettingsWidget and reads a single key with path. When a key is missing, the getter
 * gets the default of its conversion instead. Colors go through Settings.getColor and fonts
 * through GBSettingsFont.from.
 */
package com.obvizo.v2.core.widgets;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;

/**
 * Settings of one widget: an entry of "widgets" in the settings, found by its id.
 */
public class WidgetsSettings {

    private static JsonNode widget(String widgetId) {
        return Settings.getGbsettingsWidget(widgetId);
    }

    /**
     * @return "LIST_NAVIGATION" (plain cells) or "LIST_NAVIGATION_ICON" (icon cells).
     */
    public static String getGbsettingsWidgetsType(String widgetId) {
        // A missing key gives a text that matches neither value, so SectionActivity uses plain
        // cells.
        return widget(widgetId).path("type").asText();
    }

    /**
     * @return "GRID" or "VISUAL".
     */
    public static String getGbsettingsWidgetsTypeview(String widgetId) {
        // A missing key matches neither value, so SectionActivity gives each item a full row.
        return widget(widgetId).path("typeView").asText();
    }

    /**
     * @return the links of the widget, one an item.
     */
    public static JsonNode getGbsettingsWidgetsItems(String widgetId) {
        // A missing key gives a missing node rather than null; iterating it yields no items.
        return widget(widgetId).path("items");
    }

    public static GBSettingsFont getGbsettingsWidgetsTitlefont(String widgetId) {
        // Null when "titleFont" is not an object.
        return GBSettingsFont.from(widget(widgetId).path("titleFont"));
    }

    public static GBSettingsFont getGbsettingsWidgetsSubtitlefont(String widgetId) {
        // Null when "subtitleFont" is not an object.
        return GBSettingsFont.from(widget(widgetId).path("subtitleFont"));
    }

    public static int getGbsettingsWidgetsBordercolor(String widgetId) {
        return Settings.getColor(widget(widgetId).path("borderColor"));
    }

    public static boolean getGbsettingsWidgetsBorderbottom(String widgetId) {
        return widget(widgetId).path("borderBottom").asBoolean();
    }

    public static int getGbsettingsWidgetsActionButtonColor(String widgetId) {
        return Settings.getColor(widget(widgetId).path("actionButtonColor"));
    }

    public static int getGbsettingsWidgetsActionButtonBackgroundColor(String widgetId) {
        return Settings.getColor(widget(widgetId).path("actionButtonBackgroundColor"));
    }

    public static float getGbsettingsWidgetsActionButtonBackgroundOpacity(String widgetId) {
        // A missing key gives 1, a fully opaque background.
        return (float) widget(widgetId).path("actionButtonBackgroundOpacity").asDouble(1);
    }

    /**
     * @return the overlay effect of the cells' images, a UiUtils.EFFECT_ value.
     */
    public static int getGbsettingsWidgetsEffectimage(String widgetId) {
        // A missing key gives 0, which is EFFECT_NONE.
        return widget(widgetId).path("effectImage").asInt();
    }

    public static boolean getGbsettingsWidgetsSpacingenabled(String widgetId) {
        // A missing key gives true, spacing on.
        return widget(widgetId).path("spacingEnabled").asBoolean(true);
    }

    public static float getGbsettingsWidgetsEffectimageopacity(String widgetId) {
        // A missing key gives 0.5, so the black of the overlay gets alpha round(0.5 × 255) = 128
        // in UiUtils.addOpacity.
        return (float) widget(widgetId).path("effectImageOpacity").asDouble(0.5);
    }

    public static int getGbsettingsWidgetsIconColor(String widgetId) {
        return Settings.getColor(widget(widgetId).path("iconColor"));
    }

    public static int getGbsettingsWidgetsSeparatorcolor(String widgetId) {
        return Settings.getColor(widget(widgetId).path("separatorColor"));
    }
}
