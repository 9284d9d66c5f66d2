// Stand-in for the video SDK: imports media into the editor.
package com.vesdk.publik.mvp.model;

import android.content.Context;

import com.vecore.models.MediaObject;

import java.util.ArrayList;
import java.util.List;

public class ImportModel {

    public ImportModel(Context context) {
    }

    /**
     * 在调用线程上回调：有媒体时 onResult，否则 onFailed
     */
    public void onImport(List<MediaObject> list, CallBack callBack) {
        if (list == null || list.isEmpty()) {
            callBack.onFailed();
        } else {
            callBack.onResult(new ArrayList<>(list));
        }
    }

    public interface CallBack {
        void onResult(List<MediaObject> list);

        void onFailed();
    }
}
