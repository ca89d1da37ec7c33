/*
 * Binds the single content text view of a ChoosePriceAdapter row by looking it up by id and
 * casting it on inject, and sets that field back to null on reset.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ChoosePriceAdapter$ViewHolder$$ViewInjector<T extends ChoosePriceAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvContent = finder.castView(finder.findRequiredView(
				source, R.id.item_choose_price_content, "field 'tvContent'"), R.id.item_choose_price_content, "field 'tvContent'");
	}

	@Override public void reset(T target) {
		target.tvContent = null;
	}
}
