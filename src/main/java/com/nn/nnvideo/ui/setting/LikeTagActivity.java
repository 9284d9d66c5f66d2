/*
 * Tag-picking screen. initData asks the presenter for the tag list, and the 'reqTagList'
 * notification fills a three-column grid whose adapter is handed handler so selection changes can
 * update the confirm button. Confirming sends the selected ids. On 'reqSaveTag', or when skip is
 * tapped, seven EventBus events are posted, and then the screen either finishes or hands off to
 * ActivityUtil with NewLoginActivity, depending on the 'isSetting' extra. The hardware back key is
 * consumed and does nothing.
 */
package com.nn.nnvideo.ui.setting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.login.LikeTag2Adapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.setting.LikeTagBean;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.util.BBCUtil;

import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签选择
 */
public class LikeTagActivity extends BaseActivity<SettingPresenter> {
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.rv_main_tag)
    RecyclerView rv_main_tag;
    @BindView(R.id.tv_tag_next)
    TextView tv_tag_next;
    @BindView(R.id.tv_jump)
    TextView tv_jump;

    private LikeTag2Adapter jctjListAdapter;
    /**
     * Read from the 'isSetting' extra. It chooses which of back and skip is visible, and whether
     * leaving is a plain finish or goes through ActivityUtil with NewLoginActivity.
     */
    private boolean isSetting = false;
    /**
     * Read from the 'ifFromSetting' extra. When true, a successful save posts the events itself,
     * and initData also shows back and hides skip. When false, a save continues through jumpTag.
     */
    private boolean ifFromSetting;
    /**
     * Passed to the adapter's selectClassName after the list loads, and only when it is non-empty.
     */
    private String groupUserName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_tag;
    }

    @Override
    public void initView() {
        if (getIntent()!=null){
            isSetting=getIntent().getBooleanExtra("isSetting", false);
        }

        if (isSetting) {
            back.setVisibility(View.VISIBLE);
            tv_jump.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.GONE);
            tv_jump.setVisibility(View.VISIBLE);
        }

        initLoading();
        BBCUtil.hiddenStatusBar(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bar.setVisibility(View.GONE);
        }

        GridLayoutManager gd = new GridLayoutManager(this, 3);
        gd.setOrientation(RecyclerView.VERTICAL);
        // Each cell gets design_10dp of top offset and design_5dp on both sides, so adjacent
        // columns are separated by twice design_5dp.
        final float itemsinsetT = getResources().getDimension(R.dimen.design_10dp);
        rv_main_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = (int) itemsinsetT;
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
            }
        });
        rv_main_tag.setLayoutManager(gd);

        // Confirm stays disabled until the handler sees a non-zero selection count.
        tv_tag_next.setEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            ifFromSetting = intent.getBooleanExtra("ifFromSetting", false);
            groupUserName = intent.getStringExtra("groupUserName");
        }

        if (ifFromSetting) {
            tv_jump.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }

        showWaitDialog();
        // The grid stays empty until 'reqTagList' arrives in update.
        presenter.reqTagList();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqTagList".equals(arg)) {
            //获取标签
            List<LikeTagBean> likeTagBeanList = presenter.model.getLikeTagBeanList();
            // A null or empty list leaves no adapter set, so clickTagNext returns early and the
            // confirm button stays disabled.
            if(likeTagBeanList!=null && likeTagBeanList.size() >0){
                //有数据 列表显示出来
                jctjListAdapter = new LikeTag2Adapter(LikeTagActivity.this, likeTagBeanList,handler);
                rv_main_tag.setAdapter(jctjListAdapter);
                if (!BaseLangUtil.isEmpty(groupUserName)){
                    jctjListAdapter.selectClassName(groupUserName);
                }
            }

        } else if ("reqSaveTag".equals(arg)) {
            //保存标签
            if (ifFromSetting){
                // These are the same seven events, and the same finish-or-hand-off choice, that
                // jumpTag makes.
                EventBus.getDefault().post(new EventBusBean(0));
                EventBus.getDefault().post(new EventBusBean(2));
                EventBus.getDefault().post(new EventBusBean(3));
                EventBus.getDefault().post(new EventBusBean(4));
                EventBus.getDefault().post(new EventBusBean(5));
                EventBus.getDefault().post(new EventBusBean(7));
                EventBus.getDefault().post(new EventBusBean(8));
                if (isSetting){
                    finish();
                }else{
                    ActivityUtil.getInstance().exitToActivity(this, NewLoginActivity.class);
                    ActivityUtil.getInstance().exitActivity(NewLoginActivity.class);
                }
            }else{
                // Without ifFromSetting, a successful save takes the same exit path as tapping
                // skip.
                jumpTag();
            }
        }
    }

    /**
     * Bound to the skip view and also called after a save. It posts EventBusBean codes 0, 2, 3, 4,
     * 5, 7 and 8 in that order, then finishes when isSetting is set and otherwise calls
     * ActivityUtil twice with NewLoginActivity.
     */
    @OnClick(R.id.tv_jump)
    public void jumpTag() {
        EventBus.getDefault().post(new EventBusBean(0));
        EventBus.getDefault().post(new EventBusBean(2));
        EventBus.getDefault().post(new EventBusBean(3));
        EventBus.getDefault().post(new EventBusBean(4));
        EventBus.getDefault().post(new EventBusBean(5));
        EventBus.getDefault().post(new EventBusBean(7));
        EventBus.getDefault().post(new EventBusBean(8));
        if (isSetting){
            finish();
        }else{
            ActivityUtil.getInstance().exitToActivity(this, NewLoginActivity.class);
            ActivityUtil.getInstance().exitActivity(NewLoginActivity.class);
        }
    }

    @OnClick(R.id.tv_tag_next)
    public void clickTagNext() {
        // With no adapter the tag list never loaded, so there is nothing to save.
        if (jctjListAdapter == null) return;
        showWaitDialog();
        // The result of getSelIds goes straight to the presenter; the flow resumes in update on
        // 'reqSaveTag'.
        presenter.reqSaveTag(jctjListAdapter.getSelIds());
    }

    @OnClick(R.id.back)
    public void clickBack() {
        goBack();
    }

    /**
     * Given to LikeTag2Adapter at creation; message 0 refreshes the confirm button. For example, 2
     * selected tags show "（已选2个）我选好了" with the blue background and enable it, while 0 switches to
     * bg_rect_bgcolor4_20dp and disables it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (jctjListAdapter != null) {
                        int count = jctjListAdapter.getSelCount();
                        tv_tag_next.setText("（已选" + count + "个）我选好了");
                        if (count > 0) {
                            tv_tag_next.setBackgroundResource(R.drawable.bg_rect_jb_blue_25dp);
                            tv_tag_next.setEnabled(true);
                        } else {
                            tv_tag_next.setBackgroundResource(R.drawable.bg_rect_bgcolor4_20dp);
                            tv_tag_next.setEnabled(false);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returning true for the back key consumes it, so the default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
