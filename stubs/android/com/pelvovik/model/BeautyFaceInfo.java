// Stand-in for the video SDK: face shaping values (each -1~1, 0 unchanged).
package com.pelvovik.model;

public class BeautyFaceInfo {
    private float mFaceLift, mChinWidth, mChinHeight, mForehead, mNoseWidth, mNoseHeight, mSmile, mEyeTilt, mEyeDistance, mEyeWidth, mEyeHeight, mMouthUpper, mMouthLower, mMouthWidth;

    public float getFaceLift() {
        return mFaceLift;
    }

    public void setFaceLift(float value) {
        mFaceLift = value;
    }

    public float getChinWidth() {
        return mChinWidth;
    }

    public void setChinWidth(float value) {
        mChinWidth = value;
    }

    public float getChinHeight() {
        return mChinHeight;
    }

    public void setChinHeight(float value) {
        mChinHeight = value;
    }

    public float getForehead() {
        return mForehead;
    }

    public void setForehead(float value) {
        mForehead = value;
    }

    public float getNoseWidth() {
        return mNoseWidth;
    }

    public void setNoseWidth(float value) {
        mNoseWidth = value;
    }

    public float getNoseHeight() {
        return mNoseHeight;
    }

    public void setNoseHeight(float value) {
        mNoseHeight = value;
    }

    public float getSmile() {
        return mSmile;
    }

    public void setSmile(float value) {
        mSmile = value;
    }

    public float getEyeTilt() {
        return mEyeTilt;
    }

    public void setEyeTilt(float value) {
        mEyeTilt = value;
    }

    public float getEyeDistance() {
        return mEyeDistance;
    }

    public void setEyeDistance(float value) {
        mEyeDistance = value;
    }

    public float getEyeWidth() {
        return mEyeWidth;
    }

    public void setEyeWidth(float value) {
        mEyeWidth = value;
    }

    public float getEyeHeight() {
        return mEyeHeight;
    }

    public void setEyeHeight(float value) {
        mEyeHeight = value;
    }

    public float getMouthUpper() {
        return mMouthUpper;
    }

    public void setMouthUpper(float value) {
        mMouthUpper = value;
    }

    public float getMouthLower() {
        return mMouthLower;
    }

    public void setMouthLower(float value) {
        mMouthLower = value;
    }

    public float getMouthWidth() {
        return mMouthWidth;
    }

    public void setMouthWidth(float value) {
        mMouthWidth = value;
    }
}
