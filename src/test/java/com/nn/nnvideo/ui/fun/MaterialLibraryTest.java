/*
 * Exercises the live tab's material library and the user's own material groups against the fake
 * backend. Tests browse categories, search, paging and a locked material, then create a group,
 * upload a file into it, rename and delete it, and check the upload size cap and video
 * compression. Server state is read back through find() and mine(), which lock the store because
 * replies are handled on other threads. until() and tapAndWait() settle the main looper until a
 * condition holds, and pick() plays out the album round trip the system would.
 */
package com.nn.nnvideo.ui.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.File;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The live tab's material library (job 14) and the user's own material groups with uploads (job 15). */
public class MaterialLibraryTest extends AppTest {

    @Test
    public void libraryTabsShowCategoriesAndAPageOfMaterials() throws Exception {
        login("13800000001");
        launch(MainActivity.class, new Intent());
        // 星空全景 is on the library's first page, so seeing it means the list has loaded.
        tapAndWait("直播", "星空全景");
        assertTrue(Start.text().contains("平面素材") && Start.text().contains("简约白色直播间"));
        Start.tap("更多 >");
        Activity lib = next();
        // The group name and its count of three appear on consecutive lines.
        assertTrue(Start.text().contains("我的素材") && Start.text().contains("直播间\n  3张") && Start.text().contains("美妆柜台"));
        Start.tap("节日");
        // Switching to 节日 replaces the grid, so 美妆柜台 disappears.
        until(() -> !Start.text().contains("美妆柜台"));
        tapAndWait("直播间", "美妆柜台");
        ((EditText) lib.findViewById(R.id.et_search)).setText("美妆");
        Start.tap("搜索");
        RecyclerView grid = lib.findViewById(R.id.recy_material);
        // Searching 美妆 narrows the grid to one item.
        until(() -> grid.getAdapter().getItemCount() == 1);

        Start.tap("美妆柜台");
        // Opening a material is asynchronous: wait until a screen start is queued, then next()
        // takes it.
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        next();
        assertTrue(Start.text().contains("粉色柜台\n  编辑\n  前景素材 \n  0"));
        // Opening the material adds it to user 1001's own items on the server.
        assertTrue(mine().contains("美妆柜台"));
        // 下载素材后进直播间：SDK 的 AppKey 校验不通过，直播间不打开
        tapAndWait("应用该产品至场景", "应用该产品至场景");
        assertEquals("AppKey 无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void groupIsCreatedFilledWithAnUploadRenamedAndDeleted() throws Exception {
        login("13800000001");
        launch(MainActivity.class, new Intent());
        tapAndWait("直播", "星空全景");
        Start.tap("更多 >");
        Activity lib = next();
        Start.tap("我的素材");
        Start.tap("+ 创建产品组");
        // Fills the dialog titled 创建产品组 and confirms; creating opens the new group's details.
        type("创建产品组", "春季新品");
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity details = next();
        assertTrue(Start.text().contains("春季新品\n  编辑\n  + 添加背景素材"));
        JsonObject group = find("liveCates", "春季新品");

        Start.tap("+ 添加背景素材");
        File picture = new File(app().getExternalFilesDir(null), "bg1.png");
        // A 2048-byte file made by setting its length alone.
        new RandomAccessFile(picture, "rw").setLength(2048);
        pick(details, "本地上传", picture);
        until(() -> Start.text().contains("bg1.png\n  编辑"));
        JsonObject upload = find("materials", "bg1.png");
        // The upload belongs to the new group by id.
        assertEquals(group.get("id"), upload.get("cateId"));
        // The stored URL is fetched over HTTP and must return all 2048 bytes.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(upload.get("url").getAsString()).build()).execute()) {
            assertEquals(2048, served.body().bytes().length);
        }

        details.finish();
        // Back on the library, tv_edit offers 编辑产品组.
        lib.findViewById(R.id.tv_edit).performClick();
        Start.tap("编辑产品组");
        next();
        until(() -> Start.text().contains("春季新品\n  上移"));
        Start.tap("春季新品");
        type("修改产品组", "夏季新品");
        // group is the store's own object, so the rename shows up in it once the server has
        // handled the request.
        until(() -> "夏季新品".equals(group.get("categoryName").getAsString()));
        ((View) Start.find("夏季新品").getParent()).findViewById(R.id.rl_choose_item).performClick();
        tapAndWait("删除", "删除成功");
        // Deleting the group removes its uploaded material as well.
        assertFalse(backend.store().list("liveCates").contains(group));
        assertFalse(backend.store().list("materials").contains(upload));
        assertFalse(mine().contains("夏季新品"));
    }

