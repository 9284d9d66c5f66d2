/*
 * Reports progress as done-versus-total counts, then hands over the full list of files.
 */
package com.nn.nnvideo.myinterface;

import java.io.File;
import java.util.List;

/**
 * 直播素材下载：结果在主线程回调，进度可在任意线程
 */
public interface DownloadSourceI {
    void downloadSourceResult(List<File> listFile);

    void downloadSourceIng(int downNum, int allNum);
}
