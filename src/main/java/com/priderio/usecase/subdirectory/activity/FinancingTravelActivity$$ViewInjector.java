/*
 * Connects FinancingTravelActivity to its layout. inject finds 23 views by resource id in source
 * and casts each into the matching field of target. It also attaches a debouncing click listener
 * to twelve views, and each listener forwards the tapped view to target.onClick. Seven of those
 * twelve are click targets only and get no field. reset nulls the same 23 fields and leaves the
 * listeners on the views. Every lookup is required, so if the layout lacks any of these ids,
 * inject throws before it sets the fields that follow.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class FinancingTravelActivity$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingTravelActivity> implements ButterKnife.Injector<T> {

  /**
   * Lookups run top to bottom, and the first missing or mistyped view aborts the whole method.
   * Fields after that point stay unset, and so do the listeners after it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, or only a
    // listener, so the instance that was found is the one that gets cast and wired.
    View view;
    // castView checks the found view against the field's declared type, so the element at this id
    // must be the chart class the activity declares.
    target.mLineChart = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_chart, "field 'mLineChart'"), R.id.activity_financing_travel_chart, "field 'mLineChart'");
    // The description names both the field and onClick, so a lookup failure message shows which
    // two bindings depend on this id.
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_seven, "field 'tvSeven' and method 'onClick'");
    target.tvSeven = finder.castView(view, R.id.activity_financing_travel_seven, "field 'tvSeven'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once. doClick passes the tapped view on, and onClick switches on
    // its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The second tab follows the same pattern as tvSeven: it is a field that onClick restyles, and
    // it is also a click target.
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_ten_thousand, "field 'tvTenThousand' and method 'onClick'");
    target.tvTenThousand = finder.castView(view, R.id.activity_financing_travel_ten_thousand, "field 'tvTenThousand'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here the plain bindings get no listener. The activity only restyles these views, fills
    // them with text or toggles their visibility.
    target.tvBlueSeven = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_blue_seven, "field 'tvBlueSeven'"), R.id.activity_financing_travel_blue_seven, "field 'tvBlueSeven'");
    target.tvBlueTen = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_blue_ten, "field 'tvBlueTen'"), R.id.activity_financing_travel_blue_ten, "field 'tvBlueTen'");
    // The element at this id must be the activity's IsBeinListView type, or castView throws.
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_trade_list, "field 'mListView'"), R.id.activity_financing_travel_trade_list, "field 'mListView'");
    target.tvProfit = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_profit, "field 'tvProfit'"), R.id.activity_financing_travel_profit, "field 'tvProfit'");
    target.tvTotalProfit = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_top_total_profit, "field 'tvTotalProfit'"), R.id.financing_travel_top_total_profit, "field 'tvTotalProfit'");
    target.tvCurpus = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_curpus, "field 'tvCurpus'"), R.id.activity_financing_travel_curpus, "field 'tvCurpus'");
    target.linInAndOut = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_out_in, "field 'linInAndOut'"), R.id.activity_financing_travel_out_in, "field 'linInAndOut'");
    // The open-account button is both a field and a click target, because loadProfitData relabels
    // it and can make it unclickable.
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = finder.castView(view, R.id.activity_financing_travel_open, "field 'tvOpen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.linIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_introduce, "field 'linIntroduce'"), R.id.financing_travel_introduce, "field 'linIntroduce'");
    target.linTravelTrade = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_trade, "field 'linTravelTrade'"), R.id.activity_financing_travel_trade, "field 'linTravelTrade'");
    // The product-detail row is a field, so loadProfitData can show it, and it is also a click
    // target that opens the detail screen.
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_product_detail, "field 'linProductDetail' and method 'onClick'");
    target.linProductDetail = finder.castView(view, R.id.activity_financing_travel_product_detail, "field 'linProductDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.linExplain = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_explain, "field 'linExplain'"), R.id.financing_travel_explain, "field 'linExplain'");
    // This element must be a PullToRefreshScrollView, because the activity sets refresh mode,
    // labels and a listener on this field.
    target.mMyScrollView = finder.castView((View) finder.findRequiredView(source, R.id.activity_financing_travel_scroll_view, "field 'mMyScrollView'"), R.id.activity_financing_travel_scroll_view, "field 'mMyScrollView'");
    target.tvExplainRate = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_explain_rate, "field 'tvExplainRate'"), R.id.financing_travel_explain_rate, "field 'tvExplainRate'");
    target.tvTopRate = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_top_rate, "field 'tvTopRate'"), R.id.financing_travel_top_rate, "field 'tvTopRate'");
    target.tvExplainProfit = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_explain_profit, "field 'tvExplainProfit'"), R.id.financing_travel_explain_profit, "field 'tvExplainProfit'");
    target.tvTopFinancing = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_top_financing, "field 'tvTopFinancing'"), R.id.financing_travel_top_financing, "field 'tvTopFinancing'");
    target.ivTitleDown = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_introduce_title_down, "field 'ivTitleDown'"), R.id.financing_travel_introduce_title_down, "field 'ivTitleDown'");
    target.linIntroduceContent = finder.castView((View) finder.findRequiredView(source, R.id.financing_travel_introduce_content, "field 'linIntroduceContent'"), R.id.financing_travel_introduce_content, "field 'linIntroduceContent'");
    // tvMoreTrade keeps its listener even when loadTradeRecords sets it unclickable. With
    // clickable false, the view does not deliver taps to this listener.
    view = (View) finder.findRequiredView(source, R.id.financing_travel_more_trade, "field 'tvMoreTrade' and method 'onClick'");
    target.tvMoreTrade = finder.castView(view, R.id.financing_travel_more_trade, "field 'tvMoreTrade'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here the views bind only to onClick and get no field. The activity can react to their
    // taps, but it holds no reference to them.
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_in, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_out, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_rule, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_setting, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.activity_financing_travel_record, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The introduction title is only a tap target. The arrow it flips is ivTitleDown, and the
    // section it hides is linIntroduceContent, both bound above.
    view = (View) finder.findRequiredView(source, R.id.financing_travel_introduce_title, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset nulls exactly the 23 fields inject assigned, in the same order. Click listeners set on
   * the views are not removed.
   */
  @Override public void reset(T target) {
    target.mLineChart = null;
    target.tvSeven = null;
    target.tvTenThousand = null;
    target.tvBlueSeven = null;
    target.tvBlueTen = null;
    target.mListView = null;
    target.tvProfit = null;
    target.tvTotalProfit = null;
    target.tvCurpus = null;
    target.linInAndOut = null;
    target.tvOpen = null;
    target.linIntroduce = null;
    target.linTravelTrade = null;
    target.linProductDetail = null;
    target.linExplain = null;
    target.mMyScrollView = null;
    target.tvExplainRate = null;
    target.tvTopRate = null;
    target.tvExplainProfit = null;
    target.tvTopFinancing = null;
    target.ivTitleDown = null;
    target.linIntroduceContent = null;
    target.tvMoreTrade = null;
  }
}
