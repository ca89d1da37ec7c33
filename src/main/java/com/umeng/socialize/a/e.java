/*
 * Adds a public int a and a public string b to a c_2 subclass.
 */
package com.umeng.socialize.a;

public class e extends com.umeng.socialize.f.b.c_2 {
	public int a;

	public String b;

}
