/*
 * Builds the screen where the user prepares a video from the "video_path" extra for publishing:
 * choosing platforms, editing tip tags, picking visibility, a cover image and an address. Network
 * work goes through the presenter, and each result comes back to update() under its request name,
 * such as reqHotSearch filling the platform list and reqSearchAddrList filling the address popup.
 * Publishing runs in two steps: confirming calls reqOssToken, and its result starts
 * reqReleaseVideo with the current form state. Camera, gallery and crop results fill the shared
 * imageUri/imageCache pair. The location listener fills locationStr, which every address search
 * sends.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.ChoosePlatformAdapter;
import com.nn.nnvideo.adapter.fun.PlatformTipSAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.AddrPoiBean;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.model.AutopublishVideoModel;
import com.nn.nnvideo.myinterface.AddrSelectI;
import com.nn.nnvideo.myinterface.ConfirmOKI;
import com.nn.nnvideo.myinterface.InputTextI;
import com.nn.nnvideo.presenter.AutopublishVideoPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.util.LocationUtil;
import com.nn.nnvideo.widget.AddrSelPop;
import com.nn.nnvideo.widget.FeedLayoutManager;
import com.nn.nnvideo.widget.FlowLayoutManager;
import com.nn.nnvideo.widget.SelectPicPopupWindow;
import com.nn.nnvideo.widget.dialog.ConfirmDialog2;
import com.nn.nnvideo.widget.dialog.InputDialog;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Registers itself on rg_see, so visibility changes arrive in onCheckedChanged.
 */
