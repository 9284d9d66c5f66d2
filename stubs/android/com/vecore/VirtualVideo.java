// Stand-in for the video SDK: the virtual video (scenes, effects, captions, background, music, stickers) and its export.
package com.vecore;

import android.content.Context;

import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VirtualVideo {
    public final List<Object> stickers = new ArrayList<>();
    public final List<Scene> scenes = new ArrayList<>();
    /**
     * 滤镜、转场、变速等效果（不渲染，只记录）
     */
    public final List<Object> effects = new ArrayList<>();
    /**
     * 字幕文字
     */
    public final List<String> captions = new ArrayList<>();
    public final List<MediaObject> musics = new ArrayList<>();
    /**
     * 画布背景：颜色（Integer）或图片（MediaObject），null 为无
     */
    public Object background;

    public static Scene createScene() {
        return new Scene();
    }

    /**
     * 秒
     */
    public float getDuration() {
        float duration = 0;
        for (Scene scene : scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                duration += media.getDuration();
            }
        }
        return duration;
    }

    /**
     * 导出：把第一个媒体文件写到 path，在主线程回调
     */
    public void export(Context context, final String path, final ExportListener listener) {
        final String source = scenes.isEmpty() || scenes.get(0).getAllMedia().isEmpty() ? null
                : scenes.get(0).getAllMedia().get(0).getMediaPath();
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            private boolean mOk;

            @Override
            public void onBackground() {
                try (InputStream in = new FileInputStream(source)) {
                    CoreUtils.copy(in, new File(path));
                    mOk = true;
                } catch (IOException | NullPointerException e) {
                    new File(path).delete();
                }
            }

            @Override
            public void onEnd() {
                if (mOk) {
                    listener.onExporting(100);
                }
                listener.onExportEnd(mOk);
            }
        });
    }

    public interface ExportListener {
        void onExporting(int progress);

        void onExportEnd(boolean success);
    }
}
