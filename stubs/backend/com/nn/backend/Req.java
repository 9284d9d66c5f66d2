// Stand-in for the app's server: one request (query, form or multipart params, uploaded file, DOUTOKEN).
package com.nn.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Map<String, String> p = new HashMap<>();
    final String token, ip, path;
    final Store s;
    String fileName;
    byte[] file;

    Req(HttpExchange ex, Store s) throws IOException {
        this.s = s;
        path = ex.getRequestURI().getPath();
        String t = ex.getRequestHeaders().getFirst("DOUTOKEN");
        token = t == null ? "" : t;
        ip = ex.getRemoteAddress().getAddress().getHostAddress();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(Backend.decode(kv.substring(0, i)), Backend.decode(kv.substring(i + 1)));
            }
        }
    }

    private void multipart(byte[] b, byte[] sep) {
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int head = at + sep.length + 2, next = indexOf(b, sep, head);
            int split = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            if (next < 0 || split < 0 || split > next) {
                return;
            }
            String headers = new String(b, head, split - head, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, split + 4, next - 2);
            String name = attr(headers, "name"), fname = attr(headers, "filename");
            if (fname != null) {
                fileName = fname;
                file = data;
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 4, headers.indexOf('"', i + key.length() + 4));
    }

    private static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = from; i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) {
                if (b[i + j] != x[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** 第一个有值的参数（去空格），没有则 "" */
    String str(String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.trim().isEmpty() && !"null".equals(v)) {
                return v.trim();
            }
        }
        return "";
    }

    /** 被 app 多编码过一次的参数：解码到不再变化 */
    String decoded(String key) {
        String v = str(key), d;
        while (!(d = Backend.decode(v)).equals(v)) {
            v = d;
        }
        return v;
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    List<String> ids(String key) {
        return Arrays.stream(str(key).split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
    }

    /** 登录用户（DOUTOKEN） */
    JsonObject user() {
        JsonObject u = s.byId("users", s.sessions.get(token));
        if (u == null) {
            throw Backend.fail("请先登录");
        }
        return u;
    }

    /** 代表的用户：参数 userId（控制端代直播端），否则登录用户；都要求已登录 */
    JsonObject actor() {
        JsonObject u = user(), other = s.byId("users", str("userId"));
        return other != null ? other : u;
    }
}
