// Stand-in for the app's server: live material library (system sets, own groups and materials), live-room goods, IP.
package com.nn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import static com.nn.backend.Backend.arr;
import static com.nn.backend.Backend.fail;
import static com.nn.backend.Backend.o;
import static com.nn.backend.Backend.page;
import static com.nn.backend.Backend.slice;
import static com.nn.backend.Store.i;
import static com.nn.backend.Store.s;

/**
 * 分类 liveCates：grade 1 一级 tab，grade 2 二级 tab，grade 3 素材组（系统组无 userId，用户组有 userId）。
 * 素材 materials：cateId 所属组，effType 2 背景 / 1 前景（parentId 为背景 id）。
 */
final class LiveApi {
    private static final String P = "/yxrweb/douyin/livebroad/";

    static void register(Backend b) {
        Store st = b.store();
        b.on("/yxrweb/douYin/getIpAdder", r -> r.ip);
        b.on(P + "uploadImg", r -> {
            r.user();
            return UserApi.upload(r);
        });
        b.on(P + "queryCateByGrade", r -> {
            String type = r.str("type");
            return arr(cates(st, c -> s(c, "grade").equals(r.str("grade")) && s(c, "parentId").equals(r.str("parentId"))
                    && (type.equals(s(c, "type")) || type.equals(s(c, "lib")))));
        });
        b.on(P + "queryHotCate", r -> arr(cates(st, c -> "true".equals(s(c, "hot")) && r.str("cateId").equals(top(st, c)))));
        b.on(P + "queryCateByPage", r -> {
            String cate = r.str("cateId"), key = r.str("keyWord");
            return page(cates(st, c -> "3".equals(s(c, "grade")) && s(c, "userId").isEmpty() && s(c, "type").equals(r.str("type"))
                    && (cate.isEmpty() ? r.str("parentId").equals(top(st, c)) : cate.equals(s(c, "parentId")))
                    && s(c, "categoryName").contains(key)), r);
        });
        // 选用系统素材组：复制为用户自己的组（已复制过则直接返回）
        b.on(P + "bindCateByUserNew", r -> {
            JsonObject u = r.actor(), set = st.byId("liveCates", r.str("cateId"));
            if (set == null || !s(set, "userId").isEmpty()) {
                throw fail("素材不存在");
            }
            if (i(u, "ifBillVip") < i(set, "dlsUserLevel")) {
                throw fail("会员等级不足");
            }
            JsonObject mine = st.all("liveCates").stream()
                    .filter(c -> s(c, "srcId").equals(s(set, "id")) && s(c, "userId").equals(s(u, "id"))).findFirst().orElse(null);
            if (mine == null) {
                JsonObject tab = st.all("liveCates").stream().filter(c -> "5".equals(s(c, "type")) && "2".equals(s(c, "grade"))
                        && s(c, "cateType").equals(s(set, "cateType"))).findFirst().orElseThrow();
                mine = group(st, u, s(tab, "id"), s(set, "categoryName"), s(set, "cateType"));
                mine.addProperty("srcId", s(set, "id"));
                mine.add("imgUrl", set.get("imgUrl"));
                for (JsonObject m : materials(st, s(set, "id"), 2, null)) {
                    copy(st, m, mine, u);
                }
            }
            return s(mine, "id");
        });
        b.on(P + "queryUserCateByPage", r -> page(mine(st, r), r));
        b.on(P + "queryUserCate", r -> arr(mine(st, r)));
        b.on(P + "addCateByUser", r -> {
            JsonObject tab = st.byId("liveCates", r.str("parentId"));
            if (tab == null || !"2".equals(s(tab, "grade")) || r.str("categoryName").isEmpty()) {
                throw fail("分组信息不完整");
            }
            return s(group(st, r.actor(), s(tab, "id"), r.str("categoryName"), s(tab, "cateType")), "id");
        });
        b.on(P + "updateCateByUser", r -> {
            if (r.str("categoryName").isEmpty()) {
                throw fail("请输入名称");
            }
            owned(st, r, "liveCates", r.str("id")).addProperty("categoryName", r.str("categoryName"));
            return "";
        });
        b.on(P + "editAllCateByUser", r -> edit(st, r, "liveCates"));
        b.on(P + "updatSourceByUser", r -> {
            owned(st, r, "materials", r.str("id")).addProperty("videoName", r.str("videoName"));
            return "";
        });
        b.on(P + "editAllSourceByUser", r -> edit(st, r, "materials"));
        b.on(P + "getUserLiveMateriByCate", r -> tree(st, usable(st, r), r.num("effType", 2)));
        b.on(P + "queryPublicMaterial", r -> {
            r.user();
            JsonObject set = st.byId("liveCates", r.str("cateId"));
            if (set == null || !s(set, "userId").isEmpty()) {
                throw fail("素材不存在");
            }
            return tree(st, set, 2);
        });
        b.on(P + "getUserMateriListByCate", r -> {
            JsonObject g = usable(st, r);
            return tree(st, g, r.num("effType", 2), r.str("parentId").isEmpty() ? null : r.str("parentId"));
        });
        b.on(P + "getMateriListByCate", r -> tree(st, st.byId("liveCates", r.str("cateId")), r.num("effType", 2)));
        b.on(P + "batchInsertUserSource", r -> {
            JsonObject u = r.actor();
            for (JsonElement e : JsonParser.parseString(r.str("userSourceLists")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), g = owned(st, r, "liveCates", s(in, "cateId"));
                String id = st.newId(), url = s(in, "url");
                int media = i(in, "mediaType"), eff = i(in, "effType");
                if (url.isEmpty() || eff < 1 || eff > 2) {
                    throw fail("素材信息不完整");
                }
                st.list("materials").add(o("id", id, "url", url, "coverImgUrl", media == 2 ? url : st.host + "/img/cover" + id + ".png",
                        "videoName", s(in, "videoName").isEmpty() ? "素材" + id : s(in, "videoName"), "mediaType", media,
                        "videoTime", i(in, "videoTime"), "effType", eff, "cateId", s(g, "id"),
                        "parentId", eff == 1 ? s(in, "parentId") : "0", "optionType", media, "chromeMode", -1, "chromeColor", "",
                        "userId", s(u, "id"), "sort", st.list("materials").size()));
            }
            return "";
        });
        b.on(P + "batchInsertUserSourceByID", r -> {
            JsonObject u = r.actor(), g = owned(st, r, "liveCates", r.str("cateId"));
            for (String id : r.ids("ids")) {
                JsonObject m = st.byId("materials", id);
                if (m == null || !s(m, "userId").isEmpty()) {
                    throw fail("素材不存在");
                }
                copy(st, m, g, u);
            }
            return "";
        });
        // 直播间商品
        b.on(P + "getRoomGoodsList", r -> {
            r.user();
            return slice(room(st, r.str("roomId")).stream().map(x -> card(st, x)).toList(), r.num("pageNum", 1), r.num("pageSize", 10));
        });
        b.on(P + "getAllGoodsListRoom", r -> {
            r.user();
            List<JsonObject> in = room(st, r.str("roomId"));
            String key = r.str("keyword");
            return slice(st.all("liveGoods").stream().filter(g -> s(g, "goodsName").contains(key)).map(g -> {
                JsonObject x = in.stream().filter(y -> s(y, "goodsId").equals(s(g, "goodsId"))).findFirst().orElse(null);
                JsonObject c = x == null ? g.deepCopy() : card(st, x);
                c.addProperty("status", x == null ? 0 : 1);
                return c;
            }).toList(), r.num("pageNum", 1), r.num("pageSize", 10));
        });
        b.on(P + "bindGoodsByRoom", r -> {
            r.user();
            String room = r.str("roomId"), goodsId = r.str("goodsId");
            if (room.isEmpty() || st.find("liveGoods", "goodsId", goodsId) == null) {
                throw fail("商品不存在");
            }
            if (room(st, room).stream().anyMatch(x -> s(x, "goodsId").equals(goodsId))) {
                throw fail("商品已在直播间");
            }
            st.list("roomGoods").add(o("goodsLiveId", st.newId(), "roomId", room, "goodsId", goodsId, "liveStatus", 1));
            return "";
        });
        // status 2 讲解中（同一直播间只讲解一个），1 取消讲解，10 移出直播间
        b.on(P + "updateGoodsRoom", r -> {
            r.user();
            int status = r.num("status", 0);
            for (String id : r.ids(r.p.containsKey("goodsLiveId") ? "goodsLiveId" : "ids")) {
                JsonObject x = st.find("roomGoods", "goodsLiveId", id);
                if (x == null || (status != 1 && status != 2 && status != 10)) {
                    throw fail("操作失败");
                }
                if (status == 10) {
                    st.list("roomGoods").remove(x);
                    continue;
                }
                if (status == 2) {
                    room(st, s(x, "roomId")).forEach(y -> y.addProperty("liveStatus", 1));
                }
                x.addProperty("liveStatus", status);
            }
            return "";
        });
    }

