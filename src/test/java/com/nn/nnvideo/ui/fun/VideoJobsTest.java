/*
 * Runs the video tab end to end against the test backend. A logged-in user opens the product-video
 * feed and downloads, which works only once the store marks user 1001 as VIP. The user also runs
 * quick edit on a clip picked from DCIM, removes a watermark from a pasted link and is refused an
 * export when the quota is zero. Assertions read toasts, view texts, files under DCIM/NNDls and
 * the backend store, whose export quota is checked after exports. The helpers tap by visible text
 * or click by view id, each followed by Start.settle.
 */
package com.nn.nnvideo.ui.fun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.rdtdvideo.VideoQuickBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The video tab: product-video feed, quick edit with the server's check before export, watermark removal. */
public class VideoJobsTest extends AppTest {
    /**
     * Folder under the public DCIM directory that downloaded and watermark-free videos are checked
     * against; quick edit's picked clip is written to its parent instead.
     */
    private static File album() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "NNDls");
    }

    private void openVideoTab() throws Exception {
        login("13800000001");
        launch(MainActivity.class, new Intent());
        tap("剪辑");
    }

    /** The video tab's feed, then the player of the second video (三层抽屉收纳盒). */
    private Activity openPlayer() throws Exception {
        openVideoTab();
        // The feed entry labelled with this sales figure is the second video, which the player
        // must then show first.
        tap("销量：5300");
        return next();
    }

    private static void tap(String text) throws Exception {
        // Asserting the view exists first makes a missing label fail with its text as the message,
        // instead of going on after a tap that found nothing.
        assertNotNull(text, Start.find(text));
        Start.tap(text);
        Start.settle();
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Start.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int exportQuota() {
        // Reads the remaining free exports straight from the backend store by mobile number, so
        // tests check what the server recorded rather than what the screen shows.
        return backend.store().userByMobile("13800000001").get("exportQuota").getAsInt();
    }

    @Test
    public void feedPlaysTheOpenedVideoFirstWithItsProductBar() throws Exception {
        Activity player = openPlayer();
        assertTrue(player instanceof VideoPlayListActivity);
        assertEquals("三层抽屉收纳盒", text(player, R.id.tv_good_name));
        assertEquals("¥ 29.9", text(player, R.id.tv_good_price));
        // the opened video, then the tab's other seven
        RecyclerView feed = player.findViewById(R.id.rv_video_data);
        assertEquals(8, feed.getAdapter().getItemCount());

        // Scrolling to position 1 must update the product bar to the next video's good.
        feed.smoothScrollToPosition(1);
        Start.settle();
        assertEquals("珊瑚绒毛毯 秋冬加厚", text(player, R.id.tv_good_name));
    }

    @Test
    public void downloadIsForVipOnly() throws Exception {
        openPlayer();
        tap("下载视频");
        assertEquals("成为抖来省会员即可下载", ShadowToast.getTextOfLatestToast());
        Activity vip = next();
        assertTrue(vip instanceof SelfWebViewActivity);
        assertTrue(vip.getIntent().getStringExtra("url").contains("/yijianjian/douopenvip"));
        // Before VIP no file reaches the album: the folder is either missing or empty.
        assertFalse(album().exists() && album().list().length > 0);

        backend.store().setVip("1001", 1);
        tap("下载视频");
        assertEquals("视频下载成功，已保存至相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, album().list().length);
    }

    @Test
    public void quickEditOfAPickedClipExportsAfterTheServerCheck() throws Exception {
        File dcim = album().getParentFile();
        dcim.mkdirs();
        // The exported file is compared byte for byte with this array, so quick edit must save the
        // picked clip's bytes unchanged.
        byte[] clip = {0, 0, 0, 8, 'f', 'r', 'e', 'e'};
        Files.write(new File(dcim, "clip.mp4").toPath(), clip);
        openVideoTab();
        tap("一键成片");
        next();
        tap("一键成片：导入视频，AI 智能剪辑");
        next();
        tap("clip.mp4");
        tap("确定");
        VideoQuickActivity quick = (VideoQuickActivity) next();

        click(quick, R.id.tv_yjcp_btn);
        assertEquals("重新成片", text(quick, R.id.tv_yjcp_btn));
        tap("导出视频");
        assertTrue(Start.text().contains("AI智能剪辑完成，已保存至相册"));
        assertArrayEquals(clip, Files.readAllBytes(new File(quick.getmStrSaveMp4FileName()).toPath()));
        // The server check took one export: the quota reads 2 and the store holds a clip record of
        // type 0.
        assertEquals(2, exportQuota());
        assertEquals(0, backend.store().list("clips").get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void watermarkRemovalHandsTheVideoToQuickEdit() throws Exception {
        openVideoTab();
        tap("去水印");
        Activity water = next();
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "没有链接"));
        tap("点击粘贴视频分享链接");
        click(water, R.id.iv_water_btn);
        assertEquals("去水印失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        ((EditText) water.findViewById(R.id.et_link_content)).setText("好物分享 https://v.example.com/s/abc/ 复制打开");
        click(water, R.id.iv_water_btn);
        assertEquals("去水印成功，已保存至相册", ShadowToast.getTextOfLatestToast());
        VideoQuickBaseActivity<?> quick = (VideoQuickBaseActivity<?>) next();
        File video = new File(quick.getSceneList().get(0).getAllMedia().get(0).getMediaPath());
        assertEquals(album(), video.getParentFile());
        // The saved file lies in the album, and its bytes include the shared address cut out of
        // the surrounding text.
        assertTrue(new String(Files.readAllBytes(video.toPath())).contains("https://v.example.com/s/abc/"));
    }

    @Test
    public void refusedCheckStopsTheExportUntilVip() throws Exception {
        backend.store().setExportQuota("1001", 0);
        openPlayer();
        tap("视频剪辑");
        VideoQuickActivity quick = (VideoQuickActivity) next();
        click(quick, R.id.tv_yjcp_btn);
        tap("导出视频");
        assertEquals("导出次数已用完，开通会员可继续导出", ShadowToast.getTextOfLatestToast());
        // With the quota at 0 the refusal leaves no output file and resets the button to its first
        // label, still enabled, so the user can try again.
        assertNull(quick.getmStrSaveMp4FileName());
        assertEquals("一键成片", text(quick, R.id.tv_yjcp_btn));
        assertTrue(quick.findViewById(R.id.tv_yjcp_btn).isEnabled());

        // the manual editor asks the server too
        tap("手动闪电剪辑");
        MyVideoEditActivity edit = (MyVideoEditActivity) next();
        tap("保存");
        assertEquals("导出次数已用完，开通会员可继续导出", ShadowToast.getTextOfLatestToast());
        assertNull(edit.getmStrSaveMp4FileName());

        backend.store().setVip("1001", 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // 保存 refuses a second tap within a second
        tap("保存");
        assertTrue(Start.text().contains("剪辑完成，已保存至相册"));
        assertTrue(new File(edit.getmStrSaveMp4FileName()).length() > 0);
        // The VIP save succeeds while the quota stays 0, so it uses no free export.
        assertEquals(0, exportQuota());
    }
}
