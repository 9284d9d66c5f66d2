/*
 * Shows a full-width dialog anchored to the bottom of the screen, whose pager holds two settings
 * fragments: transition animations and sound. Both fragments get the room interface passed to the
 * constructor. onCreateView inflates the layout, binds a ViewHolder and hands it to initFragment.
 * initFragment seeds default settings in MMKV on first use, then wires the pager, the tab strip
 * and a page listener that resizes the container. onStart styles the window and routes every
 * dialog dismissal through dismiss(), which notifies levelViewDialogI before the base dismissal.
 * showDialog reshows an already added dialog, or adds it under a fixed tag.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.LevelViewDialogI;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.ui.live.TransitionAnimationFragment;
import com.nn.nnvideo.ui.live.TransitionVoiceFragment;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.ScaleTransitionPagerTitleViewNew;
import com.nn.rdtdvideo.util.Constant;
import com.vesdk.publik.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Bottom-anchored dialog with two tabs that share one pager: transition animations and sound
 * settings. Every close path of a dialog the room opens goes through dismiss(), which notifies
 * levelViewDialogI.
 */
public class LiveSettingDialog extends DialogFragment {
    private Context context;
    private NNLiveRoomI nnLiveRoomI;
    private FragmentAdapter fragmentAdapter;
    private List<String> tabTitle;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private TransitionAnimationFragment transitionAnimationFragment;
    private TransitionVoiceFragment transitionVoiceFragment;
    private LevelViewDialogI levelViewDialogI;

    /**
     * The arguments are only stored here. nnLiveRoomI is later given to both child fragments, and
     * a null nnLiveRoomI makes onCreate close the dialog at once.
     */
    public LiveSettingDialog( Context context, NNLiveRoomI nnLiveRoomI, LevelViewDialogI levelViewDialogI) {
        this.context = context;
        this.levelViewDialogI=levelViewDialogI;
        this.nnLiveRoomI = nnLiveRoomI;
    }

    /**
     * Only for the system, which rebuilds the dialog without its arguments; such a copy closes
     * itself in onCreate.
     */
    public LiveSettingDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy built through the empty constructor has no room interface, so it dismisses
        // itself. The state-loss variant lets this succeed even after the host has saved its
        // state.
        if (nnLiveRoomI == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_setting, container, false);

