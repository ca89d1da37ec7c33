/*
 * Binds LeaseRemindingActivity's back button, title text and list view to their fields by resource
 * id, and nulls the same three fields on reset. ButterKnife.inject in the activity's onCreate is
 * what calls inject.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class LeaseRemindingActivity$$ViewInjector<T extends LeaseRemindingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_lease_reminding_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_lease_reminding_list_view, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.relBack = null;
    target.tvTitle = null;
    target.mListView = null;
  }
}
