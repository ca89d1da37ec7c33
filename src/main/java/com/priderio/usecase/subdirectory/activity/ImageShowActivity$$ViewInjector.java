/*
 * Looks up ImageShowActivity's image pager, page counter and download icon by id and stores them
 * in its fields; reset sets the same three fields back to null. No click listeners are bound here,
 * so the activity attaches the download listener itself.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ImageShowActivity$$ViewInjector<T extends ImageShowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_image_show_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_image_show_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.activity_image_show_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.activity_image_show_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.activity_image_show_down_load, "field 'ivDownLoad'");
    target.ivDownLoad = finder.castView(view, R.id.activity_image_show_down_load, "field 'ivDownLoad'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.tvPage = null;
    target.ivDownLoad = null;
  }
}
