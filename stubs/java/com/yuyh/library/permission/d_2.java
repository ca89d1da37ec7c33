// Replacement of the yuyh library (no served artifact): what a permission request asks for
// (obfuscated): the permissions and the message that explains them, made by its builder (a_2).
package com.yuyh.library.permission;

public class d_2 {
    final String[] permissions;
    final String message;

    private d_2(String[] permissions, String message) {
        this.permissions = permissions;
        this.message = message;
    }

    public static class a_2 {
        private String[] permissions = {};
        private String message;

        public a_2 a(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public a_2 a(String message) {
            this.message = message;
            return this;
        }

        public d_2 a() {
            return new d_2(permissions, message);
        }
    }
}
