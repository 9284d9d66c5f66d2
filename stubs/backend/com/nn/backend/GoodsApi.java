// Stand-in for the app's server: product home (themes, tips, categories, cursor-paged goods, product detail and link).
package com.nn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.nn.backend.Backend.arr;
import static com.nn.backend.Backend.fail;
import static com.nn.backend.Backend.o;
import static com.nn.backend.Backend.slice;
import static com.nn.backend.Store.s;

final class GoodsApi {
    static void register(Backend b) {
        Store st = b.store();
        b.on("/yxrweb/goods/theme/findThemeListByType", r -> {
            JsonArray l = st.db.getAsJsonObject("themes").getAsJsonArray(r.str("type"));
            return l == null ? new JsonArray() : l;
        });
        b.on("/yxrweb/core/indexInfoOne", r -> st.db.get("homeIndex"));
        b.on("/yxrweb/douYin/hdkapi/getHdkGoodsCate", r -> st.list("hdkCates"));
        b.on("/yxrweb/douYin/hdkapi/findNavigationByVersion", r -> st.list("tips"));
        // 游标分页：min_id 为页号，返回下一页的 min_id（第一页返回 2）
        b.on("/yxrweb/douYin/hdkapi/getHdkGoodsList", r -> {
            String cate = r.str("cate_id"), key = r.str("keyword");
            int sort = r.num("sort", 0), page = Math.max(1, r.num("min_id", 1));
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> Double.parseDouble(s(g, sort <= 2 ? "sales" : "price")));
            List<JsonObject> l = st.all("hdkGoods").stream()
                    .filter(g -> cate.isEmpty() || cate.equals(s(g, "cate_id")))
                    .filter(g -> s(g, "itemtitle").contains(key))
                    .sorted(sort == 0 ? (x, y) -> 0 : sort % 2 == 1 ? by.reversed() : by).toList();
            return o("min_id", page + 1, "goodsObjResults", slice(l, page, Math.max(1, r.num("back", 10))));
        });
        b.on("/yxrweb/douYin/hdkapi/getHdkGoodsDetail", r -> hdk(st, r.str("itemid")));
        b.on("/yxrweb/douYin/hdkapi/getGoodslink", r -> {
            JsonObject g = hdk(st, r.str("itemid"));
            return o("dy_password", g.get("dy_password"), "dy_deeplink", g.get("dy_deeplink"));
        });
        // 口令识别：内容里含某商品的口令或商品 id
        b.on("/yxrweb/douYin/hdkapi/getHdkGoodsDetailByKl", r -> {
            String text = r.str("content");
            return st.all("hdkGoods").stream()
                    .filter(g -> !text.isEmpty() && (text.contains(s(g, "dy_password")) || text.contains(s(g, "itemid"))))
                    .findFirst().map(g -> o("resultType", 1, "goodsDetail", g)).orElse(o("resultType", 0));
        });
        b.on("/yxrweb/douYin/hdkapi/getDyactivityLinkMain", r -> {
            JsonObject a = st.db.getAsJsonObject("activities").getAsJsonObject(r.str("type"));
            if (a == null) {
                throw fail("活动已结束");
            }
            return a;
        });
        b.on("/yxrweb/douDianGoods/getTopDyCatecory", r -> children(st, "0"));
        b.on("/yxrweb/douDianGoods/getDyCatecory", r -> children(st, r.str("parentId")));
    }

    private static JsonObject hdk(Store st, String itemid) {
        JsonObject g = st.find("hdkGoods", "itemid", itemid);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    private static JsonArray children(Store st, String parentId) {
        return arr(st.all("dcates").stream().filter(c -> parentId.equals(s(c, "parentId"))).toList());
    }
}
