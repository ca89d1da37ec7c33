/*
 * Pages a ViewPager through a fixed list of prebuilt SimpleDraweeView pages, using each view
 * itself as its page key.
 */
package com.priderio.usecase.travel.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<SimpleDraweeView> pages;

    public ViewPagerAdapter(ArrayList<SimpleDraweeView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Always equals pages.size(); an empty list gives 0 pages.
        return pages.size()>0?pages.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(pages.get(position), 0);
        // The view is added at index 0 and returned as the key, which isViewFromObject matches by
        // identity; destroyItem removes that same view.
        return pages.get(position);
    }
}
