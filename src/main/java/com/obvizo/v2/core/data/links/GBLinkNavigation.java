/*
 * Parses a link node once, in the constructor, into fields that the getters only read back. A
 * missing text key gives null, and a missing "buttonEnabled" gives false. An image key that is not
 * an object gives a null image.
 */
package com.obvizo.v2.core.data.links;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvizo.v2.core.data.models.settings.GBSettingsImage;

/**
 * A link to a section, as the settings give it, with what a cell or button shows of it.
 */
public class GBLinkNavigation {

    private final String mSectionid;
    private final String mTitle;
    private final String mDescription;
    private final GBSettingsImage mCellBackgroundImage;
    private final boolean mButtonEnabled;
    private final String mButtonTitle;
    private final Icon mIcon;

    public GBLinkNavigation(JsonNode node) {
        mSectionid = node.path("sectionid").asText(null);
        mTitle = node.path("title").asText(null);
        mDescription = node.path("description").asText(null);
        mCellBackgroundImage = GBSettingsImage.from(node.path("cellBackgroundImage"));
        // False when the key is missing.
        mButtonEnabled = node.path("buttonEnabled").asBoolean();
        mButtonTitle = node.path("buttonTitle").asText(null);
        // An Icon is always built, even without an "icon" object, so getIcon() is never null; only
        // its image may be.
        mIcon = new Icon(GBSettingsImage.from(node.path("icon")));
    }

    public String getSectionid() {
        return mSectionid;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public GBSettingsImage getCellBackgroundImage() {
        return mCellBackgroundImage;
    }

    public boolean isButtonEnabled() {
        return mButtonEnabled;
    }

    public String getButtonTitle() {
        return mButtonTitle;
    }

    public Icon getIcon() {
        return mIcon;
    }

    /**
     * The icon of the link; its image is null when the link has none.
     */
    public static class Icon {

        private final GBSettingsImage mImage;

        /**
         * Package-private, so Icons are built only within this package.
         */
        Icon(GBSettingsImage image) {
            mImage = image;
        }

        public GBSettingsImage getImage() {
            return mImage;
        }
    }
}
