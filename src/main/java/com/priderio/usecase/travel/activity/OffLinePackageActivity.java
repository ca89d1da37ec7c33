/*
 * Menu screen for offline packages: the back button closes it, and the two entries open either the
 * parking-lot offline map list or the navigation offline map screen. All three clicks go through
 * OnClick, which the injector wires to these ids.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.offlinemap.OfflineMapActivity;

/**
 * 离线包
 */
public class OffLinePackageActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_package);
        // Injection must come before initData, which writes to tvTitle.
        ButterKnife.inject(this);
        initActivity(this);
        initData();
    }

    @Override
    public void initData(){
        super.initData();
        tvTitle.setText("");
    }

    @OnClick({R.id.back, R.id.off_line_package_parking_lot, R.id.off_line_package_navigation_map})
    public void OnClick(View v) {
        // One Intent serves both map cases; on back it is never given a target and is dropped.
        Intent intent = new Intent();
        // Any id other than the three handled ones does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.off_line_package_parking_lot://离线地图——停车场

                intent.setClass(this,OPOMapListActivity.class);
                startActivity(intent);
                break;

            case R.id.off_line_package_navigation_map://离线地图——导航地图
                intent.setClass(this,OfflineMapActivity.class);
                startActivity(intent);
                break;
        }
    }

}
