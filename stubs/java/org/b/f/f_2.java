// Replacement of xUtils3 (served only under its real names; the app calls it obfuscated): RequestParams.
package org.b.f;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 {
    private final String uri;
    private final Map<String, String> bodyParams = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public f_2(String uri) {
        this.uri = uri;
    }

    /** addHeader */
    public void b(String name, String value) {
        headers.put(name, value);
    }

    /** addBodyParameter */
    public void c(String name, String value) {
        bodyParams.put(name, value);
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
