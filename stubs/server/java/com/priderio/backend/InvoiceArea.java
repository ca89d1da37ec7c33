/*
 * Replacement (stubs/) of the app's server, invoices area: the finished trips and paid property
 * fees a user may still invoice, the invoice applications (one invoice per lot or estate, each
 * with its orders, amount and state), resubmitting an invoice that could not be issued, the
 * images of the issued ones, and the postage order of a paper invoice (WeChat/Alipay, paid or not
 * in the payment app). Seed applications and property fees: invoice.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Keeps the applications in memory, starting from invoice.json, so new applications and
 * resubmissions last only while the server runs. No path here sets an invoice to issued or to
 * could not be issued, so only seeded invoices ever show an image or can be resubmitted.
 */
class InvoiceArea implements Backend.Area {

    /** Invoice states: waiting, issued, resubmitted, could not be issued (22, 24). */
    static final int WAITING = 0, ISSUED = 2, RESUBMITTED = 20;

    /** Every application: vid, uid, dateline (s), part (1 company, 2 personal), title, number, content, remark, invoices. */
    final List<JSONObject> applications = new ArrayList<>();
    /** The property fees paid: orderid, uid, pid (estate), villageName, carNumber, dateline (s), number (months), price. */
    final List<JSONObject> propertyOrders = new ArrayList<>();
    private Backend backend;
    private int nextId = 1000;

