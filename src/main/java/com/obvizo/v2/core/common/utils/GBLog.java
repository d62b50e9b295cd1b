package com.obvizo.v2.core.common.utils;

import android.util.Log;

/**
 * Logs of the app.
 */
public class GBLog {

    public static void e(String tag, String message) {
        // Goes to the Android log at error level, under the tag.
        Log.e(tag, message);
    }
}
