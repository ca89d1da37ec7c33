/*
 * Binds the agreement screen's back button, title and WebView to a UserAgreementActivity,
 * forwarding back taps to onClick through a debouncing listener; reset clears the same three
 * fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class UserAgreementActivity$$ViewInjector<T extends UserAgreementActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Kept in a local so the click listener can be attached to the same view after the cast; a
        // missing view raises an error at inject time.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.wvAgreement = finder.castView(finder.findRequiredView(source, R.id.wv_agreement, "field 'wvAgreement'"), R.id.wv_agreement, "field 'wvAgreement'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is nulled here, so the two lists must change together.
        target.back = null;
        target.tvTitle = null;
        target.wvAgreement = null;
    }
}
