// Replacement of the yuyh library (no served artifact): its device helper (obfuscated); a(ctx)
// is the device id, the phone's IMEI where the system gives it, else the Android id.
package com.yuyh.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class a_2 {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String a(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (id != null) {
                return id;
            }
        } catch (SecurityException e) {
            // Newer systems give the IMEI to no ordinary app.
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