    private static List<JsonObject> cates(Store st, Predicate<JsonObject> f) {
        return st.all("liveCates").stream().filter(f).sorted(Comparator.comparingInt(c -> i(c, "sort")))
                .map(c -> {
                    JsonObject x = c.deepCopy();
                    x.addProperty("total", materials(st, s(c, "id"), 2, null).size());
                    return x;
                }).toList();
    }

    /** 素材组所在的一级 tab id */
    private static String top(Store st, JsonObject c) {
        JsonObject parent = st.byId("liveCates", s(c, "parentId"));
        return parent == null ? "" : s(parent, "parentId");
    }

    private static List<JsonObject> mine(Store st, Req r) {
        String uid = s(r.actor(), "id");
        return cates(st, c -> s(c, "parentId").equals(r.str("cateId")) && s(c, "userId").equals(uid));
    }

    private static JsonObject group(Store st, JsonObject u, String tabId, String name, String cateType) {
        JsonObject g = o("id", st.newId(), "categoryName", name, "grade", "3", "parentId", tabId, "type", "5",
                "cateType", cateType, "imgUrl", "", "content", "", "dlsUserLevel", 0, "userId", s(u, "id"),
                "sort", st.list("liveCates").size());
        st.list("liveCates").add(g);
        return g;
    }

