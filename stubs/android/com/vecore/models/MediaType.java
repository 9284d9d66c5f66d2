// Stand-in for the video SDK: media types.
package com.vecore.models;

public enum MediaType {
    MEDIA_VIDEO_TYPE, MEDIA_IMAGE_TYPE
}
