/*
 * Draws one drive path on an AMap map as a single polyline, optional markers at its inner points
 * and round start and end badges, and can remove all of it again. Width and node visibility are
 * read only when addToMap runs, so their setters must be called before it. Every marker it adds is
 * tracked in one list, which removeFromMap clears together with the line.
 */
package com.priderio.usecase.travel.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.priderio.usecase.travel.utils.GeoUtils;
import com.priderio.usecase.travel.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A drive route on the map: the line along the path, start and end markers, and (when shown) a
 * marker at each bend of the path. Pass-by points are not drawn: the callers pass none.
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#4287FF");

    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    /**
     * Holds the node markers and both badges, in the order they were added.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Null before addToMap and after removeFromMap.
     */
    private Polyline routeLine;
    private float routeWidth = 18;
    private boolean nodeVisible = true;

    /**
     * The list of pass-by points is accepted but not stored.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = GeoUtils.toLatLng(start);
        this.endPoint = GeoUtils.toLatLng(end);
    }

    public void setRouteWidth(float width) {
        routeWidth = width;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeVisible = visible;
    }

    /**
     * Same as setNodeIconVisibility.
     */
    public void setNodeVisible(boolean visible) {
        setNodeIconVisibility(visible);
    }

    /** Colours the line by traffic; the path carries no traffic status, so it keeps the route colour. */
    public void setColorfulLine(boolean colorful) {
    }

    /**
     * Forwards to setColorfulLine, which changes nothing.
     */
    public void setTrafficEnabled(boolean enabled) {
        setColorfulLine(enabled);
    }

    public void addToMap() {
        // The line runs from the start point through every path point to the end point, so it
        // reaches both badge positions.
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        for (LatLonPoint point : drivePath.getPolyline()) {
            points.add(GeoUtils.toLatLng(point));
        }
        points.add(endPoint);
        routeLine = aMap.addPolyline(new PolylineOptions().addAll(points).width(routeWidth).color(ROUTE_COLOR));
        if (nodeVisible) {
            // Node markers skip the first two and last two points: with 10 points they go on
            // indices 2 to 7, six markers, and with four or fewer points there are none.
            for (int i = 2; i < points.size() - 2; i++) {
                addMarker(points.get(i), null);
            }
        }
        addMarker(startPoint, icon("起", Color.parseColor("#3ADA6E")));
        addMarker(endPoint, icon("终", Color.parseColor("#FF4F4F")));
    }

    /**
     * After this the overlay holds nothing on the map, so a later addToMap draws everything
     * afresh.
     */
    public void removeFromMap() {
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private void addMarker(LatLng position, BitmapDescriptor icon) {
        // The anchor centres the icon on the position.
        markers.add(aMap.addMarker(new MarkerOptions().position(position).icon(icon).anchor(0.5f, 0.5f)));
    }

    /** A round badge with one character. */
    private BitmapDescriptor icon(String label, int color) {
        // The badge is a 24 dp square view with an oval fill and a 2 dp white ring, turned into a
        // marker bitmap by fromView.
        int size = ScreenUtil.dip2px(context, 24);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        background.setStroke(ScreenUtil.dip2px(context, 2), Color.WHITE);
        TextView badge = new TextView(context);
        badge.setBackground(background);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(12);
        badge.setText(label);
        badge.setWidth(size);
        badge.setHeight(size);
        return BitmapDescriptorFactory.fromView(badge);
    }
}
