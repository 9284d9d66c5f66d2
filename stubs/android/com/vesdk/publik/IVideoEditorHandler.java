// Stand-in for the video SDK: what an editor screen offers its tools.
package com.vesdk.publik;

import com.vecore.VirtualVideo;

public interface IVideoEditorHandler {
    /**
     * 秒
     */
    float getDuration();

    VirtualVideo getEditorVideo();

    void reload(boolean onlyMusic);
}
