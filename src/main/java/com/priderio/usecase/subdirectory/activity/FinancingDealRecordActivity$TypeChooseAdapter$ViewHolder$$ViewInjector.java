/*
 * Fills a popup row holder's tvContent from the row view when the holder's constructor calls
 * ButterKnife.inject, and clears it again on reset. The row view passed as source must contain
 * item_pop_type_choose_content.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class FinancingDealRecordActivity$TypeChooseAdapter$ViewHolder$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingDealRecordActivity.TypeChooseAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_pop_type_choose_content, "field 'tvContent'"), R.id.item_pop_type_choose_content, "field 'tvContent'");
    }

    @Override
    public void reset(T target) {
        target.tvContent = null;
    }
}
