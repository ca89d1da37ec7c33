/*
 * Shows the user's orders in two tabs, in progress and completed, each a fragment in the
 * frag_order container, with an underline image sliding under the chosen tab. onCreate recovers
 * fragments the fragment manager already holds, then initViews selects tab 0 and positions the
 * underline. switchTab hides every existing fragment, adds or shows the chosen one, restyles its
 * button and animates the underline, all in one transaction. Leaving by the back button or system
 * back cancels pending requests tagged "orderedList".
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.InvoiceActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.fragment.AlreadyCompletedFragment;
import com.priderio.usecase.travel.fragment.ConductFragment;

public class MyOrderActivity extends BaseActivity {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.btn_conduct)
    TextView btnConduct;
    @InjectView(R.id.btn_already_completed)
    TextView btnAlreadyCompleted;
    @InjectView(R.id.scrollbar)
    ImageView scrollbar;

    private int scrollbarWidth;// 滚动条宽度
    private int scrollbarStart = 0;// 滚动条开始位置
    /**
     * Offset from one tab's underline position to the other's; see initViews for the numbers.
     */
    private int scrollbarDistance;// 滚动条移动距离
    private FragmentManager fragmentManager;
    private ConductFragment conductFragment;
    private AlreadyCompletedFragment alreadyCompletedFragment;

    /**
     * Kept equal to the index last passed to switchTab.
     */
    private int currentTab = 0; //记录当前是已完成还是进行中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_my_order);
        ButterKnife.inject(this);
        setupActivity(this);
        // after a rotation the fragment manager brings the old tabs back
        conductFragment = (ConductFragment) getSupportFragmentManager().findFragmentByTag(ConductFragment.class.getName());
        alreadyCompletedFragment = (AlreadyCompletedFragment) getSupportFragmentManager().findFragmentByTag(AlreadyCompletedFragment.class.getName());
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        tvTitle.setText("");
        tvRight.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);


        // Runs before the scrollbar fields below are computed, so this first animation uses their
        // starting values.
        switchTab(0);

        scrollbarWidth = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.travel_scrollbar).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;
        // Centres the underline in the left half of the screen: with a 1080 px screen and a 100 px
        // image, start is (540 - 100) / 2 = 220 and distance is 220 * 2 + 100 = 540, half the
        // screen width.
        scrollbarStart = (windowWidth / 2 - scrollbarWidth) / 2;
        scrollbarDistance = scrollbarStart * 2 + scrollbarWidth;
        Matrix matrix = new Matrix();
        // The matrix shifts the image to scrollbarStart; the animations in switchTab move it
        // relative to that spot.
        matrix.postTranslate(scrollbarStart, 0);
        scrollbar.setImageMatrix(matrix);
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.btn_conduct, R.id.btn_already_completed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Same cancellation as onBackPressed, so both ways out drop outstanding requests
                // tagged "orderedList".
                FWApplication.getInstance().cancelPendingRequests("orderedList");
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(MyOrderActivity.this, InvoiceActivity.class);
                intent.putExtra("invoice", "2"); //开票
                startActivity(intent);
                break;
            case R.id.btn_conduct:
                // Clearing both buttons first leaves switchTab to highlight only the selected one.
                resetTabColors();
                switchTab(0);
                currentTab = 0;
                break;

            case R.id.btn_already_completed:
                resetTabColors();
                switchTab(1);
                currentTab = 1;
                break;


        }
    }

    /**
     * 重置文字颜色
     */
    private void resetTabColors() {
        btnConduct.setTextColor(getResources().getColor(R.color.pda_text_999999));
        btnAlreadyCompleted.setTextColor(getResources().getColor(R.color.pda_text_999999));
        btnConduct.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnAlreadyCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 切换Tab
     *
     * @param index 0 进行中，1 已完成
     */
    private void switchTab(int index) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // Hiding every existing fragment first leaves only the chosen one visible once the
        // transaction commits.
        hideFragments(transaction);
        TranslateAnimation animation = null;

        switch (index) {
            case 0:
                if (conductFragment == null) {
                    conductFragment = new ConductFragment();
                    transaction.add(R.id.frag_order, conductFragment, ConductFragment.class.getName());
                } else {
                    transaction.show(conductFragment);
                }
                // Tab 0 slides the underline from scrollbarDistance back to 0; tab 1 slides it
                // from scrollbarStart to scrollbarDistance, e.g. from 220 to 540 with the numbers
                // in initViews.
                animation = new TranslateAnimation(scrollbarDistance, 0, 0, 0); //平移动画
                btnConduct.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
                btnConduct.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                if (alreadyCompletedFragment == null) {
                    alreadyCompletedFragment = new AlreadyCompletedFragment();
                    transaction.add(R.id.frag_order, alreadyCompletedFragment, AlreadyCompletedFragment.class.getName());
                } else {
                    transaction.show(alreadyCompletedFragment);
                }
                animation = new TranslateAnimation(
                        scrollbarStart, scrollbarDistance, 0, 0);
                btnAlreadyCompleted.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
                btnAlreadyCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
        currentTab = index;
        // setFillAfter keeps the underline at its end position after the 200 ms animation instead
        // of snapping back.
        animation.setFillAfter(true);
        animation.setDuration(200);
        scrollbar.startAnimation(animation);
        // The hide, add and show steps take effect only at this commit.
        transaction.commit();
    }

    // 为了变更的时候将所有的fragment隐藏起来
    private void hideFragments(FragmentTransaction transaction) {
        if (conductFragment != null) {
            transaction.hide(conductFragment);
        }
        if (alreadyCompletedFragment != null) {
            transaction.hide(alreadyCompletedFragment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has finished the activity, dropping requests tagged "orderedList" as
        // the back button does.
        FWApplication.getInstance().cancelPendingRequests("orderedList");
    }
}
