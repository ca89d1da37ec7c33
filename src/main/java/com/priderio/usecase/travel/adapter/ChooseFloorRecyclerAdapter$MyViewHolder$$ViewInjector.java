/*
 * Connects item_choose_floor_dialog_content and item_choose_floor_dialog_bottom to the tvContent
 * and tvBottom fields of a ChooseFloorRecyclerAdapter.MyViewHolder, each found as a view that must
 * be present and cast to TextView, while reset nulls both fields so the holder lets go of its
 * views.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ChooseFloorRecyclerAdapter$MyViewHolder$$ViewInjector<T extends com.priderio.usecase.travel.adapter.ChooseFloorRecyclerAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.item_choose_floor_dialog_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.item_choose_floor_dialog_content, "field 'tvContent'");
      view = finder.findRequiredView(source, R.id.item_choose_floor_dialog_bottom, "field 'tvBottom'");
      target.tvBottom = finder.castView(view, R.id.item_choose_floor_dialog_bottom, "field 'tvBottom'");
    }

    @Override public void reset(T target) {
      target.tvContent = null;
      target.tvBottom = null;
    }
  }
