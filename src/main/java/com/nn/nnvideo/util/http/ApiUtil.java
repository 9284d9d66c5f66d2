/*
 * Holds the server base addresses, the signing key and the relative request paths used by the
 * app's networking code. NetworkRequest reads SignKey when it signs each form body, and it reads
 * MyToken as the storage key for the token header. The other constants are plain strings with no
 * logic of their own. Paths under /yxrweb name server endpoints. Paths under /doulaishen and
 * /yijianjian belong to the H5 group and carry query flags such as haveClose=1, isApp=0 and title.
 */
package com.nn.nnvideo.util.http;

public class ApiUtil {

    // 签名key值
    public static final String SignKey = "SIGN_KEY_PLACEHOLDER";
    /**
     * Unlike the other hosts, HOST is not final, so it can be reassigned at runtime, for example
     * to HOST_TEST. None of the code here reassigns it.
     */
    public static String HOST = "https://service.example";//正式服
    public static final String HOST_PRE = "https://service.example";//预发服

    /**
     * This holds the same value as HOST_PRE.
     */
    public static final String HOST_RES = "https://service.example";//预发
    /**
     * This is the only host that uses plain http rather than https.
     */
    public static final String HOST_TEST = "http://staging.example";//测试服
    //h5协议
    public static final String protocl_Agreement_Secret = "/privacyAgreementDouLaiSheng?title=隐私政策";//隐私政策
    public static final String protocl_Agreement_User = "/userAgreementDouLaiSheng?title=用户协议";//用户协议
    public static final String H5_USER_HELP = "/doulaishen/doulaishentutorial?title=新手教程";//用户使用说明
    //材料
    public static final String H5_MARKET = "/doulaishen/myMarket?isApp=0&haveClose=1";
    public static final String H5_BALANCE = "/doulaishen/doucashout?haveClose=1";//提现
    public static final String H5_JHM = "/doulaishen/orderList?haveClose=1";
    public static final String H5_SY = "/doulaishen/doumyincome?haveClose=1";//收益

    /**
     * Per their comments, these three login paths cover sending the SMS code, checking the code
     * and then logging in.
     */
    public static final String REQ_SMS_CODE = "/yxrweb/user/sendSms";//获取验证码
    public static final String REQ_LOGIN_CHECKSMS = "/yxrweb/douYin/uesr/checkSms";//验证码是否正确
    public static final String REQ_CODE_LOGIN = "/yxrweb/douYin/uesr/userregister";//登录
    /**
     * This is not a path. It is the MMKV key whose stored value NetworkRequest sends as the
     * DOUTOKEN header. It is not final.
     */
    public static String MyToken = "token";
    public static final String REQ_IS_VIP = "/yxrweb/user/ifPopupWindow";

    public static final String REQ_UPDATE_INFO = "/yxrweb/base/queryCoreSysVer";//检测更新

    public static final String REQ_RELEASE_VIDEO = "/yxrweb/pushVideo/create";//发布视频
    public static final String REQ_PLATFORM_VERIFY = "/yxrweb/pushVideo/myWorks";//平台验证
    public static final String REQ_SHARE_ADLIST = "/yxrweb/douYin/getAdvListApp";//好物推荐->轮播图
    public static final String REQ_COMMODITY_TAB = "/yxrweb/douYin/hdkapi/getHdkGoodsCate";//商品tab
    /**
     * This path ends in getHdkGoodsList. The single-item detail call is REQ_PRODUCT_DETAILS on the
     * next line.
     */
    public static final String REQ_COMMODITY_DETAILS = "/yxrweb/douYin/hdkapi/getHdkGoodsList";//商品详情
    public static final String REQ_PRODUCT_DETAILS = "/yxrweb/douYin/hdkapi/getHdkGoodsDetail";//商品详情-->商品信息接口
    public static final String REQ_TIPS = "/yxrweb/douYin/hdkapi/findNavigationByVersion";//精选不显示的tips

    //抖来生分销
    public static final String REQ_USER_INFO = "/yxrweb/douYin/uesr/getDyUserInfo";
    /**
     * This detail lookup uses the douDianGoods prefix, while REQ_PRODUCT_DETAILS above uses the
     * hdkapi prefix.
     */
    public static final String REQ_GOOD_DETAIL = "/yxrweb/douDianGoods/queryDyGoodsDetail";//商品详情-->商品信息接口
    public static final String REQ_GOODS_VIDEOAUDIO = "/yxrweb/douDianGoods/loadGoodsVideoAndAudio";//商品-->解说语音接口
    public static final String H5_HOME_SXY = "/doulaishen/douacademy?isApp=0";//首页顶部的：视学院
    public static final String HOME_INDEX_ONE = "/yxrweb/core/indexInfoOne";//底部七宝道常用的数据，包含七宝道VIP
    /**
     * REQ_7QB is defined as HOME_INDEX_ONE, so both names always hold the same path, and editing
     * HOME_INDEX_ONE changes both.
     */
    public static final String REQ_7QB = HOME_INDEX_ONE;//七宝道,常用
    public static final String H5_MEMBER = "/yijianjian/douopenvip?haveClose=1";//精选我的开通会员

