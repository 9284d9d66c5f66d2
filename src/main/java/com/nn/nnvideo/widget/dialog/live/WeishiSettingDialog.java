/*
 * Shows a settings sheet at the bottom of the screen for starting a push stream. The type passed
 * in sets the title and decides whether the rl_fangxiang and li_fangxiang rows appear. Four groups
 * of option rows each keep one highlighted choice, and the open-live button hands the entered
 * address to NNLiveRoomI. Each option click goes through onViewClick: it calls the group's reset
 * helper with the old index to restore the grey style, then stores the new index and paints the
 * pink style. ButterKnife supplies the views, so they can be used only after bind runs in
 * onCreate.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.util.BBCUtil;

/**
 * A Dialog that keeps its selection state in four int indices, each starting at 1; the views those
 * indices style are injected by WeishiSettingDialog_ViewBinding.
 */
public class WeishiSettingDialog extends Dialog{

    @BindView(R.id.rl_fangxiang)
    RelativeLayout rl_fangxiang;
    @BindView(R.id.li_fangxiang)
    LinearLayout  li_fangxiang;
    @BindView(R.id.tv_720p)
    TextView tv_720p;
    @BindView(R.id.tv_540p)
    TextView tv_540p;
    @BindView(R.id.tv_360p)
    TextView tv_360p;
    @BindView(R.id.tv_30)
    TextView tv_30;
    @BindView(R.id.tv_25)
    TextView tv_25;
    @BindView(R.id.tv_15)
    TextView tv_15;
    @BindView(R.id.tv_full_screen)
    TextView tv_full_screen;
    @BindView(R.id.tv_9_16)
    TextView tv_9_16;
    @BindView(R.id.tv_vertical_screen)
    TextView tv_vertical_screen;
    @BindView(R.id.tv_left_screen)
    TextView tv_left_screen;
    @BindView(R.id.tv_right_screen)
    TextView tv_right_screen;
    @BindView(R.id.et_push_rtmp)
    EditText et_push_rtmp;
    @BindView(R.id.et_push_miyao)
    EditText et_push_miyao;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Used to read colors and to show toasts; it is the same context passed to the Dialog
     * superclass.
     */
    private Context mContext;
    /**
     * Receives the start calls; it may be null, and then the open-live button stops after checking
     * the address.
     */
    private NNLiveRoomI  nnLiveRoomI;
    /**
     * Index of the highlighted row among tv_720p, tv_540p and tv_360p; setFBLBack reads the old
     * value to know which row to grey out.
     */
    private int fblCount=1;//1.720p 2.540p 3.360p
    /**
     * Index of the highlighted row among tv_30, tv_25 and tv_15, passed to setZLBack as the old
     * selection.
     */
    private int zlCount=1;//1.30 2.25 3.15
    /**
     * Only ever set to 1 or 2, which matches the two cases in setSPBLCount.
     */
    private int spblCount=1;//1.全屏 2:9/16
    /**
     * Index from 1 to 3 for tv_vertical_screen, tv_left_screen and tv_right_screen, reset through
     * setSPFXCount.
     */
    private int spfxCount=1;//1.竖屏 2.左  3.右
    /**
     * Fixed at construction and read once by initView; a value outside 1 to 4 shows the rows but
     * leaves the title text from the layout.
     */
    private int type;//1.微视 2.其他平台 3.视频号 4.直播机
    /**
     * Only stores its arguments, because no views exist until onCreate; theme is the style
     * resource handed to Dialog.
     */
    public WeishiSettingDialog(Context context, int type, int theme, NNLiveRoomI  nnLiveRoomI) {
        super(context, theme);
        this.mContext=context;
        this.type=type;
        this.nnLiveRoomI=nnLiveRoomI;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because the binding searches the window's decor
        // view for every required id and throws if one is missing.
        setContentView(R.layout.dialog_weishi_setting);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // initView reads bound fields, so it must come after bind.
        initView();
        // The window attributes make the sheet span the screen width, sit on the bottom edge and
        // be only as tall as its content.
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.dialog_lhp; //加载dialog的动画
        win.setAttributes(params);

    }

    /**
     * Type 1 hides both rl_fangxiang and li_fangxiang; any other type shows them, and types 2 to 4
     * each get their own title text.
     */
    private void initView() {
        if (type==1){
            rl_fangxiang.setVisibility(View.GONE);
            li_fangxiang.setVisibility(View.GONE);
            tv_title.setText("微视配置");
        }else {
            rl_fangxiang.setVisibility(View.VISIBLE);
            li_fangxiang.setVisibility(View.VISIBLE);
            if (type==2){
                tv_title.setText("其他平台配置");
            }else if (type==3){
                tv_title.setText("视频号配置");
            }else if (type==4){
                tv_title.setText("直播机配置");
            }
        }

    }


