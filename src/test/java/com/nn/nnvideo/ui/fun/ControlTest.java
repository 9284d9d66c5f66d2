/*
 * Runs a live room and a controller phone in one Robolectric process, paired over a loopback
 * socket on the port SocketUtil reports. controller() builds the room first, so its server is up,
 * then goes through MainActivity's live tab to the controller screen and types in the address;
 * connect() goes on to press connect and waits for the pad screen and the room's layers. Replies
 * cross real sockets and threads, so checks poll with until(), which settles the main looper up to
 * 20 times. The socket singletons are shared between tests, so closeSockets() tears down the room,
 * the client and the server after each test. The goods tests use no socket and read the fake
 * backend's roomGoods list instead.
 */
package com.nn.nnvideo.ui.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.JsonElement;
import com.nn.langsocket.ScanActivity;
import com.nn.langsocket.SocketClientUtil;
import com.nn.langsocket.SocketServerUtil;
import com.nn.langsocket.SocketUtil;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.ui.live.NNLiveRoomActivity;
import com.nn.rdtdvideo.bean.LiveViewBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 17-19: a room and a controller in one run, talking over loopback. */
public class ControlTest extends AppTest {
    /**
     * Set only by controller(), so tests that never open a room leave it null; closeSockets() uses
     * it to drive the room through pause, stop and destroy.
     */
    private ActivityController<NNLiveRoomActivity> roomScreen;
    private NNLiveRoomActivity room;

    /** The socket singletons outlive a test: close the room, the connection and the server it opened. */
    @After
    public void closeSockets() throws InterruptedException {
        // Skipped when no room was opened or a test already destroyed it, as roomClosed does, so a
        // room is never destroyed twice.
        if (room != null && !room.isDestroyed()) roomScreen.pause().stop().destroy();
        SocketClientUtil.getIntence().disconnect();
        SocketServerUtil.getIntence().stopServer();
        // Lets whatever the disconnect and server stop queued be handled in this test rather than
        // leak into the next one.
        Start.settle();
    }

    /** The live phone opens its room on set 111 (as RdtdLiveUtil starts it); the other phone opens 直播控制器 from the live tab. */
    private Activity controller() throws Exception {
        login("13800000001");
        // setup() creates, starts and resumes the room before the controller exists, so its server
        // is listening when the connect is pressed; the extras open set 111 with both positions at
        // 0.
        roomScreen = Robolectric.buildActivity(NNLiveRoomActivity.class, new Intent("nndls.ui.live.NNLiveRoomActivity")
                .putExtra("id", "111").putExtra("selectPosition", 0).putExtra("selectPrePosition", 0)).setup();
        room = roomScreen.get();
        launch(MainActivity.class, new Intent());
        assertTrue(Start.tap("直播"));
        Start.settle();
        assertTrue(Start.tap("直播控制器"));
        // next() takes the screen that the tap on the controller entry started.
        Activity ctrl = next();
        // Loopback plus the room's own port, so the connection reaches the server this same
        // process just opened.
        type(ctrl, "127.0.0.1", SocketUtil.getSocketPort());
        return ctrl;
    }

    /** Connects; the pad opens and asks the room for its state. */
    private Activity connect() throws Exception {
        controller();
        assertTrue(Start.tap("确定连接"));
        // The button text turns to 断开连接 once the socket is up, which is the sign the connection
        // succeeded.
        until(() -> Start.find("断开连接") != null);
        Activity pad = next();
        // 白色背景 is one of the room's layer names; seeing it on the pad means the room answered the
        // state request.
        until(() -> Start.find("白色背景") != null);
        return pad;
    }

    /** Replies cross a socket and the server, so they may take more than one quiet spell. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each settle, so one already true costs none; after 20
        // settles the final assertTrue fails the test.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) Start.settle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * port is a String because it takes SocketUtil.getSocketPort() as it is, the same text the
     * controller screen shows.
     */
    private static void type(Activity a, String ip, String port) {
        ((EditText) a.findViewById(R.id.et_socket_ip)).setText(ip);
        ((EditText) a.findViewById(R.id.et_socket_port)).setText(port);
    }

