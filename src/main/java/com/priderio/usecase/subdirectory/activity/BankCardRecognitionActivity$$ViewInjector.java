/*
 * Binds BankCardRecognitionActivity's annotated view fields by id and wires its back button, in
 * the form of a ButterKnife injector. inject runs on each ButterKnife.inject call for the
 * activity. reset clears the view fields so the activity no longer holds those views.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;
import com.evrozo.ocr.scanner.view.ScanBoxView;

public class BankCardRecognitionActivity$$ViewInjector<T extends BankCardRecognitionActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the source, and castView checks the
        // field's type. A layout without these ids therefore fails at inject time instead of
        // later.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_card_scan_content, "field 'tvContent'"), R.id.bank_card_scan_content, "field 'tvContent'");
        target.tvContentHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_card_scan_content_hint, "field 'tvContentHint'"), R.id.bank_card_scan_content_hint, "field 'tvContentHint'");
        target.mSurfaceView = (SurfaceView) finder.castView((View) finder
                .findRequiredView(source, R.id.bank_card_scan_surface_view, "field 'mSurfaceView'"), R.id.bank_card_scan_surface_view, "field 'mSurfaceView'");
        target.mScanBoxView = (ScanBoxView) finder.castView((View) finder.findRequiredView(source, R.id.scan_box_view, "field 'mScanBoxView'"), R.id.scan_box_view, "field 'mScanBoxView'");
        ((View) finder.findRequiredView(source, R.id.back, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing listener drops rapid repeated taps before forwarding to OnClick.
                target.OnClick(p0);
            }
        });
    }
    @Override
    public void reset(T target) {
        // Only the five view fields are cleared; the back button keeps its listener.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvContentHint = null;
        target.mSurfaceView = null;
        target.mScanBoxView = null;
    }
}
