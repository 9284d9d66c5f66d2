/*
 * Background entry whose only mutable field is the select flag; everything else is read through
 * getters.
 */
package com.nn.nnvideo.bean;

/**
 * 画布背景：type 1 图片地址，4 文字内容
 */
public class CanvasBean {
    private int type;
    private String url;
    private String content;
    private boolean select;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only mutator, so type, url and content stay as first set.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
