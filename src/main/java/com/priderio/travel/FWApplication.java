package com.priderio.travel;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.UserInfoResponse;

/**
 * The application: holds the one Volley request queue every screen sends its requests through,
 * and the signed-in user's info.
 */
public class FWApplication extends Application {

    public static final String TAG = "FWApplication";
    /**
     * Setting (a system property): the base URL, scheme://host[:port], that every request of the
     * app is sent to in place of the scheme and host it names. Unset, requests go where they say.
     */
    public static final String BACKEND_URL = "backend.url";

    public static FWApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static FWApplication getInstance() {
        return instance;
    }

    /** Copies the user's data of the userInfo answer into {@link LocalUserDataModel}. */
    public static void setUserInfo(UserInfoResponse userInfo) {
        UserInfoResponse.DataBean data = userInfo.getData();
        LocalUserDataModel.nick = data.getNick();
        LocalUserDataModel.gender = data.getGender();
        LocalUserDataModel.image_url = data.getIconUrl();
        LocalUserDataModel.balance = data.getBalance();
        LocalUserDataModel.carNumber = data.getCarNumber();
        LocalUserDataModel.propertyDay = data.getPropertyDay();
        LocalUserDataModel.insider = data.getInsider();
        LocalUserDataModel.isNewUser = data.getIsNewUser();
        LocalUserDataModel.exChangeCode = data.getExChangeCode();
    }

    /** The URL a request is sent to: its scheme and host replaced by the {@link #BACKEND_URL} setting. */
    public static String rewriteUrl(String url) {
        String base = System.getProperty(BACKEND_URL);
        if (TextUtils.isEmpty(base) || url == null) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", base.replaceAll("/+$", ""));
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return FWApplication.rewriteUrl(originalUrl);
                }
            }));
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (request.getTag() == null) {
            request.setTag(TAG);
        }
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
