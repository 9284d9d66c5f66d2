/*
 * One point of a recorded movement path: a rectangle given by its four edges plus a time, turned
 * into animation steps by doDefineAnim.
 */
package com.nn.rdtdvideo.bean;

/**
 * 轨迹点：显示区域（比例）与停留时长
 */
public class LivePositonBean {
    private float rectLeft;
    private float rectTop;
    private float rectRight;
    private float rectBottom;
    /**
     * Whole seconds; doDefineAnim multiplies it by 1000 and never reads it on the first point.
     */
    private int time;

    public LivePositonBean(float rectLeft, float rectTop, float rectRight, float rectBottom, int time) {
        this.rectLeft = rectLeft;
        this.rectTop = rectTop;
        this.rectRight = rectRight;
        this.rectBottom = rectBottom;
        this.time = time;
    }

    public float getRectLeft() {
        return rectLeft;
    }

    public float getRectTop() {
        return rectTop;
    }

    public float getRectRight() {
        return rectRight;
    }

    public float getRectBottom() {
        return rectBottom;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
