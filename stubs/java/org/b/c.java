// Replacement of xUtils3 (served only under its real names; the app calls it obfuscated): HttpManager.
package org.b;

import android.os.Handler;
import android.os.Looper;

import com.priderio.travel.FWApplication;

import org.b.f.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class c {

    /**
     * post(params, callback): sends the request on a background thread; the callback runs on the
     * main thread: onSuccess (an exception it throws goes to onError with isOnCallback true) or
     * onError, then onFinished.
     */
    public void a(final f_2 params, final org.b.b.a_2.d_2<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Throwable error = null;
                try {
                    body = post(params);
                } catch (Throwable t) {
                    error = t;
                }
                final String result = body;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (failure == null) {
                                try {
                                    callback.a(result);
                                } catch (Throwable t) {
                                    callback.a(t, true);
                                }
                            } else {
                                callback.a(failure, false);
                            }
                        } finally {
                            callback.a();
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(f_2 params) throws IOException {
        String url = FWApplication.rewriteUrl(params.getUri());
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> p : params.getBodyParams().entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            for (Map.Entry<String, String> h : params.getHeaders().entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + ": " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
