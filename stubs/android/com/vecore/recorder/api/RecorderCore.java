// Stand-in for the video SDK: the camera recorder's state (the live room's recorder sets it).
package com.vecore.recorder.api;

public class RecorderCore {
    private static boolean sRecording;

    public static boolean isRecording() {
        return sRecording;
    }

    public static void setRecording(boolean recording) {
        sRecording = recording;
    }
}
