// Plain stand-in for the Umeng share service (Umeng Share SDK): the base of the share server's
// responses (its obfuscated internal class), which the project's com.umeng.socialize.a beans
// extend.
package com.umeng.socialize.f.b;

public class c_2 {
}
