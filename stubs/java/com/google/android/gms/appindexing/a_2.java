// Plain stand-in for Google app indexing (Play services): Action under its obfuscated name, with
// its Builder (a_3): type, object (a), status (b), build (a()).
package com.google.android.gms.appindexing;

public class a_2 {
    public static class a_3 {
        public a_3(String type) {
        }

        public a_3 a(d_2 object) {
            return this;
        }

        public a_3 b(String actionStatus) {
            return this;
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
