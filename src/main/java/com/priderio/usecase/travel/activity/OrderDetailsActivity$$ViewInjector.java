/*
 * Binds OrderDetailsActivity's views: inject looks up each required id and casts the view into the
 * matching field. For the back view it also attaches a debounced listener that calls onClick.
 * reset nulls every field that inject assigned, so the activity no longer holds its view
 * references.
 */
package com.priderio.usecase.travel.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.priderio.travel.R;

public class OrderDetailsActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.OrderDetailsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The map view is only bound here; the activity still has to forward its lifecycle calls to
    // it.
    view = finder.findRequiredView(source, R.id.mv_details_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mv_details_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.cw_order_details, "field 'cwOrderDetails'");
    target.cwOrderDetails = finder.castView(view, R.id.cw_order_details, "field 'cwOrderDetails'");
    // The remaining lookups only assign fields; their text is filled in later, when the order info
    // response arrives.
    view = finder.findRequiredView(source, R.id.od_plate_number, "field 'odPlateNumber'");
    target.odPlateNumber = finder.castView(view, R.id.od_plate_number, "field 'odPlateNumber'");
    view = finder.findRequiredView(source, R.id.od_state, "field 'odState'");
    target.odState = finder.castView(view, R.id.od_state, "field 'odState'");
    view = finder.findRequiredView(source, R.id.od_start_time, "field 'odStartTime'");
    target.odStartTime = finder.castView(view, R.id.od_start_time, "field 'odStartTime'");
    view = finder.findRequiredView(source, R.id.od_total, "field 'odTotal'");
    target.odTotal = finder.castView(view, R.id.od_total, "field 'odTotal'");
    view = finder.findRequiredView(source, R.id.od_parking_name, "field 'odParkingName'");
    target.odParkingName = finder.castView(view, R.id.od_parking_name, "field 'odParkingName'");
    view = finder.findRequiredView(source, R.id.od_cost, "field 'odCost'");
    target.odCost = finder.castView(view, R.id.od_cost, "field 'odCost'");
    view = finder.findRequiredView(source, R.id.od_parking, "field 'odParking'");
    target.odParking = finder.castView(view, R.id.od_parking, "field 'odParking'");
  }

  @Override
  public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mapView = null;
    target.cwOrderDetails = null;
    target.odPlateNumber = null;
    target.odState = null;
    target.odStartTime = null;
    target.odTotal = null;
    target.odParkingName = null;
    target.odCost = null;
    target.odParking = null;
  }
}
