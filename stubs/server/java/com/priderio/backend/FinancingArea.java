/*
 * Replacement (stubs/) of the app's server, financing area (the wealth product "RYB" held through
 * the bank): the product's yields by date, a user's bank account, its assets and trades, the
 * bank's questionnaire, occupations, addresses, provinces, cities and branches, and the keyboard's
 * random numbers. Queries are computed from the request and the seed. The bank's services are a
 * plain stand-in: opening an account, moving money and changing a password, card or phone are
 * refused (the SMS code is checked first). Seed: financing.json; uid 1002 has an opened account.
 * The bank's card BIN query, SMS code and customer check are WalletArea's paths.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the bank's query paths from financing.json and the request, and ends every path that
 * would open an account or move money with a failure or a refusal, after its own checks. Nothing
 * here writes to the seed, so accounts, balances and trades stay as seeded; only the keyboard's
 * journal counter advances.
 */
class FinancingArea implements Backend.Area {

    static final String REFUSED = "银行服务暂不可用，请稍后再试";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private JSONObject seed;
    private Backend backend;
    private final SecureRandom random = new SecureRandom();
    private int nextJnl = 7000;

    @Override
    public void register(Backend b) {
        backend = b;
        seed = Backend.seed("financing");
        String cmbc = "/api/croe/cmbc/";
        b.on(cmbc + "MELERybProdHisInfoQuery", this::profit);
        b.on(cmbc + "accountAssetsQuery", c -> Backend.ok(assets(account(c, true))));
        b.on(cmbc + "AssetsDetailed", c -> {
            String type = c.param("type");
            List<Object> trades = new ArrayList<>();
            for (Object t : account(c, true).getJSONArray("trades")) {
                if (type == null || type.isEmpty() || type.equals(((JSONObject) t).getString("type"))) trades.add(t);
            }
            trades.sort((x, y) -> Long.compare(((JSONObject) y).getLongValue("dateline"), ((JSONObject) x).getLongValue("dateline")));
            return Backend.ok(data("list", Backend.page(trades, c.intParam("page", 1), c.intParam("rows", 10))));
        });
        b.on(cmbc + "qryDeptListByCityAndBank", c -> {
            switch (String.valueOf(c.param("type"))) {
                case "0":
                    JSONObject data = data("provinceList", seed.getJSONArray("provinces"));
                    data.put("bankList", seed.getJSONArray("banks"));
                    return Backend.ok(data);
                case "1":
                    return Backend.ok(data("cityList", select("cities", "provinceCode", c.param("provinceCode"))));
                case "2":
                    List<Object> branches = new ArrayList<>();
                    for (Object o : select("branches", "cityCode", c.param("cityCode"))) {
                        JSONObject branch = (JSONObject) o;
                        if (branch.getString("bank").equals(c.param("bankCode"))) {
                            JSONObject dept = new JSONObject(true);
                            dept.put("deptName", branch.getString("deptName"));
                            dept.put("bankCode", branch.getString("bankCode"));
                            branches.add(dept);
                        }
                    }
                    return Backend.ok(data("deptList", branches));
                default:
                    throw new Backend.Failure("查询类型不正确");
            }
        });
        b.on(cmbc + "generateRand", c -> {
            JSONObject data = new JSONObject(true);
            data.put("randJnlNo", "RJ" + (nextJnl++));
            data.put("random", String.format("%032x", new java.math.BigInteger(128, random)));
            return Backend.ok(data);
        });
        b.on(cmbc + "addrListQry", c -> Backend.ok(data("list", seed.getJSONArray("addresses"))));
        b.on(cmbc + "occupationListQry", c -> Backend.ok(data("list", seed.getJSONArray("occupations"))));
        b.on(cmbc + "MEQryCustRiskPerInfoQuestion", c -> {
            c.user();
            return Backend.ok(seed.getJSONObject("perInfo"));
        });
        b.on(cmbc + "MERiskQuestionQry", c -> {
            c.user();
            JSONArray questions = (JSONArray) JSON.parse(seed.getJSONObject("risk").getJSONArray("questionsList").toJSONString());
            for (Object q : questions) {
                for (Object a : ((JSONObject) q).getJSONArray("answersList")) ((JSONObject) a).remove("score");
            }
            return Backend.ok(data("questionsList", questions));
        });
        b.on(cmbc + "MERiskForOpenCommit", c -> {
            c.user();
            JSONArray questions = seed.getJSONObject("risk").getJSONArray("questionsList");
            String[] answers = String.valueOf(c.param("riskResult")).split("\\|");
            if (answers.length != questions.size()) throw new Backend.Failure("请完成全部题目");
            int score = 0;
            for (int i = 0; i < answers.length; i++) {
                JSONObject answer = Backend.find(questions.getJSONObject(i).getJSONArray("answersList"), "selection", answers[i]);
                if (answer == null) throw new Backend.Failure("请完成全部题目");
                score += answer.getIntValue("score");
            }
            boolean pass = score >= seed.getJSONObject("risk").getIntValue("pass");
            JSONObject data = new JSONObject(true);
            data.put("code", "00");
            data.put("riskCheckResult", pass ? "0" : "1");
            data.put("reason", pass ? "" : "您的风险承受能力评估为保守型，暂不适合购买该产品");
            return Backend.ok(data);
        });
        b.on("/api/croe/bank/idPhotoUpload", c -> {
            c.user();
            c.required("idPASide", "请上传身份证正面照片");
            c.required("idPBSide", "请上传身份证反面照片");
            return Backend.ok(idPhoto(c));
        });
        b.on("/api/croe/bank/idPhotoUploadResult", c -> {
            c.user();
            return Backend.ok(idPhoto(c));
        });
        b.on(cmbc + "userInformation", c -> {
            JSONObject account = account(c, true);
            JSONObject data = new JSONObject(true);
            data.put("eprotocolacno", account.getString("eProtocolAcNo"));
            data.put("bankNumber", account.getString("bankNo"));
            for (String key : new String[] {"bankName", "pwdStatus", "telStatus", "pwdReason", "telReason"}) data.put(key, account.getString(key));
            return Backend.ok(data);
        });
        b.on(cmbc + "bankRouterQuery", c -> {
            BigDecimal amount = amount(c.param("amount"));
            BigDecimal total = assets(account(c, true)).getBigDecimal("total");
            JSONObject data = new JSONObject(true);
            if (amount.compareTo(total) > 0) {
                data.put("code", "001");
                data.put("price", total.toPlainString());
            } else {
                data.put("code", "DS00000");
                // a large amount goes the bank's large route, which needs the payee's branch
                data.put("payPath", amount.compareTo(seed.getBigDecimal("routeLimit")) > 0 ? "2" : "0");
            }
            return Backend.ok(data);
        });
        b.on(cmbc + "bankInnnerTransfer", c -> {
            account(c, true);
            amount(c.param("amount"));
            c.required("pwdResult", "请输入交易密码");
            throw new Backend.Failure(REFUSED);
        });
        b.on(cmbc + "bnankRouterOutTransfer", c -> {
            JSONObject bean = JSON.parseObject(c.required("reqBean", "参数错误"));
            JSONObject account = accountOf(Backend.find(backend.users, "token", bean.getString("token")));
            if (account == null) throw new Backend.Failure("您尚未开户");
            if (amount(bean.getString("amount")).compareTo(assets(account).getBigDecimal("total")) > 0) throw new Backend.Failure("可转出金额不足");
            throw new Backend.Failure(REFUSED);
        });
        // account opening and the changes of password, card and phone: the bank refuses once the code checks
        b.on(cmbc + "accountOpen", c -> {
            JSONObject form = JSON.parseObject(c.required("jsonData", "参数错误"));
            checkCode(form.getString("mobilePhone"), form.getString("messageCode"));
            JSONObject data = new JSONObject(true);
            data.put("code", "01");
            data.put("message", REFUSED);
            return Backend.ok(data);
        });
        for (String path : new String[] {"bindCardChange", "changeForOldPhoneMsg", "changeWithoutOldPhoneMsg", "passwordReset", "passwordChange"}) {
            b.on(cmbc + path, this::refuse);
        }
        b.on("/api/passwordResetRequest", this::refuse);
    }

