/*
 * Turns JSON text into a SocketBean with one shared Gson, which other code can also reach through
 * the public field.
 */
package com.nn.nnvideo.util;

import com.google.gson.Gson;
import com.nn.nnvideo.bean.live.SocketBean;

/**
 * json 解析：H5 传来的数据、两台手机之间的 socket 消息
 */
public class JsonParseUtil {
    public static Gson gson = new Gson();

    public static SocketBean getSocketBean(String json) {
        return gson.fromJson(json, SocketBean.class);
    }
}
