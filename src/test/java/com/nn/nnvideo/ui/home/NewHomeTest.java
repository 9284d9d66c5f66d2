/*
 * Covers the product home tab of MainActivity: banner pages, tip entries, category tabs with their
 * goods list and its paging, and the product info screen and its result. It also covers links
 * routed through SDJumpUtil.goWhere by gotype and a product command found in the clipboard at
 * launch. Data comes from the backend store, which tests change before launching or before a
 * reload so the screen must pick up the change.
 */
package com.nn.nnvideo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.ui.fun.ProductInfoActivity;
import com.nn.nnvideo.ui.good.GoodDetailActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.ui.setting.BindingDataActivity;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.nnvideo.util.SDJumpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The product home tab: banner, tips, categories with paged goods, product info, links, the clipboard command. */
public class NewHomeTest extends AppTest {
    private MainActivity launch() throws Exception {
        return launch(MainActivity.class, new Intent());
    }

    private static ViewPager banner(android.view.View root) {
        // The home_banner container's first child is its ViewPager; taking a root view lets the
        // same helper serve the activity's decor view and a fragment's view.
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.home_banner)).getChildAt(0);
    }

    private static String clip() {
        // Text of the primary clip's first item; throws if the clipboard holds no clip.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void homeShowsBannersTipsAndACategorysGoods() throws Exception {
        MainActivity main = launch();
        assertEquals(2, banner(main.getWindow().getDecorView()).getAdapter().getCount());
        for (String text : new String[]{"新手教程", "激活码", "家居", "服饰", "加厚珊瑚绒毛毯 双人款", "销量：1.3万", "分享赚¥8.98"}) {
            assertNotNull(text, Start.find(text));
        }
        // The default category shows 4 goods and not the lipstick, which appears only after the 美妆
        // tab is tapped.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recy_commodity)).getAdapter().getItemCount());
        assertNull(Start.find("丝绒哑光口红 经典正红"));

        assertTrue(Start.tap("美妆"));
        Start.settle();
        assertNotNull(Start.find("丝绒哑光口红 经典正红"));
    }

    @Test
    public void nextPageAppends() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Adds 12 deep copies of the first good with item ids 800 to 8011, so the copies share
            // no object with the original and each id is distinct.
            JsonObject g = backend.store().list("hdkGoods").get(0).getAsJsonObject().deepCopy();
            g.addProperty("itemid", "80" + i);
            backend.store().list("hdkGoods").add(g);
        }
        RecyclerView list = launch().findViewById(R.id.recy_commodity);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        Start.settle();
        // The first page stops at 10 rows; one scroll to the end loads the remaining 6, for 16 in
        // all.
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void goodsItemOpensProductInfoWhoseReturnReloadsHome() throws Exception {
        MainActivity main = launch();
        assertTrue(Start.tap("加厚珊瑚绒毛毯 双人款"));
        Activity info = next();
        assertTrue(info instanceof ProductInfoActivity);
        String text = Start.text();
        assertTrue(text, text.contains("暖居家纺旗舰店") && text.contains("49.90") && text.contains("预估佣金 ¥8.98"));
        Start.tap("复制口令");
        Start.settle();
        // 复制口令 puts the product's command on the clipboard; 下单返 then ends in a toast because the
        // target app is not installed.
        assertEquals("9#NNMT01#", clip());
        Start.tap("下单返￥8.98");
        Start.settle();
        assertEquals("未安装抖音", ShadowToast.getTextOfLatestToast());

        JsonObject tip = new JsonObject();
        tip.addProperty("name", "新入口");
        tip.addProperty("linkUrl", "");
        // A tip added while the info screen is open must appear after returning, which shows that
        // home reloads on the result.
        backend.store().list("tips").add(tip);
        Start.tap("返回");
        assertTrue(info.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself, so the test hands
        // the info screen's intent and result code to the main activity.
        shadowOf(main).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
        Start.settle();
        assertNotNull(Start.find("新入口"));
    }

    @Test
    public void delistedProductShowsTheServersMessage() throws Exception {
        launch();
        Start.tap("记忆棉靠枕 护腰款");
        next();
        assertNotNull(Start.find("商品已下架"));
        assertNull(Start.find("暖居家纺旗舰店"));
    }

    @Test
    public void gotypeLinksRouteToTheirScreens() throws Exception {
        MainActivity main = launch();
        banner(main.getWindow().getDecorView()).getChildAt(0).performClick();
        Activity info = next();
        // The first banner page links to item 9001, shown in the product info screen.
        assertEquals("9001", info.getIntent().getStringExtra("itemid"));
        assertNotNull(Start.find("加厚珊瑚绒毛毯 双人款"));

        Start.tap("剪辑");
        Start.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) banner(f.getView()).getChildAt(0).performClick();
        }
        Activity detail = next();
        assertTrue(detail instanceof GoodDetailActivity);
        assertNotNull(Start.find("珊瑚绒毛毯 秋冬加厚"));
        Start.tap("复制文案");
        assertEquals("柔软亲肤不掉毛，双人尺寸，秋冬盖着刚刚好。", clip());

        // gotype 99 with fpostion 3 closes both opened screens and selects the fourth bottom tab.
        SDJumpUtil.goWhere(detail, "nn://go?gotype=99&fpostion=3");
        Start.settle();
        assertTrue(detail.isFinishing() && info.isFinishing());
        assertTrue(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(3).isSelected());
    }

    @Test
    public void linksWithoutGotypeOrIdAndLinksNeedingLogin() throws Exception {
        // A gotype 3 link without an id is not handled, and goWhere returns false.
        assertFalse(SDJumpUtil.goWhere(launch(), "nn://go?gotype=3"));
        Start.tap("新手教程");
        assertTrue(next() instanceof SelfWebViewActivity);
        // "by?bt": no gotype, not a web address: no screen, the activity's share command is copied
        ViewGroup row = Start.windows().get(0).findViewById(R.id.ll_atheme_content);
        row.getChildAt(0).performClick();
        Start.settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(clip().contains("#NNBY88#"));
        assertEquals("未安装抖音", ShadowToast.getTextOfLatestToast());

        Start.tap("激活码");
        // 激活码 needs login: logged out it opens the login screen, logged in the binding screen.
        assertTrue(next() instanceof NewLoginActivity);
        login("13800000001");
        Start.tap("激活码");
        assertTrue(next() instanceof BindingDataActivity);
    }

    @Test
    public void clipboardCommandShowsItsProduct() throws Exception {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setText("随便一段话");
        launch();
        // Plain clipboard text shows no product; text containing a command such as 9#NNKH04# shows
        // the matched good with its 券后价.
        assertFalse(Start.text().contains("识别到商品"));
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setText("快看 9#NNKH04# 好物");
        launch();
        String text = Start.text();
        assertTrue(text, text.contains("识别到商品") && text.contains("丝绒哑光口红 经典正红") && text.contains("券后价 ¥69.00"));
    }
}
