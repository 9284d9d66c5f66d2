// Stand-in for the Douyin open SDK's Authorization: a sign-in request.
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    public static class Request {
        public String scope;//如 "user_info,video.create"
    }
}
