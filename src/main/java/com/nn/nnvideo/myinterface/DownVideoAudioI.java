/*
 * Reports the downloaded video files and the audio clip entries together in one call.
 */
package com.nn.nnvideo.myinterface;

import com.nn.rdtdvideo.bean.AudioClipBean;
import java.io.File;
import java.util.List;

/**
 * 素材与音频下载完成：视频文件与音频（主线程回调）
 */
public interface DownVideoAudioI {
    void downResult(List<File> fileList, List<AudioClipBean> audioClipBeanList);
}
