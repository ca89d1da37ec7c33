/*
 * Binds the six views of a POI row into a PoiViewHolder and later releases them. inject looks up
 * each id in the source view, casts the view to the field's declared type and assigns it. reset
 * sets the same six fields back to null so the holder no longer keeps the row's views.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class MainParkingCardAdapter$PoiViewHolder$$ViewInjector<T extends MainParkingCardAdapter.PoiViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Every lookup is required, so if the row lacks an id or holds a view of another type,
    // ButterKnife throws at bind time and does not leave a null field behind. The adapter can
    // therefore use these fields without null checks.
    target.parkingName = finder.castView((View) finder.findRequiredView(source, R.id.poi_parking_name, "field 'parkingName'"), R.id.poi_parking_name, "field 'parkingName'");
    target.parkingAddress = finder.castView((View) finder.findRequiredView(source, R.id.poi_parking_address, "field 'parkingAddress'"), R.id.poi_parking_address, "field 'parkingAddress'");
    target.usedTime = finder.castView((View) finder.findRequiredView(source, R.id.poi_used_time, "field 'usedTime'"), R.id.poi_used_time, "field 'usedTime'");
    target.distance = finder.castView((View) finder.findRequiredView(source, R.id.poi_distance, "field 'distance'"), R.id.poi_distance, "field 'distance'");
    target.tvPrompt = finder.castView((View) finder.findRequiredView(source, R.id.poi_prompt, "field 'tvPrompt'"), R.id.poi_prompt, "field 'tvPrompt'");
    target.poiNavigation = finder.castView((View) finder.findRequiredView(source, R.id.poi_start_navigation, "field 'poiNavigation'"), R.id.poi_start_navigation, "field 'poiNavigation'");
  }

  @Override public void reset(T target) {
    target.parkingName = null;
    target.parkingAddress = null;
    target.usedTime = null;
    target.distance = null;
    target.tvPrompt = null;
    target.poiNavigation = null;
  }
}
