/*
 * Holds app-wide constants: an app type code, storage paths, key names for locally stored user
 * values, client keys for third-party SDKs and default share texts.
 */
package com.nn.nnvideo.util;

import android.os.Environment;


public class Constants {


    public static final int appType = 4;

    /**
     * Built once when the class loads, from the external storage root plus a fixed subfolder. The
     * field is not final, so code can reassign it.
     */
    public static String HomePath = Environment.getExternalStorageDirectory().toString() + "/NNDls/";
    public static String imageDir = "NNDls";
    //本地存储分账别名
    public static final String SEARCH_HISTORY = "searchHistory"; //搜索历史
    //通知栏渠道
    public static String CHANNEL_ID = "dmhw_push_one";

    //本地存储别名
    public static final String USER_ID = "USER_ID"; //userId
    /**
     * These strings are lookup keys, not values; renaming one means entries saved under the old
     * key are no longer found.
     */
    public static final String USER_INVITE_CODE = "USER_INVITE_CODE"; //邀请码
    public static final String USER_NAME = "USER_NAME"; //UserName
    public static final String USER_PHONE = "USER_PHONE"; //Phone
    public static final String USER_IMGURL = "USER_IMGURL"; //ImgUrl
    public static final String CONTORL_USER_ID = "CONTORL_USER_ID"; //代理后的 userId
    public static final String IFBILLVIP = "ifBillVip"; //是否开通了保价会员
    public static final String IF_FIRST_PERMISSION = "IF_FIRST_PERMISSION"; //是否第一次处理权限
    public static final String IF_FIRST_BOOT = "IF_FIRST_BOOT"; //是否第一次启动

    public static String LOGIN_STATUS = "LoginStatus"; //登陆状态
    /**
     * Stays 0 until some code assigns the measured height.
     */
    public static int statusBarHeight;//状态栏高度

    public static final String APP_CACAHE_DIRNAME = "/webcache";

    public static String QYAppKey = "YOUR_QIYU_APP_KEY";//七鱼key
    public static String UmengReleaseAppKey = "YOUR_UMENG_APP_KEY";//友盟分享

    /**
     * DouyinUtil passes this key to DouYinOpenConfig when it initialises the open API factory.
     */
    public static final String KS_clientKey = "YOUR_KS_CLIENT_KEY";//快手key
    public static final String DY_clientKey = "YOUR_DY_CLIENT_KEY";//抖音key

    public static final String PACKNAME = "com.nn.nndls";

    public static String weChatAppId = "YOUR_WECHAT_APP_ID";//微信appid
    public static String weChatAppSecret = "YOUR_WECHAT_APP_SECRET";//微信appSecret

    public static final String minAppId = "";//微信小程序appId

    public static String QQAppId = "YOUR_QQ_APP_ID";//QQappId
    public static String QQAppSecret = "YOUR_QQ_APP_SECRET";//QQappSecret
    public static int miniprogramType = 0;//跳转的小程序
    public static String shareTitle = "抖来省";
    public static String  shareContent = "我在抖来省享受最低价优惠折扣，快来看看呗~";

}
