/*
 * Picks a random sticker and lays it over a video preview for an automated editing flow.
 * loadStickerData fetches the sticker categories, drops "Frame" and "Cool", picks one at random
 * and fills the shared styleInfoList with its styles. addAutoSticker reports failure at once until
 * that list is filled. A style not yet on disk is downloaded and unpacked by onDownSticker and
 * onItemDownloaded, which then call addAutoSticker again with the same index. The static
 * mSprCurView holds the sticker view on screen, which each add replaces and clearAutoSticker
 * removes, and results reach the caller through AutoVideoI.
 */
package com.nn.rdtdvideo.option;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.test.andlang.util.LogUtil;
import com.nn.rdtdvideo.AutoVideoI;
import com.nn.rdtdvideo.VideoQuickBaseActivity;
import com.vecore.VirtualVideo;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.utils.Log;
import com.vesdk.api.manager.UIConfiguration;
import com.vesdk.pro.api.SdkEntry;
import com.vesdk.publik.IVideoEditorHandler;
import com.vesdk.publik.TempVideoParams;
import com.vesdk.publik.database.StickerData;
import com.vesdk.publik.export.StickerExportHandler;
import com.vesdk.publik.model.ISortApi;
import com.vesdk.publik.model.StickerInfo;
import com.vesdk.publik.model.StyleInfo;
import com.vesdk.publik.mvp.model.SortModel;
import com.vesdk.publik.net.StickerUtils;
import com.vesdk.publik.ui.SinglePointRotate;
import com.vesdk.publik.undo.handler.EditUndoHandler;
import com.vesdk.publik.utils.CommonStyleUtils;
import com.vesdk.publik.utils.FileUtils;
import com.vesdk.publik.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Desc:操作工具类
 */
public class StickerUtil {

    /**
     * Log tag used when initItemView cannot find a style.
     */
    private static String TAG = "ActionUtil";

    /**
     * Styles of the randomly chosen category; onData replaces its contents and addAutoSticker
     * reads it by index, so it stays empty until loading finishes.
     */
    private static ArrayList<StyleInfo> styleInfoList = new ArrayList<StyleInfo>();
    /**
     * Kept in a field so the onSort callback can ask the same model for the chosen category's
     * stickers.
     */
    private static SortModel mStickerModel;
    /**
     * The sticker view currently shown; each add removes it from its parent before replacing it,
     * so repeated adds do not stack views.
     */
    private static SinglePointRotate mSprCurView;

    //      是否全屏贴纸
    private static boolean ifBigStick = false;

