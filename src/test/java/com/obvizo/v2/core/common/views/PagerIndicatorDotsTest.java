/*
 * Ties PagerIndicatorDots to a real horizontal RecyclerView whose viewport is exactly one 100 px
 * item wide, so a scroll offset divided by 100 gives the item at the left edge. The item count
 * comes from mCount, which a test changes and then announces with notifyDataSetChanged. The
 * selected dot is found by identity with the drawable that dot 0 holds while the selection is 0.
 */
package com.obvizo.v2.core.common.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.sections.activities.SectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * A horizontal list of 100 px items, 100 px wide (density 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class PagerIndicatorDotsTest {

    /**
     * Read on every getItemCount call; JUnit builds a new instance for each test, so each test
     * starts at 5.
     */
    private int mCount = 5;
    private RecyclerView mList;
    private PagerIndicatorDots mDots;
    private LinearLayout mContainer;

    @Before
    public void setUp() {

        Activity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        mList = new RecyclerView(activity);
        mList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return mCount;
            }
        });
        activity.setContentView(mList, new FrameLayout.LayoutParams(100, 100));
        // Measure and layout are run by hand so the list has its 100 px viewport and its children
        // before scrollBy, which moves nothing while the list has no children.
        mList.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 100, 100);

        mDots = new PagerIndicatorDots(activity);
        mContainer = mDots.findViewById(R.id.linearPagerIndicatorDotsContainer);
    }

    /**
     * Returns the index of the dot showing the very drawable instance passed, or -1; it relies on
     * the selected dot being given that same instance.
     */
    private int selected(Drawable on) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            if (((ImageView) mContainer.getChildAt(i)).getDrawable() == on) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void dotsFollowTheScrolledList() {

        mDots.setRecyclerView(mList, PagerIndicatorDots.IndicatorDotDesignType.DESIGN_EMPTY_FULL, Color.RED, Color.GRAY);

        assertEquals(5, mContainer.getChildCount());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContainer.getChildAt(0).getLayoutParams();
        assertEquals(8, params.width);
        assertEquals(4, params.topMargin);
        // Dot 0 is selected at first, so its drawable is kept as the marker that selected() looks
        // for.
        Drawable on = ((ImageView) mContainer.getChildAt(0)).getDrawable();
        assertEquals(R.drawable.pager_on_dot, shadowOf(on).getCreatedFromResId());
        // The selected dot is the on drawable multiplied by the selected color; the dot after it
        // uses the off drawable.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY), on.getColorFilter());
        assertEquals(R.drawable.pager_off_dot, shadowOf(((ImageView) mContainer.getChildAt(1)).getDrawable()).getCreatedFromResId());

        // Half-way between items 2 and 3 none is wholly visible: the selection stays.
        mList.scrollBy(250, 0);
        // After 250 px the viewport spans 250 to 350: item 2 (200 to 300) and item 3 (300 to 400)
        // each show only half, so dot 0 stays selected.
        assertEquals(0, selected(on));
        // 50 px more puts the viewport at 300 to 400, exactly item 3, which selects dot 3.
        mList.scrollBy(50, 0);
        assertEquals(3, selected(on));

        // Page 9 lies past the last of five dots; the test expects the last one, index 4, to be
        // selected.
        mDots.selectOnDotPageSelected(9);
        assertEquals(4, selected(on));

        // After removal the list scrolls back to 0 yet the selection stays at 4: the dots no
        // longer follow the list.
        mDots.removeRecyclerView();
        mList.scrollBy(-300, 0);
        assertEquals(4, selected(on));
    }

    @Test
    public void dotsAreRebuiltForTheItemsAndTheDesign() {

        mDots.setRecyclerView(mList, PagerIndicatorDots.IndicatorDotDesignType.DESIGN_CLASSIC, Color.BLUE, Color.GRAY);
        // Set again, for other colors.
        mDots.setRecyclerView(mList, PagerIndicatorDots.IndicatorDotDesignType.DESIGN_CLASSIC, Color.RED, Color.GRAY);
        // The second setRecyclerView replaces the first one's dots, and the classic design gives
        // dot 1 the classic drawable.
        ImageView dot = (ImageView) mContainer.getChildAt(1);
        assertEquals(R.drawable.pager_classic_dot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // Here the dots do not share one drawable instance.
        assertNotSame(dot.getDrawable(), ((ImageView) mContainer.getChildAt(0)).getDrawable());

        mCount = 3;
        // The size is set before the data change; the three rebuilt dots are expected to carry it.
        mDots.setDotsSize(20);
        mList.getAdapter().notifyDataSetChanged();
        assertEquals(3, mContainer.getChildCount());
        assertEquals(20, mContainer.getChildAt(0).getLayoutParams().height);

        mCount = 1;
        mList.getAdapter().notifyDataSetChanged();
        // A single item shows no dots at all.
        assertEquals(0, mContainer.getChildCount());

        // A list without an adapter has no items: the earlier dots are cleared and none are added.
        mDots.setRecyclerView(new RecyclerView(mList.getContext()), PagerIndicatorDots.IndicatorDotDesignType.DESIGN_CLASSIC, Color.RED, Color.GRAY);
        assertEquals(0, mContainer.getChildCount());
    }
}
