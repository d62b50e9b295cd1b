package com.obvizo.v2.core.common.views.navbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.desarrollapps.zooapp.R;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBBottomSheetDialog;
import com.obvizo.v2.core.data.links.GBLinkNavigationController;
import com.obvizo.v2.core.users.search.activities.UsersSearchActivity;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * This class display the buttons and the action menu of the toolbar.
 */
public class NavigationToolbar extends LinearLayout {

    /**
     * Id of the parent section.
     */
    private String mSectionId;

    /**
     * List of the GBNavbarElement displayed on the action sheet.
     */
    private List<GBNavbarElement> mActionSheetElements = new ArrayList<>();

    public NavigationToolbar(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        // Width wraps the buttons, and height fills the parent bar.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //===============================================
    // Public methods
    //===============================================

    /**
     * Initialize the toolbar UI.
     *
     * @param sectionId
     *          Id of the parent section.
     */
    public void initUI(String sectionId) {

        mSectionId = sectionId;

        createActionButtons();
    }

    //===============================================
    // Private methods
    //===============================================

    /**
     * Create each icons from the section settings.
     */
    private void createActionButtons() {

        // Cleared so that a repeated call does not append the sheet entries twice.
        mActionSheetElements.clear();

        String[] elementsIds = Settings.getGbsettingsSectionsNavbarElementsOrder(mSectionId);
        int nbElements = elementsIds.length;

        // Module-specific buttons are added first and count toward the two direct slots. A user
        // list with search enabled therefore leaves one slot for elements.
        addSpecificButtons();

        // With 3 elements and no specific buttons, all three become icons. With 5, there are two
        // icons and an "other" button, and the last three go to the sheet.
        for (int i = 0; i < nbElements; i++) {

            // Number of views already displayed in the toolbar
            int nbViewsToolbar = getChildCount();
            String elementId = elementsIds[i];
            // The type is ACTION_SHEET from two children on, except when the count is exactly 2
            // and the element is the last one, as the placement below decides.
            GBNavbarElement.ElementType elementType;

            // Determine if the element has to be displayed directly on the toolbar or on the action sheet
            if (isActionSheetElement(nbViewsToolbar, i, nbElements)) {
                elementType = GBNavbarElement.ElementType.ACTION_SHEET;
            } else {
                elementType = GBNavbarElement.ElementType.NAVBAR;
            }

            GBNavbarElement element = new GBNavbarElement(Settings.getGbsettingsSectionNavbarElements(mSectionId, elementId), mSectionId, elementType);

            // If the element must be displayed directly on the toolbar (first 2 icons)
            if (nbViewsToolbar < 2) {

                addActionToToolbar(element, false);

                // If the element must be displayed in the "other" menu or in the toolbar (only for two icons)
            } else if (nbViewsToolbar == 2) {

                // The third slot holds the element itself only when it is the last one. Otherwise
                // the "other" button takes the slot, and this and every later element go to the
                // sheet.
                if (i == (elementsIds.length - 1)) {

                    addActionToToolbar(element, false);

                } else {

                    GBNavbarElement elementOther = GBElementGenerator.generateNavbarOtherElement(mSectionId);
                    addActionToToolbar(elementOther, true);

                    mActionSheetElements.add(element);
                }

                // If the element must be displayed in the "other" menu
            } else {
                mActionSheetElements.add(element);
            }
        }
    }

    /**
     * Determine the type of a navbar element, in order to find out if it's an action sheet element or not.
     *
     * @param nbViewsToolbar
     *              Number of views already displayed in the toolbar.
     *
     * @param elementIndex
     *              Index in the list of the element.
     *
     * @param nbElements
     *          The total number of navbar elements.
     *
     * @return return true (if the element must be on the action sheet), else return false.
     */
    private boolean isActionSheetElement(int nbViewsToolbar, int elementIndex, int nbElements) {

        // With 3 elements, the third one (index 2) gives false because 2 equals 3 - 1; with 5
        // elements it gives true.
        return nbViewsToolbar >= 2 && (nbViewsToolbar != 2 || (elementIndex != (nbElements - 1)));
    }

    /**
     * Add an action to the toolbar.
     *
     * @param element
     *              The navbar element to add to the toolbar.
     *
     * @param isOther
     *          Boolean indicating is the action is an "other" menu or not.
     */
    private void addActionToToolbar(GBNavbarElement element, boolean isOther) {

        GBToolbarActionView button = new GBToolbarActionView(getContext());
        button.initElementView(mSectionId, element);

        // This listener replaces the one set by initElementView, so the "other" button opens the
        // sheet instead of navigating.
        if (isOther) {
            button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    openActionSheet();
                }
            });
        }

        addViewToToolbar(button);
    }

    /**
     * Add a view to the toolbar.
     */
    private void addViewToToolbar(View view) {

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Every button, including the last, gets the right margin.
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.navbar_action_button_padding);
        addView(view, params);
    }

    /**
     * Generate a view containing a navbar element to display in the bottomSheet.
     *
     * @param element
     *          A GBNavbarElement to display on the action sheet.
     *
     * @return The view to add to the actionSheet.
     */
    private View generateBottomSheetView(GBNavbarElement element) {

        GBBottomSheetCell button = new GBBottomSheetCell(getContext());
        button.iniUI(element);

        return button;
    }

    /**
     * Generate a view containing the cancel button to display at the end of the actionSheet.
     *
     * @return The view corresponding to the cancel button.
     */
    private View generateBottomSheetCancelButton() {

        GBNavbarElement element = GBElementGenerator.generateActionSheetCancelElement(mSectionId);

        GBBottomSheetCell cancelCell = new GBBottomSheetCell(getContext());
        cancelCell.iniUICancelButton(element);

        return cancelCell;
    }

    /**
     * Display the action sheet.
     */
    private void openActionSheet() {

        // Generating cancel button
        View cancelButton = generateBottomSheetCancelButton();
        List<View> views = new ArrayList<>();
        // Final so that the click listeners below can dismiss it. Cells are rebuilt on each
        // opening, in mActionSheetElements order.
        final GBBottomSheetDialog dialog = new GBBottomSheetDialog(getContext());

        // Generating actions views
        for (final GBNavbarElement actionSheetElement : mActionSheetElements) {

            View bottomSheetButton = generateBottomSheetView(actionSheetElement);
            bottomSheetButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Navigates first, when the element has a link, then closes the sheet.
                    if (actionSheetElement.getLinkNavigation() != null) {
                        GBLinkNavigationController.openLinkNavigation(view.getContext(), actionSheetElement.getLinkNavigation(), false);
                    }
                    dialog.dismiss();
                }
            });

            views.add(bottomSheetButton);
        }

        // Setting the cancel button action
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.initUI(views, cancelButton);
        dialog.show();
    }

    /**
     * Add to the toolbar the buttons specific to some of the modules (i.e. the search button on the userList module).
     */
    private void addSpecificButtons() {

        SettingsConstants.ModuleType type = Settings.getGbsettingsSectionsType(mSectionId);

        // A null module type throws NullPointerException at this switch.
        switch (type) {

            case USERLIST:

                addUsersSearchButton();
                break;

            default:
                break;
        }
    }

    /**
     * Add the users search button to the toolbar (if enabled in the settings).
     */
    private void addUsersSearchButton() {

        if (Settings.getGbsettingsSectionsSearchenabled(mSectionId)) {

            GBToolbarActionView view = new GBToolbarActionView(getContext());
            // Built from an empty JSON object node; its icon and click listener are both replaced
            // below.
            GBNavbarElement element = new GBNavbarElement(JsonNodeFactory.instance.objectNode(), mSectionId, GBNavbarElement.ElementType.NAVBAR);

            view.initElementView(mSectionId, element);
            // Set after initElementView so the search icon overrides whatever that call applied.
            view.setIconDrawable(UiUtils.createIconDrawableColorWithPressedState(getResources().getDrawable(R.drawable.search_advanced), element.getIconColor()));

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only an Activity can apply the transition animation, so from any other
                    // context the click does nothing. The section id is passed under the
                    // "sectionId" extra.
                    if (v.getContext() instanceof Activity) {

                        v.getContext().startActivity(new Intent(v.getContext(), UsersSearchActivity.class).putExtra("sectionId", mSectionId));
                        ((Activity) v.getContext()).overridePendingTransition(R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                    }
                }
            });

            addViewToToolbar(view);
        }
    }
}
