/*
 * Converts dp to pixels, reports the screen size in pixels from the display metrics, and copies an
 * asset or any stream into a file.
 */
package com.priderio.usecase.travel.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Screen sizes and a copy of an asset file. */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Copies the asset to the target path. */
    public static void copyAssetFile(Context context, String assetName, String targetPath) {
        try {
            copyToFile(context.getAssets().open(assetName), new File(targetPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the stream to the file, creating its folder, and closes the stream. */
    static void copyToFile(InputStream in, File target) throws IOException {
        try {
            // If the folder still does not exist after this, the FileOutputStream below throws
            // FileNotFoundException.
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            // The outer finally closes the input stream even when creating the folder or the
            // output file throws.
            in.close();
        }
    }
}
