/*
 * Binds the four views of ShowLegendAdapter.ViewHolder from the row view: a background
 * LinearLayout, two TextViews and an ImageView. It nulls them all on reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ShowLegendAdapter$ViewHolder$$ViewInjector<T extends ShowLegendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each findRequiredView call fails with the quoted field name if its id is missing from the
    // row. castView then casts to the field's declared type, so a layout with a different view
    // class under one of these ids fails here.
    target.linBg = finder.castView(finder.findRequiredView(source, R.id.item_show_legend_lin_bg, "field 'linBg'"), R.id.item_show_legend_lin_bg, "field 'linBg'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.item_show_legend_tv, "field 'tvContent'"), R.id.item_show_legend_tv, "field 'tvContent'");
    target.tvBg = finder.castView(finder.findRequiredView(source, R.id.item_show_legend_tv_bg, "field 'tvBg'"), R.id.item_show_legend_tv_bg, "field 'tvBg'");
    target.item_show_legend_iv_bg = finder.castView(finder.findRequiredView(source, R.id.item_show_legend_iv_bg, "field 'item_show_legend_iv_bg'"), R.id.item_show_legend_iv_bg, "field 'item_show_legend_iv_bg'");
  }

  @Override
  public void reset(T target) {
    target.linBg = null;
    target.tvContent = null;
    target.tvBg = null;
    target.item_show_legend_iv_bg = null;
  }
}
