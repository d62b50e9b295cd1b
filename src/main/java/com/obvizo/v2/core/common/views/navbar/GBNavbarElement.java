/*
 * Reads one navbar element from its JSON node. The icon, title and link come straight from the
 * node. The icon color, title font and background color come from the node, or from the section's
 * defaults when the node lacks the key. All fields are set once in the constructor and are only
 * read afterwards.
 */
package com.obvizo.v2.core.common.views.navbar;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvizo.v2.core.data.links.GBLinkNavigation;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.core.data.models.settings.GBSettingsImage;
import com.obvizo.v2.data.Settings;

/**
 * An element of a section's navbar: a toolbar button or an action sheet cell.
 */
public class GBNavbarElement {

    public enum ElementType {
        NAVBAR,
        ACTION_SHEET
    }

    private final GBSettingsImage mIcon;
    private final int mIconColor;
    private final GBSettingsFont mTitleFont;
    private final String mTitle;
    private final int mBackgroundColor;
    private final GBLinkNavigation mLinkNavigation;

    /**
     * @param node
     *          the element's settings; the colors and title font that it lacks come from the
     *          section's navbar settings (NAVBAR) or action sheet settings (ACTION_SHEET).
     */
    public GBNavbarElement(JsonNode node, String sectionId, ElementType type) {

        // The type only picks which section settings give the defaults; the node itself is read
        // the same way for both types.
        JsonNode defaults = type == ElementType.NAVBAR ? Settings.getGbsettingsSectionsNavbar(sectionId) : Settings.getGbsettingsSectionsActionsheet(sectionId);

        mIcon = GBSettingsImage.from(node.path("icon"));
        mIconColor = Settings.getColor(field(node, defaults, "iconColor"));
        mTitleFont = GBSettingsFont.from(field(node, defaults, "titleFont"));
        // asText(null) gives null when "title" is missing or JSON null.
        mTitle = node.path("title").asText(null);
        mBackgroundColor = Settings.getColor(field(node, defaults, "backgroundColor"));
        // getLinkNavigation is null when the node has no "link" key.
        mLinkNavigation = node.has("link") ? new GBLinkNavigation(node.get("link")) : null;
    }

    private static JsonNode field(JsonNode node, JsonNode defaults, String name) {
        // has is true even for an explicit JSON null, so such a key in the node wins over the
        // default. For example, {"iconColor": c} gives c, while {} gives the defaults'
        // "iconColor".
        return node.has(name) ? node.get(name) : defaults.path(name);
    }

    public GBSettingsImage getIcon() {
        return mIcon;
    }

    public int getIconColor() {
        return mIconColor;
    }

    public GBSettingsFont getTitleFont() {
        return mTitleFont;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public GBLinkNavigation getLinkNavigation() {
        return mLinkNavigation;
    }
}
