/*
 * Shows one material category as a looping pager of background items and, under the selected
 * background, a horizontal list of its foreground items. initView reads the intent and sets up one
 * of two modes: picking a background to return to the caller, or managing and applying the
 * category. initData asks the presenter for data, and update() is told which request finished
 * through a tag string. onActivityResult turns picked media into upload beans. onResume then
 * starts compressAll, which compresses large videos, uploads every file, registers the batch and
 * reloads the backgrounds.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.RelationMaterialAdapter;
import com.nn.nnvideo.adapter.fun.UltraPagerPicAdapter;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.bean.ScImageBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.myinterface.DownloadSourceI;
import com.nn.nnvideo.myinterface.UpVideoI;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.CompressVideoUtil;
import com.nn.nnvideo.util.DownUtil;
import com.nn.nnvideo.util.FileSizeUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.nn.nnvideo.widget.dialog.AddSourceDialog;
import com.nn.nnvideo.widget.dialog.EditProductDialog;
import com.nn.rdtdvideo.BaseActivity;
import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.nn.rdtdvideo.RdtdLiveUtil;
import com.nn.rdtdvideo.RdtdVideoUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 素材中心详情页
 */
public class MaterialDetailsActivity extends BaseActivity<SourceMaterialPresenter> {

    /**
     * Pager of background items. Infinite looping is turned on whenever an adapter is set, so page
     * positions are reduced modulo the list size before indexing rearViewPic.
     */
    @BindView(R.id.poster_pager_ultra)
    UltraViewPager posterPagerUltra;

    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;

