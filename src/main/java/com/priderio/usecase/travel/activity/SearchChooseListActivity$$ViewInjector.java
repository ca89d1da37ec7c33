/*
 * Binds the views of SearchChooseListActivity's layout into its fields and wires its click
 * handling, as ButterKnife injection code. inject looks up each id in source, casts the view to
 * the field's type and stores it on target. For three ids it also attaches a debouncing listener
 * that forwards to target.onClick. reset clears the same nine fields afterwards.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.tagview.TagCloudLayout;
import com.priderio.travel.R;

public class SearchChooseListActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.SearchChooseListActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source. Every id
   * here must therefore exist in the layout, or injection stops part way and the later fields are
   * never assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_choose_list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.search_choose_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search_choose_list_view_left, "field 'mListViewLeft'");
    target.mListViewLeft = (ListView) finder.castView(view, R.id.search_choose_list_view_left, "field 'mListViewLeft'");
    view = finder.findRequiredView(source, R.id.search_choose_tag_list, "field 'tagCloudLayout'");
    target.tagCloudLayout = (TagCloudLayout) finder.castView(view, R.id.search_choose_tag_list, "field 'tagCloudLayout'");
    view = finder.findRequiredView(source, R.id.search_choose_selected_num, "field 'tvSelectNum'");
    target.tvSelectNum = (TextView) finder.castView(view, R.id.search_choose_selected_num, "field 'tvSelectNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a tap arriving
    // while a previous one is still being handled. A rapid double tap therefore reaches onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_choose_lin_tag, "field 'linTag'");
    target.linTag = (LinearLayout) finder.castView(view, R.id.search_choose_lin_tag, "field 'linTag'");
    view = finder.findRequiredView(source, R.id.search_choose_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = (ImageView) finder.castView(view, R.id.search_choose_down, "field 'ivDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_choose_lin_tag_null, "field 'tvTagNull'");
    target.tvTagNull = (TextView) finder.castView(view, R.id.search_choose_lin_tag_null, "field 'tvTagNull'");
    // The back view is looked up only to attach the listener; the activity keeps no field for it,
    // so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every injected field, but the listeners attached in inject stay on their views and still
   * hold target.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mListViewLeft = null;
    target.tagCloudLayout = null;
    target.tvSelectNum = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linTag = null;
    target.ivDown = null;
    target.tvTagNull = null;
  }
}
