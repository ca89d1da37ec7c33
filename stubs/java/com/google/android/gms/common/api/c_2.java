// Plain stand-in for Google app indexing (Play services): GoogleApiClient under its obfuscated
// name. No Play services exist here, so connecting and disconnecting do nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class c_2 {
    public void c() {
    }

    public void d() {
    }

    public static class a_2 {
        public a_2(Context context) {
        }

        public a_2 a(Object api) {
            return this;
        }

        public c_2 b() {
            return new c_2();
        }
    }
}
