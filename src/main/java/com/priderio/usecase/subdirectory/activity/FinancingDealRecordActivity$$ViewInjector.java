/*
 * Binds the activity's views and click handlers when ButterKnife.inject runs on it. inject looks
 * up each id through the Finder in the given source, casts the view to the field's type and stores
 * it on the target. It then hooks three ids to the target's single onClick method. reset clears
 * the view fields again. The ids and field names must match the ones the activity declares with
 * @InjectView and @OnClick, because each lookup names its field in its failure message.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.travel.R;

public class FinancingDealRecordActivity$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingDealRecordActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with that field name when the id is absent from the layout, and
        // castView fails when the found view is not a TextView, so a layout change shows up here
        // at injection time.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.financing_deal_choose_all, "field 'tvAll'"), R.id.financing_deal_choose_all, "field 'tvAll'");
        // The two underline views are stored as plain View, so no cast check is needed.
        target.vAllLine = (View) finder.findRequiredView(source, R.id.financing_deal_all_line, "field 'vAllLine'");
        target.tvChoose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.financing_deal_choose_choose, "field 'tvChoose'"), R.id.financing_deal_choose_choose, "field 'tvChoose'");
        target.vChooseLine = (View) finder.findRequiredView(source, R.id.financing_deal_choose_line, "field 'vChooseLine'");
        target.mPullToRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.financing_deal_list_view, "field 'mPullToRefreshListView'"), R.id.financing_deal_list_view, "field 'mPullToRefreshListView'");
        target.mTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.financing_deal_top, "field 'mTop'"), R.id.financing_deal_top, "field 'mTop'");
        target.linDataNull = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.financing_data_is_null, "field 'linDataNull'"), R.id.financing_data_is_null, "field 'linDataNull'");
        ((View) finder.findRequiredView(source, R.id.back, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back
                    // or a tab reaches the activity once.
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        // All three ids call the same method, and the activity tells them apart by
                        // view id.
                        target.onClick(view);
                    }
                }
        );
        ((View) finder.findRequiredView(source, R.id.financing_deal_choose_all_lin, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                }
        );
        ((View) finder.findRequiredView(source, R.id.financing_deal_choose_choose_lin, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                }
        );
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners set in inject stay on the views.
        target.tvTitle = null;
        target.tvAll = null;
        target.vAllLine = null;
        target.tvChoose = null;
        target.vChooseLine = null;
        target.mPullToRefreshListView = null;
        target.mTop = null;
        target.linDataNull = null;
    }
}
