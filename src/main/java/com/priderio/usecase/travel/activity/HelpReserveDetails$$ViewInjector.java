/*
 * Binds the activity's views to its fields and routes its two clickable views to its onClick
 * handler. inject looks up each view by id in the source, casts it to the field's widget type and
 * assigns it to the target. Views that are clickable get their listener right after their field is
 * set. reset undoes the binding by clearing every field that inject set.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class HelpReserveDetails$$ViewInjector<T extends HelpReserveDetails> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and castView fails when
        // the widget type is wrong. The quoted text names the field in the resulting error
        // message.
        target.relReserveSchedule = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.help_reserve_schedule, "field 'relReserveSchedule'"), R.id.help_reserve_schedule, "field 'relReserveSchedule'");
        View view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a quick double tap on back triggers finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivPull = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.help_iv_pull, "field 'ivPull'"), R.id.help_iv_pull, "field 'ivPull'");
        target.ivPush = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.help_iv_push, "field 'ivPush'"), R.id.help_iv_push, "field 'ivPush'");
        View view2 = (View) finder.findRequiredView(source, R.id.help_rela_arrow, "field 'relaArrow' and method 'onClick'");
        target.relaArrow = (RelativeLayout) finder.castView(view2, R.id.help_rela_arrow, "field 'relaArrow'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.help_webView, "field 'webView'"), R.id.help_webView, "field 'webView'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields stops the target from keeping the released view hierarchy alive
        // after the binding is dropped.
        target.relReserveSchedule = null;
        target.back = null;
        target.tvTitle = null;
        target.ivPull = null;
        target.ivPush = null;
        target.relaArrow = null;
        target.webView = null;
    }
}
