/*
 * Extends BaseLangFragment so every subclass fragment runs its own title setup right after the
 * inherited view creation.
 */
package com.nn.nnvideo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;

/**
 * tab 页的基类：各页在 initFragmentTitle 里设置自己的标题栏
 */
public abstract class BaseFragment<P extends BaseLangPresenter> extends BaseLangFragment<P> {

    /**
     * Called once per onCreateView, after super.onCreateView has returned.
     */
    public abstract void initFragmentTitle();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super so the inherited view already exists; the view is returned unchanged.
        initFragmentTitle();
        return view;
    }
}
