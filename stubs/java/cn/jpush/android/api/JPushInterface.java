// Plain stand-in for the JPush push service (JPush Android SDK): no push server exists here, so
// no message ever arrives; the alias and tags are kept and every call answers success (0) on the
// main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static String alias;
    private static Set<String> tags = new HashSet<>();

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        answer(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = new HashSet<>(tags);
        answer(callback, null, JPushInterface.tags);
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
