// Stand-in for the video SDK: filter settings (skin beauty).
package com.vecore.models;

public class VisualFilterConfig {

    public static class SkinBeauty extends VisualFilterConfig {
        private float mBeauty, mWhitening, mRuddy, mDetail;

        public SkinBeauty(float beauty) {
            mBeauty = beauty;
        }

        public void setBeauty(float beauty) {
            mBeauty = beauty;
        }

        public void setWhitening(float whitening) {
            mWhitening = whitening;
        }

        public void setRuddy(float ruddy) {
            mRuddy = ruddy;
        }

        public void setBeautyDetail(float detail) {
            mDetail = detail;
        }

        public float getBeauty() {
            return mBeauty;
        }

        public float getWhitening() {
            return mWhitening;
        }

        public float getRuddy() {
            return mRuddy;
        }

        public float getBeautyDetail() {
            return mDetail;
        }
    }
}
