/*
 * Builds a list-navigation cell. Its layout is inflated into the base cell's content container and
 * then styled from per-widget settings. WListNavigationUIParameters reads the action-button
 * colors, an effect image, spacing and overlay opacity for a widget id. initUI casts its argument
 * to that type and applies the fonts, the action-button background and the image overlay. The
 * TypeView stored in mTypeView sets the background image's sizing through setupViewType. Both the
 * under-navbar and standard mode hooks resize the image only for VISUAL.
 */
package com.obvizo.v2.core.widgets.navigation.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.GBApplication;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.SquareImageView;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetUnderNavbarCommonCell;
import com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIndicator;

/**
 * ListNavigation cell
 */
public class WListNavigationCell extends WidgetUnderNavbarCommonCell {

    private static final String TAG = WListNavigationCell.class.getSimpleName();


    private SquareImageView viewImageBackground;
    private ViewGroup viewContainerOverlay;
    private GBTextView viewTextTitle;
    private GBTextView viewTextDescription;
    private GBTextView viewTextButton;

    /**
     * Starts as null, so the first setupViewType call with a non-null type always applies its
     * layout. While it is null, both mode hooks do nothing.
     */
    private GBWidgetListNavigationIndicator.TypeView mTypeView = null;


    public WListNavigationCell(final Context context) {
        super(context);
        // Attaches the cell layout to mContent, the container inherited from the base cell. Each
        // constructor repeats this after super so that every creation path gets the same children.
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_cell, mContent, true);
    }

    public WListNavigationCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_cell, mContent, true);
    }

    public WListNavigationCell(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_cell, mContent, true);
    }

    @Override
    protected void findViews() {
        // Each id must exist in widget_navigation_list_cell. Otherwise the field stays null and
        // the later styling calls in initUI have nothing to act on.
        viewImageBackground = findViewById(R.id.ivWListNavigationCellBackgroundImage);
        viewContainerOverlay = findViewById(R.id.layoutWListNavigationCellOverlay);
        viewTextTitle = findViewById(R.id.tvWListNavigationCellTitle);
        viewTextDescription = findViewById(R.id.tvWListNavigationCellDescription);
        viewTextButton = findViewById(R.id.tvWListNavigationCellButton);
    }

    @Override
    public void initUI(WidgetCommonBaseUIParameters uiParameters) {
        super.initUI(uiParameters);

        // Callers must pass the parameters built by WListNavigationUIParameters. Any other subtype
        // throws ClassCastException after super.initUI has run but before this cell's own styling.
        WListNavigationUIParameters cellUIParameters = (WListNavigationUIParameters) uiParameters;

        viewTextTitle.setGBSettingsFont(cellUIParameters.mTitleFont);
        viewTextDescription.setGBSettingsFont(cellUIParameters.mSubtitleFont);
        viewTextButton.setTextColor(cellUIParameters.mActionButtonColor);

        // The button fill uses the opacity-adjusted background color from the parameters, together
        // with a 20 dp size converted to pixels for the current display.
        final Drawable bgActionButton = UiUtils.createRectangleBackground(cellUIParameters.mActionButtonBackgroundColor,UiUtils.convertDpToPixel(20, getContext()));
        viewTextButton.setBackground(bgActionButton);

        // Puts the configured effect image into the overlay container at mOverlayOpacity, which
        // stays 0.5 unless generateWidgetParameters replaced it.
        UiUtils.generateEffectImageOverlay(
                cellUIParameters.mEffectImage,
                viewContainerOverlay,
                false,
                cellUIParameters.mOverlayOpacity);

        setupViewType(mTypeView);
    }

    @Override
    public void initUnderNavbarMode() {
        // Only VISUAL cells have a fixed-height background image to adjust. Every other type, and
        // a null type, leaves the image as setupViewType sized it.
        if (mTypeView == GBWidgetListNavigationIndicator.TypeView.VISUAL) {
            setupUnderNavbar(viewImageBackground,GBApplication.getAppResources().getDimensionPixelSize(R.dimen.widget_list_navigation_visual_cell_height), true);
        }
    }

    @Override
    public void initStandardMode() {
        if (mTypeView == GBWidgetListNavigationIndicator.TypeView.VISUAL) {
            // Uses the same image and height as under-navbar mode. The false flag is the only
            // difference between the two calls.
            setupUnderNavbar(viewImageBackground,GBApplication.getAppResources().getDimensionPixelSize(R.dimen.widget_list_navigation_visual_cell_height), false);
        }
    }

    /**
     * @return The {@link #viewImageBackground} view
     */
    public SquareImageView getViewImageBackground() {
        return viewImageBackground;
    }

    /**
     * @return The {@link #viewContainerOverlay} view
     */
    public ViewGroup getViewContainerOverlay() {
        return viewContainerOverlay;
    }

    /**
     * @return The {@link #viewTextTitle} view
     */
    public GBTextView getViewTextTitle() {
        return viewTextTitle;
    }

    /**
     * @return The {@link #viewTextDescription} view
     */
    public GBTextView getViewTextDescription() {
        return viewTextDescription;
    }

    /**
     * @return The {@link #viewTextButton} view
     */
    public GBTextView getViewTextButton() {
        return viewTextButton;
    }

    /**
     * Setup the view for the given {@link com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIndicator.TypeView} type.
     *
     * @param typeView The {@link com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIndicator.TypeView} to setup
     */
    public void setupViewType(GBWidgetListNavigationIndicator.TypeView typeView) {
        // Leaves the layout untouched when the requested type equals the stored one, so layout
        // params are rewritten only when the type actually changes.
        if (mTypeView != typeView) {
            mTypeView = typeView;
            switch (typeView) {
                case VISUAL:
                    // VISUAL switches off square sizing so that the dimension resource alone
                    // decides the image height.
                    getViewImageBackground().setSquareSizeEnabled(false);
                    // The cast requires the background image's parent in the inflated layout to be
                    // a RelativeLayout; any other parent throws ClassCastException here.
                    final RelativeLayout.LayoutParams lpFrame = (RelativeLayout.LayoutParams) getViewImageBackground().getLayoutParams();
                    lpFrame.height = getResources().getDimensionPixelSize(R.dimen.widget_list_navigation_visual_cell_height);
                    // Reassigning the params makes the view request a new layout, so the changed
                    // height takes effect.
                    getViewImageBackground().setLayoutParams(lpFrame);
                    invalidate();
                    break;
                default:
                    // Every non-VISUAL type returns to square sizing with a WRAP_CONTENT height,
                    // undoing any fixed height left by an earlier VISUAL setup.
                    getViewImageBackground().setSquareSizeEnabled(true);
                    final RelativeLayout.LayoutParams lpFrame1 = (RelativeLayout.LayoutParams) getViewImageBackground().getLayoutParams();
                    lpFrame1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    getViewImageBackground().setLayoutParams(lpFrame1);
                    invalidate();
            }
        }
    }

    /**
     * @see WidgetCommonBaseUIParameters
     */
    public static class WListNavigationUIParameters extends WidgetCommonBaseUIParameters {
        public int mActionButtonColor;
        public int mActionButtonBackgroundColor;
        public int mEffectImage;
        /**
         * These two defaults, true and 0.5, apply only until generateWidgetParameters reads the
         * widget's own settings.
         */
        public boolean mSpacingEnabled = true;
        public float mOverlayOpacity = 0.5f;

        /**
         * Runs the base generation first, then overwrites each field from WidgetsSettings using
         * only widgetId; sectionId goes only to super. It returns this, so creating and generating
         * the parameters can be chained in one expression.
         */
        @Override
        public WListNavigationUIParameters generateWidgetParameters(String sectionId, String widgetId) {
            super.generateWidgetParameters(sectionId, widgetId);
            mActionButtonColor = WidgetsSettings.getGbsettingsWidgetsActionButtonColor(widgetId);
            // Merges the configured background color with its separate opacity setting into a
            // single color, which initUI uses as the button fill.
            mActionButtonBackgroundColor = UiUtils.addOpacity(WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundColor(widgetId), WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundOpacity(widgetId));
            mEffectImage = WidgetsSettings.getGbsettingsWidgetsEffectimage(widgetId);
            mSpacingEnabled = WidgetsSettings.getGbsettingsWidgetsSpacingenabled(widgetId);
            mOverlayOpacity = WidgetsSettings.getGbsettingsWidgetsEffectimageopacity(widgetId);

            return this;
        }
    }
}
