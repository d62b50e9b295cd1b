/*
 * Test helpers: settings from the test resources, a launch of SectionActivity on a section id, and
 * a depth-first search of views by class. loadTestSettings must come before launch, since Settings
 * reads the shipped file only while none are loaded.
 */
package com.obvizo.v2;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.sections.activities.SectionActivity;
import com.obvizo.v2.data.Settings;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the tests: the tests' own settings, the start, and views found by their class.
 */
public class TestViews {

    public static void loadTestSettings() throws IOException {
        Settings.load(TestViews.class.getResourceAsStream("/test-settings.json"));
    }

    public static SectionActivity launch(String sectionId) {
        Intent intent = new Intent().putExtra(SectionActivity.EXTRA_SECTION_ID, sectionId);
        return Robolectric.buildActivity(SectionActivity.class, intent).setup().visible().get();
    }

    /**
     * Pre-order: a matching view comes before any matches among its children, and children go in
     * index order, so get(0) is the first match from the top.
     */
    public static <T extends View> List<T> find(View view, Class<T> type) {

        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
