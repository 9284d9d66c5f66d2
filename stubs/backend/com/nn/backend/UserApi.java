// Stand-in for the app's server: SMS, login/register, account and settings, device activation, share and base data.
package com.nn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Objects;

import static com.nn.backend.Backend.fail;
import static com.nn.backend.Backend.o;
import static com.nn.backend.Store.i;
import static com.nn.backend.Store.s;

final class UserApi {
    /** getParCode 的这一类决定新用户可否不填邀请码："0" 必填 */
    static final String INVITE_RULE_TYPE = "8";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(Backend b) {
        Store st = b.store();
        b.on("/yxrweb/user/sendSms", r -> {
            String m = mobile(r.str("mobile"));
            String code = String.format("%06d", st.rnd.nextInt(1000000));
            st.sms.put(m, new Store.Sms(code, System.currentTimeMillis()));
            System.out.println("[backend] SMS code for " + m + ": " + code);
            return "";
        });
        b.on("/yxrweb/douYin/uesr/checkSms", r -> {
            st.checkSms(mobile(r.str("mobile")), r.str("smscode"));
            return "";
        });
        b.on("/yxrweb/douYin/uesr/userregister", UserApi::login);
        b.on("/yxrweb/douYin/uesr/getUserInfoByRandomCode", r -> {
            JsonObject u = st.find("users", "randomCode", r.str("randomCode", "code").toUpperCase());
            return u == null ? null : o("headUrl", u.get("headUrl"), "nickName", u.get("nickName"));
        });
        b.on("/yxrweb/douYin/uesr/getDyUserInfo", Req::user);
        b.on("/yxrweb/douYin/uesr/moidyfyInfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"headUrl", "nickName"}) {
                if (!r.str(k).isEmpty()) {
                    u.addProperty(k, r.str(k));
                }
            }
            return "";
        });
        b.on("/yxrweb/douYin/uesr/oldphoneverifica", r -> {
            String m = mobile(r.str("mobile"));
            if (!m.equals(s(r.user(), "mobile"))) {
                throw fail("请输入当前绑定的手机号");
            }
            st.checkSms(m, r.str("smscode"));
            st.sms.remove(m);
            return "";
        });
        b.on("/yxrweb/douYin/uesr/modifyMoblie", r -> {
            JsonObject u = r.user();
            String now = mobile(r.str("mobile1"));
            if (!mobile(r.str("mobile")).equals(s(u, "mobile"))) {
                throw fail("原手机号不正确");
            }
            if (st.find("users", "mobile", now) != null) {
                throw fail("该手机号已绑定其他账号");
            }
            st.checkSms(now, r.str("smscode"));
            st.sms.remove(now);
            u.addProperty("mobile", now);
            return "";
        });
        b.on("/yxrweb/user/userCancelInit", r -> {
            r.user();
            return o("data", o("aftermath", st.cfg().get("cancelNotice")));
        });
        b.on("/yxrweb/user/userCancel", r -> {
            JsonObject u = r.user();
            st.list("users").remove(u);
            st.sessions.values().removeIf(s(u, "id")::equals);
            return "";
        });
        b.on("/yxrweb/user/detail/updateUserDeatailCate", r -> {
            JsonObject u = r.actor();
            u.addProperty("groupUserId", String.join(",", r.ids("groupUserId")));
            u.addProperty("groupUserName", String.join(",", r.ids("groupUserId").stream()
                    .map(id -> st.byId("dcates", id)).filter(Objects::nonNull).map(c -> s(c, "categoryName")).toList()));
            return "";
        });
        b.on("/yxrweb/base/insertFeedback", r -> {
            JsonObject u = r.user();
            if (r.str("description").isEmpty()) {
                throw fail("请填写反馈内容");
            }
            st.list("feedback").add(o("id", st.newId(), "userId", s(u, "id"), "description", r.str("description"),
                    "attrUrl", r.str("attrUrl"), "time", System.currentTimeMillis()));
            return "";
        });
        b.on("/yxrweb/pushVideo/ifAuthorize", r -> {
            String auth = s(r.user(), "authorized");
            return o("douyin", auth.contains("douyin"), "kuaishou", auth.contains("kuaishou"));
        });
        b.on("/yxrweb/pushVideo/authorize", r -> {
            JsonObject u = r.user();
            String pf = r.str("platform");
            if (!pf.matches("douyin|kuaishou") || r.str("code").isEmpty()) {
                throw fail("授权失败");
            }
            u.addProperty("authorized", s(u, "authorized") + "," + pf);
            return "";
        });
        // 设备激活：本服务器从不激活
        b.on("/yxrweb/userActiveCodeKey/douIfBind", r -> o("status", 0, "cdKey", "", "bindTime", 0, "endDate", "", "tikTokId", ""));
        b.on("/yxrweb/userActiveCodeKey/douLsBind", r -> {
            throw fail("激活码无效");
        });
        b.on("/yxrweb/user/ifPopupWindow", r -> {
            int vip = i(r.user(), "ifBillVip");
            return o("ifBillVip", vip, "ifPopup", vip == 0 ? 1 : 0);
        });
        b.on("/yxrweb/upload/uploadFile", r -> {
            r.user();
            return upload(r);
        });
        b.on("/yxrweb/upload/getOssStsToken", r -> {
            r.user();
            return o("securityToken", st.newToken(), "expiration", System.currentTimeMillis() + 3600_000L,
                    "uploadUrl", st.host + "/yxrweb/upload/uploadFile");
        });
        b.on("/yxrweb/base/queryCoreSysVer", r -> {
            JsonObject v = st.db.getAsJsonObject("version").deepCopy();
            v.addProperty("updateFlag", r.num("version", 0) < i(v, "versionCode") ? i(v, "forceUpdate") + 1 : 0);
            return v;
        });
        b.on("/yxrweb/base/getParCode", r -> {
            JsonArray out = new JsonArray();
            JsonArray values = st.db.getAsJsonObject("parCodes").getAsJsonArray(r.str("type"));
            if (values != null) {
                values.forEach(v -> out.add(o("value", v)));
            }
            return out;
        });
        b.on("/yxrweb/core/share/detail", r -> {
            JsonObject all = st.db.getAsJsonObject("shares");
            JsonObject sh = all.getAsJsonObject(all.has(r.str("type")) ? r.str("type") : "default").deepCopy();
            JsonObject u = st.byId("users", st.sessions.get(r.token));
            if (u != null) {
                sh.addProperty("linkUrl", s(sh, "linkUrl") + "?inviteCode=" + s(u, "randomCode"));
            }
            return sh;
        });
        b.on("/yxrweb/douYin/getAdvListApp", r -> {
            JsonElement list = st.db.getAsJsonObject("ads").get(r.str("site"));
            return o("appsharelink", st.host + "/doulaishen/download?inviteCode=" + s(r.user(), "randomCode"),
                    "list", list == null ? new JsonArray() : list);
        });
    }

    private static Object login(Req r) {
        Store st = r.s;
        String union = r.str("unionId"), m = "";
        JsonObject u;
        if ("1".equals(r.str("loginType"))) {
            if (union.isEmpty()) {
                throw fail("微信授权失败");
            }
            u = st.find("users", "unionId", union);
        } else {
            m = mobile(r.str("mobile"));
            st.checkSms(m, r.str("smscode"));
            u = st.find("users", "mobile", m);
            if (u == null && !r.str("ifNoParInviteCode").isEmpty()) {
                u = create(r, m, union);
            } else if (u != null && !union.isEmpty()) {
                u.addProperty("unionId", union);
            }
        }
        if (u == null) {
            // 新用户：先填邀请码（微信登录先绑手机）
            return o("newUser", 1, "mobile", m, "unionId", union);
        }
        st.sms.remove(m);
        String token = st.newToken();
        st.sessions.put(token, s(u, "id"));
        JsonObject out = u.deepCopy();
        out.addProperty("token", token);
        out.addProperty("newUser", 0);
        out.addProperty("symbol", 1);
        return out;
    }

    private static JsonObject create(Req r, String m, String union) {
        Store st = r.s;
        String parent = "";
        if ("0".equals(r.str("ifNoParInviteCode"))) {
            JsonObject inv = st.find("users", "randomCode", r.str("parInviteCode").toUpperCase());
            if (inv == null) {
                throw fail("邀请码不存在");
            }
            parent = s(inv, "id");
        } else if ("0".equals(st.db.getAsJsonObject("parCodes").getAsJsonArray(INVITE_RULE_TYPE).get(0).getAsString())) {
            throw fail("请填写邀请码");
        }
        StringBuilder code = new StringBuilder();
        while (code.length() < 6 || st.find("users", "randomCode", code.toString()) != null) {
            code.setLength(code.length() % 6);
            code.append(CODE_CHARS.charAt(st.rnd.nextInt(CODE_CHARS.length())));
        }
        String nick = r.str("nickName"), head = r.str("headUrl");
        JsonObject u = o("id", st.newId(), "mobile", m, "userName", m, "nickName", nick.isEmpty() ? "用户" + m.substring(7) : nick,
                "headUrl", head.isEmpty() ? st.host + "/img/head" + m + ".png" : head, "randomCode", code.toString(),
                "parentId", parent, "unionId", union, "ifBillVip", 0, "exportQuota", st.cfg().get("freeExports"),
                "douyinPreAmount", "0.00", "douyinCashAmount", "0.00", "douyinTotalAmount", "0.00",
                "sex", 0, "inturduce", "", "groupUserName", "", "authorized", "");
        st.list("users").add(u);
        return u;
    }

    static String mobile(String m) {
        m = m.replace(" ", "");
        if (!m.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return m;
    }

    static String upload(Req r) throws IOException {
        if (r.file == null || r.file.length == 0) {
            throw fail("请选择文件");
        }
        int dot = r.fileName.lastIndexOf('.');
        return r.s.save("up" + r.s.newId() + (dot < 0 ? "" : r.fileName.substring(dot).toLowerCase()), r.file);
    }
}
