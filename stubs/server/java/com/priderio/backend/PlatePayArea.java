/*
 * Replacement (stubs/) of the app's server, plate-pay area: which pay methods each of the user's
 * cars (the user object's "cars") is signed to and has password-free payment on, and the user's
 * bank signings of the wallet. Signing with the bank, password-free payment on or off and
 * cancelling a bank agreement are bank services: a stand-in that refuses them (failure shape).
 * Seed: platepay.json (methods, wallet platforms, states keyed by uid).
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class PlatePayArea implements Backend.Area {

    static final String BANK_REFUSES = "银行服务暂不可用，请稍后再试";

    private JSONObject seed;
    /** The car states by uid, then plate: [{payId, sign, noPwd}]. */
    private JSONObject cars;
    /** The wallet's bank signings by uid: [{type, status, noPwdPay, firstPay}]. */
    private JSONObject signs;
    /** A car's id, given when it is first listed. */
    private final Map<String, Integer> carIds = new HashMap<>();

    @Override
    public void register(Backend b) {
        seed = Backend.seed("platepay");
        cars = seed.getJSONObject("cars");
        signs = seed.getJSONObject("signs");
        b.on("/api/core/CarNumberPay/carList", c -> {
            JSONObject user = c.user();
            String status = String.valueOf(c.param("status")).trim();
            if (status.equals("2")) {
                // whether plate pay is open for any car: "1" opens the car list, else the signing
                for (Object car : user.getJSONArray("cars")) {
                    if (opened(user, ((JSONObject) car).getString("carNumber"))) return Backend.ok("1");
                }
                return Backend.ok("0");
            }
            JSONArray list = new JSONArray();
            for (Object o : user.getJSONArray("cars")) {
                String plate = ((JSONObject) o).getString("carNumber");
                JSONObject car = new JSONObject(true);
                car.put("carNumber", plate);
                if (status.equals("1")) {
                    car.put("carId", carId(plate));
                    car.put("payList", payList(user, plate));
                    list.add(car);
                } else if (!opened(user, plate)) {
                    list.add(car);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("carList", list);
            if (!status.equals("1")) data.put("payList", seed.getJSONArray("methods"));
            return Backend.ok(data);
        });
        b.on("/api/core/CarNumberPay/doQueryDetail", c -> {
            JSONObject user = c.user();
            for (Object o : user.getJSONArray("cars")) {
                String plate = ((JSONObject) o).getString("carNumber");
                if (String.valueOf(carId(plate)).equals(c.param("carId"))) {
                    JSONObject data = new JSONObject(true);
                    data.put("carNumber", plate);
                    data.put("payList", payList(user, plate));
                    return Backend.ok(data);
                }
            }
            throw new Backend.Failure("车辆不存在");
        });
        b.on("/api/core/CarNumberPay/doOpen", c -> {
            if (method(c).getBooleanValue("sign")) throw new Backend.Failure("该车牌已开通此支付方式");
            throw new Backend.Failure(BANK_REFUSES);
        });
        b.on("/api/core/CarNumberPay/doClose", c -> {
            JSONObject method = method(c);
            if (!method.getBooleanValue("sign")) throw new Backend.Failure("该车牌未开通此支付方式");
            states(c.user()).getJSONArray(c.param("carNumber")).remove(method);
            JSONObject answer = Backend.ok(null);
            answer.put("message", "解除绑定成功");
            return answer;
        });
        b.on("/api/core/CarNumberPay/doOpenNoPwd", c -> {
            JSONObject method = method(c);
            if (!method.getBooleanValue("sign")) throw new Backend.Failure("该车牌未开通此支付方式");
            if (method.getBooleanValue("noPwd")) throw new Backend.Failure("已开通免密支付");
            throw new Backend.Failure(BANK_REFUSES);
        });
        b.on("/api/core/CarNumberPay/doCloseNoPwd", c -> {
            if (!method(c).getBooleanValue("noPwd")) throw new Backend.Failure("未开通免密支付");
            throw new Backend.Failure(BANK_REFUSES);
        });
        b.on("/api/core/bank/queryBankSign", c -> Backend.ok(platforms(c.user())));
        b.on("/api/core/cmb/core/cmb/sign", c -> {
            if (platform(c).getIntValue("status") != 0) throw new Backend.Failure("已签约");
            throw new Backend.Failure(BANK_REFUSES);
        });
        b.on("/api/core/cmb/cancelArg", c -> {
            if (platform(c).getIntValue("status") == 0) throw new Backend.Failure("未签约");
            throw new Backend.Failure(BANK_REFUSES);
        });
        b.on("/api/core/cmb/openNoPwdPay", c -> {
            c.user();
            throw new Backend.Failure(BANK_REFUSES);
        });
        b.on("/api/core/cmb/closeNoPwdPay", c -> {
            c.user();
            throw new Backend.Failure(BANK_REFUSES);
        });
    }

    private int carId(String plate) {
        Integer id = carIds.get(plate);
        if (id == null) carIds.put(plate, id = carIds.size() + 1);
        return id;
    }

    private JSONObject states(JSONObject user) {
        JSONObject states = cars.getJSONObject(user.getString("uid"));
        if (states == null) cars.put(user.getString("uid"), states = new JSONObject(true));
        return states;
    }

    /** The car's state for each pay method: {payId, sign, noPwd}. */
    private JSONArray payList(JSONObject user, String plate) {
        JSONArray held = states(user).getJSONArray(plate);
        JSONArray list = new JSONArray();
        for (Object m : seed.getJSONArray("methods")) {
            int payId = ((JSONObject) m).getIntValue("payId");
            JSONObject state = held == null ? null : Backend.find(held, "payId", payId);
            if (state == null) {
                state = new JSONObject(true);
                state.put("payId", payId);
                state.put("sign", false);
                state.put("noPwd", false);
            }
            list.add(state);
        }
        return list;
    }

    private boolean opened(JSONObject user, String plate) {
        for (Object state : payList(user, plate)) {
            if (((JSONObject) state).getBooleanValue("sign") || ((JSONObject) state).getBooleanValue("noPwd")) return true;
        }
        return false;
    }

    /** The state of the request's car (one of the user's) for its pay method (the held one when signed). */
    private JSONObject method(Backend.Call c) {
        JSONObject user = c.user();
        String plate = c.required("carNumber", "请选择车牌号码");
        if (Backend.find(user.getJSONArray("cars"), "carNumber", plate) == null) throw new Backend.Failure("车辆不存在");
        JSONObject state = Backend.find(payList(user, plate), "payId", c.param("payId"));
        if (state == null) throw new Backend.Failure("请选择支付方式");
        return state;
    }

    /** The wallet's platforms with the user's signing state. */
    private JSONArray platforms(JSONObject user) {
        JSONArray held = signs.getJSONArray(user.getString("uid"));
        JSONArray list = new JSONArray();
        for (Object p : seed.getJSONArray("platforms")) {
            JSONObject platform = new JSONObject(true);
            platform.putAll((JSONObject) p);
            platform.put("status", 0);
            platform.put("noPwdPay", "N");
            platform.put("firstPay", 0);
            JSONObject state = held == null ? null : Backend.find(held, "type", platform.get("type"));
            if (state != null) platform.putAll(state);
            list.add(platform);
        }
        return list;
    }

    private JSONObject platform(Backend.Call c) {
        JSONObject platform = Backend.find(platforms(c.user()), "type", c.param("type"));
        if (platform == null) throw new Backend.Failure("不支持的支付方式");
        return platform;
    }
}
