package com.obvizo.v2.core.users.search.activities;

import android.app.Activity;

/**
 * Stand-in for the users search screen, a module that is not part of this code: the navbar's
 * search button starts it with the users section's id as the extra "sectionId"; it shows nothing.
 */
public class UsersSearchActivity extends Activity {
}
