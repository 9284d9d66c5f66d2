/*
 * Shows a web page named by the "url" intent extra in a configured WebView. Query parameters of
 * that url decide whether the title bar is hidden, what title it shows, and whether a close
 * button, a download button and a share icon appear. Default query parameters are then appended
 * before the page loads. The page can call into a JavaScript bridge named "android". Its
 * file-upload requests go through take(), which either asks for camera permissions or opens a
 * picker that combines gallery and camera. The results return through onActivityResult or
 * onRequestPermissionsResult into deliverUpload, which answers the pending callback once and
 * clears it.
 */
package com.nn.nnvideo.ui.web;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.VersionUtil;
import com.example.test.andlang.widget.MyWebChromeClient;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.WebViewShareModel;
import com.nn.nnvideo.presenter.WebViewPresenter;
import com.nn.nnvideo.util.AndroidBugWorkaround;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.widget.MyJSInterface;
import com.nn.nnvideo.widget.NNWebChromeClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class PrivacyWebViewActivity extends BaseActivity<WebViewPresenter> {
    @BindView(R.id.view_title_bar)
    View titleBar;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.wv_content)
    WebView wv_content;
    /**
     * Pending upload callbacks from the page: one is set by openFileChooserImpl and the other by
     * openFileChooserImplForAndroid5. deliverUpload answers each one once and then nulls it.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private String url;
    /**
     * 1 means the single-Uri callback and 2 means the array callback. The value is used as the
     * activity request code and kept so that a later permission grant can rerun take with the same
     * action.
     */
    private int reqCode;
    private File imagefile;
    /**
     * Where the camera is told to write its photo; it is also returned as the result when the
     * picker's result intent carries no data.
     */
    private Uri imageUri;
    private IWXAPI api;

    private boolean isHaveClose;
    private boolean ifNeedRefresh;
    /**
     * Request code for the download permission; onRequestPermissionsResult only reacts to code
     * 100, so the download click does not resume on its own after a grant here.
     */
    private static int REQ_WRITE_EXTERNAL_STORAGE = 80;
    private static final int SDK_PAY_FLAG = 10010;
    private int backTarget;
    private MyJSInterface myJSInterface;

    @Override
    public void initView() {
        AndroidBugWorkaround.assistActivity(this);
        // initWebview has to install the clients and the JavaScript bridge before initData loads
        // any url.
        initWebview();
        initLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_web_view;
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewPresenter(this, WebViewShareModel.class);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (null != intent) {
            url = intent.getStringExtra("url");
            backTarget = intent.getIntExtra("backTarget",0);
            boolean noChangeStatus = intent.getBooleanExtra("noChangeStatus",false);
            // With a missing or empty url nothing is loaded and initTitleBar is not called.
            if (!BBCUtil.isEmpty(url)){
                String pageTitle = BBCUtil.getUrlParma(url,"title");
                String ifHiddenTitleBar = BBCUtil.getUrlParma(url,"ifHiddenTitleBar");
                // Only the value "1" hides the title bar; an absent parameter or any other value
                // leaves it visible.
                titleBar.setVisibility(TextUtils.equals(ifHiddenTitleBar,"1")? View.GONE:View.VISIBLE);
                // A 15-character title becomes its first 12 characters followed by "...". A title
                // of 12 characters or fewer is kept as it is, and a missing title becomes "".
                if (pageTitle!=null && pageTitle.length() > 12) {
                    pageTitle = pageTitle.substring(0,12) + "...";
                }else {
                    if (pageTitle == null){
                        pageTitle ="";
                    }
                }

                String haveClose = BBCUtil.getUrlParma(url,"haveClose");
                String needRefresh = BBCUtil.getUrlParma(url,"needRefresh");
                String ifHaveSave = BBCUtil.getUrlParma(url,"ifHaveSave");
                String canShare = BBCUtil.getUrlParma(url,"canShare");
                String useNaitveShare = BBCUtil.getUrlParma(url,"useNaitveShare");
                String shareType = BBCUtil.getUrlParma(url,"shareType");

                // Each flag turns on only for the exact string "1"; "true" or "01" leave it off.
                isHaveClose = false;
                if("1".equals(haveClose)){
                    isHaveClose = true;
                }
                if("1".equals(needRefresh)){
                    ifNeedRefresh = true;
                }
                if ("1".equals(ifHaveSave)){
                    lang_tv_right.setVisibility(View.VISIBLE);
                    lang_tv_right.setText("下载");
                    lang_tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View p0) {
                            // On API level M and above without write permission, it requests the
                            // permission with code 80 and stops; otherwise it calls the page's
                            // saveH5ToImg function.
                            boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,getPackageName())==PackageManager.PERMISSION_GRANTED);
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!hasPermission)){
                                ActivityCompat.requestPermissions(PrivacyWebViewActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PrivacyWebViewActivity.REQ_WRITE_EXTERNAL_STORAGE);
                                return;
                            }
                            wv_content.loadUrl("javascript:saveH5ToImg()");
                        }
                    });
                }

                // pageTitle is already non-null here, so both branches pass a string title.
                if(!BBCUtil.isEmpty(pageTitle)){
                    initTitleBar(true,isHaveClose,pageTitle,noChangeStatus);
                }else{
                    initTitleBar(true,isHaveClose,"",noChangeStatus);
                }
                setStatusBar(1,R.color.white);


                if ("1".equals(canShare)){
                    // With useNaitveShare=1 the presenter receives the untruncated title read from
                    // the url again plus shareType; otherwise the page's own clickShare function
                    // runs.
                    setRightImg(R.mipmap.icon_share_tag, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(useNaitveShare,"1")){
                                String title = BBCUtil.getUrlParma(url,"title");
                                presenter.reqShareInfo(title,shareType);
                            }else {
                                wv_content.loadUrl("javascript:clickShare()");
                            }
                        }
                    });
                }


                if (!url.contains("versionAndr=")){
                    if (!url.contains("?")){
                        url = url + "?versionAndr=" + VersionUtil.getVersionCode(this);
                    }else {
                        url = url + "&versionAndr=" + VersionUtil.getVersionCode(this);
                    }
                }

                if (!url.contains("topbar=")){
                    if (!url.contains("?")){
                        url = url + "?topbar=none";
                    }else {
                        url = url + "&topbar=none";
                    }
                }
                if (!url.contains("isApp=")){
                    if (!url.contains("?")){
                        url = url + "?isApp=0";
                    }else {
                        url = url + "&isApp=0";
                    }
                }

                // The wait dialog opened here is closed in onPageFinished.
                showWaitDialog();
                wv_content.loadUrl(url);
                LogUtil.d("0.0","h5加载链接：" + url);
            }
        }
    }

    public void initWebview() {
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        myJSInterface = new MyJSInterface(PrivacyWebViewActivity.this);

        // Exposes myJSInterface to page scripts under the global name "android".
        wv_content.addJavascriptInterface(myJSInterface,"android");
        wv_content.setVerticalScrollBarEnabled(false);                      //隐藏Web视图垂直滚动条
        final WebSettings webSettings = wv_content.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        wv_content.setBackgroundColor(Color.WHITE);                         //设置背景色
        webSettings.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setBuiltInZoomControls(true);                           //设置可伸展缩放控件出现
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();
        // 1024*1024*8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024*1024*8);                        //缓存大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);                             //开启DOM存储
        webSettings.setDatabaseEnabled(true);
        // The database and the app cache share this directory under the app's private files dir.
        final String APP_CACHE_DIR = getApplicationContext().getFilesDir().getAbsolutePath() + "/webcache"; //缓存路径
        webSettings.setDatabasePath(APP_CACHE_DIR);
        webSettings.setAppCachePath(APP_CACHE_DIR);

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //允许文件访问
        webSettings.setAllowFileAccess(true);
        //设置页面的可视宽度是否跟随内容宽度而变
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //布局模式介绍了要显示的内容的细节以及如何显示的规则，比如列是否可以展示的更窄，或者字体是否与众不同，或者页面是否包含几个不同的区域(例如首部、主体和底部，正如一些在线报纸和杂志上的一样)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //如果不设置WebViewClient，请求会跳转系统浏览器
        wv_content.setWebViewClient(new WebViewClient(){

            //当页面加载结束的时候调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the wait dialog opened before loadUrl in initData.
                dismissWaitDialog();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.toLowerCase().contains(".apk")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }
                    LogUtil.d("0.0", "跳转加载链接：" + url);
                    return false;
                } else {
                    LogUtil.d("0.0", "拦截加载链接：" + url);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The failure is only reported through CrashLog; navigation is left to the
                // WebView.
                CrashLog.postExcForOther(new Exception("errorCode:" + errorCode + "--" + description),"h5加载失败:" + failingUrl,"WebViewActivity");

            }

            @Override
            public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error. The report carries the
                // activity's url field, not the address that failed.
                handler.cancel();
                CrashLog.postExcForOther(new Exception("onReceivedSslError"),"h5加载失败:" + url,"WebViewActivity");
            }
        });

        NNWebChromeClient client = new NNWebChromeClient();

        wv_content.setWebChromeClient(client);
        // The chrome client passes the page's file requests here: fileChose for the single-Uri
        // form and fileChose5 for the array form.
        client.setWebCall(new MyWebChromeClient.WebCall() {
            @Override
            public void fileChose(ValueCallback<Uri> uri) {
                openFileChooserImpl(uri);
            }

            @Override
            public void fileChose5(ValueCallback<Uri[]> uploadMsg) {
                openFileChooserImplForAndroid5(uploadMsg);
            }

        });
    }

    /**
     * 浏览器上传文件功能
     * @param uploadMsg 上传回调
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        take(1);
    }

    /**
     * 浏览器上传文件功能（多文件回调）
     * @param uploadMsg 上传回调
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        take(2);
    }


    private void take(int reqAction) {
        reqCode = reqAction;

        // Without camera permissions it requests them with code 100 and returns;
        // onRequestPermissionsResult then calls take again with the saved reqCode.
        if (PermissionsCheckerUtil.lacksPermissions(this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
        }else {
            File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.imageDir);
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            // The name is "IMG_" followed by the current millisecond count and ".jpg", placed
            // under Constants.imageDir in the public Pictures directory.
            imagefile = new File(imageStorageDir + File.separator + "IMG_"+ String.valueOf(System.currentTimeMillis()) + ".jpg");
            imageUri = Uri.fromFile(imagefile);
            final List<Intent> cameraIntents = new ArrayList<>();
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PackageManager packageManager = this.getPackageManager();
            // Builds one explicit copy of the capture intent for each camera activity, each with
            // EXTRA_OUTPUT set to imageUri, so the chosen camera writes to imagefile.
            List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            for (ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraIntents.add(intent);
            }
            final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");
            // The gallery picker is the chooser's main intent and the camera intents are added as
            // extra entries, so both appear in one dialog. Its result comes back under reqCode, 1
            // or 2.
            final Intent chooserIntent = Intent.createChooser(galleryIntent, "上传图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
            this.startActivityForResult(chooserIntent, this.reqCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload request codes 1 and 2 are handled here.
        if (requestCode != 1 && requestCode != 2) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK) {
            // A camera writing to EXTRA_OUTPUT returns no data Uri, so imageUri is used; a gallery
            // pick returns its own Uri. A cancel delivers null, which still releases the page's
            // callback.
            result = (data == null || data.getData() == null) ? imageUri : data.getData();
        }
        deliverUpload(result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 100) {
            return;
        }
        // Denial delivers null so the pending callback is released; a grant rebuilds the picker
        // for the same action.
        if (PermissionsCheckerUtil.lacksPermissions(this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
            deliverUpload(null);
        } else {
            take(reqCode);
        }
    }

    /**
     * Answers whichever callbacks are pending: the array form gets the Uri wrapped in a
     * one-element array, or null. Each callback is nulled afterwards, so a repeated call does
     * nothing.
     */
    private void deliverUpload(Uri result) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }
}
