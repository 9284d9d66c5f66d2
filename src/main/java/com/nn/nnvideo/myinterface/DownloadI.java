/*
 * Single-file download callback: the saved File on success, no data on failure.
 */
package com.nn.nnvideo.myinterface;

import java.io.File;

public interface DownloadI {
    void downloadSuccess(File file);

    void downloadFail();
}
