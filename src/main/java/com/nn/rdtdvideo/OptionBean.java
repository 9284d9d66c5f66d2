/*
 * Serializable holder for one-click video inputs: a link URL, a goods id, a speaking flag and
 * voice-over clips. VideoActionUtil.getAutoOptionList reads audioFile to decide whether to add the
 * option that lowers the original sound.
 */
package com.nn.rdtdvideo;

import java.io.Serializable;
import java.util.List;
import com.nn.rdtdvideo.bean.AudioClipBean;

/**
 * 一键成片的参数
 */
public class OptionBean implements Serializable {
    private String videoLinkUrl;
    private String goodsId;
    private int isSpreak;
    /**
     * A non-empty list makes automatic selection add the type 6 volume option.
     */
    private List<AudioClipBean> audioFile;

    public String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    public void setVideoLinkUrl(String videoLinkUrl) {
        this.videoLinkUrl = videoLinkUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsSpreak(int isSpreak) {
        this.isSpreak = isSpreak;
    }

    public List<AudioClipBean> getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(List<AudioClipBean> audioFile) {
        this.audioFile = audioFile;
    }
}
