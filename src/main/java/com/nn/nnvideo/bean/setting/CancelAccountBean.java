/*
 * Read-only response with one nested data block holding a single string.
 */
package com.nn.nnvideo.bean.setting;

public class CancelAccountBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String aftermath;

        public String getAftermath() {
            return aftermath;
        }
    }
}
