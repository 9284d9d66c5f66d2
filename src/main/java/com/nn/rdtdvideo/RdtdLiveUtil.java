/*
 * Opens the live-room screen after configuring the editing and camera SDKs. Each jumpYjcpLive
 * overload fills in a default (empty id, positions 0) and delegates to the four-argument version.
 * That version runs initConfig first, and only then checks the app key and starts the activity by
 * implicit action. initConfig builds UI settings from a lazily created shared ConfigData and
 * export settings from the same object, then hands both to the SDK service and configures camera
 * recording with its network source. initUiConfig must run before initExportConfig, because only
 * initUiConfig creates mConfigData.
 */
package com.nn.rdtdvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkService;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;
import com.nn.rdtdvideo.util.ConfigData;
import com.vecore.models.Watermark;
import com.vesdk.camera.api.manager.CameraConfiguration;
import com.vesdk.camera.api.manager.NetWorkConfiguration;

import java.io.File;

public class RdtdLiveUtil {
    /**
     * Created lazily by initUiConfig and then kept for the process; initExportConfig reads it
     * without a null check, so it depends on that earlier call.
     */
    private static ConfigData mConfigData;

    /**
     * The empty id passed down means no id extra is added, because the full overload skips empty
     * ids.
     */
    public static void jumpYjcpLive(Activity activity) {
        jumpYjcpLive(activity, "");
    }

    public static void jumpYjcpLive(Activity activity, String id) {
        jumpYjcpLive(activity, id, 0);
    }

    /**
     * Leaves selectPrePosition at 0.
     */
    public static void jumpYjcpLive(Activity activity, String id, int selectPosition) {
        jumpYjcpLive(activity, id, selectPosition, 0);
    }

    /**
     * Configuration is applied on every call, even when the key check then aborts. Example:
     * jumpYjcpLive(a) becomes jumpYjcpLive(a, "", 0, 0), which sends both positions as 0 and no id
     * extra.
     */
    public static void jumpYjcpLive(Activity activity, String id, int selectPosition, int selectPrePosition) {
        initConfig(activity);
        // Returns without opening anything when the SDK reports the app key invalid, and the
        // caller gets no signal.
        if (SdkEntry.appKeyIsInvalid(activity)) {
            return;
        }
        Intent intent = new Intent();
        // The intent is implicit and resolved by this action string, so the target activity has to
        // declare the action in an intent filter.
        intent.setAction("nndls.ui.live.NNLiveRoomActivity");
        // When BaseLangUtil.isEmpty reports the id empty, the extra is left out, so the receiver
        // sees no id key at all.
        if (!BaseLangUtil.isEmpty(id)) {
            intent.putExtra("id", id);
        }
        intent.putExtra("selectPosition", selectPosition);
        intent.putExtra("selectPrePosition", selectPrePosition);
        // Started for result with request code 0 through the shared ActivityUtil helper.
        ActivityUtil.getInstance().startResult(activity, intent, 0);
        // Fade animations from the SDK's resources replace the default transition;
        // overridePendingTransition applies to the start call just made, so it has to come after
        // it.
        activity.overridePendingTransition(com.pelvovik.R.anim.alpha_in, com.pelvovik.R.anim.alpha_out);
    }

    /**
     * Order matters: the UI config is built first because it creates mConfigData, which the export
     * config then reads.
     */
    private static void initConfig(Activity activity) {
        SdkService service = SdkEntry.getSdkService();
        UIConfiguration uiConfiguration = initUiConfig(activity);
        ExportConfiguration exportConfiguration = initExportConfig(activity);
        // Without an SDK service, the UI and export settings are built and then dropped, while the
        // camera setup below still runs.
        if (null != service) {
            service.initConfiguration(exportConfiguration, uiConfiguration);
        }
        /********************* 录制配置 *********************/
        initCameraConfig(0);
    }

