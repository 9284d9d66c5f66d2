/*
 * Base fragment mirroring BaseLangActivity: onCreateView inflates the layout, binds views, then
 * calls initPresenter, initView and initData. The host activity comes from onAttach, and the root
 * view is kept for the title-bar helper.
 */
package com.example.test.andlang.andlangutil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.test.andlang.R;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * Fragment 基类：布局、ButterKnife 绑定、presenter、标题栏
 */
public abstract class BaseLangFragment<P extends BaseLangPresenter> extends Fragment implements Observer {
    public P presenter;
    protected Activity activity;
    private View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured here so the hooks and the back button can use the host activity.
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because initTitleBar looks views up in it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    public void initTitleBar(boolean showBack, String title) {
        View back = rootView.findViewById(R.id.lang_ll_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // Back is forwarded to the host; for a BaseLangActivity this reaches goBack and closes the
        // page.
        back.setOnClickListener(v -> activity.onBackPressed());
        ((TextView) rootView.findViewById(R.id.lang_tv_title)).setText(title);
    }
}
