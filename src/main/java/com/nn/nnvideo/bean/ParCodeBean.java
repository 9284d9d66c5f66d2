/*
 * A string value plus a check flag; only the flag can be changed through the class.
 */
package com.nn.nnvideo.bean;

public class ParCodeBean {
    private String value;
    private boolean check;

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
