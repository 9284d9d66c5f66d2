// Stand-in for the app's server: the in-memory store, seeded at start from seed/*.json on the test class path.
package com.nn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {
    static final long SMS_VALID_MS = 5 * 60 * 1000;

    record Sms(String code, long at) {
    }

    final JsonObject db = new JsonObject();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Random rnd = new Random();
    final String host;
    final Path dir;
    private int nextId = 10000;

    Store(String host) throws IOException {
        this.host = host;
        dir = Files.createTempDirectory("backend-files");
        dir.toFile().deleteOnExit();
        for (String area : new String[]{"user", "goods", "video", "live", "page"}) {
            try (InputStream in = Store.class.getResourceAsStream("seed/" + area + ".json")) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${HOST}", host);
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
            }
        }
    }

    // ---- 供测试调用 ----

    /** 最近一次发给该手机号的验证码，没有则 null */
    public synchronized String smsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    /** 会员等级 ifBillVip（0 注册用户，1 会员，2 超级会员，3 认证主播） */
    public synchronized void setVip(String userId, int level) {
        byId("users", userId).addProperty("ifBillVip", level);
    }

    /** 剩余可导出（verifyUserVideos 通过）次数 */
    public synchronized void setExportQuota(String userId, int n) {
        byId("users", userId).addProperty("exportQuota", n);
    }

    /** 发布新版本：客户端版本号小于它时，检查更新会提示 */
    public synchronized void setVersionCode(int versionCode) {
        db.getAsJsonObject("version").addProperty("versionCode", versionCode);
    }

    /** 按手机号找用户，没有则 null */
    public synchronized JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** 某一类数据（users、feedback、materials ...） */
    public synchronized JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    // ---- 内部 ----

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    JsonObject cfg() {
        return db.getAsJsonObject("config");
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String newToken() {
        return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
    }

    void checkSms(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.at > SMS_VALID_MS) {
            throw Backend.fail("验证码错误或已过期");
        }
    }

    /** 把文件存入临时目录，返回服务器上的地址 */
    String save(String name, byte[] data) throws IOException {
        Files.write(dir.resolve(name), data);
        dir.resolve(name).toFile().deleteOnExit();
        return host + "/files/" + name;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }
}
