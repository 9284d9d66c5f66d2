// Stand-in for the video SDK: the editor's undo state.
package com.vesdk.publik.undo.handler;

import android.content.Context;

import java.util.ArrayList;

public class EditUndoHandler {
    private static final EditUndoHandler INSTANCE = new EditUndoHandler();
    private final ArrayList<Object> mStickerList = new ArrayList<>();

    public static EditUndoHandler getInstance(Context context) {
        return INSTANCE;
    }

    public void setStickerList(ArrayList list) {
        mStickerList.clear();
        mStickerList.addAll(list);
    }
}
