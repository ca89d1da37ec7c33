/*
 * Binds the electronic invoice screen's views to the activity's fields and sends clicks from four
 * views to its OnClick method, and reset clears those fields later. inject looks up each id in
 * source with findRequiredView, which throws an exception naming the field or method when the id
 * is absent. castView then checks the type before the view is assigned. The personal and business
 * tabs are both stored and wired, the back and confirm views are only wired, and the rest are only
 * stored. reset nulls the fields but leaves the listeners on the views.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ElectronicInvoiceActivity$$ViewInjector<T extends ElectronicInvoiceActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"
        );
        // Shared holder for views that need both a field and a listener, so one lookup feeds both
        // the cast and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.travel_invoice_ele_personal, "field 'personalTv' and method 'OnClick'");
        target.personalTv = finder.castView(view, R.id.travel_invoice_ele_personal, "field 'personalTv'"
        );
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, so a quick double tap on a tab cannot run OnClick twice in one frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.travel_invoice_ele_business, "field 'businessTv' and method 'OnClick'");
        target.businessTv = finder.castView(view, R.id.travel_invoice_ele_business, "field 'businessTv'"
        );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_tv_name, "field 'tvName'"), R.id.travel_invoice_ele_tv_name, "field 'tvName'"
        );
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_tv_number, "field 'tvNumber'"), R.id.travel_invoice_ele_tv_number, "field 'tvNumber'"
        );
        target.etName = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_et_name, "field 'etName'"), R.id.travel_invoice_ele_et_name, "field 'etName'"
        );
        target.etNumber = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_et_number, "field 'etNumber'"), R.id.travel_invoice_ele_et_number, "field 'etNumber'"
        );
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_tv_content, "field 'tvContent'"), R.id.travel_invoice_ele_tv_content, "field 'tvContent'"
        );
        target.tvParkingFee = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_tv_parking_fee, "field 'tvParkingFee'"), R.id.travel_invoice_ele_tv_parking_fee, "field 'tvParkingFee'"
        );
        target.etRemarks = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_et_remarks, "field 'etRemarks'"), R.id.travel_invoice_ele_et_remarks, "field 'etRemarks'"
        );
        target.linNumber = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_ele_lin_number, "field 'linNumber'"), R.id.travel_invoice_ele_lin_number, "field 'linNumber'"
        );
        // Back has no field, so its description names only the method; that text is what the
        // exception reports if the id is missing.
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // The confirm button is wired but not stored, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.travel_invoice_ele_btn_ok, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    /**
     * Nulls only the eleven stored fields. The back and confirm views were never assigned, so they
     * are not touched here.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.personalTv = null;
        target.businessTv = null;
        target.tvName = null;
        target.tvNumber = null;
        target.etName = null;
        target.etNumber = null;
        target.tvContent = null;
        target.tvParkingFee = null;
        target.etRemarks = null;
        target.linNumber = null;
    }
}
