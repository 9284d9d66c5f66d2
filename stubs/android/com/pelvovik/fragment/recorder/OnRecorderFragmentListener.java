// Stand-in for the video SDK: what the recorder's panels tell their host.
package com.pelvovik.fragment.recorder;

public interface OnRecorderFragmentListener {
    void onSure();
}
