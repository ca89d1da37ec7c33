/*
 * Binds the three views FinancingRulesActivity needs to its fields and routes taps on the back
 * view to its onClick, looking each id up inside source. It has to run after the layout is set;
 * reset later clears the three field references.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.priderio.travel.R;

public class FinancingRulesActivity$$ViewInjector<T extends FinancingRulesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null when the id is
    // missing, so the layout must contain every id used here.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.financing_rules_table_view_two, "field 'twoSmartTable'");
    target.twoSmartTable = (SmartTable) finder.castView(view, R.id.financing_rules_table_view_two, "field 'twoSmartTable'");
    view = (View) finder.findRequiredView(source, R.id.financing_rules_table_view_one, "field 'oneSmartTable'");
    target.oneSmartTable = (SmartTable) finder.castView(view, R.id.financing_rules_table_view_one, "field 'oneSmartTable'");
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.twoSmartTable = null;
    target.oneSmartTable = null;
  }
}
