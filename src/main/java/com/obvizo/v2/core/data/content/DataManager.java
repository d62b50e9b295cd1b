package com.obvizo.v2.core.data.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obvizo.v2.GBApplication;
import com.obvizo.v2.core.common.utils.GBLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gives the images that the settings name: files of the app's assets.
 */
public class DataManager {

    private static final String TAG = DataManager.class.getSimpleName();

    /**
     * Created when the class loads; it keeps no state, so one instance serves every caller.
     */
    private static final DataManager sInstance = new DataManager();

    public static DataManager instance() {
        return sInstance;
    }

    /**
     * @return the image at that asset path, null when there is none.
     */
    public Bitmap getSettingsBitmap(String url) {

        // The path is relative to the assets root; the stream is closed here on every path out.
        try (InputStream input = GBApplication.getAppResources().getAssets().open(url)) {
            // A file that is not an image decodes to null, like a missing one.
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            GBLog.e(TAG, "No settings image " + url);
            return null;
        }
    }

    public Drawable getSettingsDrawable(String url) {
        // A missing image still gives a drawable, one with no bitmap that draws nothing.
        return new BitmapDrawable(GBApplication.getAppResources(), getSettingsBitmap(url));
    }
}
