/*
 * Binds the views of PersonalActivity's layout onto its fields and routes its clicks to the
 * activity's onClick, as the injector ButterKnife uses for that class. inject looks up each id
 * with findRequiredView, casts the view to the field's widget type and, for clickable ids,
 * attaches a DebouncingOnClickListener that forwards to target.onClick. reset clears the view
 * fields again.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalActivity$$ViewInjector<T extends PersonalActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // so every field assigned here is non-null after inject; the description string only feeds
        // that failure message.
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, com.priderio.travel.R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) finder.castView(view, com.priderio.travel.R.id.tv_right, "field 'tvRight'");
        // Each clickable view gets its own debounced listener, so rapid repeated taps reach
        // onClick once, and the view itself is passed on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.linear_head, "field 'linearHead'");
        target.linearHead = (LinearLayout) finder.castView(view, com.priderio.travel.R.id.linear_head, "field 'linearHead'");
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.et_nick, "field 'etNick'");
        target.etNick = (EditText) finder.castView(view, com.priderio.travel.R.id.et_nick, "field 'etNick'");
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.et_phone, "field 'etPhone'");
        target.etPhone = (TextView) finder.castView(view, com.priderio.travel.R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.personal_sex_content, "");
        target.tvSex = (TextView) finder.castView(view, com.priderio.travel.R.id.personal_sex_content, "");
        // This view is both stored in a field and wired for clicks, so the same found view is
        // reused for the cast and the listener.
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.linear_tp_phone, "field 'linearTpPhone' and method 'onClick'");
        target.linearTpPhone = (LinearLayout) finder.castView(view, com.priderio.travel.R.id.linear_tp_phone, "field 'linearTpPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.priderio.travel.R.id.personal_fiv, "field 'personalFiv' and method 'onClick'");
        target.personalFiv = (ImageView) finder.castView(view, com.priderio.travel.R.id.personal_fiv, "field 'personalFiv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, com.priderio.travel.R.id.back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, com.priderio.travel.R.id.personal_sex_edit_lin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls only the eight fields inject assigned; the listeners already set on the views stay
     * attached to them.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.linearHead = null;
        target.etNick = null;
        target.etPhone = null;
        target.tvSex = null;
        target.linearTpPhone = null;
        target.personalFiv = null;
    }
}
