/*
 * Binds the views and click handlers of InvoiceDetailParkingActivity through ButterKnife. inject
 * looks up each required view in source, casts it and stores it in the matching activity field. It
 * then routes clicks on three views to the activity's single OnClick method, which tells them
 * apart by view id. reset nulls the stored fields again and leaves the click listeners in place.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class InvoiceDetailParkingActivity$$ViewInjector<T extends InvoiceDetailParkingActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and castView throws when the
    // found view is not the field's type. The quoted text names the field in that error message.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvParkingName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_parking_name, "field 'tvParkingName'"), R.id.detail_parking_parking_name, "field 'tvParkingName'");
    target.tvInvoiceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_invoice_title, "field 'tvInvoiceTitle'"), R.id.detail_parking_invoice_title, "field 'tvInvoiceTitle'");
    target.tvDutyParagraph = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_duty_paragraph, "field 'tvDutyParagraph'"), R.id.detail_parking_duty_paragraph, "field 'tvDutyParagraph'");
    target.tvInvoiceContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_invoice_content, "field 'tvInvoiceContent'"), R.id.detail_parking_invoice_content, "field 'tvInvoiceContent'");
    target.tvInvoiceMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_invoice_money, "field 'tvInvoiceMoney'"), R.id.detail_parking_invoice_money, "field 'tvInvoiceMoney'");
    target.tvIntoOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_into_order_tv, "field 'tvIntoOrder'"), R.id.detail_parking_into_order_tv, "field 'tvIntoOrder'");
    target.linDutyParagraph = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.detail_parking_duty_paragraph_lin, "field 'linDutyParagraph'"), R.id.detail_parking_duty_paragraph_lin, "field 'linDutyParagraph'");
    // The see-invoice view is looked up once and serves as both the tvToSee field and a click
    // source, so its error text names both.
    View view = (View) finder.findRequiredView(source, R.id.detail_parking_invoice_see, "field 'tvToSee' and method 'OnClick'");
    target.tvToSee = (TextView) finder.castView(view, R.id.detail_parking_invoice_see, "field 'tvToSee'");
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread has run its re-enable step, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The back button and the trip-order row only get listeners; the activity keeps no field for
    // either of them.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detail_parking_into_order_lin, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  public void reset(T target) {
    target.tvTitle = null;
    target.tvParkingName = null;
    target.tvInvoiceTitle = null;
    target.tvDutyParagraph = null;
    target.tvInvoiceContent = null;
    target.tvInvoiceMoney = null;
    target.tvIntoOrder = null;
    target.linDutyParagraph = null;
    target.tvToSee = null;
  }
}
