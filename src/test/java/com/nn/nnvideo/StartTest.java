/*
 * Launches MainActivity against AppTest's local backend and checks the screen by its visible
 * texts. Consent appears only while the first-boot flag is set, and refusing it finishes the
 * activity. The update dialog follows the server's version code, and the page extra selects a tab.
 */
package com.nn.nnvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.util.Constants;

import org.junit.Test;

/** The start: the launcher, the privacy consent on first start, the update check. */
public class StartTest extends AppTest {
    private Activity launch() throws Exception {
        return launch(MainActivity.class, new Intent());
    }

    @Test
    public void consentOnFirstStartOnlyThenTabs() throws Exception {
        // AppTest's setup clears the first-boot flag; setting it back makes the consent dialog
        // appear.
        MMKVUtil.putBoolean(Constants.IF_FIRST_BOOT, true);
        launch();
        assertTrue(Start.text().contains("用户隐私协议"));
        Start.find("同意").performClick();
        // Settling lets posted work and server replies finish before the flag and texts are
        // checked.
        Start.settle();
        assertFalse(MMKVUtil.getBoolean(Constants.IF_FIRST_BOOT, true));
        assertFalse(Start.text().contains("用户隐私协议"));
        assertNotNull(Start.find("我的"));

        // A second launch reads the flag that was saved as false, so no consent dialog appears.
        launch();
        assertFalse(Start.text().contains("用户隐私协议"));
    }

    @Test
    public void refusingConsentClosesTheApp() throws Exception {
        MMKVUtil.putBoolean(Constants.IF_FIRST_BOOT, true);
        Activity activity = launch();
        Start.find("不同意").performClick();
        Start.settle();
        assertTrue(activity.isFinishing());
        // Refusing leaves the flag true, so the next start asks again.
        assertTrue(MMKVUtil.getBoolean(Constants.IF_FIRST_BOOT, true));
    }

    @Test
    public void updateCheckAsksTheServer() throws Exception {
        launch();
        assertNull(Start.find("立即更新"));

        // After the server's version code is raised to 2, a fresh launch shows the update dialog
        // that the first launch did not.
        backend.store().setVersionCode(2);
        launch();
        assertTrue(Start.text().contains("发现新版本"));
        assertNotNull(Start.find("以后再说"));
    }

    @Test
    public void pageExtraPicksTheTab() throws Exception {
        MainActivity activity = launch(MainActivity.class, new Intent().putExtra("page", 5));
        assertTrue(activity.ll_main_tab.getChildAt(5).isSelected());
        // clickTab(0, -1) moves the selection from tab 5 to tab 0; the bar holds six tabs, indices
        // 0 to 5.
        activity.clickTab(0, -1);
        assertTrue(activity.ll_main_tab.getChildAt(0).isSelected());
        assertEquals(6, activity.ll_main_tab.getChildCount());
    }
}
