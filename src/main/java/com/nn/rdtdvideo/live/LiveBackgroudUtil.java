/*
 * Replaces a live room's background with a media file. changeBackgroud picks the file: a bundled
 * default image, copied from assets to storage when the item has no download URL, or otherwise
 * whatever CommonUtil.getFile delivers. It then hands that file to setBackgroudFile, which imports
 * it as looping media and stores the result as the view model's media list. For panoramic items
 * (cate type 2) it then loads a VR view, otherwise it clears it, and it reports success through
 * WorldloadI unless the change was voice-triggered. setBackgroudCollage instead adds the media as
 * a positioned collage item, without a completion callback.
 */
package com.nn.rdtdvideo.live;

import android.graphics.RectF;

import com.example.test.andlang.util.BaseLangUtil;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.mvp.model.ImportModel;
import com.pelvovik.utils.FileUtils;
import com.pelvovik.utils.PathUtils;
import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.nn.rdtdvideo.myinterface.WorldloadI;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.models.MediaObject;
import com.vecore.utils.MiscUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveBackgroudUtil {

    /***
     * 更换背景
     * @param liveRoomBaseActivity
     * @param liveViewItem
     * @param worldloadI
     * @param isVoice
     */
    public static void changeBackgroud(LiveRoomBaseActivity liveRoomBaseActivity, LiveViewBean liveViewItem, WorldloadI worldloadI, Boolean isVoice) {
        // A null item changes nothing and triggers no callback.
        if (liveViewItem == null) {
            return;
        }
        if (BaseLangUtil.isEmpty(liveViewItem.getDownFileUrl())) {
            // Storage path for the copy of the bundled default image. Once the copy exists, later
            // calls use it directly and do not copy it again.
            String path = PathUtils.getAssetFileNameForSdcard("bg_live_default3", ".png");
            if (FileUtils.isExist(path)) {
                setBackgroudFile(liveRoomBaseActivity, liveViewItem, new File(path), worldloadI, isVoice);

            } else {
                // The asset copy runs on a background thread, and setBackgroudFile is called in
                // onEnd only after the copy step has run.
                ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                    @Override
                    public void onBackground() {
                        CoreUtils.assetRes2File(liveRoomBaseActivity.getAssets(),"bg_live_default3.png",path);
                    }
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        File file = new File(path);
                        setBackgroudFile(liveRoomBaseActivity, liveViewItem, file, worldloadI, isVoice);
                    }
                });
            }
        } else {
            // A non-empty download URL is turned into a local file by CommonUtil, which passes
            // that file to this callback.
            CommonUtil.getFile(liveRoomBaseActivity, liveViewItem, new ComUtilInterface() {
                @Override
                public void getFile(File file) {
                    setBackgroudFile(liveRoomBaseActivity, liveViewItem, file, worldloadI, isVoice);

                }
            });
        }
    }


    /***
     * 切换背景
     * @param liveRoomBaseActivity
     * @param liveViewItem
     * @param file
     */
    private static void setBackgroudFile(LiveRoomBaseActivity liveRoomBaseActivity, LiveViewBean liveViewItem, File file, WorldloadI worldloadI, Boolean isVoice) {
        try {
            // The item's volume becomes the mix factor, and repeat is enabled so a short clip
            // keeps looping as the background.
            MediaObject backgroudMedia = new MediaObject(file.getAbsolutePath());
            backgroudMedia.setMixFactor(liveViewItem.getVolume());
            backgroudMedia.enableRepeat(true);
            List<MediaObject> mediaObjectList = new ArrayList<>();
            mediaObjectList.add(backgroudMedia);
            ImportModel importModel = new ImportModel(liveRoomBaseActivity);
            importModel.onImport(mediaObjectList, new ImportModel.CallBack() {
                @Override
                public void onResult(List<MediaObject> jsonlist) {
                    // A null or empty import result leaves the background as it was and skips the
                    // WorldloadI callback.
                    if (jsonlist != null && jsonlist.size() > 0) {
                        LiveRoomViewModel liveRoomViewModel = liveRoomBaseActivity.getmViewModel();
                        // Replaces the view model's media list with the imported media, rather
                        // than adding to it.
                        liveRoomViewModel.setAspMediaList(jsonlist);
                        if (liveViewItem.getCateType() == 2) {//全景时
                            // The VR view is loaded from the first scene in the room data, not
                            // from jsonlist directly.
                            LiveVrUtil.loadVR(liveRoomBaseActivity, liveRoomViewModel.getLiveRoomData().getSceneList().get(0));
                            // Voice-triggered changes skip downWorldSuccess in both branches.
                            if (!isVoice) {
                                worldloadI.downWorldSuccess();
                            }
                        } else {
                            LiveVrUtil.clearVRView(liveRoomBaseActivity);
                            if (!isVoice) {
                                worldloadI.downWorldSuccess();

                            }
                        }
                    }
                }

                @Override
                public void onFailed() {
                }
            }, false);
        } catch (Exception e) {
            //捕获不支持的背景
        }
    }






    /***
     * 切换背景
     * @param liveRoomBaseActivity
     * @param liveViewItem
     * @param file
     */
    private static void setBackgroudCollage(LiveRoomBaseActivity liveRoomBaseActivity, LiveViewBean liveViewItem, File file) {
        try {
            MediaObject media = new MediaObject(file.getAbsolutePath());
            media.setMixFactor(liveViewItem.getVolume());
            //设置时长
            media.setTimelineRange(0, 7200);
            media.enableRepeat(true);
            //根据屏幕宽度设置显示的位置。
            RectF showRect = new RectF();
            // Screen aspect as width over height. For example, 1080×2340 gives about 0.4615, so
            // the canvas height below becomes 1080 / 0.4615 ≈ 2340.
            float screenRatio = BaseLangUtil.getDisplayWidth(liveRoomBaseActivity) / (BaseLangUtil.getDisplayHeight(liveRoomBaseActivity) * 1.0f);
            //遮罩原始的大小按照宽度为基准，进行显示位置的设置。
            float mediaRatio = media.getWidth() * 1.0f / media.getHeight();
            // The show rectangle is computed on a canvas 1080 units wide whose height follows the
            // screen aspect, so placement depends on the screen's shape and not on its pixel
            // count.
            MiscUtils.fixShowRectFByExpanding(mediaRatio, 1080, (int) (1080 / screenRatio), showRect);
            media.setShowRectF(showRect);
            List<MediaObject> mediaObjectList = new ArrayList<MediaObject>();
            mediaObjectList.add(media);
            ImportModel importModel = new ImportModel(liveRoomBaseActivity);
            importModel.onImport(mediaObjectList, new ImportModel.CallBack() {
                @Override
                public void onResult(List<MediaObject> jsonlist) {
                    if (jsonlist != null && jsonlist.size() > 0) {
                        LiveRoomViewModel liveRoomViewModel = liveRoomBaseActivity.getmViewModel();
                        // The collage item takes the first imported media and carries the live
                        // view's name and id, and it is added to the view model alongside existing
                        // items.
                        CollageInfo collageInfo = new CollageInfo(jsonlist.get(0), liveViewItem.getViewName());
                        collageInfo.setId(liveViewItem.getViewId());
                        liveRoomViewModel.addBgCollageItem(collageInfo);
                        if (liveViewItem.getCateType() == 2) {//全景时
                            // Unlike setBackgroudFile, the VR view here loads from the imported
                            // media itself, and no WorldloadI notification is sent.
                            LiveVrUtil.loadVR(liveRoomBaseActivity, jsonlist.get(0));

                        } else {
                            LiveVrUtil.clearVRView(liveRoomBaseActivity);
                        }
                    }
                }

                @Override
                public void onFailed() {
                }
            }, false);
        } catch (Exception e) {
            //捕获不支持的背景
        }
    }




}
