/*
 * Screen for editing the layers of a live scene. The layers are LiveViewBean items, decoded from
 * the "showData" intent extra and shown in a RecyclerView through LiveLayerManagementAdapter. The
 * user can reorder layers, hide or show them one at a time or all at once, and turn the
 * background-music volume on or off. Save sends the whole list to the socket peer as command 1005.
 * Refresh sends command 1006 with viewCmd 1, and a reply of 1006 with viewCmd 2 replaces the list
 * in place. The activity registers with the socket client and exits when the connection drops.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.pelvovik.listener.OnFastClickListener;
import com.nn.langsocket.SocketClientI;
import com.nn.langsocket.SocketClientUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.LiveLayerManagementAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.live.SocketBean;
import com.nn.nnvideo.model.ControlModel;
import com.nn.nnvideo.presenter.ControlPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.JsonParseUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.nn.rdtdvideo.bean.LiveViewBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class LiveLayerManagementActivity extends BaseActivity<ControlPresenter> implements SocketClientI {


    @BindView(R.id.recy_layer)
    RecyclerView recy_layer;
    @BindView(R.id.iv_all_hide)
    ImageView iv_all_hide;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.tv_changjing)
    TextView tv_changjing;
    @BindView(R.id.sw_bj_music)
    Switch sw_bj_music;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    /**
     * The same list instance is handed to the adapter, so every edit here is made in place (set,
     * swap, clear/addAll) and then followed by a notify call. It can be null when the extra is
     * absent.
     */
    private List<LiveViewBean> layerShowBeans;

    private SocketClientUtil socketClientUtil;
    private LiveLayerManagementAdapter adapter;

    /**
     * True means at least one layer from index 1 onward is visible and the eye icon shows the
     * "show" image; the next all-hide click hides every layer and sets this to false.
     */
    private boolean isAllHide;

    /**
     * Set while controlView changes the switch from server data, so that the change listener does
     * not overwrite the received volumes.
     */
    private boolean isSyncingSwitch;


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_layer_management;
    }

    @Override
    public void initView() {
        layerShowBeans = new ArrayList<>();
        if (getIntent() != null) {
            Type type = new TypeToken<List<LiveViewBean>>() {  }.getType();
            // Gson returns null for a null extra; the null checks below and in the save and
            // all-hide handlers depend on that case.
            layerShowBeans = BBCHttpUtil.gson.fromJson(getIntent().getStringExtra("showData"),type);
            if (layerShowBeans!=null && layerShowBeans.size()>0){
                // The switch is on when any layer of viewType 0 has a volume above 0. For example,
                // types [1,0] with volumes [0,30] turn it on. No listener is attached yet, so
                // setting it here changes no volumes.
                boolean iscg = false;
                for (int i = 0; i < layerShowBeans.size(); i++) {
                    if (layerShowBeans.get(i).getViewType()==0){
                        if (layerShowBeans.get(i).getVolume()>0){
                            sw_bj_music.setChecked(true);
                            iscg = true;
                            break;
                        }
                    }
                }
                if (!iscg){
                    sw_bj_music.setChecked(false);
                }
            }
        }

        socketClientUtil = SocketClientUtil.getIntence();
        // From here on, socket messages arrive in notifyReceive, until onDestroy removes this
        // listener.
        socketClientUtil.addSocketClientI(this);

        initTitleBar(true, "图层管理");
        lang_tv_right.setText("保存");
        lang_tv_right.setTextColor(getResources().getColor(R.color.pink));
        lang_tv_right.setVisibility(View.VISIBLE);
        lang_tv_right.setOnClickListener(new OnFastClickListener() {

            @Override
            protected void onFastClick(View v) {
            }

            // Only a single click saves; onFastClick does nothing.
            @Override
            protected void onSingleClick(View v) {
                if (layerShowBeans != null && layerShowBeans.size()>0){
                    // Command 1005 sends the whole current list, with its order, hidden flags and
                    // volumes.
                    SocketBean socketBean = new SocketBean(1005);
                    socketBean.viewDataList = layerShowBeans;
                    socketClientUtil.sendMsg(socketBean.getJson());
                }
            }
        });

        setStatusBar(1, R.color.white);
        adapter = new LiveLayerManagementAdapter(LiveLayerManagementActivity.this, layerShowBeans);
        adapter.setOnItemClickTypeListener(onItemClickTypeListener);
        recy_layer.setLayoutManager(new LinearLayoutManager(this));
        recy_layer.setAdapter(adapter);

        // The switch writes to index 0 only: 50 when turned on and 0 when turned off, whatever
        // that layer's viewType is.
        sw_bj_music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isSyncingSwitch) {
                    return;
                }
                if (isChecked) {
                    if ( layerShowBeans.size() > 0) {
                        layerShowBeans.get(0).setVolume(50);
                    }
                } else {
                    if ( layerShowBeans.size() > 0) {
                        layerShowBeans.get(0).setVolume(0);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new ControlPresenter(this, ControlModel.class);
    }

    @OnClick({R.id.iv_all_hide, R.id.iv_refresh})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_hide:
                // Applies to every layer, including index 0, and flips isAllHide and the icon. For
                // example, with isAllHide true, all layers become hidden, isAllHide becomes false
                // and the icon becomes the "hide" image.
                if (layerShowBeans != null && layerShowBeans.size() > 0) {
                    if (isAllHide) {
                        for (int i = 0; i < layerShowBeans.size(); i++) {
                            layerShowBeans.get(i).setIfHidden(true);
                        }
                        isAllHide = false;
                        iv_all_hide.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
                    } else {
                        for (int i = 0; i < layerShowBeans.size(); i++) {
                            layerShowBeans.get(i).setIfHidden(false);
                        }
                        isAllHide = true;
                        iv_all_hide.setImageResource(R.mipmap.icon_white_eyes_show_bg);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_refresh:
                // The wait dialog stays up until a 1006 reply with viewCmd 2 reaches controlView,
                // which dismisses it.
                showWaitDialog();
                SocketBean socketBean = new SocketBean(1006);
                // viewCmd 1 requests the layer list; the answer is expected back as viewCmd 2.
                socketBean.viewCmd = 1;
                socketClientUtil.sendMsg(socketBean.getJson());
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }


    @Override
    public void notifyConnectState(boolean isConnect) {
        // Only a lost connection triggers the exit; a successful connection is ignored.
        if (!isConnect) {
            ActivityUtil.getInstance().exit(this);
        }
    }

    @Override
    public void notifyDisconnect(Exception e) {
        ActivityUtil.getInstance().exit(this);
    }

    @Override
    public void notifyReceive(String msgs) {
        // Empty messages are dropped before parsing; a message that parses to null is ignored in
        // controlView.
        if (BBCUtil.isEmpty(msgs)) {
            return;
        }
        controlView(JsonParseUtil.getSocketBean(msgs));
    }


    /**
     * Acts only on command 1006 with viewCmd 2; every other combination falls through to break.
     */
    public void controlView(SocketBean socketBean) {
        if (socketBean == null) {
            return;
        }
        switch (socketBean.cmd) {
            case 1006:
                switch (socketBean.viewCmd) {
                    case 2:
                        dismissWaitDialog();
                        if (adapter != null) {
                            // clear and addAll keep the same list instance, so the adapter, which
                            // holds that instance, sees the new data.
                            layerShowBeans.clear();
                            layerShowBeans.addAll(socketBean.viewDataList);
                            if (layerShowBeans!=null && layerShowBeans.size()>0){
                                // Marks the last layer as selected.
                                layerShowBeans.get(layerShowBeans.size()-1).setSelect(true);
                                isSyncingSwitch = true;
                                boolean iscg = false;
                                for (int i = 0; i < layerShowBeans.size(); i++) {
                                    if (layerShowBeans.get(i).getViewType()==0){
                                        if (layerShowBeans.get(i).getVolume()>0){
                                            // The switch listener is attached by this point, but it
                                            // ignores state changes made while isSyncingSwitch is
                                            // set, so the server's volumes are kept.
                                            sw_bj_music.setChecked(true);
                                            iscg = true;
                                            break;
                                        }
                                    }
                                }
                                if (!iscg){
                                    sw_bj_music.setChecked(false);
                                }
                                isSyncingSwitch = false;
                            }
                            adapter.notifyDataSetChanged();
                            tv_changjing.setText("当前场景：" + socketBean.categoryName);
                            // Stores the sender's userId under the key "CONTORL_USER_ID" for later
                            // use.
                            MMKVUtil.putString("CONTORL_USER_ID", socketBean.userId);

                            // The scan starts at index 1, so layer 0 never affects the icon, and
                            // it needs at least two layers; with one layer the icon and flag stay
                            // as they were. For example, hidden flags [false,true,true] leave x at
                            // 0, so the "hide" icon is shown and isAllHide becomes false.
                            if (layerShowBeans!=null && layerShowBeans.size()>1) {
                                int x = 0;
                                for (int i = 1; i < layerShowBeans.size(); i++) {
                                    if (!layerShowBeans.get(i).isIfHidden()) {
                                        x = 1;
                                        break;
                                    }
                                }
                                if (x == 1) {
                                    iv_all_hide.setImageResource(R.mipmap.icon_white_eyes_show_bg);
                                    isAllHide = true;
                                } else {
                                    iv_all_hide.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
                                    isAllHide = false;
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Types 1 and 2 swap the item at position with its neighbour after or before it; position + 1
     * or position - 1 must be a valid index, or Collections.swap throws IndexOutOfBoundsException.
     * Type 3 works on the mirrored index size - 1 - position; with four layers, position 0 toggles
     * index 3.
     */
    private LiveLayerManagementAdapter.OnItemClickTypeListener onItemClickTypeListener = new LiveLayerManagementAdapter.OnItemClickTypeListener() {
        @Override
        public void onItemTypeClick(int position, int type) {
            switch (type) {
                case 1:
                    if ( layerShowBeans.size() >=2 ) {
                        Collections.swap( layerShowBeans, position, position + 1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if ( layerShowBeans.size() >=2 ) {
                        Collections.swap( layerShowBeans, position, position - 1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (! layerShowBeans.get( layerShowBeans.size() - 1 - position).isIfHidden()) {
                        layerShowBeans.get( layerShowBeans.size() - 1 - position).setIfHidden(true);
                        adapter.notifyDataSetChanged();

                        // After a hide, the icon switches to "hide" only when every layer from
                        // index 1 onward is hidden; otherwise it is left alone.
                        if (layerShowBeans!=null && layerShowBeans.size()>1) {
                            int x = 0;
                            for (int i = 1; i < layerShowBeans.size(); i++) {
                                if (!layerShowBeans.get(i).isIfHidden()) {
                                    x = 1;
                                    break;
                                }
                            }
                            if (x==0){
                                iv_all_hide.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
                                isAllHide = false;
                            }
                        }
                    } else {
                        layerShowBeans.get( layerShowBeans.size() - 1 - position).setIfHidden(false);
                        adapter.notifyDataSetChanged();

                        // After a show, the icon switches to "show" only when no layer from index
                        // 1 onward is still hidden.
                        if (layerShowBeans!=null && layerShowBeans.size()>1) {
                            int x = 0;
                            for (int i = 1; i < layerShowBeans.size(); i++) {
                                if (layerShowBeans.get(i).isIfHidden()) {
                                    x = 1;
                                    break;
                                }
                            }
                            if (x==0){
                                iv_all_hide.setImageResource(R.mipmap.icon_white_eyes_show_bg);
                                isAllHide = true;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the socket client so that it stops calling back into this destroyed
        // activity.
        socketClientUtil.removeSocketClientI(this);
    }
}
