/*
 * Binds the payment-opening screen's views to the target activity's fields by resource id and
 * routes clicks on four views to target.onClick. The findRequiredView and castView calls come in
 * pairs that share the local view variable. Each description string is passed along so that a
 * failed lookup or cast can name the field or method involved. reset clears the field references.
 * It leaves the click listeners attached to the views.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

public class PlateNumPayOPenActivity$$ViewInjector<T extends PlateNumPayOPenActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup, so each castView or setOnClickListener must
        // directly follow the findRequiredView that set it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tvRight is bound both as a field and as a click target, so the listener is attached to
        // this same view right after the cast.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // passing one on to doClick. A double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.plate_number_num_open_top_plate_list, "field 'lvPlateList'");
        target.lvPlateList = finder.castView(view, R.id.plate_number_num_open_top_plate_list, "field 'lvPlateList'");
        view = finder.findRequiredView(source, R.id.plate_number_num_open_top_pay_list, "field 'lvPayList'");
        target.lvPayList = finder.castView(view, R.id.plate_number_num_open_top_pay_list, "field 'lvPayList'");
        view = finder.findRequiredView(source, R.id.plate_number_num_open_top_lin, "field 'linTopLin'");
        target.linTopLin = finder.castView(view, R.id.plate_number_num_open_top_lin, "field 'linTopLin'");
        // The open button is handled like tvRight: it is stored in tvOpen and also wired to
        // onClick.
        view = finder.findRequiredView(source, R.id.plate_number_num_open_ok, "field 'tvOpen' and method 'onClick'");
        target.tvOpen = finder.castView(view, R.id.plate_number_num_open_ok, "field 'tvOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.plate_number_num_open_pay_hint, "field 'tvPayHint'");
        target.tvPayHint = finder.castView(view, R.id.plate_number_num_open_pay_hint, "field 'tvPayHint'");
        view = finder.findRequiredView(source, R.id.plate_number_num_open_top_text, "field 'tvTopHint'");
        target.tvTopHint = finder.castView(view, R.id.plate_number_num_open_top_text, "field 'tvTopHint'");
        // The back view and the add link are bound only for clicks. No field keeps them, so reset
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.plate_number_num_open_top_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls exactly the eight fields set in inject, in the same order.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.lvPlateList = null;
        target.lvPayList = null;
        target.linTopLin = null;
        target.tvOpen = null;
        target.tvPayHint = null;
        target.tvTopHint = null;
    }
}
