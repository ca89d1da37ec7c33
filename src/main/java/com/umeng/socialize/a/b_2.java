/*
 * Adds two public string fields, a and b, to a c_2 subclass.
 */
package com.umeng.socialize.a;

public class b_2 extends com.umeng.socialize.f.b.c_2 {
    public String a;
    public String b;
}
