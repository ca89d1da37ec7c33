// Replacement of xUtils3 (served only under its real names; the app calls it obfuscated): x.
package org.b;

import android.app.Application;

public final class d_2 {
    static Application app;
    static boolean debug;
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
        /** init(Application) */
        public static void a(Application application) {
            app = application;
        }

        /** setDebug(boolean): logs each request. */
        public static void a(boolean isDebug) {
            debug = isDebug;
        }
    }
}
