/*
 * Draws one dot per adapter item of an attached RecyclerView and highlights the dot of the first
 * visible item. setRecyclerView registers a scroll listener and an adapter data observer.
 * Scrolling only moves the highlight, while a data change or a color change rebuilds the whole row
 * through updateUIDotsContainer. The row state is the dot views in the inflated container plus
 * mCurrentDotSelectionPosition, which is -1 when no dot is highlighted and is reset on every
 * rebuild. All dots share the two drawables, so tinting them recolors every dot at once.
 */
package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.common.utils.GBLog;

/**
 * Row of dots showing the current page of a RecyclerView.
 */
public class PagerIndicatorDots extends FrameLayout {

    private final static String TAG = PagerIndicatorDots.class.getSimpleName();

    /**
     * Index of the highlighted dot in mLinearDotsContainer, or -1 when none is highlighted.
     */
    private int mCurrentDotSelectionPosition;

    private RecyclerView mRecyclerView;

    private LinearLayout mLinearDotsContainer;

    private Drawable mOnPagerDrawable;
    private Drawable mOffPagerDrawable;

    /**
     * Pixel width and height given to each dot when the row is rebuilt.
     */
    private int mDotsSize;

    /**
     * Starts null, so the first setupDotsColors call always loads drawables.
     */
    private IndicatorDotDesignType mIndicatorDotDesignType;

    private RecyclerView.AdapterDataObserver mAdapterDataObserver;

    private RecyclerView.OnScrollListener mOnScrollListener;

    //=================================================
    // Inner enums
    //=================================================

    public enum IndicatorDotDesignType {
        DESIGN_CLASSIC,
        DESIGN_EMPTY_FULL
    }


    //===============================================
    // Constructors
    //===============================================

    public PagerIndicatorDots(Context aContext) {
        super(aContext);
        initUI(aContext);
    }

