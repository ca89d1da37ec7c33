/*
 * Binds MyMessageActivity's back button, title, message list, empty-state view and refresh layout
 * to its fields, and sends back taps to the no-argument onClick. inject must run after the content
 * view is set, since each lookup is required. A lookup throws with the quoted description when an
 * id is missing or the view has another type. reset nulls the five fields but leaves the back
 * listener in place.
 */
package com.priderio.usecase.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // onClick here takes no view, so v is dropped. The debouncing listener still
                // ensures a fast double tap calls it only once.
                target.onClick();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.recyclerView = (SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listview,
                "field 'recyclerView'"), R.id.listview, "field 'recyclerView'");
        target.messageNull = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.message_null,
                "field 'messageNull'"), R.id.message_null, "field 'messageNull'");
        target.SwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.message_swipeRefreshLayout,
                "field 'SwipeRefreshLayout'"), R.id.message_swipeRefreshLayout, "field 'SwipeRefreshLayout'");
    }

    public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.messageNull = null;
        target.SwipeRefreshLayout = null;
    }
}