    //订单
    public static final String H5_ORDER = "/doulaishen/doumyorder?haveClose=1&title=订单";
    /**
     * REQ_ORDER aliases H5_ORDER, so despite its REQ_ prefix it is an H5 page path that includes a
     * query string.
     */
    public static final String REQ_ORDER = H5_ORDER;//订单
    /**
     * This differs from H5_SY only by the extra title query parameter.
     */
    public static final String REQ_SY = "/doulaishen/doumyincome?haveClose=1&title=收益";//收益

    //我的
    public static final String UP_MINE_HEADIMG = "/yxrweb/upload/uploadFile";//上传头像
    public static final String REQ_USER_INFO_UPDATE = "/yxrweb/douYin/uesr/moidyfyInfo";//修改用户信息
    /**
     * The 1 and 2 suffixes follow the steps given in their comments: first verify the old phone
     * number, then submit the new one.
     */
    public static final String REQ_CHANGE_PHONE1 = "/yxrweb/douYin/uesr/oldphoneverifica";//验证旧手机号
    public static final String REQ_CHANGE_PHONE2 = "/yxrweb/douYin/uesr/modifyMoblie";//提交绑定新手机号
    public static final String REQ_RADOME_CODE = "/yxrweb/douYin/uesr/getUserInfoByRandomCode";//获取随机码的用户信息
    public static final String REQ_BY = "/yxrweb/douYin/hdkapi/getDyactivityLinkMain";//申请开通

    /**
     * This differs from REQ_LIVE_ADD_SOURCE only by the ByID suffix, which binds material by goods
     * ID as the comment says.
     */
    public static final String REQ_BD_LIVE_ADD_SOURCE = "/yxrweb/douyin/livebroad/batchInsertUserSourceByID";//通过商品ID绑定素材


    //直播
    public static final String REQ_findBrandTypeList = "/yxrweb/douDianGoods/getTopDyCatecory";//获取一级类目
    public static final String REQ_POSSWOR = "/yxrweb/douYin/hdkapi/getGoodslink";//获取口令

    public static final String REQ_SOLRBYPARAM = "/yxrweb/douDianGoods/queryGoodVideosByParam";//精选搜索页面
    public static final String SET_IF_AUTHORIZE = "/yxrweb/pushVideo/authorize";//设置数据权限
    public static final String REQ_IF_AUTHORIZE = "/yxrweb/pushVideo/ifAuthorize";//查看数据权限
    public static final String ShareLink = "/yxrweb/core/share/detail";//关于七宝道-分享

    public static final String REQ_PAR_CODE = "/yxrweb/base/getParCode";//开屏广告页

    public static final String REQ_DELETE_VIDEO = "/yxrweb/pushVideo/deleteMyWorks";//删除数字人，平台视频和本地视频
    /**
     * Both account-cancellation constants share one comment. This one points at the userCancelInit
     * path, and the next one points at userCancel.
     */
    public static final String REQ_DANCEALLTION_CONTENT = "/yxrweb/user/userCancelInit";//注销账户
    public static final String REQ_DANCEALLTION = "/yxrweb/user/userCancel";//注销账户

    public static final String REQ_OUT_IpAdder = "/yxrweb/douYin/getIpAdder"; //获取当前Ip

    public static final String REQ_VIDEO_CLIP = "/yxrweb/douDianGoods/videoClipShowWn"; //获取视频参数
    public static final String REQ_VIDEO_ADDVERIFY = "/yxrweb/douDianGoods/saveVideoClipDetail";
    public static final String REQ_VIDEO_VERIFY = "/yxrweb/douDianGoods/verifyUserVideos";//校验用户视频
    public static final String REQ_VIDEO_NOWATER = "/yxrweb/douYin/getNoWaterUrl"; //视频去水印
    public static final String REQ_WRITING = "/yxrweb/douyin/editing/getRandomCopy";   //生成文案
    public static final String REQ_SEARCH_ADDRLIST = "/yxrweb/geocode/around";   //  获取周边地址信息
    public static final String REQ_TAB_SOURCE_MATERIAL = "/yxrweb/douyin/livebroad/queryCateByGrade";//获取我的素材一级标签

    /**
     * The paths from here to REQ_MATERIAL_PIC2 all sit under /yxrweb/douyin/livebroad and cover
     * material groups, sources and live-room goods.
     */
    public static final String REQ_TAB_MATERIAL_DETAILS = "/yxrweb/douyin/livebroad/queryHotCate";   //  获取我的素材二级标签
    public static final String REQ_SOURCE_MATERIAL_DETAILS = "/yxrweb/douyin/livebroad/queryCateByPage";   //  我的素材详情
    public static final String REQ_SOURCE_LOCATION = "/yxrweb/douyin/livebroad/bindCateByUserNew";