        // Reuses a holder already stored on the root view's tag; otherwise it binds a new one and
        // stores it there.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        initFragment(holder);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent window background leaves only the layout's own drawing visible.
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
            window.setBackgroundDrawable(colorDrawable);
            DisplayMetrics metris = new DisplayMetrics();
            if (getActivity() != null) {
                final WindowManager wm = getActivity().getWindowManager();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metris);
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes a
                    // full-width sheet. Its height follows rl_back, which onPageSelected resizes.
                    attrs.gravity = Gravity.BOTTOM;
                    attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attrs);
                }
            }
        }
        // Dismissals that start from the Dialog itself, such as the back key or an outside touch,
        // go through this fragment's dismiss, so levelViewDialogI is told in those cases too.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

    }

    private void initFragment(LiveSettingDialog.ViewHolder viewHolder) {
        // A missing key reads as false. On first use this writes 50 to the three voice keys, 3 to
        // the three time keys and 0 to the three position keys, then sets the flag so later
        // openings keep the user's values.
        boolean isFistTransition = MMKVUtil.getBoolean(Constant.ISFIRST_GO_TRANSITION, false);
        if (!isFistTransition) {
            //初始化声音
            MMKVUtil.putInt(Constant.BJ_VOICE, 50);
            MMKVUtil.putInt(Constant.YX_VOICE, 50);
            MMKVUtil.putInt(Constant.TZ_VOICE, 50);
            //初始化时间
            MMKVUtil.putFloat(Constant.BJ_TIME, 3);
            MMKVUtil.putFloat(Constant.RW_TIME, 3);
            MMKVUtil.putFloat(Constant.TZ_TIME, 3);
            //初始化选中的动画
            MMKVUtil.putInt(Constant.BJ_POS, 0);
            MMKVUtil.putInt(Constant.RW_POS, 0);
            MMKVUtil.putInt(Constant.TZ_POS, 0);
            MMKVUtil.putBoolean(Constant.ISFIRST_GO_TRANSITION, true);
        }
        // Title order must match the fragment order below: index 0 is animation, index 1 is sound.
        // The navigator reads its count and titles from tabTitle, while the pager reads from
        // fragments.
        tabTitle = new ArrayList<>();
        tabTitle.add("转场动画");
        tabTitle.add("音效配置");
        // The child manager ties the pages to this dialog's lifecycle rather than to the host's.
        fragmentManager = getChildFragmentManager();
        fragments = new ArrayList<>();
        transitionAnimationFragment = new TransitionAnimationFragment();
        transitionAnimationFragment.setNnLiveRoomI(nnLiveRoomI);
        fragments.add(transitionAnimationFragment);
        transitionVoiceFragment = new TransitionVoiceFragment();
        transitionVoiceFragment.setNnLiveRoomI(nnLiveRoomI);
        fragments.add(transitionVoiceFragment);
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        viewHolder.n_view_pager.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, titles keep their own widths instead of dividing the navigator's
        // width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleViewNew commonPagerTitleView = new ScaleTransitionPagerTitleViewNew(context);
                commonPagerTitleView.setText(tabTitle.get(index));
                commonPagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#F27990"));
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setMinScale(1.0f);
                // index is captured per title, so tapping the second title selects pager item 1.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.n_view_pager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed 10dp line width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(BBCUtil.dipToPixel(R.dimen.design_10dp));
                indicator.setLineHeight(BBCUtil.dipToPixel(R.dimen.design_0dp));
                indicator.setRoundRadius(BBCUtil.dipToPixel(R.dimen.design_3dp));
                indicator.setColors(Color.parseColor("#F27990"));
                return indicator;
            }
        });
        viewHolder.tab_home.setNavigator(commonNavigator);
        // A limit equal to the page count, which is 2, keeps both fragments alive while switching
        // tabs.
        viewHolder.n_view_pager.setOffscreenPageLimit(fragments.size());
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes as well as taps.
        ViewPagerHelper.bind(viewHolder.tab_home, viewHolder.n_view_pager);
        viewHolder.n_view_pager.setNoScroll(false);
        viewHolder.n_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 sets rl_back to dp_472 and refreshes the animation list through
                // notifyAdapter; any other page uses dp_246. Because the window wraps its content,
                // this changes the dialog's height.
                if (position == 0) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BBCUtil.dipToPixel(R.dimen.dp_472));
                    viewHolder.rl_back.setLayoutParams(params);
                    transitionAnimationFragment.notifyAdapter();
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BBCUtil.dipToPixel(R.dimen.dp_246));
                    viewHolder.rl_back.setLayoutParams(params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the animation tab.
        viewHolder.n_view_pager.setCurrentItem(0);
    }

    /**
     * 显示弹窗
     */
    public void showDialog(FragmentManager fragmentManager) {
        // An added fragment already owns its Dialog, so only that Dialog is shown again; calling
        // show would add the fragment a second time.
        if (isAdded()) {
            getDialog().show();
        } else {
            show(fragmentManager, "LiveSettingDialog");
        }
    }

    @Override
    public void dismiss() {
        // levelViewDialogI is null for copies made through the empty constructor, hence the check.
        // The listener runs before the base dismissal.
        if (levelViewDialogI!=null){
            levelViewDialogI.closeDialog();
        }
        super.dismiss();
    }

    /**
     * The holder is a non-static inner class so that clickClose can call the enclosing dialog's
     * dismiss.
     */
    class ViewHolder {
        @BindView(R.id.tab_home)
        MagicIndicator tab_home;
        @BindView(R.id.n_view_pager)
        NoScrollViewPager n_view_pager;
        @BindView(R.id.rl_back)
        RelativeLayout rl_back;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tapping the close icon goes through the overridden dismiss, so levelViewDialogI is
         * notified here as on every other close path.
         */
        @OnClick({R.id.iv_close})
        public void clickClose() {
            dismiss();
        }
    }
}
