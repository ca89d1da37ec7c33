/*
 * Binds five views of the start point search layout to fields of a SearchStartPointActivity.
 * Unlike the property screen's binder it attaches no listeners, so the activity sets up its own
 * clicks, and reset nulls the same five fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.priderio.supports.tagview.TagCloudLayout;
import com.priderio.travel.R;

public class SearchStartPointActivity$$ViewInjector<T extends SearchStartPointActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the layout. castView
    // fails the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.search_start_point_search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_start_point_search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.search_start_point_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.search_start_point_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.search_start_point_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.search_start_point_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search_choose_tag_list_start, "field 'mTagCloudLayout'");
    target.mTagCloudLayout = finder.castView(view, R.id.search_choose_tag_list_start, "field 'mTagCloudLayout'");
    view = finder.findRequiredView(source, R.id.search_start_point_hot_lin, "field 'mHotPoint'");
    target.mHotPoint = finder.castView(view, R.id.search_start_point_hot_lin, "field 'mHotPoint'");
  }

  /**
   * Leaves every bound field null, so any code that reads these views after reset must check for
   * null first.
   */
  @Override public void reset(T target) {
    target.searchView = null;
    target.ivBack = null;
    target.mListView = null;
    target.mTagCloudLayout = null;
    target.mHotPoint = null;
  }
}
