/*
 * Plain data holder for three strings, a deep link, a share command and a zlink, each read and
 * written through its own getter and setter, with every field null until set.
 */
package com.nn.nnvideo.bean;

public class DouKlBean {

    private String deep_link;
    private String share_command;
    private String zlink;

    public String getDeep_link() {
        return deep_link;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public String getShare_command() {
        return share_command;
    }

    public void setShare_command(String share_command) {
        this.share_command = share_command;
    }

    public String getZlink() {
        return zlink;
    }

    public void setZlink(String zlink) {
        this.zlink = zlink;
    }
}
