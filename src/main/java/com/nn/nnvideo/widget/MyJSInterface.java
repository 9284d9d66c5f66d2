/*
 * Exposes app functions to JavaScript in a web page, on behalf of the BaseLangActivity that hosts
 * it. Simple queries and actions run at once. UI work is packed into Message codes for the inner
 * MyHandler, whose switch shares content, navigates, changes the title, closes the page, saves
 * images and files, and recolours the bar, all against the same activity. Some methods queue their
 * message with sendMessage, while others call handleMessage directly on the calling thread. The
 * ifH5Pay flag records that the page handed off to a payment flow; the host reads and resets it
 * through isIfH5Pay and setIfH5Pay.
 */
package com.nn.nnvideo.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.myinterface.DownloadI;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.JsonParseUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.util.ShareUtil;
import com.nn.nnvideo.util.UMShareUtil;
import com.nn.nnvideo.widget.dialog.CommonShareDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyJSInterface {
    private BaseLangActivity activity;
    /**
     * Request code sent with the contact picker intent, so the host's onActivityResult can
     * recognise the picked contact by the value 8.
     */
    public static final int CODE_FOR_STARTACTIVITY_CONTACTS = 8;//拉取通讯录

    /**
     * Set to true by paySuccess, by nativeHfAliPay, and by nativeHfWxPay once the mini program is
     * launched. Only setIfH5Pay sets it back.
     */
    private boolean ifH5Pay;//跳出h5代表支付
    private MyHandler handler;

    /**
     * MyHandler uses the implicit no-argument Handler constructor, so queued messages run on the
     * looper of the thread that creates this object. A thread with no looper makes construction
     * throw.
     */
    public MyJSInterface(BaseLangActivity activity) {
        this.activity = activity;
        handler = new MyHandler(activity);
    }

    @JavascriptInterface
    public String getVersionName() {
        return VersionUtil.getVersionName(activity);
    }

    @JavascriptInterface
    public String getImei() {

        return BBCUtil.getIMEI(activity);
    }

    @JavascriptInterface
    public int getVersionValue() {
        return VersionUtil.getVersionCode(activity);
    }

    @JavascriptInterface
    public void nativeTelBook() {
        // On API 23 and later without the permission, the method only requests READ_CONTACTS with
        // request code 0 and returns, so the page must call it again after the grant. Below API 23
        // the picker opens whatever the check returns.
        boolean hasPermission = (PackageManager.PERMISSION_GRANTED ==
                activity.getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, activity.getPackageName()));
        //有权限没有通过，需要申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            //此方法是请求权限 可以是多个权限（注意是String[])
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 0);
        } else {
            Intent intent = new Intent();
            Uri uri = Uri.parse("content://contacts/people");
            //调用取联系人的接口
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(uri);
            // Intent.setType clears the data set on the line above, so the picker is chosen by the
            // phone_v2 MIME type alone.
            intent.setType("vnd.android.cursor.dir/phone_v2");
            activity.startActivityForResult(intent, CODE_FOR_STARTACTIVITY_CONTACTS);
        }
    }

    //点击图片后，查看大图
    @JavascriptInterface
    public void openImgPreview(int i, String imgList) {
        // imgList must be a JSON array of strings; for example ["a.jpg","b.jpg"] becomes a
        // two-element list passed on with i. An empty string returns early, and any parse or
        // preview exception is swallowed.
        LogUtil.d("0.0", imgList);
        try {
            if (BBCUtil.isEmpty(imgList)) return;
            //解析json数据
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> imgs = JsonParseUtil.gson.fromJson(imgList, type);
            BBCUtil.openImgPreview(activity, i, imgs, false);
        } catch (Exception e) {

        }
    }


    //跳转URl
    @JavascriptInterface
    public void jumpUrl(String url) {
        // Queued as code 11; the handler passes the string to SDJumpUtil.goWhere.
        Message message = handler.obtainMessage();
        message.what = 11;
        message.obj = url;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void modifyTitle(String url) {
        // The whole URL travels as code 12. The handler reads its title parameter and changes the
        // activity title only when that value is non-empty.
        Message message = handler.obtainMessage();
        message.what = 12;
        message.obj = url;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void openApp(String appurl) {
        Message message = handler.obtainMessage();
        message.what = 14;
        message.obj = appurl;
        // handleMessage is called directly instead of sendMessage, so BBCUtil.openApp runs at once
        // on the thread that invoked this method rather than through the handler's queue.
        handler.handleMessage(message);
    }

    @JavascriptInterface
    public void goShare(int sharetype, int type, String linkUrl, String title, String imgUrl, String des) {
        // Null or empty strings are stored as "", so the share helper always receives all six
        // keys; the two ints are boxed into the map. The map is queued as code 10.
        Map<String, Object> shareParmas = new HashMap<>();
        shareParmas.put("sharetype", sharetype);
        shareParmas.put("type", type);
        shareParmas.put("linkUrl", BBCUtil.isEmpty(linkUrl) ? "" : linkUrl);
        shareParmas.put("title", BBCUtil.isEmpty(title) ? "" : title);
        shareParmas.put("imgUrl", BBCUtil.isEmpty(imgUrl) ? "" : imgUrl);
        shareParmas.put("des", BBCUtil.isEmpty(des) ? "" : des);

        Message message = handler.obtainMessage();
        message.what = 10;
        message.obj = shareParmas;
        handler.sendMessage(message);
    }

    //网页发起 分享到小程序
    @JavascriptInterface
    public void goShareMin(String linkUrl, String title, String imgUrl, String des) {
        // Uses the same empty-to-"" rule as goShare but carries no sharetype or type. It is queued
        // as code 18, where linkUrl serves as both the mini-program path and the link.
        Map<String, Object> shareParmas = new HashMap<>();
        shareParmas.put("linkUrl", BBCUtil.isEmpty(linkUrl) ? "" : linkUrl);
        shareParmas.put("title", BBCUtil.isEmpty(title) ? "" : title);
        shareParmas.put("imgUrl", BBCUtil.isEmpty(imgUrl) ? "" : imgUrl);
        shareParmas.put("des", BBCUtil.isEmpty(des) ? "" : des);

        Message message = handler.obtainMessage();
        message.what = 18;
        message.obj = shareParmas;
        handler.sendMessage(message);
    }


    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void close() {
        // Calls handleMessage directly, so activity.finish runs on the calling thread; closeH5
        // does exactly the same.
        Message message = handler.obtainMessage();
        message.what = 13;
        handler.handleMessage(message);
    }

    /**
     * 跳出h5代表支付成功
     */
    @JavascriptInterface
    public void paySuccess() {
        // Sets both the app-wide MyApp.isPaySuccess flag and this bridge's own ifH5Pay.
        MyApp.isPaySuccess = true;
        ifH5Pay = true;
    }

    /**
     * 复制文本到剪切板
     *
     * @param text
     */
    @JavascriptInterface
    public void copyToClipboard(String text) {
        // The success toast is shown whatever copydls does with the text, including null or empty
        // input.
        BBCUtil.copydls(text, activity);
        ToastUtil.show(activity, "复制成功");
    }

    @JavascriptInterface
    public void saveH5Img(String url) {
        // Queued as code 17. The handler wraps the single URL in a list for save9Img and shows the
        // saved toast as soon as that call returns.
        Message message = handler.obtainMessage();
        message.what = 17;
        message.obj = url;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void saveH5File(String url) {
        // Queued as code 19. The handler downloads the file and, on success, shows a toast and
        // shares the file to WeChat; a failed download gets no reaction.
        Message message = handler.obtainMessage();
        message.what = 19;
        message.obj = url;
        handler.sendMessage(message);
    }


    @JavascriptInterface
    public void nativeHfAliPay(String content) {
        // Opens the payment content as the url extra of a new SelfWebViewActivity and marks the
        // page as handed off to payment.
        Intent intent = new Intent(activity, SelfWebViewActivity.class);
        intent.putExtra("url", content);
        ActivityUtil.getInstance().start(activity, intent);
        ifH5Pay = true;
    }

    @JavascriptInterface
    public void nativeHfWxPay(String content) {
        // content must be a JSON object holding wxUserName and miniProgramPath. The app is
        // registered with the WeChat app id before the launch request is sent, and ifH5Pay is set
        // only when WeChat is installed and supported.
        if (BBCUtil.isWXAppInstalledAndSupported(activity)) {
            //拉起小程序
            JSONObject returnVal = JSONObject.parseObject(content);
            IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.weChatAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = returnVal.getString("wxUserName");
            req.path = returnVal.getString("miniProgramPath");
            req.miniprogramType = Constants.miniprogramType;// 正式版:0，测试版:1，体验版:2
            api.registerApp(Constants.weChatAppId);
            api.sendReq(req);
            ifH5Pay = true;
        } else {
            ToastUtil.show(activity, "未检测到微信客户端，请安装");
        }
    }

    @JavascriptInterface
    public void closeH5() {
        Message message = handler.obtainMessage();
        message.what = 13;
        handler.handleMessage(message);
    }

    @JavascriptInterface
    public void changeNavigationBarColor(String bgColorStr, String textColorStr) {
        // The colours go in under the keys bgColorStr and textColorStr and are handled directly as
        // code 20.
        Message message = handler.obtainMessage();
        message.what = 20;
        Map<String, String> map = new HashMap<>();
        map.put("bgColorStr", bgColorStr);
        map.put("textColorStr", textColorStr);
        message.obj = map;
        handler.handleMessage(message);
    }

    @JavascriptInterface
    public void share(String content) {
        try {
            // content must be a JSON object with a type. "text" uses only title, "web" also needs
            // url, description and thumbData, and any other type does nothing. A missing key or
            // malformed JSON throws JSONException, which is only logged.
            org.json.JSONObject jsonObject=new org.json.JSONObject(content);
            ShareBean shareBean=new ShareBean();
            String type=jsonObject.getString("type");
            switch (type){
                case "text":
                    shareBean.setTitle(jsonObject.getString("title"));
                    new CommonShareDialog(activity, shareBean, false, true);
                    break;
                case "web":
                    shareBean.setTitle(jsonObject.getString("title"));
                    shareBean.setLinkUrl(jsonObject.getString("url"));
                    shareBean.setDes(jsonObject.getString("description"));
                    shareBean.setImgUrl(jsonObject.getString("thumbData"));
                    new CommonShareDialog(activity, shareBean, false, false);
                    break;
            }
        }catch (JSONException jsonException){
            LogUtil.e("分享功能");
        }
    }

    /**
     * Private overload used by handler code 10, separate from the public JavaScript goShare that
     * builds the map.
     */
    private void goShare(Map<String, Object> shareParmas) {
        ShareUtil.commonShare(activity, shareParmas);
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every case acts on the outer class's activity field; when that field is null the
            // message is dropped.
            if (activity == null) return;
            switch (msg.what) {
                case 10:
                    Map<String, Object> shareParmas = (Map<String, Object>) msg.obj;
                    goShare(shareParmas);
                    break;
                case 11:
                    SDJumpUtil.goWhere(activity, msg.obj.toString());
                    break;
                case 12: {
                    String url = msg.obj.toString();
                    // An empty URL returns out of handleMessage without touching the title.
                    if (BBCUtil.isEmpty(url)) return;
                    String title = BBCUtil.getUrlParma(url, "title");
                    if (!BBCUtil.isEmpty(title)) {
                        activity.setTitle(title);
                    }
                    break;
                }
                case 13: {
                    activity.finish();
                    break;
                }

                case 14: {
                    String appUrl = msg.obj.toString();
                    BBCUtil.openApp(activity, appUrl);
                    break;
                }
                case 16: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String errInfo = map.get("errInfo");
                    String extraMsg = map.get("extraMsg");
                    break;
                }
                case 17:
                    String imgUrl = msg.obj.toString();
                    List<String> imgUrls = new ArrayList<>();
                    imgUrls.add(imgUrl);
                    BBCUtil.save9Img(activity, imgUrls);
                    ToastUtil.show(activity, "已保存至相册");
                    break;
                case 18:
                    // WeChat is checked again on the handler side; without it only a toast is
                    // shown.
                    if (BBCUtil.isWXAppInstalledAndSupported(activity)) {
                        ToastUtil.show(activity, "微信启动中，请稍候...");
                        Map<String, String> mapParms = (Map<String, String>) msg.obj;
                        ShareBean shareBean = new ShareBean();
                        shareBean.setMinPath(mapParms.get("linkUrl"));
                        shareBean.setLinkUrl(mapParms.get("linkUrl"));
                        shareBean.setTitle(mapParms.get("title"));
                        shareBean.setDes(mapParms.get("des"));
                        shareBean.setImgUrl(mapParms.get("imgUrl"));
                        UMShareUtil.getInstance().umengShareMin(activity, shareBean, SHARE_MEDIA.WEIXIN, 0);
                    } else {
                        ToastUtil.show(activity, "未检测到微信客户端，请安装");
                    }
                    break;
                case 19:
                    String fileUrl = msg.obj.toString();
                    // On success the callback shows a toast, then passes the downloaded file to
                    // BBCUtil.shareFileToWx.
                    BBCUtil.downloadFile(activity, fileUrl, false, new DownloadI() {
                        @Override
                        public void downloadSuccess(File file) {
                            ToastUtil.show(activity, "已保存至文件夹");
                            BBCUtil.shareFileToWx(activity, file);
                        }

                        @Override
                        public void downloadFail() {

                        }
                    });
                    break;
                case 20:
                    Map<String, String> mapParms = (Map<String, String>) msg.obj;
                    ((SelfWebViewActivity) activity).changeTitle(mapParms);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lets the host check whether the page went to a payment flow; setIfH5Pay resets it.
     */
    public boolean isIfH5Pay() {
        return ifH5Pay;
    }

    public void setIfH5Pay(boolean ifH5Pay) {
        this.ifH5Pay = ifH5Pay;
    }
}
