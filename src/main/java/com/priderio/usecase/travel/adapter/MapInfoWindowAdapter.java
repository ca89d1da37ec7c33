/*
 * Builds the AMap marker info window as a custom view that shows only the marker's title.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.priderio.travel.R;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context context;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call; nothing is cached between markers.
        View view = LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
        fillInfoWindow(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void fillInfoWindow(Marker marker, View view) {
        // The title is the only marker field read; a null title leaves the TextView empty.
        TextView tvInfo = (TextView) view.findViewById(R.id.item_map_info_content);
        tvInfo.setText(marker.getTitle());
    }
}
