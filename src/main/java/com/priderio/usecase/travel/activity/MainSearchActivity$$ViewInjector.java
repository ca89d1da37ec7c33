/*
 * Binds the views of a MainSearchActivity's layout to its fields and sends their clicks to its
 * single onClick(View) method. inject must run after the layout is set, because each lookup needs
 * the view to already exist in source. reset only clears the fields again.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MainSearchActivity$$ViewInjector<T extends MainSearchActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each listener has to be attached before the
        // next findRequiredView call overwrites it.
        View view;
        // findRequiredView fails with an error that includes the description string when the id is
        // not found under source, so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.main_search_list_view, "field 'mListView'");
        // castView converts the view to the field's declared type, so an id whose view has another
        // class fails here instead of at first use.
        target.mListView = finder.castView(view, R.id.main_search_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.main_search_horizontal_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.main_search_horizontal_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.main_search_text_view, "field 'searchTextView'");
        target.searchTextView = finder.castView(view, R.id.main_search_text_view, "field 'searchTextView'");
        view = finder.findRequiredView(source, R.id.main_search_function_top, "field 'linFunctionTop'");
        target.linFunctionTop = finder.castView(view, R.id.main_search_function_top, "field 'linFunctionTop'");
        view = finder.findRequiredView(source, R.id.main_search_set_mark_point, "field 'linMarkPoint'");
        target.linMarkPoint = finder.castView(view, R.id.main_search_set_mark_point, "field 'linMarkPoint'");
        view = finder.findRequiredView(source, R.id.main_search_history_hint, "field 'tvHistoryHint'");
        target.tvHistoryHint = finder.castView(view, R.id.main_search_history_hint, "field 'tvHistoryHint'");
        view = finder.findRequiredView(source, R.id.search_mark_point_home_address, "field 'tvHomeAddress'");
        target.tvHomeAddress = finder.castView(view, R.id.search_mark_point_home_address, "field 'tvHomeAddress'");
        view = finder.findRequiredView(source, R.id.search_mark_point_company_address, "field 'tvCompanyAddress'");
        target.tvCompanyAddress = finder.castView(view, R.id.search_mark_point_company_address, "field 'tvCompanyAddress'");
        // The description names both the field and the method because this one view is stored in a
        // field and also gets a click listener; the field is assigned first, then the listener is
        // attached.
        view = finder.findRequiredView(source, R.id.search_mark_point_home_right, "field 'ivHome' and method 'onClick'");
        target.ivHome = finder.castView(view, R.id.search_mark_point_home_right, "field 'ivHome'");
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, then forwards the clicked view to target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_mark_point_company_right, "field 'ivCompany' and method 'onClick'");
        target.ivCompany = finder.castView(view, R.id.search_mark_point_company_right, "field 'ivCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views only get click listeners; none of them is stored in a field.
        view = finder.findRequiredView(source, R.id.main_search_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_search_travel_voice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_search_more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_search_set_map_point, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_search_set_current_position, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more_mark_point_company, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more_mark_point_home, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulls each of the ten bound fields; the click listeners set in inject are not removed,
        // so the views keep calling target.onClick.
        target.mListView = null;
        target.mRecyclerView = null;
        target.searchTextView = null;
        target.linFunctionTop = null;
        target.linMarkPoint = null;
        target.tvHistoryHint = null;
        target.tvHomeAddress = null;
        target.tvCompanyAddress = null;
        target.ivHome = null;
        target.ivCompany = null;
    }
}
