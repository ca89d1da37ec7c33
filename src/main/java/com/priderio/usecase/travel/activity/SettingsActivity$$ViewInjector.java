/*
 * Binds the settings screen's views to a SettingsActivity and sends taps on ten views to its
 * single onClick(View) handler. inject looks up each view by id in source through the finder,
 * stores four of them in the target's fields, and gives each clickable view a debouncing listener
 * that forwards the tapped view to target.onClick. reset nulls those four fields again. inject
 * must run before the target reads the fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;
import com.suke.widget.SwitchButton;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source. The
    // description string names the field and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // The same view object is used for the field and for the listener, so the back view is looked
    // up only once.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Views with no click handler are found and cast in one expression. The id is passed to
    // castView as well, so a failed cast can name the view.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.switchButton = finder.castView(finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'"), R.id.switch_button, "field 'switchButton'");
    target.musicSwitchButton = finder.castView(finder.findRequiredView(source, R.id.music_switch_button, "field 'musicSwitchButton'"), R.id.music_switch_button, "field 'musicSwitchButton'");
    // From here on each view only gets a listener. No field holds these views, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linear_user_guide, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_about, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_sm_customer_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_sm_customer_service, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_account_security, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_set_shared_parking, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exit_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_off_line_amap, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_reserve_other, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the four view fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.switchButton = null;
    target.musicSwitchButton = null;
  }
}
