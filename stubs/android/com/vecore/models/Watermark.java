// Stand-in for the video SDK: watermark show modes.
package com.vecore.models;

public class Watermark {
    public static final int MODE_DEFAULT = 0;
}
