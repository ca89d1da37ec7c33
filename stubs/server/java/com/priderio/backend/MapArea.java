/*
 * Replacement (stubs/) of the app's server, map and places area: nearby lots, traffic controls,
 * oil prices and frozen plates. Seed lots: map.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class MapArea implements Backend.Area {

    /** Lots farther than this from the point asked about are not near it. */
    private static final double NEAR_METRES = 10000;

    private JSONObject seed;

    @Override
    public void register(Backend b) {
        seed = Backend.seed("map");
        b.on("/api/parking/parkingList", c -> {
            double lng = Double.parseDouble(c.required("longitude", "缺少经度"));
            double lat = Double.parseDouble(c.required("latitude", "缺少纬度"));
            String functionType = c.param("functionType");
            List<JSONObject> near = new ArrayList<>();
            for (Object o : seed.getJSONArray("lots")) {
                JSONObject lot = (JSONObject) o;
                double metres = distance(lat, lng, lot.getDoubleValue("latitude"), lot.getDoubleValue("longitude"));
                boolean ofType = functionType == null || functionType.isEmpty()
                        || functionType.equals(lot.getString("functionType"));
                if (metres <= NEAR_METRES && ofType) {
                    JSONObject answer = new JSONObject(lot);
                    answer.put("showDistance", (float) (metres / 1000));
                    near.add(answer);
                }
            }
            near.sort((x, y) -> Float.compare(x.getFloatValue("showDistance"), y.getFloatValue("showDistance")));
            return Backend.ok(near);
        });
        b.on("/api/search/trafficControls", c -> {
            c.user();
            // the plates whose last digit is restricted today: Monday 1 and 6 … Friday 5 and 0
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
            JSONObject data = new JSONObject();
            data.put("result", day < 0 || day > 4 ? "不限行" : (day + 1) + "," + (day + 6) % 10);
            return Backend.ok(data);
        });
        b.on("/api/search/oilCity", c -> {
            c.user();
            return Backend.ok(seed.getJSONObject("oil"));
        });
        b.on("/api/opo/V2/user/freezeCarNumber", c -> {
            JSONArray frozen = new JSONArray();
            for (Object car : c.user().getJSONArray("cars")) {
                if (((JSONObject) car).getBooleanValue("frozen")) frozen.add(((JSONObject) car).getString("carNumber"));
            }
            return Backend.ok(frozen);
        });
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
