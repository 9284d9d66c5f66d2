// Stand-in for the app's own server (ApiUtil.HOST): a JDK HttpServer on loopback over an in-memory Store.
package com.nn.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.NoSuchFileException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    static final Gson GSON = new Gson();

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** 业务错误：result "0" 加提示语 */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** 原样返回的内容（页面、图片、文件） */
    record Raw(String type, byte[] body) {
    }

    /** 正在处理的请求数（测试等回复时看它） */
    private static final AtomicInteger busy = new AtomicInteger();

    private final HttpServer server;
    private final Store store;
    private final Map<String, Api> routes = new HashMap<>();

    private Backend() throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = new Store(url());
        UserApi.register(this);
        GoodsApi.register(this);
        VideoApi.register(this);
        LiveApi.register(this);
        PageApi.register(this);
        server.createContext("/", this::handle);
    }

    public static Backend start() throws IOException {
        Backend b = new Backend();
        b.server.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** 有请求还没答完 */
    public static boolean busy() {
        return busy.get() > 0;
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Api api = routes.get(path);
        if (api == null) {
            int cut = path.indexOf('/', 1);
            api = cut > 0 ? routes.get(path.substring(0, cut + 1)) : null;
        }
        int code = 200;
        Raw out;
        try {
            if (api == null) {
                throw new Fail("接口不存在");
            }
            Req r = new Req(ex, store);
            Object data;
            synchronized (store) {
                data = api.call(r);
            }
            out = data instanceof Raw raw ? raw : json("1", "成功", data);
        } catch (Fail f) {
            out = json("0", f.getMessage(), null);
            code = api == null ? 404 : 200;
        } catch (NoSuchFileException e) {
            out = json("0", "文件不存在", null);
            code = 404;
        } catch (Exception e) {
            e.printStackTrace();
            out = json("0", "服务器繁忙", null);
            code = 500;
        }
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(code, out.body().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body());
        }
    }

    private static Raw json(String result, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return new Raw("application/json;charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- 小工具 ----

    static Fail fail(String msg) {
        return new Fail(msg);
    }

    /** 键值对拼成 JsonObject */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** 第 pageNum 页（从 1 起） */
    static JsonArray slice(List<? extends JsonElement> l, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return arr(l.subList(Math.min(from, l.size()), Math.min(from + pageSize, l.size())));
    }

    /** 分页结果：list/total/hasNextPage */
    static JsonObject page(List<? extends JsonElement> l, Req r) {
        int num = Math.max(1, r.num("pageNum", 1)), size = r.num("pageSize", 10);
        return o("list", slice(l, num, size), "total", l.size(), "pageNum", num, "pageSize", size,
                "hasNextPage", num * size < l.size());
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
