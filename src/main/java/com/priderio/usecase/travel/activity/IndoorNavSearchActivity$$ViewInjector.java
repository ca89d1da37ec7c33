/*
 * Binds the indoor search screen's views to the activity's fields and routes its three clickable
 * views to the activity's onClick. inject must run after the layout is set, because every lookup
 * is required and fails when the ID is absent. reset clears only the four field references and
 * leaves the click listeners attached.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class IndoorNavSearchActivity$$ViewInjector<T extends IndoorNavSearchActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is found by ID and cast to the type declared on the activity; the quoted text
        // only names the field in the failure message.
        view = finder.findRequiredView(source, R.id.activity_indoor_nav_search_content, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.activity_indoor_nav_search_content, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.search_start_or_end, "field 'tvStartOrEnd'");
        target.tvStartOrEnd = finder.castView(view, R.id.search_start_or_end, "field 'tvStartOrEnd'");
        view = finder.findRequiredView(source, R.id.activity_indoor_nav_search_grid_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.activity_indoor_nav_search_grid_view, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.activity_indoor_nav_search_list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.activity_indoor_nav_search_list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.activity_indoor_nav_search_back, "method 'onClick'");
        // The debouncing listener suppresses near-simultaneous repeat clicks, so a burst of taps
        // on back or on the start-point row is not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_indoor_nav_search_lin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_indoor_nav_search_map, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four injected fields are nulled, which releases the activity's view references; the
     * back, start-point and scan views have no field to clear.
     */
    @Override public void reset(T target) {
        target.tvSearch = null;
        target.tvStartOrEnd = null;
        target.gridView = null;
        target.listView = null;
    }
}
