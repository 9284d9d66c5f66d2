// Stand-in for the video SDK: entry of the album, AE list, export and compress (the output is a copy of the source).
package com.vesdk.lite.api;

import android.content.Context;

import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.SdkService;
import com.vesdk.api.manager.CompressConfiguration;
import com.vesdk.publik.SelectMediaActivity;
import com.vesdk.publik.utils.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SdkEntry {
    private static volatile boolean sCancel;

    /**
     * 结果 "album_result"：ArrayList&lt;MediaObject&gt;
     */
    public static void selectSource(Context context, int requestCode, String path, int from) {
        SelectMediaActivity.open(context, SelectMediaActivity.intent(context, SelectMediaActivity.FORMAT_ALL,
                SelectMediaActivity.ANSWER_MEDIA).putExtra("path", path), requestCode);
    }

    public static void selectMedia(Context context, int requestCode, int mode) {
        selectMedia(context, requestCode, mode, null);
    }

    /**
     * 选好后按 mode（1 一键成片，2 文案成片，3 素材成片）打开应用的编辑页
     */
    public static void selectMedia(Context context, int requestCode, int mode, String path) {
        SelectMediaActivity.open(context, SelectMediaActivity.intent(context, mode == 3 ? SelectMediaActivity.FORMAT_ALL
                : SelectMediaActivity.FORMAT_VIDEO, SelectMediaActivity.ANSWER_EDIT).putExtra("mode", mode).putExtra("path", path), requestCode);
    }

    public static void AEList(Context context, int type) {
        SelectMediaActivity.open(context, SelectMediaActivity.intent(context, SelectMediaActivity.FORMAT_ALL,
                SelectMediaActivity.ANSWER_EXPORT), -1);
    }

    /**
     * 导出回调之后继续导出（context 为回调给出的页面）
     */
    public static void onContinueExport(Context context) {
        if (context instanceof SelectMediaActivity) {
            ((SelectMediaActivity) context).export();
        }
    }

    /**
     * withWatermark is ignored in this stub, whereas the SDK exports with or without its watermark
     * according to it.
     */
    public static void onContinueExport(Context context, boolean withWatermark) {
        onContinueExport(context);
    }

    /**
     * minSide is ignored here as well, unlike the SDK, which sizes the output by it.
     */
    public static void onContinueExport(Context context, boolean withWatermark, int minSide) {
        onContinueExport(context);
    }

    /**
     * 压缩到压缩配置的保存目录，在主线程回调
     */
    public static void onCompressVideo(Context context, final String path, final ICompressVideoCallback callback) {
        sCancel = false;
        SdkService service = BaseSdkEntry.getSdkService();
        CompressConfiguration config = service == null ? null : service.getCompressConfig();
        final File out = new File(config == null || config.savePath == null ? PathUtils.getVEDCIM() : config.savePath,
                "compress_" + System.currentTimeMillis() + ".mp4");
        callback.onCompressStart();
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            private IOException mError;

            @Override
            public void onBackground() {
                try (InputStream in = new FileInputStream(path)) {
                    CoreUtils.copy(in, out);
                } catch (IOException e) {
                    mError = e;
                }
            }

            @Override
            public void onEnd() {
                if (sCancel || mError != null) {
                    out.delete();
                    callback.onCompressError(sCancel ? "cancel" : mError.toString());
                } else {
                    // Progress is reported only once, as 100 of 100 after the copy, while the SDK
                    // reports it as compression runs.
                    callback.onProgress(100, 100);
                    callback.onCompressComplete(out.getAbsolutePath());
                }
            }
        });
    }

    /**
     * In this stub, cancelling stops nothing: the flag is read only in onEnd, after the copy has
     * finished, and then the output is deleted.
     */
    public static void cancelCompressVideo() {
        sCancel = true;
    }
}
