package com.obvizo.v2.data;

import android.graphics.Color;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvizo.v2.GBApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's settings: the JSON file settings.json of the assets, read once.
 */
public class Settings {

    private static final String SETTINGS_FILE = "settings.json";

    private static JsonNode sSettings;

    /**
     * Replaces the settings with those read from the stream.
     */
    public static void load(InputStream input) throws IOException {
        // Tests call this before any read to swap in their own settings; it also replaces settings
        // already read from the assets.
        sSettings = new ObjectMapper().readTree(input);
    }

    private static JsonNode settings() {

        if (sSettings == null) {
            try (InputStream input = GBApplication.getAppResources().getAssets().open(SETTINGS_FILE)) {
                load(input);
            } catch (IOException e) {
                // A missing or malformed file becomes an unchecked exception, so callers need not
                // handle IOException.
                throw new IllegalStateException("Cannot read " + SETTINGS_FILE, e);
            }
        }
        return sSettings;
    }

    private static JsonNode section(String sectionId) {
        // path() never returns null: a missing key gives a missing node, so lookups chain safely
        // and asBoolean() on it gives false and size() gives 0.
        return settings().path("sections").path(sectionId);
    }

    /**
     * @return the id of the first section, the one the app opens on.
     */
    public static String getGbsettingsFirstSectionId() {
        // Jackson keeps object fields in file order, so this is the first section written. Missing
        // or empty "sections" makes next() throw NoSuchElementException.
        return settings().path("sections").fieldNames().next();
    }

    /**
     * @return the module type of the section, null when it has none.
     */
    public static SettingsConstants.ModuleType getGbsettingsSectionsType(String sectionId) {
        JsonNode type = section(sectionId).path("type");
        // valueOf is case-sensitive and throws IllegalArgumentException for text naming no
        // constant.
        return type.isTextual() ? SettingsConstants.ModuleType.valueOf(type.asText()) : null;
    }

    public static boolean getGbsettingsSectionsSearchenabled(String sectionId) {
        return section(sectionId).path("searchEnabled").asBoolean();
    }

    /**
     * @return the navbar settings of the section: colors, "transparent", "otherIcon", elements.
     */
    public static JsonNode getGbsettingsSectionsNavbar(String sectionId) {
        return section(sectionId).path("navbar");
    }

    /**
     * @return true when the section's navbar is transparent, its list starting under the bar.
     */
    public static boolean getGbsettingsSectionsNavbarTransparent(String sectionId) {
        return getGbsettingsSectionsNavbar(sectionId).path("transparent").asBoolean();
    }

    /**
     * @return the action sheet settings of the section: colors and title font of its cells.
     */
    public static JsonNode getGbsettingsSectionsActionsheet(String sectionId) {
        return section(sectionId).path("actionSheet");
    }

    public static String[] getGbsettingsSectionsNavbarElementsOrder(String sectionId) {
        return toStrings(getGbsettingsSectionsNavbar(sectionId).path("elementsOrder"));
    }

    public static JsonNode getGbsettingsSectionNavbarElements(String sectionId, String elementId) {
        return getGbsettingsSectionsNavbar(sectionId).path("elements").path(elementId);
    }

    /**
     * @return the ids of the section's widgets, in their order.
     */
    public static String[] getGbsettingsSectionsWidgets(String sectionId) {
        return toStrings(section(sectionId).path("widgets"));
    }

    public static JsonNode getGbsettingsWidget(String widgetId) {
        return settings().path("widgets").path(widgetId);
    }

    /**
     * @return the color of a "#RRGGBB" or "#AARRGGBB" node, 0 when it has none.
     */
    public static int getColor(JsonNode node) {
        // Text that Color.parseColor cannot read throws IllegalArgumentException; 0 is fully
        // transparent.
        return node.isTextual() ? Color.parseColor(node.asText()) : 0;
    }

    private static String[] toStrings(JsonNode array) {

        // A missing or non-array node has size 0, giving an empty array.
        String[] strings = new String[array.size()];
        for (int i = 0; i < strings.length; i++) {
            // asText turns a number element into its text, e.g. 5 into "5".
            strings[i] = array.get(i).asText();
        }
        return strings;
    }
}