    public PagerIndicatorDots(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);
        initUI(aContext);
    }

    public PagerIndicatorDots(Context aContext, AttributeSet aAttrs,
            int aDefStyle) {
        super(aContext, aAttrs, aDefStyle);
        initUI(aContext);
    }



    /**
     * Inits the UI.
     *
     * @param aContext
     *            the context
     */
    private void initUI(Context aContext) {
        // The layout must be inflated first, since the container lookup below searches the
        // inflated children.
        LayoutInflater.from(aContext).inflate(R.layout.pager_indicator_dots_layout, this, true);

        mDotsSize = getResources().getDimensionPixelSize(R.dimen.pager_dot_indicator_size);

        mLinearDotsContainer = findViewById(R.id.linearPagerIndicatorDotsContainer);

        mCurrentDotSelectionPosition = -1;

        // No RecyclerView is attached yet, so this builds an empty row; getTotalItems logs an
        // error and returns 0.
        setupDotsColors(IndicatorDotDesignType.DESIGN_CLASSIC, Color.WHITE, Color.WHITE);

        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                // Only the whole-data change callback is overridden, and it rebuilds every dot and
                // recomputes the selection.
                updateUIDotsContainer();
            }
        };

        mOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView aRecyclerView, int aDx, int aDy) {
                super.onScrolled(aRecyclerView, aDx, aDy);

                // Runs on every scroll event; selectOnDotPageSelected does nothing when the
                // position is unchanged.
                selectOnDotPageSelected(getFirstVisibleItemPosition());
            }
        };

    }


    /**
     * Gets the total items of the RecyclerView adapter.
     *
     * @return the total items
     */
    private int getTotalItems() {
        // Returns 0 when no view or adapter is attached, which leaves the row empty.
        int result = 0;

        if ( mRecyclerView != null && mRecyclerView.getAdapter() != null ) {
            result = mRecyclerView.getAdapter().getItemCount();
        } else {
            GBLog.e(TAG, "Trying to get the total items but the RecyclerView is null!");
        }
        return result;
    }

    private int getFirstVisibleItemPosition() {
        // Returns -1 when no view is attached or the layout manager is not a LinearLayoutManager.
        int result = -1;

        if ( mRecyclerView != null ) {
            if ( mRecyclerView.getLayoutManager() != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager ) {
                // When no item is fully visible, as between two pages, the current dot is kept, so
                // a swipe from page 2 that shows parts of items 2 and 3 still reports 2. The
                // partly visible first item is used only if no dot is selected yet.
                if ( ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION && mCurrentDotSelectionPosition > -1 ) {
                    result = mCurrentDotSelectionPosition;
                } else {
                    result = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        }
        return result;
    }

    //===================================================================
    // RecyclerView interactions
    //===================================================================

    public void removeRecyclerView() {

        if (mRecyclerView != null) {
            // After detaching, scrolls on the old view no longer move the highlight.
            mRecyclerView.removeOnScrollListener(mOnScrollListener);

            try {
                mRecyclerView.getAdapter().unregisterAdapterDataObserver(mAdapterDataObserver);
            } catch (Exception e) {
            }
            // With the field cleared, the next rebuild sees zero items and removes every dot.
            mRecyclerView = null;
        }
    }

    public void setRecyclerView(RecyclerView aRecyclerView, IndicatorDotDesignType aIndicatorDotDesignType, int aColorPageOnSelection, int aColorPageOffSelection) {

        // The old view, if any, is detached from both listeners, so a repeated call registers
        // each once.
        removeRecyclerView();

        // A view without an adapter is not attached; the indicator stays detached, and the call
        // below rebuilds it with zero dots.
        if (aRecyclerView != null && aRecyclerView.getAdapter() != null) {
            mRecyclerView = aRecyclerView;
            mRecyclerView.addOnScrollListener(mOnScrollListener);
            mRecyclerView.getAdapter().registerAdapterDataObserver(mAdapterDataObserver);
        }

        // Colors are applied and the row rebuilt even when the given view could not be attached.
        setupDotsColors(aIndicatorDotDesignType, aColorPageOnSelection, aColorPageOffSelection);
    }

    //===================================================================
    // Dots interactions
    //===================================================================

    /**
     * Selects the current dot.
     *
     * @param aPagePosition
     *            the page position
     */
    public void selectOnDotPageSelected(int aPagePosition) {

        // With no dots, as with zero or one item, the call changes nothing.
        if (mLinearDotsContainer.getChildCount() > 0) {

            // Positions past the end are clamped to the last dot, so with 5 dots a position of 7
            // selects dot 4.
            if (aPagePosition >= mLinearDotsContainer.getChildCount()) {
                aPagePosition = mLinearDotsContainer.getChildCount() - 1;
            }

            // A repeated position returns early, which keeps frequent scroll callbacks cheap.
            if ( aPagePosition != mCurrentDotSelectionPosition ) {

                // Unselect the current indicator
                if (mCurrentDotSelectionPosition > -1) {
                    ImageView lCurrentSelectedDotIv = (ImageView) mLinearDotsContainer.getChildAt(mCurrentDotSelectionPosition);
                    if (lCurrentSelectedDotIv != null) {
                        lCurrentSelectedDotIv.setImageDrawable(mOffPagerDrawable);
                    }
                }

                // Select the new indicator
                if (aPagePosition > -1) {
                    ImageView lNewSelectedDotIv = (ImageView) mLinearDotsContainer.getChildAt(aPagePosition);
                    if (lNewSelectedDotIv != null) {
                        lNewSelectedDotIv.setImageDrawable(mOnPagerDrawable);
                        lNewSelectedDotIv.findFocus();
                    }
                }

                // Stored after clamping, so it always matches a real dot index or -1.
                mCurrentDotSelectionPosition = aPagePosition;
            }
        }
    }


    /**
     * Setup dots colors.
     *
     * @param aColorPageOnSelection
     *            the color of the selected dot
     * @param aColorPageOffSelection
     *            the color of the unselected dots
     */
    private void setupDotsColors(IndicatorDotDesignType aIndicatorDotDesignType, int aColorPageOnSelection, int aColorPageOffSelection) {

        // If the design type has changed, use an other drawable
        if ( aIndicatorDotDesignType != mIndicatorDotDesignType ) {

            mIndicatorDotDesignType = aIndicatorDotDesignType;

            switch ( mIndicatorDotDesignType ) {
            case DESIGN_CLASSIC:
                mOnPagerDrawable = getResources().getDrawable(R.drawable.pager_classic_dot);
                mOffPagerDrawable = getResources().getDrawable(R.drawable.pager_classic_dot);
                break;
            case DESIGN_EMPTY_FULL:
                mOnPagerDrawable = getResources().getDrawable(R.drawable.pager_on_dot);
                mOffPagerDrawable = getResources().getDrawable(R.drawable.pager_off_dot);
                break;
            default:
                break;
            }
        }

        // MULTIPLY tints the shared drawables, so dots that already exist change color too. In
        // DESIGN_CLASSIC both states use the same dot image and differ only by these tints.
        mOnPagerDrawable.setColorFilter(aColorPageOnSelection, PorterDuff.Mode.MULTIPLY);
        mOffPagerDrawable.setColorFilter(aColorPageOffSelection, PorterDuff.Mode.MULTIPLY);

        // Rebuilding resets the selection to -1, so the call below highlights the first visible
        // item again.
        updateUIDotsContainer();
    }

    /**
     * Update the UI of the dots container.
     */
    private void updateUIDotsContainer() {
        // The row is rebuilt first, so the selection is computed against the new dot count.
        setupDotsContainer(getTotalItems());

        selectOnDotPageSelected(getFirstVisibleItemPosition());
    }

    /**
     * Sets the dots default size (will apply for the next dots created)
     *
     * @param aSize
     *            the dot size in pixels
     */
    public void setDotsSize(int aSize) {
        // Existing dots keep their size until the next rebuild.
        mDotsSize = aSize;
    }

    /**
     * Setup dots container.
     *
     * @param aNumTotalDots
     *            the total number of dots
     */
    private void setupDotsContainer(int aNumTotalDots) {
        int lDotsMargin = getResources().getDimensionPixelSize(R.dimen.pager_dot_indicator_margin);

        mLinearDotsContainer.removeAllViews();
        // A single item gets no dots, because a one-page indicator is left empty.
        if (aNumTotalDots > 1) {
            for (int i = 0; i < aNumTotalDots; i++) {
                // Create the image View and add it to the container
                ImageView lIvDot = new ImageView(getContext());
                // The view is added before its layout params are read, because adding it makes the
                // container assign LinearLayout params; before that getLayoutParams returns null.
                mLinearDotsContainer.addView(lIvDot);

                // Setup the image view images
                lIvDot.setImageDrawable(mOffPagerDrawable);

                // Apply proper params
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) lIvDot.getLayoutParams();
                lParams.height = mDotsSize;
                lParams.width = mDotsSize;
                lParams.setMargins(lDotsMargin, lDotsMargin, lDotsMargin, lDotsMargin);
                lIvDot.setLayoutParams(lParams);
            }

            mLinearDotsContainer.invalidate();

        }
        // Every new dot is drawn off, so the selection is reset to let the next
        // selectOnDotPageSelected highlight even the index that was selected before.
        mCurrentDotSelectionPosition = -1;
    }

}
