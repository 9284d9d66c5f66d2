/*
 * Single-method callback that CommonUtil.getFile calls with the ready local file.
 */
package com.nn.rdtdvideo.live;

import java.io.File;

/**
 * 素材文件已就绪
 */
public interface ComUtilInterface {
    void getFile(File file);
}
