/*
 * Finds the check mark and the plate-number text in one inflated vehicle row and stores them on
 * that row's holder. reset nulls both. Injection runs once per new row view, and later binds reuse
 * the holder stored in the view's tag.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class PlateNumPayOPenActivity$PlateNumOpenPlateAdapter$ViewHolder$$ViewInjector<T extends PlateNumPayOPenActivity.PlateNumOpenPlateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids are required in the row layout, and the check mark is looked up before the
        // text.
        view = finder.findRequiredView(source, R.id.item_plate_num_open_plate_check, "field 'ivCheck'");
        target.ivCheck = finder.castView(view, R.id.item_plate_num_open_plate_check, "field 'ivCheck'");
        view = finder.findRequiredView(source, R.id.item_plate_num_open_plate_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.item_plate_num_open_plate_content, "field 'tvContent'");
    }

    @Override
    public void reset(T target) {
        target.ivCheck = null;
        target.tvContent = null;
    }
}
