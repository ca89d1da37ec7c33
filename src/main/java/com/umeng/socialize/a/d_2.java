package com.umeng.socialize.a;

import com.umeng.socialize.f.d.g;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request that posts to a fixed upload endpoint and sends aid, oauth_sign and oauth_timestamp as
 * parameters.
 */
public class d_2 extends c_2 {

	public d_2(String appKey, String appSecret, String url) {
		super("http://service.weibo.com/share/mobilesdk_uppic.php");
		i = g.d_2.POST;
		g_3 = e.class;
		j = g.c_2.APPLICATION;
		a("aid", appKey);
		// One timestamp is read and used for both the signature and the oauth_timestamp parameter,
		// so the two always agree.
		String timestamp = a();
		a("oauth_sign", a(appKey, timestamp, appSecret, url));
		a("oauth_timestamp", timestamp);
	}

	@Override
	public JSONObject b() {
		return null;
	}

	@Override
	public String c() {
		return null;
	}
	
	@Override
	public Map d() {
		// Returns a new HashMap with all entries of f_3, so changes to the returned map leave f_3
		// unchanged.
		Map params = new HashMap();
		params.putAll(f_3);
		return params;
	}

}
