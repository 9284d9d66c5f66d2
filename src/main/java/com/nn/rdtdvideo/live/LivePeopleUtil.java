/*
 * Applies a layer bean to the room's people collage: the bean's view id, hidden flag and rectangle
 * are copied onto it, and the hidden flag also sets the camera-closed state. The collage joins the
 * background collage list once, and then the video view redraws.
 */
package com.nn.rdtdvideo.live;

import android.app.Activity;
import android.graphics.RectF;

import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.model.CollageInfo;

/**
 * 人像（摄像头画面）图层
 */
public class LivePeopleUtil {

    /**
     * 按图层的位置、显示状态放置人像
     */
    public static void addPeopleView(Activity activity, LiveViewBean liveViewBean) {
        LiveRoomBaseActivity<?> liveRoomBaseActivity = (LiveRoomBaseActivity<?>) activity;
        LiveRoomViewModel viewModel = liveRoomBaseActivity.getmViewModel();
        CollageInfo people = viewModel.getLiveRoomData().getCollageInfo();
        people.setId(liveViewBean.getViewId());
        people.setHide(liveViewBean.isIfHidden());
        // A new RectF copies the bean's rectangle, so later edits to the bean's RectF leave the
        // collage where it is.
        people.getMediaObject().setShowRectF(new RectF(liveViewBean.getRectF()));
        viewModel.setCloseCamera(liveViewBean.isIfHidden());
        // The contains check keeps repeated calls from adding the same collage twice.
        if (!viewModel.getBgCollageList().contains(people)) {
            viewModel.addBgCollageItem(people);
        }
        liveRoomBaseActivity.getmVirtualVideoView().invalidate();
    }
}
