/*
 * Starts SectionActivity under Robolectric, prints an indented outline of its window's view tree,
 * then renders the same tree into a bitmap and saves it as a PNG. The outline walk drops any view
 * that is not VISIBLE together with everything under it. Only app views deepen the indent, so
 * framework containers between them add no levels.
 */
package com.obvizo.v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvizo.v2.core.common.views.navbar.GBToolbarActionView;
import com.obvizo.v2.core.sections.activities.SectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start of the app (README): SectionActivity under Robolectric, its host, on a 1080 x 1920
 * screen. Prints what the section shows and draws it to target/section.png. -DsectionId=ID opens
 * that section instead of the first one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {

        // Without -DsectionId the property is null and the extra is put as null, the same case
        // SectionActivityTest reaches through TestViews.launch(null).
        Intent intent = new Intent().putExtra(SectionActivity.EXTRA_SECTION_ID, System.getProperty("sectionId"));
        // visible() gives the decor view a laid-out size; createBitmap below throws on a width or
        // height of zero.
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();

        System.out.println("SectionActivity started on section " + System.getProperty("sectionId", "(first)"));
        print(root, "");

        // ARGB_8888 takes four bytes a pixel: 1080 x 1920 x 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream fails to open.
        try (FileOutputStream output = new FileOutputStream("target/section.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("drawn to target/section.png");
    }

    private static void print(View view, String indent) {

        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof GBToolbarActionView) {
            // An alpha under 1 marks the button that links to the shown section, which
            // NavigationToolbarTest expects at 0.5; the button's own child views are still walked
            // below, at the same indent.
            System.out.println(indent + "toolbar button" + (view.getAlpha() < 1 ? " (this section)" : ""));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view.getClass().getName().startsWith("com.obvizo")) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
