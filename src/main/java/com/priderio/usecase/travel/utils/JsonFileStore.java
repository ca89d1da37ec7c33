/*
 * Keeps key/value pairs as one JSON object per file in the app's files folder. Every save reads
 * the whole file, puts the key and writes the whole object back; every load reads the file fresh.
 * Both are synchronized on the class, so saves within the process do not drop each other's keys.
 * The aliases all go through these two.
 */
package com.priderio.usecase.travel.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Keys and values kept in a JSON file in the app's files folder (e.g. userInfo.json). */
public class JsonFileStore {

    public static synchronized void save(Context context, String fileName, String key, Object value) {
        JSONObject json = readFile(context, fileName);
        try {
            json.put(key, value);
            // FileOutputStream truncates the file, so the full object is written back each time.
            OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName));
            try {
                out.write(json.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveValue(Context context, String fileName, String key, Object value) {
        save(context, fileName, key, value);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        save(context, fileName, key, value);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        save(context, fileName, key, value);
    }

    /** The value kept under the key, as text, or defaultValue if there is none. */
    public static synchronized String load(Context context, String fileName, String key, String defaultValue) {
        // optString returns other stored types as text, so a putInt of 3 reads back as "3".
        return readFile(context, fileName).optString(key, defaultValue);
    }

    public static String read(Context context, String fileName, String key, String defaultValue) {
        return load(context, fileName, key, defaultValue);
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return load(context, fileName, key, defaultValue);
    }

    /**
     * A missing, unreadable or invalid file reads as an empty object, so the next save replaces it
     * with a file holding only the new key.
     */
    private static JSONObject readFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return new JSONObject();
        }
        try {
            InputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends; off then bounds the text that is decoded.
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            in.close();
            return new JSONObject(new String(data, 0, off, "UTF-8"));
        } catch (IOException e) {
            return new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