    @Override
    public void register(Backend b) {
        backend = b;
        JSONObject seed = Backend.seed("invoice");
        for (Object o : seed.getJSONArray("applications")) applications.add((JSONObject) o);
        for (Object o : seed.getJSONArray("propertyOrders")) propertyOrders.add((JSONObject) o);
        b.on("/api/opo/invoice/travelList", c -> {
            List<JSONObject> trips = new ArrayList<>();
            for (JSONObject order : uninvoiced(c.user(), b.area(OrderArea.class).orders)) {
                if (!"end".equals(order.getString("state"))) continue;
                JSONObject trip = new JSONObject(true);
                trip.put("oid", order.getIntValue("orderid"));
                trip.put("name", order.getString("parkingName"));
                trip.put("carNumber", order.getString("carNumber"));
                trip.put("fromTime", order.getLongValue("fromTime"));
                trip.put("totalTime", order.getString("totalTime"));
                trip.put("payPrice", price(order));
                trips.add(trip);
            }
            return page(trips, c.intParam("page", 1), c.intParam("rows", 10), "暂无可开票行程");
        });
        b.on("/api/opo/invoice/invoice", c -> {
            JSONObject user = c.user();
            String[] oids = c.required("oids", "请选择开票订单").split(",");
            String part = c.param("part");
            JSONObject application = new JSONObject(true);
            application.put("vid", nextId++);
            application.put("uid", user.getString("uid"));
            application.put("dateline", System.currentTimeMillis() / 1000);
            application.put("part", "1".equals(part) ? 1 : 2);
            application.put("title", c.required("title", "请填写发票抬头"));
            application.put("number", "1".equals(part) ? c.required("number", "请填写纳税人识别号") : "");
            application.put("content", c.param("content"));
            application.put("remark", c.param("remark"));
            // one invoice per lot (or estate) of the orders chosen; each order is invoiced once
            JSONArray invoices = new JSONArray();
            for (String oid : oids) {
                JSONObject order = Backend.find(uninvoiced(user, orders()), "orderid", oid.trim());
                if (order == null) throw new Backend.Failure("订单不存在或已开票");
                JSONObject invoice = Backend.find(invoices, "pid", order.get("pid"));
                if (invoice == null) {
                    invoice = new JSONObject(true);
                    invoice.put("invoiceId", nextId++);
                    invoice.put("pid", order.getIntValue("pid"));
                    invoice.put("parkingName", name(order));
                    invoice.put("invoiceLine", "p");
                    invoice.put("cStatus", WAITING);
                    invoice.put("oids", new JSONArray());
                    invoices.add(invoice);
                }
                invoice.getJSONArray("oids").add(order.getIntValue("orderid"));
            }
            application.put("invoices", invoices);
            applications.add(application);
            return Backend.ok(null);
        });
        b.on("/api/opo/invoice/invoiceList", c -> {
            String uid = c.user().getString("uid");
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject application : applications) {
                if (!uid.equals(application.getString("uid"))) continue;
                JSONObject record = new JSONObject(true);
                record.put("vid", application.getIntValue("vid"));
                record.put("dateline", application.getString("dateline"));
                record.put("account", String.valueOf(amount(application)));
                record.put("part", application.getIntValue("part"));
                records.add(0, record);
            }
            return page(records, c.intParam("page", 1), c.intParam("rows", 20), "暂无开票记录");
        });
        b.on("/api/opo/invoice/info", c -> {
            JSONArray invoices = application(c).getJSONArray("invoices");
            JSONArray logs = new JSONArray();
            int orders = 0;
            for (Object o : invoices) {
                JSONObject invoice = (JSONObject) o;
                JSONObject log = new JSONObject(true);
                for (String key : new String[] {"invoiceId", "pid", "cStatus", "parkingName", "invoiceLine"}) log.put(key, invoice.get(key));
                log.put("imgUrl", invoice.getIntValue("cStatus") == ISSUED ? backend.url() + "/invoice/image/" + invoice.get("invoiceId") + ".png" : "");
                logs.add(log);
                orders += invoice.getJSONArray("oids").size();
            }
            JSONObject data = new JSONObject(true);
            data.put("invoiceNum", String.valueOf(invoices.size()));
            data.put("orderNum", String.valueOf(orders));
            data.put("invoiceLogList", logs);
            return Backend.ok(data);
        });
        b.on("/api/opo/invoice/invoiceInfo", c -> {
            JSONObject application = invoice(c)[0], invoice = invoice(c)[1];
            JSONObject data = new JSONObject(true);
            data.put("name", invoice.getString("parkingName"));
            data.put("title", application.getString("title"));
            data.put("part", application.getIntValue("part"));
            data.put("number", application.getString("number"));
            data.put("content", application.getString("content"));
            data.put("account", String.valueOf(amount(invoice)));
            data.put("num", String.valueOf(invoice.getJSONArray("oids").size()));
            return Backend.ok(data);
        });
        b.on("/api/opo/invoice/again", c -> {
            JSONObject invoice = invoice(c)[1];
            int state = invoice.getIntValue("cStatus");
            if (state != 22 && state != 24) throw new Backend.Failure("该发票无需再次提交");
            invoice.put("cStatus", RESUBMITTED);
            return Backend.ok(null);
        });
        b.on("/api/opo/invoice/invoiceTravel", c -> {
            List<JSONObject> trips = new ArrayList<>();
            for (Object oid : invoice(c)[1].getJSONArray("oids")) {
                JSONObject order = Backend.find(orders(), "orderid", oid);
                JSONObject trip = new JSONObject(true);
                trip.put("name", name(order));
                trip.put("carNumber", order.getString("carNumber"));
                trip.put("fromTime", String.valueOf(order.getLongValue("fromTime")));
                trip.put("totalTime", order.getString("totalTime"));
                trip.put("totalPrice", price(order));
                trips.add(trip);
            }
            return Backend.ok(trips);
        });
        b.on("/invoice/image/", c -> {
            String id = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".png", "");
            for (JSONObject application : applications) {
                JSONObject invoice = Backend.find(application.getJSONArray("invoices"), "invoiceId", id);
                if (invoice != null && invoice.getIntValue("cStatus") == ISSUED) return new Backend.Page("image/png", image());
            }
            throw new Backend.Failure("发票未开具");
        });
        b.on("/api/invoiceApply/invoiceApply", c -> {
            c.user();
            double amount;
            try {
                amount = Double.parseDouble(c.required("amount", "金额有误"));
            } catch (NumberFormatException e) {
                throw new Backend.Failure("金额有误");
            }
            if (amount <= 0) throw new Backend.Failure("金额有误");
            String payId = "INV" + nextId++;
            if ("1".equals(c.required("payType", "请选择支付方式"))) {
                // the pay request the WeChat app is handed; the app answers whether it was paid
                JSONObject req = new JSONObject(true);
                req.put("appid", "wxinvoice");
                req.put("partnerid", "invoice");
                req.put("prepayid", payId);
                req.put("package", "Sign=WXPay");
                req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // This sign is the hex hash code of the request's JSON text, not a WeChat Pay
                // signature, which WeChat computes with MD5 or HMAC-SHA256 over the sorted fields
                // and the merchant's key.
                req.put("sign", Integer.toHexString(req.toJSONString().hashCode()));
                return Backend.ok(req);
            }
            // This is a bare unsigned string, unlike an Alipay app order string, which carries
            // app_id, method and biz_content and an RSA signature.
            return Backend.ok("out_trade_no=" + payId + "&total_amount=" + amount + "&subject=发票邮寄费");
        });
    }

    /** The user's property fees paid and not invoiced yet (the order list's type 3), as InvoicePropertyResponse reads them. */
    Object propertyOrders(Backend.Call c) {
        List<JSONObject> fees = new ArrayList<>();
        for (JSONObject order : uninvoiced(c.user(), propertyOrders)) {
            JSONObject fee = new JSONObject(true);
            for (String key : new String[] {"orderid", "carNumber", "villageName", "number", "price"}) fee.put(key, order.get(key));
            fee.put("dateline", order.getString("dateline"));
            fees.add(fee);
        }
        return page(fees, c.intParam("page", 1), c.intParam("count", 10), "暂无可开票订单");
    }

    /** A page of the list; an empty one fails, which the screens read as the end of the list. */
    private static Object page(List<JSONObject> all, int page, int count, String none) {
        List<JSONObject> items = Backend.page(all, page, count);
        return items.isEmpty() ? Backend.fail(none) : Backend.ok(items);
    }

    /** The parking orders and the property fees. */
    private List<JSONObject> orders() {
        List<JSONObject> all = new ArrayList<>(backend.area(OrderArea.class).orders);
        all.addAll(propertyOrders);
        return all;
    }

    /** The user's orders of the list that no application covers yet. */
    private List<JSONObject> uninvoiced(JSONObject user, List<JSONObject> orders) {
        List<JSONObject> left = new ArrayList<>();
        for (JSONObject order : orders) {
            if (!user.getString("uid").equals(order.getString("uid"))) continue;
            boolean invoiced = false;
            for (JSONObject application : applications) {
                for (Object invoice : application.getJSONArray("invoices")) {
                    invoiced |= ((JSONObject) invoice).getJSONArray("oids").contains(order.getIntValue("orderid"));
                }
            }
            if (!invoiced) left.add(order);
        }
        return left;
    }

    /** The lot of a parking order, the estate of a property fee. */
    private static String name(JSONObject order) {
        return order.containsKey("villageName") ? order.getString("villageName") : order.getString("parkingName");
    }

    private static double price(JSONObject order) {
        return order.containsKey("price") ? order.getDoubleValue("price") : order.getDoubleValue("totalPrice");
    }

    /** What the orders of an invoice, or of all the invoices of an application, came to. */
    private double amount(JSONObject invoiceOrApplication) {
        double sum = 0;
        if (invoiceOrApplication.containsKey("invoices")) {
            for (Object invoice : invoiceOrApplication.getJSONArray("invoices")) sum += amount((JSONObject) invoice);
        } else {
            for (Object oid : invoiceOrApplication.getJSONArray("oids")) sum += price(Backend.find(orders(), "orderid", oid));
        }
        return sum;
    }

    /** The user's application of the request's vid. */
    private JSONObject application(Backend.Call c) {
        String uid = c.user().getString("uid");
        JSONObject application = Backend.find(applications, "vid", c.param("vid"));
        if (application == null || !uid.equals(application.getString("uid"))) throw new Backend.Failure("开票记录不存在");
        return application;
    }

    /** The application and the user's invoice of the request's vid (an invoice's id) and lot (pid). */
    private JSONObject[] invoice(Backend.Call c) {
        String uid = c.user().getString("uid");
        for (JSONObject application : applications) {
            JSONObject invoice = Backend.find(application.getJSONArray("invoices"), "invoiceId", c.param("vid"));
            if (invoice != null && uid.equals(application.getString("uid")) && invoice.getString("pid").equals(c.param("pid"))) {
                return new JSONObject[] {application, invoice};
            }
        }
        throw new Backend.Failure("发票不存在");
    }

    /** The picture of an issued invoice: a plain sheet with a red frame. */
    private static byte[] image() throws java.io.IOException {
        BufferedImage sheet = new BufferedImage(400, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sheet.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 240);
        g.setColor(new Color(0xC62828));
        g.drawRect(10, 10, 379, 219);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(sheet, "png", png);
        return png.toByteArray();
    }
}
