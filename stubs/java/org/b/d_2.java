// Replacement of xUtils3 (served only under its real names; the app calls it obfuscated): x.
package org.b;

import android.app.Application;

public final class d_2 {
    private static c http;

    /** x.http() */
    public static synchronized c d() {
        if (http == null) {
            http = new c();
        }
        return http;
    }

    /** x.Ext */
    public static final class a_2 {
        /** init(Application): nothing to set up here. */
        public static void a(Application application) {
        }

        /** setDebug(boolean): the app passes the library's BuildConfig.DEBUG (false); no request log here. */
        public static void a(boolean isDebug) {
        }
    }
}
