/*
 * Shows one parking lot's seat map as a web page and lets the user reserve a seat from it.
 * onCreate binds the views, configures the WebView and registers the JavaScriptBridge, then loads
 * the page. When the page finishes loading, the code calls the page's sayHello script and hides
 * the schedule layout. When the page calls clickOnAndroid, the user's status and balance decide
 * the outcome: a toast, a dialog that leads to recharging, or a confirm dialog that posts the
 * reservation. The arrow button opens and closes a drop-down popup, and its two icons are kept in
 * step with that popup.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Context;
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
import com.priderio.usecase.travel.bean.SelfParkingResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HelpReserveDetails extends BaseActivity {

    @InjectView(R.id.help_reserve_schedule)
    RelativeLayout relReserveSchedule;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.help_iv_pull)
    ImageView ivPull;
    @InjectView(R.id.help_iv_push)
    ImageView ivPush;
    @InjectView(R.id.help_rela_arrow)
    RelativeLayout relaArrow;
    @InjectView(R.id.help_webView)
    WebView webView;

    private Context context;
    /**
     * The popup is created anew each time showFindCarPopup runs. The arrow click reads this field
     * to dismiss the popup and to check whether it is showing.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_reserve_details);
        // Injection has to come before any use of the view fields; until then, tvTitle and webView
        // are null.
        ButterKnife.inject(this);
        addActivity(this);
        context = this;

        tvTitle.setText("停车场详情");
        // The settings and the bridge are put in place before the page load begins, so the page
        // has JavaScript and the bridge object when it runs.
        configureWebView();
        loadSeatInfo();

    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Maps the screen's dpi to the page's default zoom. For example, 320 dpi matches
        // DENSITY_XHIGH and gets FAR, 120 gets CLOSE, and 480 falls to the else branch and gets
        // MEDIUM.
        int density = displayMetrics.densityDpi;

        if (density == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // The page reaches the bridge methods through a global JavaScript object named demo. This
        // only works because JavaScript was enabled above.
        webView.addJavascriptInterface(new JavaScriptBridge(), "demo");
    }

    public class JavaScriptBridge {
        // if this method is not annotated with @JavascriptInterface, it is not exposed to JavaScript
        @JavascriptInterface
        public void onSumResult(int result) {

        }

        @JavascriptInterface
        public void clickOnAndroid(final String number, String reseve) {

            // insider 0 gets an unverified-user toast and insider 1 goes on to the balance check.
            // Any other value does nothing.
            switch (LocalUserDataModel.insider) {
                case 0:
                    ToastUtil.showLongToast(getApplicationContext(), "用户未认证");
                    break;
                case 1:
                    // The balance is stored as a string and parsed here. A balance of "0" or below
                    // opens the insufficient-funds dialog. A positive balance branches on the
                    // seat's reseve code: "0" shows a self-service toast, "1" asks for
                    // confirmation, and any other code does nothing.
                    if (Float.valueOf(LocalUserDataModel.balance) > 0) {
                        switch (reseve) {
                            case "0":
                                ToastUtil.showLongToast(getApplicationContext(), "此车位为自助车位");
                                break;
                            case "1":
                                // The page calls from its own thread: the dialog is shown on the main one.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showConfirmDialog(number);
                                    }
                                });
                                break;
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInsufficientFundsDialog();
                            }
                        });
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void toastMessage(String message) {
            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void loadSeatInfo() {
        final String url = "https://service.example/api/parking/queryParking?parkingid=67&cmd=seatInfo";
        webView.setWebViewClient(new WebViewClient() {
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
                super.onPageFinished(view, url);
                // Runs the page's sayHello function only once the page has loaded, because the
                // function does not exist before that. The schedule layout is also hidden at this
                // point.
                loadHelloScript(webView);
                relReserveSchedule.setVisibility(View.GONE);
            }
        });
        // The URL goes through FWApplication.rewriteUrl before loading, so the address actually
        // requested can differ from the literal.
        webView.loadUrl(FWApplication.rewriteUrl(url));

    }

    private void loadHelloScript(WebView webView) {
        // A javascript: URL runs the script inside the page that is already loaded instead of
        // navigating away from it.
        webView.loadUrl("javascript:sayHello()");
    }

    @OnClick({R.id.back, R.id.help_rela_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help_rela_arrow:
                // The first branch swaps the icons and opens or closes the popup. Example: pull
                // visible and push gone swaps to push visible and opens the popup.
                if (ivPull.getVisibility() == View.VISIBLE && ivPush.getVisibility() == View.GONE) {
                    ivPull.setVisibility(View.GONE);
                    ivPush.setVisibility(View.VISIBLE);
                    showFindCarPopup();
                } else if (ivPull.getVisibility() == View.GONE && ivPush.getVisibility() == View.VISIBLE) {
                    ivPull.setVisibility(View.VISIBLE);
                    ivPush.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
                // Whatever the branch above did, the icons end up matching the popup: push is
                // shown while it is open and pull while it is closed.
                if (popupWindow.isShowing()) {
                    ivPull.setVisibility(View.GONE);
                    ivPush.setVisibility(View.VISIBLE);
                } else {
                    ivPull.setVisibility(View.VISIBLE);
                    ivPush.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Builds a centered dialog with no title that shows the lot name taken from the parkingName
     * intent extra and the seat number. Confirming closes the dialog and posts the reservation for
     * that seat number.
     */
    private void showConfirmDialog(final String number) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_confirm_reservation, null);
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button btnCancel = (Button) viewGroup.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) viewGroup.findViewById(R.id.btn_confirm);
        TextView parkingName = (TextView) viewGroup.findViewById(R.id.res_parking_name);
        TextView parkingNumber = (TextView) viewGroup.findViewById(R.id.res_parking_number);
        parkingName.setText(getIntent().getStringExtra("parkingName"));
        parkingNumber.setText("车位号：" + number);
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature has to be requested before setContentView; a window feature
        // requested after content is added is rejected.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewGroup);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                reserveParking(number);
            }
        });
    }

    /**
     * Same dialog setup as the confirm dialog, using the insufficient-funds layout. Recharge
     * closes the dialog and opens RechargeActivity, and cancel only closes it.
     */
    private void showInsufficientFundsDialog() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_not_sufficient_funds, null);
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Button btnCancel = (Button) viewGroup.findViewById(R.id.btn_nsf_cancel);
        Button btnRecharge = (Button) viewGroup.findViewById(R.id.btn_nsf_recharge);
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewGroup);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(HelpReserveDetails.this, RechargeActivity.class));
            }
        });
    }

    private void reserveParking(final String seatNumber) {
        // Queues a Volley request that parses its reply into SelfParkingResponse. The listeners
        // then report the outcome with a toast.
        addRequest(new JsonRequest("https://service.example/api/parking/reserveParking", SelfParkingResponse.class, new Response.Listener<SelfParkingResponse>() {
            @Override
            public void onResponse(SelfParkingResponse response) {
                // On success the reserved seat number goes back to the caller through the number
                // extra with RESULT_OK. The activity stays open, so that result is only delivered
                // once the user leaves the screen.
                if (response.getResult() == true) {
                    ToastUtil.showLongToast(getApplicationContext(), "车位预订成功");
                    Intent intent = new Intent();
                    intent.putExtra("number", seatNumber);
                    setResult(RESULT_OK, intent);
                    String str = "";
                    for (int i = 0; i < 6; i++) {
                        str += String.valueOf((int) (Math.random() * 10));
                    }
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", LocalUserDataModel.userName);
                map.put("accesstoken", LocalUserDataModel.accesstoken);
                map.put("plateform", "2");
                map.put("seatNumber", seatNumber);
                return map;
            }
        });
    }

    /**
     * The popup spans the full width and sits under the arrow. It is not focusable and does not
     * close on outside touches, so the arrow click is the way to close it. A background drawable
     * is set so the animation style applies.
     */
    private void showFindCarPopup() {
        View parentView = LayoutInflater.from(this).inflate(R.layout.travel_find_car_pop, null);
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setAnimationStyle(R.style.popAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(relaArrow, 0, 0);
    }

}
