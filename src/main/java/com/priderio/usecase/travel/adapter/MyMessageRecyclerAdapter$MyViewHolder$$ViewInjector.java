/*
 * Attaches the tip, time and title texts and the left item layout of one message row to a
 * MyMessageRecyclerAdapter.MyViewHolder during ButterKnife.inject, and nulls them in reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class MyMessageRecyclerAdapter$MyViewHolder$$ViewInjector<T extends MyMessageRecyclerAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id under source, or a view of the wrong type at castView,
    // ends injection with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_left, "field 'itemLeft'");
    target.itemLeft = finder.castView(view, R.id.item_left, "field 'itemLeft'");
  }

  @Override
  public void reset(T target) {
    target.tvTip = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.itemLeft = null;
  }
}
