/*
 * Message with a command number and optional view, position, id and payload fields, all public.
 * getJson serializes the whole object with Gson.
 */
package com.nn.nnvideo.bean.live;

import com.google.gson.Gson;
import com.nn.rdtdvideo.bean.LiveViewBean;

import java.util.List;

/**
 * 直播遥控消息，以 JSON 收发（cmd 见 NNLiveRoomActivity.controlView）
 */
public class SocketBean {
    public int cmd;
    public int viewCmd;
    public int viewId;
    public int viewPosition;
    public int rearPosition;
    public int proPosition;
    public String dataId;
    public String userId;
    public String categoryName;
    public LiveViewBean viewData;
    public LiveViewBean musicInfo;
    public List<LiveViewBean> viewDataList;

    public SocketBean(int cmd) {
        this.cmd = cmd;
    }

    public String getJson() {
        // Builds a new Gson on every call. Int fields are always written, and null fields such as
        // unset strings or lists are left out.
        return new Gson().toJson(this);
    }
}
