/*
 * Copies a network image into the given file on a new thread, then asks the media scanner to index
 * it; nothing reports back to the caller.
 */
package com.priderio.usecase.travel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.priderio.travel.FWApplication;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/** Saves a picture from the network into a file, on a worker thread, and tells the gallery. */
public class ImageDownloadUtils {

    public static void downloadImage(final Context context, final String url, final File file) {
        // The thread keeps only the application context, not the caller's context.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ScreenUtil.copyToFile(new URL(FWApplication.rewriteUrl(url)).openStream(), file);
                    appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
