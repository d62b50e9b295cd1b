/*
 * Shows one action of a bottom sheet as a horizontal row holding an icon and a title inflated from
 * a layout. iniUI fills the row from a navbar element's icon, title and colors, while
 * iniUICancelButton shows a cross icon and the localized cancel text instead. Both use a white
 * pressed-state background when the element's background color is 0.
 */
package com.obvizo.v2.core.common.views.navbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.languages.Languages;

/**
 * Cell view used to display an action of the actionSheet.
 */
public class GBBottomSheetCell extends LinearLayout {

    public GBBottomSheetCell(Context context) {
        super(context);

        inflateViews();
    }

    public GBBottomSheetCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateViews();
    }

    public GBBottomSheetCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateViews();
    }

    /**
     * Inflate the layout into the view.
     */
    private void inflateViews() {

        // Set before inflating, so the icon and title are laid out side by side.
        setOrientation(HORIZONTAL);

        inflate(getContext(), R.layout.bottom_sheet_button, this);
    }

    /**
     * Initialize cell view.
     *
     * @param navbarElement
     *          a navbar element.
     */
    public void iniUI(GBNavbarElement navbarElement) {

        ImageView icon = findViewById(R.id.icon);
        GBTextView title = findViewById(R.id.title);

        if (navbarElement.getIcon() != null) {

            // The bitmap comes from DataManager's settings store, keyed by the icon's image URL.
            icon.setImageBitmap(DataManager.instance().getSettingsBitmap(navbarElement.getIcon().getImageUrl()));
        }

        // Only icons not marked colored are tinted with the element's icon color; colored icons
        // keep their own colors.
        if (navbarElement.getIcon() != null && !navbarElement.getIcon().isColored()) {

            icon.setColorFilter(navbarElement.getIconColor());
        }

        title.setGBSettingsFont(navbarElement.getTitleFont());
        title.setText(navbarElement.getTitle());

        // A color value of 0 is treated as unset and replaced by white.
        if (navbarElement.getBackgroundColor() == 0) {

            setBackground(UiUtils.createButtonBackgroundWithPressedState(Color.WHITE, false));

        } else {

            setBackground(UiUtils.createButtonBackgroundWithPressedState(navbarElement.getBackgroundColor(), false));
        }
    }

    /**
     * Inflate the cancel button
     *
     * @param navbarElement
     *      A navbar cancel button element.
     */
    public void iniUICancelButton(GBNavbarElement navbarElement) {

        ImageView icon = findViewById(R.id.icon);
        GBTextView title = findViewById(R.id.title);

        // The element's own icon is ignored; the cross is always tinted with the element's icon
        // color.
        icon.setImageDrawable(getResources().getDrawable(R.drawable.cross));
        icon.setColorFilter(navbarElement.getIconColor());

        title.setGBSettingsFont(navbarElement.getTitleFont());
        title.setText(Languages.getCancel());

        if (navbarElement.getBackgroundColor() == 0) {

            setBackground(UiUtils.createButtonBackgroundWithPressedState(Color.WHITE, false));

        } else {

            setBackground(UiUtils.createButtonBackgroundWithPressedState(navbarElement.getBackgroundColor(), false));
        }
    }
}
