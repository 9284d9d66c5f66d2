// Stand-in for the video SDK: download listener.
package com.vecore.base.downfile.utils;

public interface IDownFileListener {
    void Finished(long id, String path);

    void Canceled(long id);

    void onProgress(long id, int progress);
}
