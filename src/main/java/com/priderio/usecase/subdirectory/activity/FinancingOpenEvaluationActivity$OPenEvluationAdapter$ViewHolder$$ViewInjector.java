/*
 * Binds the text view of an OPenEvluationAdapter row into its ViewHolder by id, and reset clears
 * it; inject throws if the inflated row lacks that view or if it is not a TextView.
 */
package com.priderio.usecase.subdirectory.activity;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class FinancingOpenEvaluationActivity$OPenEvluationAdapter$ViewHolder$$ViewInjector<T extends FinancingOpenEvaluationActivity.OPenEvluationAdapter.ViewHolder>
	implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.tvContent = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.item_financing_evaluation_content, "field 'tvContent'"), R.id.item_financing_evaluation_content, "field 'tvContent'");
	}

	@Override
	public void reset(T target)
	{
		target.tvContent = null;
	}
}
