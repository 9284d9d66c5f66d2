// Stand-in for the app's server: H5 pages, generated images (/img/), stored uploads (/files/), generated media (/media/).
package com.nn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import static com.nn.backend.Store.s;

final class PageApi {
    static void register(Backend b) {
        Store st = b.store();
        for (Map.Entry<String, JsonElement> e : st.db.getAsJsonObject("pages").entrySet()) {
            JsonObject pg = e.getValue().getAsJsonObject();
            b.on(e.getKey(), r -> new Backend.Raw("text/html;charset=utf-8", html(pg, r).getBytes(StandardCharsets.UTF_8)));
        }
        b.on("/img/", r -> new Backend.Raw("image/png", png(r.path, r.num("w", 200), r.num("h", 200))));
        b.on("/files/", r -> {
            Path f = st.dir.resolve(Path.of(r.path).getFileName().toString());
            return new Backend.Raw(Objects.requireNonNullElse(Files.probeContentType(f), "application/octet-stream"), Files.readAllBytes(f));
        });
        b.on("/media/", r -> r.path.endsWith(".mp3") ? new Backend.Raw("audio/mpeg", mp3(r.num("s", 3)))
                : new Backend.Raw("video/mp4", mp4(r.path)));
    }

    /** 页面：标题（可由参数 title 指定）、正文段落、调用 window.android 的按钮；正文里的 {参数名} 换成参数值 */
    private static String html(JsonObject pg, Req r) {
        String title = esc(r.str("title").isEmpty() ? s(pg, "title") : r.str("title"));
        StringBuilder body = new StringBuilder();
        for (String line : s(pg, "text").split("\n")) {
            body.append("<p>").append(esc(line)).append("</p>");
        }
        if (pg.has("buttons")) {
            for (JsonElement e : pg.getAsJsonArray("buttons")) {
                JsonObject btn = e.getAsJsonObject();
                body.append("<p><button onclick=\"").append(s(btn, "js")).append("\">").append(s(btn, "text")).append("</button></p>");
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        for (Map.Entry<String, String> p : r.p.entrySet()) {
            page = page.replace("{" + p.getKey() + "}", esc(p.getValue()));
        }
        return page;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** 单色 PNG，颜色由名字决定 */
    static byte[] png(String name, int w, int h) throws IOException {
        w = Math.max(1, Math.min(w, 1500));
        h = Math.max(1, Math.min(h, 1500));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.92f));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 静音 MP3（MPEG-1 Layer III，128kbps，44.1kHz），每秒约 38 帧 */
    static byte[] mp3(int seconds) {
        int frames = Math.max(1, Math.min(seconds, 600)) * 38;
        byte[] b = new byte[frames * 417];
        for (int f = 0; f < b.length; f += 417) {
            b[f] = (byte) 0xFF;
            b[f + 1] = (byte) 0xFB;
            b[f + 2] = (byte) 0x90;
        }
        return b;
    }

    /** 只有 ftyp 和 free 盒子的小视频文件，free 里记下来源 */
    static byte[] mp4(String note) {
        byte[] n = note.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(32 + n.length).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).putInt(8 + n.length)
                .put("free".getBytes(StandardCharsets.US_ASCII)).put(n).array();
    }
}
