// Stand-in for the video SDK: the virtual video (scenes and the stickers exported into it).
package com.vecore;

import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;

public class VirtualVideo {
    public final List<Object> stickers = new ArrayList<>();

    public static Scene createScene() {
        return new Scene();
    }
}
