/*
 * Wraps the app's server calls as static methods that each build one HTTP request, send it, and
 * report the outcome through a callback instead of a return value. Most methods create an
 * anonymous JsonRequest whose getParams supplies the form fields and hand it to the request queue
 * held by FWApplication; checkUpdate and checkVersion use the xUtils HTTP client instead. Results
 * come back as string flags: "true"/"false" (or an error text) through OnStringResultListener,
 * TwoStringListener or OnResultCallback, often with the parsed data or the server message as a
 * second value. State is shared through LocalUserDataModel's static fields. login or loginWithImei
 * fill in the user id and access token, and most other requests read them when they are sent, so a
 * login has to finish first.
 */
package com.priderio.usecase.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.myupdate.UpdateChecker;
import com.priderio.supports.myupdate.model.VersionInfo;
import com.priderio.travel.FWApplication;
import com.priderio.usecase.subdirectory.bean.CustInfoCheckResponse;
import com.priderio.usecase.subdirectory.bean.FinancingAssetDetailResponse;
import com.priderio.usecase.subdirectory.bean.FinancingBranchResponse;
import com.priderio.usecase.subdirectory.bean.FinancingGetCodeResponse;
import com.priderio.usecase.subdirectory.bean.FinancingOutCityResponse;
import com.priderio.usecase.subdirectory.bean.FinancingProfitResponse;
import com.priderio.usecase.subdirectory.bean.FinancingTravelTopResponse;
import com.priderio.usecase.subdirectory.bean.FinancingisBackResponse;
import com.priderio.usecase.subdirectory.bean.LargePathInfoResponse;
import com.priderio.usecase.subdirectory.bean.LoginNewResponse;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.subdirectory.bean.PayYWTResponse;
import com.priderio.usecase.subdirectory.bean.SecretFreeSignResponse;
import com.priderio.usecase.travel.bean.CurrentCityOilResponse;
import com.priderio.usecase.travel.bean.FrozenCarNumberRespone;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.LoginResponse;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.bean.ParkingListResponse;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.SearchMarkPointResponse;
import com.priderio.usecase.travel.bean.ShowLegendResponse;
import com.priderio.usecase.travel.bean.TrafficControlsResponse;
import com.priderio.usecase.travel.bean.UserInfoResponse;
import com.priderio.usecase.travel.bean.WeChatResponse;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.OnStringResultListener;
import com.priderio.utils.TwoStringListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own. Every method is static and void, and each callback runs once per
 * response, error or parse outcome as described at that method.
 */
public class TravelApi {
/*
发送验证码
//参数 	类型 	说明
//phone 	string 	手机号码*/

    public static void sendVerificationCode(final String phone, final OnStringResultListener listener) {
        // Requests a verification code for the given phone number. The listener receives "true" on
        // success, the server message when the result flag is false, or the error text when the
        // request fails.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/user/sendCode",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // The success flag comes from ResultResponse.getResult; any false value is passed
                // on as the server's own message, so callers should treat every string other than
                // "true" as a failure description.
                if (response.getResult())
                    listener.onResult("true");
                else
                    listener.onResult(response.getMessage());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Passes VolleyError.toString(), so the caller may get an exception class name and
                // detail rather than a user-facing sentence.
                listener.onResult(error.toString());
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The only form field. With the retry policy set below (8000 ms, one retry,
                // multiplier 1), Volley allows 8000 ms for the first attempt and 8000 + 8000 × 1 =
                // 16000 ms for the single retry.
                maps.put("phone", phone);
                return maps;
            }
        };

        //设置请求tag
        jsonRequest.setTag("getCode");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }
