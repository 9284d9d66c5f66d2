// Checks the stand-in for the app's server: login and invite rule, export quota and VIP, paging, material copies, uploads.
package com.nn.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BackendTest {
    private Backend b;
    private String token = "";

    @Before
    public void up() throws Exception {
        b = Backend.start();
    }

    @After
    public void down() {
        b.stop();
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("clientType=4");
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest req = HttpRequest.newBuilder(URI.create(b.url() + path)).header("DOUTOKEN", token)
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        return JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject ok(String path, String... kv) throws Exception {
        JsonObject o = post(path, kv);
        assertEquals(o.toString(), "1", o.get("result").getAsString());
        return o;
    }

    private String login(String mobile, String... more) throws Exception {
        ok("/yxrweb/user/sendSms", "mobile", mobile, "reqsource", "99");
        String[] kv = new String[4 + more.length];
        System.arraycopy(new String[]{"mobile", mobile, "smscode", b.store().smsCode(mobile)}, 0, kv, 0, 4);
        System.arraycopy(more, 0, kv, 4, more.length);
        JsonObject d = ok("/yxrweb/douYin/uesr/userregister", kv).getAsJsonObject("data");
        token = d.has("token") ? d.get("token").getAsString() : "";
        return d.get("newUser").getAsString();
    }

    @Test
    public void loginRegisterAndAccount() throws Exception {
        assertEquals("请先登录", post("/yxrweb/douYin/uesr/getDyUserInfo").get("msg").getAsString());
        assertEquals("0", post("/yxrweb/douYin/uesr/userregister", "mobile", "13900000009", "smscode", "000000").get("result").getAsString());
        assertEquals("1", login("13900000009", "loginType", "0"));
        assertEquals("0", post("/yxrweb/douYin/uesr/userregister", "mobile", "13900000009", "smscode",
                b.store().smsCode("13900000009"), "ifNoParInviteCode", "0", "parInviteCode", "ZZZZZZ").get("result").getAsString());
        assertTrue(ok("/yxrweb/douYin/uesr/getUserInfoByRandomCode", "randomCode", "nna101").toString().contains("好物小达人"));
        ok("/yxrweb/douYin/uesr/userregister", "mobile", "13900000009", "smscode", b.store().smsCode("13900000009"),
                "ifNoParInviteCode", "0", "parInviteCode", "NNA101", "loginType", "0");
        token = "";
        assertEquals("0", login("13900000009"));
        JsonObject me = ok("/yxrweb/douYin/uesr/getDyUserInfo").getAsJsonObject("data");
        assertEquals("用户0009", me.get("nickName").getAsString());
        assertEquals(0, me.get("ifBillVip").getAsInt());
        for (int i = 0; i < 3; i++) {
            ok("/yxrweb/douDianGoods/verifyUserVideos", "goodsId", "5001");
        }
        assertEquals("0", post("/yxrweb/douDianGoods/verifyUserVideos").get("result").getAsString());
        b.store().setVip(me.get("id").getAsString(), 1);
        ok("/yxrweb/douDianGoods/verifyUserVideos");
        assertEquals("0", post("/yxrweb/userActiveCodeKey/douLsBind", "devNo", "x", "cdKey", "ANY").get("result").getAsString());
    }

    @Test
    public void goodsAndMaterials() throws Exception {
        JsonObject p1 = ok("/yxrweb/douYin/hdkapi/getHdkGoodsList", "min_id", "1", "back", "10", "sort", "3").getAsJsonObject("data");
        assertEquals(2, p1.get("min_id").getAsInt());
        assertEquals("129.00", p1.getAsJsonArray("goodsObjResults").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals(2, ok("/yxrweb/douYin/hdkapi/getHdkGoodsList", "min_id", "2", "back", "10").getAsJsonObject("data").getAsJsonArray("goodsObjResults").size());
        JsonObject page = ok("/yxrweb/douDianGoods/queryGoodVideosByParam", "pageNum", "1", "tagId", "2",
                "name", URLEncoder.encode("口红", StandardCharsets.UTF_8)).getAsJsonObject("data");
        assertEquals(1, page.get("total").getAsInt());
        login("13800000002");
        assertEquals("会员等级不足", post("/yxrweb/douyin/livebroad/bindCateByUserNew", "cateId", "112").get("msg").getAsString());
        String id = ok("/yxrweb/douyin/livebroad/bindCateByUserNew", "cateId", "111").get("data").getAsString();
        assertEquals(id, ok("/yxrweb/douyin/livebroad/bindCateByUserNew", "cateId", "111").get("data").getAsString());
        JsonObject bg = ok("/yxrweb/douyin/livebroad/getUserLiveMateriByCate", "cateId", id).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, bg.getAsJsonArray("fontEffectsUserList").size());
        assertEquals(1, ok("/yxrweb/douyin/livebroad/queryUserCateByPage", "cateId", "310", "pageNum", "1").getAsJsonObject("data").get("total").getAsInt());
        ok("/yxrweb/douyin/livebroad/editAllCateByUser", "type", "2", "ids", id + ",");
        assertEquals(0, ok("/yxrweb/douyin/livebroad/queryUserCate", "cateId", "310").getAsJsonArray("data").size());
        assertTrue(ok("/yxrweb/douYin/getNoWaterUrl", "url", URLEncoder.encode("看看 https://v.example/abc/ 复制", StandardCharsets.UTF_8))
                .get("data").getAsString().startsWith(b.url() + "/files/"));
    }
}
