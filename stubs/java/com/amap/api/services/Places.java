// Plain stand-in for the AMap search services (AMap search SDK): the place list they look up, read from places.txt
// beside this class (name|address|district|city|type|latitude|longitude, one place a line).
package com.amap.api.services;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        list.add(new Place(line.split("\\|")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place nearest to a point, or null if there is none. */
    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        for (Place place : all()) {
            if (nearest == null || place.distanceTo(latitude, longitude) < nearest.distanceTo(latitude, longitude)) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** Whether a place's city is the given one ("深圳" or "深圳市"); an empty city matches all. */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String name = city.trim();
        return place.city.equals(name) || place.city.equals(name + "市");
    }

    public static final class Place {
        public final String name;
        public final String address;
        public final String district;
        public final String city;
        public final String type;
        public final double latitude;
        public final double longitude;

        Place(String[] fields) {
            name = fields[0];
            address = fields[1];
            district = fields[2];
            city = fields[3];
            type = fields[4];
            latitude = Double.parseDouble(fields[5]);
            longitude = Double.parseDouble(fields[6]);
        }

        /** Great-circle distance in metres. */
        public float distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(this.latitude, this.longitude), new LatLng(latitude, longitude));
        }
    }
}
