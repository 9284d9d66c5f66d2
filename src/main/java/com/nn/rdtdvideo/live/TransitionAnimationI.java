/*
 * Callback interface that receives the loaded transition animation list.
 */
package com.nn.rdtdvideo.live;

import com.pelvovik.model.AnimInfo;
import java.util.ArrayList;

/**
 * 转场动画列表加载完成
 */
public interface TransitionAnimationI {
    void getAnimation(ArrayList<AnimInfo> effectInfos);
}
