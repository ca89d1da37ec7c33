package com.priderio.usecase.travel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.Request;
import com.priderio.travel.FWApplication;
import com.priderio.usecase.travel.activity.NavigationActivity;
import com.priderio.usecase.travel.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the registry of open screens (so that the app can close them all),
 * requests through the app's queue, phone and network checks, the status bar, and the hooks the
 * screens override.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final List<Activity> activities = new ArrayList<>();

    /** Registers a screen, so that {@link #exitApp()} closes it. */
    public void initActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void registerActivity(Activity activity) {
        initActivity(activity);
    }

    public void setupActivity(Activity activity) {
        initActivity(activity);
    }

    public void addActivity(Activity activity) {
        initActivity(activity);
    }

    public void initView(Activity activity) {
        initActivity(activity);
    }

    public void injectViews(Activity activity) {
        initActivity(activity);
    }

    public void initBase(Activity activity) {
        initActivity(activity);
    }

    /** Registers this screen and gives it the app's status bar. */
    public void initBaseView() {
        initActivity(this);
        initStatusBar(this);
    }

    /** Closes every registered screen. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    public <T> void sendRequest(Request<T> request) {
        FWApplication.getInstance().addToRequestQueue(request);
    }

    public <T> void addRequest(Request<T> request) {
        sendRequest(request);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public boolean isPhoneNumber(String phone) {
        return AppUtil.isValidPhoneNumber(phone);
    }

    public boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /** User names are mobile numbers. */
    public boolean isValidUsername(String username) {
        return isPhoneNumber(username);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A white status bar with dark icons, like the title bars. */
    public void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
        setStatusBarDarkIcon(activity, true);
    }

    public void initWindow(Activity activity) {
        initStatusBar(activity);
    }

    public void setStatusBarColor(Activity activity) {
        initStatusBar(activity);
    }

    public void initTitleBar() {
        initStatusBar(this);
    }

    /** Dark (or light) status bar icons, on Android 6 and later. */
    public void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Dark status bar icons on MIUI; false where there is no MIUI. */
    public boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        return NavigationActivity.setMiuiStatusBarDarkMode(activity, dark);
    }

    // Hooks the screens override (and call themselves).

    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setupViews() {
    }

    public void loadData() {
    }

    public void refreshUi() {
    }

    public void refreshDetail() {
    }

    public void showResult() {
    }

    public void onRequestStart() {
    }

    public void loadCardList() {
    }

    public void loadBalance() {
    }

    public void loadRecords() {
    }

    public void fetchRecords() {
    }

    public void loadTrips() {
    }

    public void loadStartArgs() {
    }

    public void loadInvoiceDetail() {
    }

    public void loadBankList() {
    }
}
