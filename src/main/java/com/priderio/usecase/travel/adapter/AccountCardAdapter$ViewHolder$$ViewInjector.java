/*
 * Fills the tv1 field of an AccountCardAdapter.ViewHolder from the row's tv_1 view, which must be
 * present and is cast to the field's type, and reset sets tv1 back to null so the holder drops the
 * view.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class AccountCardAdapter$ViewHolder$$ViewInjector<T extends com.priderio.usecase.travel.adapter.AccountCardAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
      target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    }

    @Override public void reset(T target) {
      target.tv1 = null;
    }
  }
