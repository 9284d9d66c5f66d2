/*
 * Screen for editing the user's avatar and nickname. A tap on the avatar opens a picker popup that
 * is given mHandler; the handler checks permissions and launches either the camera or the gallery,
 * and onActivityResult turns the returned Uri into a File in imageCache. uploadImageRunnable then
 * compresses that file on an executor thread and hands it to the presenter, and the 'uploadImage'
 * notification stores the server URL in upImgUrl. The title-bar save button sends upImgUrl and the
 * edited nickname together, and the 'saveUserHeadImg' notification posts an event and closes the
 * screen.
 */
package com.nn.nnvideo.ui.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.CircleImageView;
import com.nn.nnvideo.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class HeadNameActivity extends BaseActivity<SettingPresenter> {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_top_line)
    View lang_top_line;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    @BindView(R.id.iv_headimg)
    CircleImageView iv_headimg;
    @BindView(R.id.et_nickName)
    EditText et_nickName;

    /**
     * Set at the start of each compression and upload and cleared only when 'uploadImage' arrives
     * in update; while true, clickHeadImg shows a wait toast instead of opening the picker.
     */
    private boolean isUpImg;
    /**
     * Avatar URL sent on save: it starts as the 'headImg' extra and is replaced by the server URL
     * after a successful upload, so saving without picking a new image resends the original URL.
     */
    private String upImgUrl;
    private String nickName;
    /**
     * These codes serve both as startActivityForResult request codes and as the Message.what
     * values handled by mHandler; REQUESTCODE_TAKE is also the camera permission request code,
     * while the gallery permission request uses the literal 200.
     */
    private final int REQUESTCODE_TAKE = 100;
    private final int REQUESTCODE_PICK = 101;
    private final int CROP_PHOTO = 103;
    /**
     * File from the latest camera, gallery or crop result; uploadImageRunnable reads it only when
     * it runs, so it must be assigned before the runnable is queued.
     */
    private File imageCache;
    /**
     * Camera output target set in startCemara and reused as both input and output of the crop
     * intent; the gallery branch replaces it with a Uri built from the picked file.
     */
    private Uri imageUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_name;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "头像昵称", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local hides the nickName field, so the save sends whatever is in the edit
                // box now rather than the value passed in.
                String nickName = et_nickName.getText().toString();
                showWaitDialog();
                // If no new image was uploaded, upImgUrl is still the 'headImg' extra, which is
                // null when that extra was absent.
                presenter.saveUserHeadImg(upImgUrl, nickName);
            }
        });
        setStatusBar(1, R.color.colorBgColor);
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            upImgUrl = intent.getStringExtra("headImg");
            nickName = intent.getStringExtra("nickName");
        }
        // With no passed URL, iv_headimg is left as it is.
        if (!BaseLangUtil.isEmpty(upImgUrl))
            ImageLoadUtils.doLoadCircleImageUrl(iv_headimg, upImgUrl);
        et_nickName.setText(nickName);
    }

    /**
     * Presenter notifications arrive keyed by request name in arg. The avatar reload is wrapped in
     * runOnUiThread because the upload request was issued from the executor thread.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            //上传图片成功
            isUpImg = false;
            // The URL changes only after the server has accepted the file; until then a save still
            // sends the previous avatar.
            upImgUrl = presenter.model.getUpImgUrl();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoadUtils.doLoadCircleImageUrl(iv_headimg, upImgUrl);
                }
            });
        } else if ("saveUserHeadImg".equals(arg)) {
            //更改头像昵称成功
            EventBus.getDefault().post(new EventBusBean(2));
            // setResult has to happen before the activity finishes for the caller to receive
            // RESULT_OK.
            setResult(RESULT_OK);
            ActivityUtil.getInstance().exit(this);
            ToastUtil.show(this, "修改成功");
        }
    }

    @OnClick(R.id.rl_headimg)
    public void clickHeadImg() {
        // Prevents starting a second pick while a compression or upload is still running.
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
        } else {
            // The popup is given mHandler and both codes; the handler below dispatches on these
            // same codes as msg.what.
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, mHandler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
            menuWindow.showAtLocation(iv_headimg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Built with the no-argument Handler constructor on the UI thread, so it is bound to the main
     * Looper and launches intents there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:  //调用相机拍照
                    // The permission request reuses REQUESTCODE_TAKE so that doNext can start the
                    // camera once the user grants it.
                    if (PermissionsCheckerUtil.lacksPermissions(HeadNameActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS))
                        ActivityCompat.requestPermissions(HeadNameActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    else
                        startCemara();
                    break;
                case REQUESTCODE_PICK:  //直接从相册获取
                    // Code 200 is matched in doNext, which calls selectPhoto after the permission
                    // is granted.
                    if (PermissionsCheckerUtil.lacksPermissions(HeadNameActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS))
                        ActivityCompat.requestPermissions(HeadNameActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    else
                        selectPhoto();
                    break;
                case CROP_PHOTO:  //启动裁剪
                    // The crop asks for a 1:1 result of 300x300 written back over imageUri, so the
                    // CROP_PHOTO result reads the cropped image from that same Uri.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //可以选择图片类型，如果是*表示所有类型的图片
                    intent.setDataAndType(imageUri, "image/*");
                    // aspectX aspectY 是宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // outputX,outputY 是剪裁图片的宽高
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };

    /**
     * If no app handles ACTION_PICK, a toast says that the album can't be opened.
     */
    private void selectPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Only images from the external MediaStore are offered; the chosen item's Uri comes
            // back in the result intent.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUESTCODE_PICK);
        } catch (Exception e) {
            ToastUtil.show(this, "无法打开相册");
        }
    }

    /**
     * Because EXTRA_OUTPUT points at a cache Uri, the photo is written there rather than returned
     * in the intent, so the REQUESTCODE_TAKE result ignores data and reads imageUri. Any failure
     * to launch shows a toast.
     */
    private void startCemara() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUESTCODE_TAKE);
        } catch (Exception e) {
            ToastUtil.show(this, "无法打开相机");
        }
    }

    /**
     * Every successful branch ends the same way: it sets imageCache, shows the wait dialog and
     * queues uploadImageRunnable on the shared executor. Cancelled results and unresolved files
     * start nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_TAKE:  //拍照完成回调
                if (resultCode == RESULT_OK) {
                    try {
                        // If the conversion fails, imageCache stays null and the upload is
                        // skipped.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        imageCache = null;
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK://选择相册
                if (resultCode == RESULT_OK) {
                    try {
                        // For a gallery pick, the content Uri is resolved to a file path and
                        // turned back into a Uri kept in imageUri; when that Uri yields no File,
                        // the path-based File is used directly.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri != null) {
                            String path = BBCUtil.getFilePathFromContentUri(uri, getContentResolver());

                            File file = new File(path);
                            imageUri = FileUtil.file2Uri(this, file);
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            // A new File is never null, so past this fallback the upload is always
                            // queued.
                            if (imageCache == null) imageCache = file;

                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while resolving the picked image is only logged, and no
                        // upload starts.
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        imageCache = FileUtil.getFileFromUri(this, imageUri);

                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the executor thread and reads imageCache at that moment; the type "2" is passed
     * through to the presenter unchanged.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            String url = ApiUtil.HOST + "/yxrweb/upload/uploadFile";
            uploadFileInThreadByOkHttp(url, imageCache, "2");
        }
    };

    /**
     * Compresses the image into the app's own cache directory under the source file's name, then
     * uploads the compressed copy. isUpImg is set first, so the picker stays locked during
     * compression as well.
     */
    private void uploadFileInThreadByOkHttp(String url, File file, String type) {
        isUpImg = true;
        //压缩图片
        String fileImgPath = file.getAbsolutePath();
        File fileOut = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), file.getName());
        String outImgPath = fileOut.getAbsolutePath();
        // The path returned by compressImage, not outImgPath, is the file that gets uploaded.
        String compressedPath = BitmapUtil.compressImage(fileImgPath, outImgPath, 100);
        file = new File(compressedPath);
        presenter.uploadImage(this, file, url, true, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Maps permission results back to the action that requested them. Code 200 reopens the
     * gallery, and REQUESTCODE_TAKE starts the camera only when both of its first two results are
     * granted.
     */
    private void doNext(int requestCode, int[] grantResults) {
        // an interrupted permission request delivers no results
        if (grantResults.length == 0) return;
        switch (requestCode) {
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPhoto();
                } else {
                    ToastUtil.show(this, "请开启SD卡读写权限");
                }
                break;
            case REQUESTCODE_TAKE:
                // Results are indexed in the order of PicSelUtil.TAKE_PHOTO_PERMISSIONS: when both
                // are granted the camera starts, and each partial case shows a toast naming what
                // is still off.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startCemara();
                } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //缺少拍照权限
                    ToastUtil.show(this, "请前往设置->应用->抖助手开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //缺少SD卡读写权限
                    ToastUtil.show(this, "请前往设置->应用->抖助手开启SD卡读写权限");
                } else {
                    //均未授权
                    ToastUtil.show(this, "请前往设置->应用->抖助手开启拍照和SD卡读写权限");
                }
                break;
        }
    }
}
