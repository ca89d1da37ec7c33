/*
 * Binds the views of FinancingSupInfoActivity's layout to its fields, wires some of them to click
 * handling, and later clears those fields. inject looks up each view by id in source, casts it to
 * the field's type and stores it on target. Views that also take clicks get a listener that
 * forwards to target.onClick. reset undoes only the field assignments.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class FinancingSupInfoActivity$$ViewInjector<T extends FinancingSupInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted description names the
   * field or method in that error, so a layout missing any of these ids stops injection at that
   * view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener attached right after a
    // lookup lands on the view just found.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_occupation_content, "field 'etOccupation'");
    target.etOccupation = finder.castView(view, R.id.financing_sup_info_occupation_content, "field 'etOccupation'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_region_content, "field 'etRegion'");
    target.etRegion = finder.castView(view, R.id.financing_sup_info_region_content, "field 'etRegion'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_detailed_address_content, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.financing_sup_info_detailed_address_content, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_work_unit_content, "field 'etWorkUnit'");
    target.etWorkUnit = finder.castView(view, R.id.financing_sup_info_work_unit_content, "field 'etWorkUnit'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_occupation, "field 'linOccupation' and method 'onClick'");
    target.linOccupation = finder.castView(view, R.id.financing_sup_info_occupation, "field 'linOccupation'");
    // A debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not run onClick twice. All four listeners call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.financing_sup_info_region, "field 'linRegion' and method 'onClick'");
    target.linRegion = finder.castView(view, R.id.financing_sup_info_region, "field 'linRegion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // linCompany and linDetailAddress are bound without a click listener, matching the activity's
    // @OnClick id list, which leaves these ids out.
    view = finder.findRequiredView(source, R.id.financing_sup_info_work_unit, "field 'linCompany'");
    target.linCompany = finder.castView(view, R.id.financing_sup_info_work_unit, "field 'linCompany'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_detailed_address, "field 'linDetailAddress'");
    target.linDetailAddress = finder.castView(view, R.id.financing_sup_info_detailed_address, "field 'linDetailAddress'");
    view = finder.findRequiredView(source, R.id.financing_sup_info_next, "field 'tvInfoNext' and method 'onClick'");
    target.tvInfoNext = finder.castView(view, R.id.financing_sup_info_next, "field 'tvInfoNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The back view only gets a listener and is stored in no field, which is why reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Nulls every field set by inject so the target no longer holds its views; the click listeners
   * stay on the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etOccupation = null;
    target.etRegion = null;
    target.etDetailAddress = null;
    target.etWorkUnit = null;
    target.linOccupation = null;
    target.linRegion = null;
    target.linCompany = null;
    target.linDetailAddress = null;
    target.tvInfoNext = null;
  }
}
