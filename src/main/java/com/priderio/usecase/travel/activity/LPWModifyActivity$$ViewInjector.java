/*
 * Binds the password change screen's views to the activity's fields and sends clicks on the back
 * view and the complete button to its onClick. The back and complete views are both fields and
 * click targets, so the same found view is cast and then given a listener. Every lookup is
 * required, so inject fails if the layout lacks any of these IDs; reset clears the six fields but
 * not the listeners.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class LPWModifyActivity$$ViewInjector<T extends LPWModifyActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener suppresses near-simultaneous repeat clicks, so a burst of taps
        // on back or complete is not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_lpw_modify_complete, "field 'btnLpwModifyComplete' and method 'onClick'");
        target.btnLpwModifyComplete = finder.castView(view, R.id.btn_lpw_modify_complete, "field 'btnLpwModifyComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        // The three password fields are each found by ID and cast to EditText, the type declared
        // on the activity.
        view = finder.findRequiredView(source, R.id.edt_new_psw, "");
        target.edtNewPsw = finder.castView(view, R.id.edt_new_psw, "");
        view = finder.findRequiredView(source, R.id.edt_old_psw, "");
        target.edtOldPsw = finder.castView(view, R.id.edt_old_psw, "");
        view = finder.findRequiredView(source, R.id.edt_again_psw, "field 'edtAgainPsw'");
        target.edtAgainPsw = finder.castView(view, R.id.edt_again_psw, "field 'edtAgainPsw'");
    }

    /**
     * Nulling all six fields releases the activity's view references; the listeners set in inject
     * stay attached.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.btnLpwModifyComplete = null;
        target.edtNewPsw = null;
        target.edtOldPsw = null;
        target.edtAgainPsw = null;
    }
}
