/*
 * Binds the four views of a destination row to SearchDestinationAdapter.ViewHolder: the source
 * icon, the delete icon, the title and the subtitle. The reset method nulls them again.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchDestinationAdapter$ViewHolder$$ViewInjector<T extends SearchDestinationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type stops binding with an error that names the quoted field,
    // so the item layout must contain all four views.
    view = finder.findRequiredView(source, R.id.travel_iv_destination_from, "field 'iv_from'");
    target.iv_from = finder.castView(view, R.id.travel_iv_destination_from, "field 'iv_from'");
    view = finder.findRequiredView(source, R.id.travel_iv_destination_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.travel_iv_destination_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.poi_field_id, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.poi_field_id, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.poi_value_id, "field 'tv_sub_title'");
    target.tv_sub_title = finder.castView(view, R.id.poi_value_id, "field 'tv_sub_title'");
  }

  /**
   * Drops the four references in the same order that inject set them.
   */
  @Override public void reset(T target) {
    target.iv_from = null;
    target.iv_delete = null;
    target.tv_title = null;
    target.tv_sub_title = null;
  }
}
