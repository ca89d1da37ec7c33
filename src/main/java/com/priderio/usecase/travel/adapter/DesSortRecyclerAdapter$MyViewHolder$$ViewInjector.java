/*
 * Binds item_des_sort_content, which must be present and is cast to TextView, into tvContent of a
 * DesSortRecyclerAdapter.MyViewHolder, and reset clears that field to null.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class DesSortRecyclerAdapter$MyViewHolder$$ViewInjector<T extends com.priderio.usecase.travel.adapter.DesSortRecyclerAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.item_des_sort_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.item_des_sort_content, "field 'tvContent'");
    }

    @Override public void reset(T target) {
      target.tvContent = null;
    }
  }
