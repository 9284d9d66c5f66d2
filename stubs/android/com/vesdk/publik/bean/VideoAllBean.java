// Stand-in for the video SDK: an item of a sound list.
package com.vesdk.publik.bean;

public class VideoAllBean {
}
