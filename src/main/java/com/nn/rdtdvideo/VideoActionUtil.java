/*
 * Applies one-click effects to the video held by an IVideoEditorHandler. getVideoOptionList
 * defines the catalogue, getAutoOptionList picks one option per type, and autoVideo clears earlier
 * effects and applies a list while reporting through AutoVideoI. The title and failure listener
 * are static and shared by all callers. setTitle keeps the caption it inserted in videoTitle so
 * the next call can remove it, and watch forwards failures to the registered BtnVidoI. Canvas
 * options may download a remote image, so their result can arrive later through the callback.
 */
package com.nn.rdtdvideo;

import android.app.Activity;
import android.graphics.Color;

import com.example.test.andlang.util.LogUtil;
import com.nn.rdtdvideo.bean.TextStyleBean;
import com.nn.rdtdvideo.option.StickerUtil;
import com.vecore.VirtualVideo;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.http.MD5;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vesdk.publik.IVideoEditorHandler;
import com.vesdk.publik.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Desc:一键成片的效果：optionType 1 滤镜 2 转场 3 文字 4 变速 5 贴纸 6 原声音量 12 画布
 */
public class VideoActionUtil {
    /**
     * Types that automatic selection draws from. 5 (stickers) and 6 (volume) are left out, and 6
     * is added separately when there is a voice-over.
     */
    private static final int[] AUTO_TYPES = {1, 2, 3, 4, 12};
    /**
     * Set by addBtnListener and cleared by removeBtnListener. It is shared by every call, so a
     * second registration replaces the first.
     */
    private static BtnVidoI btnVidoI;
    /**
     * 当前视频标题
     */
    private static String videoTitle;

    /**
     * 全部效果，可勾选
     */
    public static List<VideoOptionBean> getVideoOptionList() {
        // Builds a new list on each call, so callers may change it freely.
        List<VideoOptionBean> list = new ArrayList<>();
        list.add(new VideoOptionBean(1, 1, "清新滤镜", 0.6f, 1, "", "", 100));
        list.add(new VideoOptionBean(1, 2, "复古滤镜", 0.8f, 1, "", "", 100));
        list.add(new VideoOptionBean(2, 1, "淡入转场", 1, 1, "", "", 100, 1));
        list.add(new VideoOptionBean(2, 2, "闪白转场", 1, 1, "", "", 100, 0.5f));
        list.add(new VideoOptionBean(3, 1, "好物字幕", 1, 1, "好物推荐", "", 100));
        list.add(new VideoOptionBean(4, 1, "快节奏", 1, 1.5f, "", "", 100));
        list.add(new VideoOptionBean(4, 2, "慢动作", 1, 0.75f, "", "", 100));
        list.add(new VideoOptionBean(5, 1, "随机贴纸", 1, 1, "", "", 100));
        list.add(new VideoOptionBean(6, 1, "原声减弱", 1, 1, "", "", 30));
        list.add(new VideoOptionBean(12, 2, "粉色画布", 1, 1, "", "#FFE4E1", 100));
        return list;
    }

    //加载贴纸等资源
    public static void loadResInfo(Activity activity) {
        StickerUtil.loadStickerData();
    }

    /**
     * 智能选择：每类效果随机一个；有配音时减弱原声
     */
    public static List<VideoOptionBean> getAutoOptionList(List<VideoOptionBean> videoOptionList, OptionBean optionBean) {
        List<VideoOptionBean> list = new ArrayList<>();
        // Unseeded, so each call can give different picks. Example: type 1 has two filters, so
        // nextInt(2) chooses between them.
        Random random = new Random();
        for (int type : AUTO_TYPES) {
            List<VideoOptionBean> same = new ArrayList<>();
            for (VideoOptionBean option : videoOptionList) {
                if (option.getOptionType() == type) {
                    same.add(option);
                }
            }
            // Types with no option in the given list are skipped rather than failing.
            if (same.size() > 0) {
                list.add(same.get(random.nextInt(same.size())));
            }
        }
        // With a voice-over, the first type 6 option is appended. autoVideo uses it to set every
        // clip's mix factor, which is 30 in the catalogue.
        if (optionBean != null && optionBean.getAudioFile() != null && optionBean.getAudioFile().size() > 0) {
            for (VideoOptionBean option : videoOptionList) {
                if (option.getOptionType() == 6) {
                    list.add(option);
                    break;
                }
            }
        }
        return list;
    }

