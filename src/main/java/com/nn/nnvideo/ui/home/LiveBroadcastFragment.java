/*
 * Drives the live-broadcast home tab: a pull-to-refresh page with a banner carousel and two
 * horizontal material lists for the "1" (plane) and "2" (VR) category types. A refresh calls
 * reqData; each presenter reply comes back through update with a string naming the request. The
 * category reply shows each section and requests that section's items, and those replies fill the
 * two adapters. A tapped item first waits for a reqSourceLocation reply and then opens the details
 * screen. Most buttons and taps send a logged-out user to NewLoginActivity.
 */
package com.nn.nnvideo.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.SourceMaterialAdapter;
import com.nn.nnvideo.base.BaseFragment;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.ui.fun.LiveBroadcastControllerActivity;
import com.nn.nnvideo.ui.fun.MaterialDetailsActivity;
import com.nn.nnvideo.ui.fun.SourceMaterialActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.widget.banner.ShareCardItem;
import com.nn.nnvideo.widget.banner.ShareCardView;
import com.nn.rdtdvideo.RdtdLiveUtil;
import com.nn.rdtdvideo.RdtdVideoApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Lists and click context live in fields because presenter replies arrive later through update,
 * not as return values.
 */
public class LiveBroadcastFragment extends BaseFragment<SourceMaterialPresenter> {
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.recy_plane)
    RecyclerView recy_plane;
    @BindView(R.id.recy_vr)
    RecyclerView recy_vr;
    @BindView(R.id.rl_plane)
    RelativeLayout rl_plane;
    @BindView(R.id.rl_vr_source)
    RelativeLayout rl_vr_source;
    @BindView(R.id.tv_plane_name)
    TextView tv_plane_name;
    @BindView(R.id.tv_vr_name)
    TextView tv_vr_name;

    /**
     * Category tabs from the last reqTabSourceMaterial reply; planePosition and vrPosition are
     * indexes into this list.
     */
    private List<LiveTabSourceMaterialBean> liveTabBeans;
    private List<LiveTabSourceMaterialBean> liveMaterialPlantBeans;
    private List<LiveTabSourceMaterialBean> liveMaterialVRBeans;

    private SourceMaterialAdapter planeAdapter;
    private SourceMaterialAdapter vrAdapter;

    /**
     * Both stay -1 until a tab of that type is seen, and then the SourceMaterialActivity intent
     * gets no "position" extra.
     */
    private int planePosition = -1;//虚拟空间(平面)
    private int vrPosition = -1;//沉浸空间（VR）

    /**
     * Click context saved in onItemJumpClick and read when the reqSourceLocation reply arrives;
     * detailsPosition indexes the list chosen by cateType.
     */
    private int detailsPosition=-1;
    private boolean ifChange;
    private String cateType;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_broadcast;
    }

    @Override
    public void initFragmentTitle() {
        initTitleBar(false,"直播");
    }

    @Override
    public void initView() {
        initSwipeRefresh();
        // Banner width is the display width minus a 15dp margin on each side, and its height keeps
        // a 345:133 ratio. For a 1080px display with design_15dp at 45px, width is 990, height is
        // about 381.65, and distance is 381 + 45 = 426.
        int width = BaseLangUtil.getDisplayWidth(activity) - (int) activity.getResources().getDimension(R.dimen.design_15dp) * 2;
        final double height = width * 133.0 / 345.0;
        int distance = (int) height + (int) activity.getResources().getDimension(R.dimen.design_15dp);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_banner.getLayoutParams(); //取控件rl_banner当前的布局参数
        linearParams.width = BaseLangUtil.getDisplayWidth(getActivity());// 控件的宽强制设成屏幕宽度
        linearParams.height = distance;// 控件的高强制设成banner高度+边距
        rl_banner.setLayoutParams(linearParams); //使设置好的布局参数应用到控件rl_banner

        // The banner view gets the same height as its container, so the container's extra margin
        // sits inside the banner's height.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, distance);
        home_banner.setLayoutParams(para);

        // Adapters start on empty lists so the RecyclerViews can be attached before any data
        // arrives; update later swaps in the model's lists through setData.
        liveMaterialPlantBeans = new ArrayList<>();
        planeAdapter = new SourceMaterialAdapter(getActivity(),liveMaterialPlantBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_plane.setLayoutManager(linearLayoutManager);
        // Each item gets 3dp of space on the left and right and 10dp above and below, so
        // neighbouring items sit 6dp apart.
        recy_plane.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_10dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
        recy_plane.setAdapter(planeAdapter);

        liveMaterialVRBeans = new ArrayList<>();
        vrAdapter = new SourceMaterialAdapter(getActivity(),liveMaterialVRBeans);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_vr.setLayoutManager(linearLayoutManager1);
        recy_vr.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_10dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
        recy_vr.setAdapter(vrAdapter);

        liveTabBeans = new ArrayList<>();

        // Both adapters use the same listener type, so each listener acts only on its own source
        // code (1 here, 2 for VR) and ignores other codes.
        planeAdapter.setOnItemClickListener(new SourceMaterialAdapter.onItemClickListener() {
            @Override
            public void onItemJumpClick(int position, int source,boolean change) {
                if(source==1){
                    if (!BBCUtil.isLogin()) {
                        ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
                        return;
                    }
                    // The details screen opens only after the location reply, so the tapped index,
                    // change flag and category are kept until update reads them.
                    detailsPosition = position;
                    ifChange = change;
                    cateType = "1";
                    // The id comes from liveMaterialPlantBeans, the same list update uses to get
                    // the title, so both refer to the tapped item.
                    presenter.reqSourceLocation(liveMaterialPlantBeans.get(position).getId(), MMKVUtil.getString("USER_ID"));//平面
                }

            }

            @Override
            public void onItemAddClick() {//加号点击事件

            }
        });

        vrAdapter.setOnItemClickListener(new SourceMaterialAdapter.onItemClickListener() {
            @Override
            public void onItemJumpClick(int position, int source,boolean change) {
                // Same flow as the plane list, but it reads liveMaterialVRBeans and sets cateType
                // to "2".
                if(source==2){//沉浸源材
                    if (!BBCUtil.isLogin()) {
                        ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
                        return;
                    }
                    detailsPosition = position;
                    ifChange = change;
                    cateType = "2";
                    presenter.reqSourceLocation(liveMaterialVRBeans.get(position).getId(), MMKVUtil.getString("USER_ID"));//沉浸
                }
            }

            @Override
            public void onItemAddClick() {//加号点击事件

            }
        });


    }

    @OnClick(R.id.rl_live_layout)
    public void clickLiveBtn(){
        // Three checks in order: login, then permissions, then starting the video module and
        // jumping to the live screen.
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(activity, new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        // When permissions are missing it requests them and returns, so the live screen opens only
        // on a later tap once checkPer passes.
        if(!MainActivity.checkPer(activity)){
            ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }
        ((RdtdVideoApp) RdtdVideoApp.getInstance()).initRdtdVideo();
        RdtdLiveUtil.jumpYjcpLive(activity);
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity, SourceMaterialModel.class);

    }

    @Override
    public void initData() {
        reqData();
    }



    /**
     * 初始化SwipeRefresh
     */
    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        // A pull-to-refresh runs the same two requests as the first load.
        srl_home.setOnRefreshListener(this::reqData);
    }

    /**
     * The banner request and the category request are sent together; the order of their replies in
     * update is not fixed.
     */
    private void reqData(){
        presenter.reqLiveBroadCastBanner();
        presenter.reqTabSourceMaterial("1","0","2");
    }

    @Override
    public void update(Observable o, Object arg) {
        // The spinner is stopped on every reply, including replies for requests the refresh did
        // not start.
        srl_home.setRefreshing(false);
        if ("reqLiveBroadCastBanner".equals(arg)) {
            final List<ActivityBean> swipeData = presenter.model.getBannerList();
            initBanner(swipeData);
        }else if ("reqTabSourceMaterial".equals(arg)) {
            liveTabBeans = presenter.model.getLiveTabBeans();
            // All four views are hidden first, so a category missing from a new reply stays hidden
            // and no section from an earlier reply is left showing.
            rl_plane.setVisibility(View.GONE);
            recy_plane.setVisibility(View.GONE);
            rl_vr_source.setVisibility(View.GONE);
            recy_vr.setVisibility(View.GONE);
            // Each tab whose cateType is "1" or "2" shows its section and asks for its items; tabs
            // of other types are skipped. If two tabs share a type, both detail requests are sent,
            // and the later tab's name and index are the ones kept.
            if(liveTabBeans.size()>0){
                for (int i = 0; i <liveTabBeans.size() ; i++) {
                    if(liveTabBeans.get(i).getCateType().equals("1")){//虚拟（平面）
                        rl_plane.setVisibility(View.VISIBLE);
                        recy_plane.setVisibility(View.VISIBLE);
                        tv_plane_name.setText(liveTabBeans.get(i).getCategoryName());
                        presenter.reqTabMaterialDetailsPlant(liveTabBeans.get(i).getId());
                        planePosition=i;
                    }else if(liveTabBeans.get(i).getCateType().equals("2")){//沉浸（VR）
                        rl_vr_source.setVisibility(View.VISIBLE);
                        recy_vr.setVisibility(View.VISIBLE);
                        tv_vr_name.setText(liveTabBeans.get(i).getCategoryName());
                        presenter.reqTabMaterialDetailsPlantVR(liveTabBeans.get(i).getId());
                        vrPosition=i;
                    }
                }
            }



        } else if ("reqTabMaterialDetailsPlant".equals(arg)) {
            // The field is pointed at the model's list, so later taps index the same list the
            // adapter shows.
            liveMaterialPlantBeans = presenter.model.getLiveMaterialPlantBeans();
            planeAdapter.setData(liveMaterialPlantBeans);
            planeAdapter.notifyDataSetChanged();
        }else if ("reqTabMaterialDetailsPlantVR".equals(arg)) {
            liveMaterialVRBeans = presenter.model.getLiveMaterialVRBeans();
            vrAdapter.setData(liveMaterialVRBeans);
            vrAdapter.notifyDataSetChanged();
        } else if ("reqSourceLocation".equals(arg)) {
            // The model id comes from the location reply, and the title comes from the item saved
            // in detailsPosition within the list that cateType names.
            Intent intent = new Intent(getActivity(), MaterialDetailsActivity.class);
            intent.putExtra("id",presenter.model.getId());
            if(cateType.equals("1")){//平面
                intent.putExtra("title",liveMaterialPlantBeans.get(detailsPosition).getCategoryName());//存入title
            }else if(cateType.equals("2")){//沉浸
                intent.putExtra("title",liveMaterialVRBeans.get(detailsPosition).getCategoryName());
            }
            intent.putExtra("ifChange",ifChange);
            intent.putExtra("cateType",cateType);
            // Started for a result with request code 80, so whatever the details screen returns
            // goes to the host activity.
            ActivityUtil.getInstance().startResult(getActivity(), intent,80);
        }
    }

    /**
     * 初始化banner
     * @param swipeData 轮播数据
     */
    private void initBanner(List<ActivityBean> swipeData) {
        // With null or empty data the whole banner container is hidden, and nothing else in this
        // method runs.
        if (swipeData != null && swipeData.size() > 0) {
            // Hiding the indicator does not undo an earlier call, so a later multi-item reply
            // still runs with the indicator hidden.
            if(swipeData.size()==1){//当只有一张轮播图时，隐藏小圆点
                home_banner.hideIndicator();
            }
            rl_banner.setVisibility(View.VISIBLE);
            ShareCardItem cardItem  = new ShareCardItem();
            cardItem.setDataList(swipeData);
            home_banner.setCardData(cardItem);
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL(){
                @Override
                public void onItemClick(Object object, int position) {
                    ActivityBean bannerBean = (ActivityBean) object;
                    if (bannerBean != null) {
                        SDJumpUtil.goWhere(activity,bannerBean.getAdrUrl());
                    }
                }
            });

            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void changeView(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Pull-to-refresh is turned off while the banner is being dragged or settling
                    // and turned back on when paging is idle, so a horizontal swipe is not taken
                    // as a refresh pull.
                    srl_home.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                }
            });

            home_banner.hiddeProgressBar();//隐藏加载框
        }else {
            rl_banner.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_plane)
    public void onClickSource0(){
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(),SourceMaterialActivity.class);
        // The extra is set only once a tab of this type has been seen.
        if(planePosition!=-1){
            intent.putExtra("position",planePosition);
        }
        ActivityUtil.getInstance().start(getActivity(), intent);
    }

    @OnClick(R.id.rl_vr_source)
    public void onClickSource1(){
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(),SourceMaterialActivity.class);
        if(vrPosition!=-1){
            intent.putExtra("position",vrPosition);
        }
        ActivityUtil.getInstance().start(getActivity(), intent);

    }

    /**
     * 直播管控
     */
    @OnClick(R.id.rl_control)
    public void onClickControl(){
        // Unlike the other buttons, this opens the controller screen without the login check.
        ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), LiveBroadcastControllerActivity.class));
    }
}
