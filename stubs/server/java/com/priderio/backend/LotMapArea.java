/*
 * Replacement (stubs/) of the app's server, lot map area: each lot's indoor map (its floors and
 * seats, served as a plain page per lot, gzip + Base64 as the app's loader reads it, and the
 * version the app checks it against), the legend, a seat's size, the places to go to in a lot
 * (search by name, by tag, hot spots counted from what users pick), the offline map packages by
 * city and area, and reserving, self-parking and the lot's wheel stops and locks. A reservation
 * or a self-parked car is an order of OrderArea. Seed lots: lotmap.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

class LotMapArea implements Backend.Area {

    /** The hot spots a lot shows: its places the users picked most. */
    private static final int HOT_SPOTS = 6;

    private JSONObject seed;
    /** How often each place or seat (by seatId) was picked as a start or destination. */
    private final Map<String, Integer> picks = new HashMap<>();

    @Override
    public void register(Backend b) {
        seed = Backend.seed("lotmap");
        b.on("/api/opo/V2/map/chackVersion", c -> Backend.ok(lot(c).getString("version")));
        b.on("/api/opo/V2/map/update", c -> Backend.ok(mapData(lot(c))));
        b.on("/api/opo/V2/map/searchLegend", c -> {
            lot(c);
            return Backend.ok(seed.getJSONArray("legends"));
        });
        b.on("/api/opo/V2/map/seatSpec", c -> {
            String seatId = c.required("seatId", "车位不存在");
            for (Object l : seed.getJSONArray("lots")) {
                JSONObject seat = seatWhere((JSONObject) l, "seatId", seatId);
                if (seat == null) continue;
                JSONObject spec = new JSONObject(((JSONObject) l).getJSONObject("spec"));
                spec.put("seatNumber", seat.getString("seatNumber"));
                return Backend.ok(spec);
            }
            throw new Backend.Failure("车位不存在");
        });
        b.on("/api/opo/V2/map/searchShow", c -> {
            // the lot's tags: the first row as icons, then grouped by what they are
            JSONObject lot = lot(c);
            JSONArray tagModel = new JSONArray();
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (Object t : seed.getJSONArray("tags")) {
                JSONObject tag = (JSONObject) t;
                if (places(lot, tag.getString("tagId")).isEmpty()) continue;
                JSONObject item = new JSONObject(true);
                item.put("tagId", tag.getString("tagId"));
                item.put("tagName", tag.getString("tagName"));
                item.put("imageUrl", "");
                tagModel.add(item);
                groups.computeIfAbsent(tag.getString("fName"), k -> new JSONArray()).add(item);
            }
            JSONArray fNameModel = new JSONArray();
            for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
                JSONObject f = new JSONObject(true);
                f.put("fName", group.getKey());
                f.put("imageUrl", "");
                f.put("tagListRspModels", group.getValue());
                fNameModel.add(f);
            }
            JSONObject data = new JSONObject(true);
            data.put("tagModel", tagModel);
            data.put("fNameModel", fNameModel);
            return Backend.ok(data);
        });
        b.on("/api/opo/V2/map/searchNew", c -> {
            // the places and seats whose name holds the text
            String alias = c.required("alias", "请输入起点名称").toUpperCase();
            JSONArray found = new JSONArray();
            for (JSONObject point : points(lot(c))) {
                if (point.getString("alias").toUpperCase().contains(alias)) found.add(point);
            }
            return Backend.ok(found);
        });
        b.on("/api/opo/V2/map/hotSpot", c -> {
            List<JSONObject> points = points(lot(c));
            points.sort((x, y) -> picks.getOrDefault(y.getString("seatId"), 0) - picks.getOrDefault(x.getString("seatId"), 0));
            return Backend.ok(Backend.page(points, 1, HOT_SPOTS));
        });
        b.on("/api/opo/V2/map/addNum", c -> {
            picks.merge(c.required("seatId", "缺少车位"), 1, Integer::sum);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/map/tagId", c -> {
            // the places of that tag, by floor
            Map<String, JSONArray> byFloor = new LinkedHashMap<>();
            for (JSONObject place : places(lot(c), c.required("tagId", "请选择目的地类型"))) {
                JSONObject item = new JSONObject(place);
                item.put("seatNumber", place.getString("alias"));
                byFloor.computeIfAbsent(place.getString("floor"), k -> new JSONArray()).add(item);
            }
            JSONArray data = new JSONArray();
            for (Map.Entry<String, JSONArray> floor : byFloor.entrySet()) {
                JSONObject f = new JSONObject(true);
                f.put("floor", floor.getKey());
                f.put("list", floor.getValue());
                data.add(f);
            }
            return Backend.ok(data);
        });
        b.on("/api/opo/V2/map/getAreaInfoList", c -> {
            JSONArray cities = new JSONArray();
            for (Object o : seed.getJSONArray("areas")) {
                JSONObject city = new JSONObject(true);
                city.put("city", ((JSONObject) o).getString("city"));
                JSONArray areas = new JSONArray();
                for (Object a : ((JSONObject) o).getJSONArray("areaList")) {
                    JSONObject area = (JSONObject) a;
                    JSONObject item = new JSONObject(true);
                    item.put("aid", area.getIntValue("aid"));
                    item.put("area", area.getString("area"));
                    item.put("url", "https://maps.example/api/opo/V2/map/package/" + area.getIntValue("aid"));
                    item.put("size", String.format("%.1fKB", areaPackage(area).length / 1024.0));
                    item.put("version", areaVersion(area));
                    areas.add(item);
                }
                city.put("areaList", areas);
                cities.add(city);
            }
            JSONObject data = new JSONObject(true);
            data.put("cityList", cities);
            JSONArray list = new JSONArray();
            list.add(data);
            return Backend.ok(list);
        });
        b.on("/api/opo/V2/map/package/", c -> {
            String aid = c.path.substring(c.path.lastIndexOf('/') + 1);
            for (Object o : seed.getJSONArray("areas")) {
                JSONObject area = Backend.find(((JSONObject) o).getJSONArray("areaList"), "aid", aid);
                if (area != null) return new Backend.Page("application/json; charset=utf-8", areaPackage(area));
            }
            throw new Backend.Failure("离线包不存在");
        });
        b.on("/api/parking/queryParking", c -> {
            JSONObject lot = lotById(c.required("parkingid", "停车场不存在"));
            return new Backend.Page("text/html; charset=utf-8", page(lot).getBytes(StandardCharsets.UTF_8));
        });
        b.on("/api/parking/reserveParking", c -> {
            JSONObject user = c.user();
            if (user.getBigDecimal("balance").doubleValue() < 50) throw new Backend.Failure("余额不足50元，请先充值");
            park(b, c, user, 1);
            return Backend.ok(null);
        });
        b.on("/api/parking/selfParking", c -> {
            JSONObject user = c.user();
            if (user.getBigDecimal("balance").doubleValue() <= 0) throw new Backend.Failure("余额不足，请先充值");
            JSONObject order = park(b, c, user, 2);
            JSONObject data = AccountArea.userInfo(user);
            data.put("seatNumber", order.getString("seatNumber"));
            return Backend.ok(data);
        });
        b.on("/api/parking/helpReserve", c -> {
            JSONObject user = c.user();
            c.required("fusername", "请输入对方姓名");
            c.required("fphone", "请输入对方手机号");
            String plate = c.required("fcarNumber", "请输入对方车牌号");
            JSONObject order = null;
            for (JSONObject o : b.area(OrderArea.class).orders) {
                if (o.getString("uid").equals(user.getString("uid")) && "ing".equals(o.getString("state"))
                        && o.getString("seatNumber").equals(c.param("seatNumber"))) order = o;
            }
            if (order == null) throw new Backend.Failure("请先为对方预订车位");
            order.put("carNumber", plate);
            System.out.println("[backend] SMS to " + c.param("fphone") + ": " + c.param("fusername") + "，已为您预订"
                    + order.getString("parkingName") + order.getString("seatNumber") + "，验证码 " + code(order));
            return Backend.ok(null);
        });
        b.on("/api/parking/seatInfo", c -> {
            // Home's card for a reservation: the seat is reserving while one holds it, used once its wheel stop is down
            JSONObject data = new JSONObject(true);
            data.put("used", 0);
            data.put("reserving", 0);
            for (JSONObject o : b.area(OrderArea.class).orders) {
                if ("ing".equals(o.getString("state")) && String.valueOf(o.get("seatId")).equals(c.param("seatId"))) {
                    data.put("used", "down".equals(o.getString("wheel")) ? 1 : 0);
                    data.put("reserving", o.getIntValue("type") == 1 ? 1 : 0);
                }
            }
            return Backend.ok(data);
        });
        b.on("/api/order/orderfind", c -> {
            // the user's reservation in progress: its code lowers the seat's wheel stop
            JSONObject order = reservation(b, c.user());
            JSONObject data = new JSONObject(true);
            data.put("status", code(order));
            return Backend.ok(data);
        });
        b.on("/api/parking/fallWheel", c -> {
            JSONObject order = reservation(b, c.user());
            if (!code(order).equals(c.param("obstacle"))) throw new Backend.Failure("验证码错误");
            order.put("wheel", "down");
            return Backend.ok(null);
        });
        b.on("/api/parking/openLock", c -> {
            // "01": open the seat's lock to park; "02": close it, leaving the seat
            JSONObject user = c.user();
            String seat = c.param("seatNumber") != null ? c.param("seatNumber") : c.param("seatId");
            JSONObject order = null;
            for (JSONObject o : b.area(OrderArea.class).orders) {
                if (o.getString("uid").equals(user.getString("uid")) && "ing".equals(o.getString("state"))
                        && (o.getString("seatNumber").equals(seat) || o.getString("seatId").equals(seat))) order = o;
            }
            if (order == null) throw new Backend.Failure("该车位没有您进行中的订单");
            order.put("lock", "02".equals(c.param("orders")) || "02".equals(c.param("msgCode")) ? "closed" : "open");
            return Backend.ok(null);
        });
        b.on("/lock/LockDown", c -> {
            JSONObject user = c.user();
            JSONObject lot = lotById(c.required("pId", "停车场不存在"));
            if (seatWhere(lot, "seatId", c.required("seatId", "车位不存在")) == null) throw new Backend.Failure("车位不存在");
            for (JSONObject o : b.area(OrderArea.class).orders) {
                if (o.getString("uid").equals(user.getString("uid")) && "ing".equals(o.getString("state"))
                        && o.getString("seatId").equals(c.param("seatId"))) {
                    o.put("wheel", "down");
                    return Backend.ok(null);
                }
            }
            throw new Backend.Failure("该车位没有您进行中的订单");
        });
    }

    /** The lot a request names (pId, pid, parkingid, or the value the app sends under a blank key). */
    private JSONObject lot(Backend.Call c) {
        for (String key : new String[] {"pId", "pid", "parkingid", ""}) {
            if (c.param(key) != null && !c.param(key).isEmpty()) return lotById(c.param(key));
        }
        throw new Backend.Failure("停车场不存在");
    }

    private JSONObject lotById(String id) {
        JSONObject lot = Backend.find(seed.getJSONArray("lots"), "pId", id);
        if (lot == null) throw new Backend.Failure("停车场不存在");
        return lot;
    }

    private static JSONObject seatWhere(JSONObject lot, String key, String value) {
        for (Object f : lot.getJSONArray("floors")) {
            JSONObject seat = Backend.find(((JSONObject) f).getJSONArray("seats"), key, value);
            if (seat != null) {
                seat.put("floor", ((JSONObject) f).getString("floor"));
                return seat;
            }
        }
        return null;
    }

    private static List<JSONObject> places(JSONObject lot, String tagId) {
        List<JSONObject> found = new ArrayList<>();
        for (Object p : lot.getJSONArray("places")) {
            if (tagId.equals(((JSONObject) p).getString("tagId"))) found.add((JSONObject) p);
        }
        return found;
    }

    /** A lot's places and seats as start points: seatId, alias, floor. */
    private static List<JSONObject> points(JSONObject lot) {
        List<JSONObject> points = new ArrayList<>();
        for (Object p : lot.getJSONArray("places")) points.add(new JSONObject((JSONObject) p));
        for (Object f : lot.getJSONArray("floors")) {
            for (Object s : ((JSONObject) f).getJSONArray("seats")) {
                JSONObject point = new JSONObject(true);
                point.put("seatId", ((JSONObject) s).getString("seatId"));
                point.put("alias", ((JSONObject) s).getString("seatNumber"));
                point.put("floor", ((JSONObject) f).getString("floor"));
                points.add(point);
            }
        }
        return points;
    }

    /** The lot's map as the app's loader reads it: floors, their types, version, the page gzip + Base64. */
    private JSONObject mapData(JSONObject lot) {
        JSONObject data = new JSONObject(true);
        data.put("pId", lot.getIntValue("pId"));
        JSONArray floorArr = new JSONArray();
        List<String> floors = new ArrayList<>();
        for (Object f : lot.getJSONArray("floors")) {
            JSONObject floor = new JSONObject(true);
            floor.put("floor", ((JSONObject) f).getString("floor"));
            floor.put("type", ((JSONObject) f).getString("type"));
            floorArr.add(floor);
            floors.add(((JSONObject) f).getString("floor"));
        }
        data.put("floor", String.join(",", floors));
        data.put("defateFloor", lot.getString("defaultFloor"));
        data.put("version", lot.getIntValue("version"));
        data.put("content", gzipBase64(page(lot)));
        data.put("floorArr", floorArr);
        return data;
    }

    /** The plain page of a lot: its floors and seats (a seat to reserve marked so). */
    private String page(JSONObject lot) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(lot.getString("name")).append("</title></head><body><h3>").append(lot.getString("name")).append("</h3>");
        for (Object f : lot.getJSONArray("floors")) {
            JSONObject floor = (JSONObject) f;
            html.append("<div class=\"floor\" data-floor=\"").append(floor.getString("floor")).append("\"><h4>")
                    .append(floor.getString("floor")).append("</h4>");
            for (Object s : floor.getJSONArray("seats")) {
                JSONObject seat = (JSONObject) s;
                html.append("<span class=\"seat").append("1".equals(seat.getString("reserve")) ? " reserve" : "")
                        .append("\" data-seat-id=\"").append(seat.getString("seatId")).append("\">")
                        .append(seat.getString("seatNumber")).append("</span> ");
            }
            html.append("</div>");
        }
        return html.append("</body></html>").toString();
    }

    private static String gzipBase64(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An area's offline package: the maps of its lots, as ParkingDownloadJson reads it. */
    private byte[] areaPackage(JSONObject area) {
        JSONArray maps = new JSONArray();
        for (Object id : area.getJSONArray("lots")) maps.add(mapData(lotById(String.valueOf(id))));
        JSONObject json = new JSONObject(true);
        json.put("date", maps);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private int areaVersion(JSONObject area) {
        int version = 0;
        for (Object id : area.getJSONArray("lots")) version = Math.max(version, lotById(String.valueOf(id)).getIntValue("version"));
        return version;
    }

    /** Reserves (type 1) or self-parks (type 2) the seat for one of the user's cars: a new order in progress. */
    private JSONObject park(Backend b, Backend.Call c, JSONObject user, int type) {
        String number = c.required("seatNumber", "请输入车位号");
        JSONObject lot = null;
        JSONObject seat = null;
        String pid = c.param("pid") != null ? c.param("pid") : c.param("parkingid");
        for (Object l : seed.getJSONArray("lots")) {
            if (pid != null && !pid.equals(((JSONObject) l).getString("pId"))) continue;
            seat = seatWhere((JSONObject) l, "seatNumber", number);
            if (seat != null) {
                lot = (JSONObject) l;
                break;
            }
        }
        if (seat == null) throw new Backend.Failure("车位号不存在");
        if (type == 1 && !"1".equals(seat.getString("reserve"))) throw new Backend.Failure("此车位不可预订");
        List<JSONObject> orders = b.area(OrderArea.class).orders;
        int next = 5001;
        for (JSONObject o : orders) {
            next = Math.max(next, o.getIntValue("orderid") + 1);
            if ("ing".equals(o.getString("state")) && lot.getString("pId").equals(o.getString("pid"))
                    && number.equals(o.getString("seatNumber"))) throw new Backend.Failure("此车位已被预订");
        }
        String plate = c.param("carNumber");
        if (plate == null || plate.isEmpty()) {
            JSONArray cars = user.getJSONArray("cars");
            if (cars.isEmpty()) throw new Backend.Failure("520");
            plate = cars.getJSONObject(0).getString("carNumber");
        } else if (Backend.find(user.getJSONArray("cars"), "carNumber", plate) == null) {
            throw new Backend.Failure("520");
        }
        JSONObject order = new JSONObject(true);
        order.put("orderid", next);
        order.put("uid", user.getString("uid"));
        order.put("state", "ing");
        order.put("pid", lot.getIntValue("pId"));
        order.put("type", type);
        order.put("payStatus", 0);
        order.put("carNumber", plate);
        order.put("parkingName", lot.getString("name"));
        order.put("seatId", seat.getIntValue("seatId"));
        order.put("seatNumber", number);
        order.put("seatFloor", seat.getString("floor"));
        order.put("goodsName", lot.getString("goodsName"));
        order.put("structureType", lot.getIntValue("structureType"));
        order.put("indoorNavigation", 1);
        order.put("fromTime", System.currentTimeMillis() / 1000);
        order.put("longitude", lot.getString("longitude"));
        order.put("latitude", lot.getString("latitude"));
        orders.add(order);
        return order;
    }

    /** A reservation's code: typed at the seat, it lowers the wheel stop. */
    private static String code(JSONObject order) {
        return String.format("%04d", order.getIntValue("orderid") % 10000);
    }

    private static JSONObject reservation(Backend b, JSONObject user) {
        for (JSONObject o : b.area(OrderArea.class).orders) {
            if (o.getString("uid").equals(user.getString("uid")) && "ing".equals(o.getString("state"))
                    && o.getIntValue("type") == 1) return o;
        }
        throw new Backend.Failure("您没有预订车位");
    }
}
