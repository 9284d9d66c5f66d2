// Stand-in for MagicIndicator's ViewPagerHelper: keeps a MagicIndicator in step with a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(magicIndicator);
        // 当前页不会再回调 onPageSelected，先选中它
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
