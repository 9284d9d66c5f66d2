/*
 * Serializable wrapper for a String-keyed map. Serializing it succeeds only if the map and every
 * stored value are serializable themselves.
 */
package com.nn.nnvideo.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 用于 Intent 传递的参数表
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> paramsMap;

    public Map<String, Object> getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(Map<String, Object> paramsMap) {
        this.paramsMap = paramsMap;
    }
}
