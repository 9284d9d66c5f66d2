// Stand-in for the Douyin open SDK's DouYinOpenApiFactory: after init, gives an API that finds the Douyin app not installed.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig sConfig;

    public static void init(DouYinOpenConfig config) {
        sConfig = config;
    }

    // 未 init 时返回 null
    public static DouYinOpenApi create(Activity activity) {
        if (sConfig == null || sConfig.clientKey == null) {
            return null;
        }
        // Ignores each request and answers false from every method, unlike the SDK, whose API
        // hands requests to an installed Douyin app.
        return new DouYinOpenApi() {
            @Override
            public boolean isAppSupportMixShare() {
                return false;
            }

            @Override
            public boolean isAppSupportShareToPublish() {
                return false;
            }

            @Override
            public boolean share(Share.Request request) {
                return false;
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                return false;
            }
        };
    }
}
