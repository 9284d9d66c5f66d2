/*
 * Downloads lists of URLs one by one on a new background thread and returns the local files on the
 * main thread through callback interfaces. Every URL goes through down(), which caches by URL, so
 * files already on disk are reused. Empty or failed URLs are dropped, so result lists can be
 * shorter than the input and do not line up with it by index.
 */
package com.nn.nnvideo.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nn.nnvideo.bean.good.GoodsVideoAudioBean;
import com.nn.nnvideo.myinterface.DownVideoAudioI;
import com.nn.nnvideo.myinterface.DownloadSourceI;
import com.nn.rdtdvideo.bean.AudioClipBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


/**
 * 批量下载剪辑素材、音频和直播素材；文件按地址存在应用目录 down/ 下，已下载的不再下载
 */
public class DownUtil {
    /**
     * Main-looper handler, so the result callbacks run on the UI thread rather than the download
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 下载视频片段和音频，音频保留配音标记和音量；下载失败的文件不返回
     */
    public void downVideoAudio(final Activity activity, final List<String> videoUrls,
                               final List<GoodsVideoAudioBean.AudioClipBean> audioList, final DownVideoAudioI downI) {
        new Thread(() -> {
            final List<File> videoFiles = new ArrayList<>();
            final List<AudioClipBean> audioClips = new ArrayList<>();
            if (videoUrls != null) {
                for (String url : videoUrls) {
                    File file = down(activity, url);
                    if (file != null) {
                        videoFiles.add(file);
                    }
                }
            }
            for (GoodsVideoAudioBean.AudioClipBean audio : audioList) {
                File file = down(activity, audio.getAudioUrl());
                if (file != null) {
                    AudioClipBean clip = new AudioClipBean();
                    clip.setAudioFile(file);
                    clip.setAudioFilePath(file.getAbsolutePath());
                    clip.setIfWordAudio(audio.isIfWordAudio());
                    clip.setVolumn(audio.getVolumn());
                    audioClips.add(clip);
                }
            }
            handler.post(() -> downI.downResult(videoFiles, audioClips));
        }).start();
    }

    /**
     * 下载直播素材，进度在下载线程回调
     */
    public void downLiveSource(final Activity activity, final List<String> urls, final DownloadSourceI sourceI) {
        new Thread(() -> {
            final List<File> files = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                File file = down(activity, urls.get(i));
                if (file != null) {
                    files.add(file);
                }
                // Counts attempts, not successes: with 3 URLs where the second fails, progress
                // goes 1/3, 2/3, 3/3 and the result holds 2 files.
                sourceI.downloadSourceIng(i + 1, urls.size());
            }
            handler.post(() -> sourceI.downloadSourceResult(files));
        }).start();
    }

    private File down(Activity activity, String url) {
        if (BBCUtil.isEmpty(url)) {
            return null;
        }
        // The last path segment excludes the query, so ".../v/a.mp4?t=1" yields ".mp4"; a name
        // with no dot yields no suffix.
        String name = Uri.parse(url).getLastPathSegment();
        String suffix = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        File dir = new File(activity.getExternalFilesDir(null), "down");
        // Named by the MD5 of the full URL, so one URL always maps to one file and the exists()
        // check below acts as the cache.
        File file = new File(dir, BBCUtil.getMD5(url) + suffix);
        if (file.exists()) {
            return file;
        }
        dir.mkdirs();
        // Downloading into a .tmp file and renaming only on success keeps a partial file from
        // sitting under the final name, where it would later pass as cached; a failed download or
        // rename gives null.
        File temp = new File(dir, file.getName() + ".tmp");
        return BBCUtil.download(url, temp) && temp.renameTo(file) ? file : null;
    }
}
