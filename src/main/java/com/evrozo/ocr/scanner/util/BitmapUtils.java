package com.evrozo.ocr.scanner.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Turning camera pictures upright for the recognizers, and saving them for debugging. */
public class BitmapUtils {

    /** Degrees a camera picture is turned by: the camera sensor lies across a portrait screen. */
    public static final int DEFAULT_ORIENTATION = 90;
    /** Degrees adjust/adjustBitmap turn a picture by. */
    public static int adjustMode = DEFAULT_ORIENTATION;

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap adjust(Bitmap bitmap, int mode) {
        return rotateBitmap(bitmap, mode);
    }

    public static Bitmap adjustBitmap(Bitmap bitmap, int mode) {
        return rotateBitmap(bitmap, mode);
    }

    /** Saves the picture as name.format in the app's files folder; a null picture is skipped. */
    public static void saveBitmap(Context context, Bitmap bitmap, String name, ImageFormat format, int quality) {
        if (bitmap == null) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name + "." + format.name()));
            bitmap.compress(format.compressFormat, quality, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public enum ImageFormat {
        png(Bitmap.CompressFormat.PNG);

        final Bitmap.CompressFormat compressFormat;

        ImageFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
        }
    }
}
