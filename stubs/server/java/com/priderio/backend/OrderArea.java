/*
 * Replacement (stubs/) of the app's server, orders area: the user's parking orders.
 * Seed orders: orders.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class OrderArea implements Backend.Area {

    /** Every order: orderid, uid, type (1 reserved, 2 self-park), state ("ing" or "end"), … */
    final List<JSONObject> orders = new ArrayList<>();

    @Override
    public void register(Backend b) {
        for (Object o : Backend.seed("orders").getJSONArray("orders")) orders.add((JSONObject) o);
        b.on("/api/order/orderList", c -> {
            // type "3": the property fees paid that can still be invoiced (the invoices area)
            if ("3".equals(c.param("type"))) return b.area(InvoiceArea.class).propertyOrders(c);
            String uid = c.user().getString("uid");
            // type "1": the orders in progress; otherwise the ended ones
            String state = "1".equals(c.param("type")) ? "ing" : "end";
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject order : orders) {
                if (uid.equals(order.getString("uid")) && state.equals(order.getString("state"))) mine.add(order);
            }
            return Backend.ok(Backend.page(mine, c.intParam("page", 1), c.intParam("count", 10)));
        });
    }
}
