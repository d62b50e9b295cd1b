/*
 * Builds the navbar of sections from test-settings.json by launching SectionActivity, then checks
 * it through the buttons found in view-tree order. Clicks are observed through Robolectric's
 * record of started activities and of shown dialogs. "Other" opens a GBBottomSheetDialog listing
 * the elements that got no button, ending with a Cancel cell. The section ids used are keys of
 * that test file.
 */
package com.obvizo.v2.core.common.views.navbar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.TestViews;
import com.obvizo.v2.core.common.views.GBBottomSheetDialog;
import com.obvizo.v2.core.sections.activities.SectionActivity;
import com.obvizo.v2.core.users.search.activities.UsersSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationToolbarTest {

    private SectionActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Settings keeps one static tree, so this replaces whatever an earlier test loaded and
        // must come before each launch.
        TestViews.loadTestSettings();
    }

    private List<GBToolbarActionView> buttons(String sectionId) {
        // Each call starts a new activity and stores it, so the started-activity checks read the
        // latest launch.
        mActivity = TestViews.launch(sectionId);
        return TestViews.find(mActivity.getWindow().getDecorView(), GBToolbarActionView.class);
    }

    @Test
    public void threeElementsAreThreeButtonsThatOpenTheirSection() {

        List<GBToolbarActionView> buttons = buttons("three");
        assertEquals(3, buttons.size());

        // A button without a link does nothing.
        buttons.get(0).performClick();
        // getNextStartedActivity returns null when nothing was started and removes the intent it
        // returns, so each check sees only later starts.
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        buttons.get(2).performClick();
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("five", started.getStringExtra("sectionId"));
    }

    @Test
    public void fiveElementsAreTwoButtonsAndOtherWithTheRestInTheActionSheet() {

        List<GBToolbarActionView> buttons = buttons("five");
        // Five elements give three buttons: two elements and "other", with the three left over
        // going to the sheet.
        assertEquals(3, buttons.size());

        // The first links to its own section: faded, and a click does nothing.
        assertEquals(0.5f, buttons.get(0).getAlpha(), 0);
        // performClick returns false when no click listener is set, so this button has none at
        // all.
        assertFalse(buttons.get(0).performClick());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // A colored icon keeps its image; the others are tinted with a pressed state.
        ImageView colored = TestViews.find(buttons.get(1), ImageView.class).get(0);
        ImageView other = TestViews.find(buttons.get(2), ImageView.class).get(0);
        assertFalse(colored.getDrawable() instanceof StateListDrawable);
        assertTrue(other.getDrawable() instanceof StateListDrawable);

        buttons.get(2).performClick();
        // getLatestDialog returns the dialog most recently shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof GBBottomSheetDialog);
        assertTrue(sheet.isShowing());

        List<GBBottomSheetCell> cells = TestViews.find(sheet.getWindow().getDecorView(), GBBottomSheetCell.class);
        // The three leftover elements plus Cancel, which comes last.
        assertEquals(4, cells.size());
        TextView title = TestViews.find(cells.get(0), TextView.class).get(0);
        assertEquals("Three", title.getText().toString());
        assertEquals(Color.BLUE, title.getCurrentTextColor());
        // No background color in the element or the sheet's settings: white; else the element's.
        assertEquals(Color.WHITE, ((GradientDrawable) cells.get(0).getBackground().getCurrent()).getColor().getDefaultColor());
        assertEquals(Color.RED, ((GradientDrawable) cells.get(1).getBackground().getCurrent()).getColor().getDefaultColor());
        assertEquals("Cancel", TestViews.find(cells.get(3), TextView.class).get(0).getText().toString());
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), TestViews.find(cells.get(3), ImageView.class).get(0).getColorFilter());

        cells.get(1).performClick();
        // Cell 1 links to "grid": the click starts that section and dismisses the sheet.
        assertEquals("grid", shadowOf(mActivity).getNextStartedActivity().getStringExtra("sectionId"));
        assertFalse(sheet.isShowing());

        buttons.get(2).performClick();
        // Each click on "other" shows a new dialog, so the latest one is read again instead of
        // reusing the first sheet.
        Dialog again = ShadowDialog.getLatestDialog();
        List<GBBottomSheetCell> cancel = TestViews.find(again.getWindow().getDecorView(), GBBottomSheetCell.class);
        cancel.get(3).performClick();
        assertFalse(again.isShowing());
        // Cancel only dismisses; nothing is started.
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // A cell without a link only closes the sheet.
        buttons.get(2).performClick();
        Dialog noLink = ShadowDialog.getLatestDialog();
        // Cell 2 is the leftover element with no link.
        TestViews.find(noLink.getWindow().getDecorView(), GBBottomSheetCell.class).get(2).performClick();
        assertFalse(noLink.isShowing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void usersListWithSearchEnabledGetsTheSearchButtonFirst() {

        List<GBToolbarActionView> buttons = buttons("users");
        assertEquals(3, buttons.size());

        // With search enabled the first button is search: it starts UsersSearchActivity for this
        // section with the lateral forward enter animation.
        buttons.get(0).performClick();
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(UsersSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("users", started.getStringExtra("sectionId"));
        assertEquals(R.anim.activity_forward_enter_lateral_animation, shadowOf(mActivity).getPendingTransitionEnterAnimationResourceId());
        // The last element, third after the search button, stays a navbar button in navbar colors.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), TestViews.find(buttons.get(2), ImageView.class).get(0).getColorFilter());

        // Without search enabled the button count drops to two; this launch also replaces
        // mActivity.
        assertEquals(2, buttons("usersNoSearch").size());
    }
}
