/*
 * Assigns the icon and label views of a search-function row holder from the source, and sets both
 * back to null on reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class RecyclerSearchFunctionAdapter$MyViewHolder$$ViewInjector<T extends RecyclerSearchFunctionAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is found with findRequiredView and cast with castView. Both fail with the quoted field
   * text when the id is absent or the view has another type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_function_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_search_function_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_search_function_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_search_function_content, "field 'tvContent'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvContent = null;
  }
}
