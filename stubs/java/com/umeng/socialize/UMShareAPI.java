// Plain stand-in for the Umeng share service (Umeng Share SDK): the share API under its real
// name, one per app, delegating to the obfuscated one.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI extends g_2 {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }
}
