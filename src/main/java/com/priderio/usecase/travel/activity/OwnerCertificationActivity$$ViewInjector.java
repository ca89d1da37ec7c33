/*
 * Wires the certification screen's views and click handlers. inject looks up each required view in
 * source through the finder, casts it to its field's type and stores it on target. The back,
 * tv_right and rel_add_parking_message views also get a debouncing listener that forwards to
 * target.onClick. reset nulls the same seven fields. inject has to run before the activity touches
 * any of these fields, which OwnerCertificationActivity.onCreate does through ButterKnife.inject.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

public class OwnerCertificationActivity$$ViewInjector<T extends OwnerCertificationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only goes into the error message; findRequiredView throws instead
        // of returning null when the id is absent from source.
        view = finder.findRequiredView(source, R.id.back, "field 'imgCerBack' and method 'onClick'");
        // The same looked-up view is kept in view so the listener below attaches to exactly this
        // instance.
        target.imgCerBack = finder.castView(view, R.id.back, "field 'imgCerBack'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Title, complete button, list and hint are bound without listeners, so clicking them
        // never reaches onClick.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'btnCerSkip' and method 'onClick'");
        target.btnCerSkip = finder.castView(view, R.id.tv_right, "field 'btnCerSkip'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.btnCerComplete = finder.castView(finder.findRequiredView(source, R.id.btn_cer_complete, "field 'btnCerComplete'"), R.id.btn_cer_complete, "field 'btnCerComplete'");
        view = finder.findRequiredView(source, R.id.rel_add_parking_message, "field 'addParkingMessage' and method 'onClick'");
        target.addParkingMessage = finder.castView(view, R.id.rel_add_parking_message, "field 'addParkingMessage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.list = finder.castView(finder.findRequiredView(source, R.id.travel_owner_list, "field 'list'"), R.id.travel_owner_list, "field 'list'");
        target.tvListHint = finder.castView(finder.findRequiredView(source, R.id.my_car_no_data_hint, "field 'tvListHint'"), R.id.my_car_no_data_hint, "field 'tvListHint'");
    }

    /**
     * Clearing the fields stops target from holding the views after its layout is gone; they read
     * null until inject runs again.
     */
    @Override public void reset(T target) {
        target.imgCerBack = null;
        target.tvTitle = null;
        target.btnCerSkip = null;
        target.btnCerComplete = null;
        target.addParkingMessage = null;
        target.list = null;
        target.tvListHint = null;
    }
}
