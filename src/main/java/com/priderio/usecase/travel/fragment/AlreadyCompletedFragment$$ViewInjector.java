/*
 * Binds the three view fields of AlreadyCompletedFragment to views in its inflated layout and
 * clears them again. The fragment calls inject from onCreateView and reset from onDestroyView, so
 * the fields are null outside that span.
 */
package com.priderio.usecase.travel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.priderio.travel.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AlreadyCompletedFragment$$ViewInjector<T extends AlreadyCompletedFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

         // Each view is looked up in source by id, failing with the quoted field name if it is
         // absent, then cast to the field's declared type.
         target.recAlready = ((SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rec_already, "field 'recAlready'"), R.id.rec_already, "field 'recAlready'"));

         target.mSwipeRefreshLayout = ((SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"));

         target.completeNull = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.complete_null, "field 'completeNull'"), R.id.complete_null, "field 'completeNull'"));

    }

    @Override
    public void reset(T target) {
        
        // Dropping these references lets the destroyed view hierarchy be released, so code that
        // outlives the view must null-check the fields.
        target.recAlready = null;

        target.mSwipeRefreshLayout = null;

        target.completeNull = null;

    }

}
