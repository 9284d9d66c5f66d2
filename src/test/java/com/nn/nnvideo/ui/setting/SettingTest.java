/*
 * Walks each row of the settings reached from the Mine tab while logged in as user 1001 (MOBILE),
 * checking both the screen's reaction and what the backend store then holds. mine and settings log
 * in and navigate; type only sets text and leaves settling to the next tap, so most checks follow
 * the local tap helper. Results from other activities (gallery pick, image selector, the profile
 * screen) are injected with receiveResult, because nothing real answers those intents here. user()
 * reads the account by phone on every call, so it reflects edits, a phone change and deletion.
 */
package com.nn.nnvideo.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.google.gson.JsonObject;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.MultiImage.MultiImageSelector;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Settings from the Mine tab: profile, phone, tags, feedback, activation, account deletion, logout. */
public class SettingTest extends AppTest {
    /**
     * The account with id 1001, as phoneVerifiedThenNewOneBound confirms after moving it to a new
     * phone.
     */
    private static final String MOBILE = "13800000001";

    private void mine() throws Exception {
        login(MOBILE);
        launch(MainActivity.class, new Intent());
        tap("我的");
    }

    /**
     * Uses Start.tap without an assertion, so a missing 设置 row only shows up as a wrong screen
     * from next().
     */
    private Activity settings() throws Exception {
        mine();
        Start.tap("设置");
        return next();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(String text) throws Exception {
        assertTrue(text, Start.tap(text));
        Start.settle();
    }

    /**
     * Looked up afresh each time; it returns null once the account is deleted.
     */
    private JsonObject user() {
        return backend.store().userByMobile(MOBILE);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void avatarUploadedAndNicknameSaved() throws Exception {
        Activity settings = settings();
        // The profile row is labelled with the current nickname, and tapping it opens
        // HeadNameActivity.
        Start.tap("好物小达人");
        HeadNameActivity head = (HeadNameActivity) next();
        tap("头像");
        tap("从相册选择");
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app().getCacheDir(), "me.png");
        // A few bytes are enough for the app to upload something the backend can serve back.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the pick intent as if the gallery returned this file's URI.
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Start.settle();
        type(head, R.id.et_nickName, "新名字");
        tap("保存");

        assertEquals("新名字", user().get("nickName").getAsString());
        String headUrl = user().get("headUrl").getAsString();
        assertTrue(headUrl, headUrl.startsWith(backend.url() + "/files/"));
        // Fetches the stored URL to confirm the uploaded file is actually served with a non-empty
        // body.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(headUrl).build()).execute()) {
            assertTrue(served.isSuccessful() && served.body().bytes().length > 0);
        }
        assertTrue(head.isFinishing());
        // Hands the finished profile screen's result code to the settings screen by hand; on that
        // result it refreshes the nickname row.
        shadowOf(settings).receiveResult(new Intent(settings, HeadNameActivity.class), shadowOf(head).getResultCode(), null);
        Start.settle();
        assertEquals("新名字", ((TextView) settings.findViewById(R.id.tv_nickname_value)).getText().toString());

        // 昵称清空：只存头像，原昵称不变（关掉的页面窗口还在，点设置页上的那一行）
        settings.findViewById(R.id.tv_nickname_value).performClick();
        Activity again = next();
        type(again, R.id.et_nickName, "");
        tap("保存");
        // An empty nickname still saves and reports success, yet leaves the stored nickname
        // untouched.
        assertEquals("修改成功", toast());
        assertEquals("新名字", user().get("nickName").getAsString());
    }

