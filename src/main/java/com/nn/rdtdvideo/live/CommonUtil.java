/*
 * Turns a layer's downFileUrl into a local file and hands it to the callback, either at once or
 * after a download to a cache file named from the URL's MD5.
 */
package com.nn.rdtdvideo.live;

import com.example.test.andlang.util.ToastUtil;
import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.http.MD5;

import java.io.File;

/**
 * 直播素材文件：本地文件直接用，网络文件下载到缓存（已下载的复用）
 */
public class CommonUtil {

    public static void getFile(LiveRoomBaseActivity activity, LiveViewBean liveViewBean, ComUtilInterface comUtilInterface) {
        String url = liveViewBean.getDownFileUrl();
        // A null URL throws here; a path to an existing file is used as is.
        if (new File(url).isFile()) {
            comUtilInterface.getFile(new File(url));
            return;
        }
        // Query and fragment are cut only to find the extension: for a/b.mp4?x=1 the name is
        // a/b.mp4 and the cache file is live/ plus the MD5 of the full URL plus .mp4. A dot before
        // the last slash gives no extension.
        String name = url.replaceAll("[?#].*$", "");
        int dot = name.lastIndexOf('.');
        File file = new File(new File(activity.getCacheDir(), "live"),
                MD5.getMD5(url) + (dot > name.lastIndexOf('/') ? name.substring(dot) : ""));
        // A file already in the cache is reused without downloading.
        if (file.isFile()) {
            comUtilInterface.getFile(file);
            return;
        }
        // The URL's hash serves as the download id.
        new DownLoadUtils(activity, url.hashCode(), url, file.getAbsolutePath()).DownFile(new IDownFileListener() {
            @Override
            public void Finished(long id, String path) {
                // A result that arrives after the activity has started finishing is dropped.
                if (!activity.isFinishing()) {
                    comUtilInterface.getFile(new File(path));
                }
            }

            @Override
            public void Canceled(long id) {
                ToastUtil.show(activity, "素材下载失败");
            }

            @Override
            public void onProgress(long id, int progress) {
            }
        });
    }
}
