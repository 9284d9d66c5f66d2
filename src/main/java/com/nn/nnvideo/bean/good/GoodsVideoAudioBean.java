/*
 * Editing plan made of a display flag, one main audio clip, a list of further audio clips, a list
 * of goods video clips, a list of options and ending text styles. VideoOption carries an integer
 * type and subtype, a title, strength and speed floats, text fields and a volume. AudioClipBean
 * holds an address, a volume and a flag that callers can reset. VideoClipBean wraps one video
 * address.
 */
package com.nn.nnvideo.bean.good;

import com.nn.rdtdvideo.bean.TextStyleBean;
import java.util.List;

/**
 * 服务器返回的剪辑方案：特效、配音、音效与商品素材
 */
public class GoodsVideoAudioBean {
    /**
     * An int rather than a boolean; this class assigns no meaning to its values.
     */
    private int isDisplay;
    /**
     * Kept apart from audioUrlList but of the same type, so one handler can process both.
     */
    private AudioClipBean audioObject;
    private List<AudioClipBean> audioUrlList;
    private List<VideoClipBean> goodsImgClipList;
    private List<VideoOption> videoManiList;
    /**
     * Text styles come from the TextStyleBean type of another package.
     */
    private List<TextStyleBean> endingCopywriting;

    public int getIsDisplay() {
        return isDisplay;
    }

    public AudioClipBean getAudioObject() {
        return audioObject;
    }

    public List<AudioClipBean> getAudioUrlList() {
        return audioUrlList;
    }

    public List<VideoClipBean> getGoodsImgClipList() {
        return goodsImgClipList;
    }

    public List<VideoOption> getVideoManiList() {
        return videoManiList;
    }

    public List<TextStyleBean> getEndingCopywriting() {
        return endingCopywriting;
    }

    /**
     * Option values are exposed raw by their getters, with no range checks in this class.
     */
    public static class VideoOption {
        private int type;
        private int subType;
        private String optionTitle;
        private float fitlerStrong;
        private float voiceSpeed;
        private String wordTitle;
        private String subStr;
        /**
         * volumn is an int here and in AudioClipBean, while the two strengths and the speed are
         * floats.
         */
        private int volumn;
        private float tranStrong;

        public int getType() {
            return type;
        }

        public int getSubType() {
            return subType;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public float getFitlerStrong() {
            return fitlerStrong;
        }

        public float getVoiceSpeed() {
            return voiceSpeed;
        }

        public String getWordTitle() {
            return wordTitle;
        }

        public String getSubStr() {
            return subStr;
        }

        public int getVolumn() {
            return volumn;
        }

        public float getTranStrong() {
            return tranStrong;
        }
    }

    /**
     * 待下载的音频；ifWordAudio 表示配音（用于生成字幕）
     */
    public static class AudioClipBean {
        private String audioUrl;
        private int volumn;
        private boolean ifWordAudio;

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getVolumn() {
            return volumn;
        }

        public boolean isIfWordAudio() {
            return ifWordAudio;
        }

        /**
         * The only setter in the file, so this flag is the one value a caller can change after the
         * plan is built.
         */
        public void setIfWordAudio(boolean ifWordAudio) {
            this.ifWordAudio = ifWordAudio;
        }
    }

    public static class VideoClipBean {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
