/*
 * Offers a choice after logout: exit the app or log in again. Exit finishes this screen and calls
 * exitApp; re-login opens LoginActivity and finishes this one. The back key is consumed, so the
 * user must pick one of the two.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

public class LoginOutActivity extends BaseActivity {
    private TextView exitView;
    private TextView loginView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_out_login);
        exitView = (TextView) findViewById(R.id.tv_exit);
        loginView = (TextView) findViewById(R.id.tv_login);
        exitView.setText("退出");
        loginView.setText("重新登录");
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                exitApp();
            }
        });
        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginOutActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returning true swallows the back press without finishing; other keys keep the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){// 拦截返回按钮事件 
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
