/*
 * Binds the route-sort screen's five views onto the activity's fields and sends clicks on the
 * right-hand title text and the back button to the activity's onClick through debounced listeners.
 * The back button gets a listener but no field, so reset clears only the five injected fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class DestinationSortActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.DestinationSortActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id listview is stored in recyclerView and cast to that field's declared type.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'recyclerView'"), R.id.listview, "field 'recyclerView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The container and the text for the fixed start or end label are both required.
    target.linSortContent = finder.castView(finder.findRequiredView(source, R.id.item_des_sort_content_lin, "field 'linSortContent'"), R.id.item_des_sort_content_lin, "field 'linSortContent'");
    target.tvSortContent = finder.castView(finder.findRequiredView(source, R.id.item_des_sort_content, "field 'tvSortContent'"), R.id.item_des_sort_content, "field 'tvSortContent'");
    // The view is looked up only to attach the listener. Its description names no field because
    // none is assigned.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * The listeners on tv_right and back are left in place.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linSortContent = null;
    target.tvSortContent = null;
  }
}
