/*
 * Binds the two TextViews of SearchStartPointAdapter.ViewHolder from the row view, and clears them
 * again on reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchStartPointAdapter$ViewHolder$$ViewInjector<T extends SearchStartPointAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is absent; castView then casts
    // the found view to the field's type.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.item_start_point_content, "field 'tvContent'"), R.id.item_start_point_content, "field 'tvContent'");
    target.tvFloor = finder.castView(finder.findRequiredView(source, R.id.item_start_point_floor, "field 'tvFloor'"), R.id.item_start_point_floor, "field 'tvFloor'");
  }

  @Override
  public void reset(T target) {
    target.tvContent = null;
    target.tvFloor = null;
  }
}
