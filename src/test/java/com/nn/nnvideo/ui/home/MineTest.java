/*
 * Checks the Mine tab in three states: as a logged-out visitor, as a logged-in user with values
 * loaded from the server, and after the backend store marks user 1001 as VIP. In the VIP state the
 * share banner opens an invite poster whose QR code is decoded with ZXing. It also covers the 剪同款
 * entry and the SDK export callback, whose confirmation charges the server's export quota. Each
 * visit relaunches MainActivity through mine(), so the screen reflects the store's latest state.
 */
package com.nn.nnvideo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.ui.fun.ShareDownActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.vesdk.api.BaseSdkEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: the user's data, the level gates, the invite poster and the 剪同款 entry. */
public class MineTest extends AppTest {
    private MainActivity mine() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        tap("我的");
        return main;
    }

    private static void tap(String text) throws Exception {
        assertTrue(text, Start.tap(text));
        Start.settle();
    }

    private static void tapBanner(MainActivity main) throws Exception {
        // Finds the MineFragment's banner; get() throws if that fragment is not attached, and the
        // click goes to the first page inside the banner's first child.
        ViewGroup banner = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                .findFirst().get().getView().findViewById(R.id.home_banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Start.settle();
    }

    private Class<?> started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Pops the next started intent. It returns null when there is none, Intent.class for an
        // intent without a component, and otherwise the started activity's class, e.g.
        // NewLoginActivity after a logged-out tap on 选品市场.
        return intent == null ? null : intent.getComponent() == null ? Intent.class : shadowOf(intent).getIntentClass();
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() throws Exception {
        mine();
        assertNotNull(Start.find("立即登录"));
        assertTrue(Start.text().contains("0.00"));
        tap("选品市场");
        assertEquals(NewLoginActivity.class, started());
    }

    @Test
    public void loggedInShowsTheUserFromTheServer() throws Exception {
        login("13800000001");
        mine();
        String text = Start.text();
        for (String shown : new String[]{"好物小达人", "注册用户", "36.80", "120.00", "156.80"}) {
            assertTrue(shown, text.contains(shown));
        }
        // A plain user's screen has no coupon code; it appears only after the VIP change below.
        assertNull(Start.find("优惠码:NNA101"));
    }

    @Test
    public void levelGatesAndInvitePosterWithQr() throws Exception {
        login("13800000001");
        MainActivity main = mine();
        tap("主播帮助");
        assertEquals("暂无权限，成为主播即可享受", ShadowToast.getTextOfLatestToast());
        tapBanner(main);
        assertEquals("开通会员即可分享", ShadowToast.getTextOfLatestToast());
        assertEquals(SelfWebViewActivity.class, started());

        backend.store().setVip("1001", 1);
        // Relaunching picks up the VIP flag just written to the store.
        main = mine();
        assertNotNull(Start.find("会员"));
        assertNotNull(Start.find("优惠码:NNA101"));
        tapBanner(main);
        ShareDownActivity poster = (ShareDownActivity) next();
        assertNotNull(Start.find("NNA101"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Reads the QR bitmap's pixels, binarises them and decodes the text, which must be the
        // backend's download address with invite code NNA101.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(backend.url() + "/doulaishen/download?inviteCode=NNA101", link);

        tap("分享链接");
        tap("微信好友");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jtkEntryRefusedByLicenceAndExportAsksTheServer() throws Exception {
        login("13800000001");
        MainActivity main = mine();
        tap("剪同款");
        assertEquals("账号未激活", ShadowToast.getTextOfLatestToast());
        // The licence refusal shows a toast and starts no screen.
        assertNull(started());

        // 导出回调（SDK 的导出按钮调用）：确认后服务器校验并扣一次免费导出
        BaseSdkEntry.getSdkService().getExportCallBack().onExport(main, 1);
        Start.settle();
        tap("确定");
        // After confirming, the server check leaves a quota of 2; once the quota is set to 0, the
        // same call is refused with a toast.
        assertEquals(2, backend.store().userByMobile("13800000001").get("exportQuota").getAsInt());
        backend.store().setExportQuota("1001", 0);
        BaseSdkEntry.getSdkService().getExportCallBack().onExport(main, 1);
        Start.settle();
        tap("确定");
        assertEquals("导出次数已用完，开通会员可继续导出", ShadowToast.getTextOfLatestToast());
    }
}
