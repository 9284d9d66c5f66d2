// Stand-in for the Umeng share SDK's UMMin: a WeChat mini program to share; nothing is sent, so nothing is kept.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