public class AutopublishVideoActivity extends BaseActivity<AutopublishVideoPresenter> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.recy_platform)
    RecyclerView recy_platform;

    @BindView(R.id.recy_tips)
    RecyclerView recy_tips;

    @BindView(R.id.rg_see)
    RadioGroup rg_see;

    @BindView(R.id.rd_self)
    RadioButton rd_self;  //自己可见

    @BindView(R.id.rd_open)
    RadioButton rd_open;   //公开

    @BindView(R.id.rd_friend)
    RadioButton rd_friend;  //朋友可见

    @BindView(R.id.rl_auto)
    RelativeLayout rl_auto;

    @BindView(R.id.ck_auto)
    CheckBox ck_auto;

    @BindView(R.id.et_describe)
    EditText et_describe;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_add_cover)
    TextView tv_add_cover;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.ll_addr_content)
    RelativeLayout ll_addr_content;

    private ConfirmDialog2 dialog2;

    /**
     * The same list instance is handed to PlatformTipSAdapter, so edits here followed by
     * notifyDataSetChanged show up in the tag list; the whole list is sent on release.
     */
    private List<String> platformTipsData;

    /**
     * Shared by reference with ChoosePlatformAdapter, so it is only ever refilled in place; each
     * bean's check flag records the user's choice and is sent on release.
     */
    private List<ParCodeBean> parCodeBeans;

    private ChoosePlatformAdapter choosePlatformAdapter;
    private PlatformTipSAdapter platformTipSAdapter;

    private String videoPath;

    private int videoType;

    private boolean ifShowJp;


    /**
     * Used both as the handler message code that starts cropping and as the request code of the
     * crop result.
     */
    private final int CROP_PHOTO = 103;
    /**
     * Starts at 1 to match the public option; onCheckedChanged sets 3 for self-only and 2 for
     * friends.
     */
    private int lookType = 1;
    /**
     * Where the camera writes its photo and where cropping reads and writes, so onActivityResult
     * reads every image back from here.
     */
    private Uri imageUri;
    /**
     * The cover file passed to reqReleaseVideo; stays null if no camera, gallery or crop result
     * produced a file.
     */
    private File imageCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_autopublish_video;
    }

    @Override
    public void initView() {
        initLoading();

        // Null when the launching intent lacks the extra; the same path feeds the auto cover frame
        // and the release request.
        videoPath=getIntent().getStringExtra("video_path");
        initTitleBar(true, "");

        parCodeBeans = new ArrayList<>();

        // The cast holds because parCodeBeans was just created as an ArrayList.
        choosePlatformAdapter = new ChoosePlatformAdapter(this, (ArrayList<ParCodeBean>) parCodeBeans);

        FeedLayoutManager layoutManager = new FeedLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recy_platform.setLayoutManager(layoutManager);
        recy_platform.setAdapter(choosePlatformAdapter);
        choosePlatformAdapter.setOnItemClickListener(new ChoosePlatformAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, boolean check) {

                // The position indexes parCodeBeans directly, so the adapter must show that list
                // in the same order.
                parCodeBeans.get(position).setCheck(check);
            }
        });

        // 平台提示词
        platformTipsData = new ArrayList<>();

        platformTipSAdapter = new PlatformTipSAdapter(this, (ArrayList<String>) platformTipsData);

        final FlowLayoutManager mFlowLayoutManager1 = new FlowLayoutManager(this, true);
        recy_tips.setLayoutManager(mFlowLayoutManager1);
        recy_tips.setAdapter(platformTipSAdapter);

        platformTipSAdapter.setOnItemClickListener(new PlatformTipSAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Closes any earlier dialog first so only one is open and inputDialog always
                // refers to the latest one.
                if (inputDialog != null) {
                    inputDialog.cancelDialog();
                    inputDialog.cancel();
                }
                inputDialog = new InputDialog(AutopublishVideoActivity.this, new InputTextI() {
                    @Override
                    public void getText(String inputText) {
                        // Entered text is appended as-is, so blanks and duplicates are kept as
                        // separate tags.
                        platformTipsData.add(inputText);
                        platformTipSAdapter.notifyDataSetChanged();
                        inputDialog.cancelDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                inputDialog.showDialog();
            }

            @Override
            public void onCancelTab(int position) {
                // Removes by adapter position; notifyDataSetChanged then redraws the remaining
                // tags.
                platformTipsData.remove(position);
                platformTipSAdapter.notifyDataSetChanged();
            }
        });


        rg_see.setOnCheckedChangeListener(this);

        et_describe.setText(DouyinUtil.goodDetailDesc);
        // With location on, a fix is requested right away; otherwise the settings screen opens
        // under request 123 and onActivityResult retries.
        if(LocationUtil.isOPen(this)){
            LocationUtil.getLocation(this,locationListener);
        }else{
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent,123);
        }


        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // selectAddr sets ifChooice just before its own setText, and this skip keeps that
                // programmatic text from starting another search that would reopen the popup.
                if(ifChooice){
                    ifChooice=false;
                    return;
                }
                // locationStr stays null until the first fix, so early searches go out without a
                // position.
                presenter.reqSearchAddrList(locationStr,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new AutopublishVideoPresenter(this, AutopublishVideoModel.class);
    }

    @Override
    public void initData() {
        // The result arrives in update() as "reqHotSearch".
        presenter.reqHotSearch(21);

    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter signals completion with its request name as arg; names that match no
        // branch are ignored.
        if("reqSearchAddrList".equals(arg)){
            List<AddrPoiBean> list= presenter.model.getAddrPoiBeanList();
            List<AddrPoiBean> targetList = getAddrPoiBeanList(list);
            // With nothing left after filtering, no popup is shown and an existing popup keeps its
            // old rows.
            if(targetList==null||targetList.size()==0){
                return;
            }
            // The popup is built once and reused afterwards, with only its rows replaced.
            if(addrSelPop==null){
                addrSelPop=new AddrSelPop(this, targetList, new AddrSelectI() {
                    @Override
                    public void selectAddr(AddrPoiBean addrPoiBean) {
                        ifChooice=true;
                        // Shows address then name, e.g. address "Main St 5" and name "Cafe" give
                        // "Main St 5Cafe"; getAddrPoiBeanList kept only beans whose address is a
                        // String.
                        et_address.setText(addrPoiBean.getAddress().toString()+addrPoiBean.getName());
                        et_address.setSelection(et_address.getText().length());
                    }
                });
            }else{
                addrSelPop.updateData(targetList);
            }
            addrSelPop.showWindow(et_address);


        } else if("reqHotSearch".equals(arg)){

            // Refilled in place so the adapter keeps its reference; any check flags from the
            // previous list are lost.
            parCodeBeans.clear();
            parCodeBeans.addAll(presenter.model.getHotSearchList());
            choosePlatformAdapter.notifyDataSetChanged();

        }else if("reqOssToken".equals(arg)){
            // Second release step: the upload uses the token and whatever the form holds at this
            // moment, so edits made while waiting for the token are included.
            presenter.reqReleaseVideo(presenter.model.getOssTokenBean(), videoPath, imageCache, et_describe.getText().toString(), lookType, parCodeBeans, platformTipsData, et_address.getText().toString());
        }else if("reqReleaseVideo".equals(arg)){
            ToastUtil.show(this, "发布成功");
            // Closes the screen only once the release itself reports success.
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons leave lookType unchanged.
        switch (checkedId) {
            case R.id.rd_self:
                lookType=3;
                break;

            case R.id.rd_open:
                lookType=1;
                break;

            case R.id.rd_friend:
                lookType=2;
                break;
        }
    }

    @OnClick(R.id.rl_auto)
    public void onClickAuto() {
        // Uses the selected state, not the checked state, as the toggle; selecting loads the frame
        // at 0 µs into iv_cover. Only the view changes, and imageCache keeps whatever a camera or
        // gallery result last set.
        if (ck_auto.isSelected()) {
            ck_auto.setSelected(false);
        } else {
            ck_auto.setSelected(true);
            loadVideoScreenshot(this,videoPath,iv_cover,0);
        }
    }

    @OnClick(R.id.tv_add_cover)
    public void onClickAddCover() {
        // The popup posts 1000 or 1001 to handler, which checks permissions before opening the
        // camera or gallery.
        SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(
                AutopublishVideoActivity.this, handler, 1000, 1001);
        popupWindow.showAtLocation(iv_cover, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_release)
    public void onClickRelease() {
        // Closes a previous confirm dialog so repeated taps do not stack dialogs.
        if(dialog2!=null){
            dialog2.cancel();
            dialog2.cancelDialog();
        }
        dialog2 = new ConfirmDialog2(AutopublishVideoActivity.this, "确认发布？", "",   new ConfirmOKI() {
            @Override
            public void executeOk() {
                videoType=2;
                // First release step; update() continues with reqReleaseVideo when "reqOssToken"
                // arrives.
                presenter.reqOssToken();

            }
            @Override
            public void executeCancel() {
            }
        });
        dialog2.showDialog();

    }

    @OnClick(R.id.iv_address)
    public void onClickAddress(){
        // Runs the same search as typing, with the current text and the last known position.
        presenter.reqSearchAddrList(locationStr,et_address.getText().toString());
    }

    /**
     * imageUri must be set before launch, because the 1000 result reads the photo back from it.
     * Any exception ends the attempt with a toast.
     */
    private void startCemara() {
        try {
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent2.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // imageUri must be set before launch, because the 1000 result reads the photo back
            // from it. Any exception ends the attempt with a toast.
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                    imageUri);
            startActivityForResult(intent2,
                    1000);// 采用ForResult打开
        } catch (Exception e1) {
            ToastUtil.show(this, "无法打开相机");
        }
    }

    private void selectPhoto() {
        // 选择图片库
        try {
            // The picked image comes back under request 1001, where its content URI is turned into
            // a file.
            Intent intent1 = new Intent(Intent.ACTION_PICK, null);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 打开图片媒体库
            intent1.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            // 采用ForResult打开
            startActivityForResult(intent1,
                    1001);
        } catch (Exception e) {
            ToastUtil.show(this, "无法打开相册");
        }
    }

    /**
     * Each image branch resolves imageCache from imageUri and shows the image in iv_cover only
     * when a file was found. 123 is the return from the location settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000: // 拍图逻辑
                if (resultCode == RESULT_OK) {

                    try {
                        // On failure imageCache is set to null, so no stale file is shown or
                        // uploaded.
                        imageCache = FileUtil.getFileFromUri(
                                AutopublishVideoActivity.this,
                                imageUri);
                    } catch (Exception e) {
                        imageCache = null;
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        GlideUtil.displayImage(this,imageUri.toString(),iv_cover);
                    }
                }

                break;
            case 1001: // 选择图片逻辑
                if (resultCode == RESULT_OK) {
                    try {
                        // Chain: picked content URI, then file path, then a file URI stored in
                        // imageUri, then a cached file; if no cache file results, the selected
                        // file itself is used.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());

                        if (uri != null) {
                            String path = BBCUtil.getFilePathFromContentUri(
                                    uri, getContentResolver());
                            File srcFile = new File(path);
                            imageUri = FileUtil.file2Uri(
                                    AutopublishVideoActivity.this, srcFile);
                            imageCache = FileUtil
                                    .getFileFromUri(this, imageUri);

                            if (imageCache == null) {
                                // 如果缓存文件未创建成功就直接使用用户选择的文件
                                imageCache = srcFile;
                            }
                            if (imageCache != null) {
                                GlideUtil.displayImage(this,imageUri.toString(),iv_cover);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 123: // 从定位设置页返回
                // The user may come back without enabling location, and then nothing more happens.
                if (LocationUtil.isOPen(this)) {
                    LocationUtil.getLocation(this, locationListener);
                }
                break;

            case CROP_PHOTO:
                try {
                    if (resultCode == RESULT_OK) {
                        // The crop intent wrote its output back to imageUri, so the cropped image
                        // is reread from there.
                        imageCache = FileUtil.getFileFromUri(this,
                                imageUri);
                        if (imageCache != null) {
                            GlideUtil.displayImage(this,imageUri.toString(),iv_cover);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Handles the three request codes: CROP_PHOTO starts a crop of imageUri, 1000 the camera and
     * 1001 the gallery, each camera or gallery one behind a permission check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case CROP_PHOTO: // 点击开始裁剪
                    // Requests a square crop of 300×300 pixels whose output overwrites imageUri.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1); // 裁剪框宽高比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300); // 裁剪后宽高
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);

                    break;

                case 1000: // 拍照
                    // Without permission only the request (code 100) goes out; since
                    // onRequestPermissionsResult handles just 234, the camera opens only when the
                    // user picks the option again.
                    if (PermissionsCheckerUtil.lacksPermissions(
                            AutopublishVideoActivity.this,
                            PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        // 请求权限
                        ActivityCompat.requestPermissions(
                                AutopublishVideoActivity.this,
                                PicSelUtil.TAKE_PHOTO_PERMISSIONS,
                                100);
                    } else {
                        startCemara();
                    }
                    break;

                case 1001: // 从图库选择照片
                    // Same pattern for the gallery with request code 200.
                    if (PermissionsCheckerUtil.lacksPermissions(
                            AutopublishVideoActivity.this,
                            PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // 请求权限
                        ActivityCompat
                                .requestPermissions(
                                        AutopublishVideoActivity.this,
                                        PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS,
                                        200);
                    } else {
                        selectPhoto();
                    }
                    break;
            }
        }
    };


    /**
     * @param frameTimeMicros :视频中指定时间(微秒)的帧
     */
    public static void loadVideoScreenshot(final Context context, String videoUrl, ImageView imageView, long frameTimeMicros) {
        // frameTimeMicros is in microseconds, e.g. 2000000 gives the frame at 2 s; OPTION_CLOSEST
        // asks for the frame nearest that time rather than the nearest sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        // Returns the bitmap unchanged; the override supplies a disk cache key made of the package
        // name and "RotateTransform".
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context).load(videoUrl).apply(requestOptions).into(imageView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only 234 is handled here: location starts if it is on, and otherwise the settings screen
        // opens under request 123.
        if(requestCode == 234){
            if(LocationUtil.isOPen(this)){
                LocationUtil.getLocation(this,locationListener);
            }else{
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent,123);
            }
        }

    }
    private InputDialog inputDialog;
    private AddrSelPop addrSelPop;
    /**
     * Set by the address popup and cleared by the next text change, so exactly one text change is
     * skipped per selection.
     */
    private boolean ifChooice;
    /**
     * Longitude first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9"; sent with every
     * address search.
     */
    private String locationStr;
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location){
            // 经纬度拼成 "lng,lat" 字符串
            locationStr=location.getLongitude() + "," + location.getLatitude();

        }
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) { }
        @Override
        public void onProviderEnabled(String s) {   }
        @Override
        public void onProviderDisabled(String s) { }
    };

    /**
     * Null input gives an empty list; otherwise only beans whose address is a String survive, e.g.
     * addresses of String, String and an array give two beans.
     */
    private List<AddrPoiBean> getAddrPoiBeanList(List<AddrPoiBean> list){
        if(list==null){
            return new ArrayList<>();
        }
        List<AddrPoiBean> midList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            AddrPoiBean bean=list.get(i);
            if(bean.getAddress() instanceof String){
                midList.add(bean);
            }
        }

        return midList;
    }
}
