/*
 * Replacement (stubs/) for the app's servers, which can't be had: one small HTTP server on
 * loopback that answers every path the app calls. This class holds the server, the router, the
 * users with their tokens and SMS codes, and the seed loading; each job area registers its own
 * paths in its own class (AREAS) with its seed data in <area>.json beside it.
 * Run alone: see the README (port: the backend.port setting).
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {

    /** A job area: registers its paths with {@link #on}. */
    public interface Area {
        void register(Backend backend);
    }

    /** Answers one path: a JSON object or list, or a {@link Page}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer {@link #fail} with its message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    /** A plain answer that is not JSON: an HTML page, an image. */
    public static class Page {
        final String contentType;
        final byte[] body;

        public Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its path and its params (query string and form body). */
    public class Call {
        public final String path;
        public final Map<String, String> params;

        Call(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The param, or the failure message when it is missing or blank. */
        public String required(String name, String message) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) throw new Failure(message);
            return value.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The user whose token the request carries, else the one of its uid; null if none. */
        public JSONObject userOrNull() {
            String token = params.containsKey("token") ? params.get("token") : params.get("accesstoken");
            if (token != null) return find(users, "token", token);
            for (String key : new String[] {"uid", "uId", "userId"}) {
                if (params.get(key) != null) return find(users, "uid", params.get(key));
            }
            if (params.get("username") != null) return find(users, "phone", params.get("username"));
            return null;
        }

        /** The user of the request; an unknown or expired token fails. */
        public JSONObject user() {
            JSONObject user = userOrNull();
            if (user == null) throw new Failure("登录已失效，请重新登录");
            return user;
        }
    }

    /** The areas, each in its own class. */
    static Area[] areas() {
        return new Area[] {
            new AccountArea(),
            new MapArea(),
            new OrderArea(),
            new ProfileArea(),
            new WalletArea(),
            new RentArea(),
            new InvoiceArea(),
            new PlatePayArea(),
            new FinancingArea(),
            new LotMapArea(),
        };
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Area> registered = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The users: uid, phone, password, token, nick, gender, iconUrl, balance, cars … */
    public final List<JSONObject> users = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private volatile String lastCode;
    private int nextUid = 1000;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        for (Object user : seed("account").getJSONArray("users")) {
            users.add((JSONObject) user);
            nextUid = Math.max(nextUid, ((JSONObject) user).getIntValue("uid") + 1);
        }
        for (Area area : areas()) registered.put(area.getClass(), area);
        for (Area area : registered.values()) area.register(this);
    }

    /** Another area, for what one area's job does to another's state (an order a reservation makes …). */
    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> type) {
        return (T) registered.get(type);
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Registers a path; one that ends with "/" answers every path below it. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- answers in the result/message/data shape of the app's beans

    public static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", true);
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    public static JSONObject fail(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", false);
        answer.put("message", message);
        return answer;
    }

    /** Page `page` (from 1) of `count` items of the list. */
    public static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + count, all.size())));
    }

    public static JSONObject find(List<?> items, String key, Object value) {
        for (Object item : items) {
            JSONObject o = (JSONObject) item;
            if (o.get(key) != null && String.valueOf(o.get(key)).equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** An area's seed data: <name>.json beside this class. */
    public static JSONObject seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name + ".json")) {
            return JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, tokens and SMS codes

    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCode = code;
        System.out.println("[backend] SMS to " + phone + ": code " + code);
        return code;
    }

    /** The last SMS code sent: the user reads it off the phone. */
    public String lastCode() {
        return lastCode;
    }

    /** Whether the code is the one sent to that phone; a code is used once. */
    public synchronized boolean checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    public JSONObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    public synchronized JSONObject newUser(String phone) {
        JSONObject user = new JSONObject(true);
        user.put("uid", String.valueOf(nextUid++));
        user.put("phone", phone);
        user.put("nick", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        user.put("gender", "0");
        user.put("iconUrl", "");
        user.put("balance", "0.00");
        user.put("cars", new JSONArray());
        users.add(user);
        return user;
    }

    /** A new token for the user: the old one no longer works. */
    public String signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        return token;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = read(exchange.getRequestBody());
            if (contentType == null || !contentType.startsWith("multipart/")) {
                parse(new String(raw, StandardCharsets.UTF_8), params);
            }
            Handler handler = route(path);
            Object answer;
            if (handler == null) {
                status = 404;
                answer = fail("no such path " + path);
            } else {
                synchronized (this) {
                    try {
                        answer = handler.handle(new Call(path, params));
                    } catch (Failure f) {
                        answer = fail(f.getMessage());
                    }
                }
            }
            System.out.println("[backend] " + path + " " + params + " -> " + (answer instanceof Page ? "page" : JSON.toJSONString(answer)));
            if (answer instanceof Page) {
                type = ((Page) answer).contentType;
                body = ((Page) answer).body;
            } else {
                body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JSON.toJSONString(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Handler route(String path) {
        for (String p = path; !p.isEmpty(); p = p.substring(0, p.lastIndexOf('/'))) {
            Handler handler = routes.get(p.equals(path) ? p : p + "/");
            if (handler != null) return handler;
        }
        return null;
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: -Dbackend.port=PORT (default 8080). */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.getInteger("backend.port", 8080)).start();
        System.out.println("[backend] listening on " + backend.url() + " (set -Dbackend.url=" + backend.url() + ")");
    }
}
