package com.obvizo.v2.core.data.links;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvizo.v2.core.sections.activities.SectionActivity;

/**
 * Opens the target of a link.
 */
public class GBLinkNavigationController {

    /**
     * Starts the SectionActivity of the link's section.
     *
     * @param clearTop
     *          the activities above an open one of that section are closed.
     */
    public static void openLinkNavigation(Context context, GBLinkNavigation link, boolean clearTop) {

        // A link without "sectionid" puts a null extra, and the activity then shows the first
        // section.
        Intent intent = new Intent(context, SectionActivity.class).putExtra(SectionActivity.EXTRA_SECTION_ID, link.getSectionid());

        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task, else
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
