// Replacement of Trinea android-common (no served artifact): ToastUtils under its obfuscated name,
// a short Toast of a text or a string resource.
package cn.trinea.android.common.a;

import android.content.Context;
import android.widget.Toast;

public class a_2 {
    public static void a(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void a(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
