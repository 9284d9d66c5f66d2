package com.nn.nnvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.backend.Backend;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.http.ApiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher, the privacy consent on first start, the update check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ApiUtil.HOST = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity launch() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle();
        return activity;
    }

    @Test
    public void consentOnFirstStartOnlyThenTabs() throws Exception {
        launch();
        assertTrue(Start.text().contains("用户隐私协议"));
        Start.find("同意").performClick();
        Start.settle();
        assertFalse(MMKVUtil.getBoolean(Constants.IF_FIRST_BOOT, true));
        assertFalse(Start.text().contains("用户隐私协议"));
        assertNotNull(Start.find("我的"));

        launch();
        assertFalse(Start.text().contains("用户隐私协议"));
    }

    @Test
    public void refusingConsentClosesTheApp() throws Exception {
        Activity activity = launch();
        Start.find("不同意").performClick();
        Start.settle();
        assertTrue(activity.isFinishing());
        assertTrue(MMKVUtil.getBoolean(Constants.IF_FIRST_BOOT, true));
    }

    @Test
    public void updateCheckAsksTheServer() throws Exception {
        MMKVUtil.putBoolean(Constants.IF_FIRST_BOOT, false);
        launch();
        assertNull(Start.find("立即更新"));

        backend.store().setVersionCode(2);
        launch();
        assertTrue(Start.text().contains("发现新版本"));
        assertNotNull(Start.find("以后再说"));
    }

    @Test
    public void pageExtraPicksTheTab() throws Exception {
        MMKVUtil.putBoolean(Constants.IF_FIRST_BOOT, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent().putExtra("page", 5)).setup().get();
        Start.settle();
        assertTrue(activity.ll_main_tab.getChildAt(5).isSelected());
        activity.clickTab(0, -1);
        assertTrue(activity.ll_main_tab.getChildAt(0).isSelected());
        assertEquals(6, activity.ll_main_tab.getChildCount());
    }
}
