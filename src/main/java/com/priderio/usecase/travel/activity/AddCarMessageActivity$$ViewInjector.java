/*
 * Binds AddCarMessageActivity's plate field, add button, title, right-hand action and prefix label
 * to its fields. It sends clicks on the add button, the right-hand action and the back view to the
 * activity's single onClick. The back view gets a listener but no field, so reset leaves it alone.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class AddCarMessageActivity$$ViewInjector<T extends AddCarMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and the description names the field
    // or method that needed it.
    view = finder.findRequiredView(source, R.id.activity_add_car_message_edit_text, "field 'etCarNumber'");
    target.etCarNumber = finder.castView(view, R.id.activity_add_car_message_edit_text, "field 'etCarNumber'");
    view = finder.findRequiredView(source, R.id.activity_add_car_message_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.activity_add_car_message_add, "field 'tvAdd'");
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
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_car_message_text, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.activity_add_car_message_text, "field 'tvStart'");
    // Back forwards to the same onClick as the other two views, where it shares a case with
    // tv_right.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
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
   * Nulls the five bound fields; listeners remain on the views.
   */
  @Override public void reset(T target) {
    target.etCarNumber = null;
    target.tvAdd = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvStart = null;
  }
}
