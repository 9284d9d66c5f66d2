/*
 * Builds the live-room menu: it maps each menu button to an action on the host, gates most actions
 * behind a VIP level, and toggles the recording controls. Clicks go through onClickView. Gated
 * items compare levelVip, which comes from the presenter's user info, and either show an upgrade
 * dialog or call the host's LiveMenuListener, NNLiveRoomI or one of the lazily built dialogs.
 * Results from the presenter return through update(), which caches the tab lists and opens the
 * category dialogs. A ViewModel shared with the activity drives the recording panel. A Handler and
 * onActivityResult run the cover-image pick, capture and crop flow for one platform's settings
 * dialog.
 */
package com.nn.nnvideo.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.ToastUtil;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.demo.live.listener.LiveMenuListener;
import com.pelvovik.fragment.recorder.MeiYanOkI;
import com.pelvovik.model.SoundInfo;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.myinterface.ConfirmOKI;
import com.nn.nnvideo.myinterface.LevelViewDialogI;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.myinterface.TragectoryDialogI;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.ui.fun.SourceMaterialActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.SelectPicPopupWindow;
import com.nn.nnvideo.widget.dialog.ConfirmDialog2;
import com.nn.nnvideo.widget.dialog.LivePlatformDialog;
import com.nn.nnvideo.widget.dialog.PrivilegeDialog;
import com.nn.nnvideo.widget.dialog.live.ClassViewDialogFragment;
import com.nn.nnvideo.widget.dialog.live.DouyinSettingDialog;
import com.nn.nnvideo.widget.dialog.live.KuaishouSettingDialog;
import com.nn.nnvideo.widget.dialog.live.LevelViewDialog;
import com.nn.nnvideo.widget.dialog.live.LiveConnectDialog;
import com.nn.nnvideo.widget.dialog.live.LiveSettingDialog;
import com.nn.nnvideo.widget.dialog.live.LiveTragectoryDialog;
import com.nn.nnvideo.widget.dialog.live.WeishiSettingDialog;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.vecore.recorder.api.RecorderCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The presenter type parameter gives this fragment presenter.model, which holds the user info, the
 * tab lists and the outbound IP read below.
 */
public class NNMenuMainFragment extends BaseLangFragment<SourceMaterialPresenter> {

    @BindView(R.id.btnDelete)
    Button mBtnDelete;
    @BindView(R.id.btnRecord)
    Button mBtnRecord;
    @BindView(R.id.btnSure)
    Button mBtnSure;
    @BindView(R.id.rlRecordShow)
    RelativeLayout mRlRecorderShow;
    @BindView(R.id.tvFps)
    TextView mTvFps;
    @BindView(R.id.tvRecorderDuration)
    TextView mTvDuration;
    @BindView(R.id.menu_rx_record)
    TextView menu_rx_record;
    @BindView(R.id.sv_menu_left)
    ScrollView sv_menu_left;
    @BindView(R.id.sv_menu_right)
    ScrollView sv_menu_right;

    /**
     * Set to true only when the user confirms recording from the shoot button, and set back to
     * false by delete or export. While true, starting a live stream is refused.
     */
    public boolean isVideotape = false;
    /**
     * Set from outside through setLive. While true, the shoot button refuses to record and
     * recorderUi leaves the recording controls unchanged.
     */
    public boolean isLive = false;

    public void setLive(boolean live) {
        isLive = live;
    }

    @BindView(R.id.rl_menu_layout)
    RelativeLayout rl_menu_layout;

