// Plain stand-in for the Umeng share service (Umeng Share SDK): its MD5 helper (obfuscated
// internal class), the hex MD5 of a string's UTF-8 bytes.
package com.umeng.socialize.g.b;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class b_2 {
    public static String a(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
