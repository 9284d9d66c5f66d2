/*
 * Covers the H5 side of the app: SelfWebViewActivity opened from Mine-tab links, the 教程 tab inside
 * MainActivity, and the MyJSInterface bridge that pages call. url and bridge read the WebView's
 * last loaded URL and its JavaScript interface through Robolectric's shadow, since no page script
 * actually runs. Bridge methods are called straight from the test, then settled, and their effects
 * are checked on views, the clipboard and MyApp flags.
 */
package com.nn.nnvideo.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.MyJSInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** H5 pages: the web screen the Mine tab's links open, the H5 tab, and the JS bridge the pages call. */
public class WebTest extends AppTest {
    private static void tap(String text) throws Exception {
        assertTrue(text, Start.tap(text));
        Start.settle();
    }

    /**
     * The URL the screen last asked its WebView to load, which is what these tests compare.
     */
    private static String url(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv_content)).getLastLoadedUrl();
    }

    private static MyJSInterface bridge(Activity activity) {
        // The bridge object registered under the name "android".
        return (MyJSInterface) shadowOf((WebView) activity.findViewById(R.id.wv_content)).getJavascriptInterface("android");
    }

    @Test
    public void mineLinkOpensTheWebScreenWithItsUrl() throws Exception {
        login("13800000001");
        launch(MainActivity.class, new Intent());
        tap("我的");
        tap("我的订单");
        Activity web = next();
        assertTrue(web instanceof SelfWebViewActivity);
        String url = url(web);
        // The link URL carries the page title and the fixed app parameters in its query string.
        assertEquals(backend.url() + "/doulaishen/doumyorder?haveClose=1&title=订单&versionAndr=1&topbar=none&isApp=0", url);
        assertNotNull(Start.find("订单"));
        assertNotNull(Start.find("关闭"));
        // the wait dialog showed, and the page has loaded (Start.settle): the screen's own client closed it
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNull(Start.find("加载中..."));
        // Requests the same URL from the backend to confirm the page it serves has that title.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<h2>订单</h2>"));
        }
    }

    @Test
    public void h5TabLoadsTheAcademyAndItsLinkOpensTheWebScreen() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        tap("教程");
        // The tab's URL is the backend base plus H5_HOME_SXY plus the two app parameters.
        assertEquals(backend.url() + ApiUtil.H5_HOME_SXY + "&versionAndr=1&topbar=none", url(main));
        // the wait dialog showed, and the page has loaded (Start.settle): the screen's own client closed it
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNull(Start.find("加载中..."));

        // A tutorial link passed to jumpUrl opens the web screen with an H5_USER_HELP URL and its
        // title.
        bridge(main).jumpUrl(backend.url() + "/doulaishen/doulaishentutorial?title=新手教程");
        Start.settle();
        Activity web = next();
        assertTrue(web instanceof SelfWebViewActivity);
        assertTrue(url(web).startsWith(backend.url() + ApiUtil.H5_USER_HELP + "&"));
        assertNotNull(Start.find("新手教程"));
    }

    @Test
    public void jsBridgeCallsReachTheApp() throws Exception {
        login("13800000001");
        // Built through a controller so the test can pause and resume it, and destroyed in finally
        // even when an assertion fails.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        try {
            Start.settle();
            tap("我的");
            tap("开通会员");
            Activity web = next();
            MyJSInterface js = bridge(web);
            js.changeNavigationBarColor("#FF0000", "#FFFFFF");
            js.copyToClipboard("nn-kefu01");
            js.paySuccess();
            Start.settle();
            // "#FF0000" parses to the opaque colour 0xFFFF0000 on the title bar.
            assertEquals(0xFFFF0000, ((ColorDrawable) web.findViewById(R.id.view_title_bar).getBackground()).getColor());
            ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("nn-kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // paySuccess only sets the app-wide flag; the home screen acts on it when resumed.
            assertTrue(MyApp.isPaySuccess);
            js.closeH5();
            assertTrue(web.isFinishing());
            // 回到首页：首页读到支付成功，刷新并清掉标记
            home.pause().resume();
            Start.settle();
            assertFalse(MyApp.isPaySuccess);

            // 网页里的 gotype=99 链接：关掉网页，回到首页第一个 tab
            tap("激活码订单");
            Activity orders = next();
            bridge(orders).jumpUrl("nn://go?gotype=99&fpostion=0&spostion=0");
            Start.settle();
            assertTrue(orders.isFinishing());
            assertTrue(((ViewGroup) home.get().findViewById(R.id.ll_main_tab)).getChildAt(0).isSelected());
        } finally {
            home.pause().stop().destroy();
        }
    }
}
