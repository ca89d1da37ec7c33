/*
 * Connects the detail screen's layout views to its fields and sends their clicks to a single
 * handler. inject looks up each view id with findRequiredView and then casts and stores it in the
 * matching field of the target. Six views get a DebouncingOnClickListener that forwards the click
 * to target.onClick, which then switches on the view id. reset clears the same ten fields that
 * inject filled. inject must run after the content view is set, because it searches the views
 * under source.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.priderio.travel.R;

/**
 * Used by ButterKnife.inject for FinancingProductDetailActivity and its subclasses. It writes
 * straight to the package-visible fields of the target, which is why those fields cannot be
 * private.
 */
public class FinancingProductDetailActivity$$ViewInjector<T extends FinancingProductDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a layout without one of these ids fails here instead of leaving
     * a null field. The quoted description only names the field or method in that error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.activity_financing_travel_chart, "field 'mLineChart'");
        target.mLineChart = finder.castView(view, R.id.activity_financing_travel_chart, "field 'mLineChart'");
        // This view is both a field and a click source, so its lookup description mentions both.
        // The cast on the next line still names only the field.
        view = finder.findRequiredView(source, R.id.activity_financing_travel_seven, "field 'tvSeven' and method 'onClick'");
        target.tvSeven = finder.castView(view, R.id.activity_financing_travel_seven, "field 'tvSeven'");
        // The debouncing listener keeps a burst of quick taps from calling onClick more than once.
        // The anonymous class captures target, which is why target is declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.activity_financing_travel_ten_thousand, "field 'tvTenThousand' and method 'onClick'");
        target.tvTenThousand = finder.castView(view, R.id.activity_financing_travel_ten_thousand, "field 'tvTenThousand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.activity_financing_travel_blue_seven, "field 'tvBlueSeven'");
        target.tvBlueSeven = finder.castView(view, R.id.activity_financing_travel_blue_seven, "field 'tvBlueSeven'");
        view = finder.findRequiredView(source, R.id.activity_financing_travel_blue_ten, "field 'tvBlueTen'");
        target.tvBlueTen = finder.castView(view, R.id.activity_financing_travel_blue_ten, "field 'tvBlueTen'");
        view = finder.findRequiredView(source, R.id.financing_travel_explain_rate, "field 'tvExplainRate'");
        target.tvExplainRate = finder.castView(view, R.id.financing_travel_explain_rate, "field 'tvExplainRate'");
        view = finder.findRequiredView(source, R.id.financing_travel_explain_profit, "field 'tvExplainProfit'");
        target.tvExplainProfit = finder.castView(view, R.id.financing_travel_explain_profit, "field 'tvExplainProfit'");
        view = finder.findRequiredView(source, R.id.financing_travel_introduce_title_down, "field 'ivTitleDown'");
        target.ivTitleDown = finder.castView(view, R.id.financing_travel_introduce_title_down, "field 'ivTitleDown'");
        view = finder.findRequiredView(source, R.id.financing_travel_introduce_content, "field 'linIntroduceContent'");
        target.linIntroduceContent = finder.castView(view, R.id.financing_travel_introduce_content, "field 'linIntroduceContent'");
        // The back button and the next three views are bound only for clicks and get no field.
        // reset therefore has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.activity_financing_travel_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.activity_financing_product_in, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.financing_travel_introduce_title, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Only the injected fields are cleared. Click listeners already set on the views stay attached,
   * so a view that outlives the target would still call its onClick.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.mLineChart = null;
    target.tvSeven = null;
    target.tvTenThousand = null;
    target.tvBlueSeven = null;
    target.tvBlueTen = null;
    target.tvExplainRate = null;
    target.tvExplainProfit = null;
    target.ivTitleDown = null;
    target.linIntroduceContent = null;
  }
}
