// Stand-in for the video SDK: entry of the camera module.
package com.vesdk.camera.api;

public class SdkEntry {
    private static final SdkService SERVICE = new SdkService();

    public static SdkService getSdkService() {
        return SERVICE;
    }
}
