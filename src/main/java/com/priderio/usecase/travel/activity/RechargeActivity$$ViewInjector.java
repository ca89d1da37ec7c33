/*
 * Binds the views of the recharge screen's layout to a RechargeActivity's fields and connects its
 * click handling. inject looks up each view by id through the Finder, casts it to the field's type
 * and stores it on the target. Five views get a listener that forwards clicks to target.onClick,
 * and rent_agreement_tv gets a listener without a field. reset nulls the thirteen fields that
 * inject assigned, so inject has to run before any of those fields is read.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.cityloc.MyGridView;
import com.priderio.travel.R;
import com.priderio.usecase.travel.common.KeyRadioGroupV1;

/**
 * T is bounded by RechargeActivity, so the package-visible fields and onClick of the activity can
 * be reached directly without reflection.
 */
public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an exception if the id is missing from source, and the description
   * string names the field or method in that error; castView does the same when the view has the
   * wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view that needs both a field and a listener, so it is looked up only once and then
    // reused for setOnClickListener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself and
    // passes the rest to doClick, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Views that only need a field are found and cast in a single expression, without going
    // through the shared local.
    target.tvTitle = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.travel_more, "field 'travelMore' and method 'onClick'");
    target.travelMore = (TextView) finder.castView(view, R.id.travel_more, "field 'travelMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_more_problem, "field 'imgMoreProblem' and method 'onClick'");
    target.imgMoreProblem = (ImageView) finder.castView(view, R.id.img_more_problem, "field 'imgMoreProblem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Each remaining field is cast to the exact widget class declared on the activity, such as
    // KeyRadioGroupV1 and MyGridView, and a layout element of another type makes castView fail.
    target.tvAccountBalance = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'"), R.id.tv_account_balance, "field 'tvAccountBalance'");
    target.edtInputMoney = (EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.edt_input_money, "field 'edtInputMoney'"), R.id.edt_input_money, "field 'edtInputMoney'");
    target.cbWechat = (RadioButton) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat'"), R.id.cb_wechat, "field 'cbWechat'");
    target.cbAlipay = (RadioButton) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'"), R.id.cb_alipay, "field 'cbAlipay'");
    target.cbUnionpay = (RadioButton) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cb_unionpay, "field 'cbUnionpay'"), R.id.cb_unionpay, "field 'cbUnionpay'");
    target.rechargeRadiogroup = (KeyRadioGroupV1) finder.castView((android.view.View) finder.findRequiredView(source, R.id.recharge_radiogroup, "field 'rechargeRadiogroup'"), R.id.recharge_radiogroup, "field 'rechargeRadiogroup'");
    target.mScrollView = (ScrollView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.recharge_scroll_view, "field 'mScrollView'"), R.id.recharge_scroll_view, "field 'mScrollView'");
    view = (View) finder.findRequiredView(source, R.id.rent_agreement_iv, "field 'ivRentAgreement' and method 'onClick'");
    target.ivRentAgreement = (ImageView) finder.castView(view, R.id.rent_agreement_iv, "field 'ivRentAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.gvChoosePrice = (MyGridView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.recharge_choose_price_grid_view, "field 'gvChoosePrice'"), R.id.recharge_choose_price_grid_view, "field 'gvChoosePrice'");
    // rent_agreement_tv gets a click handler but no field, so reset below never touches it.
    view = (View) finder.findRequiredView(source, R.id.rent_agreement_tv, "method 'onClick'");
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
   * Clears only the field references and leaves the click listeners attached to their views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.travelMore = null;
    target.imgMoreProblem = null;
    target.tvAccountBalance = null;
    target.edtInputMoney = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.cbUnionpay = null;
    target.rechargeRadiogroup = null;
    target.mScrollView = null;
    target.ivRentAgreement = null;
    target.gvChoosePrice = null;
  }
}
