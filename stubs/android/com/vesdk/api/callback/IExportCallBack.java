// Stand-in for the video SDK: asked before an export goes on.
package com.vesdk.api.callback;

import android.content.Context;

public interface IExportCallBack {
    void onExport(Context context, int type);
}
