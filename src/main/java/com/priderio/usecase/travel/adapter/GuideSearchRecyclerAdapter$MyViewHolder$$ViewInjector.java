/*
 * Fills the three views of a GuideSearchRecyclerAdapter.MyViewHolder row:
 * travel_guide_search_item_content goes into tvContent, travel_guide_search_item_floor into
 * tvFloor and travel_guide_search_item_choose into ivChoose, each looked up as a view that must be
 * present and cast. reset nulls the same three fields.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class GuideSearchRecyclerAdapter$MyViewHolder$$ViewInjector<T extends com.priderio.usecase.travel.adapter.GuideSearchRecyclerAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.travel_guide_search_item_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.travel_guide_search_item_content, "field 'tvContent'");
      view = finder.findRequiredView(source, R.id.travel_guide_search_item_floor, "field 'tvFloor'");
      target.tvFloor = finder.castView(view, R.id.travel_guide_search_item_floor, "field 'tvFloor'");
      view = finder.findRequiredView(source, R.id.travel_guide_search_item_choose, "field 'ivChoose'");
      target.ivChoose = finder.castView(view, R.id.travel_guide_search_item_choose, "field 'ivChoose'");
    }

    @Override public void reset(T target) {
      target.tvContent = null;
      target.tvFloor = null;
      target.ivChoose = null;
    }
  }
