// Stand-in for the video SDK: holds the service once the SDK is initialised.
package com.vesdk.api;

public class BaseSdkEntry {
    protected static SdkService sService;

    /**
     * 未初始化时为 null
     */
    public static SdkService getSdkService() {
        return sService;
    }
}
