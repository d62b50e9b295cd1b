package com.obvizo.v2.core.common.views.navbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.obvizo.v2.core.common.utils.Utils;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.links.GBLinkNavigationController;

/**
 * This class display an action of the navigation toolbar.
 */
public class GBToolbarActionView extends FrameLayout implements View.OnClickListener {

    private ImageView mImageView;
    private GBNavbarElement mElement;
    private String mParentSectionId;

    public GBToolbarActionView(Context context) {
        super(context);

        inflateUI();
    }

    public GBToolbarActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateUI();
    }

    public GBToolbarActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateUI();
    }

    //===========================================
    // Private methods
    //===========================================

    /**
     * Inflate the element view into the action view.
     */
    private void inflateUI() {

        mImageView = LayoutInflater.from(getContext()).inflate(com.desarrollapps.zooapp.R.layout.toolbar_action_view, this, true).findViewById(R.id.icon);
    }

    /**
     * Initialize a navbar action button.
     *
     * @param sectionId
     *              Id of the parent section.
     *
     * @param element
     *              GBNavbarElement object to initialize the view.
     */
    public void initElementView(String sectionId, GBNavbarElement element) {

        // Callers may set their own click listener afterwards; setOnClickListener keeps only the
        // last one.
        mParentSectionId = sectionId;
        mElement = element;

        // Set the icon drawable of the button or set color filter
        if (mElement.getIcon() != null) {

            Drawable drawable = DataManager.instance().getSettingsDrawable(mElement.getIcon().getImageUrl());

            // Colored icons keep their own colors; the others are wrapped with the element color
            // and a pressed state.
            if (!mElement.getIcon().isColored()) {
                drawable = UiUtils.createIconDrawableColorWithPressedState(drawable, mElement.getIconColor());
            }

            setIconDrawable(drawable);

        } else {

            // Without an icon only the tint changes; the image itself is left as inflated.
            mImageView.setColorFilter(mElement.getIconColor());
        }

        // Restrict the use of the action button if it refers to the current displayed section
        if (element.getLinkNavigation() != null && Utils.areStringValid(mParentSectionId, element.getLinkNavigation().getSectionid()) && mParentSectionId.contentEquals(element.getLinkNavigation().getSectionid())) {

            // An action linking to the section it is shown in is drawn at half opacity and gets no
            // click listener from here.
            setAlpha(0.5f);

        } else {
            setAlpha(1f);
            setOnClickListener(this);
        }
    }

    //===========================================
    // Public methods
    //===========================================

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {

        // Navigation is skipped when there is no link or the link targets the parent section. This
        // test ignores case, unlike the contentEquals check in initElementView.
        if (mElement.getLinkNavigation() != null && !mParentSectionId.equalsIgnoreCase(mElement.getLinkNavigation().getSectionid())) {

            GBLinkNavigationController.openLinkNavigation(view.getContext(), mElement.getLinkNavigation(), false);
        }
    }

    /**
     * Setter of the icon drawable.
     *
     * @param drawable
     *          Drawable to set.
     */
    public void setIconDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }
}
