package com.priderio.usecase.travel.utils;

import com.android.volley.Response;

/** The same request as {@link JsonRequest}, under the name some screens use. */
public class BeanRequest<T> extends JsonRequest<T> {

    public BeanRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }
}
