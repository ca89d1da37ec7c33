/*
 * Replacement (stubs/) of the app's server, orders area: the user's parking orders (current and
 * finished, paged), an order's details, cancelling and deleting one, and paying for one. A current
 * order is priced up to now from its lot's hourly rate. Paying is a stand-in, as the bank and
 * WeChat can't be had: the pay request is computed from the order, the order stays unpaid, and the
 * bank's pay page (reached through backend.url) refuses. Seed orders: orders.json; a current
 * order's negative fromTime counts back from the server's start.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OrderArea implements Backend.Area {

    /** The bank's pay page (a stand-in here) and the page it returns to when done. */
    static final String BANK_PAGE = "https://bank.example/netpay/pay";
    static final String RETURN_URL = "https://pay.example/api/core/cmb/payReturn";
    private static final Pattern RATE = Pattern.compile("^\\d+(\\.\\d+)?");
    /** The pay channels by payId, in the order the pay screen lists them; "N": not open yet. */
    private static final String[][] CHANNELS = {{"招行一网通", "Y"}, {"龙支付", "N"}, {"甘肃一卡通", "N"},
            {"微信支付", "Y"}, {"支付宝", "N"}};

    /** Every order, as OrderListResponse.DataBean has it, plus uid and state ("ing" current, "end" finished). */
    final List<JSONObject> orders = new ArrayList<>();

    @Override
    public void register(Backend b) {
        long start = now();
        for (Object o : Backend.seed("orders").getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getLongValue("fromTime") < 0) order.put("fromTime", start + order.getLongValue("fromTime"));
            orders.add(order);
        }
        b.on("/api/order/orderList", c -> {
            // type "3": the property fees paid that can still be invoiced (the invoices area)
            if ("3".equals(c.param("type"))) return b.area(InvoiceArea.class).propertyOrders(c);
            // status "4": the orders in progress; otherwise the finished ones; the newest first
            List<JSONObject> mine = mine(c.user(), "4".equals(c.param("status")) ? "ing" : "end");
            return Backend.ok(Backend.page(mine, c.intParam("page", 1), c.intParam("count", 10)));
        });
        b.on("/api/order/orderInfo", c -> {
            JSONObject order = priced(order(c.required("oid", "订单不存在")));
            JSONObject data = new JSONObject(true);
            data.put("name", order.get("parkingName"));
            data.put("car_number", order.get("carNumber"));
            data.put("seat_number", order.get("seatNumber"));
            data.put("status", order.get("type"));
            data.put("ordertime", order.get("fromTime"));
            data.put("datetime", order.get("totalTime"));
            data.put("currentmoney", order.get("totalPrice"));
            data.put("longitude", order.get("longitude"));
            data.put("latitude", order.get("latitude"));
            return Backend.ok(data);
        });
        b.on("/api/order/cancelOrder", c -> {
            // a cancelled order ends, its charge taken from the balance
            JSONObject user = c.user();
            JSONObject order = current(user, c.param("oid"));
            BigDecimal price = BigDecimal.valueOf(priced(order).getDoubleValue("totalPrice"));
            BigDecimal balance = new BigDecimal(user.getString("balance"));
            if (order.getIntValue("payStatus") != 1) {
                if (balance.compareTo(price) < 0) throw new Backend.Failure("余额不足，扣费失败！");
                user.put("balance", balance.subtract(price).setScale(2).toPlainString());
                order.put("payStatus", 1);
            }
            order.put("state", "end");
            return Backend.ok(mine(user, "ing"));
        });
        b.on("/api/order/delFromOrder", c -> {
            JSONObject order = order(c.required("oid", "订单不存在"));
            if (!"end".equals(order.getString("state"))) throw new Backend.Failure("订单进行中，不能删除");
            orders.remove(order);
            return Backend.ok(null);
        });
        b.on("/api/core/travel/getPayWayList", c -> {
            JSONObject order = priced(current(c.user(), c.param("oid")));
            JSONArray channels = new JSONArray();
            for (int i = 0; i < CHANNELS.length; i++) {
                JSONObject channel = new JSONObject(true);
                channel.put("payId", i + 1);
                channel.put("payName", CHANNELS[i][0]);
                channel.put("support", CHANNELS[i][1]);
                channels.add(channel);
            }
            JSONObject data = new JSONObject(true);
            data.put("price", order.get("totalPrice"));
            data.put("toTime", order.get("toTime"));
            data.put("payList", channels);
            return Backend.ok(data);
        });
        b.on("/api/core/travel/doPayOrder", c -> {
            JSONObject order = priced(current(c.user(), c.param("oid")));
            String amount = String.format("%.2f", order.getDoubleValue("totalPrice"));
            JSONObject data = new JSONObject(true);
            if ("1".equals(c.param("payId"))) {
                // the bank's pay form for this order; "1": paid already, nothing to pay
                JSONObject form = new JSONObject(true);
                form.put("orderNo", order.get("orderid"));
                form.put("amount", amount);
                form.put("carNumber", order.get("carNumber"));
                form.put("returnUrl", RETURN_URL);
                data.put("code", order.getIntValue("payStatus") == 1 ? "1" : "0");
                data.put("jsonData", form.toJSONString());
                data.put("reqUrl", BANK_PAGE);
                data.put("returnUrl", RETURN_URL);
            } else if ("4".equals(c.param("payId"))) {
                // WeChat's pay request for this order
                data.put("appid", "wxpay-standin");
                data.put("partnerid", "1000000001");
                data.put("prepayid", "wx" + order.get("orderid") + "-" + c.param("toTime") + "-" + amount);
                data.put("package", "Sign=WXPay");
                data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                data.put("timestamp", String.valueOf(now()));
                data.put("sign", Integer.toHexString(data.toJSONString().hashCode()).toUpperCase());
            } else {
                throw new Backend.Failure("该支付方式暂未开通");
            }
            return Backend.ok(data);
        });
        b.on("/api/core/rest/cmb/queryOrderById", c -> {
            JSONObject order = order(c.required("oid", "订单不存在"));
            if (!order.getString("uid").equals(c.user().getString("uid"))) throw new Backend.Failure("订单不存在");
            if (order.getIntValue("payStatus") != 1) throw new Backend.Failure("订单未支付");
            return Backend.ok(null);
        });
        // the bank's page (stand-in): shows the order it was sent and refuses to take the money
        b.on("/netpay/pay", c -> {
            JSONObject form = JSON.parseObject(c.required("jsonRequestData", "缺少支付数据"));
            String html = "<html><body><h3>一网通支付</h3><p>订单号 " + form.get("orderNo") + "，金额 "
                    + form.get("amount") + " 元</p><p>支付未完成：银行服务暂不可用</p><a href=\""
                    + form.getString("returnUrl") + "\">返回商户</a></body></html>";
            return new Backend.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JSONObject order(String oid) {
        JSONObject order = Backend.find(orders, "orderid", oid);
        if (order == null) throw new Backend.Failure("订单不存在");
        return order;
    }

    /** The user's order in progress of that id. */
    private JSONObject current(JSONObject user, String oid) {
        JSONObject order = order(String.valueOf(oid));
        if (!order.getString("uid").equals(user.getString("uid")) || !"ing".equals(order.getString("state"))) {
            throw new Backend.Failure("订单不存在");
        }
        return order;
    }

    /** The user's orders in that state, the newest first; the current ones priced up to now. */
    private List<JSONObject> mine(JSONObject user, String state) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : orders) {
            if (user.getString("uid").equals(order.getString("uid")) && state.equals(order.getString("state"))) {
                mine.add(priced(order));
            }
        }
        mine.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("fromTime")).reversed());
        return mine;
    }

    /** A current order with its time and price up to now: the lot's hourly rate, per hour begun. */
    static JSONObject priced(JSONObject order) {
        if ("ing".equals(order.getString("state"))) {
            long now = now();
            long seconds = Math.max(0, now - order.getLongValue("fromTime"));
            Matcher rate = RATE.matcher(String.valueOf(order.get("goodsName")));
            order.put("toTime", now);
            order.put("totalTime", seconds / 3600 + "小时" + seconds / 60 % 60 + "分钟");
            order.put("totalPrice", (rate.find() ? Double.parseDouble(rate.group()) : 0) * Math.max(1, (seconds + 3599) / 3600));
        }
        return order;
    }
}
