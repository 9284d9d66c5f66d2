/*
 * Exercises the 智选 tab of MainActivity: picking a category swaps the goods list, vertical drags on
 * that list switch categories at its ends, and the search button leads to a keyword search screen
 * whose results open AutoChooiceActivity. Each step taps views by their visible text and settles
 * before it checks the texts now on screen. pull builds drag gestures by hand because the category
 * switch is driven by touch events on the RecyclerView itself.
 */
package com.nn.nnvideo.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.ui.good.AutoChooiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 智选 tab: categories with their goods videos, and the video search it opens. */
public class SearchTest extends AppTest {
    @Test
    public void categoryPickShowsItsGoods() throws Exception {
        launch(MainActivity.class, new Intent());
        Start.tap("智选");
        Start.settle();
        assertNotNull(Start.find("为您推荐"));
        assertNotNull(Start.find("珊瑚绒毛毯 秋冬加厚"));
        Start.tap("食品饮料");
        Start.settle();
        assertNotNull(Start.find("每日坚果 30袋"));
        // Picking a category replaces the list rather than appending to it.
        assertNull(Start.find("珊瑚绒毛毯 秋冬加厚"));

        // 列表到底再上拉换下一个品类（最后一个不换），到顶再下拉换上一个；先拉的一下只是滚动列表
        Start.tap("服饰鞋包");
        Start.settle();
        pull(-400);
        pull(-400);
        assertNotNull(Start.find("碎花连衣裙"));
        pull(400);
        assertNotNull(Start.find("碎花连衣裙"));
        pull(400);
        assertNotNull(Start.find("三层抽屉收纳盒"));
    }

    private static void pull(int dy) throws Exception {
        // Starts from a view showing this sales text and walks up to the enclosing RecyclerView,
        // so that text must be on screen in every category shown during the pulls.
        View list = Start.find("销量：4100");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Sends eleven events one second apart at x=50: a down at y=450, nine moves, then an up at
        // 450+dy. For dy=-400, y steps 450, 410, …, 50, so the finger moves up the screen.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares the down time t and carries an event time of t+i seconds, as one
            // continuous gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, action, 50, 450 + dy * i / 10f, 0));
        }
        Start.settle();
    }

    @Test
    public void searchFindsVideosByKeyword() throws Exception {
        launch(MainActivity.class, new Intent());
        Start.tap("智选");
        Start.tap("搜索商品视频");
        Activity search = next();
        assertNotNull(Start.find("热门搜索"));

        // Clicks the button directly because it has no searchable label like the other views.
        search.findViewById(R.id.tv_search_btn).performClick();
        Start.settle();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // An empty keyword only shows a toast; no activity is started.
        assertNull(shadowOf(app()).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText(" 口红 ");
        search.findViewById(R.id.tv_search_btn).performClick();
        Activity result = next();
        assertTrue(result instanceof AutoChooiceActivity);
        assertEquals(1, ((RecyclerView) result.findViewById(R.id.rv_home_video)).getAdapter().getItemCount());
        assertNotNull(Start.find("哑光口红 正红色"));

        // A hot-search tag opens a screen with the tag as its searchKey extra.
        Start.tap("零食");
        assertEquals("零食", next().getIntent().getStringExtra("searchKey"));
    }
}
