/*
 * Binds the bank list screen's views to BankListActivity's fields and passes clicks on back and
 * iv_apply to its onClick. inject must run once the layout is set, because each view is looked up
 * by id in source and cast to its field's type. reset later nulls all seven fields.
 */
package com.priderio.usecase.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class BankListActivity$$ViewInjector<T extends BankListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Here back is cast to ImageView, so a different view type under this id in the layout
        // makes castView fail.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // iv_apply is debounced like back, so a fast double tap opens the add-card screen only
        // once.
        view = finder.findRequiredView(source, R.id.iv_apply, "field 'ivApply' and method 'onClick'");
        target.ivApply = (ImageView) finder.castView(view, R.id.iv_apply, "field 'ivApply'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.listview = (ListView) finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.bankNull = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.bank_null, "field 'bankNull'"), R.id.bank_null, "field 'bankNull'");
        target.tvBankChoice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_bank_choice, "field 'tvBankChoice'"), R.id.tv_bank_choice, "field 'tvBankChoice'");
        // The swipe layout's id differs from its field name, so the lookup uses
        // back_list_swipeRefreshLayout.
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.back_list_swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.back_list_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    /**
     * Code that runs after this must null-check these fields, as the activity does for the swipe
     * layout and the empty view.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.ivApply = null;
        target.listview = null;
        target.bankNull = null;
        target.tvBankChoice = null;
        target.mSwipeRefreshLayout = null;
    }
}
