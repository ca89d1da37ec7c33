/*
 * Binds the month, out and in text views and the nested IsBeinListView of a DealRecordAdapter row.
 * inject looks each one up by its id in the source and casts it into the matching holder field,
 * and fails with the quoted field description when an id is missing. reset sets all four fields
 * back to null.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

public class DealRecordAdapter$ViewHolder$$ViewInjector<T extends DealRecordAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvMonth = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_month, "field 'tvMonth'"), R.id.item_deal_record_month, "field 'tvMonth'");
		target.tvOut = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_out, "field 'tvOut'"), R.id.item_deal_record_out, "field 'tvOut'");
		target.tvIn = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_in, "field 'tvIn'"), R.id.item_deal_record_in, "field 'tvIn'");
		target.mListView = finder.castView(finder.findRequiredView(
				source, R.id.item_deal_record_list_view, "field 'mListView'"), R.id.item_deal_record_list_view, "field 'mListView'");
	}

	@Override public void reset(T target) {
		target.tvMonth = null;
		target.tvOut = null;
		target.tvIn = null;
		target.mListView = null;
	}
}
