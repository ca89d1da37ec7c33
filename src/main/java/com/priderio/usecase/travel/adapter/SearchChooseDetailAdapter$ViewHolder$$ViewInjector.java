/*
 * Assigns the five view fields of a floor row holder from the source, and clears them on reset.
 * The fields are the side line, floor label, nested list, arrow icon and top bar. The holder is a
 * plain object, and its constructor hands its row view to inject as the source.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

public class SearchChooseDetailAdapter$ViewHolder$$ViewInjector<T extends SearchChooseDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id, or a view whose type does not match the field, makes findRequiredView or
   * castView fail with the quoted field text. Injection stops at that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_choose_one_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.item_search_choose_one_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.item_search_choose_one_floor, "field 'tvFloor'");
    target.tvFloor = finder.castView(view, R.id.item_search_choose_one_floor, "field 'tvFloor'");
    view = finder.findRequiredView(source, R.id.item_search_choose_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.item_search_choose_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.item_search_choose_down, "field 'ivDownAndUp'");
    target.ivDownAndUp = finder.castView(view, R.id.item_search_choose_down, "field 'ivDownAndUp'");
    view = finder.findRequiredView(source, R.id.item_search_choose_one_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.item_search_choose_one_top, "field 'linTop'");
  }

  @Override public void reset(T target) {
    target.tvLine = null;
    target.tvFloor = null;
    target.mListView = null;
    target.ivDownAndUp = null;
    target.linTop = null;
  }
}
