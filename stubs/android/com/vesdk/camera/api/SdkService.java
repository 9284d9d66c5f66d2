// Stand-in for the video SDK: takes the camera module's configurations (nothing here reads them).
package com.vesdk.camera.api;

import com.vesdk.camera.api.manager.CameraConfiguration;
import com.vesdk.camera.api.manager.NetWorkConfiguration;

public class SdkService {
    public void initConfiguration(NetWorkConfiguration netWork, CameraConfiguration camera) {
    }
}
