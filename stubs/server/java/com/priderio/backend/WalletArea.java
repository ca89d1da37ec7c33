/*
 * Replacement (stubs/) of the app's server, wallet area: the balance (the user's "balance"), the
 * income from shared spaces, bank cards, the withdrawal password (the user's "cashPassword"),
 * recharges, property payments, withdrawals, exchange codes and the wallet's agreement pages.
 * Recharging answers an order for the WeChat/Alipay stand-ins, which leave it unpaid. The bank
 * (cmbc getPhoneCode, cardBinQuery, custInfoCheck) is a plain stand-in: it answers from the card
 * BINs of its seed and knows no customer. Seed: wallet.json, per uid.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class WalletArea implements Backend.Area {

    private JSONObject seed;
    private Backend backend;
    private int nextId = 9000;

    @Override
    public void register(Backend b) {
        backend = b;
        seed = Backend.seed("wallet");
        for (Map.Entry<String, Object> page : seed.getJSONObject("pages").entrySet()) {
            byte[] html = ("<html><head><meta charset=\"utf-8\"></head><body>" + page.getValue() + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            b.on("/api/core/templates/static/" + page.getKey(), c -> new Backend.Page("text/html; charset=utf-8", html));
        }
        b.on("/api/opo/V2/account/balance", c -> {
            JSONObject user = c.user();
            JSONObject data = new JSONObject(true);
            data.put("balance", new BigDecimal(user.getString("balance")));
            data.put("shareBalance", new BigDecimal(wallet(user).getString("income")));
            return Backend.ok(data);
        });
        b.on("/api/opo/V2/account/recharge", c -> {
            JSONObject user = c.user();
            BigDecimal amount = amount(c);
            String payType = c.param("payType");
            if (!"1".equals(payType) && !"2".equals(payType)) throw new Backend.Failure("暂不支持该支付方式");
            JSONObject record = record(amount);
            record.put("tradeNo", "R" + record.getIntValue("dateline") + record.getIntValue("oid"));
            record.put("status", 1);
            record.put("paytype", Integer.parseInt(payType));
            wallet(user).getJSONArray("recharges").add(0, record);
            // the order for the payment app; the stand-ins answer unpaid, so the record stays unpaid
            if ("2".equals(payType)) {
                return Backend.ok("out_trade_no=" + record.getString("tradeNo") + "&total_amount=" + amount + "&subject=账户充值");
            }
            JSONObject order = new JSONObject(true);
            order.put("appid", "wx-travel");
            order.put("partnerid", "travel");
            order.put("prepayid", record.getString("tradeNo"));
            order.put("packageValue", "Sign=WXPay");
            order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            order.put("timestamp", record.getString("dateline"));
            return Backend.ok(order);
        });
        b.on("/api/opo/V2/account/rechargelog", c -> list(c, "recharges", "rows"));
        b.on("/api/search/rechargelog", c -> list(c, "payments", "rows"));
        b.on("/api/order/refund/refund", c -> {
            JSONObject user = c.user();
            JSONObject payment = Backend.find(wallet(user).getJSONArray("payments"), "oid", c.param("oid"));
            if (payment == null || payment.getIntValue("status") != 5) throw new Backend.Failure("该订单不可退款");
            if ("1".equals(c.param("refundType"))) {
                // back to the balance at once; the original way goes through the payment service
                user.put("balance", money(user, "balance").add(payment.getBigDecimal("amount")).toPlainString());
                payment.put("status", 7);
            } else {
                payment.put("status", 4);
            }
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/account/transferBalance", c -> {
            JSONObject user = c.user();
            JSONObject wallet = wallet(user);
            BigDecimal amount = amount(c);
            if (amount.compareTo(money(wallet, "income")) > 0) throw new Backend.Failure("可转入金额不足");
            wallet.put("income", money(wallet, "income").subtract(amount).toPlainString());
            user.put("balance", money(user, "balance").add(amount).toPlainString());
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/account/cash", c -> {
            JSONObject user = c.user();
            JSONObject wallet = wallet(user);
            if (user.getString("cashPassword") == null) throw new Backend.Failure("请先设置提现密码");
            if (!user.getString("cashPassword").equals(c.param("cashPassword"))) throw new Backend.Failure("提现密码错误");
            BigDecimal amount = amount(c);
            if (amount.compareTo(money(user, "balance")) > 0) throw new Backend.Failure("余额不足");
            JSONArray cards = wallet.getJSONArray("cards");
            if (cards.isEmpty()) throw new Backend.Failure("请先绑定银行卡");
            user.put("balance", money(user, "balance").subtract(amount).toPlainString());
            // the bank's transfer to the card is a stand-in: the withdrawal stays unfinished
            JSONObject record = record(amount);
            record.put("money", record.remove("amount"));
            record.put("result", 0);
            record.put("card", cards.getJSONObject(0).getString("card"));
            wallet.getJSONArray("cashes").add(0, record);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/account/cashlog", c -> Backend.ok(wallet(c.user()).getJSONArray("cashes")));
        b.on("/api/opo/V2/account/bankList", c -> Backend.ok(wallet(c.user()).getJSONArray("cards")));
        b.on("/api/opo/V2/account/unBindBank", c -> {
            JSONArray cards = wallet(c.user()).getJSONArray("cards");
            JSONObject card = Backend.find(cards, "id", c.param("bankId"));
            if (card == null) throw new Backend.Failure("银行卡不存在");
            cards.remove(card);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/forgetCashPassword", c -> {
            JSONObject user = c.user();
            String password = c.required("newCashPsw", "请输入新密码");
            if (!password.matches("\\d{6}")) throw new Backend.Failure("提现密码为6位数字");
            // the code is the one sent to the user's own phone
            if (!backend.checkCode(user.getString("phone"), c.param("authcode"))) throw new Backend.Failure("验证码错误");
            user.put("cashPassword", password);
            return Backend.ok(null);
        });
        b.on("/api/core/v236/user/coupon/exchange", c -> list(c, "codes", "count"));
        b.on("/api/croe/cmbc/getPhoneCode", c -> {
            // without a phone, the code goes to the phone of the bank account named (FinancingArea)
            String account = c.param("mobilePhone") == null ? c.param("eProtocolAcNo") : null;
            String phone = account != null ? backend.area(FinancingArea.class).phone(account) : c.required("mobilePhone", "请输入手机号");
            if (phone == null) throw new Backend.Failure("账户不存在");
            if (!phone.matches("^1[3-9]\\d{9}$")) throw new Backend.Failure("手机号格式不正确");
            backend.sendCode(phone);
            JSONObject data = new JSONObject(true);
            data.put("messageTaskId", "MT" + (nextId++));
            return Backend.ok(data);
        });
        b.on("/api/croe/cmbc/cardBinQuery", c -> {
            String number = c.required("tAcNo", "请输入银行卡号");
            if (!number.matches("\\d{16,19}")) throw new Backend.Failure("银行卡号格式不正确");
            JSONObject bin = Backend.find(seed.getJSONArray("bins"), "cardBin", number.substring(0, 6));
            if (bin == null) throw new Backend.Failure("暂不支持该银行卡");
            JSONObject data = new JSONObject(true);
            data.putAll(bin);
            data.put("needUploadFlag", "1");
            data.put("uploadedFlag", "Y");
            return Backend.ok(data);
        });
        b.on("/api/croe/cmbc/custInfoCheck", c -> {
            c.user();
            if (!String.valueOf(c.param("idNo")).matches("\\d{17}[\\dXx]")) throw new Backend.Failure("证件号码格式不正确");
            c.required("cifName", "请输入姓名");
            // the bank knows no customer: address, company and occupation are all to be given
            JSONObject data = new JSONObject(true);
            for (String flag : new String[] {"addrFlag", "companyFlag", "occupationFlag"}) data.put(flag, "Y");
            return Backend.ok(data);
        });
    }

    /** The user's wallet: income, cards, recharges, payments, cashes, codes (an empty one for a new user). */
    JSONObject wallet(JSONObject user) {
        JSONObject all = seed.getJSONObject("users");
        JSONObject wallet = all.getJSONObject(user.getString("uid"));
        if (wallet == null) {
            wallet = new JSONObject(true);
            wallet.put("income", "0.00");
            for (String list : new String[] {"cards", "recharges", "payments", "cashes", "codes"}) wallet.put(list, new JSONArray());
            all.put(user.getString("uid"), wallet);
        }
        return wallet;
    }

    private JSONObject list(Backend.Call c, String name, String countParam) {
        List<Object> items = wallet(c.user()).getJSONArray(name);
        return Backend.ok(Backend.page(items, c.intParam("page", 1), c.intParam(countParam, 10)));
    }

    private JSONObject record(BigDecimal amount) {
        JSONObject record = new JSONObject(true);
        record.put("oid", nextId++);
        record.put("dateline", (int) (System.currentTimeMillis() / 1000));
        record.put("amount", amount);
        return record;
    }

    private static BigDecimal money(JSONObject o, String key) {
        return new BigDecimal(o.getString(key));
    }

    private static BigDecimal amount(Backend.Call c) {
        try {
            BigDecimal amount = new BigDecimal(c.required("amount", "请输入金额"));
            if (amount.signum() > 0 && amount.scale() <= 2) return amount.setScale(2);
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Failure("金额不正确");
    }
}
