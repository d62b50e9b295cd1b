/*
 * Builds a section's screen in code. For each widget of the section, it collects one indicator and
 * one span per list-navigation item, and feeds them to a two-column grid RecyclerView. The bar,
 * the list and the dots are stacked in one FrameLayout. Views added later draw over earlier ones.
 */
package com.obvizo.v2.core.sections.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.views.PagerIndicatorDots;
import com.obvizo.v2.core.common.views.navbar.NavigationToolbar;
import com.obvizo.v2.core.widgets.WidgetBaseIndicator;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.navigation.data.GBWidgetListNavigation;
import com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIconIndicator;
import com.obvizo.v2.core.widgets.navigation.indicators.GBWidgetListNavigationIndicator;
import com.obvizo.v2.data.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the app: its navigation toolbar in a bar at the top, its list navigation widgets in
 * a list under it (grid items two to a row), and dots following the list.
 */
public class SectionActivity extends Activity {

    /**
     * Id of the section to show; without it, the first section of the settings.
     */
    public static final String EXTRA_SECTION_ID = "sectionId";

    /**
     * Both the grid's span count and the span of an item that fills a row: GRID items take 1 of
     * the 2 columns, others take both.
     */
    private static final int COLUMNS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String sectionId = getIntent().getStringExtra(EXTRA_SECTION_ID);
        if (sectionId == null) {
            sectionId = Settings.getGbsettingsFirstSectionId();
        }
        // Decides both the bar's color and the list's top margin below.
        boolean transparentNavbar = Settings.getGbsettingsSectionsNavbarTransparent(sectionId);
        int navbarColor = Settings.getColor(Settings.getGbsettingsSectionsNavbar(sectionId).path("backgroundColor"));
        int navbarHeight = getResources().getDimensionPixelSize(R.dimen.navbar_height);

        final List<WidgetBaseIndicator> indicators = new ArrayList<>();
        final List<Integer> spans = new ArrayList<>();

        for (String widgetId : Settings.getGbsettingsSectionsWidgets(sectionId)) {

            // Any type other than "LIST_NAVIGATION_ICON", a missing one included, gives plain
            // cells.
            boolean iconCells = "LIST_NAVIGATION_ICON".equals(WidgetsSettings.getGbsettingsWidgetsType(widgetId));
            // A GRID widget with 3 items gives spans 1, 1, 1, so the first two share a row and the
            // third starts the next row in column 0; other widgets' items fill a row each.
            int span = "GRID".equals(WidgetsSettings.getGbsettingsWidgetsTypeview(widgetId)) ? 1 : COLUMNS;

            for (GBWidgetListNavigation item : GBWidgetListNavigation.fromSettings(widgetId)) {
                indicators.add(iconCells ? new GBWidgetListNavigationIconIndicator(item) : new GBWidgetListNavigationIndicator(item));
                // Indicators and spans are filled together, so index i of spans belongs to item i
                // of the adapter.
                spans.add(span);
            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // spans is complete before the layout manager is set on the list, so every adapter
                // position has an entry.
                return spans.get(position);
            }
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(layoutManager);
        // The adapter keeps the section id so indicators can read the section's settings, such as
        // the transparent navbar check in refreshCell.
        list.setAdapter(new GBBaseRecyclerAdapter(sectionId, indicators));

        NavigationToolbar toolbar = new NavigationToolbar(this);
        toolbar.initUI(sectionId);
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(transparentNavbar ? Color.TRANSPARENT : navbarColor);
        // The toolbar takes the bar's full height and sits at its end side.
        bar.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        PagerIndicatorDots dots = new PagerIndicatorDots(this);
        // The dots use the navbar color and light gray.
        dots.setRecyclerView(list, PagerIndicatorDots.IndicatorDotDesignType.DESIGN_EMPTY_FULL, navbarColor, Color.LTGRAY);

        // Under a transparent navbar the list starts at the top, its first cell lying under the bar.
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With an opaque bar, a margin of navbarHeight starts the first cell just below the bar.
        listParams.topMargin = transparentNavbar ? 0 : navbarHeight;

        FrameLayout root = new FrameLayout(this);
        root.addView(list, listParams);
        // Added after the list, so the bar draws over any cell lying under it.
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navbarHeight, Gravity.TOP));
        // Added last, so the dots draw over the list at the bottom center.
        root.addView(dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }
}