    /**
     * Built on the first keyboard tap and kept for later taps. onDestroyView releases it.
     */
    private LiveConnectDialog liveConnectDialog;
    /**
     * Taken from the host in onAttach. When it is null, onClickView ignores every button.
     */
    private LiveMenuListener mListener;
    /**
     * Also taken from the host in onAttach and passed into most dialogs. It can stay null if the
     * host does not implement NNLiveRoomI.
     */
    private NNLiveRoomI nnLiveRoomI;
    private LevelViewDialog levelViewDialog;
    private LiveTragectoryDialog liveTragectoryDialog;
    private LiveSettingDialog liveSettingDialog;
    private LivePlatformDialog platformDialog;
    private ClassViewDialogFragment tzClassDialog;//拓展分类
    private ClassViewDialogFragment gjClassDialog;//挂件分类
    /**
     * Starts as null. The pendant button treats null or empty as "not fetched yet" and asks the
     * presenter for it.
     */
    private List<LiveTabSourceMaterialBean> pendantTabBeans;
    /**
     * Filled the same way as pendantTabBeans, but for the expand category.
     */
    private List<LiveTabSourceMaterialBean> expandTabBeans;


    /**
     * Public request code for the material screen opened by the material button. This fragment's
     * onActivityResult has no case for 80.
     */
    public static final int ERQ_CHANGE_SUCAI = 80;

    public static NNMenuMainFragment newInstance() {
        return new NNMenuMainFragment();
    }

