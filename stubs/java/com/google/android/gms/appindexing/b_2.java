// Plain stand-in for Google app indexing (Play services): AppIndex under its obfuscated name, the
// API token (a) and the indexing API (c), whose start (a) and end (b) of a view do nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.c_2;

public class b_2 {
    public static final Object a = new Object();
    public static final b_2 c = new b_2();

    public void a(c_2 client, a_2 action) {
    }

    public void b(c_2 client, a_2 action) {
    }
}
