/*
 * Binds FinancingInAndOutActivity's view fields to views found by id in source, and sends clicks
 * on nine of those views to the activity's one onClick(View). inject looks up each id with
 * finder.findRequiredView, casts it with castView and stores it on target. A view that fills a
 * field and also takes clicks is looked up once into the local view, which is reused for the next
 * such view. reset undoes only the field assignments. inject must run after the layout holding
 * these ids is set, because every lookup is required.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

/**
 * Typed on T so the same injector serves FinancingInAndOutActivity or any subclass of it;
 * ButterKnife finds it through the $$ViewInjector suffix on the activity's class name.
 */
public class FinancingInAndOutActivity$$ViewInjector<T extends FinancingInAndOutActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string, such as field 'tvTitle', is what the finder puts in its error
        // when the id is missing or the view has the wrong type, so the failure names the field
        // and not just the id.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTop = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_top, "field 'tvTop'"), R.id.financing_in_and_out_top, "field 'tvTop'");
        target.etPrice = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_edit_text, "field 'etPrice'"), R.id.financing_in_and_out_edit_text, "field 'etPrice'");
        // The description names both the field and onClick because this single lookup serves both
        // bindings: the same View object becomes ivDelete and receives the listener.
        View view = finder.findRequiredView(source, R.id.financing_in_and_out_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = finder.castView(view, R.id.financing_in_and_out_delete, "field 'ivDelete'");
        // ButterKnife's DebouncingOnClickListener drops any further click, on this or any other
        // debounced view, until its posted re-enable runs, so a quick double tap reaches doClick
        // once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // p0 is the clicked view; the activity's onClick switches on p0's id, so
                        // all nine listeners end up in that one method.
                        target.onClick(p0);
                    }
                }
        );
        target.tvPriceHint = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_price_hint, "field 'tvPriceHint'"), R.id.financing_in_and_out_price_hint, "field 'tvPriceHint'");
        target.tvPayKey = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_pay_key, "field 'tvPayKey'"), R.id.financing_in_and_out_pay_key, "field 'tvPayKey'");
        // tvInAndOut is the confirm button that starts the transfer flow; with debouncing, a
        // double tap inside the debounce window is delivered only once.
        view = finder.findRequiredView(source, R.id.financing_in_and_out_in, "field 'tvInAndOut' and method 'onClick'");
        target.tvInAndOut = finder.castView(view, R.id.financing_in_and_out_in, "field 'tvInAndOut'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.tvBottomHint = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_bottom_hint, "field 'tvBottomHint'"), R.id.financing_in_and_out_bottom_hint, "field 'tvBottomHint'");
        target.linBottom = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_bottom, "field 'linBottom'"), R.id.financing_in_and_out_bottom, "field 'linBottom'");
        // The password container linPassWord also gets a listener, so a tap on the container
        // itself reaches onClick with its id.
        view = finder.findRequiredView(source, R.id.financing_in_and_out_pass_word, "field 'linPassWord' and method 'onClick'");
        target.linPassWord = finder.castView(view, R.id.financing_in_and_out_pass_word, "field 'linPassWord'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.tvPayCard = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_pay_card, "field 'tvPayCard'"), R.id.financing_in_and_out_pay_card, "field 'tvPayCard'");
        // castView's return type follows the field, so the found view is cast to the PassGuardEdit
        // type of mPassGuardEdit; a layout view of another type fails here.
        target.mPassGuardEdit = finder.castView((View) finder.findRequiredView(source, R.id.financing_et_pass_word, "field 'mPassGuardEdit'"), R.id.financing_et_pass_word, "field 'mPassGuardEdit'");
        target.tvShowPrice = finder.castView((View) finder.findRequiredView(source, R.id.financing_tv_price, "field 'tvShowPrice'"), R.id.financing_tv_price, "field 'tvShowPrice'");
        view = finder.findRequiredView(source, R.id.financing_in_and_out_area_and_bank, "field 'tvAreaContent' and method 'onClick'");
        target.tvAreaContent = finder.castView(view, R.id.financing_in_and_out_area_and_bank, "field 'tvAreaContent'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.financing_in_and_out_city, "field 'tvCityContent' and method 'onClick'");
        target.tvCityContent = finder.castView(view, R.id.financing_in_and_out_city, "field 'tvCityContent'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.financing_in_and_out_branch, "field 'tvBranchContent' and method 'onClick'");
        target.tvBranchContent = finder.castView(view, R.id.financing_in_and_out_branch, "field 'tvBranchContent'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.tvAreaHint = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_area_hint, "field 'tvAreaHint'"), R.id.financing_in_and_out_area_hint, "field 'tvAreaHint'");
        target.linOutArea = finder.castView((View) finder.findRequiredView(source, R.id.financing_in_and_out_area, "field 'linOutArea'"), R.id.financing_in_and_out_area, "field 'linOutArea'");
        // Ids bound only for clicks have no field, so reset has nothing to clear for back, the
        // close icon or the forget link.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.financing_iv_close, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.financing_tv_forget, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Nulls each of the 18 fields inject set, in the same order, but leaves the click listeners on
     * the views; after reset the activity must not touch these fields until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvTop = null;
        target.etPrice = null;
        target.ivDelete = null;
        target.tvPriceHint = null;
        target.tvPayKey = null;
        target.tvInAndOut = null;
        target.tvBottomHint = null;
        target.linBottom = null;
        target.linPassWord = null;
        target.tvPayCard = null;
        target.mPassGuardEdit = null;
        target.tvShowPrice = null;
        target.tvAreaContent = null;
        target.tvCityContent = null;
        target.tvBranchContent = null;
        target.tvAreaHint = null;
        target.linOutArea = null;
    }
}
