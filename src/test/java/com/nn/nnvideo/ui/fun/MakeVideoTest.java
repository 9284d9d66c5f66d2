/*
 * Walks the video tab's editing flows end to end: turning typed copy into a voiced clip, building
 * a clip from album material with recommended copy, a canvas, music and a title, choosing a sound
 * effect, and publishing an exported video to two platforms. media() runs before each test,
 * seeding a clip and a song in public storage and teaching ShadowMediaPlayer the length of
 * downloaded voice-overs, which it records in voiceMs. album() reaches a screen through the album,
 * and copyVideo() and export() build on it. Results are read from the editor's state and from the
 * fake backend's clips and works lists.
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
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.ButtonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.nn.rdtdvideo.VideoQuickBaseActivity;
import com.vecore.models.MediaObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Copy to video, source-material video (copy, music, canvas, title, sound effect), publishing a video. */
public class MakeVideoTest extends AppTest {
    /**
     * Thirty-four characters, over the copy screen's minimum; one test cuts it to 29 and then 30.
     */
    private static final String COPY = "今天给大家推荐一款冬天离不开的好物，盖上就不想起床，软软糯糯超级舒服";
    /**
     * Stays -1 until a voice-over's length is looked up, which lets a test show that no voice-over
     * was fetched.
     */
    private long voiceMs = -1;

