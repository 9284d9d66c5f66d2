// Stand-in for the video SDK: keeps the multitrack module's configurations.
package com.pelvovik.api;

import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;

public class SdkService {
    private ExportConfiguration mExportConfig;
    private UIConfiguration mUIConfig;

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        mExportConfig = export;
        mUIConfig = ui;
    }
}
