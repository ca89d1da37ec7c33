// Replacement of the yuyh library (no served artifact): the answer to a permission request
// (obfuscated): a() all granted, a(denied) some denied, b() some denied for good (only the
// system settings can grant them now).
package com.yuyh.library.permission;

import java.util.List;

public interface b_2 {
    void a();

    void a(List<String> deniedPermissions);

    void b();
}
