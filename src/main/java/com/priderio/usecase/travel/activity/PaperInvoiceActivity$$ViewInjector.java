/*
 * Builds the view bindings for PaperInvoiceActivity from a layout source and routes taps on eight
 * views to the activity's single OnClick method. inject resolves each id through the finder, casts
 * the view to the field's declared type and stores it on the target. Views that need both a field
 * and a click handler are looked up once, and that same lookup is used for both. reset undoes only
 * the field assignments, so inject must run before the activity reads any bound field, and nothing
 * should read them after reset.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

/**
 * T is bounded by PaperInvoiceActivity so this code can assign the activity's package-visible
 * fields directly; ButterKnife.inject(this) in the activity finds this class by the $$ViewInjector
 * suffix on the activity's class name.
 */
public class PaperInvoiceActivity$$ViewInjector<T extends PaperInvoiceActivity> implements ButterKnife.Injector<T>{
  /**
   * Every lookup is required: if an id is absent from source, the finder fails, and the quoted
   * description names the field or method in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's type, such as TextView here; a layout widget of
    // an incompatible type makes this step fail instead of producing a wrongly typed field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The local view is reused so the same instance gets both the businessLin field and the click
    // listener, with one lookup instead of two.
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_business_lin, "field 'businessLin' and method 'OnClick'");
    target.businessLin = finder.castView(view, R.id.travel_invoice_paper_business_lin, "field 'businessLin'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable post has run, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_personal_lin, "field 'personalLin' and method 'OnClick'");
    target.personalLin = finder.castView(view, R.id.travel_invoice_paper_personal_lin, "field 'personalLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two checkboxes are bound as fields only; they get no listener here, and their checked
    // state is changed by the activity when the surrounding layouts are tapped.
    target.personalcb = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_personal_rb, "field 'personalcb'"), R.id.travel_invoice_paper_personal_rb, "field 'personalcb'");
    target.businesscb = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_business_rb, "field 'businesscb'"), R.id.travel_invoice_paper_business_rb, "field 'businesscb'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_tv_name, "field 'tvName'"), R.id.travel_invoice_paper_tv_name, "field 'tvName'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_tv_number, "field 'tvNumber'"), R.id.travel_invoice_paper_tv_number, "field 'tvNumber'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_et_name, "field 'etName'"), R.id.travel_invoice_paper_et_name, "field 'etName'");
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_et_number, "field 'etNumber'"), R.id.travel_invoice_paper_et_number, "field 'etNumber'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_tv_content, "field 'tvContent'"), R.id.travel_invoice_paper_tv_content, "field 'tvContent'");
    target.tvParkingFee = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_tv_parking_fee, "field 'tvParkingFee'"), R.id.travel_invoice_paper_tv_parking_fee, "field 'tvParkingFee'");
    target.etRemarks = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_et_remarks, "field 'etRemarks'"), R.id.travel_invoice_paper_et_remarks, "field 'etRemarks'");
    target.etAddressee = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_et_addressee, "field 'etAddressee'"), R.id.travel_invoice_paper_et_addressee, "field 'etAddressee'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_et_phone, "field 'etPhone'"), R.id.travel_invoice_paper_et_phone, "field 'etPhone'");
    // The address text view is clickable as well as bound, because tapping it opens the address
    // picker in OnClick.
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_tv_address, "field 'tvAddress' and method 'OnClick'");
    target.tvAddress = finder.castView(view, R.id.travel_invoice_paper_tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etDetailAddress = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_paper_et_detail_address, "field 'etDetailAddress'"), R.id.travel_invoice_paper_et_detail_address, "field 'etDetailAddress'");
    // The three payment checkboxes each get a field and a listener, so the activity can both read
    // their checked state and react to taps on them.
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_cb_weichat, "field 'cbWechat' and method 'OnClick'");
    target.cbWechat = finder.castView(view, R.id.travel_invoice_paper_cb_weichat, "field 'cbWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_cb_alipay, "field 'cbAlipay' and method 'OnClick'");
    target.cbAlipay = finder.castView(view, R.id.travel_invoice_paper_cb_alipay, "field 'cbAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_cb_cod, "field 'cbCod' and method 'OnClick'");
    target.cbCod = finder.castView(view, R.id.travel_invoice_paper_cb_cod, "");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back and the confirm button get a listener but no field, because the activity only needs
    // their clicks, which it tells apart by view id.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_invoice_paper_btn_ok, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears all 19 fields set in inject; the click listeners stay attached to the views, since only
   * the activity's references are dropped.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.businessLin = null;
    target.personalLin = null;
    target.personalcb = null;
    target.businesscb = null;
    target.tvName = null;
    target.tvNumber = null;
    target.etName = null;
    target.etNumber = null;
    target.tvContent = null;
    target.tvParkingFee = null;
    target.etRemarks = null;
    target.etAddressee = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.cbCod = null;
  }
}
