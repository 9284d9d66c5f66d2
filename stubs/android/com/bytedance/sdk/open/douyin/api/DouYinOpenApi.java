// Stand-in for the Douyin open SDK's DouYinOpenApi: share and sign-in through the Douyin app (false: not sent).
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    boolean isAppSupportMixShare();

    boolean isAppSupportShareToPublish();

    boolean share(Share.Request request);

    boolean authorize(Authorization.Request request);
}
