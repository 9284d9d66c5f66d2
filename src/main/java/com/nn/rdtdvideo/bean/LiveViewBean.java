/*
 * Data for one live-room layer: identity, type codes, on-screen rectangle, source URL and local
 * path, volume, visibility, selection and an optional movement path. LiveCollageUtil reads viewId,
 * viewType, viewName, rectF, volume, filePath, ifHidden and the position list to create, order,
 * hide and animate the matching layer, and CommonUtil reads downFileUrl to fetch its file. clone
 * gives the copy its own rectangle but shares every other reference.
 */
package com.nn.rdtdvideo.bean;

import android.graphics.RectF;
import java.util.List;

/**
 * 直播间图层，也是遥控消息的内容（Gson）。viewType：0 背景 1 人像 2 挂件 3 拓展 4 前景 5 音乐；cateType 2 为全景
 */
public class LiveViewBean implements Cloneable {
    /**
     * Matched against CollageInfo ids when layers are reordered and hidden, so each layer needs a
     * distinct id.
     */
    private int viewId;
    private String viewName;
    /**
     * Also the key of the activity's collage map, so one collage per type is tracked.
     */
    private int viewType;
    private int flagFullScreen;
    /**
     * Copied into the media's show rectangle when the layer is added, so it must be set by then.
     */
    private RectF rectF;
    /**
     * Either a local file path or a remote URL; CommonUtil checks for an existing file first.
     */
    private String downFileUrl;
    private String imgUrl;
    /**
     * When non-empty, addCollageView uses it directly and skips downloading.
     */
    private String filePath;
    /**
     * Passed to setMixFactor on the layer's media.
     */
    private int volume;
    private int cateType;
    private int mMode;
    private String chromeColor;
    private boolean ifHidden;
    private boolean select;
    /**
     * Null or empty makes doDefineAnim return without animating.
     */
    private List<LivePositonBean> livePositonList;

    @Override
    public LiveViewBean clone() {
        try {
            // super.clone copies fields by value, so strings and livePositonList stay shared; only
            // rectF gets a fresh copy so the clone can be moved on its own.
            LiveViewBean bean = (LiveViewBean) super.clone();
            if (rectF != null) bean.rectF = new RectF(rectF);
            return bean;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setFlagFullScreen(int flagFullScreen) {
        this.flagFullScreen = flagFullScreen;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public String getDownFileUrl() {
        return downFileUrl;
    }

    public void setDownFileUrl(String downFileUrl) {
        this.downFileUrl = downFileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public void setmMode(int mMode) {
        this.mMode = mMode;
    }

    public void setChromeColor(String chromeColor) {
        this.chromeColor = chromeColor;
    }

    public boolean isIfHidden() {
        return ifHidden;
    }

    public void setIfHidden(boolean ifHidden) {
        this.ifHidden = ifHidden;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<LivePositonBean> getLivePositonList() {
        return livePositonList;
    }

    public void setLivePositonList(List<LivePositonBean> livePositonList) {
        this.livePositonList = livePositonList;
    }
}
