// Replacement of xUtils3 (served only under its real names; the app calls it obfuscated): BuildConfig.
package org.b;

public final class a_2 {
    /** BuildConfig.DEBUG of the library. */
    public static final boolean a = false;
}
