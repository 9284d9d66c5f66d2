/*
 * Read-only page of items with a flag; getList returns null when no list was set.
 */
package com.nn.nnvideo.bean;

import java.util.List;

/**
 * 分页数据
 */
public class BasePage<T> {
    private List<T> list;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
