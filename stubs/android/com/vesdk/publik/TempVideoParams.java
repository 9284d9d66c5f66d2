// Stand-in for the video SDK: the editor's current parameters.
package com.vesdk.publik;

import com.vesdk.publik.model.StickerInfo;

import java.util.ArrayList;
import java.util.List;

public class TempVideoParams {
    private static final TempVideoParams INSTANCE = new TempVideoParams();
    private final List<StickerInfo> mSpecial = new ArrayList<>();

    public static TempVideoParams getInstance() {
        return INSTANCE;
    }

    public void setSpecial(List<StickerInfo> special) {
        mSpecial.clear();
        mSpecial.addAll(special);
    }
}
