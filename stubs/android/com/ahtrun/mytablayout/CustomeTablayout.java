// Stand-in for the mytablayout library's CustomeTablayout: clears the fragments a manager holds before new pages go in.
package com.ahtrun.mytablayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CustomeTablayout {
    public static void refreshFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // 只移除放在容器里的页面，不动无界面的（如图片加载的）Fragment
            if (fragment.getId() != 0) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
