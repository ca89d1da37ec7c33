/*
 * Binds the fragment's recycler, swipe-refresh layout and empty-state view from the inflated
 * layout by id, and nulls the three fields on reset so later callbacks can tell the view is gone.
 */
package com.priderio.usecase.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ConductFragment$$ViewInjector<T extends ConductFragment> implements ButterKnife.Injector<T> {

  /**
   * Injects views into fields annotated as view id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is absent, and the quoted field name only labels that
    // error; castView then converts the found view to the field's type.
    view = finder.<View>findRequiredView(source, R.id.recycler_conduct, "field 'recyclerConduct'");
    target.recyclerConduct = finder.castView(view, R.id.recycler_conduct, "field 'recyclerConduct'");
    view = finder.<View>findRequiredView(source, R.id.conduct_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.conduct_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.<View>findRequiredView(source, R.id.conduct_null, "field 'conductNull'");
    target.conductNull = finder.castView(view, R.id.conduct_null, "field 'conductNull'");
  }

  /**
   * Resets views fields annotated as view id.
   */
  @Override public void reset(T target) {
    target.recyclerConduct = null;
    target.mSwipeRefreshLayout = null;
    target.conductNull = null;
  }
}
