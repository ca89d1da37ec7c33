/*
 * Binds the activity's title, add button, home and company address texts, the other-points hint
 * and the list view to the matching fields of MoreMarkPointActivity. It also sends clicks on the
 * add button, back, and the home and company right-hand buttons to that activity's single OnClick
 * method. inject must run after the activity's layout is set, and reset clears the same field
 * references again.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MoreMarkPointActivity$$ViewInjector<T extends MoreMarkPointActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the given description text, when the id is absent from
        // source, so each id bound here has to exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // tv_right both fills a field and gets a click handler; the debouncing listener forwards
        // the tap to target.OnClick, which picks its action from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.more_mark_point_home_address, "field 'tvHomeAddress'");
        target.tvHomeAddress = finder.castView(view, R.id.more_mark_point_home_address, "field 'tvHomeAddress'");
        view = finder.findRequiredView(source, R.id.more_mark_point_company_address, "field 'tvCompanyAddress'");
        target.tvCompanyAddress = finder.castView(view, R.id.more_mark_point_company_address, "field 'tvCompanyAddress'");
        view = finder.findRequiredView(source, R.id.more_mark_point_other, "field 'tvOtherHint'");
        target.tvOtherHint = finder.castView(view, R.id.more_mark_point_other, "field 'tvOtherHint'");
        view = finder.findRequiredView(source, R.id.more_mark_point_other_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.more_mark_point_other_list, "field 'mListView'");
        // back and the two right-hand buttons are looked up only to attach the click handler; no
        // field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.more_mark_point_home_right, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.more_mark_point_company_right, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Nulls exactly the six fields that inject assigned; the click listeners set in inject stay
     * attached to their views.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.tvHomeAddress = null;
        target.tvCompanyAddress = null;
        target.tvOtherHint = null;
        target.mListView = null;
    }
}
