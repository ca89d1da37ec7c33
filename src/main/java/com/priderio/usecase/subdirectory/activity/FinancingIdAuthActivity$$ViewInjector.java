/*
 * Binds the activity's five view fields by resource ID and routes taps on four views to the
 * activity's single onClick(View), which switches on the view ID. The tvNextStep view gets both a
 * field and a listener. The back view and the two side containers get only listeners. reset
 * releases the field references afterwards.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class FinancingIdAuthActivity$$ViewInjector<T extends FinancingIdAuthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed to findRequiredView and castView goes into the error raised
    // when the ID is missing from the layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.financing_id_auth_positive, "field 'ivPositive'");
    target.ivPositive = finder.castView(view, R.id.financing_id_auth_positive, "field 'ivPositive'");
    view = finder.findRequiredView(source, R.id.financing_id_auth_con, "field 'ivCon'");
    target.ivCon = finder.castView(view, R.id.financing_id_auth_con, "field 'ivCon'");
    view = finder.findRequiredView(source, R.id.financing_id_auth_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.financing_id_auth_next_step, "field 'tvNextStep'");
    // Each listener is a ButterKnife DebouncingOnClickListener whose doClick forwards the tapped
    // view to target.onClick, so every bound view is handled by the activity's switch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.financing_id_auth_top_hint, "field 'tvTopHint'");
    target.tvTopHint = finder.castView(view, R.id.financing_id_auth_top_hint, "field 'tvTopHint'");
    // No field is assigned here; these views only need their taps forwarded.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.financing_id_auth_positive_lin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.financing_id_auth_con_lin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the five fields are nulled. The listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivPositive = null;
    target.ivCon = null;
    target.tvNextStep = null;
    target.tvTopHint = null;
  }
}
