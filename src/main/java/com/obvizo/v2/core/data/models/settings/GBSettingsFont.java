package com.obvizo.v2.core.data.models.settings;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvizo.v2.data.Settings;

/**
 * A text style of the settings: "color" and "size" (sp).
 */
public class GBSettingsFont {

    private final int mColor;
    private final float mSize;

    private GBSettingsFont(JsonNode node) {
        mColor = Settings.getColor(node.path("color"));
        // A missing size reads as 0.
        mSize = (float) node.path("size").asDouble();
    }

    /**
     * @return the font of the node, null when the node is not an object.
     */
    public static GBSettingsFont from(JsonNode node) {
        // Missing, null or non-object nodes give null; GBTextView leaves its text as it is then.
        return node.isObject() ? new GBSettingsFont(node) : null;
    }

    public int getColor() {
        return mColor;
    }

    public float getSize() {
        return mSize;
    }
}
