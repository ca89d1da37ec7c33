/*
 * Shows a two-tab screen where a login fragment and a register fragment share one container and a
 * sliding indicator image marks the chosen tab. setupViews opens the login tab, then measures the
 * indicator bitmap and the screen width to work out two horizontal offsets. onClick restyles the
 * labels and calls switchTab, which hides both fragments, adds or shows the chosen one in a single
 * transaction and animates the indicator between the offsets. Fragments are first looked up by
 * their class-name tag, so ones the fragment manager already holds are reused and not added a
 * second time.
 */
package com.priderio.usecase.travel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.fragment.LoginFragment;
import com.priderio.usecase.travel.fragment.RegisterFragment;

public class LoginAndRegisterActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    /**
     * 0 means the login tab and 1 the register tab.
     */
    private int currentTab = 0;

    @InjectView(R.id.login_and_register_login)
    TextView tvLogin;
    @InjectView(R.id.login_and_register_register)
    TextView tvRegister;

    @InjectView(R.id.login_and_register_scrollbar)
    ImageView scrollbar;
    /**
     * Pixel width of the indicator bitmap, used only in the offset arithmetic in setupViews.
     */
    private int scrollbarWidth;
    /**
     * Horizontal pixel positions of the indicator under the login label and under the register
     * label.
     */
    private int loginOffset = 0;
    private int registerOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_register);

        // Injection has to come before setupViews, because setupViews and switchTab both use
        // scrollbar.
        ButterKnife.inject(this);
        initActivity(this);

        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        switchTab(0);
        // The drawable is decoded here only to read its width; this bitmap is not shown.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.travel_scrollbar);
        scrollbarWidth = bitmap.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;// 获取分辨率宽度
        // Centres the indicator in the left half of the screen. For example, with a 1080 px screen
        // and a 200 px bitmap, loginOffset = (540 - 200) / 2 = 170, and registerOffset = 170 * 2 +
        // 200 = 540, which is one half-screen to the right.
        loginOffset = (screenWidth / 2 - scrollbarWidth) / 2;
        registerOffset = loginOffset * 2 + scrollbarWidth;
        Matrix matrix = new Matrix();
        // The image matrix puts the bar at loginOffset, and the translate animations in switchTab
        // move it between 0 and registerOffset from there.
        matrix.postTranslate(loginOffset, 0);
        scrollbar.setImageMatrix(matrix);
    }

    @OnClick({R.id.login_and_register_login, R.id.login_and_register_register})
    public void onClick(View view) {

        // Each branch colours and bolds the chosen label and sets the other back to grey and
        // normal weight before it switches the fragment.
        switch (view.getId()) {
            case R.id.login_and_register_login:
                tvLogin.setTextColor(getResources().getColor(R.color.pda_text_41a5ff));
                tvRegister.setTextColor(getResources().getColor(R.color.pda_text_666666));
                // The typeface is set on the label's own paint object, not through
                // TextView.setTypeface.
                TextPaint tpLogin = tvLogin.getPaint();
                TextPaint tpRegister = tvRegister.getPaint();
                tpLogin.setTypeface(Typeface.DEFAULT_BOLD);
                tpRegister.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                switchTab(0);
                currentTab = 0;
                break;
            case R.id.login_and_register_register:
                tvRegister.setTextColor(getResources().getColor(R.color.pda_text_41a5ff));
                tvLogin.setTextColor(getResources().getColor(R.color.pda_text_666666));

                TextPaint tpRegister2 = tvRegister.getPaint();
                TextPaint tpLogin2 = tvLogin.getPaint();
                tpRegister2.setTypeface(Typeface.DEFAULT_BOLD);
                tpLogin2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                switchTab(1);
                currentTab = 1;
                break;
        }

    }

    private void switchTab(int index) {

        // A tag lookup finds fragments the manager already holds, such as ones it restored when
        // the activity was recreated, so they are not added again.
        fragmentManager = getSupportFragmentManager();
        if (null == loginFragment) {
            loginFragment = (LoginFragment) fragmentManager.findFragmentByTag(LoginFragment.class.getName());
        }
        if (null == registerFragment) {
            registerFragment = (RegisterFragment) fragmentManager.findFragmentByTag(RegisterFragment.class.getName());
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both fragments first means that only the chosen fragment is visible once the
        // transaction commits.
        hideFragments(transaction);
        Animation animation = null;
        switch (index) {
            case 0:
                if (null == loginFragment) {
                    loginFragment = new LoginFragment();
                    transaction.add(R.id.login_and_register_main_content, loginFragment, LoginFragment.class.getName());
                } else {
                    transaction.show(loginFragment);
                }
                // Moves the indicator from the register position back to its starting place under
                // the login label.
                animation = new TranslateAnimation(registerOffset, 0, 0, 0);
                break;
            case 1:
                if (null == registerFragment) {
                    registerFragment = new RegisterFragment();
                    transaction.add(R.id.login_and_register_main_content, registerFragment, RegisterFragment.class.getName());
                } else {
                    transaction.show(registerFragment);
                }
                // Moves the indicator from its starting place to registerOffset, under the
                // register label.
                animation = new TranslateAnimation(0, registerOffset, 0, 0);
                break;
        }
        currentTab = index;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        // The indicator slides over 200 milliseconds.
        animation.setDuration(200);
        scrollbar.startAnimation(animation);
        // commit is asynchronous, so the fragment change happens on a later pass of the main
        // thread, not during this call.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // A fragment that is still null was never added, so there is nothing to hide.
        if (null != loginFragment) {
            transaction.hide(loginFragment);
        }
        if (null != registerFragment) {
            transaction.hide(registerFragment);
        }
    }
}
