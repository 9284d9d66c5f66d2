/*
 * Lists background-music choices for an uploaded video and returns the pick to the caller.
 * initData loads the first page through VideoPresenter.reqMusicVoice(false); pull-to-refresh
 * repeats that call, and reaching the list end asks for the next page with true while
 * presenter.haveMore holds. Every presenter notification lands in update, which stops the spinners
 * and, for the music request, rebinds the adapter to the model's list. Confirming returns the
 * adapter's chosen WebMusicInfo and volume. Back, confirm and onDestroy all call adapter.onCancle.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.MusicVoiceAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.presenter.VideoPresenter;
import com.vesdk.publik.bean.VideoAllBean;
import com.vesdk.publik.model.WebMusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

//上传视频的背景音乐
public class MusicVoiceActivity extends BaseActivity<VideoPresenter> {
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.recy_music)
    RecyclerView recy_music;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.li_load)
    LinearLayout li_load;
    public static int MUSIC_VOICE_TYPE = 0x5f;

    private List<VideoAllBean> videoAllBeanList;
    private MusicVoiceAdapter adapter;
    /**
     * True only when the latest onScrolled reported dy > 0; together with the list end being
     * reached, it gates the next-page request.
     */
    private boolean isScroll = false;


    @Override
    public void initView() {
        lang_tv_title.setText("");
        lang_tv_right.setText("确定");
        lang_tv_right.setVisibility(View.VISIBLE);
        initSwipeRefresh();

        // Starts empty so the adapter has a list before the first response arrives.
        videoAllBeanList = new ArrayList<>();
        adapter = new MusicVoiceAdapter(this, videoAllBeanList);
        recy_music.setLayoutManager(new LinearLayoutManager(this));
        recy_music.setAdapter(adapter);
        recy_music.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //判断是否滑到了最后一个item，并且是向上滑
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isScroll) {
                        if (presenter.haveMore) {
                            // Each page request shows the wait dialog, and update dismisses it.
                            showWaitDialog();
                            presenter.reqMusicVoice(true);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy>0 表示向下滑动
                if (dy > 0) {
                    isScroll = true;
                } else {
                    isScroll = false;
                }
            }
        });

        adapter.setOnItemClickListener(new MusicVoiceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isConnected) {
                // The adapter's isConnected flag decides whether the li_load view is shown.
                if (isConnected) {
                    li_load.setVisibility(View.VISIBLE);

                } else {
                    li_load.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new VideoPresenter(this, VideoModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqMusicVoice(false);
    }

    @Override
    public void update(Observable observable, Object o) {
        //数据设置回来
        srl_home.setRefreshing(false);
        dismissWaitDialog();
        if ("reqMusicVoice".equals(o)) {

            // The local list is replaced with the model's list, so whether pages add up or replace
            // each other depends on what the model returns.
            videoAllBeanList = presenter.model.getVideoAllBeanList();
            adapter.setData(videoAllBeanList);

            adapter.notifyDataSetChanged();
        }
    }
    private void initSwipeRefresh() {

        srl_home.setColorSchemeResources(R.color.colorMainPink);
        //设置下拉刷新的监听
        srl_home.setOnRefreshListener(() -> {
            // A refresh reloads with false, the same call as the first load.
            showWaitDialog();
            //更新列表
            presenter.reqMusicVoice(false);
        });

    }
    @OnClick(R.id.lang_ll_back)
    public void onClickBack() {
        // Calls the adapter's onCancle before leaving; onDestroy calls it again.
        adapter.onCancle();
        ActivityUtil.getInstance().exit(this);
    }

    @OnClick(R.id.lang_tv_right)
    public void onClickSure() {
        // While adapter.isUpload is set, the tap does nothing and the screen stays open.
        if (adapter.isUpload) {
            return;
        }
        //返回音乐
        WebMusicInfo voice = (adapter.getMusic() == null? null: adapter.getMusic());
        //返回结果
        Intent mIntent = new Intent();
        //装数据
        mIntent.putExtra("voice", voice);
        mIntent.putExtra("volumn", adapter.getVolumn());

        adapter.onCancle();

        // Finishes with RESULT_OK and the intent built above.
        ActivityUtil.getInstance().exitResult(MusicVoiceActivity.this, mIntent, RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs for every way the activity closes, so onCancle can run more than once per close.
        adapter.onCancle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_voice;
    }


}
