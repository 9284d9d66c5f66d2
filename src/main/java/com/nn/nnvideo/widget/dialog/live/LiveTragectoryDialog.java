/*
 * Builds and edits a timeline of trajectory segments inside a bottom-anchored dialog. Each segment
 * is a duration in seconds, kept as a string in secondList, with a matching row view in viewList.
 * Menu clicks in onClickView change that list directly or through showInputDialog, whose callback
 * adds, inserts or changes a duration depending on the isInsert and isChangeTime flags. After each
 * change, creatAddView rebuilds all rows and highlights one, and each edit is reported to
 * NNLiveRoomI.onClickSign with a duration, an index and an action code. Preview drives the seek
 * bar from a CountDownTimer and moves the highlight as each segment's time runs out.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.InputTextI;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.myinterface.TragectoryDialogI;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作轨迹弹框
 */
public class LiveTragectoryDialog extends Dialog {
    /**
     * Must be an Activity, because showInputDialog and the input callback both cast it to one.
     */
    private Context mContext;

    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.li_subsection)
    LinearLayout li_subsection;
    @BindView(R.id.sc_view)
    HorizontalScrollView sc_view;
    @BindView(R.id.seek_tragectory)
    SeekBar seek_tragectory;
    private InputDialog inputDialog;//时长对话框
    private TragectoryDialogI tragectoryDialogI;
    private NNLiveRoomI nnLiveRoomI;
    /**
     * Set by the first sign click. Until then displacement is ignored and duration only shows a
     * toast; reset clears it again.
     */
    private boolean isStart = false;
    /**
     * Index of the highlighted segment, or -1 when there is none. Delete and insert both act at
     * this index.
     */
    private int currentPos = -1;
    private List<View> viewList;//标记view列表
    private List<String> secondList;//时长集合
    /**
     * These mode flags are read when the input dialog returns a value. isChangeTime with
     * changeTimePos replaces an existing duration; otherwise isInsert chooses insert at currentPos
     * over append.
     */
    private boolean isInsert = false;
    private boolean isChangeTime = false;
    private int changeTimePos = -1;//修改时长的position
    private CountDownTimer timer;//计时器
    /**
     * Seconds elapsed in the running preview, advanced by 0.1 on each tick.
     */
    private float currentTime;//当前时间
    /**
     * Index of the segment being played in preview.
     */
    private int currPos = 0;
    /**
     * Preview time in whole seconds at which the current segment ends.
     */
    private int fdTiem = 0;

    public LiveTragectoryDialog(Context context, int themeResId, NNLiveRoomI nnLiveRoomI, TragectoryDialogI tragectoryDialogI) {
        super(context, themeResId);
        this.mContext = context;
        this.nnLiveRoomI = nnLiveRoomI;
        this.tragectoryDialogI = tragectoryDialogI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_tragectory);
        // Must follow setContentView, since the binding looks views up in the window's decor view
        // and throws if a bound id is missing.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog_lhp;
        // Assigning rather than adding replaces every flag from the theme, leaving only
        // FLAG_NOT_FOCUSABLE, so the dialog window does not take input focus.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindow.setAttributes(lp);

    }

    private void initView() {

    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.iv_close, R.id.tv_save, R.id.menu_sign, R.id.menu_duration, R.id.menu_displacement, R.id.menu_cancel, R.id.menu_insert, R.id.menu_reset, R.id.menu_preview})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_close://取消关闭弹框
                // Stopping the preview timer first keeps its ticks from updating the bar and rows
                // after the dialog is dismissed.
                if (timer != null) timer.cancel();
                dismiss();
                tragectoryDialogI.closeDialog();
                break;
            case R.id.tv_save://保存并关闭弹框
                if (timer != null) timer.cancel();
                dismiss();
                tragectoryDialogI.closeDialog();
                // Save differs from close only by this call reporting true; reset reports false.
                nnLiveRoomI.trajectoryState(true);
                break;
            case R.id.menu_sign://标记
                // The first sign only shows the start marker and reports index 0 with code 4.
                // After that, sign acts like duration and asks for a new segment.
                if (!isStart) {
                    iv_start.setVisibility(View.VISIBLE);
                    isStart = true;
                    nnLiveRoomI.onClickSign(0, 0, 4);
                } else showInputDialog();
                break;
            case R.id.menu_displacement://位移
                if (!isStart) return;
                nnLiveRoomI.onClickSign(0, currentPos, 3);
                break;
            case R.id.menu_duration://时长
                if (!isStart) {
                    ToastUtil.show(mContext, "请标记位置");
                    return;
                }
                showInputDialog();
                break;
            case R.id.menu_cancel://删除
                if (currentPos != -1) {//为空不能点击
                    nnLiveRoomI.onClickSign(0, currentPos, 2);
                    li_subsection.removeView(viewList.get(currentPos));
                    secondList.remove(currentPos);
                    // Clamp after removing the last entry. With three segments and currentPos 2,
                    // the list shrinks to two and currentPos becomes 1; an emptied list gives -1,
                    // so the rebuild highlights nothing.
                    if (currentPos >= secondList.size())
                        currentPos = secondList.size() - 1;
                    creatAddView(currentPos);
                }
                break;
            case R.id.menu_insert://插入
                // Insert needs an existing segment, because the new duration goes in at
                // currentPos.
                if (viewList == null || viewList.size() == 0) return;
                isInsert = true;
                showInputDialog();//显示时长输入框
                break;
            case R.id.menu_reset://重置
                clearAddView();
                if (secondList == null) secondList = new ArrayList<>();
                secondList.clear();
                iv_start.setVisibility(View.GONE);
                isStart = false;
                currentPos = -1;
                nnLiveRoomI.trajectoryState(false);
                break;
            case R.id.menu_preview://预览
                if (secondList == null || secondList.size() == 0) return;
                int secend = 0;
                for (int i = 0; i < secondList.size(); i++) {
                    secend += Integer.parseInt(secondList.get(i));
                }
                // The max is in tenths of a second. Segments 3 and 5 give 8 seconds, a max of 80,
                // and an 8000 ms timer ticking every 100 ms.
                seek_tragectory.setMax(10 * secend);
                seek_tragectory.setProgress(0);
                nnLiveRoomI.preview();//进入预览
                // Cancelling any earlier timer keeps two previews from advancing the same bar and
                // highlight.
                if (timer != null) timer.cancel();
                currentTime = 0;
                currPos = 0;
                // The first segment ends at its own duration.
                fdTiem = Integer.parseInt(secondList.get(0));
                creatAddView(0);
                timer = new CountDownTimer(1000 * secend, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        currentTime += 0.1;
                        seek_tragectory.setProgress((int) (10 * currentTime));
                        // With segments 3 and 5: when currentTime reaches 3, the highlight moves
                        // to index 1 and fdTiem becomes 3 + 5 = 8.
                        if (currentTime >= fdTiem) {
                            currPos++;
                            creatAddView(currPos);
                            // 当前分段结束的时间点：前面各段时长之和
                            fdTiem = 0;
                            for (int i = 0; i < secondList.size(); i++) {
                                if (i <= currPos)
                                    fdTiem += Integer.parseInt(secondList.get(i));
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ticks can fall short of the full count, so the bar is pinned to its end
                        // when the timer finishes.
                        seek_tragectory.setProgress(seek_tragectory.getMax());
                    }
                };
                timer.start();
                break;
        }
    }

    //显示输入框
    private void showInputDialog() {
        // Built once and reused. The callback reads the mode flags when text arrives, so one
        // dialog serves add, insert and change.
        if (inputDialog == null) {
            inputDialog = new InputDialog((Activity) mContext, new InputTextI() {
                @Override
                public void getText(String text) {
                    if (secondList == null) secondList = new ArrayList<>();
                    if (isChangeTime) {//修改时长
                        // Changing replaces the duration in place, keeps that segment highlighted
                        // and reports it with code 0.
                        secondList.set(changeTimePos, text);
                        creatAddView(changeTimePos);
                        isInsert = false;
                        nnLiveRoomI.onClickSign(Integer.parseInt(text), changeTimePos, 0);
                    } else if (!isInsert) {//添加
                        // Appending highlights the new last segment, which also scrolls the
                        // timeline to its end; it is reported with code 4.
                        secondList.add(text);
                        creatAddView(secondList.size() - 1);
                        nnLiveRoomI.onClickSign(Integer.parseInt(text), secondList.size() - 1, 4);
                    } else {//插入
                        // List.add at an index shifts the old entry right, so the new duration
                        // takes its place. With 3 and 5 and currentPos 1, entering 2 gives 3, 2, 5
                        // with index 1 highlighted.
                        secondList.add(currentPos, text);
                        creatAddView(currentPos);
                        isInsert = false;
                        nnLiveRoomI.onClickSign(Integer.parseInt(text), currentPos, 1);
                    }
                    inputDialog.cancelDialog();
                    BBCUtil.hideKeyboard((Activity) mContext);
                }

                @Override
                public void cancel() {
                    // Cancelling clears every mode, so the next input appends by default.
                    isInsert = false;
                    isChangeTime = false;
                    changeTimePos = -1;
                }
            }, "请输入时长（最大20s）");
        }
        inputDialog.setInputTypeNumber(20);
        inputDialog.showDialog();
    }

    /**
     * 添加段落
     */
    private void creatAddView(int pos) {
        // Rebuilds every row from secondList instead of updating one, so row order, tags and
        // viewList always match the list. pos becomes currentPos, and only that row is drawn pink.
        if (viewList == null) viewList = new ArrayList<>();
        clearAddView();
        currentPos = pos;
        //当前分段位置颜色为粉色，其他为白色
        for (int i = 0; i < secondList.size(); i++) {
            if (i == pos) {
                View addView = View.inflate(mContext, R.layout.item_tragectory, null);
                RelativeLayout rl_tragectory = (RelativeLayout) addView.findViewById(R.id.rl_tragectory);
                // Width grows with the duration: a 4 second segment asks BBCUtil.dip2px for 50 + 4
                // * 10 = 90. Integer.parseInt throws on text that is not a whole number.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBCUtil.dip2px(mContext, 50 + (Integer.parseInt(secondList.get(i))) * 10), ViewGroup.LayoutParams.WRAP_CONTENT);
                rl_tragectory.setLayoutParams(layoutParams);
                TextView tv_second = (TextView) addView.findViewById(R.id.tv_second);
                tv_second.setText(secondList.get(i));
                View view_color = addView.findViewById(R.id.view_color);
                view_color.setBackgroundResource(R.color.pink);
                ImageView iv_end = (ImageView) addView.findViewById(R.id.iv_end);
                iv_end.setImageResource(R.mipmap.icon_pink_thumb_bg);
                RelativeLayout rl_show_secend = (RelativeLayout) addView.findViewById(R.id.rl_show_secend);
                rl_show_secend.setBackgroundResource(R.mipmap.icon_pink_show_second_bg);
                RelativeLayout rl_fenduan = (RelativeLayout) addView.findViewById(R.id.rl_fenduan);
                // The tag carries this row's index to the listener, which highlights the tapped
                // row and reports it with code 5.
                rl_fenduan.setTag(i);
                rl_fenduan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isInsert = false;
                        creatAddView((Integer) v.getTag());
                        nnLiveRoomI.onClickSign(0, (Integer) v.getTag(), 5);
                    }
                });
                // Tapping the seconds badge enters change mode for this index before opening the
                // input dialog.
                rl_show_secend.setTag(i);
                rl_show_secend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//修改时长
                        changeTimePos = (Integer) v.getTag();
                        isChangeTime = true;
                        showInputDialog();
                    }
                });
                li_subsection.addView(addView);
                viewList.add(addView);
            } else {
                // Same row as above, with white styling for every row other than pos.
                View addView = View.inflate(mContext, R.layout.item_tragectory, null);
                RelativeLayout rl_tragectory = (RelativeLayout) addView.findViewById(R.id.rl_tragectory);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBCUtil.dip2px(mContext, 50 + (Integer.parseInt(secondList.get(i))) * 10), ViewGroup.LayoutParams.WRAP_CONTENT);
                rl_tragectory.setLayoutParams(layoutParams);
                TextView tv_second = (TextView) addView.findViewById(R.id.tv_second);
                tv_second.setText(secondList.get(i));
                View view_color = addView.findViewById(R.id.view_color);
                view_color.setBackgroundResource(R.color.white);
                ImageView iv_end = (ImageView) addView.findViewById(R.id.iv_end);
                iv_end.setImageResource(R.mipmap.icon_white_hollow_ring_bg);
                RelativeLayout rl_show_secend = (RelativeLayout) addView.findViewById(R.id.rl_show_secend);
                rl_show_secend.setBackgroundResource(R.mipmap.icon_white_show_second);
                RelativeLayout rl_fenduan = (RelativeLayout) addView.findViewById(R.id.rl_fenduan);
                rl_fenduan.setTag(i);
                rl_fenduan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isInsert = false;
                        creatAddView((Integer) v.getTag());
                        nnLiveRoomI.onClickSign(0, (Integer) v.getTag(), 5);
                    }
                });
                rl_show_secend.setTag(i);
                rl_show_secend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//修改时长
                        changeTimePos = (Integer) v.getTag();
                        isChangeTime = true;
                        showInputDialog();
                    }
                });
                li_subsection.addView(addView);
                viewList.add(addView);
            }
        }
        // Posted so the scroll runs after the new rows are laid out. An empty list with pos -1
        // also passes this test.
        if (pos == secondList.size() - 1) {//自动滚动到最后
            sc_view.post(new Runnable() {
                @Override
                public void run() {
                    sc_view.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });
        }
    }

    //清除添加的view
    private void clearAddView() {
        // Removes only rows this dialog added, leaving other children of li_subsection in place,
        // then empties viewList for the next rebuild.
        if (viewList == null) viewList = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            li_subsection.removeView(viewList.get(i));
        }
        viewList.clear();
    }
}