    @Before
    public void media() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        movies.mkdirs();
        music.mkdirs();
        // The clip only needs to exist for the album to list it; song.mp3 is exactly one 417-byte
        // frame.
        Files.write(new File(movies, "clip.mp4").toPath(), new byte[8]);
        Files.write(new File(music, "song.mp3").toPath(), new byte[417]);
        // MediaPlayer reads a downloaded voice-over's real length: MP3 frames of 417 bytes, 1152 samples at 44.1 kHz
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // Only files in the app's down folder get a length and any other source gets null; the
            // folder must exist when a player asks, since listFiles() gives null otherwise.
            for (File f : new File(app().getExternalFilesDir(null), "down").listFiles()) {
                if (ds.equals(DataSource.toDataSource(f.toURI().toString()))) {
                    // Whole frames times 1152 samples, in ms at 44100 per second, with integer
                    // division: 41700 bytes is 100 frames, 115200 samples, and 115200000 / 44100 =
                    // 2612 ms.
                    voiceMs = f.length() / 417 * 1152 * 1000 / 44100;
                    // The second argument is the preparation delay, 0 so the player is ready at
                    // once.
                    return new ShadowMediaPlayer.MediaInfo((int) voiceMs, 0);
                }
            }
            return null;
        });
        login("13800000001");
        ButtonUtil.isFastDoubleClick(0); // an earlier test's tap (each test's clock starts again) is no double tap
    }

    /** From the video tab through the album (its clip picked) to the screen it opens. */
    private <T extends Activity> T album(boolean soundEffect, String... taps) throws Exception {
        // Each extra label is tapped and the screen it opens taken with next(), so the album is
        // the last screen before the clip is picked; soundEffect ticks 音效成片 first, and the
        // unchecked cast to T fails with ClassCastException if a caller names the wrong screen.
        launch(MainActivity.class, new Intent());
        assertTrue(Start.tap("剪辑"));
        Start.settle();
        for (String text : taps) {
            assertTrue(text, Start.tap(text));
            Start.settle();
            next();
        }
        Start.tap("clip.mp4");
        if (soundEffect) Start.tap("音效成片");
        assertTrue(Start.tap("确定"));
        Start.settle();
        return (T) next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) throws Exception {
        assertTrue(a.findViewById(id).performClick());
        Start.settle();
    }

    /** Hands a finished screen's result to the one that started it. */
    private static void back(Activity caller, Activity callee) throws Exception {
        // The callee's own intent is passed back as the request with whatever code and data it
        // set; unlike ControlTest's helper, the caller is not resumed.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Start.settle();
    }

    private VideoFragmentQuickActivity copyVideo(String copy) throws Exception {
        // Passes 一键成片 and then the copy option, landing on the copy screen with the album clip.
        VideoFragmentQuickActivity a = album(false, "一键成片", "文案成片：输入文案，AI 配音成片");
        ((EditText) a.findViewById(R.id.et_write)).setText(copy);
        click(a, R.id.tv_yjcp_btn);
        return a;
    }

    private static void export(VideoQuickBaseActivity<?> a) throws Exception {
        click(a, R.id.tv_export_btn);
        // Export must leave a file at the path the screen records and show the completion message.
        assertTrue(new File(a.getmStrSaveMp4FileName()).isFile());
        assertTrue(Start.text().contains("AI智能剪辑完成，已保存至相册"));
    }

    @Test
    public void copyOfThirtyCharactersBecomesAVoicedVideo() throws Exception {
        VideoFragmentQuickActivity a = copyVideo(COPY);
        assertEquals("重新成片", text(a, R.id.tv_yjcp_btn));
        assertTrue(voiceMs > 0);
        // the clip is fitted to the voice-over, which is laid over it with the music
        assertEquals(voiceMs / 1000 + 1, a.getDuration(), 0.001);
        assertEquals(2, a.getEditorVideo().musics.size());
        export(a);
        JsonArray clips = backend.store().list("clips");
        assertEquals(1, clips.size());
        // The export is recorded once on the server, with type 0.
        assertEquals(0, clips.get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void shortCopyIsRefusedAndExportWaitsForTheServer() throws Exception {
        VideoFragmentQuickActivity a = copyVideo(COPY.substring(0, 29));
        // Twenty-nine characters are refused with a toast; the button stays usable and no
        // voice-over is fetched, so voiceMs is still -1.
        assertEquals("请输入文案大于30个字", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_yjcp_btn).isEnabled());
        assertEquals(-1, voiceMs);

        // A second passes on the main looper so the retry is not taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) a.findViewById(R.id.et_write)).setText(COPY.substring(0, 30));
        click(a, R.id.tv_yjcp_btn);
        assertTrue(voiceMs > 0);
        // With an export quota of 0 for user 1001 the server refuses: no file name is set and the
        // button returns to its starting text.
        backend.store().setExportQuota("1001", 0);
        click(a, R.id.tv_export_btn);
        assertEquals("导出次数已用完，开通会员可继续导出", ShadowToast.getTextOfLatestToast());
        assertNull(a.getmStrSaveMp4FileName());
        assertTrue(a.findViewById(R.id.tv_yjcp_btn).isEnabled());
        assertEquals(a.getString(R.string.btn_yjcp_value), text(a, R.id.tv_yjcp_btn));
    }

    @Test
    public void sourceMaterialVideoGetsCopyMusicCanvasAndTitleAndExports() throws Exception {
        VideoSourceMaterialActivity a = album(false, "素材成片");
        click(a, R.id.et_write);
        Activity writing = next();
        assertTrue(Start.tap("推荐文案"));
        Start.settle();
        String copy = text(writing, R.id.et_write);
        assertFalse(copy.isEmpty());
        assertTrue(Start.tap("提交"));
        back(a, writing);
        assertEquals(copy, text(a, R.id.et_write));
        assertEquals("重新成片", text(a, R.id.tv_yjcp_btn));

        click(a, 2131298936); // the number its @OnClick names: rl_personality
        assertTrue(Start.tap("添加画布"));
        Start.settle();
        RecyclerView styles = Start.find("相册").getRootView().findViewById(R.id.rv_style);
        // Two fixed entries come before ten canvas styles, so position 2 is the first style.
        assertEquals(2 + 10, styles.getAdapter().getItemCount());
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(Start.tap("确定"));
        Start.settle();
        assertNotNull(a.getEditorVideo().background);

        click(a, R.id.rl_personality);
        assertTrue(Start.tap("添加音乐"));
        Activity music = next();
        Start.tap("song.mp3");
        assertTrue(Start.tap("确定"));
        back(a, music);
        // Picking a song keeps two tracks, song.mp3 among them.
        assertEquals(2, a.getEditorVideo().musics.size());
        assertTrue(hasSong(a));

        // the title button shows once a title is typed; an emptied title takes the title off
        View addTitle = a.findViewById(R.id.tv_videotitle_btn);
        // Hidden until a title is typed.
        assertFalse(addTitle.isShown());
        ((EditText) a.findViewById(R.id.et_video_name)).setText("冬日好物");
        click(a, R.id.tv_videotitle_btn);
        assertEquals("冬日好物", a.getEditorVideo().captions.get(0));
        ((EditText) a.findViewById(R.id.et_video_name)).setText("");
        click(a, R.id.tv_videotitle_btn);
        // Clicking with the field emptied removes the earlier caption.
        assertFalse(a.getEditorVideo().captions.contains("冬日好物"));
        ((EditText) a.findViewById(R.id.et_video_name)).setText("冬日好物");
        click(a, R.id.tv_videotitle_btn);
        export(a);
        assertTrue(a.findViewById(R.id.tv_yjcp_btn).isEnabled());
        assertEquals(1, backend.store().list("clips").size());
        // the song picked last stays through the title changes and is what was exported
        assertEquals(2, a.getEditorVideo().musics.size());
        assertTrue(hasSong(a));
    }

    private static boolean hasSong(VideoSourceMaterialActivity a) {
        // Matches on the path's ending, so the song counts wherever its file was copied to.
        return a.getEditorVideo().musics.stream().map(MediaObject::getMediaPath).anyMatch(p -> p.endsWith("song.mp3"));
    }

    @Test
    public void soundEffectModePicksAnEffectFromTheServersList() throws Exception {
        // With 音效成片 ticked, tv_voice shows and the copy field opens a list of effects instead of
        // the writing screen.
        VideoSourceMaterialActivity a = album(true, "素材成片");
        assertTrue(a.findViewById(R.id.tv_voice).isShown());
        click(a, R.id.et_write);
        Activity effects = next();
        RecyclerView list = effects.findViewById(R.id.recy_music);
        // The effects list holds ten entries from the server.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Start.tap("欢呼"));
        Start.settle();
        assertTrue(Start.tap("确定"));
        back(a, effects);
        assertEquals("欢呼", text(a, R.id.et_write));
        assertEquals("重新成片", text(a, R.id.tv_yjcp_btn));
        assertEquals(3, a.getEditorVideo().musics.size());
    }

    @Test
    public void aVideoIsPublishedAndAppearsInTheStore() throws Exception {
        VideoFragmentQuickActivity made = copyVideo(COPY);
        export(made);
        assertTrue(Start.tap("分享到抖音"));
        AutopublishVideoActivity a = (AutopublishVideoActivity) next();
        Location here = new Location(LocationManager.GPS_PROVIDER); // 静安寺
        here.setLongitude(121.4456);
        here.setLatitude(31.2235);
        // A GPS fix is fed to the location manager before the publish screen goes on.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(here);
        Start.settle();

        // Both platform chips are selected, so one work is stored for each.
        assertTrue(Start.tap("快手"));
        assertTrue(Start.tap("视频号"));
        assertTrue(Start.tap("+ 添加"));
        ((EditText) Start.find("取消").getRootView().findViewById(R.id.et_input)).setText("冬季好物");
        assertTrue(Start.tap("确定"));
        // The visibility choice is tapped without an assert; the stored lookType is checked below.
        Start.tap("仅自己可见");
        ((EditText) a.findViewById(R.id.et_address)).setText("区");
        Start.settle();
        ListView addresses = Start.find("静安寺").getRootView().findViewById(R.id.lv_pop_addr);
        assertTrue(shadowOf(addresses).performItemClick(0));
        assertEquals("静安区南京西路1686号静安寺", text(a, R.id.et_address));

        assertTrue(Start.tap("确认发布"));
        // Cancelling the confirmation stores nothing.
        assertTrue(Start.tap("取消"));
        Start.settle();
        assertEquals(0, backend.store().list("works").size());
        assertTrue(Start.tap("确认发布"));
        assertTrue(Start.tap("确定"));
        Start.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonArray works = backend.store().list("works");
        // One work per selected platform, in the order they were chosen.
        assertEquals(2, works.size());
        JsonObject w = works.get(0).getAsJsonObject();
        assertEquals("快手", w.get("platform").getAsString());
        assertEquals("视频号", works.get(1).getAsJsonObject().get("platform").getAsString());
        assertEquals(3, w.get("lookType").getAsInt());
        assertEquals("冬季好物", w.get("tips").getAsString());
        assertEquals("静安区南京西路1686号静安寺", w.get("address").getAsString());
        // The video was uploaded to the fake backend, and the stored URL points under its files
        // path.
        assertTrue(w.get("videoUrl").getAsString().startsWith(backend.url() + "/files/"));
    }
}
