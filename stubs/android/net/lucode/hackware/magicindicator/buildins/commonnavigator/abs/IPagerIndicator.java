// Stand-in for MagicIndicator's IPagerIndicator: a View over the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    // current/next: 第 position 与 position+1 个标题（同一坐标系）；offset 为两者间的进度
    void onPageScrolled(int position, float offset, View current, View next);
}
