/*
 * Binds MyViewHolder's content and floor TextViews and point ImageView from the row view, and
 * nulls all three on reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class TagLineRecyclerAdapter$MyViewHolder$$ViewInjector<T extends TagLineRecyclerAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView fail with the quoted field name; castView casts each
    // found view to its field's type.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.item_tag_line_content, "field 'tvContent'"), R.id.item_tag_line_content, "field 'tvContent'");
    target.tvFloor = finder.castView(finder.findRequiredView(source, R.id.item_tag_line_floor, "field 'tvFloor'"), R.id.item_tag_line_floor, "field 'tvFloor'");
    target.ivPoint = finder.castView(finder.findRequiredView(source, R.id.item_tag_line_point, "field 'ivPoint'"), R.id.item_tag_line_point, "field 'ivPoint'");
  }

  @Override
  public void reset(T target) {
    target.tvContent = null;
    target.tvFloor = null;
    target.ivPoint = null;
  }
}
