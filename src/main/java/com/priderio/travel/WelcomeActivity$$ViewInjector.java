/*
 * Binds and unbinds WelcomeActivity's view fields. inject finds each of goComing, goLayout and
 * viewPager by id under source, casts it to the field's type and assigns it. reset nulls the same
 * three fields, so the activity holds no view references afterwards.
 */
package com.priderio.travel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WelcomeActivity$$ViewInjector<T extends WelcomeActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView reports the quoted field name when the id cannot be found.
    target.goComing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goComing, "field 'goComing'"), R.id.goComing, "field 'goComing'");
    target.goLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.goLayout, "field 'goLayout'"), R.id.goLayout, "field 'goLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void reset(T target) {
    target.goComing = null;
    target.goLayout = null;
    target.viewPager = null;
  }
}
