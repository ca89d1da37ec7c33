/*
 * Shows the image URLs from the "pictureList" extra in a swipeable full-screen pager, starting at
 * "firstIndex", with a page counter, a save-all button and a shared-element transition. Pages are
 * inflated empty and tagged with their position. Only the page the user settles on is bound and
 * loaded with Glide: either when it is created as currentIndex, or when scrolling stops after
 * onPageSelected. Each close path shown here goes through finishAfterTransition, which returns the
 * current page as "index".
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.priderio.supports.photoview.BaseAnimCloseViewPager;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.config.PathConfig;
import com.priderio.usecase.travel.utils.DownloadUtils;
import com.priderio.utils.DialogUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ImageShowActivity extends BaseActivity {
    @InjectView(R.id.activity_image_show_view_pager)
    BaseAnimCloseViewPager mViewPager;
    @InjectView(R.id.activity_image_show_page)
    TextView tvPage;
    @InjectView(R.id.activity_image_show_down_load)
    ImageView ivDownLoad;
    /**
     * Set once from the intent; the adapter, the page counter and the download loop all read it.
     */
    private List<String> pictureList;
    private Dialog progressDialog;
    /**
     * Never updated after initData, so instantiateItem loads directly only the starting page,
     * including when that page is recreated after scrolling away.
     */
    private int currentIndex = 0;
    /**
     * Set by onPageSelected and cleared by onPageScrolled at offset 0, so a newly selected page
     * loads once, after the swipe settles.
     */
    private boolean pageChanged = false;
    boolean loadPending = false;
    /**
     * Image view of the page last bound by bindPageView; loadImage draws into it.
     */
    private ImageView currentImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        ButterKnife.inject(this);
        initData();
    }


    @Override
    public void initData() {
        super.initData();
        //接收需要展示的图片，当前的查看的图片
        pictureList = getIntent().getStringArrayListExtra("pictureList");
        // Capped at the last index, pictureList.size() minus one. For example, 3 pictures with
        // firstIndex 5 gives 2.
        currentIndex = Math.min(getIntent().getIntExtra("firstIndex", currentIndex), pictureList.size() - 1);
        // Shown one-based: currentIndex 2 with 5 pictures reads "3/5".
        tvPage.setText(String.format("%s/%s", String.valueOf(currentIndex + 1), pictureList.size()));

        setupViewPager();

        // During the enter transition, "tansition_view" is mapped to the current page's image
        // view. If that page is not found, the default mapping stays.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                ViewGroup viewGroup = (ViewGroup) mViewPager.findViewWithTag(mViewPager.getCurrentItem());
                if (viewGroup != null) {
                    View mSharedElement = viewGroup.findViewById(R.id.photo_view_image_view);
                    sharedElements.clear();
                    sharedElements.put("tansition_view", mSharedElement);
                }
            }
        });

        //下载按钮
        ivDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    //下载
                progressDialog = DialogUtils.createLoadingDialog(ImageShowActivity.this, "保存中……");
                progressDialog.show();
                // Each URL is saved under SAVE_DIR, named by the part of the URL from its last "/"
                // onward.
                for (int i = 0; i < pictureList.size(); i++) {
                    String str = pictureList.get(i).substring(pictureList.get(i).lastIndexOf("/"), pictureList.get(i).length());
                    File adFile = new File(PathConfig.SAVE_DIR + "/" + str);
                    DownloadUtils.downloadImage(ImageShowActivity.this, pictureList.get(i), adFile);

                    // The dialog closes and success is shown when the loop reaches the last entry,
                    // right after the last downloadImage call returns.
                    if (i == pictureList.size() - 1) {
                        progressDialog.cancel();
                        showSaveSuccessDialog();
                    }
                }
            }
        });

    }

    //保存成功的Dialog
    public void showSaveSuccessDialog() {
        final com.flyco.dialog.d.b_2 dialog = DialogUtils.createStyledListDialog(this);
        dialog.b("图片保存成功").a("操作成功")
                .a(new String[]{"确定"})
                .show();

        dialog.a(new com.flyco.dialog.b.a_2() {

            @Override
            public void a() {
                dialog.dismiss();
            }
        });
    }

    /**
     * A tap on any page closes the viewer with the return transition and sets the result index.
     */
    View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finishAfterTransition();
        }
    };

    private void setupViewPager() {
        // ARGB black with alpha 0xCC, about 80% opaque.
        mViewPager.setBackgroundColor(Color.parseColor("#CC000000"));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictureList == null ? 0 : pictureList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(ImageShowActivity.this).inflate(R.layout.item_photo_view, null);
                container.addView(view);
                // Boxed Integer tag; findViewWithTag compares tags with equals, so bindPageView
                // can find the page by its position.
                view.setTag(position);
                view.setOnClickListener(finishClickListener);
                // Only the starting page loads here; other pages load through the page-change
                // listener once scrolling settles.
                if (position == currentIndex) {
                    loadPageAt(position);
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }
        });

        // One page on each side of the current one stays instantiated.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 with pageChanged set means the swipe has landed on the selected
                // page; clearing the flag first keeps it to one load per selection.
                if (positionOffset == 0 && pageChanged) {
                    pageChanged = false;
                    loadPageAt(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                pageChanged = true;
                tvPage.setText(String.format("%s/%s", String.valueOf(position + 1), pictureList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both close callbacks end in finishAfterTransition, so the result index is set in either
        // case.
        mViewPager.setiAnimClose(new BaseAnimCloseViewPager.IAnimClose() {
            @Override
            public void onClose() {
                finishAfterTransition();
            }

            @Override
            public void onCloseWithView(View view) {
                finishAfterTransition();
            }
        });
    }

    private void loadPageAt(final int pageIndex) {
        bindPageView(pageIndex);
        loadImage(pictureList.get(pageIndex));
    }

    protected void bindPageView(final int pageIndex) {

        // Finds the page by its Integer tag; the page may not exist yet when this runs right after
        // setCurrentItem or a swipe.
        View view = mViewPager.findViewWithTag(pageIndex);

        if (view == null) {
            // 页面尚未创建，下一帧再试
            ViewCompat.postOnAnimation(mViewPager, new Runnable() {
                public void run() {
                    bindPageView(pageIndex);
                }
            });
        } else {

            currentImageView = (ImageView) view.findViewById(R.id.photo_view_image_view);
            mViewPager.setCurrentShowView(currentImageView);
        }

    }

    private void loadImage(String url) {
        // Pages that already hold a drawable are skipped, so revisiting a page does not reload it;
        // an empty URL gets a gray background instead.
        if (currentImageView.getDrawable() == null) {
            if (TextUtils.isEmpty(url)) {
                currentImageView.setBackgroundColor(Color.GRAY);
            } else {
                loadPending = false;
                Glide.with(this).load(url).into(currentImageView);
            }
        }
    }

    @Override
    public void finishAfterTransition() {
        Intent data = new Intent();
        // Returns the pager's current position as "index" with RESULT_OK before the exit
        // transition runs.
        data.putExtra("index", mViewPager.getCurrentItem());
        setResult(RESULT_OK, data);

        super.finishAfterTransition();
    }
}
