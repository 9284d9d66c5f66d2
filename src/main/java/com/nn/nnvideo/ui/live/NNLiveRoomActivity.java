/*
 * Runs a live-streaming room screen that stacks layered views and keeps them in step with a client
 * connected through a socket server. The layers are a material background, a portrait, a sticker,
 * an extension layer, a foreground and music. initData reads the starting selection, starts the
 * server and loads effect and animation data. onPermissionsSuccess then builds the default
 * background and portrait layers and, after 500 ms, asks the presenter for material details, which
 * update turns into the chosen background and foreground. Text received from the socket is parsed
 * in notifyReceive and run on the UI thread by controlView, which moves, resizes, hides, reorders
 * or swaps layers; most changes end with sendTBViewList pushing the whole layer list back to the
 * client. liveViewUtil, rearViewPic, selectPosition and selectPrePosition are the shared state;
 * liveViewUtil stays null until onPermissionsSuccess, so most entry points return early before
 * then.
 */
package com.nn.nnvideo.ui.live;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;

import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.nn.langsocket.SocketServerI;
import com.nn.langsocket.SocketServerUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.bean.live.SocketBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.JsonParseUtil;
import com.nn.nnvideo.widget.dialog.PrivilegeDialog;
import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.bean.LivePositonBean;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.nn.rdtdvideo.live.LiveBackgroudUtil;
import com.nn.rdtdvideo.live.LiveCollageUtil;
import com.nn.rdtdvideo.live.LivePeopleUtil;
import com.nn.rdtdvideo.live.LiveViewUtil;
import com.nn.rdtdvideo.live.TransitionAnimationI;
import com.nn.rdtdvideo.myinterface.WorldloadI;
import com.nn.rdtdvideo.option.EffectUtil;
import com.nn.rdtdvideo.util.Constant;
import com.vecore.models.VisualFilterConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * View types used throughout: 0 material background, 1 portrait, 2 sticker, 3 extension, 4
 * foreground, 5 music. Each layer is a LiveViewBean held by liveViewUtil, and volumes, animation
 * positions and animation times are read from MMKV keys when a layer is added or animated.
 */
public class NNLiveRoomActivity extends LiveRoomBaseActivity<SourceMaterialPresenter> implements NNLiveRoomI, SocketServerI {

    /**
     * Created in initView but attached only in onPermissionsSuccess. startPushLive uses it to mark
     * the menu as live, and showMenuLayout uses it to open the menu.
     */
    private NNMenuMainFragment mMenuFragment;

    /**
     * Owns the ordered list of layer beans that is sent to the client. It is null until
     * onPermissionsSuccess, which is why most methods check it before doing anything.
     */
    private LiveViewUtil liveViewUtil;
    private PrivilegeDialog privilegeDialog;
    /**
     * Background materials from the last "reqPicDetails1" response. selectPosition indexes into
     * this list and changeSucai cycles through it. It starts empty, so swipes and swap commands do
     * nothing until a response has arrived.
     */
    private List<MaterialPicBean> rearViewPic = new ArrayList<>();

