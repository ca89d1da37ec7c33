/*
 * Sets the title text, open-arrow image and nested list of one city row on an
 * OPOMapCompleteAdapter.ViewHolder during ButterKnife.inject, and nulls them in reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

public class OPOMapCompleteAdapter$ViewHolder$$ViewInjector<T extends OPOMapCompleteAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_opo_map_complete_title, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_opo_map_complete_title, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_opo_map_complete_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.item_opo_map_complete_open, "field 'ivOpen'");
    // The nested list is cast to IsBeinListView explicitly; as with the other lookups, a missing
    // id or a wrong type stops injection with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.item_opo_map_complete_list_view, "field 'listView'");
    target.listView = (IsBeinListView) finder.castView(view, R.id.item_opo_map_complete_list_view, "field 'listView'");
  }

  @Override
  public void reset(T target) {
    target.tvContent = null;
    target.ivOpen = null;
    target.listView = null;
  }
}
