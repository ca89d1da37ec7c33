// Plain stand-in for Google app indexing (Play services): Thing under its obfuscated name, with
// its Builder (a_2): name (c), url (b), build (b()).
package com.google.android.gms.appindexing;

import android.net.Uri;

public class d_2 {
    public static class a_2 {
        public a_2 c(String name) {
            return this;
        }

        public a_2 b(Uri url) {
            return this;
        }

        public d_2 b() {
            return new d_2();
        }
    }
}
