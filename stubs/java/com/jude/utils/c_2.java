// Replacement of Jude Utils (no served artifact): its network helper (obfuscated); a() tells
// whether the active network is connected. The first call also starts the activity list (a_2).
package com.jude.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class c_2 {
    public static boolean a() {
        a_2.a();
        ConnectivityManager manager = (ConnectivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
