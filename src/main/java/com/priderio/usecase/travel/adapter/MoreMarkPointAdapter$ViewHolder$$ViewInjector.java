/*
 * Binds the four views of one more-mark-point list row onto a MoreMarkPointAdapter.ViewHolder when
 * ButterKnife.inject runs from the holder's constructor, and clears them again in reset. Each
 * field is looked up by its layout id and cast to the field's declared type.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class MoreMarkPointAdapter$ViewHolder$$ViewInjector<T extends MoreMarkPointAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent under source, and castView fails on a type
    // mismatch; the quoted field text names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.item_more_mark_point_home_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.item_more_mark_point_home_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.item_more_mark_point_home_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.item_more_mark_point_home_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.item_more_mark_point_home_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.item_more_mark_point_home_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.item_more_mark_point_home_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.item_more_mark_point_home_right, "field 'ivRight'");
  }

  @Override
  public void reset(T target) {
    target.ivLeft = null;
    target.tvTop = null;
    target.tvAddress = null;
    target.ivRight = null;
  }
}