    @Test
    public void lockedMaterialAsksAVip0UserToUpgrade() throws Exception {
        login("13800000001");
        launch(MainActivity.class, new Intent());
        tapAndWait("直播", "星空全景");
        // A level-0 user tapping a locked material gets the upgrade prompt instead of the
        // material.
        tapAndWait("珠宝展台", "当前会员等级不足，升级后即可使用该素材");
        Start.tap("去升级");
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("url").contains("douopenvip"));
        assertFalse(mine().contains("珠宝展台"));

        // Once user 1001 is at level 1, the same material opens.
        backend.store().setVip("1001", 1);
        Start.tap("珠宝展台");
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        next();
        assertTrue(Start.text().contains("丝绒展台"));
    }

    @Test
    public void loadMoreAddsEachPageOnce() throws Exception {
        login("13800000001");
        // Twelve extra sets under parent 110, with ids 900 to 9011 and sort values 10 to 21, all
        // open to level 0.
        for (int i = 0; i < 12; i++) {
            JsonObject set = new JsonObject();
            for (String[] kv : new String[][]{{"id", "90" + i}, {"categoryName", "套装" + i}, {"grade", "3"}, {"parentId", "110"},
                    {"type", "2"}, {"cateType", "1"}, {"sort", "" + (10 + i)}, {"dlsUserLevel", "0"}}) {
                set.addProperty(kv[0], kv[1]);
            }
            backend.store().list("liveCates").add(set);
        }
        Activity lib = launch(SourceMaterialActivity.class, new Intent());
        RecyclerView grid = lib.findViewById(R.id.recy_material);
        // The first page shows ten.
        until(() -> grid.getAdapter().getItemCount() == 10);
        grid.scrollBy(0, 10000);
        Start.settle();
        // Scrolling to the bottom loads one more page, bringing the count to 15; a page added
        // twice would show more.
        assertEquals(15, grid.getAdapter().getItemCount());
    }

    @Test
    public void uploadOverTheSizeCapIsRefusedAndALargeVideoIsCompressed() throws Exception {
        login("13800000001");
        Activity details = launch(MaterialDetailsActivity.class, new Intent().putExtra("id", "311").putExtra("cateType", "1"));
        // Counted first, so the refused upload can be shown to add nothing.
        int stored = backend.store().list("materials").size();
        Start.tap("编辑");
        Start.tap("添加背景素材");
        // 150 MB is over the 100 MB cap and is refused with a toast.
        pick(details, "本地上传", video("big.mp4", 150));
        assertEquals("上传视频不得超过100MB", ShadowToast.getTextOfLatestToast());
        Start.settle();
        assertEquals(stored, backend.store().list("materials").size());

        Start.tap("编辑");
        Start.tap("添加背景素材");
        // Twelve MB passes the cap and is compressed before upload, leaving one compress_ file in
        // the SDK's DCIM folder.
        pick(details, "本地上传", video("mid.mp4", 12));
        until(() -> mine().contains("mid.mp4"));
        assertEquals(1, find("materials", "mid.mp4").get("mediaType").getAsInt());
        File[] compressed = new File(com.vesdk.publik.utils.PathUtils.getVEDCIM()).listFiles((dir, name) -> name.startsWith("compress_"));
        assertEquals(1, compressed.length);
    }

    @Test
    public void foregroundOfAnotherBackgroundIsChosen() throws Exception {
        login("13800000001");
        // Three copies: foreground f2 under m3111, background b2 with parent 0, and foreground f3
        // under b2.
        for (String[] m : new String[][]{{"我的前景", "f2", "m3111"}, {"我的背景", "b2", "0"}, {"我的前景", "f3", "b2"}}) {
            JsonObject copy = find("materials", m[0]).deepCopy();
            copy.addProperty("id", m[1]);
            copy.addProperty("parentId", m[2]);
            backend.store().list("materials").add(copy);
        }
        Activity details = launch(MaterialDetailsActivity.class, new Intent().putExtra("id", "311").putExtra("cateType", "1"));
        RecyclerView foregrounds = details.findViewById(R.id.rcey_relation_material);
        // Picks the first background's second foreground, then turns the pager to the second
        // background.
        foregrounds.getChildAt(1).performClick();
        ((UltraViewPager) details.findViewById(R.id.poster_pager_ultra)).setCurrentItem(1);
        Start.settle();
        foregrounds.getChildAt(0).performClick();
        Start.settle();
        // After the switch the list holds b2's single foreground, and clicking it marks it pink.
        assertEquals(1, foregrounds.getChildCount());
        assertEquals(details.getColor(R.color.pink), ((ColorDrawable) foregrounds.getChildAt(0).getBackground()).getColor());
    }

    /** A video of this many MB, 600 s at 2 Mbit/s as its metadata says (sparse on disk). */
    private static File video(String name, int mb) throws Exception {
        // setLength reserves the size without writing data; the metadata, keyed by absolute path,
        // gives 2 Mbit/s for 600 s, which is 1.2 Gbit or 150 MB whatever the file's own size.
        File file = new File(app().getExternalFilesDir(null), name);
        new RandomAccessFile(file, "rw").setLength(mb * 1024L * 1024L);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        return file;
    }

    /** Chooses the way to add, picks the file in the SDK's album and comes back to the screen, as Android resumes it. */
    private void pick(Activity screen, String way, File file) throws Exception {
        Start.tap(way);
        // peek leaves the intent queued so next() can still open the album, and the same intent is
        // the request the result answers.
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        Activity album = next();
        Start.tap(file.getName());
        Start.tap("确定");
        shadowOf(screen).receiveResult(asked, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // Resumed by hand so the screen's resume work runs, as it would on coming back from the
        // album.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Start.settle();
    }

    private void type(String dialogTitle, String text) throws Exception {
        ((EditText) Start.find(dialogTitle).getRootView().findViewById(R.id.et_input)).setText(text);
        Start.tap("确定");
        Start.settle();
    }

    private void tapAndWait(String text, String shown) throws Exception {
        Start.tap(text);
        // The expected text may show on screen or come as the latest toast; either ends the wait.
        until(() -> Start.text().contains(shown) || shown.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Replies come on other threads: settles until the condition holds. */
    private static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Start.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private JsonObject find(String list, String name) {
        // Locks the store because the backend's threads change these lists while the test reads
        // them.
        synchronized (backend.store()) {
            for (com.google.gson.JsonElement e : backend.store().list(list)) {
                JsonObject o = e.getAsJsonObject();
                // Groups are named by categoryName and materials by videoName; the first match
                // wins and a miss fails the test.
                if (name.equals(o.has("categoryName") ? o.get("categoryName").getAsString() : o.get("videoName").getAsString())) {
                    return o;
                }
            }
        }
        throw new AssertionError(name + " not in " + list);
    }

    /** Names of user 1001's own groups and materials on the server. */
    private String mine() {
        StringBuilder names = new StringBuilder();
        synchronized (backend.store()) {
            for (String list : new String[]{"liveCates", "materials"}) {
                for (com.google.gson.JsonElement e : backend.store().list(list)) {
                    JsonObject o = e.getAsJsonObject();
                    // Entries without a userId are skipped; the names come back joined with
                    // commas, so callers check with contains().
                    if (o.has("userId") && "1001".equals(o.get("userId").getAsString())) {
                        names.append(o.get(list.equals("liveCates") ? "categoryName" : "videoName").getAsString()).append(',');
                    }
                }
            }
        }
        return names.toString();
    }
}
