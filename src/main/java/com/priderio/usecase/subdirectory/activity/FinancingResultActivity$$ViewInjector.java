/*
 * Binds the result screen's views and click handlers to a FinancingResultActivity using
 * ButterKnife. For each view, inject looks it up by resource id in the given source, casts it to
 * the type of the matching field and stores it on the target. It also hooks the back view and the
 * finish view to target.onClick through debouncing listeners. reset clears every bound field, so
 * the activity may only touch those fields between inject and reset.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

/**
 * The type bound lets the binder assign the package-private view fields and call onClick directly
 * on the activity or any subclass of it.
 */
public class FinancingResultActivity$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingResultActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call fails with an error that quotes the given description when the id
     * is absent from source. A layout missing any of these ids therefore stops binding at that
     * view instead of leaving a null field. The single view local is reused for every lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.financing_result_top_image, "field 'tvTopIv'");
        target.tvTopIv = finder.castView(view, R.id.financing_result_top_image, "field 'tvTopIv'");
        view = finder.findRequiredView(source, R.id.financing_result_top_text, "field 'tvTopText'");
        target.tvTopText = finder.castView(view, R.id.financing_result_top_text, "field 'tvTopText'");
        view = finder.findRequiredView(source, R.id.financing_result_top_text_two, "field 'tvTopTextTwo'");
        target.tvTopTextTwo = finder.castView(view, R.id.financing_result_top_text_two, "field 'tvTopTextTwo'");
        view = finder.findRequiredView(source, R.id.financing_result_open_name_key, "field 'tvNameKey'");
        target.tvNameKey = finder.castView(view, R.id.financing_result_open_name_key, "field 'tvNameKey'");
        view = finder.findRequiredView(source, R.id.financing_result_open_name_value, "field 'tvNameValue'");
        target.tvNameValue = finder.castView(view, R.id.financing_result_open_name_value, "field 'tvNameValue'");
        view = finder.findRequiredView(source, R.id.financing_result_open_id_key, "field 'tvIdKey'");
        target.tvIdKey = finder.castView(view, R.id.financing_result_open_id_key, "field 'tvIdKey'");
        view = finder.findRequiredView(source, R.id.financing_result_open_id_value, "field 'tvIdValue'");
        target.tvIdValue = finder.castView(view, R.id.financing_result_open_id_value, "field 'tvIdValue'");
        view = finder.findRequiredView(source, R.id.financing_result_open_user_name_value, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.financing_result_open_user_name_value, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.financing_result_open_time_key, "field 'tvTimeKey'");
        target.tvTimeKey = finder.castView(view, R.id.financing_result_open_time_key, "field 'tvTimeKey'");
        view = finder.findRequiredView(source, R.id.financing_result_open_time_value, "field 'tvTimeValue'");
        target.tvTimeValue = finder.castView(view, R.id.financing_result_open_time_value, "field 'tvTimeValue'");
        // This view is both stored in tvBackFirst and given a click listener, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.financing_result_back_first, "field 'tvBackFirst' and method 'onClick'");
        target.tvBackFirst = finder.castView(view, R.id.financing_result_back_first, "field 'tvBackFirst'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a fast double tap calls target.onClick, and with it finishWithResult and finish, only
        // once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clickedView
          ) {
            target.onClick(clickedView);
          }
          });
        view = finder.findRequiredView(source, R.id.financing_result_time_line, "field 'linTimeLine'");
        target.linTimeLine = finder.castView(view, R.id.financing_result_time_line, "field 'linTimeLine'");
        view = finder.findRequiredView(source, R.id.financing_result_open_name, "field 'linOpenName'");
        target.linOpenName = finder.castView(view, R.id.financing_result_open_name, "field 'linOpenName'");
        view = finder.findRequiredView(source, R.id.financing_result_open_user_name, "field 'linUserName'");
        target.linUserName = finder.castView(view, R.id.financing_result_open_user_name, "field 'linUserName'");
        view = finder.findRequiredView(source, R.id.financing_result_open_id, "field 'linOpenId'");
        target.linOpenId = finder.castView(view, R.id.financing_result_open_id, "field 'linOpenId'");
        view = finder.findRequiredView(source, R.id.financing_result_open_time, "field 'linOpenTime'");
        target.linOpenTime = finder.castView(view, R.id.financing_result_open_time, "field 'linOpenTime'");
        ((View) finder.findRequiredView(source, R.id.back, "method 'onClick'")).setOnClickListener(
          new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clickedView
          ) {
            target.onClick(clickedView);
          }
          });
  }

  /**
   * Nulls the seventeen fields set in inject so the activity no longer holds the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvTopIv = null;
    target.tvTopText = null;
    target.tvTopTextTwo = null;
    target.tvNameKey = null;
    target.tvNameValue = null;
    target.tvIdKey = null;
    target.tvIdValue = null;
    target.tvUserName = null;
    target.tvTimeKey = null;
    target.tvTimeValue = null;
    target.tvBackFirst = null;
    target.linTimeLine = null;
    target.linOpenName = null;
    target.linUserName = null;
    target.linOpenId = null;
    target.linOpenTime = null;
  }
}
