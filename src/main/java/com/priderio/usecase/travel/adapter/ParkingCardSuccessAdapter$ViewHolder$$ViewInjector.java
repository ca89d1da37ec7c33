/*
 * Binds the three text views of a parking card row holder: inject looks each one up by id in the
 * source and casts it to TextView, and reset sets the same three fields back to null.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ParkingCardSuccessAdapter$ViewHolder$$ViewInjector<T extends ParkingCardSuccessAdapter.ViewHolder> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		// Each lookup is required, so the row layout must contain all three ids; the quoted field
		// name is what the error reports when one is missing.
		target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
		target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
		target.tvCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'"), R.id.tv_card, "field 'tvCard'");
	}

	@Override
	public void reset(T target)
	{
		target.tvTime = null;
		target.tvStatus = null;
		target.tvCard = null;
	}
}