    @OnClick({R.id.rl_720p, R.id.rl_540p, R.id.rl_360p, R.id.rl_30, R.id.rl_25, R.id.rl_15, R.id.rl_full_screen,
            R.id.rl_9_16, R.id.rl_vertical_screen, R.id.rl_left_screen, R.id.rl_right_screen, R.id.tv_open_live})
    public void onViewClick(View mView){
        // Each option case runs in the same order: reset the row at the old index, store the new
        // index, then highlight the clicked row. For example, with fblCount at 1, clicking rl_540p
        // greys tv_720p, sets fblCount to 2 and highlights tv_540p. Clicking the row that is
        // already selected greys it and repaints it pink straight away, so it stays selected.
        switch (mView.getId()){
            case R.id.rl_720p:
                setFBLBack(fblCount);
                fblCount=1;
                tv_720p.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_720p.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_540p:
                setFBLBack(fblCount);
                fblCount=2;
                tv_540p.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_540p.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_360p:
                // The index is assigned after styling in this case, which gives the same result,
                // since the reset has already used the old value.
                setFBLBack(fblCount);
                tv_360p.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_360p.setTextColor(mContext.getResources().getColor(R.color.white));
                fblCount=3;
                break;
            case R.id.rl_30:
                setZLBack(zlCount);
                zlCount=1;
                tv_30.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_30.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_25:
                setZLBack(zlCount);
                zlCount=2;
                tv_25.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_25.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_15:
                setZLBack(zlCount);
                zlCount=3;
                tv_15.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_15.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_full_screen:
                setSPBLCount(spblCount);
                spblCount=1;
                tv_full_screen.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_full_screen.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_9_16:
                setSPBLCount(spblCount);
                spblCount=2;
                tv_9_16.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_9_16.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_vertical_screen:
                setSPFXCount(spfxCount);
                spfxCount=1;
                tv_vertical_screen.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_vertical_screen.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_left_screen:
                setSPFXCount(spfxCount);
                spfxCount=2;
                tv_left_screen.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_left_screen.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_right_screen:
                setSPFXCount(spfxCount);
                spfxCount=3;
                tv_right_screen.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_right_screen.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.tv_open_live:
                startLive();
                break;
        }
        
    }

    /**
     * Restores the grey background and dark text on the row at the given index; values other than
     * 1 to 3 change nothing. The parameter shadows the field, and callers pass the old selection
     * before overwriting it.
     */
    private void setFBLBack(int fblCount) {
        switch (fblCount){
            case 1:
                tv_720p.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_720p.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2:
                tv_540p.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_540p.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 3:
                tv_360p.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_360p.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }
    /**
     * Same reset as setFBLBack for the tv_30, tv_25 and tv_15 rows.
     */
    private void setZLBack(int zlCount) {
        switch (zlCount){
            case 1:
                tv_30.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_30.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2:
                tv_25.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_25.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 3:
                tv_15.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_15.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }
    /**
     * Handles only 1 and 2, which covers every value spblCount takes; the parameter holds the
     * spblCount passed in, despite its name.
     */
    private void setSPBLCount(int zlCount) {
        switch (zlCount){
            case 1:
                tv_full_screen.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_full_screen.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2:
                tv_9_16.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_9_16.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }
    /**
     * Greys the row for the old spfxCount value; values other than 1 to 3 are ignored.
     */
    private void setSPFXCount(int spfxCount) {
        switch (spfxCount){
            case 1:
                tv_vertical_screen.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_vertical_screen.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2:
                tv_left_screen.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_left_screen.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 3:
                tv_right_screen.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_right_screen.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }

    /**
     * Checks the address, builds the push target and hands it to nnLiveRoomI; the dialog closes
     * only when both checks pass.
     */
    private void startLive() {
        String pushRtmp=et_push_rtmp.getText().toString();
        String miyao=et_push_miyao.getText().toString();
        // An empty address shows a toast and returns with the dialog still open, so the user can
        // correct it.
        if (BBCUtil.isEmpty(pushRtmp)){
            ToastUtil.show(mContext,"请输入推流地址");
            return;
        }
        // A non-empty key is joined with a slash, so address base/app with key k1 becomes
        // base/app/k1; an empty key leaves the address unchanged.
        if (!BBCUtil.isEmpty(miyao))pushRtmp=pushRtmp + "/" + miyao;
        // With no interface the method returns without a message, and the dialog stays open.
        if (nnLiveRoomI==null){
            return;
        }
        // liveStartOrStop runs before startPushLive receives the built address, so the receiver
        // sees the two calls in this order.
        nnLiveRoomI.liveStartOrStop();
        nnLiveRoomI.startPushLive(pushRtmp);

        // cancel notifies any cancel listener and closes the dialog, and dismiss follows.
        this.cancel();
        this.dismiss();
    }
}
