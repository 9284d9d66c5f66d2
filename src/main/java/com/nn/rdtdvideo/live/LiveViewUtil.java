/*
 * Keeps the room's layer beans in draw order, plus the current music bean; addLiveView keeps one
 * bean per view type. Callers edit the list, then call refreshView or changeRect to push bean
 * state onto the scene, the people collage and the collage array. refreshCollage copies a dragged
 * position back into its bean. saveViewBeanList takes a snapshot of clones, which
 * resetViewBeanList restores by view id. Each Activity parameter is cast to LiveRoomBaseActivity,
 * so any other activity throws ClassCastException.
 */
package com.nn.rdtdvideo.live;

import android.app.Activity;
import android.graphics.RectF;

import com.example.test.andlang.util.BaseLangUtil;
import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播间图层列表（下标 0 在最底层）和背景音乐
 */
public class LiveViewUtil {
    private final List<LiveViewBean> liveViewBeanList = new ArrayList<>();
    /**
     * 同步时保存的图层，重置时恢复
     */
    private List<LiveViewBean> saveViewBeanList;
    /**
     * The music bean chosen last by addLiveMusic; a pending download compares against it to see
     * whether it is still wanted.
     */
    private LiveViewBean musicInfo;
    /**
     * The last id handed out by addLiveView; the first is 1, and removal never rolls it back.
     */
    private int viewId;

    /**
     * 添加图层并分配 viewId；同类图层已有时在原位置替换
     */
    public void addLiveView(LiveViewBean liveViewBean) {
        // A bean whose type is already present takes the old id and list index, so the collage
        // with that id and the draw order stay put; e.g. in [background id 1, people id 2], a new
        // people bean gets id 2 at index 1.
        LiveViewBean old = getLiveViewByViewType(liveViewBean.getViewType());
        if (old == null) {
            liveViewBean.setViewId(++viewId);
            liveViewBeanList.add(liveViewBean);
        } else {
            liveViewBean.setViewId(old.getViewId());
            liveViewBeanList.set(liveViewBeanList.indexOf(old), liveViewBean);
        }
    }

    public void removeLiveView(int viewType) {
        LiveViewBean liveViewBean = getLiveViewByViewType(viewType);
        if (liveViewBean != null) {
            liveViewBeanList.remove(liveViewBean);
        }
    }

    public List<LiveViewBean> getLiveViewBeanList() {
        // This is the live list itself, so callers' edits change this object's state.
        return liveViewBeanList;
    }

    /**
     * 换成新的图层顺序和状态
     */
    public void changeLiveViewList(List<LiveViewBean> liveViewBeans) {
        // Copying first keeps the call working when it is passed this same list, which clear()
        // would otherwise empty before addAll.
        List<LiveViewBean> list = new ArrayList<>(liveViewBeans);
        liveViewBeanList.clear();
        liveViewBeanList.addAll(list);
    }