    /**
     * Places one sticker from styleInfoList on the preview and into the editor; index -1 means
     * random. A style not yet downloaded is fetched first, and this method is entered again when
     * that finishes; success or fail goes to iAuto, which may be null.
     */
    public static void addAutoSticker(Context context, int index, IVideoEditorHandler editorHandler, AutoVideoI iAuto) {
        if (styleInfoList.size() == 0) {
//            fail
            if (iAuto != null) {
                iAuto.fail("随机贴纸");
            }
            return;
        }

        Random r = new Random();
        // Example with five styles: -1 becomes a value in 0..4, and an index of 7 is redrawn by
        // the loop below until it falls in that range, so a position from a longer list still
        // picks a style.
        if (index == -1) {
            index = r.nextInt(styleInfoList.size());
        }

        while (index >= styleInfoList.size()) {
            index = r.nextInt(styleInfoList.size());
        }

        StyleInfo styleInfo = styleInfoList.get(index);

        if (styleInfo.isdownloaded) {

            // The context must be a VideoQuickBaseActivity; its words layout is both the parent
            // for the view and the size every coordinate below is scaled by.
            final FrameLayout mLinearWords = ((VideoQuickBaseActivity) context).getMLinearWords();
            if (mLinearWords == null) {
//                fail
                if (iAuto != null) {
                    iAuto.fail("随机贴纸");
                }
                return;
            }

            final int width = mLinearWords.getWidth();
            final int height = mLinearWords.getHeight();
            final SinglePointRotate mSinglePointRotate;

            StickerInfo info = new StickerInfo();
            info.setStyleId(styleInfo.pid);

            info.setCategory(styleInfo.category, styleInfo.icon);

            // The sticker spans the timeline from 0 to the editor's full duration.
            info.setTimelineRange(0, editorHandler.getDuration());
            // The center is stored as a fraction of the layout and scaled here to pixels.
            int x = (int) (info.getCenterxy()[0] * width);
            int y = (int) (info.getCenterxy()[1] * height);

            // 非全屏贴纸：缩小一半并放在右上角
            if (ifBigStick == false) {
                // Example on a 1080x1920 layout: scale 0.5 and center at (1030, 50).
                info.setDisf(0.5f);
                x = width - 50;
                y = 50;
            }

            // This view is built only to read its original rectangle; the view that goes on screen
            // is built again by initItemView below.
            mSinglePointRotate = new SinglePointRotate(context,
                    info.getRotateAngle(),
                    TextUtils.isEmpty(info.getText()) ? styleInfo.getHint() : info.getText(),
                    info.getTextColor() == -1 ? styleInfo.getTextDefaultColor() : info.getTextColor(),
                    info.getTtfLocalPath(),
                    info.getDisf(),
                    new Point(width, height), new Point(x, y),
                    info.getTextSize(),
                    info.getShadowColor(),
                    styleInfo,
                    styleInfo.frameArray.valueAt(0).pic);

            // Stores the rectangle, aspect and parent size on the info before the export below
            // reads it; with 1080x1920 the aspect is 1080/1920 = 0.5625.
            info.setRectOriginal(mSinglePointRotate.getOriginalRect());
            info.setPreviewAsp((float) width / (float) height);
            info.setParent(width, height);

            // 添加到布局中
            if (mSprCurView != null) {
                ViewParent parent = mSprCurView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mSprCurView);
                }
            }

            // Null here means the style id is unknown to StickerUtils, which ends the call as a
            // failure before the editor is touched.
            mSprCurView = initItemView(context, info, width, height, x, y);

            if (mSprCurView == null) {
//                fail
                if (iAuto != null) {
                    iAuto.fail("随机贴纸");
                }
                return;
            }

            if (mLinearWords != null) {
                mLinearWords.addView(mSprCurView);
            }

            // Remove setting
            VirtualVideo editor = editorHandler.getEditorVideo();
            info.removeListLiteObject(editor);

            // Exports the sticker into the VirtualVideo at the layout's pixel size.
            StickerExportHandler handler =
                    new StickerExportHandler(context, info, width, height);
            handler.export(editor);

            List<StickerInfo> sts = new ArrayList<StickerInfo>();
            sts.add(info);

