/*
 * Binds the nine views of one row in the choose-detail list to the
 * SearchChooseDetailTwoAdapter.ViewHolder fields, and clears them again. The inject method looks
 * up each view by its resource id within the source, then casts it to the field's declared type.
 * The reset method sets every field back to null. ButterKnife.inject in the holder's constructor
 * is what reaches this class, so the fields are filled before getView first uses them.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchChooseDetailTwoAdapter$ViewHolder$$ViewInjector<T extends SearchChooseDetailTwoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error if the id is absent from the source, and the quoted
    // field name appears in that message. castView then checks the view against the field's type,
    // so a layout view of the wrong class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.item_choose_list_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.item_choose_list_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.item_choose_list_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_choose_list_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_choose_list_add_content, "field 'tvAddContent'");
    target.tvAddContent = finder.castView(view, R.id.item_choose_list_add_content, "field 'tvAddContent'");
    view = finder.findRequiredView(source, R.id.item_go_me_or_me_go_tv, "field 'tvMeGo'");
    target.tvMeGo = finder.castView(view, R.id.item_go_me_or_me_go_tv, "field 'tvMeGo'");
    view = finder.findRequiredView(source, R.id.item_choose_list_check, "field 'ivChecked'");
    target.ivChecked = finder.castView(view, R.id.item_choose_list_check, "field 'ivChecked'");
    view = finder.findRequiredView(source, R.id.item_go_me_or_me_go_iv, "field 'ivMeGo'");
    target.ivMeGo = finder.castView(view, R.id.item_go_me_or_me_go_iv, "field 'ivMeGo'");
    view = finder.findRequiredView(source, R.id.item_choose_list_go_to, "field 'linGoTo'");
    target.linGoTo = finder.castView(view, R.id.item_choose_list_go_to, "field 'linGoTo'");
    view = finder.findRequiredView(source, R.id.item_choose_list_go_map, "field 'linGoMap'");
    target.linGoMap = finder.castView(view, R.id.item_choose_list_go_map, "field 'linGoMap'");
    view = finder.findRequiredView(source, R.id.item_choose_list_go_add, "field 'linGoAdd'");
    target.linGoAdd = finder.castView(view, R.id.item_choose_list_go_add, "field 'linGoAdd'");
  }

  /**
   * Clears the same nine fields that inject assigned, so the holder no longer refers to the row's
   * views.
   */
  @Override public void reset(T target) {
    target.tvDate = null;
    target.tvContent = null;
    target.tvAddContent = null;
    target.tvMeGo = null;
    target.ivChecked = null;
    target.ivMeGo = null;
    target.linGoTo = null;
    target.linGoMap = null;
    target.linGoAdd = null;
  }
}
