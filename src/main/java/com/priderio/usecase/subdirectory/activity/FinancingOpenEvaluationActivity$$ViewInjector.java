/*
 * Binds the views of FinancingOpenEvaluationActivity's layout into the activity's fields and sends
 * clicks on the back, next-step and last-step views to its onClick. inject looks up each view by
 * id in source, casts it to the field's type and stores it on target. reset later nulls the same
 * fields so the activity stops holding its views. The click listeners set by inject stay on the
 * views.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

/**
 * T is the activity or a subclass of it; target is final because the anonymous click listeners
 * below capture it.
 */
public class FinancingOpenEvaluationActivity$$ViewInjector<T extends FinancingOpenEvaluationActivity>
	implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView throws if source has no view with this id, and castView throws if the
		// view is not a TextView; the quoted text names the field in those error messages.
		target.tvTitle = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvPos = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_pos, "field 'tvPos'"), R.id.financing_open_eval_pos, "field 'tvPos'");
		target.tvTotal = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_total, "field 'tvTotal'"), R.id.financing_open_eval_total, "field 'tvTotal'");
		target.tvTopTitle = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval__one_title, "field 'tvTopTitle'"), R.id.financing_open_eval__one_title, "field 'tvTopTitle'");
		target.mListView = (com.priderio.supports.IsBeinListView) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_list_view, "field 'mListView'"), R.id.financing_open_eval_list_view, "field 'mListView'");
		View view;
		// The next-step and last-step views are looked up once each and used for both the field
		// and the click listener, which is why each message names both uses.
		view = finder.findRequiredView(source, R.id.financing_open_eval_last_step, "field 'tvLastStep' and method 'onClick'");
		target.tvLastStep = (android.widget.TextView) finder.castView(view, R.id.financing_open_eval_last_step, "field 'tvLastStep'");
		// Taps go through ButterKnife's debouncing listener, which drops a tap that follows too
		// closely on an earlier one, and then reach the shared target.onClick, which tells the
		// views apart by id.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.financing_open_eval_next_step, "field 'tvNextStep' and method 'onClick'");
		target.tvNextStep = (android.widget.TextView) finder.castView(view, R.id.financing_open_eval_next_step, "field 'tvNextStep'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
		target.mOneLayout = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_one, "field 'mOneLayout'"), R.id.financing_open_eval_one, "field 'mOneLayout'");
		target.mTwoLayout = (android.support.constraint.ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_two, "field 'mTwoLayout'"), R.id.financing_open_eval_two, "field 'mTwoLayout'");
		target.tvTwoTitle = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_two_title_two, "field 'tvTwoTitle'"), R.id.financing_open_eval_two_title_two, "field 'tvTwoTitle'");
		target.tvTwoContent = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_open_eval_two_content, "field 'tvTwoContent'"), R.id.financing_open_eval_two_content, "field 'tvTwoContent'");
		// The back view is bound only for its click, so no field holds it and reset has nothing to
		// clear for it.
		view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Nulls every field that inject assigned; the listeners it set are not removed.
	 */
	@Override
	public void reset(T target)
	{
		target.tvTitle = null;
		target.tvPos = null;
		target.tvTotal = null;
		target.tvTopTitle = null;
		target.mListView = null;
		target.tvLastStep = null;
		target.tvNextStep = null;
		target.mOneLayout = null;
		target.mTwoLayout = null;
		target.tvTwoTitle = null;
		target.tvTwoContent = null;
	}
}
