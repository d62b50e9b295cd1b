package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

/**
 * TextView styled by a font of the settings.
 */
public class GBTextView extends TextView {

    public GBTextView(Context context) {
        super(context);
    }

    public GBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies the font's color and size; a null font leaves the text as it is.
     */
    public void setGBSettingsFont(GBSettingsFont font) {

        if (font != null) {
            setTextColor(font.getColor());
            // In sp, so the size follows the user's font scale: 14 sp is 28px at scale 1 and
            // density 2.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
        }
    }
}
