/*
 * Binds one trade-record row to its holder. inject looks up the title, amount and time text views
 * inside the row layout passed as source and casts them into the holder's three fields. It throws
 * if any id is missing or has the wrong type. reset sets those three fields back to null. The
 * holder's constructor calls ButterKnife.inject with each newly inflated row, which runs this
 * inject.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class FinancingTravelActivity$TradeRecordAdapter$ViewHolder$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingTravelActivity.TradeRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * source is the inflated row, so the ids are resolved within that row only and never against the
   * activity layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitleA = finder.castView((View) finder.findRequiredView(source, R.id.item_financing_trade_record_title, "field 'tvTitleA'"), R.id.item_financing_trade_record_title, "field 'tvTitleA'");
    target.tvContentA = finder.castView((View) finder.findRequiredView(source, R.id.item_financing_trade_record_content, "field 'tvContentA'"), R.id.item_financing_trade_record_content, "field 'tvContentA'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.item_financing_trade_record_time, "field 'tvTime'"), R.id.item_financing_trade_record_time, "field 'tvTime'");
  }

  /**
   * Only the three view fields are cleared; the row view itself is untouched.
   */
  @Override public void reset(T target) {
    target.tvTitleA = null;
    target.tvContentA = null;
    target.tvTime = null;
  }
}