    @BindView(R.id.rcey_relation_material)
    RecyclerView rcey_relation_material;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.rl_add_beijing)
    RelativeLayout rl_add_beijing;

    @BindView(R.id.li_prospect)
    RelativeLayout li_prospect;

    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.tv_qj_edit)
    TextView tv_qj_edit;

    /**
     * Category id from the intent. It is passed as cateId to the editor screens and to every
     * presenter request.
     */
    private String id = "";

    /**
     * When true, the apply button returns the chosen category and positions as an activity result
     * instead of opening the live screen.
     */
    private boolean ifChange;

    private String title;

    /**
     * rearViewPic is the background list. prospectPic is reassigned to the selected background's
     * own getFontEffectsUserList, so setChoose calls on it change beans stored inside rearViewPic.
     */
    private List<MaterialPicBean> rearViewPic, prospectPic;

    /**
     * Pager adapter, rebuilt each time a background list arrives in update().
     */
    private UltraPagerPicAdapter adapter;

    private RelationMaterialAdapter relationMaterialAdapter;

    //编辑dialog
    private EditProductDialog editProductDialog;

    //下一页是否是控制台
    private boolean isControl;

    //选中的前景位置
    private int selectPositonQj = 0;

    /**
     * Filled in initData from MMKV under the key chosen by isControl, and sent with every
     * presenter request.
     */
    private String userid = "";

    //背景index
    private int selectPosition = 0;

    //是否是添加素材
    private boolean isAddSource;

    //上传视频
    private int intFlag;

    //当前选择是否已开始上传
    private boolean uploadStarted;

    /**
     * Media returned by the picker. While it is non-empty and uploadStarted is false, onResume
     * starts the compress and upload chain.
     */
    ArrayList<MediaObject> arrMediaPath;

    /**
     * Kept parallel to arrMediaPath, so index i describes picked item i. Its url holds the local
     * path first, then any compressed path, then the URL returned by the upload.
     */
    private List<ScImageBean> scImageBeans;

    /**
     * Category type from the intent, passed through to SourceMaterialActivity when adding from the
     * material center.
     */
    private String cateType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_details;
    }

    /**
     * Runs before initData. It reads extras, picks the mode, binds the foreground list and
     * installs the page listener that keeps the foreground list in step with the visible
     * background.
     */
    @Override
    public void initView() {

        // Needed for refreshMine to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initLoading();

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            ifChange = getIntent().getBooleanExtra("ifChange", false);
            title = getIntent().getStringExtra("title");
            isControl = getIntent().getBooleanExtra("isControl", false);
            // Falls back to the field's own value, which is false at this point.
            isAddSource = getIntent().getBooleanExtra("isAddSource", isAddSource);
            cateType = getIntent().getStringExtra("cateType");
        }

        // Add-source mode has no edit menu and no foreground editing. The bottom button returns
        // the chosen background instead of applying it.
        if (isAddSource) {
            initTitleBar(true, title);
            tv_qj_edit.setVisibility(View.GONE);
            tv_add.setText("添加素材");
        } else {
            // Management mode: the right title button opens the background menu. Any dialog still
            // open is dismissed first, so only one menu is shown at a time.
            initTitleBar(true, title, "编辑", view -> {
                if (editProductDialog != null) {
                    editProductDialog.dismiss();
                    editProductDialog.cancel();
                }

                // The 3 given here comes back as type in both callbacks and selects the background
                // branches below.
                editProductDialog = new EditProductDialog(this, "选择以下选项管理素材", "添加背景素材", "编辑背景素材", 3, R.style.dialog_lhp, new EditProductDialog.OnTextListener() {
                    @Override
                    public void onClickText(int type, String content) {

                        AddSourceDialog addSourceDialog = new AddSourceDialog(MaterialDetailsActivity.this, R.style.dialog_lhp, new AddSourceDialog.OnClickListener() {
                            @Override
                            public void onClickEdit(int i) {
                                // Choice 1 opens the device picker with mode 2, the same mode
                                // onViewClickBJ uses for backgrounds, but only after storage
                                // permission is confirmed.
                                if (i == 1) {//添加背景
                                    if (type == 3) {//背景素材添加视频
                                        if (!BBCUtil.checkStoragePer(MaterialDetailsActivity.this)) {
                                            ToastUtil.show(MaterialDetailsActivity.this, "请开启文件访问权限");
                                            return;
                                        }
                                        RdtdVideoUtil.jumpSourechChoose(MaterialDetailsActivity.this, 2, ApiUtil.HOST);
                                    }
                                }
                                // Choice 2 opens the material center for a result. The URLs of the
                                // backgrounds already in this category go along, and the reply
                                // arrives as request 185 in onActivityResult.
                                if (i == 2) {//素材中心添加素材
                                    List<String> imageUrlList = new ArrayList<>();
                                    for (int j = 0; j < rearViewPic.size(); j++) {
                                        imageUrlList.add(rearViewPic.get(j).getUrl());
                                    }
                                    Intent intent = new Intent(MaterialDetailsActivity.this, SourceMaterialActivity.class);
                                    intent.putExtra("isAddSource", true);
                                    intent.putExtra("isControl", isControl);
                                    intent.putExtra("cateType", cateType);
                                    intent.putStringArrayListExtra("imageUrlList", (ArrayList<String>) imageUrlList);
                                    ActivityUtil.getInstance().startResult(MaterialDetailsActivity.this, intent, 185);
                                }
                            }
                        });
                        addSourceDialog.show();
                    }

                    @Override
                    public void onClickEdit(int type) {
                        // Opens the background editor for this category. No result is read back
                        // here.
                        if (type == 3) {//编辑背景素材
                            Intent intent = new Intent(MaterialDetailsActivity.this, EditLiveSourecDetailsActivity.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("cateId", id);
                            intent.putExtra("isControl", isControl);
                            ActivityUtil.getInstance().start(MaterialDetailsActivity.this, intent);
                        }
                    }
                });
                editProductDialog.show();
            });

            tv_qj_edit.setVisibility(View.VISIBLE);
            tv_add.setText("应用该产品至场景");
            lang_tv_right.setTextColor(getResources().getColor(R.color.pink));
            setStatusBar(1, R.color.white);
        }

        // Both lists exist before the adapters and the page listener use them, so nothing reads a
        // null list before the first response.
        rearViewPic = new ArrayList<>();

        posterPagerUltra.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        prospectPic = new ArrayList<>();

        relationMaterialAdapter = new RelationMaterialAdapter(this, prospectPic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Header count is 0 in add-source mode and 1 otherwise. update() and onPageSelected later
        // change it by whether the current foreground list is empty.
        if (isAddSource) {
            relationMaterialAdapter.setmHeaderCount(0);
        } else {
            relationMaterialAdapter.setmHeaderCount(1);
        }

        rcey_relation_material.setLayoutManager(linearLayoutManager);
        rcey_relation_material.setAdapter(relationMaterialAdapter);
        relationMaterialAdapter.setOnItemClickListener(new RelationMaterialAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps a single selection. For example, with item 0 chosen, tapping item 2 sets
                // item 2 true and item 0 false, and selectPositonQj becomes 2. Tapping the chosen
                // item only redraws.
                if (selectPositonQj != position) {
                    prospectPic.get(position).setChoose(true);
                    prospectPic.get(selectPositonQj).setChoose(false);
                    selectPositonQj = position;
                }
                relationMaterialAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemAddClick() {
                // The add callback opens the picker in mode 1, the foreground mode also used by
                // onClickQJEdit, once storage permission is present.
                if (!BBCUtil.checkStoragePer(MaterialDetailsActivity.this)) {
                    ToastUtil.show(MaterialDetailsActivity.this, "请开启文件访问权限");
                    return;
                }
                RdtdVideoUtil.jumpSourechChoose(MaterialDetailsActivity.this, 1, ApiUtil.HOST);
            }
        });

        posterPagerUltra.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                // Maps a looping pager position to a list index. With 3 backgrounds, position 7
                // gives index 1.
                lang_tv_title.setText(rearViewPic.get(i % rearViewPic.size()).getVideoName());
                prospectPic = rearViewPic.get(i % rearViewPic.size()).getFontEffectsUserList();
                // Each page change resets the foreground choice to the first item. All flags are
                // cleared first, so a choice left on this background earlier cannot leave two
                // items selected.
                selectPositonQj = 0;
                if (null != prospectPic && prospectPic.size() > 0) {
                    tv_number.setText(prospectPic.size() + "");
                    for (MaterialPicBean bean : prospectPic)
                        bean.setChoose(false);
                    prospectPic.get(0).setChoose(true);
                    // Header count is 0 when the background has foregrounds and 1 when it has
                    // none.
                    relationMaterialAdapter.setmHeaderCount(0);
                } else {
                    tv_number.setText("0");
                    relationMaterialAdapter.setmHeaderCount(1);
                }

                relationMaterialAdapter.setData(prospectPic);

                // In add-source mode the header count stays 0 whatever the list holds.
                if (isAddSource)
                    relationMaterialAdapter.setmHeaderCount(0);

                relationMaterialAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter reports finished requests back to update().
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // Control mode reads a different stored user id, and every later request is made for that
        // user.
        if (isControl) {
            userid = MMKVUtil.getString("CONTORL_USER_ID");
        } else {
            userid = MMKVUtil.getString("USER_ID");
        }
        showWaitDialog();
        // Add-source mode loads the category's addable backgrounds; management mode loads its
        // backgrounds with their foregrounds. Both answers come through update().
        if (isAddSource) {
            presenter.reqAddMaterialSource(id, userid);
        } else {
            presenter.reqMaterialRearViewPic1(id, userid);
        }
    }

    @Override
    public void update(Observable arg0, Object arg1) {
        dismissWaitDialog();
        // Foreground list: the first item is pre-selected and the count is shown only when the
        // list is non-empty.
        if ("reqMaterialProspectPic1".equals(arg1)) {
            prospectPic = presenter.model.getProspectPic();
            if (prospectPic.size() > 0) {
                tv_number.setText(prospectPic.size() + "");
                prospectPic.get(0).setChoose(true);
            }

            relationMaterialAdapter.setData(prospectPic);
            relationMaterialAdapter.notifyDataSetChanged();
        } else if ("reqMaterialRearViewPic1".equals(arg1)) { //获取背景素材列表
            // selectPosition survives reloads, being set when foregrounds are picked, so the pager
            // returns to the same background after an upload. It falls back to 0 when the list is
            // null or too short. For example, 4 with a new list of 3 becomes 0.
            rearViewPic = presenter.model.getRearViewPic();
            if (null == rearViewPic || selectPosition >= rearViewPic.size())
                selectPosition = 0;

            // Multi-screen 0.8 lets the neighbouring pages show beside the current one, and
            // looping lets the user scroll past either end.
            adapter = new UltraPagerPicAdapter(this, rearViewPic);
            posterPagerUltra.setAdapter(adapter);
            posterPagerUltra.setMultiScreen(0.8f);
            posterPagerUltra.setPageTransformer(false, new UltraDepthScaleTransformer());
            posterPagerUltra.setInfiniteLoop(true);
            posterPagerUltra.setCurrentItem(selectPosition);

            // The foreground list, count and header follow the background at selectPosition, in
            // the same way onPageSelected does on a swipe.
            if (null != rearViewPic && rearViewPic.size() > 0) {
                posterPagerUltra.setVisibility(View.VISIBLE);
                rl_add_beijing.setVisibility(View.GONE);
                lang_tv_title.setText(rearViewPic.get(selectPosition).getVideoName());
                prospectPic = rearViewPic.get(selectPosition).getFontEffectsUserList();

                if (null != prospectPic && prospectPic.size() > 0) {
                    tv_number.setText(prospectPic.size() + "");
                    prospectPic.get(0).setChoose(true);
                    relationMaterialAdapter.setmHeaderCount(0);
                } else {
                    tv_number.setText("0");
                    relationMaterialAdapter.setmHeaderCount(1);
                }
                relationMaterialAdapter.setData(prospectPic);
                relationMaterialAdapter.notifyDataSetChanged();
            } else {
                // With no backgrounds, the add-background panel replaces the pager.
                posterPagerUltra.setVisibility(View.GONE);
                rl_add_beijing.setVisibility(View.VISIBLE);
            }

            // Add-source mode never shows the add panel and never shows a header.
            if (isAddSource) {
                rl_add_beijing.setVisibility(View.GONE);
                relationMaterialAdapter.setmHeaderCount(0);
                relationMaterialAdapter.notifyDataSetChanged();
            }
        } else if ("reqLiveAddSource".equals(arg1)) { //添加素材1
            // The upload batch is registered, so both lists are cleared and onResume cannot send
            // it again. Event 10 is posted and the backgrounds are reloaded.
            if (null != arrMediaPath)
                arrMediaPath.clear();
            if (null != scImageBeans)
                scImageBeans.clear();
            EventBus.getDefault().post(new EventBusBean(10));
            presenter.reqMaterialRearViewPic1(id, userid);
        } else if ("reqAddMaterialSource".equals(arg1)) { //添加素材2
            // Add-source data is shown from index 0 with header count 0, and the add panel stays
            // hidden even when the list is empty.
            rearViewPic = presenter.model.getAddSourceData();
            adapter = new UltraPagerPicAdapter(this, rearViewPic);
            posterPagerUltra.setAdapter(adapter);
            posterPagerUltra.setMultiScreen(0.8f);
            posterPagerUltra.setPageTransformer(false, new UltraDepthScaleTransformer());
            posterPagerUltra.setInfiniteLoop(true);
            rl_add_beijing.setVisibility(View.GONE);
            if (null != rearViewPic && rearViewPic.size() > 0) {
                posterPagerUltra.setVisibility(View.VISIBLE);
                lang_tv_title.setText(rearViewPic.get(0).getVideoName());
                prospectPic = rearViewPic.get(0).getFontEffectsUserList();
                if (prospectPic.size() > 0) {
                    tv_number.setText(prospectPic.size() + "");
                    prospectPic.get(0).setChoose(true);
                } else {
                    tv_number.setText("0");
                }
                relationMaterialAdapter.setmHeaderCount(0);
                relationMaterialAdapter.setData(prospectPic);
                relationMaterialAdapter.notifyDataSetChanged();
            } else {
                posterPagerUltra.setVisibility(View.GONE);
            }
        } else if ("reqBdLiveAddSource".equals(arg1)) {
            EventBus.getDefault().post(new EventBusBean(10));
            presenter.reqMaterialRearViewPic1(id, userid);
        }
    }

    /**
     * Bottom button. In add-source mode it returns the chosen background; otherwise it applies the
     * category, after a download when not in control mode.
     */
    @OnClick(R.id.tv_add)
    public void clickLiveBtn() {
        // Ignores a second tap that comes too soon after the first.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_add))
            return;

        if (isAddSource) {
            Intent intent = new Intent();
            // The whole bean under the current pager item is returned to the caller as JSON under
            // "data".
            intent.putExtra("data", BBCHttpUtil.gson.toJson(rearViewPic.get(posterPagerUltra.getCurrentItem())));
            ActivityUtil.getInstance().exitResult(this, intent, Activity.RESULT_OK);
        } else if (!isControl) {//先下载全部素材
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < rearViewPic.size(); i++) {
                urlList.add(rearViewPic.get(i).getUrl());
                List<MaterialPicBean> l2 = rearViewPic.get(i).getFontEffectsUserList();
                if (null != l2 && l2.size() > 0) {
                    for (int j = 0; j < l2.size(); j++) {
                        urlList.add(l2.get(j).getUrl());
                    }
                }
            }

            // With no URLs, the tap does nothing.
            if (urlList.size() > 0) {
                showWaitDialog();
                tv_add.setText("下载中，请稍后...");
                // The button stays disabled until the download callback, which blocks repeat
                // downloads.
                tv_add.setEnabled(false);
                new DownUtil().downLiveSource(this, urlList, new DownloadSourceI() {
                    @Override
                    public void downloadSourceResult(List<File> listFile) {
                        LogUtil.d("0.0", "回调downResult成功");
                        dismissWaitDialog();
                        tv_add.setText("应用该产品至场景");
                        tv_add.setEnabled(true);
                        int currentItem = null != posterPagerUltra ? posterPagerUltra.getCurrentItem() : 0;
                        // Either returns id, pager position, foreground position and title to the
                        // caller, or opens the live screen with the same positions.
                        if (ifChange) {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("selectPosition", currentItem);
                            intent.putExtra("selectPrePosition", selectPositonQj);
                            intent.putExtra("title", title);
                            LogUtil.d("e.e", id + "," + currentItem);
                            ActivityUtil.getInstance().exitResult(MaterialDetailsActivity.this, intent, Activity.RESULT_OK);
                        } else {
                            RdtdLiveUtil.jumpYjcpLive(MaterialDetailsActivity.this, id, currentItem, selectPositonQj);
                        }
                    }

                    @Override
                    public void downloadSourceIng(int donwNum, int allNum) {
                        // runOnUiThread makes sure the progress text is set on the main thread,
                        // for example "(3/5)".
                        MaterialDetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_add.setText("下载中(" + donwNum + "/" + allNum + ")，请稍后...");
                            }
                        });
                    }
                });
            }
        } else {//控制台不下载素材
            // Control mode skips the download and goes straight to the same return-or-open choice.
            int currentItem = null != posterPagerUltra ? posterPagerUltra.getCurrentItem() : 0;
            if (ifChange) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("selectPosition", currentItem);
                intent.putExtra("selectPrePosition", selectPositonQj);
                intent.putExtra("title", title);
                LogUtil.d("e.e", id + "," + currentItem);
                ActivityUtil.getInstance().exitResult(this, intent, Activity.RESULT_OK);
            } else {
                RdtdLiveUtil.jumpYjcpLive(this, id, currentItem, selectPositonQj);
            }
        }
    }

    /**
     * Tap on the empty-background panel. It offers the same two add choices as the background
     * menu.
     */
    @OnClick(R.id.rl_add_beijing)
    public void onViewClickBJ() {
        AddSourceDialog addSourceDialog = new AddSourceDialog(this, R.style.dialog_lhp, new AddSourceDialog.OnClickListener() {
            @Override
            public void onClickEdit(int i) {
                if (i == 1) {
                    if (!BBCUtil.checkStoragePer(MaterialDetailsActivity.this)) {
                        ToastUtil.show(MaterialDetailsActivity.this, "请开启文件访问权限");
                        return;
                    }
                    RdtdVideoUtil.jumpSourechChoose(MaterialDetailsActivity.this, 2, ApiUtil.HOST);
                }
                if (i == 2) {
                    List<String> imageUrlList = new ArrayList<>();
                    for (int j = 0; j < rearViewPic.size(); j++) {
                        imageUrlList.add(rearViewPic.get(j).getUrl());
                    }
                    Intent intent = new Intent(MaterialDetailsActivity.this, SourceMaterialActivity.class);
                    intent.putExtra("isAddSource", true);
                    intent.putExtra("cateType", cateType);
                    intent.putExtra("isControl", isControl);
                    intent.putStringArrayListExtra("imageUrlList", (ArrayList<String>) imageUrlList);
                    ActivityUtil.getInstance().startResult(MaterialDetailsActivity.this, intent, 185);
                }
            }
        });
        addSourceDialog.show();
    }

    /**
     * Foreground menu: the 2 given to the dialog comes back as type and selects the foreground
     * branches.
     */
    @OnClick(R.id.tv_qj_edit) //编辑前景
    public void onClickQJEdit() {
        if (editProductDialog != null) {
            editProductDialog.dismiss();
            editProductDialog.cancel();
        }

        editProductDialog = new EditProductDialog(this, "选择以下选项管理素材", "添加前景素材", "编辑前景素材", 2, R.style.dialog_lhp, new EditProductDialog.OnTextListener() {
            @Override
            public void onClickText(int type, String content) {
                // Any add choice is refused when there are no backgrounds, or when the current
                // background already has foregrounds. The check runs before type is looked at.
                if (null != posterPagerUltra) {
                    if (null == rearViewPic || rearViewPic.isEmpty())
                        return;
                    int currentItem = posterPagerUltra.getCurrentItem();
                    if (null != rearViewPic.get(currentItem).getFontEffectsUserList() && rearViewPic.get(currentItem).getFontEffectsUserList().size() > 0) {
                        ToastUtil.show(MaterialDetailsActivity.this, "前景素材已上传");
                        return;
                    }
                }
                if (type == 2) {//创建前景

                    if (!BBCUtil.checkStoragePer(MaterialDetailsActivity.this)) {
                        ToastUtil.show(MaterialDetailsActivity.this, "请开启文件访问权限");
                        return;
                    }
                    RdtdVideoUtil.jumpSourechChoose(MaterialDetailsActivity.this, 1, ApiUtil.HOST);
                }
            }

            @Override
            public void onClickEdit(int type) {
                if (type == 2) {//编辑前景
                    // The foreground editor needs the id of the background on screen as parentId.
                    if (null == rearViewPic || rearViewPic.isEmpty())
                        return;
                    Intent intent = new Intent(MaterialDetailsActivity.this, EditLiveSourecDetailsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("cateId", id);
                    intent.putExtra("isControl", isControl);
                    int currentItem = posterPagerUltra.getCurrentItem();
                    intent.putExtra("parentId", rearViewPic.get(currentItem).getId());
                    ActivityUtil.getInstance().start(MaterialDetailsActivity.this, intent);
                }
            }
        });
        editProductDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!uploadStarted && null != arrMediaPath && arrMediaPath.size() > 0) {//需要上传视频资源
            if (null != scImageBeans && scImageBeans.size() > 0) {
                showWaitDialog();
                uploadStarted = true;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        compressAll = 0;
                        compressAll();
                    }
                });
            }
        }
    }

    /**
     * Index into arrMediaPath and scImageBeans for the item being processed. It shares its name
     * with the method that advances it.
     */
    private int compressAll = 0;

    /**
     * Handles the item at compressAll, then calls itself for the next one. Videos of 10MB or more
     * are compressed and the chain resumes from the callback; every other item advances at once.
     * For example, with an image, a 5MB video and a 20MB video, indexes 0 and 1 advance directly,
     * index 2 is compressed, and the index then reaches 3 and the uploads start.
     */
    public void compressAll() {
        if (compressAll >= arrMediaPath.size()) {
            return;
        }
        if (null == arrMediaPath || arrMediaPath.size() <= 0) {
            return;
        }
        if (arrMediaPath.get(compressAll).getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
            //视频大于10MB压缩
            if (FileSizeUtil.getFileOrFilesSize(arrMediaPath.get(compressAll).getMediaPath(), 3) > 10) {
                // If the estimated compressed size is over 100, the user is told and the chain
                // stops here without uploading.
                if (CompressVideoUtil.getNewSize(MaterialDetailsActivity.this, arrMediaPath.get(compressAll)) > 100) {
                    ToastUtil.show(MaterialDetailsActivity.this, "上传视频不得超过100MB");
                    return;
                }
                CompressVideoUtil.exportCompressVideo(arrMediaPath.get(compressAll), MaterialDetailsActivity.this, new CompressListener() {
                    @Override
                    public void onCompress(String s) {
                        // The compressor may give a file path or a content URI string. When no
                        // file exists at s, the URI is resolved to a path. An empty result returns
                        // without advancing.
                        if (!BBCUtil.isEmpty(s)) {
                            File fileF = new File(s);
                            if (!fileF.exists()) {
                                s = LiveRoomBaseActivity.getImageAbsolutePath(MaterialDetailsActivity.this, Uri.parse(s));
                            }
                        } else {
                            return;
                        }
                        // The compressed path replaces the original at the same index, so the
                        // upload below sends the smaller file.
                        scImageBeans.get(compressAll).setUrl(s);
                        compressAll++;
                        if (compressAll < scImageBeans.size()) {
                            compressAll();
                        } else {
                            intFlag = 0;
                            for (int l = 0; l < scImageBeans.size(); l++) {
                                File file = new File(scImageBeans.get(l).getUrl());
                                // All files are uploaded together. Each upload is tagged with its
                                // index l, so a returned URL goes back to the right bean whatever
                                // order the uploads finish in.
                                BBCHttpUtil.upImage(MaterialDetailsActivity.this, file, ApiUtil.HOST + "/yxrweb/douyin/livebroad/uploadImg", null, true, l, new UpVideoI() {
                                    @Override
                                    public void success(String returnUrl, int number) {
                                        if (!BBCUtil.isEmpty(returnUrl)) {
                                            scImageBeans.get(number).setUrl(returnUrl);
                                            intFlag++;
                                            // Only non-empty returns are counted. When the count
                                            // equals the number of picked items (scImageBeans has
                                            // one bean per item), the whole batch is sent to the
                                            // presenter once.
                                            if (intFlag == (arrMediaPath.size())) {
                                                Log.i("0.0", BBCHttpUtil.gson.toJson(scImageBeans));
                                                presenter.reqLiveAddSource(scImageBeans, userid);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                //视频不大于10MB直接上传
                if (++compressAll < scImageBeans.size()) {
                    compressAll();
                } else {
                    intFlag = 0;
                    for (int l = 0; l < scImageBeans.size(); l++) {
                        File file = new File(scImageBeans.get(l).getUrl());
                        BBCHttpUtil.upImage(MaterialDetailsActivity.this, file, ApiUtil.HOST + "/yxrweb/douyin/livebroad/uploadImg", null, true, l, new UpVideoI() {
                            @Override
                            public void success(String returnUrl, int number) {
                                if (!BBCUtil.isEmpty(returnUrl)) {
                                    scImageBeans.get(number).setUrl(returnUrl);
                                    intFlag++;
                                    if (intFlag == (arrMediaPath.size())) {
                                        Log.i("0.0", BBCHttpUtil.gson.toJson(scImageBeans));
                                        presenter.reqLiveAddSource(scImageBeans, userid);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        } else {
            // Images need no compression and advance the same way as small videos.
            if (++compressAll < scImageBeans.size()) {
                compressAll();
            } else {
                intFlag = 0;
                for (int l = 0; l < scImageBeans.size(); l++) {
                    File file = new File(scImageBeans.get(l).getUrl());
                    BBCHttpUtil.upImage(MaterialDetailsActivity.this, file, ApiUtil.HOST + "/yxrweb/douyin/livebroad/uploadImg", null, true, l, new UpVideoI() {
                        @Override
                        public void success(String returnUrl, int number) {
                            if (!BBCUtil.isEmpty(returnUrl)) {
                                scImageBeans.get(number).setUrl(returnUrl);
                                intFlag++;
                                if (intFlag == (arrMediaPath.size())) {
                                    Log.i("0.0", BBCHttpUtil.gson.toJson(scImageBeans));
                                    presenter.reqLiveAddSource(scImageBeans, userid);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == RdtdVideoUtil.CHOOSE_SOURCE_QJ_CODE || requestCode == RdtdVideoUtil.CHOOSE_SOURCE_BJ_CODE) && resultCode == Activity.RESULT_OK)
            uploadStarted = false;

        // Foreground picks are stored with effType 1 and tied to the background on screen through
        // parentId.
        if (requestCode == RdtdVideoUtil.CHOOSE_SOURCE_QJ_CODE && resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK) {

                if (null != data) {
                    arrMediaPath = data.getParcelableArrayListExtra("album_result");

                    for (int i = 0; i < arrMediaPath.size(); i++) {
                        // The whole selection is refused if any video's estimated compressed size
                        // is over 100.
                        if (arrMediaPath.get(i).getMediaType() == MediaType.MEDIA_VIDEO_TYPE && CompressVideoUtil.getNewSize(this, arrMediaPath.get(i)) > 100) {
                            ToastUtil.show(this, "上传视频不得超过100MB");
                            return;
                        }
                    }
                }

                if (null == scImageBeans)
                    scImageBeans = new ArrayList<>();
                else
                    scImageBeans.clear();

                for (int i = 0; i < arrMediaPath.size(); i++) {
                    ScImageBean scImageBean = new ScImageBean();
                    scImageBean.setUrl(arrMediaPath.get(i).getMediaPath());
                    if (arrMediaPath.get(i).getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                        // mediaType 1 marks a video, which also gets its duration as an int; 2
                        // marks an image.
                        scImageBean.setMediaType(1);
                        scImageBean.setVideoTime((int) arrMediaPath.get(i).getDuration());
                    } else if (arrMediaPath.get(i).getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                        scImageBean.setMediaType(2);
                    }
                    // The display name is the last path segment. For example, "/sdcard/DCIM/a.mp4"
                    // gives "a.mp4".
                    String[] strings = arrMediaPath.get(i).getMediaPath().split("/");
                    scImageBean.setVideoName(strings[strings.length - 1]);
                    scImageBean.setEffType(1);
                    scImageBean.setCateId(id);
                    // Recording the current item here lets the reload after upload reopen the same
                    // background.
                    selectPosition = posterPagerUltra.getCurrentItem();
                    scImageBean.setParentId(rearViewPic.get(selectPosition).getId());
                    scImageBeans.add(scImageBean);
                }
            }
        }

        // Background picks get effType 2 and no parentId. They go through the same size check and
        // the same bean building as foregrounds.
        if (requestCode == RdtdVideoUtil.CHOOSE_SOURCE_BJ_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                arrMediaPath = data.getParcelableArrayListExtra("album_result");

                for (int i = 0; i < arrMediaPath.size(); i++) {
                    if (arrMediaPath.get(i).getMediaType() == MediaType.MEDIA_VIDEO_TYPE && CompressVideoUtil.getNewSize(this, arrMediaPath.get(i)) > 100) {
                        ToastUtil.show(this, "上传视频不得超过100MB");
                        return;
                    }
                }

                if (null == scImageBeans)
                    scImageBeans = new ArrayList<>();
                else
                    scImageBeans.clear();

                for (int i = 0; i < arrMediaPath.size(); i++) {
                    ScImageBean scImageBean = new ScImageBean();
                    scImageBean.setUrl(arrMediaPath.get(i).getMediaPath());
                    if (arrMediaPath.get(i).getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                        scImageBean.setMediaType(1);
                        scImageBean.setVideoTime((int) arrMediaPath.get(i).getDuration());
                    } else if (arrMediaPath.get(i).getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                        scImageBean.setMediaType(2);
                    }
                    String[] strings = arrMediaPath.get(i).getMediaPath().split("/");
                    scImageBean.setVideoName(strings[strings.length - 1]);
                    scImageBean.setEffType(2);
                    scImageBean.setCateId(id);
                    scImageBeans.add(scImageBean);
                }
            }
        }

        // Ids picked in the material center are joined with commas, for example ["7","9","12"]
        // becomes "7,9,12". They are sent with the user and category, and the answer comes back as
        // "reqBdLiveAddSource".
        if (requestCode == 185 && resultCode == Activity.RESULT_OK) {//跳转添加素材
            if (null != data) {
                List<String> ids = data.getStringArrayListExtra("ids");
                showWaitDialog();
                String strFlag = "";
                for (int i = 0; i < ids.size(); i++) {
                    if (i == (ids.size() - 1)) {
                        strFlag += ids.get(i);
                    } else {
                        strFlag += ids.get(i) + ",";
                    }
                }
                presenter.reqBdLiveAddSource(strFlag, userid, id);
            }
        }
    }

    /**
     * Runs on the main thread. Event type 11 reloads the backgrounds; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(EventBusBean eventBusBean) {
        if (eventBusBean.getType() == 11)//刷新数据
            presenter.reqMaterialRearViewPic1(id, userid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView, so events stop reaching this screen once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the output of a video compression, a file path or a content URI string, which
     * compressAll resolves before storing.
     */
    public interface CompressListener {
        void onCompress(String fileName);
    }
}
