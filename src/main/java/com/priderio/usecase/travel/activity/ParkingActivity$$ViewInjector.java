/*
 * Wires the parking activity's views into its fields from a finder source and routes their clicks
 * back to the activity. inject looks up five required views and casts each into its field. It
 * attaches a debouncing click listener to every view except the title, and each listener calls
 * target.onClick with the clicked view. reset nulls the same five fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ParkingActivity$$ViewInjector<T extends ParkingActivity> implements ButterKnife
        .Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error raised when the view is absent, so a layout
        // without this ID fails during injection rather than later on first use.
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title is bound as a field only, so it gets no click listener and is never routed to
        // onClick.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field " +
                        "'tvTitle'"), R.id.tv_title,
                "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rel_self_help, "field 'relSelfHelp' and "
                + "method 'onClick'");
        target.relSelfHelp = finder.castView(view, R.id.rel_self_help, "field 'relSelfHelp'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_book, "field 'relBook' and method " +
                "'onClick'");
        target.relBook = finder.castView(view, R.id.rel_book, "field 'relBook'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void reset(T target) {
        target.close = null;
        target.back = null;
        target.tvTitle = null;
        target.relSelfHelp = null;
        target.relBook = null;
    }
}
