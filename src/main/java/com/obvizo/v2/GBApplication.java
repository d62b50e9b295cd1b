package com.obvizo.v2;

import android.app.Application;
import android.content.res.Resources;

/**
 * The application: gives the app's resources and assets to the code that has no context.
 */
public class GBApplication extends Application {

    private static GBApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Static callers read sInstance; it is set here, before any activity of the app is
        // created.
        sInstance = this;
    }

    /**
     * @return the resources of the running application.
     */
    public static Resources getAppResources() {
        return sInstance.getResources();
    }
}
