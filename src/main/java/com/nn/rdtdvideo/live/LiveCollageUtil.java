/*
 * Static helpers that keep the live room's drawn layers in step with LiveViewBean data: they add
 * or replace one collage per viewType, remove it, reorder and hide collages by bean order, and run
 * entry or path animations on a layer's media. Collages live both in the view model's background
 * collage list, which sets drawing order, and in the activity's mCollageArray keyed by viewType;
 * add and delete update both before invalidating the video view. Every entry point casts the given
 * activity to LiveRoomBaseActivity, so callers must pass one.
 */
package com.nn.rdtdvideo.live;

import android.app.Activity;
import android.graphics.RectF;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.bean.LivePositonBean;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.nn.rdtdvideo.myinterface.WorldloadI;
import com.pelvovik.demo.live.VirtualVideoView;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的挂件、拓展、前景图层，图层顺序和进场、轨迹动画
 */
public class LiveCollageUtil {
    /**
     * 进场动画，下标即 BJ_POS / RW_POS / TZ_POS 的值
     */
    private static final String[] ANIM_NAMES = {"无", "左侧进入", "右侧进入", "上方进入", "下方进入", "放大进入"};
    /**
     * Built on first use and reused afterwards, in ANIM_NAMES order.
     */
    private static ArrayList<AnimInfo> animInfos;

    public static void loadAnimationData(Activity activity, TransitionAnimationI transitionAnimationI) {
        if (animInfos == null) {
            animInfos = new ArrayList<>();
            for (String name : ANIM_NAMES) {
                animInfos.add(new AnimInfo(name));
            }
        }
        // The callback runs synchronously with the shared cached list.
        transitionAnimationI.getAnimation(animInfos);
    }

