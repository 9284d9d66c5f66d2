/*
 * Event message whose type is fixed by the constructor; both fields are read through getters only.
 */
package com.nn.nnvideo.bean;

/**
 * EventBus 消息，type 区分事件，data 为附带数据
 */
public class EventBusBean {
    private int type;
    private Object data;

    public EventBusBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
