// Stand-in for the video SDK: downloads a URL to a local file.
package com.vecore.base.downfile.utils;

import android.content.Context;

import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadUtils {
    private final long mId;
    private final String mUrl, mPath;
    private boolean mPost;

    public DownLoadUtils(Context context, long id, String url, String localPath) {
        mId = id;
        mUrl = url;
        mPath = localPath;
    }

    /**
     * true: POST，false: GET
     */
    public void setMethod(boolean post) {
        mPost = post;
    }

    public void DownFile(final IDownFileListener listener) {
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            private boolean mDone;

            @Override
            public void onBackground() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                    connection.setRequestMethod(mPost ? "POST" : "GET");
                    try (InputStream in = connection.getInputStream()) {
                        CoreUtils.copy(in, new File(mPath));
                    }
                    mDone = true;
                } catch (Exception e) {
                    new File(mPath).delete();
                }
            }

            @Override
            public void onEnd() {
                if (mDone) {
                    listener.onProgress(mId, 100);
                    listener.Finished(mId, mPath);
                } else {
                    listener.Canceled(mId);
                }
            }
        });
    }
}
