// Stand-in for the video SDK: keeps the camera module's configurations.
package com.vesdk.camera.api;

import com.vesdk.camera.api.manager.CameraConfiguration;
import com.vesdk.camera.api.manager.NetWorkConfiguration;

public class SdkService {
    private NetWorkConfiguration mNetWork;
    private CameraConfiguration mCamera;

    public void initConfiguration(NetWorkConfiguration netWork, CameraConfiguration camera) {
        mNetWork = netWork;
        mCamera = camera;
    }
}
