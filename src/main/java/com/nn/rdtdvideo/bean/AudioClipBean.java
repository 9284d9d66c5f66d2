/*
 * Serializable holder for one audio clip: its file, that path as a string, a volume and a
 * voice-over flag, each set and read on its own.
 */
package com.nn.rdtdvideo.bean;

import java.io.Serializable;
import java.io.File;

/**
 * 已下载的音频；ifWordAudio 表示配音
 */
public class AudioClipBean implements Serializable {
    private File audioFile;
    /**
     * Not derived from audioFile; callers set the two separately.
     */
    private String audioFilePath;
    private boolean ifWordAudio;
    private int volumn;

    public File getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public boolean isIfWordAudio() {
        return ifWordAudio;
    }

    public void setIfWordAudio(boolean ifWordAudio) {
        this.ifWordAudio = ifWordAudio;
    }

    public int getVolumn() {
        return volumn;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }
}
