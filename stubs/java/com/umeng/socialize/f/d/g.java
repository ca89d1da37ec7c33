// Plain stand-in for the Umeng share service (Umeng Share SDK): the base of the share server's
// requests (its obfuscated internal class), which the project's com.umeng.socialize.a requests
// extend: method, post style, response class and parameters. No request is sent from here.
package com.umeng.socialize.f.d;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class g {
    public enum d_2 { GET, POST }

    public enum c_2 { MULTIPART, APPLICATION }

    protected d_2 i = d_2.GET;
    protected Class<? extends com.umeng.socialize.f.b.c_2> g_3;
    protected c_2 j = c_2.MULTIPART;
    protected Map<String, Object> f_3 = new HashMap<>();

    public g(String url) {
    }

    public void a(String key, String value) {
        f_3.put(key, value);
    }

    public abstract JSONObject b();

    public abstract String c();

    public abstract Map d();
}
