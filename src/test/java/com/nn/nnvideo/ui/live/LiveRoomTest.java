/*
 * Drives the live room activity, reached by its intent action with room id 111, through its bottom
 * menu. It covers scene and layer changes, trajectories recorded by dragging the portrait, and
 * audio and transition settings saved with MMKV. It also covers dialogs after recreation,
 * recording versus pushing a stream, and the locks set by member level. open() sets the level in
 * the backend store before the room starts, so each test's locks follow its argument. Helpers find
 * views by their text and then look up ids within that view's window.
 */
package com.nn.nnvideo.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.rdtdvideo.bean.LivePositonBean;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.nn.rdtdvideo.util.Constant;
import com.pelvovik.demo.live.LivePushHandler;
import com.pelvovik.model.CollageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The live room, started by its action with the extras RdtdLiveUtil passes (the SDK key check refuses). */
public class LiveRoomTest extends AppTest {
    /**
     * Text that each locked menu item shows, checked in the lock tests.
     */
    private static final String LOCKED = "该功能为会员专享";
    private NNLiveRoomActivity room;

    /**
     * A negative level skips login; zero and above log in and set that level on user 1001 first.
     */
    private void open(int vip) throws Exception {
        if (vip >= 0) {
            login("13800000001");
            backend.store().setVip("1001", vip);
        }
        app().startActivity(new Intent("nndls.ui.live.NNLiveRoomActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", "111").putExtra("selectPosition", 0).putExtra("selectPrePosition", 0));
        room = (NNLiveRoomActivity) next();
        // the scene is asked for half a second after the start; its files download in the background
        for (int i = 0; i < 20 && room.mCollageArray.get(4) == null; i++) Start.settle();
    }

    private static void tap(String text) throws Exception {
        assertTrue(text, Start.tap(text));
        Start.settle();
    }

    private static <T extends View> T view(String text, int id) {
        // Looking up the id from the root of the view carrying the text keeps the search inside
        // the same dialog window.
        return Start.find(text).getRootView().findViewById(id);
    }

    private static void input(String text) throws Exception {
        ((EditText) view("确定", R.id.et_input)).setText(text);
        tap("确定");
    }

    private String layers() {
        StringBuilder sb = new StringBuilder();
        // Each layer becomes its view type followed by its name, space-separated, e.g. "0白色背景 1人像
        // 4展示桌前景".
        for (LiveViewBean bean : room.getLiveViewList()) sb.append(bean.getViewType()).append(bean.getViewName()).append(' ');
        return sb.toString().trim();
    }

    private RectF portrait() {
        // The portrait's rectangle is in fractions of the preview, which drag multiplies by the
        // view size to get pixels.
        return room.getmViewModel().getLiveRoomData().getCollageInfo().getMediaObject().getShowRectF();
    }

    private List<LivePositonBean> track() {
        // The track belongs to the first layer of view type 1; get() throws if there is none, and
        // the list itself can be null.
        return room.getLiveViewList().stream().filter(b -> b.getViewType() == 1).findFirst().get().getLivePositonList();
    }

    /** Drags the portrait on the preview with a finger. */
    private void drag(float dx, float dy) throws Exception {
        View v = room.getmVirtualVideoView();
        // Starts at the portrait's centre in pixels, moves in four quarter steps 50 ms apart and
        // lifts at 250 ms; a dx of -100 passes -25, -50, -75 and -100.
        float x = portrait().centerX() * v.getWidth(), y = portrait().centerY() * v.getHeight();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Start.settle();
    }

    @Test
    public void opensOnTheSceneWithItsLayersAndTakesAnotherFromTheLibrary() throws Exception {
        open(1);
        // The opened scene has three layers and a downloaded background file; the library's second
        // scene brings two layers, a new title and no slot 4 collage.
        assertEquals("0白色背景 1人像 4展示桌前景", layers());
        String bg = room.getmViewModel().getLiveRoomData().getSceneList().get(0).getAllMedia().get(0).getMediaPath();
        assertTrue(new File(bg).length() > 0);
        assertTrue(room.mCollageArray.get(4) != null);

        Intent scene = new Intent().putExtra("id", "112").putExtra("selectPosition", 0).putExtra("selectPrePosition", -1);
        tap("素材");
        Intent library = shadowOf(app()).getNextStartedActivity();
        assertTrue(library.getBooleanExtra("ifChange", false));
        // The library is started with ifChange set; handing its result back with scene 112
        // replaces the scene.
        shadowOf(room).receiveResult(library, Activity.RESULT_OK, scene);
        Start.settle();
        assertEquals("0丝绒展台 1人像", layers());
        assertEquals("珠宝展台", room.title);
        assertNull(room.mCollageArray.get(4));
    }