    public static final String REQ_VIDEO_DETAILS = "/yxrweb/douyin/editing/queryVideoByCate";

    /**
     * This lists every goods item that can be bound, while REQ_LIVE_SHOP_LIST below returns the
     * goods already in the room.
     */
    public static final String REQ_ALL_LIVE_SHOP_LIST = "/yxrweb/douyin/livebroad/getAllGoodsListRoom";   //  所有能绑定在红灯笼直播间的goods
    public static final String REQ_LIVE_SHOP_LIST = "/yxrweb/douyin/livebroad/getRoomGoodsList";   //  查询红灯笼直播间的goods
    public static final String REQ_LIVE_ADD_SOURCE = "/yxrweb/douyin/livebroad/batchInsertUserSource";   //  绑定新的source
    public static final String REQ_LIVE_CREAT_GROUP = "/yxrweb/douyin/livebroad/addCateByUser";   //  新的source组
    public static final String REQ_LIVE_EDIT_SOURCE = "/yxrweb/douyin/livebroad/queryUserCate";   //  source编辑
    public static final String REQ_LIVE_SOURCE_DELETE = "/yxrweb/douyin/livebroad/editAllSourceByUser";   //  删除Source
    public static final String REQ_LIVE_SOURCE_CHANGE_NAME = "/yxrweb/douyin/livebroad/updatSourceByUser";   //  改变名字
    public static final String REQ_LIVE_GROUP_DELETE = "/yxrweb/douyin/livebroad/editAllCateByUser";   //  删除分组
    public static final String REQ_LIVE_GROUP_CHANGE_NAME = "/yxrweb/douyin/livebroad/updateCateByUser";   //  改变名字
    public static final String REQ_LIVE_SOURCE_DETAILS = "/yxrweb/douyin/livebroad/queryUserCateByPage";  //我的直播素材列表
    public static final String REQ_ADD_MATERIAL_SOURCE = "/yxrweb/douyin/livebroad/queryPublicMaterial";  //新增素材类型
    public static final String REQ_MATERIAL_PIC = "/yxrweb/douyin/livebroad/getMateriListByCate";  //获取对应素材类型内容
    /**
     * PIC1 and PIC2 differ from REQ_MATERIAL_PIC by reading the user's own materials, PIC1 for
     * live use and PIC2 for editing, per their comments.
     */
    public static final String REQ_MATERIAL_PIC1 = "/yxrweb/douyin/livebroad/getUserLiveMateriByCate";  //直播获取对应素材类型内容
    public static final String REQ_MATERIAL_PIC2 = "/yxrweb/douyin/livebroad/getUserMateriListByCate";  //剪辑获取对应素材类型内容

    //上传 图片/视频/txt
    public static final String REQ_UPLOAD_VIDEO = "/yxrweb/douyin/livebroad/uploadImg";
    public static final String REQ_ADD_LIVE_GOODS = "/yxrweb/douyin/livebroad/bindGoodsByRoom";   //绑定新的goods
    public static final String REQ_ADD_EXPLAIN_LIVE_GOODS = "/yxrweb/douyin/livebroad/updateGoodsRoom";   //绑定主播讲解商品
    public static final String REQ_GOODS_AUDIO = "/yxrweb/douDianGoods/copyToAudioMethod";   //解说声音


    /**
     * Like REQ_GOODS_AUDIO above, this returns audio, but it sits under the editing prefix rather
     * than douDianGoods.
     */
    public static final String REQ_GOODS_MUST_AUDIO = "/yxrweb/douyin/editing/editingVideoSpecialEffects";   //必要音频


    public static final String REQ_MONITOR = "/yxrweb/douYin/hdkapi/getHdkGoodsDetailByKl";//商品详情-->备案链接

    public static final String REQ_BRAND_ALL = "/yxrweb/douDianGoods/getDyCatecory";//品牌
    public static final String REQ_FEED_BACK = "/yxrweb/base/insertFeedback";//意见反馈
    public static final String REQ_THREE_BOTTON = "/yxrweb/douyin/editing/isShowTheButton";//是否显示按钮
    public static final String REQ_MUSIC_VOICE = "/yxrweb/douyin/editing/pageQuerySoundEffectList";//音效列表
    public static final String REQ_DeviceActivity = "/yxrweb/userActiveCodeKey/douLsBind";//设备激活
    public static final String REQ_DeviceState = "/yxrweb/userActiveCodeKey/douIfBind";//查看设备激活状态
    public static final String REQ_HOME_THEME = "/yxrweb/goods/theme/findThemeListByType";//首页主题精选
    public static final String REQ_OSS_TOKEN = "/yxrweb/upload/getOssStsToken";//获取OSS STS凭证
    public static final String REQ_TAG_SAVE="/yxrweb/user/detail/updateUserDeatailCate";//保存用户标签
}