            // The special list is replaced by a list holding only this sticker, then the editor is
            // reloaded.
            TempVideoParams.getInstance().setSpecial(sts);
            editorHandler.reload(false);

//                success
            if (iAuto != null) {
                iAuto.success("随机贴纸");
            }

        } else {//      没有下载的情况下


            onDownSticker(context, index, styleInfo, editorHandler, iAuto);

        }

    }

    /**
     * Removes the sticker view and empties both the special list and the undo handler's sticker
     * list. The view reference is kept, but once detached its parent is null, so a second call
     * only resets the lists.
     */
    public static void clearAutoSticker(Context context, IVideoEditorHandler editorHandler) {
        // 从布局中移除
        if (mSprCurView != null) {
            ViewParent parent = mSprCurView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mSprCurView);
            }
        }

        ArrayList<StickerInfo> mListData = new ArrayList<>();
        TempVideoParams.getInstance().setSpecial(mListData);
        EditUndoHandler.getInstance(context).setStickerList((ArrayList) mListData);

    }

    /**
     * Builds the on-screen sticker view for info, or returns null when its style id is not known
     * to StickerUtils. Caption and colour fall back to the style's hint and default colour when
     * the info has none; a text colour of -1 counts as unset.
     */
    private static SinglePointRotate initItemView(Context mContext, StickerInfo info, int width, int height, int x, int y) {

        StyleInfo style_ = StickerUtils.getInstance().getStyleInfo(info.getStyleId());
        if (style_ == null) {
            Log.e(TAG, "initItemWord: styleInfo is null");
            return null;
        }

        String caption = !TextUtils.isEmpty(info.getText()) ? info.getText() : style_.getHint();
        int textColor = info.getTextColor() != -1 ? info.getTextColor() : style_.getTextDefaultColor();
        // A style with no frames passes a null picture path instead of failing.
        String pathString = ((style_.frameArray.size() > 0) ? style_.frameArray.valueAt(0).pic : null);

        SinglePointRotate rotate = new SinglePointRotate(mContext, info.getRotateAngle(),
                caption, textColor,
                info.getTtfLocalPath(),
                info.getDisf(),
                new Point(width, height), new Point(x, y),
                info.getTextSize(),
                info.getShadowColor(),
                style_,
                pathString);
        // Renders the view on a hardware layer with a transparent anti-aliased paint.
        Paint tPaint = new Paint();
        tPaint.setColor(Color.TRANSPARENT);
        tPaint.setAntiAlias(true);
        rotate.setLayerType(View.LAYER_TYPE_HARDWARE, tPaint);
        // Left and top are fractions of the layout; for example 0.25 of 1080 gives 270 px.
        int left = (int) (width * info.getLeft());
        int top = (int) (height * info.getTop());
        rotate.setId(info.getId());
        rotate.layout(left,
                top,
                left + rotate.getWidth(),
                top + rotate.getHeight());

        return rotate;

    }

    /**
     * Starts an asynchronous chain: getApiSort reports categories to onSort, which requests one
     * category, whose styles arrive in onData. Until onData runs, styleInfoList keeps its previous
     * contents, and failures leave it unchanged.
     */
    public static void loadStickerData() {

        UIConfiguration uic = SdkEntry.getSdkService().getUIConfig();

        mStickerModel = new SortModel(new SortModel.SortAndDataCallBack() {

            /**
             * 加载贴纸分类成功
             */
            @Override
            public void onSort(ArrayList<ISortApi> sort) {

                if (sort == null) {
                    return;
                }

                // Matches are collected first and removed after the loop, since removing from sort
                // while iterating it would throw ConcurrentModificationException. Example: [Frame,
                // Cool, A, B] becomes [A, B].
                List<ISortApi> keyList = new ArrayList<>();
//                Frame Cool
                for (ISortApi sortApi : sort) {
                    if ("Frame".equals(sortApi.getName())) {
                        keyList.add(sortApi);
                    }
                    if ("Cool".equals(sortApi.getName())) {
                        keyList.add(sortApi);
                    }
                }

                for (ISortApi sortApi : keyList) {
                    sort.remove(sortApi);
                }

                // Nothing to choose when only excluded categories came back.
                if (sort.size() == 0) {
                    return;
                }

                Random r = new Random();

                ISortApi sortApi = sort.get(r.nextInt(sort.size()));

                LogUtil.e("0.0", "随机贴纸类别name:" + sortApi.getName());
                // Requests the styles of the chosen category; the answer arrives in onData.
                mStickerModel.getStickerData(sortApi.getId());

            }

            /**
             * 加载贴纸成功
             * @param tag 当前分类标识
             */
            @Override
            public void onData(List<StyleInfo> sort, String tag) {

                // Replaces rather than appends, so the list holds only the last chosen category.
                styleInfoList.clear();
                styleInfoList.addAll(sort);

            }

            /**
             * 加载贴纸分类失败
             */
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(List list) {
            }

        }, uic.soundTypeUrl, uic.stickerUrl, "stickers"); //加载贴纸

        mStickerModel.getApiSort();
    }

    /**
     * Downloads the style's zip to a temp file named from the MD5 of its caption, so the same
     * caption reuses the same path. Only Finished continues the flow; a cancel reaches neither
     * success nor fail.
     */
    private static void onDownSticker(final Context mContext, final int position,
                                      final StyleInfo styleInfo,
                                      final IVideoEditorHandler editorHandler,
                                      final AutoVideoI iAuto) {
        // 下载贴纸素材

        final String newPath = PathUtils.getTempFileNameForSdcard("temp_" + MD5.getMD5(styleInfo.caption), "zip");
        DownLoadUtils downloader = new DownLoadUtils(mContext,
                styleInfo.pid,
                styleInfo.caption, newPath);
        downloader.setMethod(false);
        downloader.DownFile(new IDownFileListener() {
            @Override
            public void Finished(long downlength, String path) {
                onItemDownloaded(mContext, styleInfo, position, downlength, path, editorHandler, iAuto);
            }

            @Override
            public void Canceled(long downlength) {

            }

            @Override
            public void onProgress(long fileSize, int downLength) {

            }
        });
    }

    /**
     * Unpacks the downloaded zip, parses its config.json in the background, and on success
     * registers the style and re-enters addAutoSticker. When the file is missing or unzip returns
     * an empty path, iAuto hears nothing.
     */
    private static void onItemDownloaded(final Context mContext,
                                         final StyleInfo styleInfo,
                                         final int position,
                                         long downlength,
                                         final String newPath,
                                         IVideoEditorHandler editorHandler, AutoVideoI iAuto) {
        final File tempFile = new File(newPath);
        if (FileUtils.isExist(tempFile)) {
            try {
                //解压到特效目录
                final File specialFile = new File(PathUtils.getSpecialPath());
                // The folder name is the hash of the temp path, so each caption unpacks to its own
                // folder under the special-effects path.
                final File file = new File(specialFile, String.valueOf(newPath.hashCode()));
                final String dirpath = FileUtils.unzip(tempFile.getAbsolutePath(),
                        file.getAbsolutePath());
                if (!TextUtils.isEmpty(dirpath)) {
                    ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                        private boolean mConfigFailed = false;

                        @Override
                        public void onBackground() {
                            File config = new File(dirpath, "config.json");
                            // The style's local path becomes the unzip folder that holds
                            // config.json.
                            styleInfo.mlocalpath = config.getParent();
                            // If the config cannot be parsed, onEnd reports a failure instead of
                            // adding the sticker.
                            try {
                                CommonStyleUtils.getConfig(config, styleInfo);
                            } catch (Exception e) {
                                mConfigFailed = true;
                            }
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            // mConfigFailed is set in onBackground and read here, after the
                            // background work, to choose between failure and adding.
                            if (mConfigFailed) {
                                tempFile.delete();
                                if (iAuto != null) {
                                    iAuto.fail("随机贴纸");
                                }
                                return;
                            }
                            // isdownloaded must be true before the call below, or addAutoSticker
                            // would start the download again.
                            styleInfo.isdownloaded = true;
                            tempFile.delete();
                            Intent intent = new Intent("Sticker_download_success");
                            // Registering in StickerUtils lets initItemView find this style by id;
                            // StickerData stores it as well.
                            StickerUtils.getInstance().replaceOAdd(styleInfo);
                            StickerData.getInstance().replace(styleInfo);
                            intent.putExtra("_group_item", styleInfo);
                            intent.putExtra("downloaded_item_position", position);
                            // The broadcast carries the style and its position to any listener of
                            // "Sticker_download_success"; then addAutoSticker runs again with the
                            // same position and now takes the downloaded branch.
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            //递归获取
                            addAutoSticker(mContext, position, editorHandler, iAuto);
                        }
                    });

                }
            } catch (IOException e) {
                e.printStackTrace();
                if (iAuto != null) {
                    iAuto.fail("随机贴纸");
                }
            }
        }

    }


}
