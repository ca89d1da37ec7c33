package com.priderio.usecase.travel.offlinemap;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * The two pages of an offline map screen: the list to download from and the downloaded list. A
 * page view still inside the layout it was inflated with is moved into the pager.
 */
public class OfflinePagerAdapter extends PagerAdapter {
    private final View[] pages;

    public OfflinePagerAdapter(ViewPager viewPager, View downloadList, View downloadedList) {
        pages = new View[]{downloadList, downloadedList};
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages[position];
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