    @Test
    public void layerMovesUpAndIsDrawnOnTop() throws Exception {
        open(1);
        room.getLiveViewList().get(0).setVolume(30);
        tap("图层");
        // Opening the layer dialog keeps the volume set on the first layer.
        assertEquals(30, room.getLiveViewList().get(0).getVolume());
        assertTrue(Start.text().contains("当前场景：简约白色直播间"));
        ((View) Start.find("人像").getParent()).findViewById(R.id.iv_up_item).performClick();
        Start.settle();
        assertEquals("0白色背景 4展示桌前景 1人像", layers());
        List<CollageInfo> drawn = room.getmViewModel().getBgCollageList();
        // After moving up, the portrait is the last collage in the drawn list, so it is painted
        // over the others.
        assertEquals(room.getmViewModel().getLiveRoomData().getCollageInfo(), drawn.get(drawn.size() - 1));

        tap("还原");
        assertEquals("0白色背景 1人像 4展示桌前景", layers());
        tap("关闭");
        assertTrue(Start.find("图层").isShown());
    }

    @Test
    public void trajectoryIsRecordedPlayedAndReset() throws Exception {
        open(0);
        tap("轨迹");
        tap("标记");
        drag(-100, -150);
        RectF marked = new RectF(portrait());
        tap("标记");
        input("99999999999");
        // An over-long duration is refused with a toast; 2 then stores a second point with the
        // marked rectangle and time 2.
        assertEquals("最大为20", ShadowToast.getTextOfLatestToast());
        input("2");
        assertEquals(2, track().size());
        assertEquals(marked.left, track().get(1).getRectLeft(), 1e-4);
        assertEquals(2, track().get(1).getTime());

        drag(50, 100);
        tap("预览");
        // Preview returns the portrait to the marked rectangle after the extra drag; 重置 empties
        // the track, so the next mark starts with one point.
        assertEquals(marked, portrait());

        tap("重置");
        assertTrue(track().isEmpty());
        tap("标记");
        assertEquals(1, track().size());
    }

    @Test
    public void trajectoryDeleteRemovesTheSelectedSegmentOnly() throws Exception {
        open(0);
        tap("轨迹");
        tap("删除");
        tap("位移");
        // Before any mark the track list is null rather than empty.
        assertNull(track());
        tap("标记");
        tap("标记");
        input("2");
        tap("插入");
        tap("取消");
        tap("标记");
        input("3");
        assertEquals(3, track().get(2).getTime());
        tap("删除");
        List<Integer> times = new ArrayList<>();
        for (LivePositonBean p : track()) times.add(p.getTime());
        // With points at times 0, 2 and 3, 删除 drops the last one; two more taps leave a single
        // point.
        assertEquals("[0, 2]", times.toString());
        tap("删除");
        tap("删除");
        assertEquals(1, track().size());
    }

    @Test
    public void settingsAreSavedAndReadBack() throws Exception {
        open(0);
        tap("设置");
        tap("音效配置");
        SeekBar voice = view("音效配置", R.id.sb_bj_voice);
        long t = SystemClock.uptimeMillis();
        float y = voice.getHeight() / 2f;
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        // Drags the seek bar from its left edge to 30% of its width; the progress must be above 0
        // and differ from 50, and the same value lands in MMKV and on the first layer's volume.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, voice.getWidth() * 0.3f, y, 0));
        Start.settle();
        int volume = voice.getProgress();
        assertTrue(volume > 0 && volume != 50);
        assertEquals(volume, MMKVUtil.getInt(Constant.BJ_VOICE));
        assertEquals(volume, room.getLiveViewList().get(0).getVolume());
        tap("转场动画");
        tap("左侧进入");
        // 左侧进入 is saved as 1 under Constant.BJ_POS.
        assertEquals(1, MMKVUtil.getInt(Constant.BJ_POS));
        tap("关闭");

        tap("设置");
        // Reopening the settings reads the saved volume back into the bar.
        assertEquals(volume, ((SeekBar) view("音效配置", R.id.sb_bj_voice)).getProgress());
    }

