/*
 * Shows a dialog that lists a live room's view layers. The user can hide each layer, hide or show
 * all of them at once, toggle the volume of entry 0 with a switch, and restore the list as it was
 * first passed in. setLiveViewBeanList must be called before the list or the eye button can work;
 * it keeps one cloned snapshot and one cloned working list. The switch, eye and refresh paths edit
 * only the working list, then post message 0 to the handler, which reports the list to the
 * callback and to the hosting activity.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.live.LiveViewAdapter;
import com.nn.nnvideo.myinterface.LevelViewDialogI;
import com.nn.nnvideo.ui.live.NNLiveRoomActivity;
import com.nn.rdtdvideo.bean.LiveViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手机图层弹窗
 */
public class LevelViewDialog {

    /**
     * Must be an NNLiveRoomActivity, because the handler casts it to that type when it reports
     * changes.
     */
    private Activity context;

    private Dialog overdialog;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_level_data)
    RecyclerView rv_level_data;

    @BindView(R.id.iv_yea_btn)
    ImageView iv_yea_btn;

    @BindView(R.id.sw_bj_music)
    Switch sw_bj_music;

    private LiveViewAdapter liveViewAdapter;

    private LevelViewDialogI levelViewDialogI;

    private String title;

    /**
     * Snapshot cloned in setLiveViewBeanList; the refresh button copies from it again, and nothing
     * else in this class edits it.
     */
    private List<LiveViewBean> liveViewBeanList;

    /**
     * Working copy shown in the list and edited by the switch, eye and item clicks. It is cleared
     * and refilled rather than replaced, so the list object given to the adapter stays the one
     * edited here.
     */
    private ArrayList<LiveViewBean> newLiveViewBeanList;

    /**
     * True when entries 1 and up are all hidden; entry 0 is not counted when this is derived, but
     * the eye button applies it to every entry.
     */
    private boolean ifHiddenAll;

    /**
     * Set while the switch is matched to entry 0, so the listener leaves the volume alone.
     */
    private boolean ifSyncSwitch;

    /**
     * Message 0 is the one "layers changed" signal; every change path here posts it instead of
     * calling the callback directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(levelViewDialogI != null){
                    // Sends the callback the working list itself, not a copy, so later edits here
                    // are seen through that reference.
                    levelViewDialogI.refreshView(newLiveViewBeanList);
                }
                ((NNLiveRoomActivity)context).sendTBViewList();
            }
        }
    };

    /**
     * Views are bound inside initView, so the title and the empty list exist as soon as the object
     * is built.
     */
    public LevelViewDialog(Activity context, String title, LevelViewDialogI levelViewDialogI){
        this.context = context;
        this.levelViewDialogI = levelViewDialogI;
        this.title = title;
        initView();
    }

    /**
     * 1. 标题更改
     * @param title 标题
     */
    public void setTitle(String title){
        this.title = title;
        tv_title.setText(title);
    }

    /**
     * Inflates the layout, binds the annotated fields and clicks, and builds a dialog that does
     * not close on outside taps.
     */
    private void initView(){
        View view = View.inflate(context, R.layout.dialog_levelview,null);
        ButterKnife.bind(this,view);
        overdialog = new Dialog(context,R.style.dialog_lhp);
        overdialog.setCanceledOnTouchOutside(false);
        // 创建纵向列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_level_data.setLayoutManager(linearLayoutManager);
        // Gives every row a top gap equal to the design_10dp dimension.
        rv_level_data.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = (int)context.getResources().getDimension(R.dimen.design_10dp);
            }
        });

        //设置标题
        tv_title.setText(title);
        //绑定视图到弹窗
        overdialog.setContentView(view);
        // 设置弹窗监听
        overdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs for every dismiss, including the one started by the close button.
                if(levelViewDialogI != null){
                    levelViewDialogI.closeDialog();
                }
            }
        });
        // 设置开关按钮监听事件
        sw_bj_music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Skips calls made during syncSwitch, and skips when there is no entry 0 to
                // change.
                if(ifSyncSwitch || newLiveViewBeanList == null || newLiveViewBeanList.size() == 0) {
                    return;
                }
                // Checked sets entry 0's volume to 50 and unchecked sets it to 0, so any earlier
                // level such as 30 is lost on a user toggle.
                if(b){
                    newLiveViewBeanList.get(0).setVolume(50);
                }else{
                    newLiveViewBeanList.get(0).setVolume(0);

                }
                if(handler != null){
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * 设置视图图层列表
     * @param liveViewBeanList  原始的视图图层列表，不能做更改
     */
    public void setLiveViewBeanList(List<LiveViewBean> liveViewBeanList){
        // A null list leaves the current snapshot, working list and switch unchanged.
        if(liveViewBeanList == null) return;
        if(this.liveViewBeanList == null){
            this.liveViewBeanList = new ArrayList<>();
        }else{
            this.liveViewBeanList.clear();
        }

        if(newLiveViewBeanList == null){
            newLiveViewBeanList = new ArrayList<>();
        }else{
            newLiveViewBeanList.clear();
        }

        // Each entry is cloned twice, so the snapshot and the working list share no bean objects
        // with the caller or with each other.
        for (LiveViewBean liveViewBean : liveViewBeanList) {
            this.liveViewBeanList.add(liveViewBean.clone());
            newLiveViewBeanList.add(liveViewBean.clone());
        }
        // The adapter is created once and gets the handler; later calls only refresh it.
        if(liveViewAdapter == null){
            liveViewAdapter = new LiveViewAdapter(context,newLiveViewBeanList,handler);
            rv_level_data.setAdapter(liveViewAdapter);
        }else{
            liveViewAdapter.notifyDataSetChanged();
        }
        // The eye icon looks only at entries 1 and up. With three entries where 1 and 2 are
        // hidden, no visible entry is found, so the icon shows "hidden" and ifHiddenAll becomes
        // true. With one entry the icon and flag are left as they were.
        if(newLiveViewBeanList.size() > 1){
            boolean ifHiddenList = false;
            for (int i=1;i<newLiveViewBeanList.size();i++){
                if(!newLiveViewBeanList.get(i).isIfHidden()){
                    // 存在未隐藏的图层
                    ifHiddenList = true;
                    break;
                }
            }
            if(ifHiddenList){
                iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_show_bg);
                ifHiddenAll = false;
            }else{
                iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
                ifHiddenAll = true;
            }
        }

        // Matches the switch to entry 0's volume without letting the listener rewrite that volume.
        syncSwitch();

        // 设置单个隐藏项点击事件
        liveViewAdapter.setOnItemClickTypeListener(new LiveViewAdapter.OnItemClickTypeListener() {
            @Override
            public void onItemTypeClick(int position) {
                 //这边判断是否全部显示的当前项，如果前面全部隐藏，则把全部显示按钮变更为隐藏
                if(newLiveViewBeanList.get(position).isIfHidden()){
                    // Unhides the tapped entry. The eye button turns to "shown" only once none of
                    // entries 1 and up is hidden; otherwise it keeps its state.
                    newLiveViewBeanList.get(position).setIfHidden(!newLiveViewBeanList.get(position).isIfHidden());
                    liveViewAdapter.notifyDataSetChanged();
                    if(newLiveViewBeanList.size() > 1){
                        boolean ifHiddenList = false;
                        for (int i=1;i<newLiveViewBeanList.size();i++){
                            if(newLiveViewBeanList.get(i).isIfHidden()){
                                // 存在隐藏的图层
                                ifHiddenList = true;
                                break;
                            }
                        }
                        if(!ifHiddenList){
                            iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_show_bg);
                            ifHiddenAll = false;
                        }
                    }
                }else {
                    // Hides the tapped entry. The eye button turns to "hidden" only when this
                    // leaves no visible entry from 1 up; for example, with entries 1 and 2, hiding
                    // 2 while 1 is already hidden flips it.
                    newLiveViewBeanList.get(position).setIfHidden(!newLiveViewBeanList.get(position).isIfHidden());
                    liveViewAdapter.notifyDataSetChanged();
                    if(newLiveViewBeanList.size() > 1){
                        boolean rusult = false;
                        for (int i=1;i<newLiveViewBeanList.size();i++){
                            if(!newLiveViewBeanList.get(i).isIfHidden()){
                                // 存在未隐藏的图层
                                rusult = true;
                                break;
                            }
                        }
                        // This path does not post message 0 itself.
                        if(!rusult){
                            iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
                            ifHiddenAll = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * 1. 显示弹窗
     */
    public void showDialog(){
        if(overdialog != null){
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d =context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Applied after show so the window exists. Width is 85% of the display width, for
            // example 1080 px gives 918 px; height wraps the content.
            lp.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
            dialogWindow.setAttributes(lp);
        }else{
            overdialog.show();
        }
    }

    /**
     * 1. 恢复为原始图层列表
     */
    @OnClick(R.id.iv_refresh_btn)
    public void clickRefreshBtn(){
       // Before any list is set, the snapshot is empty, so the working list is emptied and the
       // switch and eye icon stay as they were.
       if(liveViewBeanList == null ){
           liveViewBeanList = new ArrayList<>();
       }
        if(newLiveViewBeanList == null){
            newLiveViewBeanList = new ArrayList<>();
        }else{
            newLiveViewBeanList.clear();
        }

        // Cloning again keeps the snapshot untouched by later edits, so refresh can be pressed
        // repeatedly.
        for (LiveViewBean liveViewBean : liveViewBeanList) {
            newLiveViewBeanList.add(liveViewBean.clone());
        }

        if(liveViewAdapter == null){
            liveViewAdapter = new LiveViewAdapter(context,newLiveViewBeanList,handler);
            rv_level_data.setAdapter(liveViewAdapter);
        }else{
            liveViewAdapter.notifyDataSetChanged();
        }
        // For example, if the restored entry 0 has volume 30, the switch turns on and the volume
        // stays 30 rather than becoming 50.
        syncSwitch();
        // Reports the restored list to the callback and the activity.
        if(handler != null){
            handler.sendEmptyMessage(0);
        }
        if(newLiveViewBeanList.size() > 1){
            boolean ifHiddenList = false;
            for (int i=1;i<newLiveViewBeanList.size();i++){
                if(!newLiveViewBeanList.get(i).isIfHidden()){
                    // 存在未隐藏的图层
                    ifHiddenList = true;
                    break;
                }
            }
            if(ifHiddenList){
                iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_show_bg);
                ifHiddenAll = false;
            }else{
                iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
                ifHiddenAll = true;
            }
        }
    }

    /**
     * 2. 点击切换所有显示隐藏
     */
    @OnClick(R.id.iv_yea_btn)
    public void clickYeaBtn(){
        // Flips the flag first, then forces every entry, entry 0 included, to that state.
        ifHiddenAll = !ifHiddenAll;
        if(ifHiddenAll){
            iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
        }else{
            iv_yea_btn.setImageResource(R.mipmap.icon_white_eyes_show_bg);
        }
        if(newLiveViewBeanList != null){
            for (LiveViewBean liveViewBean : newLiveViewBeanList) {
                liveViewBean.setIfHidden(ifHiddenAll);
            }
        }
        if(liveViewAdapter != null ){
            liveViewAdapter.notifyDataSetChanged();
        }

        if(handler != null){
            handler.sendEmptyMessage(0);
        }
    }

    @OnClick(R.id.iv_close)
    public void clickClose(){
        // Dismissing triggers the dismiss listener set in initView, which calls closeDialog.
        overdialog.dismiss();
    }

    /**
     * Builds ten default LiveViewBean objects.
     */
    private List<LiveViewBean> getViewBeanList(){
        List<LiveViewBean> viewBeanList = new ArrayList<>();
        for(int i=0;i<10;i++){
            viewBeanList.add(new LiveViewBean());
        }
        return viewBeanList;
    }

    /**
     * Sets the switch from entry 0's volume. setChecked calls the listener only when the state
     * flips, and the listener skips that call while ifSyncSwitch is set, so the volume is kept.
     */
    private void syncSwitch() {
        // An empty working list leaves the switch as it is.
        if(newLiveViewBeanList.size() > 0 ){
            ifSyncSwitch = true;
            sw_bj_music.setChecked(newLiveViewBeanList.get(0).getVolume() > 0);
            ifSyncSwitch = false;
        }
    }
}
