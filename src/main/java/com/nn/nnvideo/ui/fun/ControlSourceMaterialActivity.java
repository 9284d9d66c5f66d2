/*
 * Turns this screen into a remote controller for a live room reached over the shared socket
 * client. Each grid cell, action button and result from a picker builds a SocketBean with a
 * command code and, where needed, the selected layer's position and id, then sends its JSON
 * through SocketClientUtil. Incoming messages come in through notifyReceive and controlView, which
 * rebuild the layer list shown in recy_show and reset the selection. That selection state
 * (selectPosition, selectViewId) is shared by list taps, incoming syncs and outgoing commands.
 * Pendant and expand tab data come from the presenter's model, and update() opens the matching
 * ClassViewDialogFragment once that data is reported. The socket listener is registered in
 * initData and removed in onDestroy.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.langsocket.SocketClientI;
import com.nn.langsocket.SocketClientUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.ShowHierarchyAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.bean.live.SocketBean;
import com.nn.nnvideo.model.ControlModel;
import com.nn.nnvideo.myinterface.LevelViewDialogI;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.presenter.ControlPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.JsonParseUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.nn.nnvideo.widget.dialog.live.ClassViewDialogFragment;
import com.nn.rdtdvideo.RdtdVideoUtil;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.nn.rdtdvideo.live.TransitionAnimationI;
import com.nn.rdtdvideo.util.Constant;
import com.vesdk.api.manager.UIConfiguration;
import com.vesdk.pro.api.SdkEntry;
import com.vesdk.publik.MoreMusicActivity;
import com.vesdk.publik.model.AudioMusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 素材库界面
 */
public class ControlSourceMaterialActivity extends BaseActivity<ControlPresenter> implements SocketClientI,NNLiveRoomI {

    /**
     * Right-hand title bar text, recoloured pink in initView.
     */
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    /**
     * Background image of the nine-grid pad; each cell's touch listener swaps it to show which
     * cell is pressed.
     */
    @BindView(R.id.iv_nine_back)
    ImageView iv_nine_back;
    /**
     * The eight grid cells around the pad; each sends a cmd 1001 message with its own viewCmd in
     * onClickView.
     */
    @BindView(R.id.left_top) View left_top;
    @BindView(R.id.middle_top) View middle_top;
    @BindView(R.id.right_top) View right_top;
    @BindView(R.id.left_middle) View left_middle;
    @BindView(R.id.right_middle) View right_middle;
    @BindView(R.id.left_bottom) View left_bottom;
    @BindView(R.id.middle_bottom) View middle_bottom;
    @BindView(R.id.right_bottom) View right_bottom;
    /**
     * Enlarge, flip and narrow buttons, each with an icon and label restyled while pressed.
     */
    @BindView(R.id.li_enlarge) LinearLayout li_enlarge;
    @BindView(R.id.li_flip) LinearLayout li_flip;
    @BindView(R.id.li_narrow) LinearLayout li_narrow;
    @BindView(R.id.iv_enlarge) ImageView iv_enlarge;
    @BindView(R.id.iv_flip) ImageView iv_flip;
    @BindView(R.id.iv_narrow) ImageView iv_narrow;
    @BindView(R.id.tv_enlarge) TextView tv_enlarge;
    @BindView(R.id.tv_flip) TextView tv_flip;
    @BindView(R.id.tv_narrow) TextView tv_narrow;
    /**
     * Show and hide buttons, restyled while pressed like the enlarge row.
     */
    @BindView(R.id.li_show) LinearLayout li_show;
    @BindView(R.id.li_hide) LinearLayout li_hide;
    @BindView(R.id.iv_show) ImageView iv_show;
    @BindView(R.id.iv_hide) ImageView iv_hide;
    @BindView(R.id.tv_show) TextView tv_show;
    @BindView(R.id.tv_hide) TextView tv_hide;
    /**
     * Sync button; clicked in code from initData when the socket is already connected.
     */
    @BindView(R.id.tv_synchronization) TextView tv_synchronization;
    /**
     * Horizontal list of layers, filled from showData by the adapter.
     */
    @BindView(R.id.recy_show) RecyclerView recy_show;
    /**
     * Name of the music carried by the last sync message; its row is hidden when no music is
     * present.
     */
    @BindView(R.id.tv_music_name)
    TextView tv_music_name;
    @BindView(R.id.ll_music_layout)
    LinearLayout ll_music_layout;

