package com.obvizo.v2.core.data.models.settings;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * An image of the settings: its asset path ("url"), and whether it keeps its own colors ("colored").
 */
public class GBSettingsImage {

    private final String mImageUrl;
    private final boolean mColored;

    private GBSettingsImage(JsonNode node) {
        // Null when there is no "url".
        mImageUrl = node.path("url").asText(null);
        // False unless the key holds true.
        mColored = node.path("colored").asBoolean();
    }

    /**
     * @return the image of the node, null when the node is not an object.
     */
    public static GBSettingsImage from(JsonNode node) {
        // Missing, null or non-object nodes give null.
        return node.isObject() ? new GBSettingsImage(node) : null;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean isColored() {
        return mColored;
    }
}
