// Stand-in for the Douyin open SDK's Share: a share request.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;

import java.util.ArrayList;

public class Share {
    public static class Request {
        public ArrayList<String> mHashTagList;
        public MediaContent mMediaContent;
        public boolean shareToPublish;//直接进发布页
    }
}