    /**
     * Shared socket client, fetched in initData; every outgoing command goes through it.
     */
    private SocketClientUtil socketClientUtil;
    /**
     * Layer list shown by the adapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<LiveViewBean> showData;
    private ShowHierarchyAdapter adapter;
    /** 选中的位置 */
    private int selectPosition = -1;
    /**
     * Id of the selected layer, sent with most commands; stays 0 until a tap or a sync picks a
     * layer.
     */
    private int selectViewId;

    /**
     * Set to this activity in initView and handed to both dialogs, so their calls land on the
     * NNLiveRoomI methods below.
     */
    private NNLiveRoomI nnLiveRoomI;

    /** 挂件 */
    private ClassViewDialogFragment gjClassDialog;
    /**
     * Pendant tab data; null or empty means the first tv_pendant click must request it instead of
     * opening the dialog.
     */
    private List<LiveTabSourceMaterialBean> pendantTabBeans;
    /** 拓展 */
    private ClassViewDialogFragment tzClassDialog;
    /**
     * Expand tab data; null or empty means tv_tuozhan requests it first.
     */
    private List<LiveTabSourceMaterialBean> expandTabBeans;


    /** 跳转到素材库  */
    public static int CONTROL_SUCAI_CODE = 80;

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_control_source_material;
    }

    @Override
    public void initView() {
        // Always true here, since this class implements NNLiveRoomI, so nnLiveRoomI ends up as
        // this activity.
        if(this instanceof NNLiveRoomI){
            nnLiveRoomI = this;
        }

        // The right title text reads "已连接" (connected); its click listener does nothing.
        initTitleBar(true, "", "已连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // getColor(int) on Resources is deprecated on newer Android, but it still returns the
        // colour.
        lang_tv_right.setTextColor(getResources().getColor(R.color.pink));
        // Status bar call from the base activity with mode 1 and a white colour.
        setStatusBar(1,R.color.white);

        // Every touch listener returns false so the event is not consumed, which lets the view's
        // normal click handling still fire the @OnClick method.
        left_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // DOWN shows the pressed-cell image; UP and CANCEL both restore the neutral
                    // grid image, so a drag off the cell still resets it.
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_letf_top_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern as left_top, with the middle-top pressed image.
        middle_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_middle_top_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern, right-top pressed image.
        right_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_right_top);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern, left-middle pressed image.
        left_middle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_left_middle_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern, right-middle pressed image.
        right_middle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_right_middle_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern, left-bottom pressed image.
        left_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_left_bottom_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern, middle-bottom pressed image.
        middle_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_middle_bottom_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // Same pattern, right-bottom pressed image.
        right_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_right_bottom_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iv_nine_back.setImageResource(R.mipmap.icon_nine_grid_btn_bg);
                        break;
                }
                return false;
            }
        });
        // While pressed, the button gets a pink background with a white icon and text; UP or
        // CANCEL returns it to grey with a pink icon and text.
        li_enlarge.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        li_enlarge.setBackgroundResource(R.drawable.pink_solid10_back);
                        iv_enlarge.setBackgroundResource(R.mipmap.icon_white_enlarge_bg);
                        tv_enlarge.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case MotionEvent.ACTION_UP:
                        li_enlarge.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_enlarge.setBackgroundResource(R.mipmap.icon_pink_enlarge_bg);
                        tv_enlarge.setTextColor(getResources().getColor(R.color.pink));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        li_enlarge.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_enlarge.setBackgroundResource(R.mipmap.icon_pink_enlarge_bg);
                        tv_enlarge.setTextColor(getResources().getColor(R.color.pink));
                        break;
                }
                return false;
            }
        });
        // Same pressed styling as enlarge, using the flip icons.
        li_flip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        li_flip.setBackgroundResource(R.drawable.pink_solid10_back);
                        iv_flip.setBackgroundResource(R.mipmap.icon_white_flip_bg);
                        tv_flip.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case MotionEvent.ACTION_UP:
                        li_flip.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_flip.setBackgroundResource(R.mipmap.icon_pink_flip_bg);
                        tv_flip.setTextColor(getResources().getColor(R.color.pink));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        li_flip.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_flip.setBackgroundResource(R.mipmap.icon_pink_flip_bg);
                        tv_flip.setTextColor(getResources().getColor(R.color.pink));
                        break;
                }
                return false;
            }
        });
        // Same pressed styling, narrow icons.
        li_narrow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        li_narrow.setBackgroundResource(R.drawable.pink_solid10_back);
                        iv_narrow.setBackgroundResource(R.mipmap.icon_white_narrow_bg);
                        tv_narrow.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case MotionEvent.ACTION_UP:
                        li_narrow.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_narrow.setBackgroundResource(R.mipmap.icon_pink_narrow_bg);
                        tv_narrow.setTextColor(getResources().getColor(R.color.pink));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        li_narrow.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_narrow.setBackgroundResource(R.mipmap.icon_pink_narrow_bg);
                        tv_narrow.setTextColor(getResources().getColor(R.color.pink));
                        break;
                }
                return false;
            }
        });
        // Same pressed styling, show (eye) icons.
        li_show.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        li_show.setBackgroundResource(R.drawable.pink_solid10_back);
                        iv_show.setBackgroundResource(R.mipmap.icon_white_eyes_show_bg);
                        tv_show.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case MotionEvent.ACTION_UP:
                        li_show.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_show.setBackgroundResource(R.mipmap.icon_pink_eyes_show_bg);
                        tv_show.setTextColor(getResources().getColor(R.color.pink));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        li_show.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_show.setBackgroundResource(R.mipmap.icon_pink_eyes_show_bg);
                        tv_show.setTextColor(getResources().getColor(R.color.pink));
                        break;
                }
                return false;
            }
        });
        // Same pressed styling, hide (eye) icons.
        li_hide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        li_hide.setBackgroundResource(R.drawable.pink_solid10_back);
                        iv_hide.setBackgroundResource(R.mipmap.icon_white_eyes_hide_bg);
                        tv_hide.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case MotionEvent.ACTION_UP:
                        li_hide.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_hide.setBackgroundResource(R.mipmap.icon_pink_eyes_hide_bg);
                        tv_hide.setTextColor(getResources().getColor(R.color.pink));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        li_hide.setBackgroundResource(R.drawable.greyf5f6_solid10_back);
                        iv_hide.setBackgroundResource(R.mipmap.icon_pink_eyes_hide_bg);
                        tv_hide.setTextColor(getResources().getColor(R.color.pink));
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Creates the presenter backed by ControlModel; pendant and expand tab data are later read
     * from presenter.model.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlPresenter(this, ControlModel.class);
    }

    /**
     * Builds the layer list and then attaches to the socket. The socket must be set up last,
     * because the sync click may fire at once and relies on socketClientUtil being assigned.
     */
    @Override
    public void initData() {
        showData = new ArrayList<>();
        // The adapter holds showData itself, so changes made in controlView show up after
        // notifyDataSetChanged.
        adapter = new ShowHierarchyAdapter(this,showData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout for the layer strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_show.setLayoutManager(linearLayoutManager);
        recy_show.setAdapter(adapter);
        // A tap selects the layer and marks it, but sends nothing; the selection is used by later
        // commands.
        adapter.setOnItemClickListener(new ShowHierarchyAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter positions run in reverse to showData indexes. With 4 layers, tapping
                // position 0 selects index 3, and tapping position 3 selects index 0.
                selectPosition = showData.size()-1-position;
                selectViewId = showData.get(showData.size()-1-position).getViewId();
                // Clears every other select flag so exactly one layer is marked.
                for (int i = 0; i < showData.size(); i++) {
                    if(i==selectPosition) {
                        showData.get(i).setSelect(true);
                    }else{
                        showData.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Singleton client shared with other screens.
        socketClientUtil = SocketClientUtil.getIntence();
        // Registers for connect, disconnect and receive callbacks; undone in onDestroy.
        socketClientUtil.addSocketClientI(this);
        // When already connected, simulates a tap on sync so a 1006 request goes out right away.
        if(socketClientUtil.isConnected()){
            tv_synchronization.performClick();
        }
    }

    /**
     * One handler for all bound buttons; grid cells and action buttons also have touch listeners,
     * which only change visuals.
     */
    @OnClick({R.id.tv_source_material,
            R.id.left_top,R.id.middle_top,R.id.right_top,R.id.li_enlarge,R.id.li_narrow,R.id.li_flip,R.id.tv_yinxiao,
            R.id.left_middle,R.id.middle_bottom,R.id.right_middle,R.id.li_hide,R.id.li_show,R.id.tv_synchronization,
            R.id.left_bottom,R.id.right_bottom,R.id.tv_xiaohuangche,R.id.tv_administration,R.id.tv_reset,
            R.id.tv_pendant,R.id.tv_tuozhan})
    public void onClickView(View view) {
        switch (view.getId()){
            // Opens the material library for a result, flagged with ifChange and isControl; the
            // picked item is relayed as cmd 1007 in onActivityResult.
            case R.id.tv_source_material:// 进入素材库
                Intent intent = new Intent(this, SourceMaterialActivity.class);
                intent.putExtra("ifChange",true);
                intent.putExtra("isControl",true);
                ActivityUtil.getInstance().startResult(this,intent,CONTROL_SUCAI_CODE);
                break;
            // The first click requests tab data, and update() opens the dialog when
            // "reqTabPendant" arrives; later clicks open it directly.
            case R.id.tv_pendant:
                if(pendantTabBeans==null || pendantTabBeans.size()==0) {
                    presenter.reqTabPendant("1", "0", "3");
                }else{
                    // Re-reads the list from the model, but an existing dialog keeps the list it
                    // was built with.
                    pendantTabBeans = presenter.model.getPendantTabBeans();
                    // The dialog is built once and reused. Its LevelViewDialogI callbacks are
                    // empty, so the dialog reaches this screen through nnLiveRoomI.
                    if (gjClassDialog == null) {
                        gjClassDialog = new ClassViewDialogFragment(this, 0, nnLiveRoomI, new LevelViewDialogI() {
                            @Override
                            public void refreshView(List<LiveViewBean> list) {

                            }

                            @Override
                            public void closeDialog() {

                            }
                        }, pendantTabBeans);
                    }
                    // Control mode is set again before every show.
                    gjClassDialog.setControl(true);
                    gjClassDialog.showDialog(getSupportFragmentManager());
                }
                break;
            // Same lazy request-then-show flow as pendants, with dialog type 1. Here the list is
            // not re-read from the model; it stays as update() last set it.
            case R.id.tv_tuozhan:
                if(expandTabBeans==null || expandTabBeans.size()==0) {
                    presenter.reqTabExpand("1", "0", "4");
                }else{
                    if (tzClassDialog == null) {
                        tzClassDialog = new ClassViewDialogFragment(this, 1, nnLiveRoomI, new LevelViewDialogI() {
                            @Override
                            public void refreshView(List<LiveViewBean> list) {

                            }

                            @Override
                            public void closeDialog() {

                            }
                        }, expandTabBeans);
                    }
                    tzClassDialog.setControl(true);
                    tzClassDialog.showDialog(getSupportFragmentManager());
                }
                break;

            // Grid cells all send cmd 1001 with the selection. viewCmd is 1 middle_top, 2
            // middle_bottom, 3 left_middle, 4 right_middle, 5 left_top, 6 left_bottom, 7
            // right_top, 8 right_bottom. With no selection, position -1 and id 0 are sent.
            case R.id.left_top:
                SocketBean socketBean = new SocketBean(1001);
                socketBean.viewCmd = 5;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;

            case R.id.middle_top:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 1;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            case R.id.right_top:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 7;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            // Enlarge and narrow share cmd 1002, with viewCmd 1 and 2, plus the selection.
            case R.id.li_enlarge:
                socketBean = new SocketBean(1002);
                socketBean.viewCmd = 1;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            case R.id.li_narrow:
                socketBean = new SocketBean(1002);
                socketBean.viewCmd = 2;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            // Flip sends cmd 1000 with no viewCmd or selection.
            case R.id.li_flip:
                socketBean = new SocketBean(1000);
                socketClientUtil.sendMsg(socketBean.getJson());
                break;

            case R.id.left_middle:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 3;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            case R.id.right_middle:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 4;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            // Show and hide share cmd 1003, with viewCmd 1 and 2, plus the selection.
            case R.id.li_show:
                socketBean = new SocketBean(1003);
                socketBean.viewCmd = 1;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            case R.id.li_hide:
                socketBean = new SocketBean(1003);
                socketBean.viewCmd = 2;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;

            case R.id.left_bottom:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 6;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            case R.id.middle_bottom:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 2;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            case R.id.right_bottom:
                socketBean = new SocketBean(1001);
                socketBean.viewCmd = 8;
                socketBean.viewPosition = selectPosition;
                socketBean.viewId = selectViewId;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            // Opens the shop details screen; nothing is sent over the socket.
            case R.id.tv_xiaohuangche:
                ActivityUtil.getInstance().start(this,new Intent(this,LiveShopDetailsActivity.class));
                break;

            // Passes the current layer list to the management screen as a Gson JSON string.
            case R.id.tv_administration:
                Intent intent1 = new Intent(this, LiveLayerManagementActivity.class);
                intent1.putExtra("showData", BBCHttpUtil.gson.toJson(showData));
                ActivityUtil.getInstance().start(this, intent1);
                break;
            // Reset sends cmd 1004 with no other fields.
            case R.id.tv_reset:
                socketBean = new SocketBean(1004);
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            // Sync sends cmd 1006 with viewCmd 1; incoming 1006 messages with viewCmd 2 are the
            // ones controlView applies.
            case R.id.tv_synchronization:
                socketBean = new SocketBean(1006);
                socketBean.viewCmd = 1;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            // Runs the editor setup before reading SdkEntry's UI config, then opens the music
            // picker with that config's URLs and authorization info and ApiUtil.HOST.
            case R.id.tv_yinxiao:
                RdtdVideoUtil.initEditorUIAndExportConfig(this);
                UIConfiguration config = SdkEntry.getSdkService().getUIConfig();
                MoreMusicActivity.onMyYunMusic(this, true, config.newCloudMusicTypeUrl, config.soundUrl, config.mCloudAuthorizationInfo, ApiUtil.HOST);
                break;
        }
    }

    /**
     * Relays results from the music picker (request 1000) and from the material library
     * (CONTROL_SUCAI_CODE) to the socket.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // On OK with data and music info, sends 1010 carrying the music. On OK with null data,
            // sends 1010 with no music. With data but no music info, nothing is sent.
            if ( requestCode==1000 && resultCode == RESULT_OK) {
                if (data != null) {
                    AudioMusicInfo musicInfo = data.getParcelableExtra("musicinfo.....");
                    if (musicInfo != null) {
                        // The music goes out as a LiveViewBean of view type 5, with its download
                        // URL, name and the volume stored under Constant.YX_VOICE.
                        LiveViewBean data1 = new LiveViewBean();
                        data1.setDownFileUrl(data.getStringExtra("LoadUrl"));
                        data1.setViewName(musicInfo.getName());
                        data1.setViewType(5);
                        data1.setVolume(MMKVUtil.getInt(Constant.YX_VOICE));
                        SocketBean socketBean = new SocketBean(1010);
                        socketBean.musicInfo = data1;
                        socketClientUtil.sendMsg(socketBean.getJson());
                    }
                }else{
                    SocketBean socketBean = new SocketBean(1010);
                    socketClientUtil.sendMsg(socketBean.getJson());
                }
            }
            // Both positions default to 0 when absent. The local selectPosition shadows the field,
            // so the layer selection on this screen is unchanged.
            if(requestCode==CONTROL_SUCAI_CODE && resultCode==RESULT_OK && data!=null){
                String id = data.getStringExtra("id");
                int selectPosition = data.getIntExtra("selectPosition",0);
                int proPosition = data.getIntExtra("selectPrePosition",0);
                // Cmd 1007 carries the picked id and both positions.
                SocketBean socketBean = new SocketBean(1007);
                socketBean.dataId =  id;
                socketBean.rearPosition =  selectPosition;
                socketBean.proPosition = proPosition;
                socketClientUtil.sendMsg(socketBean.getJson());
            }
    }

    /**
     * The NNLiveRoomI methods up to trajectoryState are empty here, apart from addCollage,
     * addSticker and getLiveViewList.
     */
    @Override
    public void startPushLive(String LiveAddress) {

    }

    @Override
    public void refreshView(List<LiveViewBean> viewData) {

    }

    /**
     * Returns null, so any caller asking this screen for its layer list gets null.
     */
    @Override
    public List<LiveViewBean> getLiveViewList() {
        return null;
    }

    @Override
    public void setVoice(int bean) {

    }

    @Override
    public void liveStartOrStop() {

    }

    @Override
    public void preview() {

    }

    @Override
    public void loadAnimationData(TransitionAnimationI bean) {

    }

    @Override
    public void test() {

    }

    @Override
    public void onClickSign(int signAction, int SignId, int SignFunction) {

    }

    @Override
    public void doAnimation(int cameraIndex, int localIndex, boolean mCtrlOpen) {

    }

    /**
     * A null bean sends cmd 1009 with no view data; otherwise the material is wrapped in a
     * LiveViewBean and sent as 1009.
     */
    @Override
    public void addCollage(MaterialPicBean bean) {
        if(bean==null){
            SocketBean socketBean = new SocketBean(1009);
            socketClientUtil.sendMsg(socketBean.getJson());
        }else{
            LiveViewBean data = new LiveViewBean();
            // optionType -1 stores the URL as a file path; any other value stores the cover image
            // and the download URL instead.
            if (bean.getOptionType() == -1) {
                data.setFilePath(bean.getUrl());
            } else {
                data.setImgUrl(bean.getCoverImgUrl());
                data.setDownFileUrl(bean.getUrl());
            }
            // Collages use a rect spanning 0 to 1 on both axes.
            data.setRectF(new RectF(0,0,1,1));
            // A chromeMode of -1 falls back to mode 1 for collages; stickers fall back to 0.
            if (bean.getChromeMode() == -1) {
                data.setmMode(1);
            } else {
                data.setmMode(bean.getChromeMode());
            }
            // When BBCUtil.isEmpty reports the colour empty, an empty string is stored in its
            // place.
            if (!BBCUtil.isEmpty(bean.getChromeColor())) {
                data.setChromeColor(bean.getChromeColor());
            } else {
                data.setChromeColor("");
            }
            // Collages are view type 3 and take their volume from the value stored under
            // Constant.TZ_VOICE.
            data.setViewType(3);
            data.setViewName(bean.getVideoName());
            data.setVolume(MMKVUtil.getInt(Constant.TZ_VOICE));

            SocketBean socketBean = new SocketBean(1009);
            socketBean.viewData = data;
            socketClientUtil.sendMsg(socketBean.getJson());
        }
    }

    /**
     * Same shape as addCollage but with cmd 1008, view type 2, fallback mode 0, a rect from 0.2 to
     * 0.6 and no volume.
     */
    @Override
    public void addSticker(MaterialPicBean bean) {
        if(bean==null){
            SocketBean socketBean = new SocketBean(1008);
            socketClientUtil.sendMsg(socketBean.getJson());
        }else{
            LiveViewBean data = new LiveViewBean();
            if (bean.getOptionType() == -1) {
                data.setFilePath(bean.getUrl());
            } else {
                data.setImgUrl(bean.getCoverImgUrl());
                data.setDownFileUrl(bean.getUrl());
            }
            if (bean.getChromeMode() == -1) {
                data.setmMode(0);
            } else {
                data.setmMode(bean.getChromeMode());
            }
            if (!BBCUtil.isEmpty(bean.getChromeColor())) {
                data.setChromeColor(bean.getChromeColor());
            } else {
                data.setChromeColor("");
            }

            data.setViewType(2);
            data.setViewName(bean.getVideoName());
            data.setRectF(new RectF(0.2f,0.2f,0.6f,0.6f));

            SocketBean socketBean = new SocketBean(1008);
            socketBean.viewData = data;
            socketClientUtil.sendMsg(socketBean.getJson());
        }
    }

    @Override
    public void addMusic(String musicName, String url) {

    }

    /**
     * Applies an incoming message. Only cmd 1006 with viewCmd 2 is handled; any other message, or
     * null, is ignored.
     */
    public void controlView(SocketBean socketBean){
        if(socketBean==null) return;
        if(socketBean.cmd==1006){
            if(socketBean.viewCmd==2){
                if(adapter!=null){
                    // A message without a list leaves the current list and selection alone.
                    if(socketBean.viewDataList!=null){
                        showData.clear();
                        showData.addAll(socketBean.viewDataList);
                        if(showData!=null && showData.size()>0){
                            // Keeps the old selection when it is still in range, otherwise selects
                            // the last layer. With 3 layers and a stale selection of 5, index 2 is
                            // chosen.
                            if(selectPosition==-1 || selectPosition>=showData.size()){
                                selectPosition = showData.size()-1;
                            }
                            // Only the chosen layer is set selected here; other layers keep the
                            // select flags that came in the message.
                            LiveViewBean data = showData.get(selectPosition);
                            data.setSelect(true);
                            selectViewId = data.getViewId();
                        }else{
                            // An empty list clears the selection back to -1 and id 0.
                            selectPosition = -1;
                            selectViewId = 0;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                // Shows the music row only when the message carries music info.
                if(socketBean.musicInfo!=null){
                    ll_music_layout.setVisibility(View.VISIBLE);
                    tv_music_name.setText(socketBean.musicInfo.getViewName());
                }else{
                    ll_music_layout.setVisibility(View.GONE);
                }
                // Stores the sender's user id; the disconnect handlers below clear it.
                MMKVUtil.putString("CONTORL_USER_ID",socketBean.userId);
            }
        }
    }

    /**
     * Empty NNLiveRoomI callback.
     */
    @Override
    public void trajectoryState(boolean trajectory) {

    }

    /******************************************连接socket后操作**************************************************/
    @Override
    public void notifyConnectState(boolean netState) {
        if(!netState) {
            ActivityUtil.getInstance().exit(this);
            MMKVUtil.putString("CONTORL_USER_ID","");
        }
    }

    /**
     * Any disconnect error closes this screen and clears the stored user id.
     */
    @Override
    public void notifyDisconnect(Exception e) {
        ActivityUtil.getInstance().exit(this);
        MMKVUtil.putString("CONTORL_USER_ID","");
    }

    /**
     * Drops empty payloads, parses the rest into a SocketBean and hands it to controlView, which
     * also copes with a null result.
     */
    @Override
    public void notifyReceive(String result) {
        if(BBCUtil.isEmpty(result)) return;

        SocketBean socketBean = JsonParseUtil.getSocketBean(result);
        controlView(socketBean);
    }

    /**
     * Reacts to the "reqTabPendant" and "reqTabExpand" notifications by reading the tab list from
     * presenter.model and showing the matching dialog, creating it on first use.
     */
    @Override
    public void update(Observable o, Object arg) {
        if("reqTabPendant".equals(arg)) {
            if(pendantTabBeans==null){
                pendantTabBeans = new ArrayList<>();
            }
            // This assignment replaces the list created just above.
            pendantTabBeans = presenter.model.getPendantTabBeans();
            if (gjClassDialog == null) {
                gjClassDialog = new ClassViewDialogFragment(this, 0, nnLiveRoomI, new LevelViewDialogI() {
                    @Override
                    public void refreshView(List<LiveViewBean> list) {

                    }

                    @Override
                    public void closeDialog() {

                    }
                },pendantTabBeans);
            }
            // Control mode is set before each show, as in the click path.
            gjClassDialog.setControl(true);
            gjClassDialog.showDialog(getSupportFragmentManager());
        }else if("reqTabExpand".equals(arg)){
            if(expandTabBeans==null){
                expandTabBeans = new ArrayList<>();
            }
            // The list is stored so later tv_tuozhan clicks skip the request.
            expandTabBeans = presenter.model.getExpandTabBeans();
            if (tzClassDialog == null) {
                tzClassDialog = new ClassViewDialogFragment(this, 1, nnLiveRoomI, new LevelViewDialogI() {
                    @Override
                    public void refreshView(List<LiveViewBean> list) {

                    }

                    @Override
                    public void closeDialog() {

                    }
                },expandTabBeans);
            }
            tzClassDialog.setControl(true);
            tzClassDialog.showDialog(getSupportFragmentManager());

        }
    }

    /**
     * Unregisters from the shared socket client so it stops calling back into this destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        socketClientUtil.removeSocketClientI(this);
    }
}