    /**
     * Copies selected ConfigData fields into a UIConfiguration builder; edit model, mode, minimum
     * media count and format type are fixed at 0.
     */
    private static UIConfiguration initUiConfig(Activity activity) {
        if (null == mConfigData) {
            mConfigData = new ConfigData();
        }
        // 是否自定义相册
        boolean useCustomAlbum = mConfigData.useCustomAlbum;
        /**设置画布比例*/
        int videoProportionType = mConfigData.videoProportionType;
        /**设置相册页面单选或者多选 */
        int albumMediaCountLimit = mConfigData.albumMediaCountLimit;
        /**设置相册是否有子相机功能*/
        boolean enableAlbumCamera = mConfigData.enableAlbumCamera;
        String customApi = mConfigData.customApi;
        int editModel = 0;
        int mode = 0;
        int minLimit = 0;
        int formatType = 0;

        // 构建相关配置
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                ./**是否使用自定义相册 */
                useCustomAlbum(useCustomAlbum)
                .setVideoProportion(videoProportionType)
                .setMediaCountLimit(albumMediaCountLimit)
                .enableAlbumCamera(enableAlbumCamera)
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .setResourceTypeUrl(ConfigData.TYPE_URL)//设置资源类型

                // 云端及相关主题更换
                .setUploadContent(ConfigData.UPLOAD_CONTENT)
                .setUploadType(ConfigData.UPLOAD_TYPE)  // 设置上传的类型

                .setBackupUrl(ConfigData.BACKUP_URL)
                .setStickerVer(146)
                .setSubVer(146)// UI版本号

                .setEditModel(editModel)  // 设置多图编辑模式
                .setMode(mode)// 修饰模式
                .setFormatType(formatType) // 设置视频格式类型
                .setMediaLimitMin(minLimit); // 修改相册中图片最小数限制


        // 设置自定义url
        if (mConfigData.enableNewApi) {
            // With the new API enabled, every resource category below points at the same customApi
            // address, and the sound and resource-type URLs are set on the builder a second time.
            builder.setTitlingUrl(customApi)// 字幕
                    .setFontUrl(customApi)//字体
                    .setSpecialEffectsUrl(customApi)
                    .setFilterUrl(customApi)
                    .setBackground(customApi)
                    .setEffectUrl(customApi)//特效
                    .setTransitionUrl(customApi)//转场
                    .setCloudMusicUrl(customApi)
                    // 使用云音乐
                    .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL,
                            "Jason Shaw", "audionautix.com", "https://audionautix.com",
                            activity.getResources().getString(R.string.yunmusic_sign), "http://d.56show.com/accredit/accredit.jpg")
                    .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                    .setInitSelect(0)
                    .setResourceTypeUrl(ConfigData.TYPE_URL)
            ;
        }
        return builder.get(); // 获取UI配置
    }

    /**
     * Output goes to DCIM/ve on external storage and is also saved to the album under a relative
     * path named after the app. Minimum side 1440, bit rate 8.0 and 30 fps are fixed, while
     * minimum duration, trailer path, watermark gravity and the text-watermark switch come from
     * mConfigData.
     */
    private static ExportConfiguration initExportConfig(Activity activity) {
        return new ExportConfiguration.Builder()
                // 保存路径
                .setSavePath(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/ve").getAbsolutePath())
                // 是否保存到系统相册
                .saveToAlbum(true)
                .setRelativePath(activity.getResources().getString(R.string.app_name), Environment.DIRECTORY_DCIM + "/ve")
                .setVideoMinSide(1440)  // 设置导出视频最小边的分辨率
                // 设置视频码率
                .setVideoBitRate(8.0)
                .setVideoFrameRate(30)
                // 是否使用导出时的分辨率的引导
                .useExportVideoSizeDialog(true)
                .useCustomExportGuide(false)
                // 视频导出时最小裁剪时长,单位秒
                .setVideoDuration(mConfigData.exportVideoDuration)
                .setImportVideoDuration(0)
                // 设置视频导出时片尾路径
                .setTrailerPath(mConfigData.videoTrailerPath)
                // 设置片尾时间
                .setTrailerDuration(2)

                // 水印配置
                .setWatermarkGravity(mConfigData.mWatermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)

                .enableTextWatermark(mConfigData.enableTextWatermark)
                .setTextWatermarkContent("watermark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK)
                .get();
    }

    /**
     * initConfig passes uiType 0. Recording is single-shot, with MV hidden but still bounded to 3
     * to 15 seconds, photo and video capture shown, front camera by default, and album and beauty
     * enabled.
     */
    private static void initCameraConfig(int uiType/*录制时，界面类型*/) {

        // 视频mv最短时间
        int cameraMvMinTime = 3;
        // 视频mv最长时间
        int cameraMvMaxTime = 15;
        // 构建相关配置
        CameraConfiguration cameraConfiguration = new CameraConfiguration.Builder()
                // 是否进入多段拍摄
                .useMultiShoot(false)
                .setCameraUIType(uiType)
                .setSingleCameraSaveToAlbum(true)//是否将拍摄的视频保存到最终的相册
                .setAudioMute(false) //是否关闭默认声音
                .setDefaultRearCamera(false)//是否默认后置摄像头
                .enableAlbum(true) //是否开启相册功能
                .hideMV(true)//隐藏mv
                .hidePhoto(false)//隐藏拍摄照片
                .hideRec(false)//隐藏视频录制功能
                .setCameraMVMinTime(cameraMvMinTime)//最小时间s
                .setCameraMVMaxTime(cameraMvMaxTime)//最大时间s
                .enableBeauty(true)
                .get();


        // The camera module has its own SdkEntry, separate from the imported one, so it is called
        // by its full name and given both the network source and the camera settings.
        NetWorkConfiguration.Builder builder = new NetWorkConfiguration.Builder();
        builder.setUrl(ConfigData.TYPE_URL, ConfigData.APP_DATA);
        com.vesdk.camera.api.SdkEntry.getSdkService().initConfiguration(builder.get(), cameraConfiguration);
    }
}
