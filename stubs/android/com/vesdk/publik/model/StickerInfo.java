// Stand-in for the video SDK: a sticker placed on the video.
package com.vesdk.publik.model;

import android.graphics.RectF;

import com.vecore.VirtualVideo;

public class StickerInfo {
    private static int sNextId = 1;
    private final int mId = sNextId++;
    private int mStyleId, mParentWidth, mParentHeight;
    private float mDisf = 1f;
    private final float[] mCenterxy = {0.5f, 0.5f};
    private RectF mRectOriginal = new RectF();

    public int getId() {
        return mId;
    }

    public void setStyleId(int styleId) {
        mStyleId = styleId;
    }

    public int getStyleId() {
        return mStyleId;
    }

    public void setCategory(String category, String icon) {
    }

    public void setTimelineRange(float start, float end) {
    }

    /**
     * 中心点，相对父布局 0~1
     */
    public float[] getCenterxy() {
        return mCenterxy;
    }

    public void setDisf(float disf) {
        mDisf = disf;
    }

    public float getDisf() {
        return mDisf;
    }

    public float getRotateAngle() {
        return 0;
    }

    public String getText() {
        return null;
    }

    /**
     * -1：用样式的默认颜色
     */
    public int getTextColor() {
        return -1;
    }

    public String getTtfLocalPath() {
        return null;
    }

    public float getTextSize() {
        return 22;
    }

    public int getShadowColor() {
        return 0;
    }

    public void setRectOriginal(RectF rect) {
        mRectOriginal = rect;
    }

    public void setPreviewAsp(float asp) {
    }

    public void setParent(int width, int height) {
        mParentWidth = width;
        mParentHeight = height;
    }

    /**
     * 左边，相对父布局宽度 0~1
     */
    public double getLeft() {
        return mParentWidth > 0 ? mRectOriginal.left / mParentWidth : 0;
    }

    public double getTop() {
        return mParentHeight > 0 ? mRectOriginal.top / mParentHeight : 0;
    }

    public void removeListLiteObject(VirtualVideo video) {
        if (video != null) {
            video.stickers.remove(this);
        }
    }
}
