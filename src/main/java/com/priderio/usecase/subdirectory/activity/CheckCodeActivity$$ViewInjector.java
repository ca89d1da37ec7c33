/*
 * Copies the views of CheckCodeActivity's layout into its fields and routes taps on the back view
 * to the activity's onClick, while reset drops those same references. Every lookup is required, so
 * inject needs the content view already set and fails if any listed id is missing.
 */
package com.priderio.usecase.subdirectory.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class CheckCodeActivity$$ViewInjector<T extends CheckCodeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The back view is both a field and a click target, so it is found once and that one
        // instance is cast and given the listener.
        View view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
        // been handled, so a quick double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.recyclerConduct = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_conduct, "field 'recyclerConduct'"), R.id.recycler_conduct, "field 'recyclerConduct'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.conduct_swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.conduct_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.conductNull = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.conduct_null, "field 'conductNull'"), R.id.conduct_null, "field 'conductNull'");
    }

    @Override
    public void reset(T target) {
        // Runs from ButterKnife.reset in onDestroy; afterwards these fields are null, which is why
        // the activity's late callbacks check them for null.
        target.back = null;
        target.tvTitle = null;
        target.recyclerConduct = null;
        target.mSwipeRefreshLayout = null;
        target.conductNull = null;
    }
}
