/*
 * Wires the four views of a BankListAdapter row into its holder: inject looks up tv_name, tv_type,
 * tv_number and iv_more in that order, each as a view that must be present, and casts each one
 * into tvName, tvType, tvNumber and ivMore. reset nulls the same four fields so the holder no
 * longer refers to the views.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class BankListAdapter$ViewHolder$$ViewInjector<T extends com.priderio.usecase.travel.adapter.BankListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
      target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
      view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
      target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
      view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
      target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    }

    @Override public void reset(T target) {
      target.tvName = null;
      target.tvType = null;
      target.tvNumber = null;
      target.ivMore = null;
    }
  }
