/*
 * Edits a piece of copy text and hands it back to the caller. The text starts from the intent's
 * write extra; tv_tj_writing shows a wait dialog and calls reqWriting on the presenter, and update
 * then replaces the text with the model's content. The right-hand title button returns the current
 * text as the write extra with RESULT_OK, while back finishes with no result set.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.presenter.VideoPresenter;

import java.util.Observable;

public class CopyWritingActivity extends BaseActivity<VideoPresenter>{

    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.tv_tj_writing)
    TextView tv_tj_writing;
    @BindView(R.id.et_write)
    EditText et_write;
    @Override
    public void initPresenter() {
        presenter=new VideoPresenter(this,VideoModel.class);
    }

    @Override
    public void initView() {
        lang_tv_title.setText("");
        lang_tv_right.setText("提交");
        lang_tv_right.setTextColor(getResources().getColor(R.color.colorMainPink));
        lang_tv_right.setVisibility(View.VISIBLE);
        initLoading();
        et_write.setText(getIntent().getStringExtra("write"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_writing;
    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable observable, Object o) {
        // The dialog is dismissed on every notification, not only reqWriting, so any presenter
        // update ends the wait.
        dismissWaitDialog();
        if("reqWriting".equals(o)){
            et_write.setText(presenter.model.getContent());
        }
    }


    @OnClick({R.id.lang_ll_back,R.id.tv_tj_writing,R.id.lang_tv_right})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.lang_ll_back:
                finish();
                break;
            case R.id.lang_tv_right:
                // The key matches the one read in initView, so the caller sends and receives the
                // text under the same name.
                Intent data=new Intent();
                data.putExtra("write",et_write.getText().toString());
                setResult(RESULT_OK,data);
                finish();
                break;
            case R.id.tv_tj_writing:
                showWaitDialog();
                presenter.reqWriting();
                break;
        }
    }
}
