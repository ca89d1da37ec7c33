/*
 * Binds FinancingUpdataIDActivity's title, image and next-button views by id. It routes clicks on
 * the next button, the back view and the picker row to the activity's single onClick, which
 * switches on the view id. inject must run after the layout is set, because findRequiredView looks
 * the ids up in source; reset clears the three fields again.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class FinancingUpdataIDActivity$$ViewInjector<T extends FinancingUpdataIDActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.financing_updata_Id_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.financing_updata_Id_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.financing_updata_Id_into_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.financing_updata_Id_into_next, "field 'tvNext'");
    // The next view is both stored in a field and made clickable; the debouncing listener ignores
    // further clicks until it has re-enabled itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Back and the picker row get only a listener and no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.financing_updata_Id_into_lin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivImage = null;
    target.tvNext = null;
  }
}
