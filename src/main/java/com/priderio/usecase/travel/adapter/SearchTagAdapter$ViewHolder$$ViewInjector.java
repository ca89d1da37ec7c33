/*
 * Binds SearchTagAdapter.ViewHolder's ImageView and TextView from the row view, and nulls both on
 * reset.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchTagAdapter$ViewHolder$$ViewInjector<T extends SearchTagAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // tvUrl is an ImageView; castView casts to the field type, and a missing id fails with the
    // quoted field name.
    target.tvUrl = finder.castView(finder.findRequiredView(source, R.id.item_search_tag_url, "field 'tvUrl'"), R.id.item_search_tag_url, "field 'tvUrl'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.item_search_tag_content, "field 'tvContent'"), R.id.item_search_tag_content, "field 'tvContent'");
  }

  @Override
  public void reset(T target) {
    target.tvUrl = null;
    target.tvContent = null;
  }
}
