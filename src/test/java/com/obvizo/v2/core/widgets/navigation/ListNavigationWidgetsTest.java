/*
 * Lays out the list navigation cells of sections in test-settings.json and checks their content,
 * sizes and paddings. At mdpi, mBorderSize in WidgetCommonCell is max(1, round(1)) = 1 px, so
 * border paddings read 1, and column widths follow from the 360 px screen: two columns of 180. The
 * widget-content padding carries the spacing between cells, while the content padding shows the
 * borders.
 */
package com.obvizo.v2.core.widgets.navigation;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvizo.v2.TestViews;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationCell;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationIconCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cells of the tests' settings on a 360 x 640 px screen (density 1: dimens in px as in dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ListNavigationWidgetsTest {

    @Before
    public void setUp() throws Exception {
        TestViews.loadTestSettings();
    }

    private static View[] cells(String sectionId) {

        // The first RecyclerView in tree order is taken as the section's list.
        RecyclerView list = TestViews.find(TestViews.launch(sectionId).getWindow().getDecorView(), RecyclerView.class).get(0);
        View[] cells = new View[list.getAdapter().getItemCount()];
        for (int i = 0; i < cells.length; i++) {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so every item of these sections must fit on the 640 px screen.
            cells[i] = list.findViewHolderForAdapterPosition(i).itemView;
        }
        return cells;
    }

    private static String padding(View view) {
        // Written as left,top,right,bottom, the order of setPadding.
        return view.getPaddingLeft() + "," + view.getPaddingTop() + "," + view.getPaddingRight() + "," + view.getPaddingBottom();
    }

    @Test
    public void plainGridCellsShowTheirItemInTheirColumn() {

        View[] cells = cells("grid");
        WListNavigationCell first = (WListNavigationCell) cells[0];
        WListNavigationCell second = (WListNavigationCell) cells[1];

        // Title and background image set; no description; no button.
        assertEquals(View.VISIBLE, first.getViewTextTitle().getVisibility());
        assertEquals("A", first.getViewTextTitle().getText().toString());
        assertEquals(Color.RED, first.getViewTextTitle().getCurrentTextColor());
        assertEquals(2, first.getViewTextTitle().getMaxLines());
        assertEquals(View.GONE, first.getViewTextDescription().getVisibility());
        assertEquals(View.VISIBLE, first.getViewImageBackground().getVisibility());
        assertEquals(View.GONE, first.getViewTextButton().getVisibility());
        // The overlay is black at alpha 128 of 255, about half opaque.
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) first.getViewContainerOverlay().getBackground()).getColor());

        // No title, no image; the button.
        assertEquals(View.GONE, second.getViewTextTitle().getVisibility());
        assertEquals("B", second.getViewTextDescription().getText().toString());
        // INVISIBLE, not GONE, so the empty image still holds its space.
        assertEquals(View.INVISIBLE, second.getViewImageBackground().getVisibility());
        assertEquals(View.VISIBLE, second.getViewTextButton().getVisibility());
        assertEquals("Go", second.getViewTextButton().getText().toString());

        // Two to a row, squares; spacing between the columns, borders on the outer edges.
        assertEquals(180, first.getWidth());
        assertEquals(180, second.getLeft());
        assertEquals(first.getViewImageBackground().getWidth(), first.getViewImageBackground().getHeight());
        // 4 + 4 = 8 px lie between the two columns, matching the 8 px below each cell; the outer
        // edges get no spacing.
        assertEquals("0,0,4,8", padding(first.getWidgetContent()));
        assertEquals("4,0,0,8", padding(second.getWidgetContent()));
        // Borders sit only on the outer edges, each 1 px: left of column 0, right of column 1.
        assertEquals("1,0,0,0", padding(first.getContent()));
        assertEquals("0,0,1,0", padding(second.getContent()));
    }

    @Test
    public void iconCellsTintTheirIconUnlessColored() {

        View[] cells = cells("grid");
        WListNavigationIconCell tinted = (WListNavigationIconCell) cells[2];
        WListNavigationIconCell colored = (WListNavigationIconCell) cells[3];
        WListNavigationIconCell none = (WListNavigationIconCell) cells[4];

        // SRC_IN with green paints the icon's opaque pixels green; the colored icon gets a
        // transparent SRC_ATOP filter, which leaves its pixels unchanged.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN), tinted.getViewImageIcon().getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP), colored.getViewImageIcon().getColorFilter());
        assertEquals(View.VISIBLE, colored.getViewImageIcon().getVisibility());
        // An item with no icon hides the icon view.
        assertEquals(View.GONE, none.getViewImageIcon().getVisibility());
        assertEquals("Colored", colored.getViewTextTitle().getText().toString());
        assertEquals(View.GONE, colored.getViewTextSubtitle().getVisibility());
        assertEquals(View.GONE, tinted.getViewTextButton().getVisibility());
        assertEquals(2, tinted.getViewTextTitle().getMaxLines());

        // The right divider only on column 0; squares of the column's width.
        assertTrue(dividerShown(tinted, 1));
        assertFalse(dividerShown(colored, 1));
        // 180 = 360 / 2, the column's width.
        assertEquals(180, colored.getViewSquareLayoutContainer().getHeight());
    }

    private static boolean dividerShown(WidgetCommonCell cell, int index) {
        return cell.getWidgetContent().getChildAt(index).getVisibility() == View.VISIBLE;
    }

    @Test
    public void visualCellsFillTheirRowAndALoneGridItemIsHalfTheScreen() {

        View[] cells = cells("visual");
        WListNavigationCell visual = (WListNavigationCell) cells[0];
        WListNavigationCell lone = (WListNavigationCell) cells[1];
        WListNavigationCell tight = (WListNavigationCell) cells[2];

        // The first cell lies under the transparent navbar: its image grows by the bar's height.
        assertEquals(360, visual.getWidth());
        // setupUnderNavbar adds the bar's height, 56 px here, to the 160 px image: 216.
        assertEquals(160 + 56, visual.getViewImageBackground().getHeight());
        // The visual cell allows one title line where grid cells allow two.
        assertEquals(1, visual.getViewTextTitle().getMaxLines());
        assertEquals("0,0,0,8", padding(visual.getWidgetContent()));
        assertEquals(160, tight.getViewImageBackground().getHeight());
        // The third cell is not under the bar and has no spacing padding at all.
        assertEquals("0,0,0,0", padding(tight.getWidgetContent()));

        // A lone grid item is half the 360 px screen, a 180 px square, with no spacing padding.
        assertEquals(180, lone.getContent().getWidth());
        assertEquals(180, lone.getContent().getHeight());
        assertEquals("0,0,0,0", padding(lone.getWidgetContent()));
    }
}
