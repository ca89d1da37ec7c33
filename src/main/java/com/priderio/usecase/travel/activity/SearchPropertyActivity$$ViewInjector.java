/*
 * Binds three views of the property search layout to fields of a SearchPropertyActivity and sends
 * clicks on the back and voice views to its onClick. inject must run before the activity reads
 * those fields, and reset nulls them again.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.travel.R;

public class SearchPropertyActivity$$ViewInjector<T extends SearchPropertyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field if the layout lacks this
    // id, so a renamed id fails at inject time rather than as a null later.
    view = finder.findRequiredView(source, R.id.main_search_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.main_search_list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.main_search_text_view, "field 'searchTextView'");
    target.searchTextView = finder.castView(view, R.id.main_search_text_view, "field 'searchTextView'");
    view = finder.findRequiredView(source, R.id.list_letter, "field 'letter_listview'");
    target.letter_listview = finder.castView(view, R.id.list_letter, "field 'letter_listview'");
    view = finder.findRequiredView(source, R.id.main_search_back, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before its queued re-enable runs on the
    // main thread, so a fast double tap calls onClick once. Both views share one target method,
    // which tells them apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.main_search_travel_voice, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.searchTextView = null;
    target.letter_listview = null;
  }
}
