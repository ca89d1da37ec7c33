/*
 * Binds the recharge record screen's views to the activity's fields and routes taps on the back
 * view to onClick. inject finds each required view in source by its resource id, casts it to the
 * field's type and assigns it. reset sets the same five fields back to null, so the activity no
 * longer holds views once it is unbound.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class RechargeRecordActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.RechargeRecordActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the description text when the id is absent from the layout,
        // so every id used here must exist in the activity's layout.
        target.relNull = finder.castView(finder.findRequiredView(source, R.id.rel_null, "field 'relNull'"), R.id.rel_null, "field 'relNull'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.recharge_swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.recharge_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        // The back view is found once and used for both the field and the listener, so the two
        // always refer to the same view.
        View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener filters repeated taps in quick succession, so target.onClick
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.listview = finder.castView(finder.findRequiredView(source, R.id.recharge_record_list, "field 'listview'"), R.id.recharge_record_list, "field 'listview'");
    }

    @Override
    public void reset(T target) {
        target.relNull = null;
        target.mSwipeRefreshLayout = null;
        target.back = null;
        target.tvTitle = null;
        target.listview = null;
    }
}
