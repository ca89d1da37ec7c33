/*
 * Binds the five views of a SecretFreePlatformAdapter.ViewHolder, two images, two texts and one
 * LinearLayout, from a row view through ButterKnife. inject finds each id as a required view and
 * casts it to the field's type, and reset sets the same five fields to null. The ids and field
 * names must match the @InjectView annotations on the holder.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SecretFreePlatformAdapter$ViewHolder$$ViewInjector<T extends SecretFreePlatformAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field in the error ButterKnife raises when a required view is
   * missing from the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_secret_free_platform_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_secret_free_platform_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_secret_free_platform_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_secret_free_platform_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_secret_free_platform_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_secret_free_platform_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_secret_free_platform_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.item_secret_free_platform_check, "field 'ivCheck'");
    // linCheck is the view that the adapter attaches its per-row click listener to.
    view = finder.findRequiredView(source, R.id.item_secret_free_platform_lin, "field 'linCheck'");
    target.linCheck = finder.castView(view, R.id.item_secret_free_platform_lin, "field 'linCheck'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivCheck = null;
    target.linCheck = null;
  }
}
