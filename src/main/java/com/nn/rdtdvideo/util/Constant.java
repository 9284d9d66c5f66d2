/*
 * String keys for stored transition settings; each value matches its constant's name, and changing
 * a value changes which stored entry is read.
 */
package com.nn.rdtdvideo.util;

/**
 * 直播间转场设置的本地存储 key：背景 BJ、人物 RW、贴纸 TZ、音效 YX（时长、位置、音量）
 */
public class Constant {
    public static final String BJ_TIME = "BJ_TIME";
    public static final String RW_TIME = "RW_TIME";
    public static final String TZ_TIME = "TZ_TIME";
    public static final String BJ_POS = "BJ_POS";
    public static final String RW_POS = "RW_POS";
    public static final String TZ_POS = "TZ_POS";
    public static final String BJ_VOICE = "BJ_VOICE";
    public static final String TZ_VOICE = "TZ_VOICE";
    public static final String YX_VOICE = "YX_VOICE";
    public static final String ISFIRST_GO_TRANSITION = "ISFIRST_GO_TRANSITION";
}
