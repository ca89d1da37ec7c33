/*
 * Replacement (stubs/) of the app's server, profile area: the app's version list for the update
 * check, the profile (nick, gender, avatar upload), a car's certification, shared parking spaces,
 * the user guide, news and its unread mark, and the user agreement and guide pages. The cars are
 * the users' own (AccountArea). Seed: profile.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class ProfileArea implements Backend.Area {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The versions released (the seed's). */
    private final JSONArray versions = new JSONArray();
    /** Uploaded images, their number in the path /upload/N.jpg. */
    private final List<byte[]> uploads = new ArrayList<>();
    /** The shared parking spaces submitted, for review. */
    private final JSONArray shares = new JSONArray();

    @Override
    public void register(Backend b) {
        JSONObject seed = Backend.seed("profile");
        versions.addAll(seed.getJSONArray("versions"));
        JSONArray news = seed.getJSONArray("news");
        b.on("/api/version/versionList", c -> {
            // the newest version of the platform asked for (type)
            JSONObject newest = null;
            for (Object o : versions) {
                JSONObject v = (JSONObject) o;
                if (v.getString("type").equals(c.param("type"))
                        && (newest == null || v.getIntValue("currentVersionNumber") > newest.getIntValue("currentVersionNumber"))) {
                    newest = v;
                }
            }
            return newest == null ? Backend.fail("暂无版本信息") : Backend.ok(newest);
        });
        b.on("/api/opo/V2/user/updateUserInfo", c -> {
            JSONObject user = c.user();
            String nick = c.required("nick", "请输入昵称");
            if (nick.length() > 16) throw new Backend.Failure("昵称不能超过16个字");
            String gender = c.param("gender");
            if (gender != null && !gender.matches("[123]")) throw new Backend.Failure("性别有误");
            user.put("nick", nick);
            if (gender != null) user.put("gender", gender);
            if (c.param("iconurl") != null) user.put("iconUrl", c.param("iconurl"));
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/uploadImage", c -> {
            c.user();
            byte[] image = image(c.required("image", "请选择图片"));
            synchronized (uploads) {
                uploads.add(image);
                return Backend.ok(b.url() + "/upload/" + uploads.size() + ".jpg");
            }
        });
        b.on("/upload/", c -> {
            int n = Integer.parseInt(c.path.replaceAll(".*/(\\d+)\\.jpg$", "$1"));
            synchronized (uploads) {
                if (n < 1 || n > uploads.size()) throw new Backend.Failure("图片不存在");
                return new Backend.Page("image/jpeg", uploads.get(n - 1));
            }
        });
        b.on("/api/opo/V2/user/carAuthentication", c -> {
            JSONObject car = Backend.find(c.user().getJSONArray("cars"), "carNumber", c.required("carNumber", "请选择车辆"));
            if (car == null) throw new Backend.Failure("车辆不存在");
            if (car.getIntValue("authentication") == 2) throw new Backend.Failure("该车辆已认证");
            // the licence photos are kept (as uploads) with the car, which waits for review
            JSONArray photos = new JSONArray();
            for (String photo : c.required("images", "请上传行驶证照片").split(",")) {
                byte[] image = image(photo);
                synchronized (uploads) {
                    uploads.add(image);
                    photos.add(b.url() + "/upload/" + uploads.size() + ".jpg");
                }
            }
            car.put("images", photos);
            car.put("authentication", 3);
            return Backend.ok(null);
        });
        b.on("/api/parking/shareSeatNumber", c -> {
            JSONObject user = c.user();
            JSONObject share = new JSONObject(true);
            for (String key : new String[] {"seatId", "name", "address", "realName", "tel"}) {
                share.put(key, c.required(key, "请填写完整的车位信息"));
            }
            if (!PHONE.matcher(share.getString("tel")).matches()) throw new Backend.Failure("联系电话格式不正确");
            for (Object o : shares) {
                JSONObject other = (JSONObject) o;
                if (other.getString("seatId").equals(share.getString("seatId")) && other.getString("name").equals(share.getString("name"))) {
                    throw new Backend.Failure("该车位已提交");
                }
            }
            share.put("uid", user.getString("uid"));
            share.put("seatNumberUrl", c.param("seatNumberUrl"));
            share.put("status", "审核中");
            shares.add(share);
            return Backend.ok(null);
        });
        b.on("/api/opo/V2/user/userGuide", c -> {
            JSONArray sections = new JSONArray();
            for (Object o : seed.getJSONArray("guide")) {
                JSONObject section = new JSONObject(true);
                section.put("parentName", ((JSONObject) o).getString("parentName"));
                section.put("open", false);
                JSONArray entries = new JSONArray();
                for (Object e : ((JSONObject) o).getJSONArray("list")) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("name", ((JSONObject) e).getString("name"));
                    entry.put("url", "https://server.example/api/core/templates/static/guide/" + ((JSONObject) e).getString("page"));
                    entries.add(entry);
                }
                section.put("list", entries);
                sections.add(section);
            }
            return Backend.ok(sections);
        });
        b.on("/api/news/newList", c -> {
            // newest first, paged
            List<JSONObject> all = new ArrayList<>();
            for (int i = news.size() - 1; i >= 0; i--) {
                JSONObject item = news.getJSONObject(i);
                JSONObject row = new JSONObject(true);
                row.put("title", item.getString("title"));
                row.put("dateline", item.getLongValue("dateline"));
                row.put("picture", b.url() + "/news/image/" + (i + 1) + ".png");
                row.put("url", b.url() + "/api/core/templates/static/news/" + (i + 1) + ".html");
                all.add(row);
            }
            List<JSONObject> page = Backend.page(all, c.intParam("page", 1), c.intParam("rows", 10));
            return page.isEmpty() ? Backend.fail("暂无更多资讯") : Backend.ok(page);
        });
        b.on("/api/news/addTag", c -> {
            // asked with the uid: whether news came since the user last read the messages;
            // with the user's token (the messages read): marks all read
            JSONObject user = c.user();
            long newest = news.getJSONObject(news.size() - 1).getLongValue("dateline");
            if (c.param("accesstoken") != null) {
                user.put("newsRead", newest);
                return Backend.ok(null);
            }
            return user.getLongValue("newsRead") < newest ? Backend.ok(null) : Backend.fail("暂无新消息");
        });
        b.on("/news/image/", c -> {
            int n = Integer.parseInt(c.path.replaceAll(".*/(\\d+)\\.png$", "$1"));
            return new Backend.Page("image/png", picture(news.getJSONObject(n - 1).getString("color")));
        });
        b.on("/api/core/templates/static/news/", c -> {
            JSONObject item = news.getJSONObject(Integer.parseInt(c.path.replaceAll(".*/(\\d+)\\.html$", "$1")) - 1);
            return page("<h3>" + item.getString("title") + "</h3><p>" + item.getString("content") + "</p>");
        });
        for (Map.Entry<String, Object> page : seed.getJSONObject("pages").entrySet()) {
            b.on("/api/core/templates/static/" + page.getKey(), c -> page(String.valueOf(page.getValue())));
        }
    }

    private static Backend.Page page(String body) {
        return new Backend.Page("text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A base64 image as sent by the app; what is not one is refused. */
    private static byte[] image(String base64) throws IOException {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            if (ImageIO.read(new ByteArrayInputStream(bytes)) != null) return bytes;
        } catch (IllegalArgumentException e) {
            // answered below
        }
        throw new Backend.Failure("图片格式不正确");
    }

    /** A news picture: one solid colour. */
    private static byte[] picture(String color) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
