/*
 * Binds the withdrawal-record screen's five views from its layout into the activity's fields.
 * Clicks on the back view go to the activity's onClick through a listener that drops repeat clicks
 * arriving before the previous one has been handled. reset nulls the same five fields but leaves
 * the listener on the view.
 */
package com.priderio.usecase.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class PresentationRecordActivity$$ViewInjector<T extends PresentationRecordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with an error naming its field if the id is missing from the layout or
        // the view has a different type.
        target.recordNull = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.record_null, "field 'recordNull'"), R.id.record_null, "field 'recordNull'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.presentation_swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.presentation_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        View view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.presentation_record_list, "field 'listview'"), R.id.presentation_record_list, "field 'listview'");
    }

    @Override
    public void reset(T target) {
        // Fields are cleared in the same set that inject filled. The back view's click listener is
        // not removed.
        target.recordNull = null;
        target.mSwipeRefreshLayout = null;
        target.back = null;
        target.tvTitle = null;
        target.listview = null;
    }
}
