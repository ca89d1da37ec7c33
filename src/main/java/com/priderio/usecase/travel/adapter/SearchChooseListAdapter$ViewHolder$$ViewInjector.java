/*
 * Binds the five views of one expandable category row to SearchChooseListAdapter.ViewHolder: the
 * image, the open/close arrow, the title, the nested grid and the header bar. The reset method
 * nulls them again.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchChooseListAdapter$ViewHolder$$ViewInjector<T extends SearchChooseListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with the quoted field name if the layout lacks the id. castView checks each
   * view against its field type, so the grid in the layout must be an IsBeinGridView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_choose_list_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.item_search_choose_list_url, "field 'ivUrl'");
    view = finder.findRequiredView(source, R.id.item_search_choose_list_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.item_search_choose_list_open, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.item_search_choose_list_tag, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_search_choose_list_tag, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_search_choose_list_grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.item_search_choose_list_grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.item_search_choose_list_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.item_search_choose_list_top, "field 'linTop'");
  }

  /**
   * Clears the same five fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.ivUrl = null;
    target.ivOpen = null;
    target.tvContent = null;
    target.gridView = null;
    target.linTop = null;
  }
}
