/*
 * Binds the five text views of a DealRecordListAdapter row (title, content, time, amount and
 * status) by looking each one up by id in the source and casting it into the holder field. A
 * missing id fails with the quoted field description. reset sets the same five fields back to
 * null. The holder's saved status colours are not set here, because its constructor reads them
 * only after inject returns.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class DealRecordListAdapter$ViewHolder$$ViewInjector<T extends DealRecordListAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvTitle = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_list_title, "field 'tvTitle'"), R.id.item_deal_record_list_title, "field 'tvTitle'");
		target.tvContent = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_list_content, "field 'tvContent'"), R.id.item_deal_record_list_content, "field 'tvContent'");
		target.tvTime = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_list_time, "field 'tvTime'"), R.id.item_deal_record_list_time, "field 'tvTime'");
		target.tvAmount = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_list_amount, "field 'tvAmount'"), R.id.item_deal_record_list_amount, "field 'tvAmount'");
		target.tvStatus = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_list_status, "field 'tvStatus'"), R.id.item_deal_record_list_status, "field 'tvStatus'");
	}

	@Override public void reset(T target) {
		target.tvTitle = null;
		target.tvContent = null;
		target.tvTime = null;
		target.tvAmount = null;
		target.tvStatus = null;
	}
}
