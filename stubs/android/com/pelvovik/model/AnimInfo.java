// Stand-in for the video SDK: an animation of the live room.
package com.pelvovik.model;

public class AnimInfo {
}
