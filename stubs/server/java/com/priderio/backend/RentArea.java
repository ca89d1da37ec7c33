/*
 * Replacement (stubs/) of the app's server, rent area: the property companies and their estates
 * (rooms, owners on the whitelist, monthly rent and management fee, discounts), paying rent or the
 * fee (an order for the Alipay/WeChat stand-ins, which leave it unpaid), lease reminders, a plate's
 * parking records by month, smart parking card applications and the rent agreement page.
 * Seed: rent.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

class RentArea implements Backend.Area {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** The estate fields the app reads; owners and prices stay on the server. */
    private static final String[] ESTATE = {"villageId", "villageName", "address", "letter", "type", "managerId", "managerName"};

    private JSONObject seed;
    /** Every card application: uid, card, carNumber, name, phone, address, detailAddress, dateline, status. */
    final List<JSONObject> cards = new ArrayList<>();
    private int nextCard = 1;
    private int nextOrder = 1;

    @Override
    public void register(Backend b) {
        seed = Backend.seed("rent");
        for (Object o : seed.getJSONArray("cards")) cards.add((JSONObject) o);
        nextCard += cards.size();
        byte[] agreement = ("<html><head><meta charset=\"utf-8\"></head><body>" + seed.getString("agreement")
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        b.on("/api/core/templates/static/rent.html", c -> new Backend.Page("text/html; charset=utf-8", agreement));

        b.on("/api/search/searchPropertyManager", c -> {
            String name = c.param("name");
            String letter = c.param("letter");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : seed.getJSONArray("estates")) {
                JSONObject estate = (JSONObject) o;
                if ((name == null || estate.getString("villageName").contains(name.trim()))
                        && (letter == null || letter.isEmpty() || letter.equals(estate.getString("letter")))) {
                    JSONObject row = new JSONObject(true);
                    for (String key : ESTATE) row.put(key, estate.get(key));
                    found.add(row);
                }
            }
            // by letter, "#" (names that start with no letter) last, as the letter column stands
            found.sort((x, y) -> (x.getString("letter").replace('#', '~') + x.getString("villageName"))
                    .compareTo(y.getString("letter").replace('#', '~') + y.getString("villageName")));
            return Backend.ok(Backend.page(found, c.intParam("page", 1), c.intParam("rows", 10)));
        });
        b.on("/api/search/discountsInfo", c -> {
            JSONObject estate = estate(c.param("villageId"));
            int rent = estate.getIntValue("rent");
            JSONObject data = new JSONObject(true);
            data.put("monthlyFee", rent);
            data.put("quarterFee", rent * 3);
            data.put("annualFee", rent * 12);
            for (String key : new String[] {"monthDiscounts", "quarterDiscounts", "yearDiscounts"}) data.put(key, estate.get(key));
            return Backend.ok(data);
        });
        b.on("/api/search/discounts", c -> Backend.ok(price(c, true)));
        b.on("/api/search/propertyManagementApply", c -> {
            c.user();
            JSONObject price = price(c, false);
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.required("amount", "请先计算缴费金额"));
            } catch (NumberFormatException e) {
                throw new Backend.Failure("缴费金额有误");
            }
            if (amount.compareTo(price.getBigDecimal("price")) != 0) throw new Backend.Failure("缴费金额有误，请重新计算");
            String tradeNo = "R" + System.currentTimeMillis() + nextOrder++;
            // The Alipay order string here holds only the trade number, amount and subject, with
            // no app id, signature or biz_content, all of which an Alipay app payment order string
            // carries.
            if ("2".equals(c.param("payType"))) {
                // the order string the Alipay app is handed
                return Backend.ok("out_trade_no=" + tradeNo + "&total_amount=" + price.getBigDecimal("price")
                        + "&subject=" + estate(c.param("villageId")).getString("villageName"));
            }
            if (!"1".equals(c.param("payType"))) throw new Backend.Failure("暂不支持该支付方式");
            JSONObject order = new JSONObject(true);
            order.put("appid", "wx-travel");
            order.put("partnerid", "1900000109");
            order.put("prepayid", tradeNo);
            order.put("package", "Sign=WXPay");
            order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a random string here, unlike a WeChat Pay app order, whose sign is
            // computed over the order's other fields.
            order.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            return Backend.ok(order);
        });
        b.on("/api/search/remind", c -> {
            String uid = c.user().getString("uid");
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            List<JSONObject> reminders = new ArrayList<>();
            for (Object o : seed.getJSONArray("leases")) {
                JSONObject lease = (JSONObject) o;
                if (!uid.equals(lease.getString("uid"))) continue;
                JSONObject row = new JSONObject(true);
                row.put("name", estate(lease.getString("villageId")).getString("villageName"));
                // a lease runs out the given number of days from today
                row.put("endTime", today.getTimeInMillis() / 1000 + lease.getIntValue("days") * 86400L);
                reminders.add(row);
            }
            reminders.sort((x, y) -> Long.compare(x.getLongValue("endTime"), y.getLongValue("endTime")));
            return Backend.ok(reminders);
        });
        b.on("/api/search/rechargeLogParkingRecord", c -> {
            String plate = c.required("carNumber", "请选择车辆");
            List<String> months = new ArrayList<>();
            for (String month : c.required("month", "请选择月份").split(",")) months.add(month(month));
            List<JSONObject> found = new ArrayList<>();
            Calendar time = Calendar.getInstance();
            for (Object o : seed.getJSONArray("parkingRecords")) {
                JSONObject record = (JSONObject) o;
                time.setTimeInMillis(record.getLongValue("dateline") * 1000);
                String month = time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1);
                if (plate.equals(record.getString("carNumber")) && months.contains(month)) found.add(record);
            }
            found.sort((x, y) -> Long.compare(y.getLongValue("dateline"), x.getLongValue("dateline")));
            return Backend.ok(Backend.page(found, c.intParam("page", 1), c.intParam("rows", 10)));
        });

        b.on("/api/user/applyCard", c -> {
            JSONObject user = c.user();
            String name = c.required("name", "请输入收件人");
            String plate = c.required("carNumber", "请选择车牌号");
            if (Backend.find(user.getJSONArray("cars"), "carNumber", plate) == null) throw new Backend.Failure("该车牌不是您的车辆");
            String phone = c.required("phone", "请输入手机号");
            if (!PHONE.matcher(phone).matches()) throw new Backend.Failure("手机号格式不正确");
            JSONObject card = new JSONObject(true);
            card.put("uid", user.getString("uid"));
            card.put("card", String.format("66000000%04d", nextCard++));
            card.put("carNumber", plate);
            card.put("name", name);
            card.put("phone", phone);
            card.put("address", c.required("address", "请输入所在地区"));
            card.put("detailAddress", c.required("detailAddress", "请输入详细地址"));
            card.put("dateline", (int) (System.currentTimeMillis() / 1000));
            card.put("status", 0);
            cards.add(card);
            return Backend.ok(null);
        });
        b.on("/api/user/applyCardRecord", c -> {
            String uid = c.user().getString("uid");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject card : cards) if (uid.equals(card.getString("uid"))) mine.add(card);
            mine.sort((x, y) -> Integer.compare(y.getIntValue("dateline"), x.getIntValue("dateline")));
            return Backend.ok(mine);
        });
    }

    private JSONObject estate(String villageId) {
        JSONObject estate = Backend.find(seed.getJSONArray("estates"), "villageId", villageId);
        if (estate == null) throw new Backend.Failure("请先选择物业公司");
        return estate;
    }

    /** "2026-12" of a month as the app sends it: "202612", "20271" (year and month) or "2026-12". */
    private static String month(String text) {
        String digits = text.replaceAll("\\D", "");
        if (digits.length() < 5 || digits.length() > 6) throw new Backend.Failure("月份格式不正确");
        int month = Integer.parseInt(digits.substring(4));
        if (month < 1 || month > 12) throw new Backend.Failure("月份格式不正确");
        return digits.substring(0, 4) + "-" + month;
    }

    /**
     * What the owner on the estate's whitelist pays for rent (moneyType 1) or the management fee
     * (2): the months chosen (type 1) or a year (type 2), less the estate's discount in percent for
     * a month, a quarter (3 months or more) or a year (12). The car (and the room where the estate
     * has rooms), and where named the owner's name and phone, not on the whitelist: "525".
     */
    private JSONObject price(Backend.Call c, boolean named) {
        JSONObject estate = estate(c.param("villageId"));
        if (!estate.getString("managerId").equals(c.param("managerId"))) throw new Backend.Failure("请先选择物业公司");
        JSONObject owner = null;
        for (Object o : estate.getJSONArray("owners")) {
            JSONObject candidate = (JSONObject) o;
            boolean room = estate.getIntValue("type") != 1 || (candidate.getString("tower").equals(c.param("tower"))
                    && candidate.getString("element").equals(c.param("element")) && candidate.getString("roomNum").equals(c.param("roomNum")));
            boolean name = !named || (candidate.getString("name").equals(c.param("name")) && candidate.getString("phone").equals(c.param("phone")));
            if (name && candidate.getJSONArray("cars").contains(c.param("carNumber")) && room) {
                owner = candidate;
            }
        }
        if (owner == null) throw new Backend.Failure("525");
        int number;
        if ("2".equals(c.param("type"))) {
            number = 12;
        } else if ("1".equals(c.param("type"))) {
            List<String> months = new ArrayList<>();
            for (String month : c.required("month", "请选择缴费月份").split(",")) {
                if (!months.contains(month(month))) months.add(month(month));
            }
            number = months.size();
        } else {
            throw new Backend.Failure("请选择按月或按年缴费");
        }
        BigDecimal monthly = estate.getBigDecimal("2".equals(c.param("moneyType")) ? "fee" : "rent");
        String discount = number >= 12 ? "yearDiscounts" : number >= 3 ? "quarterDiscounts" : "monthDiscounts";
        BigDecimal total = monthly.multiply(BigDecimal.valueOf(number)).setScale(2);
        BigDecimal off = total.multiply(estate.getBigDecimal(discount)).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        JSONObject data = new JSONObject(true);
        data.put("price", total.subtract(off));
        data.put("number", number);
        data.put("totalPrice", total);
        data.put("discountsPrice", off);
        return data;
    }
}
