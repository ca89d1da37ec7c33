/*
 * Binds a PaymentPlatformAdapter row's icon image, title text, right-hand text and check image.
 * inject looks each one up by its id in the source and casts it to the holder field's type, and
 * fails with the quoted field description when the layout lacks that id. reset sets all four
 * fields back to null.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class PaymentPlatformAdapter$ViewHolder$$ViewInjector<T extends PaymentPlatformAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.ivIcon = finder.castView(finder.findRequiredView(
				source, R.id.item_payment_platform_icon, "field 'ivIcon'"), R.id.item_payment_platform_icon, "field 'ivIcon'");
		target.tvTitle = finder.castView(finder.findRequiredView(
				source, R.id.item_payment_platform_title, "field 'tvTitle'"), R.id.item_payment_platform_title, "field 'tvTitle'");
		target.tvRight = finder.castView(finder.findRequiredView(
				source, R.id.item_payment_platform_right, "field 'tvRight'"), R.id.item_payment_platform_right, "field 'tvRight'");
		target.ivCheck = finder.castView(finder.findRequiredView(
				source, R.id.item_payment_platform_check, "field 'ivCheck'"), R.id.item_payment_platform_check, "field 'ivCheck'");
	}

	@Override public void reset(T target) {
		target.ivIcon = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.ivCheck = null;
	}
}
