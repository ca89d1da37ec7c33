/*
 * Binds OffLinePackageActivity: inject finds the title view and casts it into tvTitle. It then
 * gives the back button and both offline-map entries a debouncing click listener, each passing the
 * clicked view to the activity's OnClick. reset clears only tvTitle, because the click targets are
 * never stored in fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class OffLinePackageActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.OffLinePackageActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every bound id must exist there.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.off_line_package_parking_lot, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.off_line_package_navigation_map, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.tvTitle = null;
  }
}
