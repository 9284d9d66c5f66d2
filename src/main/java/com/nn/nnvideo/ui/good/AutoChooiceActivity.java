/*
 * Shows search results by placing a HomeVideoFragment into fl_auto_content, passing the intent's
 * "searchKey" to it as a fragment argument; the same key is used as the title. The activity has no
 * presenter and ignores model updates, so all loading happens inside the fragment.
 */
package com.nn.nnvideo.ui.good;

import android.os.Bundle;

import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.ui.home.HomeVideoFragment;

import java.util.Observable;

/**
 * 搜索结果：按关键词 searchKey 查出的商品视频
 */
public class AutoChooiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_chooice;
    }

    @Override
    public void initView() {
        String searchKey = getIntent().getStringExtra("searchKey");
        initTitleBar(true, searchKey);
        setStatusBar(1, R.color.white);
        HomeVideoFragment fragment = new HomeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_auto_content, fragment).commit();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
