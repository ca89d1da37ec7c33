/*
 * Shows one parking lot's seat page in a WebView and lets the user start self parking there by
 * entering a code. onCreate reads the parkingId extra and starts loading the lot's page in
 * loadParkingInfo, then applies settings and a JavaScript bridge in initWebView. Each time a page
 * finishes, the activity calls the page's sayHello function and hides the schedule panel. The
 * arrow row toggles a drop-down popup naming the lot, and the my-parking button checks the cached
 * balance and opens either the code dialog or an insufficient-funds dialog. A finished code is
 * posted through Volley by submitSeatRequest.
 */
package com.priderio.usecase.travel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.UserInfoResponse;
import com.priderio.usecase.travel.common.PayPwdEditText;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SelfParkingDetails extends BaseActivity {

    /**
     * ivPull and ivPush are shown one at a time; which of them is visible tells onClick whether
     * the find-car popup counts as open.
     */
    @InjectView(R.id.iv_pull)
    ImageView ivPull;
    @InjectView(R.id.iv_push)
    ImageView ivPush;
    @InjectView(R.id.rela_arrow)
    RelativeLayout relaArrow;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.details_my_parking)
    Button myParking;
    @InjectView(R.id.rel_self_schedule)
    RelativeLayout relSelfSchedule;
    /**
     * Replaced by every showFindCarPopup call and null until the first one; the arrow branch of
     * onClick reads it after its toggle.
     */
    private PopupWindow popupWindow;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_parking_details);
        ButterKnife.inject(this);
        addActivity(this);

        Intent intent = getIntent();
        // A missing extra yields 0, and that 0 goes into the page URL and later into the seat
        // request.
        int parkingId = intent.getIntExtra("parkingId", 0);
        // The WebViewClient is installed and the load started before initWebView enables
        // JavaScript and registers the bridge.
        loadParkingInfo(parkingId);
        initWebView();
    }

    private void initWebView() {
        //进行webView的基本设置
        WebSettings settings = webView.getSettings();
        //设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置支持缩放
        settings.setBuiltInZoomControls(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        //设置支持通过js打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode makes the page honor its viewport tag and
        // start zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Picks a default zoom by exact dpi. For example, a 320 dpi screen equals DENSITY_XHIGH
        // and gets FAR, a 120 dpi screen gets CLOSE, and 480 dpi matches no branch and falls to
        // MEDIUM.
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Page scripts reach WebBridge's annotated methods through a global object named demo, for
        // example demo.toastMessage(text).
        webView.addJavascriptInterface(new WebBridge(), "demo");
    }

    /**
     * Sets a new WebViewClient on each call, so the finish handling always refers to this
     * activity's views. The id becomes the parkingid query parameter, and the whole URL passes
     * through FWApplication.rewriteUrl before loading.
     */
    public void loadParkingInfo(int id) {
        //设置Web视图
        webView.setWebViewClient(new WebViewClient() {
            // The error and start callbacks add nothing to the base WebViewClient behavior.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // sayHello is called only after the page finishes, since the page's script defines
                // that function only once it has loaded.
                sayHelloToPage(webView);
                relSelfSchedule.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(FWApplication.rewriteUrl("https://api.travel.example/api/parking/queryParking?parkingid=" + id + "&cmd=seatInfo"));

    }

    /**
     * Runs sayHello() inside the current page by loading a javascript: URL; any return value is
     * discarded.
     */
    private void sayHelloToPage(WebView webView) {
        webView.loadUrl("javascript:sayHello()");
    }

    /**
     * One handler for three ids; the generated injector attaches it to each of these views.
     */
    @OnClick({R.id.back, R.id.rela_arrow, R.id.details_my_parking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rela_arrow:
                // Pull visible with push gone means closed, so the popup opens; the reverse pair
                // means open, so it is dismissed. Any other pair skips both branches.
                if (ivPull.getVisibility() == View.VISIBLE && ivPush.getVisibility() == View.GONE) {
                    ivPull.setVisibility(View.GONE);
                    ivPush.setVisibility(View.VISIBLE);
                    showFindCarPopup();
                } else if (ivPull.getVisibility() == View.GONE && ivPush.getVisibility() == View.VISIBLE) {
                    ivPull.setVisibility(View.VISIBLE);
                    ivPush.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
                // Re-syncs the images with the popup's actual state, so the arrow icon always
                // matches whether the popup is showing.
                if (popupWindow.isShowing()) {
                    ivPull.setVisibility(View.GONE);
                    ivPush.setVisibility(View.VISIBLE);
                } else {
                    ivPull.setVisibility(View.VISIBLE);
                    ivPush.setVisibility(View.GONE);
                }
                break;
            case R.id.details_my_parking:
                // A balance of zero or more opens the code dialog; only a negative balance leads
                // to the recharge prompt.
                if (Float.valueOf(LocalUserDataModel.balance) >= 0.0) {
                    showPasswordDialog();
                } else {
                    showInsufficientFundsDialog();
                }
                break;
        }
    }

    /**
     * Builds a new popup on each call, fills it with the parkingName extra and anchors it directly
     * below the arrow row. With focusable and outside-touchable both false, a touch outside does
     * not dismiss it, so the arrow is what closes it.
     */
    private void showFindCarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.travel_find_car_pop, null);
        TextView parking = (TextView) view.findViewById(R.id.tv_parking);
        String parkingName = getIntent().getStringExtra("parkingName");
        parking.setText(parkingName);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setAnimationStyle(R.style.popAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        //显示PopupWindow
        popupWindow.showAsDropDown(relaArrow, 0, 0);
    }

    /**
     * Shows a centered, wrap-content dialog with a transparent window background. Cancel only
     * closes it; recharge closes it and opens RechargeActivity.
     */
    private void showInsufficientFundsDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_not_sufficient_funds, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button btnCancel = (Button) root.findViewById(R.id.btn_nsf_cancel);
        Button btnRecharge = (Button) root.findViewById(R.id.btn_nsf_recharge);
        TextView tv = (TextView) root.findViewById(R.id.tv_funds);
        TextView tv2 = (TextView) root.findViewById(R.id.tv_funds2);
        tv.setText("很抱歉，您的余额不足00元，\n无法停车，请先充值。");
        tv2.setText("");
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The platform requires requestWindowFeature before setContentView, so this order must
        // hold.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(SelfParkingDetails.this, RechargeActivity.class));
            }
        });
    }

    /**
     * Shows a full-width dialog holding a PayPwdEditText whose characters are hidden. When that
     * view reports its entry finished, the dialog closes and the entered text goes to
     * submitSeatRequest.
     */
    private void showPasswordDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_input_parking_number, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PayPwdEditText ppet = (PayPwdEditText) root.findViewById(R.id.parking_ppet);
        ppet.initStyle(R.drawable.edit_num_bg, 7, 0.33f, R.color.black, R.color.black, 20);
        ppet.setShowPwd(false);
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        ppet.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String password) {
                dialog.dismiss();
                submitSeatRequest(password);

            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // Posting delays the keyboard toggle until the dialog has been shown, so the soft keyboard
        // comes up over the code field.
        ppet.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Posts the code as seatNumber along with the cached user name, access token, platform 2 and
     * parkingId read again from the intent. On a true result it sets RESULT_OK with success 0 for
     * the calling activity but does not finish. A false result toasts the server's message.
     */
    private void submitSeatRequest(String number) {
        JsonRequest request = new JsonRequest("https://api.travel.example/api/parking/selfParking", UserInfoResponse.class,
                new Response.Listener<UserInfoResponse>() {
                    @Override
                    public void onResponse(UserInfoResponse response) {
                        if (response.isResult()) {
                            ToastUtil.showLongToast(getApplicationContext(), "");
                            Intent intent = new Intent();
                            intent.putExtra("success", 0);
                            setResult(Activity.RESULT_OK, intent);
                            String seatNumber = "";

                            for (int i = 0; i < 6; i++) {
                                int num = (int) (Math.random()*10);
                                seatNumber += String.valueOf(num);
                            }

                        } else {
                            ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showLongToast(getApplicationContext(), "");
            }
        }) {
            // Returning 0 makes this request rank equal to any other request in Volley's queue
            // ordering.
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", LocalUserDataModel.userName);
                params.put("plateform", "2");
                params.put("accesstoken", LocalUserDataModel.accesstoken);
                params.put("parkingid", String.valueOf(getIntent().getIntExtra("parkingId", 0)));
                params.put("seatNumber", number);
                return params;
            }
        };
        FWApplication.instance.addToRequestQueue(request);
    }

    public class WebBridge {

        @JavascriptInterface
        public void toastMessage(String message) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void onSumResult(int result) {
        }
        @JavascriptInterface
        public void clickOnAndroid(int id, String isFree) {

        }
    }
}
