/*
 * Drives the login flows end to end in Robolectric: the helpers fill fields, tap views by their
 * visible text and call Start.settle so that screen work and backend replies finish before any
 * assertion. Every SMS login reads the code the backend store recorded for that phone, so the app
 * is sent the real code. Results are checked in two places: MMKV (user id, phone, token) and the
 * backend store's user records. The assertions rely on the store already holding 13800000001 as
 * user 1001 and 13800000002 as user 1002, while 13900000008 and 13900000009 start unknown and so
 * take the registration path.
 */
package com.nn.nnvideo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.JsonObject;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.ui.setting.SettingActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.http.ApiUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 2: SMS login, registration with an invite code, WeChat login then bind phone, log out. */
public class LoginTest extends AppTest {
    /**
     * Sets the text and then settles, so anything the screen does on a text change, such as
     * enabling the login button, has run before the caller checks it.
     */
    private static void type(Activity a, int id, String text) throws Exception {
        ((EditText) a.findViewById(id)).setText(text);
        Start.settle();
    }

    private static void tap(String text) throws Exception {
        // Fails with the tapped text as the message when no view shows it, so a renamed label
        // stops the test here rather than at a later, unrelated assertion.
        assertTrue(text, Start.tap(text));
        Start.settle();
    }

    /** On a login screen (LoginActivity or BindPhoneActivity): phone, SMS code from the server, agreement, login. */
    private void smsLogin(Activity a, String mobile) throws Exception {
        type(a, R.id.login_phone, mobile);
        tap("获取验证码");
        // The code exists in the store only if the previous tap really sent a request for this
        // phone; otherwise null is typed and the login cannot pass.
        type(a, R.id.login_code, backend.store().smsCode(mobile));
        // The button is enabled here before the agreement box is ticked, so the box does not gate
        // the button; it is checked only when login is tapped.
        assertTrue(a.findViewById(R.id.login_btn).isEnabled());
        ((CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        tap("登录");
    }

    /**
     * Logged out, this label shows the login prompt instead of a nickname, which
     * logOutFromSettings relies on.
     */
    private static String nickname(ActivityController<MainActivity> main) {
        return ((TextView) main.get().findViewById(R.id.tv_nickname)).getText().toString();
    }

    /**
     * Opens the login chooser with an empty intent and returns the phone-login screen that its
     * button starts.
     */
    private Activity loginScreen() throws Exception {
        launch(NewLoginActivity.class, new Intent());
        tap("手机号登录");
        return next();
    }

    @Test
    public void smsLoginFromTheMineTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Start.settle();
        tap("我的");
        // The tv_jhm view stays hidden while logged out and is shown once logged in (checked at
        // the end).
        assertFalse(main.get().findViewById(R.id.tv_jhm).isShown());
        tap("立即登录");
        assertTrue(next() instanceof NewLoginActivity);
        tap("手机号登录");
        Activity login = next();
        smsLogin(login, "13800000001");

        // A successful login finishes the phone-login screen.
        assertTrue(login.isFinishing());
        assertEquals("1001", MMKVUtil.getString(Constants.USER_ID));
        assertEquals("13800000001", MMKVUtil.getString(Constants.USER_PHONE));
        assertFalse(MMKVUtil.getString(ApiUtil.MyToken).isEmpty());
        // back on the mine tab, its user info is a logged-in request: the server knows the stored token
        main.pause().resume();
        Start.settle();
        // Only a request carrying the stored token can return user 1001's nickname.
        assertEquals("好物小达人", nickname(main));
        assertTrue(main.get().findViewById(R.id.tv_jhm).isShown());
    }

    @Test
    public void loginRefusesEmptyPhoneMissingAgreementAndWrongCode() throws Exception {
        Activity login = loginScreen();
        tap("获取验证码");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // An empty phone is stopped before any request, so the store holds no code for the number.
        assertNull(backend.store().smsCode("13800000001"));

        type(login, R.id.login_phone, "13800000001");
        tap("获取验证码");
        String code = backend.store().smsCode("13800000001");
        // Dropping the first digit leaves the code one character short, and that alone keeps the
        // button disabled.
        type(login, R.id.login_code, code.substring(1));
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        // Builds a code of the right length that must differ from the real one: a leading '9'
        // becomes '0', any other leading digit becomes '9', e.g. 482913 gives 982913 and 912345
        // gives 012345.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        type(login, R.id.login_code, wrong);
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        tap("登录");
        // The agreement is checked on tap, before any request; the server's refusal only appears
        // after the box is ticked.
        assertEquals("您还未同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        tap("登录");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(BBCUtil.isLogin());
        assertFalse(login.isFinishing());
        // A failed login must also clear the loading indicator.
        assertFalse(Start.text().contains("加载中"));
    }

    @Test
    public void registerWithACopiedInviteCode() throws Exception {
        // The invite code NNA101 is taken from the clipboard text; its owner turns out to be user
        // 1001, who becomes the new user's parent.
        BBCUtil.copy("nnInvite?copyInviteCode=NNA101", app());
        Activity login = loginScreen();
        // A phone with no account is not logged in straight away; the invite-code screen comes
        // next.
        smsLogin(login, "13900000009");
        assertFalse(BBCUtil.isLogin());
        Activity invite = next();
        assertTrue(invite instanceof DiscountCodeActivity);
        // the copied code is filled in and its inviter shown
        assertTrue(Start.text().contains("好物小达人"));
        // An unknown code hides the inviter's name and disables confirmation, and retyping NNA101
        // enables it again.
        type(invite, R.id.invitation_edit, "ZZZ999");
        assertFalse(Start.text().contains("好物小达人"));
        assertFalse(invite.findViewById(R.id.login_btn).isEnabled());
        type(invite, R.id.invitation_edit, "NNA101");
        assertTrue(invite.findViewById(R.id.login_btn).isEnabled());
        tap("确定");

        JsonObject user = backend.store().userByMobile("13900000009");
        assertEquals("1001", user.get("parentId").getAsString());
        assertEquals(user.get("id").getAsString(), MMKVUtil.getString(Constants.USER_ID));
        assertTrue(invite.isFinishing() && login.isFinishing());
        // Registration clears the app-wide pending invite code to an empty string.
        assertEquals("", MyApp.nnInviteCode);
    }

    @Test
    public void weChatLoginThenBindPhone() throws Exception {
        launch(NewLoginActivity.class, new Intent());
        tap("微信登录");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under this name makes the install check pass; the next tap then
        // ends with an authorization-failure toast.
        shadowOf(app().getPackageManager()).installPackage(weChat);
        tap("微信登录");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        // what NewLoginActivity starts when the server answers a WeChat login with a new user
        Activity bind = launch(BindPhoneActivity.class, new Intent().putExtra("unionId", "wx-u1")
                .putExtra("nickName", "微信用户").putExtra("headUrl", backend.url() + "/img/h.png"));
        // smsLogin works on this screen because it uses the same view ids as the phone-login
        // screen.
        smsLogin(bind, "13900000008");
        Activity invite = next();
        // Skipping the invite code still creates the user, with the unionId and nickname taken
        // from the bind screen's extras.
        tap("跳过");
        JsonObject user = backend.store().userByMobile("13900000008");
        assertEquals("wx-u1", user.get("unionId").getAsString());
        assertEquals("微信用户", user.get("nickName").getAsString());
        assertEquals(user.get("id").getAsString(), MMKVUtil.getString(Constants.USER_ID));
        assertTrue(invite.isFinishing() && bind.isFinishing());
    }

    @Test
    public void bindingAKnownPhoneLinksWeChatToIt() throws Exception {
        launch(NewLoginActivity.class, new Intent());
        // This bind has no nickname extra. Because the phone already belongs to user 1002, the
        // flow links the unionId to that account and logs it in without an invite-code step.
        Activity bind = launch(BindPhoneActivity.class, new Intent().putExtra("unionId", "wx-u2"));
        smsLogin(bind, "13800000002");
        assertEquals("1002", MMKVUtil.getString(Constants.USER_ID));
        assertEquals("wx-u2", backend.store().userByMobile("13800000002").get("unionId").getAsString());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        // The AppTest login helper signs in directly, so the flow here starts already logged in.
        login("13800000002");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Start.settle();
        tap("我的");
        assertEquals("直播间小王", nickname(main));
        tap("设置");
        Activity setting = next();
        assertTrue(setting instanceof SettingActivity);
        tap("退出登录");
        assertFalse(BBCUtil.isLogin());
        // Logging out leaves an empty token in MMKV rather than a stale one.
        assertEquals("", MMKVUtil.getString(ApiUtil.MyToken));
        assertTrue(setting.isFinishing());
        main.pause().resume();
        Start.settle();
        assertEquals("立即登录", nickname(main));
    }
}
