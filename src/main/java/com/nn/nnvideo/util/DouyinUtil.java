/*
 * Wraps the Douyin open API to check share support, share a local video with an optional hashtag
 * and request user authorization, and adds a package-installed check. ifAppSupportShare and
 * getGrantAuthorizationDy initialise DouYinOpenApiFactory with Constants.DY_clientKey when create
 * returns null. shareVideoToDy calls create directly, so one of those two should run first. The
 * static goodDetailDesc is set by callers and read by shareVideoToDy as the hashtag.
 */
package com.nn.nnvideo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖音分享与授权
 */
public class DouyinUtil {
    /**
     * Returns false only when create still returns null after initialising; otherwise the API's
     * mixed-share support decides.
     */
    public static boolean ifAppSupportShare(Activity context) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(context);
        if (douYinOpenApi == null) {
            DouYinOpenConfig douYinOpenConfig = new DouYinOpenConfig(Constants.DY_clientKey);
            DouYinOpenApiFactory.init(douYinOpenConfig);
            douYinOpenApi = DouYinOpenApiFactory.create(context);
            if (douYinOpenApi == null) {
                return false;
            }
        }
        return douYinOpenApi.isAppSupportMixShare();
    }

    /**
     * Returns without sharing when videoFile is empty. The single path is wrapped in VideoObject
     * and MediaContent as the share request expects.
     */
    public static void shareVideoToDy(Activity context, String videoFile) {
        ArrayList<String> videoPaths= new ArrayList<>();
        if (BBCUtil.isEmpty(videoFile)) {
            return;
        }
        videoPaths.add(videoFile);
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(context);
        Share.Request request = new Share.Request();// 分享
        // The hashtag list is attached only when goodDetailDesc is non-empty, so a null
        // description shares without tags.
        if (!BBCUtil.isEmpty(DouyinUtil.goodDetailDesc)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(DouyinUtil.goodDetailDesc);
            request.mHashTagList = list;// hashTag
        }
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = videoPaths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;
        // Otherwise shareToPublish keeps its default value in the request.
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            // 如果用户安装的抖音版本支持跳转到发布页，则直接跳转到发布
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }
    // 获取抖音授权
    public static void getGrantAuthorizationDy(Activity context) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(context);
        // Before the factory is initialised, create returns null: initialise it with the client key
        // first.
        if (douYinOpenApi == null) {
            DouYinOpenConfig douYinOpenConfig = new DouYinOpenConfig(Constants.DY_clientKey);
            DouYinOpenApiFactory.init(douYinOpenConfig);
            douYinOpenApi = DouYinOpenApiFactory.create(context);
        }
        Authorization.Request request = new Authorization.Request();
        // Both permissions are requested together as a comma-separated scope string.
        request.scope = "user_info,video.create";
        douYinOpenApi.authorize(request);
        // The calling activity is finished right after the authorization request is sent.
        context.finish();
    }


    /**
     * Scans every installed package for an exact name match. A null or empty name, or an empty
     * package list, returns false without scanning.
     */
    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty()) {
            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Null by default, so no hashtag is sent until a caller assigns it.
     */
    public static String goodDetailDesc;
}