    /**
     * Grabs the two host callbacks by type check, so a host that implements only one of them
     * leaves the other null without throwing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LiveMenuListener) {
            mListener = (LiveMenuListener) context;
        }
        if (context instanceof NNLiveRoomI) {
            nnLiveRoomI = (NNLiveRoomI) context;
        }
    }

    @Override
    public void initView() {
        initViewModel();
    }

    /**
     * The presenter is built with the host cast to BaseLangActivity, so the host must extend that
     * class or this throws ClassCastException.
     */
    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity, SourceMaterialModel.class);
    }

    /**
     * Fires the user-info and IP requests. Their answers arrive later in update(). Until
     * "reqMineInfo" arrives, levelVip stays 0, so every gated button shows the upgrade dialog.
     */
    @Override
    public void initData() {
        presenter.reqMineInfo();
        presenter.reqLiveIpAdder();
    }

    /**
     * Called by the presenter with a string tag naming the request that finished. A tab response
     * opens its dialog right away, because the request is only sent from a button tap that found
     * no cached tabs.
     */
    @Override
    public void update(Observable observable, Object data) {
        if ("reqTabPendant".equals(data)) {
            if (pendantTabBeans == null) pendantTabBeans = new ArrayList<>();
            // Replaces the list with the model's copy, so the new ArrayList above is discarded
            // right away.
            pendantTabBeans = presenter.model.getPendantTabBeans();
            // The dialog is built only once, with mode 0 for pendants, so later responses reuse
            // it. Closing it calls showMenu to undo the hiddenMenu below.
            if (gjClassDialog == null) {
                gjClassDialog = new ClassViewDialogFragment((BaseLangActivity) activity, 0, nnLiveRoomI, new LevelViewDialogI() {
                    @Override
                    public void refreshView(List<LiveViewBean> list) {
                    }

                    @Override
                    public void closeDialog() {
                        showMenu();
                    }
                }, pendantTabBeans);
            }
            gjClassDialog.showDialog(getChildFragmentManager());
            hiddenMenu();

        } else if ("reqTabExpand".equals(data)) {
            if (expandTabBeans == null) expandTabBeans = new ArrayList<>();
            expandTabBeans = presenter.model.getExpandTabBeans();
            // Mode 1 marks the expand category. Otherwise this works the same as the pendant
            // branch.
            if (tzClassDialog == null) {
                tzClassDialog = new ClassViewDialogFragment((BaseLangActivity) activity, 1, nnLiveRoomI, new LevelViewDialogI() {
                    @Override
                    public void refreshView(List<LiveViewBean> list) {
                    }

                    @Override
                    public void closeDialog() {
                        showMenu();
                    }
                }, expandTabBeans);
            }
            tzClassDialog.showDialog(getChildFragmentManager());
            hiddenMenu();
        } else if ("reqMineInfo".equals(data)) {
            // Stores the VIP level used by every gate in onClickView. In those gates, 0 or less
            // blocks most features, and 1 or less also blocks filters and going live.
            levelVip = presenter.model.getUserInfoBean().getIfBillVip();
        } else if ("reqLiveIpAdder".equals(data)) {

        }
    }

    /**
     * Only one upgrade dialog is kept. Each gate dismisses and cancels the previous one before
     * building a new one, so repeated taps do not stack dialogs.
     */
    private PrivilegeDialog privilegeDialog;
    private int levelVip = 0;

    /**
     * Single ButterKnife click handler for every menu and recording button. Most cases first check
     * levelVip: when too low they show the upgrade dialog and return, otherwise they call the
     * listener or open a dialog. Example: with levelVip 1, beauty passes its "<= 0" gate, but
     * filter fails its "<= 1" gate and shows the upgrade dialog.
     */
    @OnClick({R.id.menu_fanzhuan, R.id.menu_meiyan, R.id.menu_lvjing, R.id.menu_tuceng, R.id.menu_tuozhan, R.id.menu_yinxiao,
            R.id.btnDelete, R.id.btnRecord, R.id.btnSure, R.id.menu_cancel, R.id.menu_trajectory
            , R.id.menu_guajian, R.id.menu_tiezhi, R.id.menu_koutu, R.id.menu_yincang, R.id.menu_sucai, R.id.menu_kaibo, R.id.menu_setting, R.id.menu_jianpan, R.id.menu_paishe,R.id.menu_test, R.id.menu_rx_record})
    public void onClickView(View v) {
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.btnDelete:
                    // Deleting the take ends the recording session, so going live is allowed
                    // again.
                    isVideotape = false;
                    mViewModel.deleteRecorder();
                    break;
                case R.id.btnRecord:
                    mListener.onRecorder();
                    break;
                case R.id.btnSure:
                    // Exporting also ends the session. The export itself is handled by the
                    // listener.
                    isVideotape = false;
                    mListener.onExport();
                    break;
                case R.id.menu_fanzhuan:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // Camera actions are skipped while the ViewModel reports the camera closed.
                    // The tap then does nothing, with no message.
                    if (!mViewModel.isCloseCamera()) {
                        mListener.onSwitchCamera();
                    }
                    break;
                case R.id.menu_yincang:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    hiddenMenu();
                    break;
                case R.id.menu_meiyan:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    if (!mViewModel.isCloseCamera()) {
                        // The MeiYanOkI callback covers the case where the beauty panel refuses
                        // the user: it shows the upgrade dialog and then tells the listener to
                        // cancel.
                        mListener.onBeauty(levelVip, new MeiYanOkI() {
                            @Override
                            public void onCancel() {
                                if (privilegeDialog != null) {
                                    privilegeDialog.dismiss();
                                    privilegeDialog.cancel();
                                }
                                privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                                privilegeDialog.show();
                                mListener.onCancel();
                            }
                        });
                    }
                    break;
                case R.id.menu_lvjing:
                    // Filters use a stricter gate than most items: levelVip must be at least 2.
                    if (levelVip <= 1) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    if (!mViewModel.isCloseCamera()) {

                        mListener.onFilter();
                    }
                    break;
                case R.id.menu_yinxiao:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // The music picker receives the API host so it can build its own request URLs.
                    mListener.onMusic(ApiUtil.HOST);
                    break;
                case R.id.menu_koutu:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    mListener.onSegment();
                    break;
                // No VIP gate here; every user can open stickers.
                case R.id.menu_tiezhi://贴纸
                    mListener.onSubtitle();
                    break;
                case R.id.menu_tuceng:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // The layer dialog needs the room's live view list, so without an NNLiveRoomI
                    // host this button does nothing.
                    if (nnLiveRoomI == null) return;
                    if (levelViewDialog == null) {
                        // Casts the host to NNLiveRoomActivity to read its title, so this button
                        // only works inside that activity. The dialog forwards reordered views to
                        // nnLiveRoomI.refreshView.
                        levelViewDialog = new LevelViewDialog(activity, "当前场景：" + ((NNLiveRoomActivity) getActivity()).title, new LevelViewDialogI() {
                            @Override
                            public void refreshView(List<LiveViewBean> viewBeans) {
                                if (nnLiveRoomI != null) {
                                    nnLiveRoomI.refreshView(viewBeans);
                                }
                            }

                            @Override
                            public void closeDialog() {
                                showMenu();
                            }
                        });
                    }
                    // The dialog is reused, so the title and the view list are reloaded on every
                    // open to match the current scene.
                    levelViewDialog.setTitle("当前场景：" + ((NNLiveRoomActivity) getActivity()).title);
                    levelViewDialog.setLiveViewBeanList(nnLiveRoomI.getLiveViewList());
                    levelViewDialog.showDialog();
                    hiddenMenu();
                    break;
                case R.id.menu_trajectory://轨迹
                    // No VIP gate. The trajectory dialog is built once and reused, and its close
                    // callback brings the menu back.
                    if (liveTragectoryDialog == null) {
                        liveTragectoryDialog = new LiveTragectoryDialog(activity, R.style.dialog_lhp, nnLiveRoomI, new TragectoryDialogI() {
                            @Override
                            public void closeDialog() {
                                showMenu();
                            }
                        });
                    }
                    liveTragectoryDialog.show();
                    hiddenMenu();
                    break;
                case R.id.menu_cancel://取消
                    mListener.onCancel();
                    break;
                case R.id.menu_tuozhan://拓展
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // First tap with no cached tabs only sends the request. The dialog opens
                    // later, from update() with "reqTabExpand". Taps after that open the cached
                    // dialog at once.
                    if (expandTabBeans == null || expandTabBeans.size() <= 0) {
                        presenter.reqTabExpand("1", "0", "4");
                    } else {
                        if (tzClassDialog == null) {
                            tzClassDialog = new ClassViewDialogFragment((BaseLangActivity) activity, 1, nnLiveRoomI, new LevelViewDialogI() {
                                @Override
                                public void refreshView(List<LiveViewBean> list) {
                                }

                                @Override
                                public void closeDialog() {
                                    showMenu();
                                }
                            }, expandTabBeans);
                        }
                        tzClassDialog.showDialog(getChildFragmentManager());
                        hiddenMenu();
                    }
                    break;
                case R.id.menu_guajian://挂件

                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // Same two-step flow as the expand button, but with the pendant category
                    // argument and the "reqTabPendant" callback.
                    if (pendantTabBeans == null || pendantTabBeans.size() <= 0) {
                        presenter.reqTabPendant("1", "0", "3");
                    } else {
                        // Reloads the list from the model before showing, although an existing
                        // dialog keeps the list it was first built with.
                        pendantTabBeans = presenter.model.getPendantTabBeans();
                        if (gjClassDialog == null) {
                            gjClassDialog = new ClassViewDialogFragment((BaseLangActivity) activity, 0, nnLiveRoomI, new LevelViewDialogI() {
                                @Override
                                public void refreshView(List<LiveViewBean> list) {
                                }

                                @Override
                                public void closeDialog() {
                                    showMenu();
                                }
                            }, pendantTabBeans);
                        }
                        gjClassDialog.showDialog(getChildFragmentManager());

                        hiddenMenu();
                    }
                    break;
                case R.id.menu_sucai://素材

                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // The "ifChange" extra opens the material screen in swap mode. It is started
                    // through ActivityUtil with ERQ_CHANGE_SUCAI as its request code.
                    Intent intent = new Intent(activity, SourceMaterialActivity.class);
                    intent.putExtra("ifChange", true);
                    ActivityUtil.getInstance().startResult(activity, intent, ERQ_CHANGE_SUCAI);
                    break;
                case R.id.menu_paishe:
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    // Recording is blocked while live or already recording. Otherwise a
                    // confirmation dialog runs first, and only its OK sets isVideotape and starts
                    // the recorder.
                    if (isLive) {
                        ToastUtil.show(activity, "直播时无法录像");
                    } else {
                        if (isVideotape) {
                            ToastUtil.show(activity, "正在录制");
                        } else {
                            new ConfirmDialog2(activity, "温馨提示", "请固定好手机，使用虚拟键盘操作更方便稳定！确认要启动录制操作吗？", new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    isVideotape = true;
                                    mListener.onRecorder();
                                }

                                @Override
                                public void executeCancel() {

                                }
                            });
                        }
                    }

                    break;
                case R.id.menu_kaibo://开始直播
                    // Going live needs levelVip of at least 2 and no recording in progress, then a
                    // confirmation. OK opens the platform picker, which is built once and reused.
                    if (levelVip <= 1) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    if (isVideotape) {
                        ToastUtil.show(activity, "录像时无法直播");
                        return;
                    }
                    new ConfirmDialog2(activity, "温馨提示", "您将要访问第三方内容，若正在直播请谨慎操作！", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            if (platformDialog == null) {
                                platformDialog = new LivePlatformDialog(getActivity(), R.style.dialog_lhp, new LivePlatformDialog.OnChoosePlatformListener() {
                                    @Override
                                    public void onClick(int type) {
                                        // Each platform type opens its own settings dialog. Types
                                        // 3, 6, 4 and 5 share one dialog class and pass modes 1,
                                        // 2, 3 and 4. An unlisted type does nothing.
                                        switch (type) {
                                            case 2:
                                                KuaishouSettingDialog kuaishouSettingDialog = new KuaishouSettingDialog(getActivity(), R.style.dialog_lhp, new KuaishouSettingDialog.OnCloseListener() {
                                                    @Override
                                                    public void onAddView(ImageView ivCover) {
                                                        // Remembers the cover ImageView so onActivityResult
                                                        // can show the chosen image in it. The popup's two
                                                        // buttons post messages 1000 and 1001 to handler.
                                                        iv_cover = ivCover;
                                                        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(getActivity(), handler, 1000, 1001);
                                                        //显示窗口
                                                        menuWindow.showAtLocation(iv_cover, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                                                    }
                                                });
                                                kuaishouSettingDialog.show();
                                                break;
                                            case 1:
                                                DouyinSettingDialog douyinSettingDialog = new DouyinSettingDialog(getActivity(), R.style.dialog_lhp);
                                                douyinSettingDialog.show();
                                                break;
                                            case 3:
                                                WeishiSettingDialog weishiSettingDialog = new WeishiSettingDialog(getActivity(), 1, R.style.dialog_lhp, nnLiveRoomI);
                                                weishiSettingDialog.show();
                                                break;
                                            case 6:
                                                WeishiSettingDialog xingyanSettingDialog = new WeishiSettingDialog(getActivity(), 2, R.style.dialog_lhp, nnLiveRoomI);
                                                xingyanSettingDialog.show();
                                                break;
                                            case 4:
                                                WeishiSettingDialog weixinSettingDialog = new WeishiSettingDialog(getActivity(), 3, R.style.dialog_lhp, nnLiveRoomI);
                                                weixinSettingDialog.show();
                                                break;
                                            case 5:
                                                WeishiSettingDialog weiboSettingDialog = new WeishiSettingDialog(getActivity(), 4, R.style.dialog_lhp, nnLiveRoomI);
                                                weiboSettingDialog.show();
                                                break;
                                        }
                                    }
                                });
                            }
                            platformDialog.show();

                        }

                        @Override
                        public void executeCancel() {

                        }
                    });

                    break;
                case R.id.menu_setting://设置
                    // No VIP gate. The settings dialog is built once and reused, shown through the
                    // child fragment manager, and its close callback brings the menu back.
                    if (liveSettingDialog == null) {
                        liveSettingDialog = new LiveSettingDialog(activity, nnLiveRoomI, new LevelViewDialogI() {
                            @Override
                            public void refreshView(List<LiveViewBean> list) {
                            }

                            @Override
                            public void closeDialog() {
                                showMenu();
                            }
                        });
                    }
                    liveSettingDialog.showDialog(getChildFragmentManager());
                    hiddenMenu();
                    break;
                case R.id.menu_jianpan://键盘
                    if (levelVip <= 0) {
                        if (privilegeDialog != null) {
                            privilegeDialog.dismiss();
                            privilegeDialog.cancel();
                        }
                        privilegeDialog = new PrivilegeDialog(activity, R.style.dialog_lhp);
                        privilegeDialog.show();
                        return;
                    }
                    if (liveConnectDialog == null) {
                        // The dialog gets the model's outbound IP only when it is first built.
                        // update() ignores the "reqLiveIpAdder" response, so a later value never
                        // reaches an existing dialog.
                        liveConnectDialog = new LiveConnectDialog(activity, presenter.model.getOutIp());
                    }
                    liveConnectDialog.showDialog();
                    break;
                case R.id.menu_test://测试
                    nnLiveRoomI.test();
                    break;
            }
        }
    }


    /**
     * Shared state for the cover-image flow. imageUri must be set before a capture or crop result
     * arrives, because those results read the image from it and not from the returned Intent.
     */
    private ImageView iv_cover;
    private File imageCache;
    private Uri imageUri;
    /**
     * Also used as the crop activity's request code, so a crop message and a crop result share the
     * value 103.
     */
    private final int CROP_PHOTO = 103;
    /**
     * Gets button messages from SelectPicPopupWindow. 1000 means capture and 1001 means pick from
     * the gallery. Each checks permissions first, and when they are missing it only requests them
     * (codes 100 and 200), so the user must tap again after granting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    //拍摄按钮
                    if (PermissionsCheckerUtil.lacksPermissions(getActivity(), PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(getActivity(), PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
                    } else {
                        startCemara();
                    }
                    break;
                case 1001:
                    //选取按钮
                    if (PermissionsCheckerUtil.lacksPermissions(getActivity(), PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(getActivity(), PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    //裁剪
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };

    /**
     * Points the camera output at a fixed cache file, so the photo ends up at imageUri. If no
     * camera app can be started, a toast replaces the crash.
     */
    private void startCemara() {
        try {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = PicSelUtil.getImageCacheUri(getActivity(), PicSelUtil.CACHE_FILE_NAME[0]);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intentCamera, 1000);
        } catch (Exception e) {
            ToastUtil.show(activity, "无法打开相机");
        }
    }

    /**
     * Opens the gallery for images only. The chosen item comes back in the result Intent, not
     * through imageUri.
     */
    private void selectPhoto() {
        try {
            Intent intentPick = new Intent(Intent.ACTION_PICK, null);
            intentPick.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentPick, 1001);
        } catch (Exception e) {
            ToastUtil.show(activity, "无法打开相册");
        }
    }

    /**
     * Request codes match the handler's message codes: 1000 for capture, 1001 for gallery, 103 for
     * crop. Every successful path stores a File in imageCache and loads imageUri into iv_cover
     * with Glide. A failure is logged and leaves the cover unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The camera result Intent carries no data because EXTRA_OUTPUT was set,
                        // so the file is found from the uri saved in startCemara.
                        imageCache = FileUtil.getFileFromUri(getActivity(), imageUri);
                    } catch (Exception e) {
                        imageCache = null;
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        GlideUtil.displayImage(getActivity(), imageUri.toString(), iv_cover);
                    }
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Turns the gallery content uri into a file path, then into a file uri, so
                        // that imageUri holds the chosen file for later display.
                        Uri uri = ImageUtil.getUri(data, getActivity().getContentResolver());
                        if (uri != null) {
                            String imageFilePath = BBCUtil.getFilePathFromContentUri(uri, getActivity().getContentResolver());
                            File imageFile = new File(imageFilePath);
                            imageUri = FileUtil.file2Uri(getActivity(), imageFile);
                            imageCache = FileUtil.getFileFromUri(getActivity(), imageUri);
                            // Falls back to the File built from the path when the uri lookup
                            // returns null. The check below can then only fail if that path step
                            // threw.
                            if (imageCache == null) {
                                imageCache = imageFile;
                            }
                            if (imageCache != null) {
                                GlideUtil.displayImage(getActivity(), imageUri.toString(), iv_cover);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                //裁剪结果
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        imageCache = FileUtil.getFileFromUri(getActivity(), imageUri);
                        if (imageCache != null) {
                            GlideUtil.displayImage(getActivity(), imageUri.toString(), iv_cover);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The ViewModel is scoped to the host activity, so the activity and this fragment share one
     * recorder state. Each observer is tied to this fragment's lifecycle.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) activity, new ViewModelProvider.NewInstanceFactory()).get(LiveRoomViewModel.class);
        mViewModel.getStatueLiveData().observe(this, statue -> {
            // On a "music" status, only logs the selected track's name.
            if ("music".equals(statue)) {
                SoundInfo soundInfo = mViewModel.getLiveRoomData().getMusic();
                if (soundInfo != null) {
                    LogUtil.d("0.0", soundInfo.getName());
                }
            }
        });

        // The recorded-clip count decides whether the delete, confirm and recording panel are
        // visible.
        mViewModel.getRecorderData().observe(this, count -> showDelete(count));
        mViewModel.getRecorderStatueData().observe(this, statue -> {
            // 2: recording time update
            if (statue == 2) {
                mTvDuration.setText(mViewModel.getRecorderDuration());
                mTvFps.setText(mViewModel.getFps());
            } else recorderUi(RecorderCore.isRecording());
        });
    }

    /**
     * Shows the delete and confirm buttons and the duration panel once at least one clip exists. A
     * count of 0 or less hides them.
     */
    private void showDelete(int count) {
        if (count > 0) {
            mBtnDelete.setVisibility(View.VISIBLE);
            mBtnSure.setVisibility(View.VISIBLE);
            mRlRecorderShow.setVisibility(View.VISIBLE);
            mTvDuration.setText(mViewModel.getRecorderDuration());
            mTvFps.setText(mViewModel.getFps());
        } else {
            mBtnDelete.setVisibility(View.GONE);
            mBtnSure.setVisibility(View.GONE);
            mRlRecorderShow.setVisibility(View.GONE);
        }
    }

    private LiveRoomViewModel mViewModel;


    /**
     * Does nothing while live. While recording, it hides delete and confirm and shows the
     * stop-style record button. Otherwise it hides the record button.
     */
    private void recorderUi(boolean isRecorder) {
        if (!isLive) {
            if (isRecorder) {
                // showDelete(0) also hides the recording panel, so the line below has to come
                // after it to show the panel again.
                showDelete(0);
                mBtnRecord.setVisibility(View.VISIBLE);
                mBtnRecord.setBackgroundResource(R.drawable.btn_record_n);
                mRlRecorderShow.setVisibility(View.VISIBLE);
            } else {
                mBtnRecord.setVisibility(View.INVISIBLE);
                mBtnRecord.setBackgroundResource(R.drawable.btn_shutter_stop_record);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nnmenu_main;
    }

    /**
     * Hides the menu while a dialog is open and tells the host through onHideMenu. showMenu does
     * not notify the host. The null check covers calls made when the view is not bound.
     */
    private void hiddenMenu() {
        if (rl_menu_layout != null) rl_menu_layout.setVisibility(View.GONE);
        if (mListener != null) mListener.onHideMenu();
    }

    /**
     * Public and called from the dialogs' close callbacks, so it must tolerate an unbound layout,
     * hence the null check.
     */
    public void showMenu() {
        if (rl_menu_layout != null) rl_menu_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Only the connect dialog is released here. The other cached dialogs are left as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveConnectDialog != null) {
            liveConnectDialog.release();
        }
    }
}
