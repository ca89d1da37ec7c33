/*
 * Binds AboutActivity's layout views to its fields and routes their clicks to its one onClick
 * method. ButterKnife.inject in the activity calls inject, which looks up each id in the source
 * view tree, casts the view to the field's type and stores it on the target. The four clickable
 * views share one listener body that forwards to target.onClick, and repeat clicks are filtered by
 * ButterKnife's debouncing listener. reset clears every bound field so the activity stops holding
 * the views.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws, naming the description string, when an id is absent, so the layout
   * must contain every id listed here; castView then checks the view against the field's declared
   * type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Every listener calls the same target.onClick, and the activity tells the sources apart by
    // v.getId(), so a new clickable view also needs a matching case there.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.rl_log, "field 'rl_log' and method 'onClick'");
    target.rl_log = finder.castView(view, R.id.rl_log, "field 'rl_log'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rl_user' and method 'onClick'");
    target.rl_user = finder.castView(view, R.id.rl_user, "field 'rl_user'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updata, "field 'rl_updata' and method 'onClick'");
    target.rl_updata = finder.castView(view, R.id.rl_updata, "field 'rl_updata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.tv_version = null;
    target.tv_show = null;
    target.rl_log = null;
    target.rl_user = null;
    target.rl_updata = null;
  }
}
