/*
 * Base for signed requests; a(...) derives a short signature and a() gives the current Unix time
 * in seconds.
 */
package com.umeng.socialize.a;

import com.umeng.socialize.f.d.g;

public abstract class c_2 extends g {
	
	public c_2(String url) {
		super(url);
	}
	
	/**
	 * 计算请求签名
	 */
	public String a(String appKey, String appSecret,
			String timestamp, String url) {
		// Joins appKey, timestamp, url, a fixed key and appSecret, then hashes the joined text
		// with b_2.a in lower case.
		String content = "";
		StringBuilder sb = new StringBuilder(content);
		String appkeygen = "SIGN_KEY_PLACEHOLDER";
		sb.append(appKey).append(timestamp).append(url).append(appkeygen)
				.append(appSecret);
		String md5code = com.umeng.socialize.g.b.b_2.a(sb.toString()).toLowerCase();
		// Takes the last six characters as partone and adds partone's first four, giving ten
		// characters; that is hashed again and its last character is appended, so the signature is
		// seven characters long.
		String partone = md5code.substring(md5code.length() - 6);
		String part2;
		part2 = partone + partone.substring(0, 4);
		String parttwo = com.umeng.socialize.g.b.b_2.a(part2.toString()).toLowerCase();
		String partthree = partone
				+ parttwo.substring(parttwo.length() - 1);
		return partthree;
	}
	
	public String a() {
		// Whole seconds: for example 1500000000123 milliseconds gives "1500000000".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
	

}