    /** The phone of the account with that protocol number (the bank sends its codes there), or null. */
    String phone(String eProtocolAcNo) {
        for (Object o : seed.getJSONObject("accounts").values()) {
            if (((JSONObject) o).getString("eProtocolAcNo").equals(eProtocolAcNo)) return ((JSONObject) o).getString("phone");
        }
        return null;
    }

    private Object refuse(Backend.Call c) {
        JSONObject account = account(c, true);
        checkCode(account.getString("phone"), c.param("messageCode"));
        throw new Backend.Failure(REFUSED);
    }

    private void checkCode(String phone, String code) {
        if (code == null || code.isEmpty()) throw new Backend.Failure("请输入验证码");
        if (!backend.checkCode(phone, code)) throw new Backend.Failure("验证码错误");
    }

    private JSONObject profit(Backend.Call c) {
        JSONObject account = accountOf(c.user());
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(c.required("startDate", "请选择开始日期"), DAY);
            end = LocalDate.parse(c.required("endDate", "请选择结束日期"), DAY);
        } catch (DateTimeParseException e) {
            throw new Backend.Failure("日期格式不正确");
        }
        if (end.isBefore(start)) throw new Backend.Failure("日期范围不正确");
        JSONArray yields = seed.getJSONArray("yields");
        List<Object> list = new ArrayList<>();
        // newest first; each day's yield is the seed's entry for that day
        for (LocalDate day = end; !day.isBefore(start); day = day.minusDays(1)) {
            JSONObject entry = new JSONObject(true);
            entry.putAll(yields.getJSONObject((int) Math.floorMod(day.toEpochDay(), (long) yields.size())));
            entry.put("navDate", day.format(DAY));
            list.add(entry);
        }
        JSONObject data = new JSONObject(true);
        if (account != null) {
            data.put("code", "00");
            data.put("eProtocolAcNo", account.getString("eProtocolAcNo"));
            data.put("bankNo", account.getString("bankNo"));
            data.put("bankName", account.getString("bankName"));
            data.put("accountStatus", "已开户");
        } else {
            data.put("code", "03");
            data.put("accountStatus", "未开户");
        }
        data.put("list", list);
        return Backend.ok(data);
    }

    private JSONObject accountOf(JSONObject user) {
        return user == null ? null : seed.getJSONObject("accounts").getJSONObject(user.getString("uid"));
    }

    /** The account of the request's user (and of its eProtocolAcNo where sent). */
    private JSONObject account(Backend.Call c, boolean required) {
        JSONObject account = accountOf(c.user());
        String no = c.param("eProtocolAcNo");
        if (account == null || (no != null && !no.isEmpty() && !no.equals(account.getString("eProtocolAcNo")))) {
            if (required) throw new Backend.Failure("您尚未开户");
            return null;
        }
        return account;
    }

    /** Total (principal and income), income, the newest day's income, from the finished trades. */
    private static JSONObject assets(JSONObject account) {
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal newIncome = BigDecimal.ZERO;
        long newest = 0;
        for (Object o : account.getJSONArray("trades")) {
            JSONObject trade = (JSONObject) o;
            if (trade.getIntValue("status") != 0) continue;
            BigDecimal price = trade.getBigDecimal("price");
            switch (trade.getIntValue("type")) {
                case 0: principal = principal.add(price); break;
                case 2:
                    income = income.add(price);
                    if (trade.getLongValue("dateline") > newest) {
                        newest = trade.getLongValue("dateline");
                        newIncome = price;
                    }
                    break;
                default: principal = principal.subtract(price);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", principal.add(income));
        data.put("financing", principal.add(income));
        data.put("newIncome", newIncome);
        data.put("totalIncome", income);
        return data;
    }

    private JSONObject idPhoto(Backend.Call c) {
        String idNo = c.required("idNo", "请输入证件号码");
        if (!idNo.matches("\\d{17}[\\dXx]")) throw new Backend.Failure("证件号码格式不正确");
        JSONObject data = new JSONObject(true);
        data.put("code", "00");
        data.put("idPNo", "IDP" + idNo.substring(idNo.length() - 6));
        return data;
    }

    private List<Object> select(String list, String key, String value) {
        List<Object> items = new ArrayList<>();
        for (Object o : seed.getJSONArray(list)) {
            if (((JSONObject) o).getString(key).equals(value)) items.add(o);
        }
        return items;
    }

    private static JSONObject data(String key, Object value) {
        JSONObject data = new JSONObject(true);
        data.put(key, value);
        return data;
    }

    private static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(String.valueOf(value).trim());
            if (amount.signum() > 0 && amount.scale() <= 2) return amount;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Failure("金额不正确");
    }
}
