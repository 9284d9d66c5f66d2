// Stand-in for the video SDK: keeps the UI, export and compress configurations the app hands it.
package com.vesdk.api;

import com.vesdk.api.callback.IExportCallBack;
import com.vesdk.api.manager.CameraConfiguration;
import com.vesdk.api.manager.CompressConfiguration;
import com.vesdk.api.manager.ExportConfiguration;
import com.vesdk.api.manager.UIConfiguration;

public class SdkService {
    private final IExportCallBack mExportCallBack;
    private ExportConfiguration mExportConfig;
    private UIConfiguration mUIConfig = new UIConfiguration.Builder().get();
    private CompressConfiguration mCompressConfig = new CompressConfiguration.Builder().get();

    public SdkService(IExportCallBack callBack) {
        mExportCallBack = callBack;
    }

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        mExportConfig = export;
        mUIConfig = ui;
    }

    /**
     * The camera configuration is dropped in this stub, so no getter returns it, unlike the SDK's
     * service, which keeps it.
     */
    public void initConfiguration(CameraConfiguration camera) {
    }

    public void initCompressConfiguration(CompressConfiguration compress) {
        mCompressConfig = compress;
    }

    public UIConfiguration getUIConfig() {
        return mUIConfig;
    }

    public ExportConfiguration getExportConfig() {
        return mExportConfig;
    }

    public CompressConfiguration getCompressConfig() {
        return mCompressConfig;
    }

    public IExportCallBack getExportCallBack() {
        return mExportCallBack;
    }
}
