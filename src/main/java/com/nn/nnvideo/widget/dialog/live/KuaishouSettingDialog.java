/*
 * A dialog anchored to the bottom of the screen at full width lets the user pick one option in
 * each of three groups: resolution (720P/540P/360P), frame rate (30/25/15) and video ratio (full
 * screen/9:16). Each group keeps its choice as a 1-based index field. A click first returns the
 * previously chosen label to the grey unselected style through that group's reset helper, then
 * stores the new index and paints the new label pink with white text. Views are bound in onCreate,
 * so the label fields and click handlers only work once the dialog has been created.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.nnvideo.R;

public class KuaishouSettingDialog extends Dialog {


    /**
     * Used only to resolve the white and dark text colors when a label's selection state changes.
     */
    private Context mContext;

    @BindView(R.id.tv_add_cover)
    TextView tv_add_cover;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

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


    /**
     * The constructor stores this as given, and onClickAddCover calls it without a check, so it
     * must be non-null by the time the cover button is tapped.
     */
    private OnCloseListener listener;


    /**
     * Each index must match a case in its reset helper, because that helper greys the label for
     * the old value; an index with no case leaves every label unchanged. Starting at 1 means the
     * first tap in this group greys the 720P label.
     */
    private int fblCount = 1; //分辨率：1:720P,2:540P,3:360P
    private int zlCount = 1; //帧率：1:30,2:25,3:15
    private int spblCount = 1; //视频比例：1：全屏，2：9：16

    /**
     * themeResId goes straight to Dialog, which styles the window; the context is kept for color
     * lookups.
     */
    public KuaishouSettingDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;

        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because the binding searches the window's decor
        // view for every required id.
        super.setContentView(R.layout.dialog_kuaishou_settign);
        ButterKnife.bind(this);
        // A tap outside the dialog's window dismisses it.
        setCanceledOnTouchOutside(true);

        initView();

        // getAttributes returns the window's layout params; the changes below only take effect
        // when setAttributes is called.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //窗口显示在底部，宽度铺满
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.windowAnimations = R.style.dialog_lhp;
        //将属性设置给窗体
        window.setAttributes(wl);
    }

    private void initView() {


    }


    /**
     * Hands the cover ImageView to the caller, which decides what to show in it; the dialog loads
     * no image itself.
     */
    @OnClick(R.id.tv_add_cover)
    public void onClickAddCover() {
        listener.onAddView(iv_cover);
    }

    /**
     * Taps land on the rl_* containers, but styling goes to the tv_* labels inside them. For
     * example, with fblCount 1, tapping rl_540p greys tv_720p, sets fblCount to 2, and paints
     * tv_540p pink with white text. Tapping the option that is already selected greys it and at
     * once re-highlights it, so it stays selected.
     */
    @OnClick({R.id.rl_720p, R.id.rl_540p, R.id.rl_360p, R.id.rl_30, R.id.rl_25, R.id.rl_15, R.id.rl_full_screen, R.id.rl_9_16, R.id.tv_open_live})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_720p:
                // The reset must run before the index is overwritten, since it uses the old index
                // to find the label to grey.
                setFBLBack(fblCount);
                fblCount = 1;
                tv_720p.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_720p.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_540p:
                setFBLBack(fblCount);
                fblCount = 2;
                tv_540p.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_540p.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_360p:
                setFBLBack(fblCount);
                fblCount = 3;
                tv_360p.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_360p.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_30:
                setZLBack(zlCount);
                zlCount = 1;
                tv_30.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_30.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_25:
                setZLBack(zlCount);
                zlCount = 2;
                tv_25.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_25.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_15:
                setZLBack(zlCount);
                zlCount = 3;
                tv_15.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_15.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_full_screen:
                setSPBLCount(spblCount);
                spblCount = 1;
                tv_full_screen.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_full_screen.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case R.id.rl_9_16:
                setSPBLCount(spblCount);
                spblCount = 2;
                tv_9_16.setBackgroundResource(R.drawable.pink_gradient10_back);
                tv_9_16.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            // Only closes the dialog; the chosen indices stay in their fields.
            case R.id.tv_open_live:
                dismiss();
                break;
        }
    }

    /**
     * Greys the resolution label for the given index: 1 is 720P, 2 is 540P, 3 is 360P. Any other
     * value changes nothing.
     */
    private void setFBLBack(int count) {
        switch (count) {
            case 1: //720P
                tv_720p.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_720p.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2: //540P
                tv_540p.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_540p.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 3: //360P
                tv_360p.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_360p.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }

    /**
     * Greys the frame-rate label for the given index: 1 is 30, 2 is 25, 3 is 15. Any other value
     * changes nothing.
     */
    private void setZLBack(int count) {
        switch (count) {
            case 1: //30FPS
                tv_30.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_30.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2: //25FPS
                tv_25.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_25.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 3: //15FPS
                tv_15.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_15.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }

    /**
     * Greys the video-ratio label for the given index: 1 is full screen, 2 is 9:16. Any other
     * value changes nothing.
     */
    private void setSPBLCount(int count) {
        switch (count) {
            case 1: //全屏
                tv_full_screen.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_full_screen.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
            case 2: //9:16
                tv_9_16.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                tv_9_16.setTextColor(mContext.getResources().getColor(R.color.black_1a));
                break;
        }
    }

    /**
     * Its single callback fires when the add-cover text is tapped, not when the dialog closes.
     */
    public interface OnCloseListener {
        void onAddView(ImageView iv_cover);
    }
}