    /** 复制一个系统素材（背景连同其前景）到用户组 */
    private static void copy(Store st, JsonObject m, JsonObject g, JsonObject u) {
        JsonObject c = m.deepCopy();
        c.addProperty("id", st.newId());
        c.addProperty("cateId", s(g, "id"));
        c.addProperty("userId", s(u, "id"));
        st.list("materials").add(c);
        if (i(m, "effType") == 2) {
            for (JsonObject f : materials(st, s(m, "cateId"), 1, s(m, "id"))) {
                JsonObject fc = f.deepCopy();
                fc.addProperty("id", st.newId());
                fc.addProperty("cateId", s(g, "id"));
                fc.addProperty("parentId", s(c, "id"));
                fc.addProperty("userId", s(u, "id"));
                st.list("materials").add(fc);
            }
        }
    }

    private static List<JsonObject> materials(Store st, String cateId, int effType, String parentId) {
        return st.all("materials").stream().filter(m -> s(m, "cateId").equals(cateId) && i(m, "effType") == effType)
                .filter(m -> parentId == null ? effType == 1 || "0".equals(s(m, "parentId")) : parentId.equals(s(m, "parentId")))
                .sorted(Comparator.comparingInt(m -> i(m, "sort"))).toList();
    }

    private static JsonArray tree(Store st, JsonObject g, int effType) {
        return tree(st, g, effType, null);
    }

    /** 组里的素材，背景带上各自的前景 fontEffectsUserList */
    private static JsonArray tree(Store st, JsonObject g, int effType, String parentId) {
        if (g == null) {
            throw fail("分组不存在");
        }
        return arr(materials(st, s(g, "id"), effType, parentId).stream().map(m -> {
            JsonObject x = m.deepCopy();
            x.add("categoryName", g.get("categoryName"));
            x.addProperty("cateType", i(g, "cateType"));
            JsonArray fg = new JsonArray();
            if (effType == 2) {
                materials(st, s(g, "id"), 1, s(m, "id")).forEach(f -> fg.add(tree1(f, g)));
            }
            x.add("fontEffectsUserList", fg);
            return x;
        }).toList());
    }

    private static JsonObject tree1(JsonObject f, JsonObject g) {
        JsonObject x = f.deepCopy();
        x.add("categoryName", g.get("categoryName"));
        x.addProperty("cateType", i(g, "cateType"));
        x.add("fontEffectsUserList", new JsonArray());
        return x;
    }

    /** 自己的组或系统组 */
    private static JsonObject usable(Store st, Req r) {
        JsonObject g = st.byId("liveCates", r.str("cateId"));
        return g != null && s(g, "userId").isEmpty() ? g : owned(st, r, "liveCates", r.str("cateId"));
    }

    private static JsonObject owned(Store st, Req r, String list, String id) {
        JsonObject x = st.byId(list, id);
        if (x == null || !s(x, "userId").equals(s(r.actor(), "id"))) {
            throw fail("数据不存在");
        }
        return x;
    }

    /** type 1 按 ids 的顺序排序，type 2 删除（组连同素材，背景连同前景） */
    private static Object edit(Store st, Req r, String list) {
        List<String> ids = r.ids("ids");
        for (int n = 0; n < ids.size(); n++) {
            if ("2".equals(r.str("type")) && st.byId(list, ids.get(n)) == null) {
                continue;
            }
            JsonObject x = owned(st, r, list, ids.get(n));
            if ("1".equals(r.str("type"))) {
                x.addProperty("sort", n);
            } else if ("2".equals(r.str("type"))) {
                st.list(list).remove(x);
                for (Iterator<JsonElement> it = st.list("materials").iterator(); it.hasNext(); ) {
                    JsonObject m = it.next().getAsJsonObject();
                    if (s(x, "id").equals(s(m, "cateId")) || s(x, "id").equals(s(m, "parentId"))) {
                        it.remove();
                    }
                }
            } else {
                throw fail("操作类型错误");
            }
        }
        return "";
    }

    private static List<JsonObject> room(Store st, String roomId) {
        return st.all("roomGoods").stream().filter(x -> s(x, "roomId").equals(roomId)).toList();
    }

    private static JsonObject card(Store st, JsonObject x) {
        JsonObject c = st.find("liveGoods", "goodsId", s(x, "goodsId")).deepCopy();
        c.add("goodsLiveId", x.get("goodsLiveId"));
        c.add("liveStatus", x.get("liveStatus"));
        c.addProperty("status", 1);
        return c;
    }
}
