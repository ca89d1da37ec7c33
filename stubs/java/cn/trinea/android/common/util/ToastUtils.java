// Replacement of Trinea android-common (no served artifact): ToastUtils under its real name,
// delegating to the obfuscated one.
package cn.trinea.android.common.util;

import android.content.Context;

import cn.trinea.android.common.a.a_2;

public class ToastUtils {
    public static void show(Context context, CharSequence text) {
        a_2.a(context, text);
    }

    public static void show(Context context, int resId) {
        a_2.a(context, resId);
    }
}
