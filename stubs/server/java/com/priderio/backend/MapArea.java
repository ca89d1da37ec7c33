/*
 * Replacement (stubs/) of the app's server, map and places area: nearby lots, the lots found by a
 * destination, traffic controls, oil prices, frozen plates and each user's saved places (home,
 * company, others). Seed lots and places: map.json.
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
    private int nextPositionId = 1;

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
        b.on("/api/search/parkingList", c -> {
            String destination = c.required("destination", "请输入目的地");
            JSONArray found = new JSONArray();
            for (Object o : seed.getJSONArray("lots")) {
                JSONObject lot = (JSONObject) o;
                if (lot.getString("name").contains(destination) || lot.getString("address").contains(destination)) {
                    JSONObject item = new JSONObject();
                    item.put("id", lot.get("parkingId"));
                    for (String key : new String[]{"name", "address", "latitude", "longitude"}) item.put(key, lot.get(key));
                    found.add(item);
                }
            }
            return Backend.ok(found);
        });
        b.on("/api/opo/V3/user/position/positionList", c -> {
            JSONObject data = new JSONObject();
            JSONArray other = new JSONArray();
            for (Object o : positions(c.user())) {
                JSONObject p = (JSONObject) o;
                int type = p.getIntValue("type");
                if (type == 2) other.add(p);
                else data.put(type == 0 ? "home" : "company", p);
            }
            data.put("other", other);
            return Backend.ok(data);
        });
        b.on("/api/opo/V3/user/position/addPosition", c -> {
            JSONObject p = new JSONObject();
            synchronized (this) {
                p.put("id", nextPositionId++);
            }
            place(c, p);
            positions(c.user()).add(p);
            return Backend.ok(p.get("id"));
        });
        b.on("/api/opo/V3/user/position/updatePosition", c -> {
            place(c, position(c));
            return Backend.ok(null);
        });
        b.on("/api/opo/V3/user/position/delPosition", c -> {
            positions(c.user()).remove(position(c));
            return Backend.ok(null);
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

    private static JSONArray positions(JSONObject user) {
        if (!user.containsKey("positions")) user.put("positions", new JSONArray());
        return user.getJSONArray("positions");
    }

    private static JSONObject position(Backend.Call c) {
        JSONObject p = Backend.find(positions(c.user()), "id", c.intParam("positionId", -1));
        if (p == null) throw new Backend.Failure("该地点不存在");
        return p;
    }

    /**
     * Sets a place's type (0 home, 1 company, 2 other) and the fields sent; there is one home and
     * one company, so a place made home or company takes the place of the one before.
     */
    private static void place(Backend.Call c, JSONObject p) {
        int type = c.intParam("type", p.getIntValue("type"));
        if (type < 0 || type > 2) throw new Backend.Failure("地点类型有误");
        if (type != 2) positions(c.user()).removeIf(o -> o != p && ((JSONObject) o).getIntValue("type") == type);
        p.put("type", type);
        for (String key : new String[]{"address", "name"}) {
            if (c.param(key) != null) p.put(key, c.param(key));
        }
        for (String key : new String[]{"latitude", "longitude"}) {
            if (c.param(key) != null) p.put(key, Double.parseDouble(c.param(key)));
        }
        if (p.getString("address") == null) throw new Backend.Failure("请选择地点");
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