/*
登录
//参数 	类型 	说明
//username 	string 	手机号码
//password 	string 	密码
//platform 	string 	平台*/

    public static void login(final String username, final String password, final String platform,
                             final Context context, final OnStringResultListener listener) {
        // Password login. On success it fills the shared user model and the userInfo.json store,
        // then loads the user profile before reporting back. On failure it only shows a toast and
        // does not call the listener.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/user/login",
                LoginResponse.class, new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                // Only the success branch reaches the listener, and only after fetchUserInfo has
                // also completed.
                if (response.isResult()) {
                    // These in-memory fields must be set before fetchUserInfo is queued, because
                    // that request's getParams reads LocalUserDataModel.uid and accesstoken to
                    // identify the user.
                    LocalUserDataModel.setUserName(username);
                    LocalUserDataModel.setPassWord(password);
                    LocalUserDataModel.setUid(response.getData().getUid());
                    LocalUserDataModel.setAccesstoken(response.getData().getToken());
                    // Persists user name, token and uid to userInfo.json under these keys. The
                    // password is kept only in the in-memory model and is not written here.
                    JsonFileStore.saveValue(context, "userInfo.json", "userName", username);
                    JsonFileStore.saveValue(context, "userInfo.json", "accessToken", response.getData().getToken());
                    JsonFileStore.saveValue(context, "userInfo.json", "uid", response.getData().getUid());
                    // Passes the literal "2" as the exchange code. fetchUserInfo attaches that
                    // value to the loaded user data.
                    fetchUserInfo("2", new OnStringResultListener() {
                        @Override
                        public void onResult(String result) {
                            // Both branches forward the same string, so the caller gets exactly
                            // what fetchUserInfo reported: "true", the server message, or the
                            // fixed network-failure text.
                            if (result.equals("true")) {
                                listener.onResult("true");
                            } else {
                                listener.onResult(result);
                            }
                        }
                    });
                } else {
                    // A rejected login is reported only as a toast with the server message; the
                    // listener is not invoked, so a caller waiting on it gets no callback.
                    cn.trinea.android.common.util.ToastUtils.show(context, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse failure also shows only a long toast, and the listener is not
                // called in this case either.
                ToastUtil.showLongToast(context, "请求数据失败");

            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The request sends the plain password as a form field together with the
                // caller-supplied platform value.
                maps.put("username", username);
                maps.put("password", password);
                maps.put("platform", platform);
                return maps;
            }
        };
        // Unlike the verification-code request, no tag or retry policy is set here, so whatever
        // default JsonRequest or Volley applies is used.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }
/*
验证码登录
//参数 	类型 	说明
//username 	string 	用户名
//authcode 	string 	验证码
//imei      string  手机唯一标识*/

    public static void loginWithImei(final Context context, final String username, final String authcode,
                                     final String imei, final OnStringResultListener listener) {
        // Logs in with an authorization code and device identifier against a different endpoint
        // from login, parsing the reply as LoginNewResponse. Outcomes go to the listener, and a
        // successful login is reported only after the profile fetch returns.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/core/v236/user/login",
                LoginNewResponse.class, new Response.Listener<LoginNewResponse>() {
            @Override
            public void onResponse(LoginNewResponse response) {
                if (response.isResult()) {
                    // The imei is stored first because it is read back through getImei when it is
                    // persisted a few lines below.
                    LocalUserDataModel.setImei(imei);
                    LocalUserDataModel.setUserName(username);
                    LocalUserDataModel.setUid(response.getData().getUid());
                    LocalUserDataModel.setAccesstoken(response.getData().getToken());
                    JsonFileStore.saveValue(context, "userInfo.json", "userName", username);
                    JsonFileStore.saveValue(context, "userInfo.json", "accessToken", response.getData().getToken());
                    JsonFileStore.saveValue(context, "userInfo.json", "uid", response.getData().getUid());
                    // The exchange code is not set by this method. It is whatever
                    // LocalUserDataModel already holds, and that value is both saved to the file
                    // and passed on to fetchUserInfo.
                    JsonFileStore.saveValue(context, "userInfo.json", "exChangeCode", LocalUserDataModel.getExChangeCode());
                    JsonFileStore.saveValue(context, "userInfo.json", "imei", LocalUserDataModel.getImei());
                    // Like login, success is reported only after the profile request finishes. Its
                    // result string is forwarded unchanged in both branches.
                    fetchUserInfo(LocalUserDataModel.getExChangeCode(), new OnStringResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (result.equals("true")) {
                                listener.onResult("true");
                            } else {
                                listener.onResult(result);
                            }
                        }
                    });
                } else {
                    // Unlike login, a rejected attempt is reported to the listener with the server
                    // message rather than a toast.
                    listener.onResult(response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every transport or parse failure maps to the same fixed message, so the caller
                // cannot tell the kinds of error apart.
                listener.onResult("请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The three form fields come straight from the arguments. The shared model is not
                // consulted for this request.
                maps.put("username", username);
                maps.put("authcode", authcode);
                maps.put("imei", imei);
                return maps;
            }
        };
        //设置请求tag
        jsonRequest.setTag("login");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        // The request carries the tag "login" and the 8000 ms / one-retry policy, so it can be
        // cancelled as a group through that tag.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
     获取用户信息
//uId 	用户id
//token 	String 	用户登陆标识
//platform 	String 	平台*/
    public static void fetchUserInfo(final String exChangeCode, final OnStringResultListener listener) {
        // Loads the logged-in user's profile. The identifying fields come from LocalUserDataModel
        // rather than from arguments, so the model must already hold a uid and token. The
        // exchange-code argument is only attached to the returned data.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/user/userInfo",
                UserInfoResponse.class, new Response.Listener<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                if (response.isResult()) {
                    // The whole response is stored application-wide before the listener is told
                    // about it, so a listener reacting to "true" can read the profile from
                    // FWApplication.
                    FWApplication.setUserInfo(response);
                    listener.onResult("true");
                    // Runs after the listener has returned. It writes the caller's exchange code
                    // onto the response's data object.
                    response.getData().setExChangeCode(exChangeCode);
                } else {
                    listener.onResult(response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any transport or parse failure produces the fixed failure text, which differs
                // from "true", so the login methods forward it as a failure.
                listener.onResult("请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The uid is turned into text with String.valueOf and, like the token, is read
                // when Volley builds the request body, not when fetchUserInfo is called.
                maps.put("uId", String.valueOf(LocalUserDataModel.uid));
                maps.put("platform", "2");
                maps.put("token", LocalUserDataModel.accesstoken);
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Hits the same profile endpoint as fetchUserInfo. It stores the profile when the server
     * accepts, but reports "true" whatever the outcome, so the listener only learns that the
     * request has finished.
     */
    public static void checkUserInfo(final Context context, final OnStringResultListener listener) {
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/user/userInfo",
                UserInfoResponse.class, new Response.Listener<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                if (response.isResult()) {
                    // The stored profile is refreshed only on a successful result. A rejection or
                    // error leaves the previously stored user info in place.
                    FWApplication.setUserInfo(response);
                    listener.onResult("true");
                } else {
                    // A rejected request still yields "true". Callers cannot use this method to
                    // detect an invalid session.
                    listener.onResult("true");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are also reported as "true", so the listener is called exactly
                // once for every completed or failed request.
                listener.onResult("true");

            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // Sends the same three fields as fetchUserInfo, with the platform fixed to "2".
                maps.put("uId", String.valueOf(LocalUserDataModel.uid));
                maps.put("platform", "2");
                maps.put("token", LocalUserDataModel.accesstoken);
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    实时道路管制
//参数 	类型 	说明
//uid 	intType 	用户id*/
    public static void queryTrafficControls(final TwoStringListener listener) {
        // Fetches the current traffic-restriction text for the user and passes it as the first
        // string of the TwoStringListener. The second string is always empty.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/search/trafficControls",
                TrafficControlsResponse.class, new Response.Listener<TrafficControlsResponse>() {
            @Override
            public void onResponse(TrafficControlsResponse response) {
                // When the server returns a false result flag, no callback is made at all.
                if (response.isResult()) {
                    // Both branches pass the server's text through, so for "不限行" the listener
                    // receives that same string either way.
                    if (response.getData().getResult().equals("不限行")) {
                        listener.onResult("不限行", "");
                    } else {
                        listener.onResult(response.getData().getResult(), "");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error message is read into a local and nothing else happens, so on failure
                // the listener is never called.
                String s = error.getMessage();

            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The only field is the shared uid, read at send time.
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    增加地图点浏览量
//参数 	类型 	说明
//pId 	string 	停车场id
//seatId 	string 	车位id
//uid 	用户id*/
    public static void addMapNum(final String pId, final String seatId) {
        // Reports a view of a parking spot or parking lot. The method has no callback, so success,
        // rejection and failure all end silently.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/map/addNum",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // Both branches are empty, so the server's result does not affect the app.
                if (response.getResult()) {
                } else {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // Parking-lot id and seat id come from the caller, and the uid comes from the
                // shared model.
                maps.put("pId", pId);
                maps.put("seatId", seatId);
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    检查版本更新提示
//参数 	类型 	说明
//pId 	String
//失败时返回"1"*/
    public static void checkAppVersion(final String pId, final OnStringResultListener listener) {
        // Asks the server about a version prompt for the given id. The listener receives the
        // response's data string on success and "1" on rejection or error.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/map/chackVersion",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    // The data string is forwarded as-is. Callers tell it apart from a failure
                    // only by comparing against "1".
                    listener.onResult(response.getData());
                } else {
                    // Rejection and network failure both produce "1", matching the error branch
                    // below.
                    listener.onResult("1");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("1");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The request carries only the caller's id and no user identity.
                maps.put("pId", pId);
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    新闻标签推送
//参数 	类型 	说明
//uid 	用户id*/
    public static void addNewsTag(final OnStringResultListener listener) {
        // Registers news tags for the current user by uid. The listener receives "true" on success
        // and "false" on rejection or error.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/news/addTag",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    listener.onResult("true");
                } else {
                    listener.onResult("false");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged at info level under the tag "TAG" before "false" is
                // reported.
                Log.i("TAG", error.toString());
                listener.onResult("false");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The shared uid is the only parameter, read when the body is built.
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    新闻标签推送
//参数 	类型 	说明
//username 	String 	用户名
//accesstoken 	String 	用户登陆标识
//plateform 	String 	平台:2(移动端)*/
    public static void addNewsTagSilently() {
        // Calls the same tag endpoint without a callback. It identifies the user by name and
        // access token instead of uid.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/news/addTag",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // The branch is empty, so the outcome is ignored apart from error logging.
                if (response.getResult()) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", error.toString());
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The key is spelled "plateform" as it stands, and the platform value is fixed to
                // "2".
                maps.put("username", LocalUserDataModel.userName);
                maps.put("accesstoken", LocalUserDataModel.accesstoken);
                maps.put("plateform", "2");
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    新版本更新
//参数 	类型 	说明
//type 	String 	2*/
    public static void checkUpdate(final Activity activity, final String tag) {
        // 初始化网络库
        org.xutils.x.Ext.init(activity.getApplication());
        // xUtils is initialised with the application from the given activity each time this runs.
        // Its debug flag follows xUtils' own BuildConfig rather than the app's.
        org.xutils.x.Ext.setDebug(org.xutils.BuildConfig.DEBUG);
        // 创建请求参数
        RequestParams requestParams = new RequestParams(FWApplication.rewriteUrl("https://server.example/api/version/versionList"));
        // 添加所需参数
        requestParams.addBodyParameter("type", "2");
        // 添加header
        requestParams.addHeader("Content-Type", "application/octet-stream; charset=utf-8");
        // 开始网络请求
        org.xutils.x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            // No cleanup is needed when the call finishes, so this is empty, and nothing reports
            // progress.
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(final String response) {
                try {
                    // The reply is parsed by hand with org.json rather than through a response
                    // bean.
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "result" key or non-object "data" throws JSONException and ends in
                    // the catch below. A false result does nothing.
                    if (jsonObject.getBoolean("result")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        VersionInfo versionInfo = new VersionInfo();
                        // Every field is read with a strict getter. If any key is missing or of
                        // the wrong type, the whole update check is abandoned through
                        // JSONException.
                        versionInfo.setId(jsonObject1.getInt("id"));
                        versionInfo.setCurrentVersionNumber(jsonObject1.getString("currentVersionNumber"));
                        versionInfo.setDateline(jsonObject1.getInt("dateline"));
                        versionInfo.setDescription(jsonObject1.getString("description"));
                        versionInfo.setMinVersionNumber(jsonObject1.getString("minVersionNumber"));
                        versionInfo.setType(jsonObject1.getInt("type"));
                        versionInfo.setUrl(jsonObject1.getString("url"));
                        versionInfo.setVersionName(jsonObject1.getString("versionName"));
                        // Turns each two-character backslash-n sequence in the server text into a
                        // real line break, so "a\nb" as sent is shown on two lines.
                        String description = versionInfo.getDescription().replace("\\n", "\n");
                        // Version numbers arrive as strings and are parsed as doubles, then
                        // truncated to int. "15" gives 15 and "3.9" gives 3. The current and
                        // minimum versions, download URL, name and description then go to
                        // UpdateChecker with the caller's tag.
                        UpdateChecker.checkUpdate(tag, activity, (int) Double.parseDouble(versionInfo.getCurrentVersionNumber()), (int) Double.parseDouble(versionInfo.getMinVersionNumber()),
                                versionInfo.getUrl(), versionInfo.getVersionName(), description);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the user sees no prompt.
                    e.printStackTrace();
                }

            }

            // Network errors are dropped silently, so an unreachable server just means no update
            // prompt.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }
        });
    }

    /**
     * Queries the same version list as checkUpdate but, instead of showing a prompt, tells the
     * listener whether the server's current version code is higher than the installed one.
     */
    public static void checkVersion(final Activity activity, final OnStringResultListener
            listener) {
        // 初始化网络库
        org.xutils.x.Ext.init(activity.getApplication());
        org.xutils.x.Ext.setDebug(org.xutils.BuildConfig.DEBUG);
        // 创建请求参数
        RequestParams requestParams = new RequestParams(FWApplication.rewriteUrl("https://server.example/api/version/versionList"));
        // 添加所需参数
        requestParams.addBodyParameter("type", "2");
        // 添加header
        requestParams.addHeader("Content-Type", "application/octet-stream; charset=utf-8");
        // 开始网络请求
        org.xutils.x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(final String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A false result flag reports "false", the same as "no newer version".
                    if (jsonObject.getBoolean("result")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        VersionInfo versionInfo = new VersionInfo();
                        versionInfo.setId(jsonObject1.getInt("id"));
                        versionInfo.setCurrentVersionNumber(jsonObject1.getString("currentVersionNumber"));
                        versionInfo.setDateline(jsonObject1.getInt("dateline"));
                        versionInfo.setDescription(jsonObject1.getString("description"));
                        versionInfo.setMinVersionNumber(jsonObject1.getString("minVersionNumber"));
                        versionInfo.setType(jsonObject1.getInt("type"));
                        versionInfo.setUrl(jsonObject1.getString("url"));
                        versionInfo.setVersionName(jsonObject1.getString("versionName"));
                        // The truncated server version is compared with the installed version
                        // code. Server "15" against installed 14 gives "true"; against installed
                        // 15 or higher it gives "false".
                        if ((int) Double.parseDouble(versionInfo.getCurrentVersionNumber()) > UpdateChecker.getVersionCode(activity)) {
                            listener.onResult("true");
                        } else {
                            listener.onResult("false");
                        }
                    } else {
                        listener.onResult("false");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON also reports "false", so the listener is called on every
                    // parse outcome.
                    listener.onResult("false");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors report "false". Cancellation, below, is the only outcome
                // without a callback.
                listener.onResult("false");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }
        });
    }


    /*
    *查询是否有冻结停车订单
//参数 	类型 	说明
//uid*/
    public static void queryFrozenCarNumber(final OnStringResultListener listener) {
        // Checks whether the user has frozen parking orders. The listener is called only with
        // "true", when the server returns a non-empty list; in every other case it is not called.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/user/freezeCarNumber",
                FrozenCarNumberRespone.class, new Response.Listener<FrozenCarNumberRespone>() {
            @Override
            public void onResponse(FrozenCarNumberRespone response) {
                if (response.isResult()) {
                    // An empty list, a false result flag and a network error all end without a
                    // callback, so callers must not wait for a "false".
                    if (response.getData().size() > 0) {
                        listener.onResult("true");
                    }
                } else {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The shared uid is the only parameter.
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    查询底图图例
//参数 	类型 	说明
//pid 	停车场id*/
    public static void fetchMapLegend(final Context context, final String pid) {
        // Loads the map legend for a parking lot and shows it directly in a dialog on the given
        // context. There is no callback.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V2/map/searchLegend",
                ShowLegendResponse.class, new Response.Listener<ShowLegendResponse>() {
            @Override
            public void onResponse(ShowLegendResponse response) {
                if (response.isResult()) {
                    // The legend entries are copied into a new list before being handed to
                    // DialogUtils.showParkingLegend.
                    List<ShowLegendResponse.DataBean> legendList = new ArrayList<>();
                    legendList.addAll(response.getData());
                    DialogUtils.showParkingLegend(legendList, context);
                } else {
                    // A rejection is only logged with the server message; no dialog is shown.
                    Log.e("获取地图图例数据", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("获取地图图例数据", "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The lot id is sent under the lowercase key "pid", unlike the "pId" used by
                // addMapNum.
                maps.put("pid", pid);
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    易网通支付
//    参数 	类型 	说明
//    uId 	    int 	用户id
//    token 	String  用户登陆标识
//    pid 	int 	停车场
//    carNumber 	String 	车牌号
//    oid 	int 	订单id
//    fromTime 	String 	订单开始时间
//    toTime 	String 	订单结束时间
//    payId 	string 	应用标识
//     payType 	string 	支付方式*/
    public static void payWithYiWangTong(final String toTime, final String payId, final String fromTime,
                                         final String payType, final OnResultCallback listener) {
        // Submits payment of the order in progress with the given payment id, payment type and
        // time range. The listener receives "true" with the response data, or "false" with the
        // server message or a fixed failure text.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/core/travel/doPayOrder",
                PayYWTResponse.class, new Response.Listener<PayYWTResponse>() {
            @Override
            public void onResponse(PayYWTResponse response) {
                if (response.isResult()) {
                    // Passes the PayYWTResponse data object as the payload. Its type comes from
                    // that bean.
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // User id and token come from the shared login state, read at send time.
                maps.put("uId", String.valueOf(LocalUserDataModel.uid));
                maps.put("token", LocalUserDataModel.accesstoken);
                maps.put("fromTime", fromTime);
                maps.put("toTime", toTime);
                // Order id, parking-lot id and car number come from LocalUserDataModel's
                // in-progress fields, so they must already describe the current order before this
                // request is sent.
                maps.put("oid", String.valueOf(LocalUserDataModel.ingOrderId));
                maps.put("pid", String.valueOf(LocalUserDataModel.ingParkId));
                maps.put("carNumber", LocalUserDataModel.ingCarNumber);
                maps.put("payId", payId);
                // Only this payment call sends payType. payWithWeChat posts to the same endpoint
                // without it.
                maps.put("payType", payType);

                return maps;
            }
        };
        //设置请求tag
        jsonRequest.setTag("getYiWangTong");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);


    }

    /*
    微信支付
//    参数 	类型 	说明
//    uId 	    int 	用户id
//    token 	String  用户登陆标识
//    pid 	int 	停车场
//    carNumber 	String 	车牌号
//    oid 	int 	订单id
//    fromTime 	String 	订单开始时间
//    toTime 	String 	订单结束时间
//    payId 	string 	应用标识*/
    public static void payWithWeChat(final String toTime, final String payId, final String fromTime,
                                     final OnResultCallback listener) {
        // Posts to the same payment endpoint as payWithYiWangTong without a payType and reads the
        // reply as WeChatResponse. It shares that method's tag, so cancelling requests by
        // "getYiWangTong" affects both.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/core/travel/doPayOrder",
                WeChatResponse.class, new Response.Listener<WeChatResponse>() {
            @Override
            public void onResponse(WeChatResponse response) {
                if (response.isResult()) {
                    // The WeChatResponse data object is passed through as the payload on success.
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("uId", String.valueOf(LocalUserDataModel.uid));
                maps.put("token", LocalUserDataModel.accesstoken);
                maps.put("fromTime", fromTime);
                maps.put("toTime", toTime);
                // The same in-progress order fields as the other payment call identify what is
                // being paid.
                maps.put("oid", String.valueOf(LocalUserDataModel.ingOrderId));
                maps.put("pid", String.valueOf(LocalUserDataModel.ingParkId));
                maps.put("carNumber", LocalUserDataModel.ingCarNumber);
                maps.put("payId", payId);
                return maps;
            }
        };
        //设置请求tag
        jsonRequest.setTag("getYiWangTong");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);


    }

    /*
    地锁落下
//参数 	类型 	说明
//oId 	String 	订单id（为"-8"时不传）
//seatId 	String 	车位id
//pId 	String 	停车场id
//uId 	String 	用户id*/
    public static void lockDown(final String oId, final String seatId,
                                final String pId, final OnResultCallback listener) {
        // Asks the lock service to lower a parking lock for a seat and lot. On success the
        // listener gets "true" with the response data string.
        JsonRequest jsonRequest = new JsonRequest("http://203.0.113.10:9001/lock/LockDown",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    // Forwards ResultResponse.getData() as the payload. On rejection the server
                    // message is passed instead.
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("seatId", seatId);
                maps.put("pId", pId);
                // "-8" is treated as "no order". For oId "-8" the form carries only seatId, pId
                // and uId; any other value also sends oId.
                if (!oId.equals("-8")) {
                    maps.put("oId", oId);
                }
                // The user id is sent under "uId" with a capital I, read from the shared model.
                maps.put("uId", String.valueOf(LocalUserDataModel.uid));
                return maps;
            }
        };
        //设置请求tag
        jsonRequest.setTag("openEquipment");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);


    }

    /*
     * 开锁
     *
//参数 	类型 	说明
//uid 	用户id
//msgCode 	String
//platform 	String 	移动端传2
//token 	String 	用户登陆标识
//seatId 	String 	地锁id*/
    public static void openParkingLock(final String seatId, final String msgCode,
                                       final OnResultCallback listener) {
        // Opens a parking lock by seat id with a message code. Success reports "true" with an
        // empty payload, and failure reports "false" with a reason.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/parking/openLock",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    // No data is forwarded on success; the empty string stands in the payload
                    // position.
                    listener.onResult("true", "");
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The transport-failure text here differs from the "请求数据失败" used elsewhere.
                listener.onResult("false", "请求服务器失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The platform is fixed to "2", and uid and token come from the shared login
                // state.
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                maps.put("platform", "2");
                maps.put("token", LocalUserDataModel.accesstoken);
                maps.put("seatId", seatId);
                maps.put("msgCode", msgCode);
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);


    }

    /*
    根据订单id查询是否支付
//参数 	类型 	说明
//oid 	订单id
//uid 	用户id*/

    public static void queryOrderById(final String oid, final OnResultCallback listener) {
        // Asks whether an order has been paid. The listener gets "true" or "false" from the result
        // flag, each paired with the server message rather than any data.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/core/rest/cmb/queryOrderById",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    // The message is forwarded on success too, so callers read the detail from the
                    // message string in both cases.
                    listener.onResult("true", response.getMessage());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                // The order id comes from the caller and the uid from the shared model.
                maps.put("oid", oid);
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                return maps;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    订单历史
//参数 	类型 	说明
//page 	String 	页码
//uid 	String 	用户id
//status 	String 	状态
//type 	String
//count 	String 	分页每页条数*/
    public static void queryOrderList(final String type, final OnResultCallback listener) {
        // Loads the user's order history for a given type. The listener gets the OrderListResponse
        // data or the server message.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/order/orderList",
                OrderListResponse.class, new Response.Listener<OrderListResponse>() {
            @Override
            public void onResponse(OrderListResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数

                Map<String, String> maps = new HashMap<String, String>();
                maps.put("uid", String.valueOf(LocalUserDataModel.uid));
                // Status, page and page size are fixed, so every call returns only the first page
                // of at most 10 orders with status "4".
                maps.put("status", "4");
                maps.put("type", type);
                maps.put("page", "1");
                maps.put("count", "10");
                return maps;
            }
        };
        //设置请求tag
        jsonRequest.setTag("getOrderingList");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
     查询停车场数据/停车场信息
//参数 	类型 	说明
//longitude 	String 	经度
//latitude 	String 	纬度
//functionType 	string 	功能（为空时不传）*/
    public static void queryParkingList(final String longitude, final String latitude,
                                        final String functionType, final OnResultCallback listener) {
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/parking/parkingList",
                ParkingListResponse.class, new Response.Listener<ParkingListResponse>() {
            @Override
            public void onResponse(ParkingListResponse response) {
                if (response.isResult()) {
                    // The parking-list data object is the payload on success.
                    listener.onResult("true", response.getData());
                } else {
                    // Rejection and error both give "false" with an empty string, so the caller
                    // gets no reason text.
                    listener.onResult("false", "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //maps是网络请求需要的参数
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("longitude", longitude);
                maps.put("latitude", latitude);
                // TextUtils.isEmpty is true for null and for "", so in both cases functionType is
                // left out and only the coordinates are sent.
                if (!TextUtils.isEmpty(functionType)) {
                    maps.put("functionType", functionType);
                }
                return maps;
            }
        };
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *获取理财验证码
//参数 	类型 	说明
//mobilePhone 	String 	手机号（为空时不传）
//templateId 	String 	模板Id
//eProtocolAcNo 	String 	协议账号（为空时不传）
*/
    public static void requestFinancingCode(final String mobilePhone, final String templateId,
                                            final String eProtocolAcNo, final TwoStringListener listener) {
        // Requests an SMS code for the financing flow. On success the second string is the message
        // task id from the response, and on failure it is the server message or the error text.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/getPhoneCode",
                FinancingGetCodeResponse.class, new Response.Listener<FinancingGetCodeResponse>() {
            @Override
            public void onResponse(FinancingGetCodeResponse response) {
                if (response.isResult()) {
                    // The task id is what is forwarded, not the code itself, so later steps need
                    // this id.
                    listener.onResult("true", response.getData().getMessageTaskId());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors pass VolleyError.toString() as the detail.
                listener.onResult("false", error.toString());
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Phone number and protocol account are optional: a null or empty value drops the
                // key. templateId is always sent, even when null.
                if (!TextUtils.isEmpty(mobilePhone)) {
                    params.put("mobilePhone", mobilePhone);
                }
                params.put("templateId", templateId);
                if (!TextUtils.isEmpty(eProtocolAcNo)) {
                    params.put("eProtocolAcNo", eProtocolAcNo);
                }
                return params;
            }
        };
        //设置请求tag
        jsonRequest.setTag("getFinancingCode");
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *MS安全键盘(随机数)
    //参数 	类型 	说明
    //randType 	String 	随机数类型*/
    public static void generateRandomCode(final String randType,
                                          final OnResultCallback listener) {
        // Requests a random value of the given type for the secure keyboard. The MSGetCodeResponse
        // data is forwarded on success.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/generateRand",
                MSGetCodeResponse.class, new Response.Listener<MSGetCodeResponse>() {
            @Override
            public void onResponse(MSGetCodeResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors give an empty detail string.
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The random type is the only field; no user identity is sent.
                params.put("randType", randType);
                return params;
            }
        };
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *查询是否已签约
//参数 	类型 	说明
//transType 	String 	查询类型
//eProtocolAcNo 	String 	协议号(transType不为"00"时传)
//idNo 	String 	身份证(transType为"00"时传)
//cifName 	String 	姓名(transType为"00"时传)*/

    public static void checkCustInfo(final String transType, final String eProtocolAcNo,
                                     final String idNo, final String cifName, final OnResultCallback listener) {
        // Checks whether the user is already signed up. Which identity fields are sent depends on
        // transType, and the CustInfoCheckResponse data is forwarded on success.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/custInfoCheck",
                CustInfoCheckResponse.class, new Response.Listener<CustInfoCheckResponse>() {
            @Override
            public void onResponse(CustInfoCheckResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("transType", transType);
                // For transType "00" the form carries idNo and cifName and omits eProtocolAcNo.
                // For any other value, e.g. "01", it carries eProtocolAcNo and omits the two
                // identity fields.
                if (transType.equals("00")) {
                    params.put("idNo", idNo);
                    params.put("cifName", cifName);
                } else {
                    params.put("eProtocolAcNo", eProtocolAcNo);
                }
                return params;
            }
        };
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
  *开通小额免密
//参数 	类型 	说明
//payId 	String 	支付标识
//carNumber 	String 	车牌号*/
    public static void openSecretFreeSign(final String carNumber, final String payId,
                                          final OnResultCallback listener) {
        // Opens small-amount password-free payment for a car number and payment id. It reports the
        // SecretFreeSignResponse data or the server message.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/core/CarNumberPay/doOpen",
                SecretFreeSignResponse.class, new Response.Listener<SecretFreeSignResponse>() {
            @Override
            public void onResponse(SecretFreeSignResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Uses the "uId" key with a capital I, like the payment calls, with token from the
                // shared model.
                params.put("uId", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("carNumber", carNumber);
                params.put("payId", payId);
                return params;
            }
        };
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

/*
    *查询理财收益记录
    //参数 	类型 	说明
    //prodSubId 	String 	产品代码
    //startDate 	String 	开始日期
    //endDate 	String 	结束日期*/

    public static void queryFinancingProfit(final String startDate, final String endDate,
                                            final OnResultCallback listener) {
        // Queries financing income records between two dates. The product code is fixed here, so
        // only startDate and endDate vary.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/MELERybProdHisInfoQuery",
                FinancingProfitResponse.class, new Response.Listener<FinancingProfitResponse>() {
            @Override
            public void onResponse(FinancingProfitResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                // prodSubId is always "RYB"; callers cannot choose another product.
                params.put("prodSubId", "RYB");
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                return params;
            }
        };
        //设置请求超时时间
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /*
    *卡信息反查
   //参数 	类型 	说明
   //tAcNo 	String 	签约卡帐号
   //terminalType 	String 	应用类型(传M)*/
    public static void queryCardBin(final String tAcNo, final OnResultCallback listener) {
        // Looks up card information for a card account number. Its failure text differs from the
        // other financing calls, which use an empty string.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/cardBinQuery",
                FinancingisBackResponse.class, new Response.Listener<FinancingisBackResponse>() {
            @Override
            public void onResponse(FinancingisBackResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On transport failure the listener gets a user-facing "busy, try later" text
                // instead of an empty string.
                listener.onResult("false", "服务器繁忙，请稍后再试");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("tAcNo", tAcNo);
                // terminalType is always "M". No retry policy is set for this request, so the
                // queue's default applies.
                params.put("terminalType", "M");

                return params;
            }
        };
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *账户资产查询
//参数 	类型 	说明
//productId 	String 	产品代码
//eProtocolAcNo 	String 	电子协议号*/
    public static void queryAccountAssets(final String eProtocolAcNo, final OnResultCallback listener) {
        // Queries account assets for an electronic protocol account. The
        // FinancingTravelTopResponse data is forwarded on success.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/accountAssetsQuery",
                FinancingTravelTopResponse.class, new Response.Listener<FinancingTravelTopResponse>() {
            @Override
            public void onResponse(FinancingTravelTopResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("eProtocolAcNo", eProtocolAcNo);
                // productId is fixed to the same "RYB" value used for the income query.
                params.put("productId", "RYB");
                return params;
            }
        };
        // Allows 20000 ms for the first attempt and, with one retry at multiplier 1, 40000 ms for
        // the second.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);

    }
    /*
    *累计收益
    //参数 	类型 	说明
     //   type 	String
     //   page 	String 	页码
     //   rows 	String 	每页条数*/

    public static void queryAssetsDetail(final String type, final String page, final String rows,
                                         final OnResultCallback listener) {
        // Loads paged asset details. The caller gives type, page and rows, and uid and token are
        // added from the shared login state.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/AssetsDetailed",
                FinancingAssetDetailResponse.class, new Response.Listener<FinancingAssetDetailResponse>() {
            @Override
            public void onResponse(FinancingAssetDetailResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("type", type);
                params.put("page", page);
                // Page and row count go through unchanged as strings; no default is applied when
                // they are null.
                params.put("rows", rows);
                return params;
            }
        };
        // Uses the longer 20000 ms timeout with one retry, like the other financing queries.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *理财绑卡请求分行信息（省份）
    //参数 	类型 	说明
     //type 	String 	0查询省份*/
    public static void queryProvinces(final OnResultCallback listener) {
        // First of three lookups on the same branch endpoint, told apart only by the "type" field.
        // Type "0" lists provinces, parsed as LargePathInfoResponse.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/qryDeptListByCityAndBank",
                LargePathInfoResponse.class, new Response.Listener<LargePathInfoResponse>() {
            @Override
            public void onResponse(LargePathInfoResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Only the type is sent, so the province list is not tied to a user.
                params.put("type", "0");
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *理财绑卡请求分行信息（城市）
    //参数 	类型 	说明
     //type 	String 	1查询城市
     //provinceCode 	String 	省份编号*/
    public static void queryCities(final String provinceCode, final OnResultCallback listener) {
        // Second lookup: type "1" with a province code lists that province's cities, parsed as
        // FinancingOutCityResponse.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/qryDeptListByCityAndBank",
                FinancingOutCityResponse.class, new Response.Listener<FinancingOutCityResponse>() {
            @Override
            public void onResponse(FinancingOutCityResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The type value selects the city query; the province code comes from the caller.
                params.put("type", "1");
                params.put("provinceCode", provinceCode);
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *理财绑卡请求分行信息（分行）
    //参数 	类型 	说明
     //cityCode 	String 	城市编号
     //type 	String 	2查询分行
     //bankCode 	String 	银行编号*/
    public static void queryBranches(final String cityCode, final String bankCode,
                                     final OnResultCallback listener) {
        // Third lookup: type "2" with city and bank codes lists branches, parsed as
        // FinancingBranchResponse.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/croe/cmbc/qryDeptListByCityAndBank",
                FinancingBranchResponse.class, new Response.Listener<FinancingBranchResponse>() {
            @Override
            public void onResponse(FinancingBranchResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Both codes are sent unchanged, together with the fixed type.
                params.put("type", "2");
                params.put("cityCode", cityCode);
                params.put("bankCode", bankCode);
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *获取常用地点与车辆
//参数 	类型 	说明
//uid 	用户id
//token 	String 	用户登陆标识
//type 	String 	类型（为空时不传）*/
    public static void queryPositionList(final String type, final OnResultCallback listener) {
        // Loads the user's saved places and vehicles, optionally filtered by type. The
        // SearchMarkPointResponse data is forwarded on success.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V3/user/position/positionList",
                SearchMarkPointResponse.class, new Response.Listener<SearchMarkPointResponse>() {
            @Override
            public void onResponse(SearchMarkPointResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                // A null or empty type is left out, so the server receives only uid and token.
                if (!TextUtils.isEmpty(type))
                    params.put("type", type);
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *添加常用地址及常用车辆
//传入的参数之外再加上 uid 和 token*/
    public static void addPosition(final Map<String, String> params, final OnResultCallback listener) {
        // Adds a saved place or vehicle from a caller-built field map. uid and token are added to
        // that map before it is sent.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V3/user/position/addPosition",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Writes into the caller's own map rather than a copy, so afterwards the map also
                // holds uid and token, and reusing it for another request carries them along.
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        // On success the listener receives the ResultResponse data string.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *编辑常用地址及常用车辆
//传入的参数之外再加上 uid 和 token*/
    public static void updatePosition(final Map<String, String> params, final OnResultCallback listener) {
        // Edits a saved place or vehicle. It works like addPosition but posts to the update
        // endpoint.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/opo/V3/user/position/updatePosition",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // As in addPosition, the caller's map is changed directly. Any uid or token keys
                // the caller set are overwritten with the shared login values.
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
    *油价变化
//    参数 	类型 	说明
//    uid 	intType 	用户id
//    token 	String 	用户标识*/
    public static void queryOilCity(final OnResultCallback listener) {
        // Fetches fuel-price information for the user's city. The CurrentCityOilResponse data is
        // forwarded on success, and the server message or an empty string on failure.
        JsonRequest jsonRequest = new JsonRequest("https://server.example/api/search/oilCity",
                CurrentCityOilResponse.class, new Response.Listener<CurrentCityOilResponse>() {
            @Override
            public void onResponse(CurrentCityOilResponse response) {
                if (response.isResult()) {
                    listener.onResult("true", response.getData());
                } else {
                    listener.onResult("false", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("false", "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only identity fields are sent; the city is not a parameter here.
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        // Uses the 8000 ms first-attempt timeout, which grows to 16000 ms for its single retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));//超时时间
        //加入请求队列
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }


}
