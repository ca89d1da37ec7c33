/*
 * Binds the message screen's back area, title, time and message views to the activity's fields by
 * id, makes a tap on the back area call the activity's no-argument onClick, and nulls all four
 * fields on reset.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MessageInfoActivity$$ViewInjector<T extends MessageInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        // The tapped view is not passed on, because the target method takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  /**
   * The click listener on the back view stays attached after the fields are cleared.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMessage = null;
  }
}
