/*
 * Plain holder for one editing option: two integer codes, titles, a text value, a volume and a
 * selection flag, read and written through getters and setters.
 */
package com.nn.rdtdvideo;

/**
 * 剪辑选项；optionType 12 为画布背景，subType 1 本地图片 2 文字 3 网络图片
 */
public class VideoOptionBean {
    private int optionType;
    private int subType;
    private String optionTitle;
    private String wordTitle;
    private String subStr;
    private int volumn;
    private boolean ifSelect;

    /**
     * Leaves every field at its default: zero codes, null strings, volume 0 and not selected.
     */
    public VideoOptionBean() {
    }

    /**
     * Stores only the two codes, the three strings and volumn; ifSelect starts false here as well.
     */
    public VideoOptionBean(int optionType, int subType, String optionTitle, float fitlerStrong, float voiceSpeed,
                           String wordTitle, String subStr, int volumn) {
        this.optionType = optionType;
        this.subType = subType;
        this.optionTitle = optionTitle;
        this.wordTitle = wordTitle;
        this.subStr = subStr;
        this.volumn = volumn;
    }

    /**
     * Delegates to the eight-argument constructor, so the result matches one built there with the
     * same shared arguments.
     */
    public VideoOptionBean(int optionType, int subType, String optionTitle, float fitlerStrong, float voiceSpeed,
                           String wordTitle, String subStr, int volumn, float tranStrong) {
        this(optionType, subType, optionTitle, fitlerStrong, voiceSpeed, wordTitle, subStr, volumn);
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public String getWordTitle() {
        return wordTitle;
    }

    public String getSubStr() {
        return subStr;
    }

    /**
     * subStr is the only string that can change after construction; optionTitle and wordTitle have
     * no setters.
     */
    public void setSubStr(String subStr) {
        this.subStr = subStr;
    }

    public int getVolumn() {
        return volumn;
    }

    public boolean isIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