    public static void autoVideo(Activity activity, List<VideoOptionBean> optionList, IVideoEditorHandler editorHandler,
                                 IVideoEditorHandler musicHandler, IVideoEditorHandler playerHandler, AutoVideoI iAuto) {
        // Overload with no title or text styles. The empty title removes any earlier title.
        autoVideo(activity, optionList, "", null, editorHandler, musicHandler, playerHandler, iAuto);
    }

    /**
     * 清掉上次的效果后逐个添加，每个效果回调一次 success，失败回调 fail
     */
    public static void autoVideo(Activity activity, List<VideoOptionBean> optionList, String title, List<TextStyleBean> textStyles,
                                 IVideoEditorHandler editorHandler, IVideoEditorHandler musicHandler,
                                 IVideoEditorHandler playerHandler, AutoVideoI iAuto) {
        // Resets before applying: effects, captions (the title included) and stickers are cleared,
        // and every clip's mix factor goes back to 100. Repeated runs therefore replace earlier
        // effects instead of stacking on them.
        VirtualVideo video = editorHandler.getEditorVideo();
        video.effects.clear();
        video.captions.clear();
        video.stickers.clear();
        for (Scene scene : video.scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                media.setMixFactor(100);
            }
        }
        // Auto stickers are also removed through StickerUtil, separately from video.stickers.
        StickerUtil.clearAutoSticker(activity, editorHandler);
        setTitle(video, title);
        // Wrapping means any failure also reaches the BtnVidoI listener.
        AutoVideoI auto = watch(iAuto);
        // Options 3, 6 and the default case report success right away. Options 5 and 12 skip the
        // shared success with continue, because their helpers report through auto themselves,
        // possibly later. Each option therefore produces one callback.
        for (VideoOptionBean option : optionList) {
            switch (option.getOptionType()) {
                case 3:
                    // The caption is appended after the title, which setTitle keeps at index 0.
                    video.captions.add(option.getWordTitle());
                    break;
                case 5:
                    StickerUtil.addAutoSticker(activity, -1, editorHandler, auto);
                    continue;
                case 6:
                    for (Scene scene : video.scenes) {
                        for (MediaObject media : scene.getAllMedia()) {
                            // Every clip in every scene gets the option's volume, which overrides
                            // the reset to 100 above.
                            media.setMixFactor(option.getVolumn());
                        }
                    }
                    break;
                case 12:
                    setCanvas(activity, option, editorHandler, auto);
                    continue;
                default:
                    // Types 1, 2 and 4, and any unknown type, are stored in the effect list
                    // unchanged.
                    video.effects.add(option);
            }
            // Success carries the option title, not a file path.
            auto.success(option.getOptionTitle());
        }
    }

    /**
     * 换画布背景和标题后刷新
     */
    public static void autoVideoCanvas(Activity activity, VideoOptionBean canvas, String title, final IVideoEditorHandler editorHandler,
                                       IVideoEditorHandler musicHandler, IVideoEditorHandler playerHandler, final AutoVideoI iAuto) {
        // The title is set before the canvas check, so it is kept even when no canvas is chosen.
        setTitle(editorHandler.getEditorVideo(), title);
        if (canvas == null) {
            // Reloads so the new title shows, then reports the missing canvas as a failure.
            editorHandler.reload(false);
            iAuto.fail("未选择画布");
            return;
        }
        setCanvas(activity, canvas, editorHandler, new AutoVideoI() {
            @Override
            public void success(String outVideoPath) {
                // Reloads only after the canvas is in place. For a remote image that happens when
                // the download finishes.
                editorHandler.reload(false);
                iAuto.success(outVideoPath);
            }

            @Override
            public void fail(String msg) {
                // This path does not go through watch, so a failure here does not reach BtnVidoI.
                iAuto.fail(msg);
            }

            @Override
            public void downFile(int progress) {
                iAuto.downFile(progress);
            }
        });
    }

    /**
     * 用下载好的素材重建场景，每个文件一个场景；没有可用文件时保留原场景
     */
    public static void createNewVideoScene(Activity activity, IVideoEditorHandler editorHandler, List<File> files) {
        List<Scene> scenes = new ArrayList<>();
        // Each file becomes a single-media scene, in list order.
        for (File file : files) {
            try {
                Scene scene = VirtualVideo.createScene();
                scene.addMedia(new MediaObject(activity, file.getAbsolutePath()));
                scenes.add(scene);
            } catch (RuntimeException e) {
                LogUtil.e("0.0", "素材不可用：" + file);
            }
        }
        // Scenes are replaced only if at least one file worked. An empty list, or one where every
        // file fails, leaves the video as it was with no reload.
        if (scenes.size() > 0) {
            editorHandler.getEditorVideo().scenes.clear();
            editorHandler.getEditorVideo().scenes.addAll(scenes);
            editorHandler.reload(false);
        }
    }

    /**
     * 换标题：先去掉旧标题（success），再加新标题（success）
     */
    public static void addVideoTitle(Activity activity, String title, List<TextStyleBean> textStyles, List<VideoOptionBean> optionList,
                                     IVideoEditorHandler editorHandler, AutoVideoI iAuto) {
        VirtualVideo video = editorHandler.getEditorVideo();
        // Reports two successes per call, one for removal and one for the new title. Callers that
        // count callbacks must expect both, even when the new title is blank.
        setTitle(video, null);
        iAuto.success("清除标题");
        setTitle(video, title);
        iAuto.success("标题");
    }

    /**
     * 效果失败时强制恢复按钮
     */
    public static void addBtnListener(BtnVidoI listener) {
        btnVidoI = listener;
    }

    public static void removeBtnListener() {
        btnVidoI = null;
    }

    /**
     * Wraps the caller's callback. Success and progress pass straight through. Fail also notifies
     * btnVidoI if a listener is registered when the failure happens.
     */
    private static AutoVideoI watch(final AutoVideoI iAuto) {
        return new AutoVideoI() {
            @Override
            public void success(String outVideoPath) {
                iAuto.success(outVideoPath);
            }

            @Override
            public void fail(String msg) {
                iAuto.fail(msg);
                if (btnVidoI != null) {
                    btnVidoI.fail(msg);
                }
            }

            @Override
            public void downFile(int progress) {
                iAuto.downFile(progress);
            }
        };
    }

    private static void setTitle(VirtualVideo video, String title) {
        // Removes the first caption that equals the stored title, which is the entry this method
        // added last time.
        if (videoTitle != null) {
            video.captions.remove(videoTitle);
        }
        // Null or blank titles clear the title; any other title is trimmed. Example: "  Hi " is
        // stored as "Hi".
        videoTitle = title == null || title.trim().isEmpty() ? null : title.trim();
        if (videoTitle != null) {
            // Index 0 keeps the title ahead of the captions autoVideo adds later.
            video.captions.add(0, videoTitle);
        }
    }

    /**
     * 画布：subType 1 本地图片 2 颜色 3 网络图片（先下载）
     */
    private static void setCanvas(final Activity activity, VideoOptionBean canvas, final IVideoEditorHandler editorHandler, final AutoVideoI iAuto) {
        final VirtualVideo video = editorHandler.getEditorVideo();
        // The default label is used in callbacks when the option has no title.
        final String title = canvas.getOptionTitle() == null ? "画布" : canvas.getOptionTitle();
        try {
            // subType 2 parses subStr as a color such as #FFE4E1. A string that doesn't parse
            // throws IllegalArgumentException, which the catch below reports as a failure.
            if (canvas.getSubType() == 2) {
                video.background = Color.parseColor(canvas.getSubStr());
            } else if (canvas.getSubType() == 3) {
                // The cache name comes from the MD5 of the URL, so the same URL always maps to the
                // same temp file.
                String path = PathUtils.getTempFileNameForSdcard("canvas_" + MD5.getMD5(canvas.getSubStr()), "png");
                new DownLoadUtils(activity, 0, canvas.getSubStr(), path).DownFile(new IDownFileListener() {
                    @Override
                    public void Finished(long id, String localPath) {
                        try {
                            // Runs when the download finishes. A file that MediaObject can't open
                            // reports fail.
                            video.background = new MediaObject(activity, localPath);
                            iAuto.success(title);
                        } catch (RuntimeException e) {
                            iAuto.fail(title);
                        }
                    }

                    @Override
                    public void Canceled(long id) {
                        // A cancelled download counts as a failure with the canvas title.
                        iAuto.fail(title);
                    }

                    @Override
                    public void onProgress(long id, int progress) {
                        iAuto.downFile(progress);
                    }
                });
                // Returns now, because success or fail comes from the download listener instead of
                // the call at the end.
                return;
            } else {
                // Any other subType treats subStr as a local media path.
                video.background = new MediaObject(activity, canvas.getSubStr());
            }
        } catch (RuntimeException e) {
            iAuto.fail(title);
            return;
        }
        // Reached only for color and local canvases, which complete synchronously.
        iAuto.success(title);
    }
}
