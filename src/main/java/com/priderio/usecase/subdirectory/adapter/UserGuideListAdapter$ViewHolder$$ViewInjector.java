/*
 * Binds the five views of a UserGuideListAdapter.ViewHolder from a row view through ButterKnife:
 * an arrow image, the heading text, an IsBeinListView for the nested entries, and the top and
 * bottom LinearLayouts. inject finds each id as a required view and casts it to the field's type,
 * and reset sets the same five fields to null. Ids and field names must match the holder's
 * @InjectView annotations.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

public class UserGuideListAdapter$ViewHolder$$ViewInjector<T extends UserGuideListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_user_guide_list_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.item_user_guide_list_open, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.item_user_guide_list_tag, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_user_guide_list_tag, "field 'tvContent'");
    // castView casts to the field's declared type, here IsBeinListView, so the view under this id
    // in the layout must be of that type.
    view = finder.findRequiredView(source, R.id.item_user_guide_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.item_user_guide_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.item_user_guide_list_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.item_user_guide_list_top, "field 'linTop'");
    view = finder.findRequiredView(source, R.id.item_user_guide_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.item_user_guide_bottom, "field 'linBottom'");
  }

  @Override public void reset(T target) {
    target.ivOpen = null;
    target.tvContent = null;
    target.listView = null;
    target.linTop = null;
    target.linBottom = null;
  }
}
