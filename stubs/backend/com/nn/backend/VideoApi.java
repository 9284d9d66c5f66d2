// Stand-in for the app's server: product videos, export check, AI edit material (voice, music, effects), works and publishing, addresses.
package com.nn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.nn.backend.Backend.fail;
import static com.nn.backend.Backend.o;
import static com.nn.backend.Backend.page;
import static com.nn.backend.Backend.slice;
import static com.nn.backend.Store.i;
import static com.nn.backend.Store.s;

final class VideoApi {
    static void register(Backend b) {
        Store st = b.store();
        b.on("/yxrweb/douDianGoods/queryGoodVideosByParam", r -> {
            String tag = r.str("tagId"), name = r.decoded("name"), top = r.str("topCategory"),
                    three = r.str("threeCategory"), opened = r.str("goodsId");
            return page(st.all("dgoods").stream()
                    .filter(g -> tag.isEmpty() || ("," + s(g, "tagIds") + ",").contains("," + tag + ","))
                    .filter(g -> s(g, "goodsName").contains(name))
                    .filter(g -> top.isEmpty() || "0".equals(top) || top.equals(s(g, "topCategory")))
                    .filter(g -> three.isEmpty() || three.equals(s(g, "threeCategory")))
                    .filter(g -> !s(g, "goodsId").equals(opened)).toList(), r);
        });
        b.on("/yxrweb/douDianGoods/queryDyGoodsDetail", r -> {
            JsonObject g = goods(st, r.str("goodsId"));
            return o("goodsDetail", g, "detailImgs", g.get("detailImgs"),
                    "videoImgs", List.of(o("vedioImgUrl", g.get("vedioImgUrl"), "videoUrl", g.get("videoUrl"))));
        });
        // 导出校验：会员不限，其他用户消耗剩余次数
        b.on("/yxrweb/douDianGoods/verifyUserVideos", r -> {
            JsonObject u = r.user();
            if (!r.str("goodsId").isEmpty()) {
                goods(st, r.str("goodsId"));
            }
            if (i(u, "ifBillVip") <= 0) {
                if (i(u, "exportQuota") <= 0) {
                    throw fail("导出次数已用完，开通会员可继续导出");
                }
                u.addProperty("exportQuota", i(u, "exportQuota") - 1);
            }
            return "";
        });
        b.on("/yxrweb/douDianGoods/saveVideoClipDetail", r -> {
            st.list("clips").add(o("id", st.newId(), "userId", s(r.user(), "id"), "type", r.num("type", 0),
                    "goodsId", r.str("goodsId"), "time", System.currentTimeMillis()));
            return "";
        });
        b.on("/yxrweb/pushVideo/myWorks", r -> {
            String uid = s(r.user(), "id"), pf = r.str("platform");
            return page(st.all("works").stream().filter(w -> uid.equals(s(w, "userId")))
                    .filter(w -> pf.isEmpty() || pf.equals(s(w, "platform"))).toList(), r);
        });
        b.on("/yxrweb/pushVideo/deleteMyWorks", r -> {
            JsonObject w = st.byId("works", r.str("id"));
            if (w == null || !s(w, "userId").equals(s(r.user(), "id"))) {
                throw fail("作品不存在");
            }
            st.list("works").remove(w);
            return "";
        });
        // 发布：视频须是本服务器上传的文件；每个勾选的平台一条作品
        b.on("/yxrweb/pushVideo/create", r -> {
            String uid = s(r.user(), "id"), video = r.str("videoUrl");
            if (!video.startsWith(st.host + "/files/")) {
                throw fail("请先上传视频");
            }
            List<String> platforms = r.ids("platform").isEmpty() ? List.of("") : r.ids("platform");
            for (String pf : platforms) {
                st.list("works").add(o("id", st.newId(), "userId", uid, "platform", pf, "videoUrl", video,
                        "coverUrl", r.str("coverUrl"), "description", r.str("description"), "lookType", r.num("lookType", 1),
                        "tips", r.str("tips"), "address", r.str("address"), "time", System.currentTimeMillis()));
            }
            return "";
        });
        // 去水印：从粘贴的文字里取出链接，生成无水印视频文件
        b.on("/yxrweb/douYin/getNoWaterUrl", r -> {
            Matcher m = Pattern.compile("https?://[^\\s\u4e00-\u9fa5]+").matcher(r.decoded("url"));
            if (!m.find()) {
                throw fail("链接无效，请复制视频的分享链接");
            }
            return st.save("nowater" + Integer.toHexString(m.group().hashCode()) + ".mp4", PageApi.mp4(m.group()));
        });
        b.on("/yxrweb/douyin/editing/isShowTheButton", r -> st.db.get("clipButtons"));
        b.on("/yxrweb/douDianGoods/videoClipShowWn", r -> st.db.get("topTip"));
        b.on("/yxrweb/douyin/editing/getRandomCopy", r -> pick(st, "copies"));
        b.on("/yxrweb/douDianGoods/loadGoodsVideoAndAudio", r -> {
            JsonObject g = goods(st, r.str("goodsId"));
            JsonArray clips = new JsonArray();
            g.getAsJsonArray("clips").forEach(c -> clips.add(o("videoUrl", c)));
            return edit(st, voice(st, s(g, "description")), clips, o("text", g.get("goodsName")));
        });
        // type 1 文案配音，type 2 只要音效
        b.on("/yxrweb/douyin/editing/editingVideoSpecialEffects", r -> {
            boolean text = r.num("type", 1) == 1;
            JsonObject bean = edit(st, text ? voice(st, need(r)) : null, new JsonArray(), null);
            if (!text) {
                bean.getAsJsonArray("audioUrlList").add(o("audioUrl", pick(st, "sounds").getAsJsonObject().get("url"), "volumn", 80));
            }
            return bean;
        });
        b.on("/yxrweb/douDianGoods/copyToAudioMethod", r -> edit(st, voice(st, need(r)), new JsonArray(), null));
        b.on("/yxrweb/douyin/editing/queryVideoByCate", r -> slice(st.all("canvases"), r.num("pageNum", 1), r.num("pageSize", 10)));
        b.on("/yxrweb/douyin/editing/pageQuerySoundEffectList", r -> slice(st.all("sounds"), r.num("pageNum", 1), r.num("pageSize", 10)));
        // 周边地址：按关键字过滤，按与 location（"经度,纬度"）的距离排序
        b.on("/yxrweb/geocode/around", r -> {
            String key = r.str("keyword", "keywords");
            double[] at = lngLat(r.str("location"));
            return st.all("addresses").stream().filter(a -> (s(a, "name") + s(a, "address")).contains(key)).map(a -> {
                double[] p = lngLat(s(a, "location"));
                return o("name", a.get("name"), "address", a.get("address"), "location", a.get("location"),
                        "distance", at == null ? 0 : (int) metres(at, p));
            }).sorted(Comparator.comparingInt(a -> a.get("distance").getAsInt())).toList();
        });
    }

