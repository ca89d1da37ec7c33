/*
 * Copies the back view, the title and the car grid of ChooseMyCarActivity's layout into its
 * fields, and reset clears them again. Every lookup is required, so a layout missing any of these
 * ids makes inject fail.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ChooseMyCarActivity$$ViewInjector<T extends ChooseMyCarActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The back id is bound to the field ivBack with no click method; the activity attaches its
        // own listener in setupViews.
        target.ivBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'ivBack'"), R.id.back, "field 'ivBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.choose_my_car_grid_view, "field 'mGridView'"), R.id.choose_my_car_grid_view, "field 'mGridView'");
    }

    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.mGridView = null;
    }
}
