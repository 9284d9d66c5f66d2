/*
 * Hosts a web page in a WebView under a fixed title bar. initView sets up the WebView and
 * registers for EventBus. initData reads the "url" argument, appends any missing query flags,
 * syncs cookies and loads the page with headers from BBCUtil. The WebViewClient keeps http and
 * https navigation in the view, except for one payment host, which gets a Referer, and .apk links,
 * which go to the system. Other schemes are passed to outside apps through ACTION_VIEW. EventBus
 * type 3 reloads the page and type 8 re-syncs cookies. clickH5Tab calls a function in the loaded
 * page.
 */
package com.nn.nnvideo.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.VersionUtil;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseFragment;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.MyJSInterface;
import com.nn.nnvideo.widget.NNWebChromeClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5Fragment extends BaseFragment {

    /**
     * Set in initData and reused by the type-8 cookie re-sync and the SSL error report; null until
     * initData finds the argument.
     */
    private String url;

    @BindView(R.id.wv_content)
    WebView wv_content;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    public void initFragmentTitle() {
        initTitleBar(false, "教程");
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The WebView must be configured here before initData calls loadUrl, or the first page
        // would load without the client and settings.
        initWebview();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        // With no url argument, or an empty one, nothing loads and the wait dialog is never shown.
        if (!BBCUtil.isEmpty(url)) {
            if (!url.contains("versionAndr=")) {//android
                if (!url.contains("?")) {
                    url += ("?versionAndr=" + VersionUtil.getVersionCode(activity));
                } else {
                    url += ("&versionAndr=" + VersionUtil.getVersionCode(activity));
                }
            }
            if (!url.contains("topbar=")) {
                if (!url.contains("?")) {
                    url += "?topbar=none";
                } else {
                    url += "&topbar=none";
                }
            }
            if (!url.contains("isApp=")) {
                if (!url.contains("?")) {
                    url += "?isApp=0";
                } else {
                    url += "&isApp=0";
                }
            }
            if (BBCUtil.isLogin()) {
                url.contains("copyInviteCode=");
            }
            //显示加载等待框
            ((BaseLangActivity)activity).showWaitDialog();
            //同步cookie
            BBCUtil.syncH5Cookie(activity, url);
            // Cookies are synced just before this call so the first request carries them. The wait
            // dialog shown above is dismissed in onPageFinished.
            wv_content.loadUrl(url, BBCUtil.syncHeader());
            LogUtil.d("0.0", "h5加载链接：" + url);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean eventBusBean) {
        // Type 3 reloads the current page in place. Type 8 only re-syncs cookies for the stored
        // url, so they take effect on the next request.
        if(eventBusBean.getType()==3){
            if(wv_content!=null){
                wv_content.reload();
            }
        }else if(eventBusBean.getType()==8){
            BBCUtil.syncH5Cookie(activity, url);
        }
    }

    @SuppressWarnings("deprecation")
    public void initWebview() {
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_content.addJavascriptInterface(new MyJSInterface((BaseLangActivity)activity), "android");//暴露java方法（在js中用window.android.xxxxx）
        wv_content.setVerticalScrollBarEnabled(false);
        // 启用javascript,设置HTML5相关
        WebSettings settings = wv_content.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        wv_content.setBackgroundColor(Color.WHITE);
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();
        settings.setAppCacheMaxSize(8 * 1024 * 1024);// 缓存最多可以有8M
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The database and app cache share one directory under the app's files directory.
        String cacheDirPath = MyApp.getInstance().getFilesDir()
                .getAbsolutePath() + "/webcache";
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// android5.0兼容https
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every page finish, including navigations inside the view, so the dialog
                // is dismissed each time.
                super.onPageFinished(view, url);
                ((BaseLangActivity)activity).dismissWaitDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any scheme other than http or https is never loaded in the view; the branch
                // always returns true.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    LogUtil.d("0.0", "拦截加载链接：" + url);
                    if (url.startsWith("weixin://")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "请安装微信App", Toast.LENGTH_LONG).show();
                        }
                    } else if (url.toLowerCase().startsWith("alipays://")) {
                        if (BBCUtil.checkApkExist("com.eg.android.AlipayGphone")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            Toast.makeText(activity, "请安装支付宝App", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Any other scheme: any exception from startActivity is caught and shown
                        // as a toast.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "未安装该应用", Toast.LENGTH_LONG).show();
                        }
                    }
                    return true;
                }
                //https://wx.tenpay.com是微信H5支付
                if (url.startsWith("https://wx.tenpay.com")) {
                    // Loads the payment page in this same view with Referer set to the current
                    // page URL. It returns true because the load is done by hand here.
                    try {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", view.getUrl());
                        view.loadUrl(url, extraHeaders);
                    } catch (Exception e) {
                        Toast.makeText(activity, "请安装微信App", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                //拦截下载
                else if (url.toLowerCase().contains(".apk")) {
                    // Any URL containing ".apk" anywhere, ignoring case, is handed to the system's
                    // ACTION_VIEW instead of loading in the view.
                    Uri load_url = Uri.parse(url);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            load_url);
                    startActivity(intent);
                    return true;
                }
                else{
                    LogUtil.d("0.0", "跳转加载链接：" + url);
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The report carries the error code and description, with the failing URL in its
                // message.
                CrashLog.postExcForOther(new Exception("errorCode:"+errorCode+"--"+description), "h5加载失败:"+failingUrl, "WebViewActivity");
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时中止加载
                handler.cancel();
                // Reports the fragment's own url field, not the address of the page that failed.
                CrashLog.postExcForOther(new Exception("onReceivedSslError"), "h5加载失败:"+H5Fragment.this.url, "WebViewActivity");
            }
        });
        NNWebChromeClient wbc = new NNWebChromeClient();
        wv_content.setWebChromeClient(wbc);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so no events reach this fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /*点击h5廊道*/
    public void clickH5Tab(int collegeId) {
        if (wv_content != null) {
            // collegeId is written into the javascript: URL as a number. The loaded page must
            // define goCollegeActiveIndex for this to do anything.
            wv_content.loadUrl("javascript:goCollegeActiveIndex("+collegeId+")");
        }
    }

}
