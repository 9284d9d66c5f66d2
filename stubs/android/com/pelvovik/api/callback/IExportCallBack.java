// Stand-in for the video SDK: the multitrack module asks before an export goes on.
package com.pelvovik.api.callback;

import android.content.Context;

public interface IExportCallBack {
    void onExport(Context context, int type);
}