    /**
     * 背景（还没有时加载默认背景）及其音量、人像和各图层的显示状态
     */
    public void refreshView(Activity activity) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        for (LiveViewBean liveViewBean : liveViewBeanList) {
            if (liveViewBean.getViewType() == 0) {
                List<Scene> scenes = liveRoomBaseActivity.getmViewModel().getLiveRoomData().getSceneList();
                // With no scene yet, the background is loaded from the bean; once one exists, only
                // the volume is applied, to the first media of the first scene.
                if (scenes.isEmpty()) {
                    LiveBackgroudUtil.changeBackgroud(liveRoomBaseActivity, liveViewBean, () -> {
                    }, true);
                } else {
                    scenes.get(0).getAllMedia().get(0).setMixFactor(liveViewBean.getVolume());
                }
            } else if (liveViewBean.getViewType() == 1) {
                LivePeopleUtil.addPeopleView(activity, liveViewBean);
            } else {
                // Other types key mCollageArray by view type; a type with no collage is skipped,
                // and only the hidden flag is pushed, not the rectangle.
                CollageInfo collageInfo = liveRoomBaseActivity.mCollageArray.get(liveViewBean.getViewType());
                if (collageInfo != null) {
                    collageInfo.setHide(liveViewBean.isIfHidden());
                }
            }
        }
        liveRoomBaseActivity.getmVirtualVideoView().invalidate();
    }

    /**
     * 画面上拖动后的位置
     */
    public void refreshCollage(CollageInfo collageInfo) {
        // Collage ids match layer view ids; the copied RectF keeps the bean from sharing the
        // collage's object.
        LiveViewBean liveViewBean = getLiveViewByViewId(collageInfo.getId());
        if (liveViewBean != null) {
            liveViewBean.setRectF(new RectF(collageInfo.getMediaObject().getShowRectF()));
        }
    }

    /**
     * 图层位置改变后放到画面上
     */
    public void changeRect(Activity activity, LiveViewBean liveViewBean) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        // The people layer goes through LivePeopleUtil, which does its own redraw.
        if (liveViewBean.getViewType() == 1) {
            LivePeopleUtil.addPeopleView(activity, liveViewBean);
            return;
        }
        CollageInfo collageInfo = liveRoomBaseActivity.mCollageArray.get(liveViewBean.getViewType());
        if (collageInfo != null) {
            collageInfo.getMediaObject().setShowRectF(new RectF(liveViewBean.getRectF()));
            liveRoomBaseActivity.getmVirtualVideoView().invalidate();
        }
    }

    public LiveViewBean getLiveViewByViewId(int viewId) {
        for (LiveViewBean liveViewBean : liveViewBeanList) {
            if (liveViewBean.getViewId() == viewId) {
                return liveViewBean;
            }
        }
        return null;
    }

    public LiveViewBean getLiveViewByViewType(int viewType) {
        for (LiveViewBean liveViewBean : liveViewBeanList) {
            if (liveViewBean.getViewType() == viewType) {
                return liveViewBean;
            }
        }
        return null;
    }

    /**
     * 背景音乐；null 或隐藏的为不要音乐
     */
    public void addLiveMusic(Activity activity, LiveViewBean liveViewBean) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        // Null or hidden clears both the remembered bean and the view model's music.
        if (liveViewBean == null || liveViewBean.isIfHidden()) {
            musicInfo = null;
            liveRoomBaseActivity.getmViewModel().setMusic(null);
        } else if (!BaseLangUtil.isEmpty(liveViewBean.getFilePath())) {
            musicInfo = liveViewBean;
            setMusic(liveRoomBaseActivity, liveViewBean, liveViewBean.getFilePath());
        } else {
            musicInfo = liveViewBean;
            CommonUtil.getFile(liveRoomBaseActivity, liveViewBean, file -> {
                // The identity check drops a download that finishes after a later addLiveMusic
                // call has replaced or cleared musicInfo.
                if (musicInfo == liveViewBean) {
                    setMusic(liveRoomBaseActivity, liveViewBean, file.getAbsolutePath());
                }
            });
        }
        // This redraw can run before fetched music arrives; setMusic redraws again when it does.
        liveRoomBaseActivity.getmVirtualVideoView().invalidate();
    }

    private void setMusic(LiveRoomBaseActivity<?> activity, LiveViewBean liveViewBean, String path) {
        SoundInfo soundInfo = new SoundInfo(liveViewBean.getViewName(), path);
        soundInfo.setMixFactor(liveViewBean.getVolume());
        activity.getmViewModel().setMusic(soundInfo);
        activity.getmVirtualVideoView().invalidate();
    }

    public LiveViewBean getMusicInfo() {
        return musicInfo;
    }

    /**
     * 保存当前图层（位置、显示状态、顺序）
     */
    public void saveViewBeanList() {
        // Each call replaces the earlier snapshot with a fresh list of clones.
        saveViewBeanList = new ArrayList<>();
        for (LiveViewBean liveViewBean : liveViewBeanList) {
            saveViewBeanList.add(liveViewBean.clone());
        }
    }

    /**
     * 恢复保存时的位置、显示状态和顺序；之后加的图层排在最上面
     */
    public void resetViewBeanList() {
        if (saveViewBeanList == null) {
            return;
        }
        List<LiveViewBean> list = new ArrayList<>();
        for (LiveViewBean save : saveViewBeanList) {
            // Beans are matched by id; saved beans that have since been removed are skipped.
            LiveViewBean liveViewBean = getLiveViewByViewId(save.getViewId());
            if (liveViewBean != null) {
                // A new RectF keeps the live bean's rectangle apart from the snapshot's, so the
                // same snapshot can be restored again.
                liveViewBean.setRectF(save.getRectF() == null ? null : new RectF(save.getRectF()));
                liveViewBean.setIfHidden(save.isIfHidden());
                list.add(liveViewBean);
            }
        }
        // Restored beans come first in saved order, and the rest follow in their current order;
        // e.g. saved [A, B] with live [B, C, A] becomes [A, B, C].
        liveViewBeanList.removeAll(list);
        list.addAll(liveViewBeanList);
        changeLiveViewList(list);
    }

    /**
     * 画面图层回到添加时的先后
     */
    public static void clearViewLevel(Activity activity) {
        // Sorts the view model's collage list in place by ascending id; e.g. ids 3, 1, 2 become 1,
        // 2, 3.
        Collections.sort(((LiveRoomBaseActivity<?>) activity).getmViewModel().getBgCollageList(),
                (a, b) -> Integer.compare(a.getId(), b.getId()));
    }
}