    /**
     * Material set id passed to reqPicDetails1. It is set from the launching intent, from request
     * 80 in onActivityResult or from socket command 1007, and an empty id means no request is
     * made.
     */
    private String id;
    /**
     * Index of the chosen background in rearViewPic; it defaults to 0 when absent from the intent
     * or result.
     */
    private int selectPosition;
    /**
     * Index into the chosen background's foreground list. The default -1 (or any out-of-range
     * value) makes update remove the foreground layer instead of adding one.
     */
    private int selectPrePosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nnlive_room;
    }

    /**
     * Foreground list of the currently chosen background item. update replaces it on each
     * response, and it is null when selectPosition is past the end of rearViewPic.
     */
    private List<MaterialPicBean> prospectPic =new ArrayList<>();

    /**
     * Shared socket server instance. This activity registers on it in initData and unregisters in
     * onDestroy, and sendTBViewList sends nothing while it is null.
     */
    private SocketServerUtil socketServerUtil;
    /**
     * Sent as categoryName in every sync message. update overwrites it with the chosen
     * background's category name, and request 80 overwrites it with the title from the result.
     */
    public  String title = "默认场景";
    @Override
    public void initView() {
        // Only creates the fragment; changeFragment in onPermissionsSuccess places it in the
        // layout.
        mMenuFragment = NNMenuMainFragment.newInstance();
    }


    @Override
    public void initPresenter() {
        // The presenter is built over SourceMaterialModel; update later reads
        // presenter.model.getPicDetailsBean().
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // The intent extras give the first scene: id, background index (default 0) and foreground
        // index (default -1, no foreground).
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            selectPosition = intent.getIntExtra("selectPosition", 0);
            selectPrePosition = intent.getIntExtra("selectPrePosition", -1);
        }
        socketServerUtil = SocketServerUtil.getIntence();
        // The listener is added before startServer, so this activity is registered by the time the
        // server starts.
        socketServerUtil.addSocketServerI(this);
        socketServerUtil.startServer();

        // Effect data and animation data are loaded up front. The animation result is ignored
        // here, and loadAnimationData below lets callers supply their own callback.
        EffectUtil.loadEffectData();
        //加载动态拓展数据 动画
        LiveCollageUtil.loadAnimationData(this, new TransitionAnimationI() {
            @Override
            public void getAnimation(ArrayList<AnimInfo> effectInfos) {
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the "reqPicDetails1" notification is handled. A null or empty response changes
        // nothing and sends no sync.
        if ("reqPicDetails1".equals(arg)) {
            rearViewPic = presenter.model.getPicDetailsBean();
            if (null != rearViewPic && rearViewPic.size() > 0) {
                if (prospectPic != null) {
                    prospectPic.clear();
                }
                // Example: with 3 backgrounds and selectPosition 2, item 2's foreground list is
                // used. With selectPosition 5, prospectPic is null, the background and title are
                // left as they were, and the else branch below removes the foreground.
                prospectPic = selectPosition < rearViewPic.size()
                        ? rearViewPic.get(selectPosition).getFontEffectsUserList() : null;

                if (selectPosition < rearViewPic.size()) {
                    title = rearViewPic.get(selectPosition).getCategoryName();
                    addBackground(rearViewPic.get(selectPosition));
                }
                // With selectPrePosition -1, or an index at or past the end of the foreground
                // list, the code takes the removal branch.
                if (prospectPic != null && selectPrePosition >= 0 && selectPrePosition < prospectPic.size()) {
                    addProground(prospectPic.get(selectPrePosition));
                } else {
                    // For type 4 the list entry and the on-screen collage are both dropped, so the
                    // list sent to the client matches what is drawn.
                    liveViewUtil.removeLiveView(4);
                    //移除前景显示
                    LiveCollageUtil.deleteCollageView(this, 4);
                }
                // Pushes the new layer list and title to the client after the scene change.
                sendTBViewList();
            }
        }
    }

    @Override
    protected void onPermissionsSuccess() {
        // The base init runs first, then the menu is attached and the default layer list is
        // created. Until this runs, liveViewUtil is null and most methods return early.
        super.init();
        changeFragment(R.id.maniMenuFragment, mMenuFragment);
        liveViewUtil = new LiveViewUtil();
        LiveViewBean liveViewBean = new LiveViewBean();
        // Default background layer (type 0) with no source yet; addBackground gives it a real
        // material once details arrive.
        liveViewBean.setViewName("素材背景");
        liveViewBean.setViewType(0);
        liveViewUtil.addLiveView(liveViewBean);

        LiveViewBean liveViewBean1 = new LiveViewBean();
        liveViewBean1.setViewName("人像");
        // Portrait layer (type 1) with the full-screen flag. Its rect uses 0-to-1 fractions, and
        // 0.6 to 1.0 on both axes places it in the bottom-right corner.
        liveViewBean1.setFlagFullScreen(1); //全屏
        liveViewBean1.setRectF(new RectF(0.6f, 0.6f, 1.0f, 1.0f));
        liveViewBean1.setViewType(1);
        liveViewUtil.addLiveView(liveViewBean1);

        //默认刷新显示
        liveViewUtil.refreshView(this);

        //设置默认美颜
        mSkinBeauty = new VisualFilterConfig.SkinBeauty(0.5f);// 创建磨皮情景滤镜
        mSkinBeauty.setBeauty(0.5f); //磨皮
        mSkinBeauty.setWhitening(0.5f); //美白
        mSkinBeauty.setRuddy(0.5f); //红润
        mSkinBeauty.setBeautyDetail(0.5f);

        getmViewModel().getLiveRoomData().freshBeauty(mSkinBeauty);

        // The material request is posted 500 ms later and runs only when an id was supplied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!BBCUtil.isEmpty(id)) {
                    presenter.reqPicDetails1(id, MMKVUtil.getString("USER_ID"));
                }
            }
        }, 500);
    }

    /**
     * 添加背景素材
     */
    public void addBackground(MaterialPicBean rearViewBean) {
        if (liveViewUtil == null) {
            return;
        }
        if (rearViewBean == null) {
            return;
        }
        // Builds a type-0 bean from the material. Its volume comes from the BJ_VOICE key, and its
        // category type is copied over.
        LiveViewBean liveViewBean = new LiveViewBean();
        liveViewBean.setViewName(rearViewBean.getVideoName());
        liveViewBean.setDownFileUrl(rearViewBean.getUrl());
        liveViewBean.setImgUrl(rearViewBean.getCoverImgUrl());
        liveViewBean.setViewType(0);
        liveViewBean.setVolume(MMKVUtil.getInt(Constant.BJ_VOICE));
        liveViewBean.setCateType(rearViewBean.getCateType());

        liveViewUtil.addLiveView(liveViewBean);

        // The last argument is false here, while setVoice passes true for the same call. Once the
        // background download succeeds, doAnimationAll runs the entrance animations.
        LiveBackgroudUtil.changeBackgroud(this, liveViewBean, new WorldloadI() {
            @Override
            public void downWorldSuccess() {
                //添加背景完成 做动画
                doAnimationAll();
            }
        }, false);
    }

    /**
     * 添加前景素材
     *
     * @param proViewBean
     */
    public void addProground(MaterialPicBean proViewBean) {
        if (liveViewUtil == null) {
            return;
        }
        if (proViewBean == null) {
            return;
        }
        // The foreground is a full-frame (0,0,1,1) type-4 layer with mode 1. Its load callback is
        // empty, so no entrance animation is played for it.
        LiveViewBean liveViewBean = new LiveViewBean();
        liveViewBean.setViewName(proViewBean.getVideoName());
        liveViewBean.setDownFileUrl(proViewBean.getUrl());
        liveViewBean.setImgUrl(proViewBean.getCoverImgUrl());
        liveViewBean.setRectF(new RectF(0, 0, 1, 1));
        liveViewBean.setViewType(4);
        liveViewBean.setmMode(1);
        liveViewUtil.addLiveView(liveViewBean);

        LiveCollageUtil.addCollageView(this, liveViewBean, new WorldloadI() {
            @Override
            public void downWorldSuccess() {
            }
        });
    }

    /**
     * 添加拓展素材，传入 null 时移除
     */
    @Override
    public void addCollage(MaterialPicBean materialPicBean) {
        if (liveViewUtil == null) {
            return;
        }
        // A null material means removal: the first type-3 bean found is deleted from the collage
        // and from the list that getLiveViewBeanList returns, and the client is then synced.
        if (materialPicBean == null) {
            List<LiveViewBean> liveViewBeans = liveViewUtil.getLiveViewBeanList();
            LiveViewBean tem = null;
            for (LiveViewBean liveViewBean : liveViewBeans) {
                if (liveViewBean.getViewType() == 3) {
                    tem = liveViewBean;
                    break;
                }
            }
            if (tem != null) {
                LiveCollageUtil.deleteCollageView(this, tem.getViewType());
                liveViewBeans.remove(tem);
            }
            sendTBViewList();
            return;
        }
        LiveViewBean liveViewBean = new LiveViewBean();
        // Option type -1 marks a local file, such as an album pick from onActivityResult, which is
        // used as a file path. Any other value is treated as a remote material with a cover image
        // and a download URL.
        if (materialPicBean.getOptionType() == -1) {
            liveViewBean.setFilePath(materialPicBean.getUrl());
        } else {
            liveViewBean.setImgUrl(materialPicBean.getCoverImgUrl());
            liveViewBean.setDownFileUrl(materialPicBean.getUrl());
        }
        liveViewBean.setRectF(new RectF(0, 0, 1, 1));
        // Chroma mode -1 falls back to mode 1 for extensions, whereas stickers fall back to 0. An
        // empty chroma colour is stored as "".
        if (materialPicBean.getChromeMode() == -1) {
            liveViewBean.setmMode(1);
        } else {
            liveViewBean.setmMode(materialPicBean.getChromeMode());
        }

        if (!BBCUtil.isEmpty(materialPicBean.getChromeColor())) {
            liveViewBean.setChromeColor(materialPicBean.getChromeColor());
        } else {
            liveViewBean.setChromeColor("");
        }

        liveViewBean.setViewType(3);
        liveViewBean.setViewName(materialPicBean.getVideoName());
        // The extension layer takes its volume from the TZ_VOICE key.
        liveViewBean.setVolume(MMKVUtil.getInt(Constant.TZ_VOICE));
        liveViewUtil.addLiveView(liveViewBean);

        // Once the extension has loaded, its animation runs at position TZ_POS with delay;
        // doAnimation returns at once when that position is 0.
        LiveCollageUtil.addCollageView(this, liveViewBean, new WorldloadI() {
            @Override
            public void downWorldSuccess() {
                //添加动画
                doAnimation(3, MMKVUtil.getInt(Constant.TZ_POS), true);
            }
        });

        sendTBViewList();
    }

    /**
     * 添加贴纸素材，传入 null 时移除
     */
    @Override
    public void addSticker(MaterialPicBean materialPicBean) {
        if (liveViewUtil == null) {
            return;
        }
        // Removal works as in addCollage but targets the first type-2 bean.
        if (materialPicBean == null) {
            List<LiveViewBean> liveViewBeans = liveViewUtil.getLiveViewBeanList();
            LiveViewBean tem = null;
            for (LiveViewBean liveViewBean : liveViewBeans) {
                if (liveViewBean.getViewType() == 2) {
                    tem = liveViewBean;
                    break;
                }
            }
            if (tem != null) {
                LiveCollageUtil.deleteCollageView(this, tem.getViewType());
                liveViewBeans.remove(tem);
            }
            sendTBViewList();
            return;
        }
        LiveViewBean liveViewBean = new LiveViewBean();

        // Same local-versus-remote split as addCollage: a local pick is kept as a file path, and
        // anything else gets a cover image and a download URL.
        if (materialPicBean.getOptionType() == -1) { //-1不是素材
            liveViewBean.setFilePath(materialPicBean.getUrl());
        } else {
            liveViewBean.setImgUrl(materialPicBean.getCoverImgUrl());
            liveViewBean.setDownFileUrl(materialPicBean.getUrl());
        }

        // Stickers default to chroma mode 0 when the material gives -1.
        if (materialPicBean.getChromeMode() == -1) {
            liveViewBean.setmMode(0);
        } else {
            liveViewBean.setmMode(materialPicBean.getChromeMode());
        }
        if (!BBCUtil.isEmpty(materialPicBean.getChromeColor())) {
            liveViewBean.setChromeColor(materialPicBean.getChromeColor());
        } else {
            liveViewBean.setChromeColor("");
        }
        liveViewBean.setViewType(2);
        liveViewBean.setViewName(materialPicBean.getVideoName());
        // New stickers start at the fixed rect 0.2 to 0.6 on both axes. They get no volume and no
        // entrance animation, and changeXY and changeSize adjust them later.
        liveViewBean.setRectF(new RectF(0.2f, 0.2f, 0.6f, 0.6f));
        liveViewUtil.addLiveView(liveViewBean);

        LiveCollageUtil.addCollageView(this, liveViewBean, new WorldloadI() {
            @Override
            public void downWorldSuccess() {
            }
        });

        sendTBViewList();
    }


    /**
     * 添加音乐
     */
    @Override
    public void addMusic(String name, String path) {
        // Music goes through addLiveMusic rather than addLiveView. An empty path still adds a
        // type-5 bean, but it is marked hidden.
        if (liveViewUtil == null) {
            return;
        }
        LiveViewBean liveViewBean = new LiveViewBean();
        liveViewBean.setViewType(5);
        liveViewBean.setViewName(name);
        liveViewBean.setFilePath(path);
        // Music volume comes from the YX_VOICE key, which setVoice also reads when the mix factor
        // is changed.
        liveViewBean.setVolume(MMKVUtil.getInt(Constant.YX_VOICE));
        if(BBCUtil.isEmpty(path)){
            liveViewBean.setIfHidden(true);
        }
        liveViewUtil.addLiveMusic(this, liveViewBean);
        sendTBViewList();
    }

    @Override
    public void test() {
    }


    @Override
    public List<LiveViewBean> getLiveViewList() {
        // Returns null before onPermissionsSuccess. sendTBViewList then sends a null viewDataList,
        // and changeViewPosition returns early.
        if (liveViewUtil != null) {
            return liveViewUtil.getLiveViewBeanList();
        }
        return null;
    }

    @Override
    public void liveStartOrStop() {
        super.recordStartOrStopLive();
    }

    @Override
    public void refreshView(List<LiveViewBean> liveViewBeans) {
        if (liveViewUtil != null) {
            // Order matters: the list is replaced first, then background and portrait views are
            // refreshed, then the collage layers are restacked from the same list.
            liveViewUtil.changeLiveViewList(liveViewBeans);
            //更改背景类型
            liveViewUtil.refreshView(this);
            //更改贴纸拓展类型
            LiveCollageUtil.refreshViewLevel(this, liveViewBeans);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Requests 1 and 0 are album picks that use the first
        // returned path: request 1 becomes an extension and request 0 becomes a sticker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        ArrayList<String> result = data.getStringArrayListExtra("album_result");
                        if (result != null && result.size() > 0) {
                            MaterialPicBean materialPicBean = new MaterialPicBean();
                            materialPicBean.setOptionType(-1);
                            materialPicBean.setUrl(result.get(0));
                            materialPicBean.setVideoName("自定义拓展");
                            // addCollage already syncs, so this path sends the layer list twice.
                            addCollage(materialPicBean);
                        }
                        sendTBViewList();
                    }
                    break;
                case 0:
                    if (data != null) {
                        ArrayList<String> result = data.getStringArrayListExtra("album_result");
                        if (result != null && result.size() > 0) {
                            MaterialPicBean materialPicBean = new MaterialPicBean();
                            materialPicBean.setOptionType(-1);
                            materialPicBean.setUrl(result.get(0));
                            materialPicBean.setVideoName("自定义挂件");
                            addSticker(materialPicBean);
                        }
                        sendTBViewList();
                    }
                    break;
                // Request 80 returns a new scene selection. Details are re-requested whenever id
                // is non-empty, even when data is null and the previous id is still set.
                case 80:
                    if (data != null) {
                        this.id = data.getStringExtra("id");
                        // 设置 选择的那个素材的位置
                        this.selectPosition = data.getIntExtra("selectPosition", 0);
                        // 设置 选择场景里面成片 的那个前景的位置
                        this.selectPrePosition = data.getIntExtra("selectPrePosition", -1);

                        // 设置这个场景的标题
                        this.title = data.getStringExtra("title");
                        // Debug log of the new selection.
                        LogUtil.d("e.e", id + "," + selectPosition + "," + title);

                    }
                    if (!BBCUtil.isEmpty(this.id)) {
                        presenter.reqPicDetails1(id, MMKVUtil.getString("USER_ID"));
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showMenuLayout() {
        // The base class handles its own part first, then the menu fragment shows its menu.
        super.showMenuLayout();
        if (mMenuFragment != null) {
            mMenuFragment.showMenu();
        }
    }

    @Override
    public void refreshCollage(CollageInfo collageInfo) {
        // Forwards collage changes to liveViewUtil, and only after it exists.
        if (liveViewUtil != null) {
            liveViewUtil.refreshCollage(collageInfo);
        }
    }


    @Override
    public void startPushLive(String url) {
        //设置直播状态
        mMenuFragment.setLive(true);
        if (BBCUtil.isEmpty(url)) {
            return;
        }
        if (mLivePushHandler == null) {
            return;
        }
        mLivePushHandler.start(url);
        mLivePushHandler.startPush();
        ToastUtil.show(NNLiveRoomActivity.this, "开始推流");
    }

    /**
     * 控制View
     *
     * @param socketBean
     */
    public void controlView(SocketBean socketBean) {
        if (socketBean == null) {
            return;
        }
        if (liveViewUtil == null) {
            return;
        }
        int viewId = socketBean.viewId;
        // Looked up by the client's viewId and may be null. Only commands 1001 to 1003 need it,
        // and each returns when it is missing. Unlisted commands do nothing.
        LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewId(viewId);

        LiveRoomViewModel liveRoomViewModel = getmViewModel();
        switch (socketBean.cmd) {
            case 1000: //切换摄像头操作
                // The camera is switched only when it is not closed.
                boolean isClose = liveRoomViewModel.isCloseCamera();
                if (!isClose) {
                    onSwitchCamera();
                }
                break;
            case 1001: //移动View 或切换素材
                if(liveViewBean==null){
                    return;
                }
                // Non-background layers that are hidden ignore move commands. Background (0) and
                // foreground (4) read the direction as a material swap, where viewCmd 3 means
                // previous and 4 means next; all other layers move by 0.1.
                if(liveViewBean.getViewType()!=0){
                    if(liveViewBean.isIfHidden()){
                        return;
                    }
                }

                if (liveViewBean.getViewType() == 0 || liveViewBean.getViewType() == 4) {
                    changeSucai(socketBean.viewCmd, liveViewBean);
                    sendTBViewList();
                } else {
                    changeXY(socketBean.viewCmd, liveViewBean);
                }
                break;
            case 1002: //View大小放大缩小
                if(liveViewBean==null){
                    return;
                }
                // Resizing applies only to layers other than background and foreground, and hidden
                // ones are skipped. Resizing does not sync, just like moving.
                if (liveViewBean.getViewType() != 0 && liveViewBean.getViewType() != 4) {
                    if (liveViewBean.isIfHidden()) {
                        return;
                    }
                    changeSize(socketBean.viewCmd, liveViewBean);
                }
                break;
            case 1003: //View隐藏 或放出
                if(liveViewBean==null){
                    return;
                }
                // The background cannot be hidden or shown this way. All other layers toggle
                // through changeViewShow and then sync.
                if (liveViewBean.getViewType() != 0) {
                    changeViewShow(socketBean.viewCmd, liveViewBean);
                    sendTBViewList();
                }
                break;
            case 1004: //重置View
                // Resets the list, clears the stored stacking order, refreshes background and
                // portrait, restacks collages from the reset list and syncs.
                liveViewUtil.resetViewBeanList();
                //清除控制顺序
                LiveViewUtil.clearViewLevel(this);
                liveViewUtil.refreshView(this);
                LiveCollageUtil.refreshViewLevel(this, liveViewUtil.getLiveViewBeanList());
                sendTBViewList();
                break;
            case 1005: //更改View顺序
                changeViewPosition(socketBean.viewDataList);
                sendTBViewList();
                break;
            case 1006:
                // viewCmd 1 sends the current list and then saves it. sendTBViewList itself sends
                // 1006 with viewCmd 2, so such a message arriving here does nothing.
                if (socketBean.viewCmd == 1) {
                    sendTBViewList();
                    liveViewUtil.saveViewBeanList();
                }
                break;
            case 1007:
                // Scene selection from the client, handled like request 80 but without a title.
                // update later sets the title from the chosen background.
                this.id = socketBean.dataId;
                this.selectPosition = socketBean.rearPosition;
                this.selectPrePosition = socketBean.proPosition;
                LogUtil.d("e.e", id + "," + selectPosition);
                if (!BBCUtil.isEmpty(this.id)) {
                    presenter.reqPicDetails1(id, MMKVUtil.getString("USER_ID"));
                }
                sendTBViewList();
                break;
            case 1008: //添加贴纸
                // A null payload removes the first type-2 bean. Otherwise the bean built by the
                // client is added as-is, with only its rect forced to 0.2 to 0.6.
                if (socketBean.viewData == null) {

                    List<LiveViewBean> liveViewBeans = liveViewUtil.getLiveViewBeanList();
                    LiveViewBean tem = null;
                    for (LiveViewBean liveViewBean1 : liveViewBeans) {
                        if (liveViewBean1.getViewType() == 2) {
                            tem = liveViewBean1;
                            break;
                        }
                    }
                    if (tem != null) {
                        LiveCollageUtil.deleteCollageView(this, tem.getViewType());
                        liveViewBeans.remove(tem);
                    }
                } else {
                    socketBean.viewData.setRectF(new RectF(0.2f, 0.2f, 0.6f, 0.6f));
                    liveViewUtil.addLiveView(socketBean.viewData);
                    LiveCollageUtil.addCollageView(this, socketBean.viewData, new WorldloadI() {
                        @Override
                        public void downWorldSuccess() {
                        }
                    });
                }
                sendTBViewList();

                break;
            case 1009: //添加拓展
                // Same pattern for the type-3 extension: the client bean gets the full-frame rect,
                // and its entrance animation runs once it has loaded.
                if (socketBean.viewData == null) {
                    List<LiveViewBean> liveViewBeans = liveViewUtil.getLiveViewBeanList();
                    LiveViewBean tem = null;
                    for (LiveViewBean liveViewBean1 : liveViewBeans) {
                        if (liveViewBean1.getViewType() == 3) {
                            tem = liveViewBean1;
                            break;
                        }
                    }
                    if (tem != null) {
                        LiveCollageUtil.deleteCollageView(this, tem.getViewType());
                        liveViewBeans.remove(tem);
                    }
                } else {
                    socketBean.viewData.setRectF(new RectF(0, 0, 1, 1));
                    liveViewUtil.addLiveView(socketBean.viewData);

                    LiveCollageUtil.addCollageView(this, socketBean.viewData, new WorldloadI() {
                        @Override
                        public void downWorldSuccess() {
                            //添加动画
                            doAnimation(3, MMKVUtil.getInt(Constant.TZ_POS), true);
                        }
                    });
                }
                sendTBViewList();
                break;
            case 1010: //添加背景音乐
                // The client's music bean is passed straight to addLiveMusic without a null check.
                liveViewUtil.addLiveMusic(this,socketBean.musicInfo);
                sendTBViewList();
                break;
        }
    }

    /**
     * 改变View位置
     *
     * @param viewCmd    操作指令 上下左右  斜上下左右
     * @param liveViewBean
     */
    public void changeXY(int viewCmd, LiveViewBean liveViewBean) {
        if (liveViewUtil == null) {
            return;
        }
        if (liveViewBean == null) {
            return;
        }
        // A missing rect starts from full frame (0,0,1,1). Each step shifts both edges by 0.1, so
        // the size is kept and the position is not clamped to 0..1. Example: (0.2,0.2,0.6,0.6)
        // with cmd 8 gives (0.3,0.3,0.7,0.7).
        RectF rectF = liveViewBean.getRectF();
        if (rectF == null) {
            rectF = new RectF(0, 0, 1, 1);
        }
        switch (viewCmd) {
            case 1://上
                rectF.top = rectF.top - 0.1f;
                rectF.bottom = rectF.bottom - 0.1f;
                break;
            case 2://下
                rectF.top = rectF.top + 0.1f;
                rectF.bottom = rectF.bottom + 0.1f;
                break;
            case 3://左
                rectF.left = rectF.left - 0.1f;
                rectF.right = rectF.right - 0.1f;
                break;
            case 4://右
                rectF.left = rectF.left + 0.1f;
                rectF.right = rectF.right + 0.1f;
                break;
            case 5://左上
                rectF.left = rectF.left - 0.1f;
                rectF.right = rectF.right - 0.1f;

                rectF.top = rectF.top - 0.1f;
                rectF.bottom = rectF.bottom - 0.1f;
                break;
            case 6://左下
                rectF.left = rectF.left - 0.1f;
                rectF.right = rectF.right - 0.1f;

                rectF.top = rectF.top + 0.1f;
                rectF.bottom = rectF.bottom + 0.1f;
                break;
            case 7://右上
                rectF.left = rectF.left + 0.1f;
                rectF.right = rectF.right + 0.1f;

                rectF.top = rectF.top - 0.1f;
                rectF.bottom = rectF.bottom - 0.1f;
                break;
            case 8://右下
                rectF.left = rectF.left + 0.1f;
                rectF.right = rectF.right + 0.1f;

                rectF.top = rectF.top + 0.1f;
                rectF.bottom = rectF.bottom + 0.1f;
                break;
        }
        // For an unknown viewCmd, the unchanged rect is still stored and redrawn.
        liveViewBean.setRectF(rectF);
        // The redraw is posted to the UI thread, because this public method may be called from
        // other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveViewUtil.changeRect(NNLiveRoomActivity.this, liveViewBean);
            }
        });
    }

    public void changeSize(int viewCmd, LiveViewBean liveViewBean) {
        if (liveViewUtil == null) {
            return;
        }
        if (liveViewBean == null) {
            return;
        }
        // Zoom in pushes every edge out by 0.05, so (0.2,0.2,0.6,0.6) becomes
        // (0.15,0.15,0.65,0.65), and growth is not bounded. Other viewCmd values leave the rect as
        // it is.
        RectF rectF = liveViewBean.getRectF();
        if (rectF == null) {
            rectF = new RectF(0, 0, 1, 1);
        }
        switch (viewCmd) {
            case 1: //放大
                rectF.left = rectF.left - 0.05f;
                rectF.right = rectF.right + 0.05f;

                rectF.top = rectF.top - 0.05f;
                rectF.bottom = rectF.bottom + 0.05f;
                break;
            case 2: //缩小

                // Shrinking is refused when it would leave no width or height. Example: left 0.3
                // and right 0.38 give 0.35 >= 0.33, so the method returns without redrawing.
                if (rectF.left + 0.05f >= rectF.right - 0.05f) {
                    return;
                }
                if (rectF.top + 0.05f >= rectF.bottom - 0.05f) {
                    return;
                }
                rectF.left = rectF.left + 0.05f;
                rectF.right = rectF.right - 0.05f;

                rectF.top = rectF.top + 0.05f;
                rectF.bottom = rectF.bottom - 0.05f;
                break;
        }
        liveViewBean.setRectF(rectF);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveViewUtil.changeRect(NNLiveRoomActivity.this, liveViewBean);
            }
        });
    }


    public void changeViewShow(int viewCmd, LiveViewBean liveViewBean) {
        if (liveViewUtil == null) {
            return;
        }
        if (liveViewBean == null) {
            return;
        }
        // 1 shows and 2 hides. Other values change nothing but still refresh the views.
        switch (viewCmd) {
            case 1: //显示
                liveViewBean.setIfHidden(false);
                break;
            case 2: //隐藏
                liveViewBean.setIfHidden(true);
                break;
        }
        liveViewUtil.refreshView(this);
    }

    //更改View位置
    public void changeViewPosition(List<LiveViewBean> liveViewBeans) {
        if (liveViewUtil == null) {
            return;
        }
        if (liveViewBeans == null) {
            return;
        }
        List<LiveViewBean> liveViewBeans1 = getLiveViewList();
        if (liveViewBeans1 == null) {
            return;
        }
        List<LiveViewBean> tem = new ArrayList<>();
        // The client's order is adopted, but each rect is copied from the local bean with the same
        // viewId, so the client can reorder layers without moving them. Entries with no local
        // match keep the client's rect.
        for (LiveViewBean liveViewBean : liveViewBeans) {
            for (LiveViewBean liveViewBean1 : liveViewBeans1) {
                if (liveViewBean.getViewId() == liveViewBean1.getViewId()) {
                    liveViewBean.setRectF(liveViewBean1.getRectF());
                }
            }
            tem.add(liveViewBean);
        }
        refreshView(tem);
    }

    /**
     * 发送view集合
     */
    public void sendTBViewList() {
        if (socketServerUtil == null) {
            return;
        }
        // Every sync message is of type 1006 with viewCmd 2 and carries the full layer list, the
        // music bean when one exists, the title and the stored user id.
        SocketBean socketBean = new SocketBean(1006);
        socketBean.viewCmd = 2;
        socketBean.viewDataList = getLiveViewList();
        if (liveViewUtil.getMusicInfo() != null) {
            socketBean.musicInfo = liveViewUtil.getMusicInfo();
        }

        socketBean.categoryName = title;
        socketBean.userId = MMKVUtil.getString("USER_ID");
        socketServerUtil.sendMsg(socketBean.getJson());
    }

    /**
     * 切换素材
     *
     * @param viewCmd
     */
    public void changeSucai(int viewCmd, LiveViewBean liveViewBean1) {
        if (liveViewUtil == null) {
            return;
        }
        if (liveViewBean1 == null) {
            return;
        }

        //素材列表
        List<MaterialPicBean> list = new ArrayList<>();
        //position
        int position = 0;
        //总个数
        int totalCount = 0;

        // Background and foreground both cycle through rearViewPic using selectPosition, so
        // swapping the foreground actually changes the whole scene.
        if (liveViewBean1.getViewType() == 0) {
            list.addAll(rearViewPic);
            position = selectPosition;
            totalCount = rearViewPic.size();
        } else if (liveViewBean1.getViewType() == 4) {
            list.addAll(rearViewPic);
            position = selectPosition;
            totalCount = rearViewPic.size();
        }

        // Nothing happens until materials have loaded.
        if (list.size() == 0) {
            return;
        }
        //position =0 或 position 临界点 最后一个
        if (position < 0) {
            position = 0;
        }
        // Only 3 (previous) and 4 (next) act, and both wrap around. Example: with 5 items,
        // position 0 and cmd 3 give 4, and position 4 and cmd 4 give 0.
        switch (viewCmd) {
            case 3:

                // 获取前一个
                if (position == 0) {
                    position = totalCount - 1;
                } else {
                    position = position - 1;
                }
                break;
            case 4:
                //后一个 或回到第一个
                if (position == totalCount - 1) {
                    position = 0;
                } else {
                    position = position + 1;
                }
                break;
            default:
                return;
        }
        // The final clamps keep the index inside the list before get is called.
        if (position < 0) {
            position = 0;
        }
        if (position >= list.size()) {
            position = list.size() - 1;
        }

        MaterialPicBean materialPicBean = list.get(position);

        if (liveViewBean1.getViewType() == 0) {
            selectPosition = position;

            addBackground(materialPicBean);

            // The new background always takes its first foreground, not selectPrePosition. A
            // background with no foregrounds removes the type-4 layer from both the list and the
            // collage.
            if (null != materialPicBean.getFontEffectsUserList() && materialPicBean.getFontEffectsUserList().size() > 0) {
                addProground(materialPicBean.getFontEffectsUserList().get(0));
            } else {
                //移除前景显示
                liveViewUtil.removeLiveView(4);
                LiveCollageUtil.deleteCollageView(this, 4);
            }
        }
        if (liveViewBean1.getViewType() == 4) {
            selectPosition = position;
            addBackground(materialPicBean);
            if (null != materialPicBean.getFontEffectsUserList() && materialPicBean.getFontEffectsUserList().size() > 0) {
                addProground(materialPicBean.getFontEffectsUserList().get(0));
            } else {
                //移除前景显示
                liveViewUtil.removeLiveView(4);
                LiveCollageUtil.deleteCollageView(this, 4);
            }
        }

    }


    @Override
    public void onFlingResult(float startX, float endX) {
        // Swiping left (startX greater than endX) picks the next background, and any other swipe,
        // including zero distance, picks the previous one. Example: 300 to 100 gives 200 > 0, so
        // viewCmd is 4.
        int viewCmd = 0;
        if (startX - endX > 0) {
            viewCmd = 4;
        } else {
            viewCmd = 3;
        }
        // A throwaway bean that only carries type 0 sends changeSucai down the background path.
        LiveViewBean liveViewBean = new LiveViewBean();
        liveViewBean.setViewType(0);
        changeSucai(viewCmd, liveViewBean);
        sendTBViewList();
    }


    @Override
    public void notifyReceive(String data) {
        if (BBCUtil.isEmpty(data)) {
            return;
        }
        //解析数据 控制View
        SocketBean socketBean = JsonParseUtil.getSocketBean(data);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controlView(socketBean);
            }
        });
    }

    @Override
    public void notifyConnectState(boolean isConnect) {
    }

    @Override
    public void notifyLiveState(boolean islive) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the server is stopped.
        if (socketServerUtil != null) {
            socketServerUtil.removeSocketServerI(this);
            socketServerUtil.stopServer();
        }
    }


    /*****************************************************************************/
    @Override
    public void loadAnimationData(TransitionAnimationI transitionAnimationI) {
        // Lets a caller receive the animation list that initData discards.
        LiveCollageUtil.loadAnimationData(this, transitionAnimationI);
    }

    @Override
    public void doAnimation(int type, int pos, boolean isDelay /*延迟*/) {
        // Position 0 means no animation.
        if (pos == 0) /*"无"*/ {
            return;
        }
        // The duration key depends on the layer type, and any type other than 0, 1 or 3 gets a
        // time of 0. isDelay is passed straight through.
        float time = 0;
        switch (type) {
            case 0:
                time = MMKVUtil.getFloat(Constant.BJ_TIME);
                break;
            case 1:
                time = MMKVUtil.getFloat(Constant.RW_TIME);
                break;
            case 3:
                time = MMKVUtil.getFloat(Constant.TZ_TIME);
                break;
        }
        LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewType(type);
        if (liveViewBean != null) {
            LiveCollageUtil.doAnimation(this, liveViewBean, getmVirtualVideoView(), time, pos, isDelay);
        }
    }

    @Override
    public void setVoice(int type) {
        // Background volume is re-applied by reloading the background with the last argument true.
        // The entrance animations then run again once it has loaded.
        if (type == 0) {
            LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewType(type);
            if (liveViewBean != null) {
                liveViewBean.setVolume(MMKVUtil.getInt(Constant.BJ_VOICE));
                LiveBackgroudUtil.changeBackgroud(this, liveViewBean, new WorldloadI() {
                    @Override
                    public void downWorldSuccess() {
                        //添加背景完成 做动画
                        doAnimationAll();
                    }
                }, true);
            }
        } else if (type == 5) {
            //更改背景音乐
            if (liveViewUtil.getMusicInfo() != null) {
                // The music mix factor is changed only when music is loaded.
                getmViewModel().getLiveRoomData().getMusic().setMixFactor(MMKVUtil.getInt(Constant.YX_VOICE));
            }
        } else if (type == 3) {
            // Extension volume is re-applied by adding the collage view again with the new
            // TZ_VOICE value.
            LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewType(type);
            if (liveViewBean != null) {
                liveViewBean.setVolume(MMKVUtil.getInt(Constant.TZ_VOICE));
                LiveCollageUtil.addCollageView(this, liveViewBean, new WorldloadI() {
                    @Override
                    public void downWorldSuccess() {
                    }
                });
            }
        }
        // Syncs for every type, including types with no branch.
        sendTBViewList();
    }

    /**
     * 背景下载完成后 执行各视图的进入动画
     */
    public void doAnimationAll() {
        // Posted 10 ms later. Background, portrait and extension are animated, each only when its
        // position key is non-zero; sticker and foreground are never animated here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //背景动画
                LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewType(0);
                if (liveViewBean != null) {
                    if (MMKVUtil.getInt(Constant.BJ_POS) != 0) {
                        LiveCollageUtil.doAnimation(NNLiveRoomActivity.this, liveViewBean, getmVirtualVideoView(),
                                MMKVUtil.getFloat(Constant.BJ_TIME), MMKVUtil.getInt(Constant.BJ_POS), false);
                    }
                }
                //人像动画
                LiveViewBean liveViewBean1 = liveViewUtil.getLiveViewByViewType(1);
                if (liveViewBean1 != null) {
                    if (MMKVUtil.getInt(Constant.RW_POS) != 0) {
                        LiveCollageUtil.doAnimation(NNLiveRoomActivity.this, liveViewBean1, getmVirtualVideoView(),
                                MMKVUtil.getFloat(Constant.RW_TIME), MMKVUtil.getInt(Constant.RW_POS), false);
                    }
                }
                //拓展动画
                LiveViewBean liveViewBean2 = liveViewUtil.getLiveViewByViewType(3);
                if (liveViewBean2 != null) {
                    if (MMKVUtil.getInt(Constant.TZ_POS) != 0) {
                        LiveCollageUtil.doAnimation(NNLiveRoomActivity.this, liveViewBean2, getmVirtualVideoView(),
                                MMKVUtil.getFloat(Constant.TZ_TIME), MMKVUtil.getInt(Constant.TZ_POS), false);

                    }
                }
            }
        }, 10);
    }

    /**********************************************************************************************************************/
    private List<LivePositonBean> livePositonBeanList; //记录轨迹位置list


    @Override
    public void onClickSign(int duration, int position, int state) {
        //获取当前人物动画VIEW
        LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewType(1);
        // Every state addresses the point at position + 1, so position 0 works on the second
        // point. Example: with [p0,p1,p2], state 2 and position 0 remove p1.
        livePositonBeanList = liveViewBean.getLivePositonList();
        if (livePositonBeanList == null) {
            livePositonBeanList = new ArrayList<>();
        }
        if (state == 0) { // 01 轨迹第i 号打点
            // State 0 only updates the time of that point, taken from the bean's own list.
            List<LivePositonBean> livePositonBeans = liveViewBean.getLivePositonList();
            LivePositonBean livePositonBean = livePositonBeans.get(position + 1);
            livePositonBean.setTime(duration);
            livePositonBeanList.set(position + 1, livePositonBean);
            liveViewBean.setLivePositonList(livePositonBeanList);
        } else if (state == 1) { //02在i+1号位 插入第i
            // New or replaced points capture the current show rect of the collage media.
            RectF showRectF = getmViewModel().getLiveRoomData().getCollageInfo().getMediaObject().getShowRectF();
            livePositonBeanList.add(position + 1, new LivePositonBean(showRectF.left, showRectF.top, showRectF.right, showRectF.bottom, duration));
            liveViewBean.setLivePositonList(livePositonBeanList);
        } else if (state == 2) { //03删除位置i
            livePositonBeanList.remove(position + 1);
            liveViewBean.setLivePositonList(livePositonBeanList);
        } else if (state == 3) {//04第i个 更改
            RectF showRectF = getmViewModel().getLiveRoomData().getCollageInfo().getMediaObject().getShowRectF();
            // State 3 replaces the rect and keeps the point's old time.
            int duration1 = livePositonBeanList.get(position + 1).getTime();
            livePositonBeanList.set(position + 1, new LivePositonBean(showRectF.left, showRectF.top, showRectF.right, showRectF.bottom, duration1));
            liveViewBean.setLivePositonList(livePositonBeanList);
        } else if (state == 4) { //05  增加轨迹
            RectF showRectF = getmViewModel().getLiveRoomData().getCollageInfo().getMediaObject().getShowRectF();
            // State 4 appends at the end and ignores position.
            livePositonBeanList.add(new LivePositonBean(showRectF.left, showRectF.top, showRectF.right, showRectF.bottom, duration));
            liveViewBean.setLivePositonList(livePositonBeanList);
        } else if (state == 5) {//06当前位置 跳到轨迹i点
            // State 5 moves the portrait to the stored rect and adds the portrait view again so
            // the move shows.
            LivePositonBean livePositonBean = livePositonBeanList.get(position + 1);
            liveViewBean.setRectF(new RectF(livePositonBean.getRectLeft(), livePositonBean.getRectTop(),
                    livePositonBean.getRectRight(), livePositonBean.getRectBottom()));
            LivePeopleUtil.addPeopleView(this, liveViewBean);   //刷新动画
        }
    }

    @Override
    public void preview() {
        //预览
        if (livePositonBeanList != null && livePositonBeanList.size() > 0) {
            // Preview plays the custom trajectory animation on the portrait, and only when at
            // least one point exists.
            LiveCollageUtil.doDefineAnim(this, liveViewUtil.getLiveViewByViewType(1), getmVirtualVideoView());
        }
    }

    @Override
    public void trajectoryState(boolean isTraj) {
        //轨迹动画开关
        if (!isTraj && livePositonBeanList != null) { //移除轨迹动画
            LiveViewBean liveViewBean = liveViewUtil.getLiveViewByViewType(1);
            livePositonBeanList.clear();
            liveViewBean.setLivePositonList(livePositonBeanList);
        }
    }
}
