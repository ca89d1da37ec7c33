/*
 * Binds the two text views of a ChooseMonthAdapter row. inject looks each required view up by its
 * id in the source and casts it into the holder field, and reset sets both fields back to null.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ChooseMonthAdapter$ViewHolder$$ViewInjector<T extends ChooseMonthAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// The quoted field description is what the failure message names if the inflated layout
		// lacks this id.
		target.tvTitle = finder.castView(finder.findRequiredView(
				source, R.id.item_choose_month_title, "field 'tvTitle'"), R.id.item_choose_month_title, "field 'tvTitle'");
		target.tvContent = finder.castView(finder.findRequiredView(
				source, R.id.item_choose_month_content, "field 'tvContent'"), R.id.item_choose_month_content, "field 'tvContent'");
	}

	@Override public void reset(T target) {
		target.tvTitle = null;
		target.tvContent = null;
	}
}