    private static JsonObject goods(Store st, String id) {
        JsonObject g = st.find("dgoods", "goodsId", id);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    private static String need(Req r) {
        String text = r.str("content", "text");
        if (text.isEmpty()) {
            throw fail("请输入文案");
        }
        return text;
    }

    private static JsonElement pick(Store st, String name) {
        JsonArray l = st.list(name);
        return l.get(st.rnd.nextInt(l.size()));
    }

    /** 剪辑素材：配音、背景音乐、片段、特效、片尾文案 */
    private static JsonObject edit(Store st, JsonObject voice, JsonArray clips, JsonObject ending) {
        JsonArray audios = new JsonArray();
        audios.add(o("audioUrl", pick(st, "music"), "volumn", 50));
        return o("isDisplay", st.db.get("titleBox"), "audioObject", voice, "audioUrlList", audios,
                "goodsImgClipList", clips, "videoManiList", st.list("videoOptions"),
                "endingCopywriting", ending == null ? new JsonArray() : Backend.arr(List.of(ending)));
    }

    /** 文字转语音：每 4 个字约 1 秒 */
    private static JsonObject voice(Store st, String text) throws IOException {
        int seconds = Math.max(2, (text.length() + 3) / 4);
        return o("audioUrl", st.save("voice" + st.newId() + ".mp3", PageApi.mp3(seconds)), "volumn", 100,
                "duration", seconds, "text", text);
    }

    private static double[] lngLat(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double metres(double[] a, double[] b) {
        double r = Math.PI / 180, x = (b[0] - a[0]) * r * Math.cos((a[1] + b[1]) / 2 * r), y = (b[1] - a[1]) * r;
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
