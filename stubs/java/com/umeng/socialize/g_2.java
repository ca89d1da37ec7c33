// Plain stand-in for the Umeng share service (Umeng Share SDK): UMShareAPI under its obfuscated
// name. No share service exists here, so no share is ever pending and a result finishes nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class g_2 {
    public static g_2 a(Context context) {
        return UMShareAPI.get(context);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