    @Test
    public void dialogsOpenAgainAfterTheRoomIsRebuilt() throws Exception {
        open(1);
        tap("挂件");
        assertTrue(Start.text().contains("相册"));
        // Recreating the room drops the open dialog, yet the menu still opens dialogs; the same
        // holds after recreating the activity ActivityUtil reports as last.
        room.recreate();
        Start.settle();
        assertNull(Start.find("相册"));
        tap("设置");
        assertTrue(Start.text().contains("转场动画"));
        ActivityUtil.getInstance().getLastActivity().recreate();
        Start.settle();
        assertNull(Start.find("转场动画"));
        tap("设置");
        assertTrue(Start.text().contains("转场动画"));
    }

    @Test
    public void foreheadIsAmongTheFaceShapingBars() throws Exception {
        open(2);
        tap("美颜");
        tap("五官");
        view("额头", R.id.btn_beauty_forehead).performClick();
        assertEquals(View.VISIBLE, view("额头", R.id.bar_forehead).getVisibility());
    }

    @Test
    public void otherPlatformStartsThePushAndLiveExcludesRecording() throws Exception {
        open(2);
        tap("拍摄");
        tap("确定");
        tap("开播");
        // While recording, 开播 is refused; after recording stops and is saved, pushing still needs
        // an address.
        assertEquals("录像时无法直播", ShadowToast.getTextOfLatestToast());
        tap("停止");
        tap("完成");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存"));

        tap("开播");
        tap("确定");
        tap("其他平台");
        tap("开始直播");
        assertEquals("请输入推流地址", ShadowToast.getTextOfLatestToast());
        // The push handler is a private field, read by reflection to check its state.
        LivePushHandler push = ReflectionHelpers.getField(room, "mLivePushHandler");
        assertFalse(push.isPushing());
        ((EditText) view("开始直播", R.id.et_push_rtmp)).setText("rtmp://127.0.0.1/live");
        ((EditText) view("开始直播", R.id.et_push_miyao)).setText("k1");
        tap("开始直播");
        assertTrue(push.isPushing());
        // The push URL joins the address and the key with a slash.
        assertEquals("rtmp://127.0.0.1/live/k1", push.getUrl());
        assertEquals("开始推流", ShadowToast.getTextOfLatestToast());
        tap("拍摄");
        assertEquals("直播时无法录像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipZeroLocksTheMenuAndSendsToLogin() throws Exception {
        open(-1);
        for (String item : new String[]{"翻转", "隐藏", "美颜", "音乐", "抠像", "图层", "拓展", "挂件", "素材", "拍摄", "遥控", "滤镜", "开播"}) {
            tap(item);
            // Each listed item shows the lock text and 关闭 hides it; 轨迹 stays open at this level.
            assertTrue(item, Start.text().contains(LOCKED));
            tap("关闭");
            assertFalse(item, Start.text().contains(LOCKED));
        }
        tap("轨迹");
        assertTrue(Start.text().contains("标记"));
        tap("关闭");
        tap("开播");
        tap("立即开通");
        // Without login, 立即开通 leads to the login screen.
        assertEquals("com.nn.nnvideo.ui.login.NewLoginActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipOneLocksFilterLiveAndFaceShaping() throws Exception {
        open(1);
        for (String item : new String[]{"滤镜", "开播"}) {
            tap(item);
            assertTrue(item, Start.text().contains(LOCKED));
            tap("关闭");
        }
        tap("美颜");
        tap("五官");
        assertTrue(Start.text().contains(LOCKED));
        assertNull(Start.find("五官"));
        tap("立即开通");
        // Level 1 locks 滤镜, 开播 and the 五官 panel; 立即开通 opens the VIP page with haveClose=1.
        assertEquals(backend.url() + "/yijianjian/douopenvip?haveClose=1", shadowOf(app()).getNextStartedActivity().getStringExtra("url"));
    }
}
