/*
 * Shows the about screen: a version label filled from the package manager, an update hint filled
 * by an asynchronous version check, and rows that close the screen, open the user agreement, open
 * the customer service dialog or start an update check. onCreate must inflate the layout and run
 * ButterKnife.inject before any bound field is touched, and only then does initViews start the
 * version request.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.OnStringResultListener;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_version)
    TextView tv_version;
    @InjectView(R.id.rl_user)
    RelativeLayout rl_user;
    @InjectView(R.id.rl_log)
    RelativeLayout rl_log;
    @InjectView(R.id.rl_updata)
    RelativeLayout rl_updata;
    @InjectView(R.id.tv_show)
    TextView tv_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_about_all);
        // Must follow setContentView, because injection looks ids up in the inflated layout; until
        // it runs every @InjectView field is null.
        ButterKnife.inject(this);
        initActivity(this);
        tvTitle.setText("");
        PackageManager manager = this.getPackageManager();
        try {
            // Flag 0 asks for no extra package details, since only versionName is read; if the
            // lookup fails, the label keeps its layout text.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            tv_version.setText(info.versionName + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        TravelApi.checkVersion(this, new OnStringResultListener() {
            @Override
            public void onResult(String isUpdate) {
                // Only the exact string "true" shows the new-version message; any other reply
                // clears the hint.
                if (isUpdate.equals("true")) {
                    tv_show.setText("\u6709\u65b0\u7248\u672c\u5566\uff01");
                } else {
                    tv_show.setText("");
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_updata, R.id.rl_user, R.id.rl_log})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_user:
                intent.setClass(this, UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_log:
                CommonUtils.showCustomerServiceDialog(AboutActivity.this);
                break;
            case R.id.rl_updata:
                TravelApi.checkUpdate(AboutActivity.this, "2");
                break;
        }
    }

}
