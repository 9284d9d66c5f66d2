// Stand-in for the video SDK: imports media into the live room.
package com.pelvovik.mvp.model;

import android.content.Context;

import com.vecore.models.MediaObject;

import java.util.List;

public class ImportModel extends com.vesdk.publik.mvp.model.ImportModel {

    public ImportModel(Context context) {
        super(context);
    }

    public void onImport(List<MediaObject> list, CallBack callBack, boolean clip) {
        onImport(list, callBack);
    }
}
