/*
 * Binds the three text views of a SearchPropertyAdapter.ViewHolder from a row view through
 * ButterKnife: inject looks up each id as a required view and casts it into the matching field,
 * and reset sets the same fields back to null. These ids and field names must stay in step with
 * the @InjectView annotations on the holder.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchPropertyAdapter$ViewHolder$$ViewInjector<T extends SearchPropertyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = finder.castView(view, R.id.tv_adress, "field 'tv_adress'");
  }

  @Override public void reset(T target) {
    target.tv_type = null;
    target.tv_name = null;
    target.tv_adress = null;
  }
}
