/*
 * Shows an introductory guide: one full-screen image page per entry in GuideData.guideImages,
 * inside a ViewPager with a row of dot indicators. onCreate binds the views, then initPages builds
 * the pages and adapter, and initPointIndicators wires the dots. selectPoint keeps the highlighted
 * dot in step with selectedIndex whether the user taps a dot or swipes. Reaching the final page
 * swaps the dots for goLayout, whose goComing view opens LoginActivity and closes this screen.
 */
package com.priderio.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.priderio.usecase.subdirectory.activity.LoginActivity;
import com.priderio.usecase.travel.adapter.ViewPagerAdapter;
import com.priderio.usecase.travel.guide.GuideData;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<SimpleDraweeView> pageViews;
    private ImageView[] pointViews;
    private int selectedIndex;
    private ViewPagerAdapter pageAdapter;
    private int pageCount;
    @InjectView(R.id.goComing)
    TextView goComing;
    @InjectView(R.id.goLayout)
    RelativeLayout goLayout;
    private LinearLayout pointLayout;

    public WelcomeActivity() {
        pageViews = new ArrayList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lkshop_welcome);
        // Must run before initPages, which dereferences viewPager; the annotated fields stay null
        // until injection.
        ButterKnife.inject(this);
        initPages();
    }

    private void initPages() {
        pageAdapter = new ViewPagerAdapter(pageViews);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams
                .MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < GuideData.guideImages.length; i++) {
            // Because this is set inside the loop, pageCount stays 0 when guideImages is empty; no
            // dots are then wired, and selectPoint(0) does nothing.
            pageCount = GuideData.guideImages.length;
            SimpleDraweeView mImagView = new SimpleDraweeView(this);
            mImagView.setLayoutParams(mParams);
            mImagView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImagView.setImageResource(GuideData.guideImages[i]);
            pageViews.add(mImagView);
        }
        this.viewPager.setAdapter(this.pageAdapter);
        this.viewPager.addOnPageChangeListener(new PageChangeListener());
        initPointIndicators();
    }

    private void initPointIndicators() {
        this.pointLayout = ((LinearLayout) findViewById(R.id.point_layout));
        this.pointViews = new ImageView[this.pageCount];
        for (int i = 0; i < this.pageCount; i++) {
            // Requires point_layout to hold at least pageCount children, each an ImageView, in
            // page order, since dot i maps to page i.
            this.pointViews[i] = (ImageView) this.pointLayout.getChildAt(i);
            this.pointViews[i].setEnabled(true);
            this.pointViews[i].setOnClickListener(this);
            // onClick reads this boxed index back to pick the page.
            this.pointViews[i].setTag(Integer.valueOf(i));
        }
        this.selectedIndex = 0;
        selectPoint(this.selectedIndex);
    }

    public void onClick(View view) {
        int position = (int) view.getTag();
        goToPage(position);
        selectPoint(position);
    }

    private void goToPage(int index) {
        // Out-of-range indexes are ignored, so the current page stays as it is.
        if ((index < 0) || (index >= this.pageCount)) {
            return;
        }
        this.viewPager.setCurrentItem(index);
    }

    private void selectPoint(int index) {
        if ((index < 0) || (index >= this.pageCount)) {
            return;
        }
        // Every dot first gets welcome_point_normal_true, and then only the selected one gets
        // welcome_point_normal. For example, index 2 of 4 leaves dots 0, 1 and 3 with the first
        // drawable.
        for (int i = 0; i < this.pointViews.length; i++) {
            this.pointViews[i].setImageResource(R.drawable.welcome_point_normal_true);
        }
        this.selectedIndex = index;
        this.pointViews[this.selectedIndex].setImageResource(R.drawable.welcome_point_normal);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int index) {
        }

        public void onPageScrolled(int index, float arg1, int arg2) {
        }

        /**
         * Fires when the pager settles on a new page, whether after a swipe or after
         * setCurrentItem. With three guide images, index 2 is the last page: the dots hide and
         * goLayout shows. Any earlier index reverses that.
         */
        public void onPageSelected(int index) {
            WelcomeActivity.this.selectPoint(index);
            if (index == WelcomeActivity.this.pageCount - 1) {
                WelcomeActivity.this.pointLayout.setVisibility(View.GONE);
                goLayout.setVisibility(View.VISIBLE);
                // A fresh listener replaces the previous one each time the last page is selected.
                goComing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(WelcomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so pressing back from LoginActivity does not
                        // return to the guide.
                        WelcomeActivity.this.finish();
                    }
                });
            } else {
                WelcomeActivity.this.pointLayout.setVisibility(View.VISIBLE);
                goLayout.setVisibility(View.GONE);
            }
        }
    }
}
