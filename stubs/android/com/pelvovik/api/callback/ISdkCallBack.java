// Stand-in for the video SDK: the multitrack module reports a finished export.
package com.pelvovik.api.callback;

import android.content.Context;

public interface ISdkCallBack {
    void onExported(Context context, String videoPath);
}
