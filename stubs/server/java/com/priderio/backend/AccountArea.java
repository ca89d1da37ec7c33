/*
 * Replacement (stubs/) of the app's server, account area: SMS codes, logins, registration,
 * passwords, the phone number, user info, logout and binding a plate. Seed users: account.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

class AccountArea implements Backend.Area {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$");

    private Backend backend;

    @Override
    public void register(Backend b) {
        backend = b;
        b.on("/api/opo/V2/user/sendCode", c -> {
            // Backend.sendCode only stores the six-digit code and prints it to this server's
            // console, where the real server sends it to the phone by SMS, so the code to enter
            // here is read off the console or from Backend.lastCode().
            backend.sendCode(phone(c, "phone"));
            return Backend.ok(null);
        });
        b.on("/api/core/v236/user/login", c -> {
            String phone = phone(c, "username");
            checkCode(phone, c.param("authcode"));
            JSONObject user = backend.userByPhone(phone);
            if (user == null) user = backend.newUser(phone);
            return signedIn(user);
        });
        b.on("/api/opo/V2/user/login", c -> {
            JSONObject user = backend.userByPhone(c.required("username", "请输入手机号"));
            if (user == null || !c.required("password", "请输入密码").equals(user.getString("password"))) {
                throw new Backend.Failure("手机号或密码错误");
            }
            return signedIn(user);
        });
        b.on("/api/opo/V2/user/userInfo", c -> Backend.ok(userInfo(c.user())));
        b.on("/api/opo/V2/user/register", c -> {
            String phone = phone(c, "username");
            if (backend.userByPhone(phone) != null) throw new Backend.Failure("该手机号已注册");
            String password = password(c, "password");
            checkCode(phone, c.param("authcode"));
            JSONObject user = backend.newUser(phone);
            user.put("password", password);
            user.put("email", c.param("email"));
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/forgetPsw", c -> {
            String phone = phone(c, "username");
            JSONObject user = backend.userByPhone(phone);
            if (user == null) throw new Backend.Failure("该手机号未注册");
            String password = password(c, "password");
            checkCode(phone, c.param("authcode"));
            user.put("password", password);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/resetPsw", c -> {
            JSONObject user = c.user();
            if (!String.valueOf(c.param("oldPassword")).equals(user.getString("password"))) {
                throw new Backend.Failure("原密码错误");
            }
            user.put("password", password(c, "newPassword"));
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/setCashPassword", c -> {
            JSONObject user = c.user();
            if (c.param("oldPassword") != null && user.getString("cashPassword") != null
                    && !c.param("oldPassword").equals(user.getString("cashPassword"))) {
                throw new Backend.Failure("原密码错误");
            }
            String cash = c.required("cashPassword", "请输入提现密码");
            if (!cash.matches("\\d{6}")) throw new Backend.Failure("提现密码为6位数字");
            user.put("cashPassword", cash);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/updatePhone", c -> {
            JSONObject user = c.user();
            String phone = phone(c, "phone");
            JSONObject owner = backend.userByPhone(phone);
            if (owner != null && owner != user) throw new Backend.Failure("该手机号已注册");
            checkCode(phone, c.param("authcode"));
            user.put("phone", phone);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/logout", c -> {
            c.user().remove("token");
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/bingdingCarNumber", c -> {
            JSONObject user = c.user();
            String plate = c.required("carNumber", "请输入车牌号");
            if (!PLATE.matcher(plate).matches()) throw new Backend.Failure("车牌号格式不正确");
            for (JSONObject other : backend.users) {
                if (Backend.find(other.getJSONArray("cars"), "carNumber", plate) != null) {
                    throw new Backend.Failure("521");
                }
            }
            JSONObject car = new JSONObject(true);
            car.put("carNumber", plate);
            car.put("authentication", 1);
            user.getJSONArray("cars").add(car);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/cardList", c -> {
            JSONArray cars = c.user().getJSONArray("cars");
            if (cars.isEmpty()) throw new Backend.Failure("520");
            return Backend.ok(cars);
        });
    }

    private static String phone(Backend.Call c, String name) {
        String phone = c.required(name, "请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Backend.Failure("手机号格式不正确");
        return phone;
    }

    private static String password(Backend.Call c, String name) {
        String password = c.required(name, "请输入密码");
        if (password.length() < 6 || password.length() > 20) throw new Backend.Failure("密码长度为6-20位");
        return password;
    }

    private void checkCode(String phone, String code) {
        if (!backend.checkCode(phone, code)) throw new Backend.Failure("验证码错误");
    }

    private JSONObject signedIn(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("uid", user.getString("uid"));
        data.put("token", backend.signIn(user));
        return Backend.ok(data);
    }

    /** The user as UserInfoResponse reads it; a user with no plate yet is new ("0"). */
    static JSONObject userInfo(JSONObject user) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[] {"nick", "gender", "iconUrl", "balance", "seatNumber", "status", "insider"}) {
            data.put(key, user.get(key));
        }
        JSONArray plates = new JSONArray();
        for (Object car : user.getJSONArray("cars")) plates.add(((JSONObject) car).getString("carNumber"));
        data.put("carNumber", plates);
        data.put("propertyDay", user.containsKey("propertyDay") ? user.getIntValue("propertyDay") : -1);
        data.put("isNewUser", plates.isEmpty() ? "0" : "1");
        return data;
    }
}