    /**
     * 添加（同类已有时替换）图层，文件就绪后回调
     */
    public static void addCollageView(Activity activity, LiveViewBean liveViewBean, WorldloadI worldloadI) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        // A stored local path wins; otherwise CommonUtil finds or downloads the file, and the
        // layer is set only if that succeeds.
        if (!BaseLangUtil.isEmpty(liveViewBean.getFilePath())) {
            setCollageFile(liveRoomBaseActivity, liveViewBean, new File(liveViewBean.getFilePath()), worldloadI);
        } else {
            CommonUtil.getFile(liveRoomBaseActivity, liveViewBean, file -> setCollageFile(liveRoomBaseActivity, liveViewBean, file, worldloadI));
        }
    }

    private static void setCollageFile(LiveRoomBaseActivity<?> activity, LiveViewBean liveViewBean, File file, WorldloadI worldloadI) {
        MediaObject media;
        try {
            media = new MediaObject(activity, file.getAbsolutePath());
        } catch (Exception e) {
            ToastUtil.show(activity, "不支持的素材");
            return;
        }
        media.setMixFactor(liveViewBean.getVolume());
        // Range 0 to 7200 with repeat on, so a shorter clip loops across the whole range.
        media.setTimelineRange(0, 7200);
        media.enableRepeat(true);
        // A copy of the bean's rectangle, so later changes to the bean don't move the media; rectF
        // must not be null.
        media.setShowRectF(new RectF(liveViewBean.getRectF()));
        CollageInfo collageInfo = new CollageInfo(media, liveViewBean.getViewName());
        collageInfo.setId(liveViewBean.getViewId());
        collageInfo.setHide(liveViewBean.isIfHidden());
        List<CollageInfo> list = activity.getmViewModel().getBgCollageList();
        // Finds the collage currently stored for this viewType; indexOf gives -1 when there is
        // none or it is no longer in the list.
        int index = list.indexOf(activity.mCollageArray.get(liveViewBean.getViewType()));
        if (index >= 0) {
            // Replacing in place keeps the old layer's stacking position; otherwise the view model
            // adds the new collage.
            list.set(index, collageInfo);
        } else {
            activity.getmViewModel().addBgCollageItem(collageInfo);
        }
        // The map is updated only after the lookup above, which needs the previous entry.
        activity.mCollageArray.put(liveViewBean.getViewType(), collageInfo);
        activity.getmVirtualVideoView().invalidate();
        // The success callback runs after the redraw request.
        worldloadI.downWorldSuccess();
    }

    public static void deleteCollageView(Activity activity, int viewType) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        CollageInfo collageInfo = liveRoomBaseActivity.mCollageArray.get(viewType);
        // Does nothing when no collage is stored for the type.
        if (collageInfo != null) {
            liveRoomBaseActivity.getmViewModel().removeBgCollageItem(collageInfo);
            liveRoomBaseActivity.mCollageArray.remove(viewType);
            liveRoomBaseActivity.getmVirtualVideoView().invalidate();
        }
    }

    /**
     * 画面图层按列表排序（列表中靠后的在上层），并同步显示状态
     */
    public static void refreshViewLevel(Activity activity, List<LiveViewBean> liveViewBeans) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        List<CollageInfo> list = liveRoomBaseActivity.getmViewModel().getBgCollageList();
        List<CollageInfo> sorted = new ArrayList<>();
        // Example: list [A, B, C] and beans for C then A give sorted [C, A]; B has no bean and
        // goes after them, so the final order is [C, A, B]. Beans with no matching collage are
        // skipped.
        for (LiveViewBean liveViewBean : liveViewBeans) {
            for (CollageInfo collageInfo : list) {
                if (collageInfo.getId() == liveViewBean.getViewId()) {
                    collageInfo.setHide(liveViewBean.isIfHidden());
                    sorted.add(collageInfo);
                }
            }
        }
        // removeAll followed by re-appending keeps the leftovers in their old relative order, and
        // clearing and refilling keeps the same list object the view model holds.
        list.removeAll(sorted);
        sorted.addAll(list);
        list.clear();
        list.addAll(sorted);
        liveRoomBaseActivity.getmVirtualVideoView().invalidate();
    }

    /**
     * 进场动画：time 秒，animPos 为 ANIM_NAMES 的下标
     */
    public static void doAnimation(Activity activity, LiveViewBean liveViewBean, VirtualVideoView virtualVideoView, float time, int animPos, boolean isDelay) {
        MediaObject media = getMedia((LiveRoomBaseActivity<?>) activity, liveViewBean);
        // Returns for index 0 (no animation), any index past the table, or a layer with no media.
        if (media == null || animPos <= 0 || animPos >= ANIM_NAMES.length) {
            return;
        }
        // Offsets treat the frame as 0 to 1 on each axis. Example with to = (0.2, 0.3, 0.6, 0.7):
        // left entry starts at (-0.4, 0.3, 0, 0.7), right at (1, 0.3, 1.4, 0.7), top at (0.2,
        // -0.4, 0.6, 0), bottom at (0.2, 1, 0.6, 1.4).
        RectF to = new RectF(media.getShowRectF());
        RectF from = new RectF(to);
        if (animPos == 1) {
            from.offset(-to.right, 0);
        } else if (animPos == 2) {
            from.offset(1 - to.left, 0);
        } else if (animPos == 3) {
            from.offset(0, -to.bottom);
        } else if (animPos == 4) {
            from.offset(0, 1 - to.top);
        } else {
            // Zoom entry starts from a zero-size rect at the centre, (0.4, 0.5, 0.4, 0.5) for the
            // rect above.
            from.inset(to.width() / 2, to.height() / 2);
        }
        List<RectF> path = new ArrayList<>();
        path.add(from);
        path.add(to);
        List<Integer> millis = new ArrayList<>();
        // One duration in milliseconds for the single segment: time 1.5 gives 1500.
        millis.add((int) (time * 1000));
        // isDelay passes 500 instead of 0 as the last argument.
        virtualVideoView.animRect(media, path, millis, isDelay ? 500 : 0);
    }

    /**
     * 按记录的轨迹移动人像，每个点的 time 为到达该点的秒数
     */
    public static void doDefineAnim(Activity activity, LiveViewBean liveViewBean, VirtualVideoView virtualVideoView) {
        List<LivePositonBean> positonBeans = liveViewBean.getLivePositonList();
        MediaObject media = getMedia((LiveRoomBaseActivity<?>) activity, liveViewBean);
        if (positonBeans == null || positonBeans.isEmpty() || media == null) {
            return;
        }
        List<RectF> path = new ArrayList<>();
        List<Integer> millis = new ArrayList<>();
        // Example: points with times t0, 2 and 3 give three rects and durations [2000, 3000]; the
        // first point only sets the start, so t0 is never read.
        for (LivePositonBean positonBean : positonBeans) {
            path.add(new RectF(positonBean.getRectLeft(), positonBean.getRectTop(), positonBean.getRectRight(), positonBean.getRectBottom()));
            if (path.size() > 1) {
                millis.add(positonBean.getTime() * 1000);
            }
        }
        // A single point leaves no durations, so it is repeated with a 0 ms segment to give
        // animRect a two-point path.
        if (millis.isEmpty()) {
            path.add(path.get(0));
            millis.add(0);
        }
        virtualVideoView.animRect(media, path, millis, 0);
    }

    /**
     * 图层在画面上的媒体：0 背景，1 人像，其它为各自图层
     */
    private static MediaObject getMedia(LiveRoomBaseActivity<?> activity, LiveViewBean liveViewBean) {
        // Background uses the first media of the first scene, or null when the room has no scenes.
        if (liveViewBean.getViewType() == 0) {
            List<Scene> scenes = activity.getmViewModel().getLiveRoomData().getSceneList();
            return scenes.isEmpty() ? null : scenes.get(0).getAllMedia().get(0);
        }
        if (liveViewBean.getViewType() == 1) {
            // Portrait media comes from the room data's collage, not from mCollageArray.
            return activity.getmViewModel().getLiveRoomData().getCollageInfo().getMediaObject();
        }
        // Other types are looked up in mCollageArray and give null when nothing was added for
        // them.
        CollageInfo collageInfo = activity.mCollageArray.get(liveViewBean.getViewType());
        return collageInfo == null ? null : collageInfo.getMediaObject();
    }
}
