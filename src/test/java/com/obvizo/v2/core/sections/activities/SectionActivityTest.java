/*
 * Runs the settings.json shipped in the assets rather than the test file, and launches with no
 * section id. It then checks what the start shows: the navbar buttons, the cell titles of the
 * first list and the pager dots.
 */
package com.obvizo.v2.core.sections.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.TestViews;
import com.obvizo.v2.core.common.views.PagerIndicatorDots;
import com.obvizo.v2.core.common.views.navbar.GBToolbarActionView;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.data.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SectionActivityTest {

    @Test
    public void startShowsTheFirstSectionOfTheShippedSettings() throws Exception {

        // Settings holds one static tree shared by the tests in the JVM, so this load replaces any
        // test settings loaded before.
        Settings.load(RuntimeEnvironment.getApplication().getAssets().open("settings.json"));
        // A null id puts a null extra; the first section is expected.
        SectionActivity activity = TestViews.launch(null);
        View root = activity.getWindow().getDecorView();

        // Five navbar elements: two buttons and "other", the first drawn faded as it links home.
        List<GBToolbarActionView> buttons = TestViews.find(root, GBToolbarActionView.class);
        assertEquals(3, buttons.size());
        assertEquals(0.5f, buttons.get(0).getAlpha(), 0);

        // Grid, visual and icon widgets: one cell an item.
        List<String> titles = new ArrayList<>();
        // Only cells inside the first RecyclerView in tree order count, and each cell's first
        // TextView in pre-order is taken as its title.
        for (WidgetCommonCell cell : TestViews.find(TestViews.find(root, RecyclerView.class).get(0), WidgetCommonCell.class)) {
            titles.add(TestViews.find(cell, TextView.class).get(0).getText().toString());
        }
        assertEquals(List.of("Lions", "Penguins", "Zoo map", "Tickets", "Visitors"), titles);

        // The dots follow the list: one an item.
        ViewGroup dots = TestViews.find(root, PagerIndicatorDots.class).get(0).findViewById(R.id.linearPagerIndicatorDotsContainer);
        assertEquals(5, dots.getChildCount());
    }
}
