// Plain stand-in for the map renderer (AMap 3D map SDK): Web Mercator between the map's pixels and LatLng.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private static final double TILE_SIZE = 256;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    /**
     * No bearing or tilt enters the result here, unlike the SDK, whose projection follows a
     * rotated or tilted camera.
     */
    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        double x = map.screenCenterX() + worldX(latLng.longitude, size) - worldX(map.target.longitude, size);
        double y = map.screenCenterY() + worldY(latLng.latitude, size) - worldY(map.target.latitude, size);
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double worldX = worldX(map.target.longitude, size) + x - map.screenCenterX();
        double worldY = worldY(map.target.latitude, size) + y - map.screenCenterY();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / size))));
        return new LatLng(latitude, worldX / size * 360 - 180);
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, map.zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }
}