    /** Android's part when a screen has finished: its result reaches the screen under it, which resumes. */
    private static void back(Activity done, Activity under) throws Exception {
        // Robolectric neither hands a finished screen's result down nor resumes the screen beneath
        // it, so both happen here by hand, and only for a screen that did call finish().
        assertTrue(done.isFinishing());
        // Only a screen that set a result has one to pass on; the finished screen's own intent is
        // given as the request the result answers.
        if (shadowOf(done).getResultIntent() != null) {
            shadowOf(under).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        // The screen below is resumed explicitly so its resume work runs before the next tap.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(under);
        Start.settle();
    }

    /**
     * Finds one of the room's layers by view name, first match if names repeat; null when none has
     * it, which the tests use to show a layer was removed.
     */
    private LiveViewBean layer(String name) {
        for (LiveViewBean b : room.getLiveViewList()) {
            if (name.equals(b.getViewName())) return b;
        }
        return null;
    }

    @Test
    public void pairWithRoom() throws Exception {
        Activity ctrl = controller();
        // Before connecting, the screen shows its waiting state and the port the room serves.
        assertNotNull(Start.find("等待连接"));
        assertNotNull(Start.find(SocketUtil.getSocketPort()));
        assertTrue(Start.tap("确定连接"));
        until(() -> Start.find("断开连接") != null);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        Activity pad = next();
        assertTrue(pad instanceof ControlSourceMaterialActivity);
        // the pad asked for the room's state: its layers, top first, and the live phone's user
        until(() -> Start.find("白色背景") != null);
        assertNotNull(Start.find("人像"));
        assertNotNull(Start.find("展示桌前景"));
        // The live phone's user id, 1001 for the logged-in account, is stored under
        // CONTORL_USER_ID once the room's state arrives.
        assertEquals("1001", MMKVUtil.getString("CONTORL_USER_ID"));
        // back on the controller screen the same button disconnects; the room goes on waiting
        assertTrue(Start.tap("返回"));
        back(pad, ctrl);
        assertTrue(Start.tap("断开连接"));
        until(() -> Start.find("确定连接") != null);
        assertEquals("连接断开", ShadowToast.getTextOfLatestToast());
        // Disconnecting only ends the controller's side; the room stays open.
        assertFalse(room.isFinishing());
    }

    @Test
    public void controlRoom() throws Exception {
        Activity pad = connect();
        // the pad moves the selected layer (the portrait) up by 0.1
        float top = layer("人像").getRectF().top;
        assertTrue(Start.tap("人像"));
        assertTrue(Start.tap("上"));
        until(() -> Math.abs(layer("人像").getRectF().top - (top - 0.1f)) < 0.001f);
        // layer management (top row first): the portrait goes above the foreground, the foreground is hidden
        assertTrue(Start.tap("管理"));
        Activity layers = next();
        // Rows are found by their label text and the arrow is clicked on the label's parent row;
        // iv_up raises the portrait one row.
        assertTrue(((View) Start.find("人像").getParent()).findViewById(R.id.iv_up).performClick());
        Start.settle();
        assertTrue(((View) Start.find("展示桌前景").getParent()).findViewById(R.id.iv_eye).performClick());
        assertTrue(Start.tap("保存"));
        until(() -> Start.find("当前场景：简约白色直播间") != null);
        // After saving, the room's own list has the portrait at index 2.
        assertEquals("人像", room.getLiveViewList().get(2).getViewName());
        assertTrue(layer("展示桌前景").isIfHidden());
        assertTrue(Start.tap("返回"));
        back(layers, pad);
        // another scene from the material library, in control mode
        assertTrue(Start.tap("素材库"));
        Activity lib = next();
        assertTrue(Start.tap("美妆柜台"));
        Start.settle();
        Activity detail = next();
        assertTrue(Start.tap("应用该产品至场景"));
        // Two screens close in turn: the detail screen's result reaches the library, then the
        // library's reaches the pad.
        back(detail, lib);
        back(lib, pad);
        until(() -> Start.find("粉色柜台") != null);
        assertEquals("美妆柜台", room.title);
        // The new scene has no 展示桌前景 layer, so both the room and the pad lose it.
        assertNull(layer("展示桌前景"));
        assertNull(Start.find("展示桌前景"));
        // a pendant picked on the pad joins the room's layers
        assertTrue(Start.tap("挂件"));
        Start.settle();
        assertTrue(Start.tap("爆款标签"));
        until(() -> Start.find("爆款标签") != null && layer("爆款标签") != null);
        // The pendant joins the room's list as view type 2.
        assertEquals(2, layer("爆款标签").getViewType());
        // background music from the SDK's music screen
        Files.write(new File(app().getExternalFilesDir(null), "bgm.mp3").toPath(), new byte[64]);
        assertTrue(Start.tap("音效"));
        Activity music = next();
        Start.tap("bgm.mp3"); // a check box: ticked, no click listener
        assertTrue(Start.tap("确定"));
        back(music, pad);
        until(() -> Start.find("bgm") != null); // the pad's music row, from the room's state
    }

    @Test
    public void roomGoods() throws Exception {
        // No room and no socket here: the pad screen is launched directly and the results are read
        // from the backend's roomGoods list.
        login("13800000001");
        launch(ControlSourceMaterialActivity.class, new Intent());
        assertTrue(Start.tap("小黄车"));
        Activity shop = next();
        assertNotNull(Start.find("取消讲解"));
        // explain the first (丝绒口红 was being explained): one explained per room
        assertTrue(Start.tap("讲解"));
        Start.settle();
        // liveStatus 2 is the item being explained and 1 the rest; explaining the first item moves
        // the 2 onto it, so only one item is explained at a time.
        assertEquals("[2, 1]", statuses());
        assertTrue(Start.tap("添加商品"));
        Activity add = next();
        ((EditText) add.findViewById(R.id.et_search)).setText("收纳");
        assertTrue(Start.tap("搜索"));
        Start.settle();
        // Searching 收纳 leaves one product to add.
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.recy_live_shop)).getAdapter().getItemCount());
        assertTrue(Start.tap("添加"));
        Start.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Start.tap("返回"));
        back(add, shop);
        assertNotNull(Start.find("三层收纳盒"));
        // The added product is appended with status 1, making three entries.
        assertEquals("[2, 1, 1]", statuses());
        // delete mode: tick a row, then 删除
        assertTrue(Start.tap("编辑"));
        Start.settle();
        assertTrue(Start.tap("丝绒口红"));
        assertTrue(Start.tap("删除"));
        Start.settle();
        assertNull(Start.find("丝绒口红"));
        assertNotNull(Start.find("编辑"));
        // The deleted entry was one of those with status 1, so the explained item keeps its 2.
        assertEquals("[2, 1]", statuses());
        assertTrue(Start.tap("取消讲解"));
        Start.settle();
        // Cancelling puts the explained item back to 1, and the cancel button goes away.
        assertEquals("[1, 1]", statuses());
        assertNull(Start.find("取消讲解"));
    }

    @Test
    public void explainAfterDelete() throws Exception {
        login("13800000001");
        launch(ControlSourceMaterialActivity.class, new Intent());
        assertTrue(Start.tap("小黄车"));
        next();
        assertTrue(Start.tap("编辑"));
        Start.settle();
        // Here 珊瑚绒毛毯 is deleted before cancelling, and afterwards only one entry, unexplained, is
        // left.
        assertTrue(Start.tap("珊瑚绒毛毯"));
        assertTrue(Start.tap("删除"));
        Start.settle();
        assertTrue(Start.tap("取消讲解"));
        Start.settle();
        assertNotNull(Start.find("讲解"));
        assertEquals("[1]", statuses());
    }

    private String statuses() {
        // Renders each roomGoods entry's liveStatus in store order, e.g. statuses 2 and 1 give
        // "[2, 1]" and an empty list "[]"; the length check puts a comma before every entry but
        // the first.
        StringBuilder sb = new StringBuilder("[");
        for (JsonElement e : backend.store().list("roomGoods")) {
            if (sb.length() > 1) sb.append(", ");
            sb.append(e.getAsJsonObject().get("liveStatus").getAsInt());
        }
        return sb.append("]").toString();
    }

    @Test
    public void addressErrors() throws Exception {
        // Launched alone, with no room behind it.
        Activity ctrl = launch(LiveBroadcastControllerActivity.class, new Intent());
        assertTrue(Start.tap("确定连接"));
        // An empty IP is refused before any connection is tried.
        assertEquals("请输入IP地址", ShadowToast.getTextOfLatestToast());
        // A second on the main looper's clock separates the two taps on the same button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // abc is no address, so the attempt fails and the failure toast comes back from another
        // thread, hence until().
        type(ctrl, "abc", "12");
        assertTrue(Start.tap("确定连接"));
        until(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // scanned codes come back through the host screen
        assertTrue(Start.tap("扫码连接"));
        Intent scan = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // A scanned ":port" code has nothing before the colon, so it gets the same empty-IP toast
        // as typing nothing.
        shadowOf(ctrl).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", ":" + SocketUtil.getSocketPort()));
        assertEquals("请输入IP地址", ShadowToast.getTextOfLatestToast());
        int closed;
        // Port 0 asks the system for a free port; closing the socket at once leaves a port nobody
        // listens on, so connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Clears the earlier failure toast so the wait below can only see a new one.
        ShadowToast.reset();
        shadowOf(ctrl).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "127.0.0.1:" + closed));
        until(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The scanned host is written into the IP field even though the connection fails.
        assertEquals("127.0.0.1", ((EditText) ctrl.findViewById(R.id.et_socket_ip)).getText().toString());
        assertNotNull(Start.find("确定连接"));
        // The scan request was already taken above, so nothing else, and no pad screen, has been
        // started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void roomClosed() throws Exception {
        Activity pad = connect();
        // Destroying the room ends the connection from its side; the pad must then finish, the
        // stored user id be cleared to an empty string and the client report itself disconnected.
        roomScreen.pause().stop().destroy();
        until(pad::isFinishing);
        assertEquals("", MMKVUtil.getString("CONTORL_USER_ID"));
        assertEquals("连接断开", ShadowToast.getTextOfLatestToast());
        assertFalse(SocketClientUtil.getIntence().isConnected());
    }
}
