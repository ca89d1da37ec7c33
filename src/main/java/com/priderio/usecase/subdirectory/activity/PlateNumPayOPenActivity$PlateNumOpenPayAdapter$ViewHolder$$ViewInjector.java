/*
 * Finds the icon, name text and check mark inside one inflated payment-method row and stores them
 * on the row's holder. reset clears the three references. The row adapter calls inject once per
 * newly inflated view, so recycled rows reuse the holder without looking the views up again.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class PlateNumPayOPenActivity$PlateNumOpenPayAdapter$ViewHolder$$ViewInjector<T extends PlateNumPayOPenActivity.PlateNumOpenPayAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the row layout must contain all three ids, or
        // inflation-time binding fails for that row.
        view = finder.findRequiredView(source, R.id.item_plate_num_open_pay_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.item_plate_num_open_pay_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.item_plate_num_open_pay_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.item_plate_num_open_pay_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.item_plate_num_open_pay_check, "field 'ivCheck'");
        target.ivCheck = finder.castView(view, R.id.item_plate_num_open_pay_check, "field 'ivCheck'");
    }

    @Override
    public void reset(T target) {
        target.ivIcon = null;
        target.tvContent = null;
        target.ivCheck = null;
    }
}
