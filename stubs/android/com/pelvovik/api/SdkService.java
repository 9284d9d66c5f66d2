// Stand-in for the video SDK: takes the multitrack module's configurations (nothing here reads them).
package com.pelvovik.api;

import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;

public class SdkService {
    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
    }
}
