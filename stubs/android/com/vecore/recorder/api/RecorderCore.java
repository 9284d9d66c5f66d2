// Stand-in for the video SDK: the camera recorder, which never records here.
package com.vecore.recorder.api;

public class RecorderCore {
    public static boolean isRecording() {
        return false;
    }
}
