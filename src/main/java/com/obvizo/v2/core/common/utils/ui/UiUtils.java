package com.obvizo.v2.core.common.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Drawables, colors and sizes of the UI.
 */
public class UiUtils {

    /**
     * Overlay effects of a cell's image, as the widget settings give them.
     */
    public static final int EFFECT_NONE = 0;
    /**
     * Any value other than these two clears the overlay in generateEffectImageOverlay.
     */
    public static final int EFFECT_DARKEN = 1;
    public static final int EFFECT_GRADIENT = 2;

    /**
     * Shared by every state list built here; it is only read, never changed.
     */
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};

    /**
     * @param rounded whether the corners are rounded (8dp).
     * @return a background of the color, darker while pressed.
     */
    public static Drawable createButtonBackgroundWithPressedState(int color, boolean rounded) {

        // 8dp in pixels at the system density: at density 2, a 16px radius.
        float radius = rounded ? 8 * Resources.getSystem().getDisplayMetrics().density : 0;
        // Each channel drops to 4/5, alpha kept; integer division rounds down, so 255 becomes 204
        // and 100 becomes 80.
        int pressedColor = Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);

        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable takes the first state that matches, and the empty set matches every
        // state, so pressed must be added first.
        states.addState(STATE_PRESSED, createRectangleBackground(pressedColor, radius));
        states.addState(new int[]{}, createRectangleBackground(color, radius));
        return states;
    }

    /**
     * @return the drawable tinted with the color, at half opacity while pressed.
     */
    public static Drawable createIconDrawableColorWithPressedState(Drawable drawable, int color) {

        // Each copy gets its own state, so the color filters leave the source drawable and the
        // other copy untouched.
        Drawable normal = drawable.getConstantState().newDrawable().mutate();
        normal.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        Drawable pressed = drawable.getConstantState().newDrawable().mutate();
        pressed.setColorFilter(addOpacity(color, 0.5f), PorterDuff.Mode.SRC_IN);

        StateListDrawable states = new StateListDrawable();
        states.addState(STATE_PRESSED, pressed);
        states.addState(new int[]{}, normal);
        return states;
    }

    public static Drawable createRectangleBackground(int color, float radius) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // 16dp at density 3 gives 48px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the overlay's background for the effect: none, a black layer, or a gradient to black.
     *
     * @param reverse the gradient is darkest at the top instead of the bottom.
     * @param opacity opacity of the black, from 0 to 1.
     */
    public static void generateEffectImageOverlay(int effect, View overlay, boolean reverse, float opacity) {

        // Opacity 0.5 gives alpha 128.
        int black = addOpacity(Color.BLACK, opacity);

        switch (effect) {
            case EFFECT_DARKEN:
                overlay.setBackgroundColor(black);
                break;
            case EFFECT_GRADIENT:
                // TOP_BOTTOM fades from clear at the top to black at the bottom; BOTTOM_TOP puts
                // the black at the top.
                overlay.setBackground(new GradientDrawable(reverse ? GradientDrawable.Orientation.BOTTOM_TOP : GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, black}));
                break;
            default:
                overlay.setBackground(null);
                break;
        }
    }

    /**
     * @param opacity from 0 to 1.
     * @return the color with that alpha.
     */
    public static int addOpacity(int color, float opacity) {
        // The input color's own alpha is dropped: opacity 0.5 rounds 127.5 to 128, alpha 0x80.
        return (Math.round(opacity * 255) << 24) | (color & 0x00FFFFFF);
    }

    public static int getScreenWidth(Context context) {
        // Width of the current display metrics, so it follows rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
