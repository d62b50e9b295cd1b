package com.obvizo.v2.core.data.languages;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.GBApplication;

/**
 * Texts of the app in the device's language.
 */
public class Languages {

    public static String getCancel() {
        // Read at each call, so it follows the locale of the current configuration.
        return GBApplication.getAppResources().getString(R.string.cancel);
    }
}
