/*
 * Binds the title, content and add text views of one map point row to a
 * MapMarkPointAdapter.ViewHolder, and clears them again. Each view is a required lookup through
 * the finder, cast to TextView.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class MapMarkPointAdapter$ViewHolder$$ViewInjector<T extends MapMarkPointAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error reported when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.item_map_marker_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_map_marker_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_map_marker_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_map_marker_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_map_marker_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.item_map_marker_add, "field 'tvAdd'");
  }

  /**
   * Nulls the same three fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAdd = null;
  }
}
