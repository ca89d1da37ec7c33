// Replacement of the yuyh library (no served artifact): log helper, a debug line in the log.
package com.yuyh.library.utils.log;

import android.util.Log;

public class LogUtils {
    public static void log(String message) {
        Log.d("LogUtils", message);
    }
}
