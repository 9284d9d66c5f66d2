/*
 * Feedback form with a text body and up to three images. The image grid is backed by a three-slot
 * list of paths in which an empty string marks a free slot. RewardAdapter reports slot taps
 * through addImghandler and deletions through onDeleteClick. A tap records the slot, checks
 * permission and opens MultiImageSelector for one image; onActivityResult writes the chosen path
 * into that slot. Submitting checks the text, then sends it with the comma-joined slots to
 * SettingPresenter, and update() closes the screen on "reqFeedBack".
 */
package com.nn.nnvideo.ui.setting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.setting.RewardAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.PermissionsUtil;
import com.nn.nnvideo.widget.MultiImage.MultiImageSelector;
import com.nn.nnvideo.widget.ObserveGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class FeedbackActivity extends BaseActivity<SettingPresenter> implements RewardAdapter.OnDeleteClickListener{


    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_position)
    TextView feedbackPosition;
    @BindView(R.id.feedback_image)
    LinearLayout feedbackImage;
    @BindView(R.id.feedback_grid)
    ObserveGridView feedbackGrid;
    @BindView(R.id.feedback_btn)
    LinearLayout feedbackBtn;
    private RewardAdapter adapter;
    /**
     * Request code used to recognise the selector's reply in onActivityResult.
     */
    private int REQUEST_IMAGE = 3072;
    /**
     * Number of filled slots, shown in feedbackPosition after each add or delete.
     */
    private int position = 0;
    /**
     * Slot tapped last. The selector's result is written here, so it has to be set before the
     * selector starts.
     */
    private int clickPosition = 0;
    /**
     * Slot list handed to the adapter in initView; "" marks an empty slot.
     */
    private ArrayList<String> list = new ArrayList<>();

    private Handler addImghandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 0:

                    // msg.obj is cast to int, so the adapter must send the slot index as an
                    // Integer.
                    clickPosition= (int) msg.obj;
                    // When the permission check fails, the handler returns without opening the
                    // selector.
                    if(!PermissionsUtil.checkPermision(FeedbackActivity.this, 1003, false)){
                        return ;
                    }

                    // Counts non-empty slots; with three filled a toast is shown instead of the
                    // picker.
                    if(getImgListSize() >=3 ){
                        ToastUtil.show(FeedbackActivity.this, "已到达上限");
                    }else{

                        // count(1) limits each pick to one image, which fills one slot.
                        MultiImageSelector.create().showCamera(false).count(1).multi().start(FeedbackActivity.this, REQUEST_IMAGE);
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public void initView() {
        initTitleBar(true, "问题反馈");
        setStatusBar(1, R.color.white);

        adapter = new RewardAdapter(this,addImghandler);
        feedbackGrid.setAdapter(adapter);
        adapter.setOnDeleteClickListener(this);
        // Three empty strings create three placeholders, matching the limit of 3 in the handler.
        list.add("");
        list.add("");
        list.add("");
        adapter.setArrayList(list);
        adapter.notifyDataSetChanged();//刷新布局
    }

    @Override
    public void initPresenter() {
        presenter=new SettingPresenter(FeedbackActivity.this, SettingModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void update(Observable o, Object data) {

        if ("reqFeedBack".equals(data)){
            ToastUtil.show(this,"问题反馈成功");
            finish();
        }
    }

    @OnClick({R.id.feedback_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_btn:
                String feedStr = feedbackContent.getText().toString();
                if (BBCUtil.isEmpty(feedStr)){
                    ToastUtil.show(this,"请填写反馈内容");
                    return;
                }
                // length counts UTF-16 units, so ten Chinese characters, or nine characters plus a
                // space, pass.
                if (feedStr.length()<10){
                    ToastUtil.show(this,"反馈内容不少于10个字");
                    return;
                }
                // Slots are joined in order, with empty ones kept as empty fields; slots "a", "",
                // "b" give "a,,b", and three empty slots give ",,".
                String imgStr = "";
                if(list.size()>0){
                    for(int i=0;i<list.size();i++){
                        if (i==list.size()-1){
                            imgStr += list.get(i);
                        }else {
                            imgStr += list.get(i)+",";
                        }
                    }
                }
                if (list.size()>0){
                    presenter.reqFeedBack(feedStr,imgStr);
                }else {
                    presenter.reqFeedBack(feedStr,"");
                }
                break;
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // The slot is blanked rather than removed, so the list stays at three entries and slot
        // indices from the adapter keep pointing at the same places.
        list.set(position,"");
        this.position = getImgListSize();
        feedbackPosition.setText(""+this.position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts non-empty paths in the adapter's list, and returns 0 before the adapter exists.
     */
    public int getImgListSize(){
        if(adapter==null){
            return 0;
        }
        int count =0;
        for(int i=0;i<adapter.getList().size();i++){
            if(!BBCUtil.isEmpty(adapter.getList().get(i))){
                count++;
            }
        }
        return count;
    }

    /**
     * 返回上传图片信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first returned path is used, which is all that count(1) allows.
            List<String> resultList = intent.getStringArrayListExtra("select_result");
            list.set(clickPosition,resultList.get(0));
            position = getImgListSize();
            feedbackPosition.setText(""+this.position);
            adapter.notifyDataSetChanged();
        }
    }
}