    @Test
    public void phoneVerifiedThenNewOneBound() throws Exception {
        settings();
        Start.tap(MOBILE);
        Activity phone = next();
        tap("获取验证码");
        // A wrong code keeps the screen on the old-phone step.
        type(phone, R.id.phone_code_edit, "000000");
        tap("下一步");
        assertEquals("验证码错误或已过期", toast());
        assertNotNull(Start.find("原手机号"));

        type(phone, R.id.phone_code_edit, backend.store().smsCode(MOBILE));
        tap("下一步");
        assertNotNull(Start.find("新手机号"));
        // A seven-digit phone is rejected before the code is checked.
        type(phone, R.id.phone_edit_text, "1390000");
        type(phone, R.id.phone_code_edit, "123456");
        tap("绑定新手机");
        assertEquals("手机号格式不正确，请重新填写", toast());
        type(phone, R.id.phone_edit_text, "13900000009");
        tap("获取验证码");
        // A three-digit code is rejected locally, so the stored phone is still the old one.
        type(phone, R.id.phone_code_edit, "123");
        tap("绑定新手机");
        assertEquals("验证码格式不正确，请重新填写", toast());
        assertEquals(MOBILE, user().get("mobile").getAsString());

        type(phone, R.id.phone_code_edit, backend.store().smsCode("13900000009"));
        tap("绑定新手机");
        // The same account id 1001 is now found under the new phone.
        assertEquals("1001", backend.store().userByMobile("13900000009").get("id").getAsString());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void interestTagsSaved() throws Exception {
        settings();
        Start.tap("美妆个护,家居日用");
        Activity tags = next();
        assertNotNull(Start.find("（已选2个）我选好了"));
        // Deselecting one tag and selecting another keeps the count at two; the saved list keeps
        // the remaining tag first and then appends the new one.
        tap("美妆个护");
        tap("服饰鞋包");
        tap("（已选2个）我选好了");
        assertEquals("家居日用,服饰鞋包", user().get("groupUserName").getAsString());
        assertTrue(tags.isFinishing());
        assertNotNull(Start.find("家居日用,服饰鞋包"));
    }

    @Test
    public void feedbackOfTenCharactersWithPictureStored() throws Exception {
        mine();
        Start.tap("问题反馈");
        Activity feedback = next();
        tap("提交");
        assertEquals("请填写反馈内容", toast());
        type(feedback, R.id.feedback_content, "导出视频太慢了");
        tap("提交");
        // Seven characters fall under the ten-character minimum, and nothing reaches the store.
        assertEquals("反馈内容不少于10个字", toast());
        assertEquals(0, backend.store().list("feedback").size());

        tap("+ 添加图片");
        Intent picker = shadowOf(app()).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList("/sdcard/DCIM/a.jpg"));
        // Returns one picked path the way the image selector does, under its EXTRA_RESULT key.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, picked));
        assertNotNull(Start.find("1"));
        type(feedback, R.id.feedback_content, "导出视频太慢了，希望能快一点");
        tap("提交");
        JsonObject stored = backend.store().list("feedback").get(0).getAsJsonObject();
        assertEquals("导出视频太慢了，希望能快一点", stored.get("description").getAsString());
        // The stored attachment field is the picked path followed by two empty entries.
        assertEquals("/sdcard/DCIM/a.jpg,,", stored.get("attrUrl").getAsString());
        assertEquals("问题反馈成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void activationRefusedByLicenceServer() throws Exception {
        settings();
        assertNotNull(Start.find("未激活"));
        Start.tap("激活码");
        Activity bind = next();
        tap("绑定");
        assertEquals("请输入激活码", toast());
        type(bind, R.id.et_code, "NN-2024-ABCD");
        tap("绑定");
        assertEquals("激活码无效", toast());
        assertFalse(bind.isFinishing());
        // A refused code leaves the screen open with no OK result for its caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bind).getResultCode());
    }

    @Test
    public void permissionExplanationClosesAndAsks() throws Exception {
        // Requiring a rationale makes the settings screen show its explanation dialog as soon as
        // it opens.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Activity settings = settings();
        assertTrue(Start.text().contains("查看设备激活状态需要"));
        tap("确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog closes it and then asks for the permission.
        assertNotNull(shadowOf(settings).getLastRequestedPermission());
    }

    @Test
    public void douyinAuthorizationLeavesTheScreen() throws Exception {
        settings();
        tap("数据授权");
        Activity grant = next();
        // the factory is uninitialised until something initialises it
        ReflectionHelpers.setStaticField(DouYinOpenApiFactory.class, "sConfig", null);
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // Registering the package makes the app treat the client as installed, so tapping 抖音
        // proceeds and leaves the screen.
        shadowOf(app().getPackageManager()).installPackage(douyin);
        tap("抖音");
        assertTrue(grant.isFinishing());
    }

    @Test
    public void versionCheckOffersTheNewerVersion() throws Exception {
        settings();
        tap("检查版本");
        assertFalse(Start.text().contains("发现新版本"));
        // Raising the server's version code is all that changes between the two checks.
        backend.store().setVersionCode(2);
        tap("检查版本");
        assertTrue(Start.text().contains("发现新版本"));
    }

    @Test
    public void accountDeletedAfterConfirmLandsOnMainActivity() throws Exception {
        Activity settings = settings();
        tap("注销账号");
        assertTrue(Start.text().contains("注销后账号内的素材"));
        tap("取消");
        // Cancelling the dialog keeps the account.
        assertNotNull(user());

        tap("注销账号");
        tap("确认注销");
        assertNull(user());
        assertFalse(BBCUtil.isLogin());
        assertTrue(settings.isFinishing());
        Activity main = next();
        // After deletion the third main tab is the selected one.
        assertTrue(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(2).isSelected());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Activity settings = settings();
        tap("退出登录");
        assertFalse(BBCUtil.isLogin());
        assertTrue(settings.isFinishing());
    }
}
