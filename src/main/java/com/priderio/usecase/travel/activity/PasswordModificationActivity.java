/*
 * A screen with a title and a save button, on which both back and save close the activity; it
 * holds no other state and sends no request.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

/**
 * 修改密码页面
 */
public class PasswordModificationActivity extends BaseActivity {

    /**
     * Declared as RelativeLayout, unlike the ImageView back of the parking-card screens, so this
     * screen's layout needs a RelativeLayout under that id.
     */
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_pm_save)
    Button btnPmSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_password_modification);
        ButterKnife.inject(this);
        setupActivity(this);
        tvTitle.setText("");
    }

    /**
     * Both ids lead to finish(), so a save click closes the screen without reading or storing
     * anything.
     */
    @OnClick({R.id.back,R.id.btn_pm_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_pm_save:
                finish();
                break;
        }
    }
}
