/*
 * Checks that the app's launcher entry resolves to SplashActivity and that the splash screen shows
 * its expected texts, a logo with an image and a header in a custom typeface. The test builds the
 * activity through the full Robolectric lifecycle, and collect flattens its view tree depth-first.
 * A single pass over the flattened list then gathers the visible texts and picks out the header
 * and the logo.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashTextsLogoAndFont() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first activity that answers the launcher intent and throws if the
        // manifest declares none.
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<View> views = new ArrayList<>();
        collect(splash.findViewById(android.R.id.content), views);
        List<String> texts = new ArrayList<>();
        TextView header = null;
        ImageView logo = null;
        for (View v : views) {
            // Only visible TextViews count, so hidden labels cannot satisfy containsAll. The
            // header is picked out by its exact text.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) v).getText().toString());
                if ("Header".contentEquals(((TextView) v).getText())) header = (TextView) v;
            }
            // Any ImageView matches, and a later one in the depth-first order replaces an earlier
            // one.
            if (v instanceof ImageView) logo = (ImageView) v;
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Header", "Copyright 2016",
                "My cool company", "Some more details with custom font")));
        assertNotNull(logo);
        assertNotNull(logo.getDrawable());
        assertNotNull(header);
        // assertNotSame compares references, so it only proves that the header's Typeface object
        // is not Typeface.DEFAULT.
        assertNotSame(Typeface.DEFAULT, header.getTypeface());
    }

    private static void collect(View v, List<View> out) {
        // The root is added before its children, so the list also includes the content view
        // itself.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
