/*
 * Configures a video editing SDK and opens its screens: the source picker, the media picker and
 * the quick-make screen. Each public entry point first runs initEditorUIAndExportConfig, which
 * runs the app-level SDK init if it has not run yet, fills the shared static ConfigData, and
 * registers the editor UI and export settings with the SDK service. It then runs initCameraConfig,
 * which reads that same static ConfigData to register camera settings. This order is required
 * because initCameraConfig uses configData without creating it. The quick-make path imports a
 * single file asynchronously, wraps the imported media in scenes, and starts an activity by action
 * with the scenes and an option object.
 */
package com.nn.rdtdvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.nn.rdtdvideo.util.Authpack;
import com.nn.rdtdvideo.util.ConfigData;
import com.sr.uisdk.utils.SRConfig;
import com.vecore.VirtualVideo;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.models.Watermark;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.SdkService;
import com.vesdk.api.manager.CameraConfiguration;
import com.vesdk.api.manager.ExportConfiguration;
import com.vesdk.api.manager.UIConfiguration;
import com.vesdk.lite.api.SdkEntry;
import com.vesdk.publik.mvp.model.ImportModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RdtdVideoUtil {

    /**
     * Request code used when from is 2 (background), so the caller's result handler can tell the
     * background picker apart from the clip picker (103) and the editor (102).
     */
    public static  final int CHOOSE_SOURCE_BJ_CODE = 104;
    public static  final int CHOOSE_SOURCE_QJ_CODE = 103;
    public static  final int EDIT_REQUEST_CODE = 102;


    /***
     * 1 片段（sourcePath = 绝对路径） 2 背景（文件路径）
     */
    public static void jumpSourechChoose(Context context, int from, String sourcePath) {
        // Editor setup must run before initCameraConfig because it is what creates the shared
        // configData that the camera setup reads.
        initEditorUIAndExportConfig(context);
        initCameraConfig(context, 1);
        // A from value other than 1 or 2 still configures the SDK, but no picker is opened.
        if (from == 1) {
            SdkEntry.selectSource(context, CHOOSE_SOURCE_QJ_CODE, sourcePath, from);
        } else if (from == 2) {
            SdkEntry.selectSource(context, CHOOSE_SOURCE_BJ_CODE, sourcePath, from);
        }
    }



    /**
     * Opens the SDK media picker under EDIT_REQUEST_CODE, and passes resultCode on to SdkEntry
     * unchanged as its last argument.
     */
    public static void jumpYjcpVideo(Context context, int resultCode) {
        initEditorUIAndExportConfig(context);
        initCameraConfig(context, 1);
        SdkEntry.selectMedia(context, EDIT_REQUEST_CODE, resultCode);
    }

    /**
     * Same as the two-argument overload, except that sourcePath is also passed on to selectMedia.
     */
    public static void jumpYjcpVideo(Context context, int resultCode, String sourcePath) {
        initEditorUIAndExportConfig(context);
        initCameraConfig(context, 1);
        SdkEntry.selectMedia(context, EDIT_REQUEST_CODE, resultCode, sourcePath);
    }

    /***
     * 跳转到一键成片
     * @param activity
     * @param filePath
     */
    public static void jumpYjcpVideo(Activity activity, String filePath, OptionBean optionBean) {
        // Any exception thrown while building the media or starting the import is logged, and the
        // method returns without opening a screen.
        try {
            initEditorUIAndExportConfig(activity);
            initCameraConfig(activity, 1);
            ArrayList<Scene> sceneList = new ArrayList<>();
            List<MediaObject> srcList=new ArrayList<>();
            // The given file becomes the only entry in srcList, so a successful import produces
            // one scene.
            MediaObject mediaObject = new MediaObject(activity,filePath);
            srcList.add(mediaObject);
            ImportModel importModel = new ImportModel(activity);
            // onImport reports its result through the callback, so the scene list and the intent
            // are built only inside onResult, after the import has finished.
            importModel.onImport(srcList, new ImportModel.CallBack() {
                @Override
                public void onResult(List<MediaObject> jsonlist) {
                    // Creates one new Scene per source entry and fills it with the imported media
                    // at the same index, keeping the source order.
                    for (int i = 0; i < srcList.size(); i++) {
                        MediaObject mediaObject = jsonlist.get(i);
                        //创建场景
                        Scene scene = VirtualVideo.createScene();
                        //增加拍摄的媒体
                        scene.addMedia(mediaObject);
                        //添加场景
                        sceneList.add(scene);
                    }
                    // The target is chosen by action string rather than by class, so the intent
                    // resolves only if some activity declares this action.
                    Intent intent = new Intent();
                    //设置action
                    intent.setAction("nndls.ui.fun.VideoQuickActivity");
                    //设置为1键成片模式
                    intent.putExtra("param_create_short", true);
                    //传递场景列表
                    intent.putParcelableArrayListExtra("intent_extra_scene", sceneList);
                    // OptionBean is sent as a Serializable under the key "OptionBean", so its
                    // class must implement Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OptionBean", optionBean);
                    intent.putExtras(bundle);
                    // Started for a result with request code 0, through the ActivityUtil
                    // singleton.
                    ActivityUtil.getInstance().startResult(activity, intent, 0);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            LogUtil.e("0.0", e.toString());
        }
    }

    /***
     * 初始化编辑页配置
     * @param context
     */
    public static void initEditorUIAndExportConfig(Context context) {
        // A null SRConfig.mContext is taken to mean the SDK has not been initialised yet, so the
        // application instance runs initRdtdVideo first. The cast requires that the instance be an
        // RdtdVideoApp.
        if (SRConfig.mContext==null){
            ((RdtdVideoApp) RdtdVideoApp.getInstance()).initRdtdVideo();
        }
        SRConfig.setWatermark(1);
        // Reuses one static ConfigData across all calls, so any flag changed on it stays in effect
        // for later launches.
        ConfigData configData = initAndGetConfigData();
        initEditorUIAndExportConfig(context, configData);
    }


    //    视频编辑功能配置参数
    private static ConfigData configData;

    /**
     * Builds a UIConfiguration from the configData flags, adds the resource URLs on top, and
     * registers it together with a freshly built export configuration in a single
     * initConfiguration call.
     */
    private static void initEditorUIAndExportConfig(Context mContext, ConfigData configData) {

        // Every module toggle comes from configData, except TRANSITION under clip editing, which
        // is always switched on.
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                /*------------------------画面装饰----------------------*/
                .enableCollage(configData.enableCollage)//画中画
                .enableCover(configData.enableCover)//封面
                .enableGraffiti(configData.enableGraffiti)//涂鸦
                /*---------------------高级工具------------------------*/
                .enableSoundEffect(configData.enableSoundEffect)//音效

                /*---------------------其他参数------------------------*/
                .enableDewatermark(configData.enableDewatermark)//是否开启去水印功能
                .enableDraft(configData.enableDraft)//草稿箱
                .enableWizard(configData.enableWizard)//导航
                .enableAutoRepeat(configData.enableAutoRepeat)//自动循环播放
                .setVoiceLayoutType(configData.voiceLayoutType)//VoiceLayout Type
                //相册的导入类型
                .setAlbumSupportFormat(configData.albumSupportFormatType)
                //设置视频比例
                .setVideoProportion(configData.videoProportionType)
                .setMediaCountLimit(configData.albumMediaCountLimit)//相册选择素材的数量 限制
                .enableAlbumCamera(configData.enableAlbumCamera)//相册顶部包含的相机入口

                /*----------------影音模块(音乐）-----------------*/
                //背景音乐
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, configData.enableSoundTrack)
                //配音
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, configData.enableDubbing)
                //音效音乐
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, configData.enableSound)
                //音乐多选
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, configData.enableMusicMany)

                /*----------------视频模块(视频）-----------------*/
                //开启滤镜
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, configData.enableFilter)
                //开启字幕
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, configData.enableTitling)
                //开启特效
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, configData.enableSpecialEffects)
                    .setEffectUrl(ConfigData.APP_DATA) //特效的下载地址
                //开启AE
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, configData.enableEffects)
                //开启素材编辑 关闭了后面的对象就不用配置了
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, configData.enableClipEditing)
                    //开启静态图片时长控制
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, configData.enableImageDuration)
                    //开启主编辑区
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, configData.enableEdit)
                    //开启裁剪
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, configData.enableTrim)
                    //开启视频速度控制
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, configData.enableVideoSpeed)
                    //开启分割
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, configData.enableSplit)
                    //开启复制
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, configData.enableCopy)
                    //开启比例
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, configData.enableProportion)
                    //开启排序
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, configData.enableSort)
                    //开启加字幕
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, configData.enableText)
                    //开启倒放
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, configData.enableReverse)
                    //开启音量设置
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, configData.enableVolume)
                    //开启旋转功能
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, configData.enaRotate)
                    //开启上下镜像
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, configData.enaFlipVertical)
                    //开启左右镜像
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, configData.enaFlipHorizontal)
                    //开启转场
                    .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true);

        //UI 配置
        initThridServer(mContext, builder, configData);

        // Runs after initThridServer and sets the sound and resource-type URLs again, with the
        // same ConfigData constants it used, then adds the AE URL from APP_DATA.
        builder .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .setResouceTypeUrl(ConfigData.TYPE_URL)
                .setAEUrl(ConfigData.APP_DATA);
        // get() produces the final configuration once the local-music flag and the outer
        // titling/effects flag have been applied.
        UIConfiguration uiConfiguration
                //是否支持本地音乐
                = builder.enableLocalMusic(configData.enableLocalMusic)
                //字幕、特效是否在外部显示
                .enableTitlingAndSpecialEffectOuter(configData.enableTitlingAndSpecialEffectOuter)
                .get();
        // When no SDK service is available, neither the UI nor the export configuration is
        // registered, and the method returns without any error.
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (null != sdkService) {
            sdkService.initConfiguration(createExport(mContext, configData), uiConfiguration);

        }

    }




    /**
     * Export goes to DCIM/NNDls under the external storage root. For example, with the root
     * /storage/emulated/0 the save path is /storage/emulated/0/DCIM/NNDls. The same folder name is
     * also used under Music for the album-relative paths.
     */
    private static ExportConfiguration createExport(Context mContext, ConfigData configData) {

        String dStorage = Environment.DIRECTORY_DCIM;
        File file = new File(Environment.getExternalStorageDirectory(), dStorage + "/NNDls");
        String exportPath = file.getAbsolutePath();
        // These are fixed export values: a shortest side of 540, a bitrate of 4.0, 30 fps and a
        // 2.0 s trailer. Only the trailer path and the total export duration come from configData.
        ExportConfiguration.Builder builder = new ExportConfiguration.Builder()
                .setSavePath(exportPath)
                //是否保存到相册
                .saveToAlbum(true)
                //保存相册路径
                .setRelativePath(mContext.getString(R.string.app_name), dStorage + "/NNDls", Environment.DIRECTORY_MUSIC + "/NNDls")
                .setVideoMinSide(540)
                //设置导出码率 3-5即可
                .setVideoBitRate(4.0)
                .setVideoFrameRate(30)
                //设置片尾路径和时长
                .setTrailerPath(configData.videoTrailerPath)
                .setTrailerDuration(2.0f)
                //设置导出时长
                .setVideoDuration(configData.exportVideoDuration)
                //设置导入单个片段时长
                .setImportVideoDuration(0);

        //设置导出时水印相关
        boolean enableWatermark = configData.enableWatermark;
        // No image is given for the watermark. Its gravity comes from configData, while the 5/5
        // margins and the white text with a black shadow at size 10 are fixed here.
        String watermarkPath = null;
        builder.setWatermarkPath(watermarkPath)//设置水印图片地址
                .setWatermarkGravity(configData.mWatermarkGravity)
                .setAdj(5, 5) //x,y 边距
                //水印显示模式
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(configData.enableTextWatermark)
                .setTextWatermarkContent("watarmark")//文本水印内容
                .setTextWatermarkSize(10)//文本水印大小
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK);
        //自定义导出引导
        builder.useCustomExportGuide(true);
        return builder.get();

    }


    /**
     * Reads the static configData directly, so initEditorUIAndExportConfig must have run first;
     * every caller in this class does so. cameraType goes straight to setCameraUIType, and every
     * caller here passes 1.
     */
    private static void initCameraConfig(Context context, int cameraType) {
        // Authorization bytes from Authpack are passed to the builder through setPack and are not
        // inspected here.
        byte[] pack = Authpack.A();


        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        //是否开启多次拍摄，支持录制多个视频
        builder.enableMultiMerge(configData.enableMultiMerge)
                //开启多次拍摄模式，是否同时产生合并后的视频
                .enableMultiRecordSaveToAlbum(configData.enableMultiRecordSaveToAlbum)
                .setVideoMinTime(configData.cameraMinTime)
                .setVideoMaxTime(configData.cameraMaxTime)
                .useMultiShoot(configData.useMultiShoot)//是否开启多次拍摄或者单次拍摄
                //拍摄页界面类型
                .setCameraUIType(cameraType)
                .setSingleCameraSaveToAlbum(configData.isSaveToAlbum)//单次拍摄是否保相册
                .setAudioMute(false)
                .enableFaceu(configData.isDefaultFace)//是否开启人脸追踪
                //AR 授权包
                .setPack(pack)
                .setDefaultRearCamera(configData.isDefaultRearCamera)//进入拍摄页面，是否使用后置摄像头
                .enableAlbum(configData.enableAlbum)//是否开启相册
                .hideMV(configData.hideMV)//是否隐藏拍摄页面中的MV
                .hidePhoto(configData.hidePhoto)//是否隐藏拍摄页面中的拍照
                .hideRec(configData.hideRec)//是否隐藏拍摄页面中的录制
                .setCameraMVMinTime(configData.cameraMVMinTime)//拍摄MV的最短时长
                .setCameraMVMaxTime(configData.cameraMVMaxTime)//拍摄MV的最长时长
                .enableFrontMirror(configData.enableFrontMirror)
                .setOrientation(configData.mRecordOrientation)
                .enablePlayMusic(configData.enablePlayMusic)//是否播放音乐
                .enableBeauty(configData.enableBeauty)
                .setFilterUrl(configData.enableNewApi ? configData.customApi : "");//设置滤镜下载地址
        // When enableNewApi is false, the filter URL is an empty string and no cloud music source
        // is set.
        if (configData.enableNewApi) {
            builder.setCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL,
                    "Jason Shaw", "audionautix.com", "https://audionautix.com",
                    context.getString(R.string.yunmusic_sign),
                    "http://d.56show.com/accredit/accredit.jpg");
        }
        // getSdkService is called here without a null check, so the SDK service must already exist
        // when this runs.
        BaseSdkEntry.getSdkService().initConfiguration(builder.get());

    }


    /**
     * Points every downloadable resource kind (MV, titling, fonts, effects, filters, transitions,
     * music) at the single address configData.customApi. Cloud music and sound use the fixed
     * TYPE_URL and SOUND_URL pair instead.
     */
    private static void initThridServer(Context mContext, UIConfiguration.Builder builder, ConfigData configData) {
        String configPath = configData.customApi;
        builder.enableNewMV(configData.enableMV, configPath)
                .setTitlingUrl(configPath)
                .setFontUrl(configPath)
                .setSpecialEffectsUrl(configPath)
                .setFilterUrl(configPath)
                .setTransitionUrl(configPath)
                .setNewMusicUrl(configPath)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com",
                        mContext.getString(R.string.yunmusic_sign),
                        "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .setEffectUrl(configPath)
                .setResouceTypeUrl(ConfigData.TYPE_URL);
    }




    /**
     * Creates the shared ConfigData lazily, only once, then sets enableMV to true on every call.
     * Any other value written to enableMV is therefore overwritten before the builder reads it.
     */
    private static ConfigData initAndGetConfigData() {
        if (configData == null) {
            configData = new ConfigData();
        }
        configData.enableMV=true;
        return configData;
    }
}
