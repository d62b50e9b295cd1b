package com.obvizo.v2.core.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Dialog at the bottom of the screen listing actions above a cancel button.
 */
public class GBBottomSheetDialog extends Dialog {

    public GBBottomSheetDialog(Context context) {
        super(context);

        // Window features must be requested before content is set, which initUI does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * @param views
     *          the actions, top to bottom.
     * @param cancelView
     *          the button under them.
     */
    public void initUI(List<View> views, View cancelView) {

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);

        for (View view : views) {
            // Each action takes the full width and its own height, in list order.
            content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        content.addView(cancelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(content);
        // Set after the content: the window sits on the bottom edge, full width, as tall as its
        // rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
