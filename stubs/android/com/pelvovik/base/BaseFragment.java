// Stand-in for the video SDK: base of its fragments (inflates getLayoutId(), then initView).
package com.pelvovik.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View mRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(getLayoutId(), container, false);
        initView(mRoot);
        return mRoot;
    }

    protected <T extends View> T $(int id) {
        return mRoot.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    /**
     * 返回键；0 表示已处理
     */
    public int onBackPressed() {
        return 0;
    }
}
