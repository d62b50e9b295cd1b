package com.obvizo.v2.core.common.views.navbar;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obvizo.v2.data.Settings;

/**
 * Builds the navbar elements that the settings don't list.
 */
public class GBElementGenerator {

    /**
     * @return the "other" button, with the navbar's "otherIcon".
     */
    public static GBNavbarElement generateNavbarOtherElement(String sectionId) {

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Only the icon is set; colors and title font come from the navbar defaults. Without an
        // object at otherIcon, the icon is null.
        node.set("icon", Settings.getGbsettingsSectionsNavbar(sectionId).path("otherIcon"));

        return new GBNavbarElement(node, sectionId, GBNavbarElement.ElementType.NAVBAR);
    }

    /**
     * @return the cancel cell of the action sheet, styled by the action sheet settings.
     */
    public static GBNavbarElement generateActionSheetCancelElement(String sectionId) {
        // An empty node: colors and title font all come from the action sheet settings; there is
        // no icon, title or link.
        return new GBNavbarElement(JsonNodeFactory.instance.objectNode(), sectionId, GBNavbarElement.ElementType.ACTION_SHEET);
    }
}
