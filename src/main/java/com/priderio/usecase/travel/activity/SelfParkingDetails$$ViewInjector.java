/*
 * Binds the views of SelfParkingDetails to its fields by resource id and sends clicks on the arrow
 * row, the my-parking button and the back view to the activity's single onClick method. inject
 * looks up each view with findRequiredView, which throws if the layout lacks that id. It then
 * casts the view to the field's type with castView and, for clickable ids, attaches a click
 * listener. reset clears the six view fields so the activity no longer refers to them.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class SelfParkingDetails$$ViewInjector<T extends SelfParkingDetails> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pull, "field 'ivPull'");
    target.ivPull = finder.castView(view, R.id.iv_pull, "field 'ivPull'");
    view = finder.findRequiredView(source, R.id.iv_push, "field 'ivPush'");
    target.ivPush = finder.castView(view, R.id.iv_push, "field 'ivPush'");
    // The description names both a field and a method because this one view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.rela_arrow, "field 'relaArrow' and method 'onClick'");
    target.relaArrow = finder.castView(view, R.id.rela_arrow, "field 'relaArrow'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.details_my_parking, "field 'myParking' and method 'onClick'");
    target.myParking = finder.castView(view, R.id.details_my_parking, "field 'myParking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_self_schedule, "field 'relSelfSchedule'");
    target.relSelfSchedule = finder.castView(view, R.id.rel_self_schedule, "field 'relSelfSchedule'");
    // back is only wired for clicks and has no field, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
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
   * Clears only fields; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.ivPull = null;
    target.ivPush = null;
    target.relaArrow = null;
    target.webView = null;
    target.myParking = null;
    target.relSelfSchedule = null;
  }
}
