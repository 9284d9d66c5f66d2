/*
 * Hosts six bottom tabs, each backed by a fragment that is created the first time its tab is
 * selected and afterwards only hidden or shown, so a visited tab keeps its state. Startup selects
 * the tab named by the intent's "page" extra. It then either asks for consent on first boot or
 * goes straight to SDK setup and an update check. Presenter replies arrive in update as string
 * keys: "reqUpdateInfo" may open a version dialog and "reqMonitor" may show a product dialog.
 * After consent, each resume sends newly copied clipboard text to the presenter.
 */
package com.nn.nnvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.ProductBean;
import com.nn.nnvideo.bean.setting.VersionBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.myinterface.ConfirmOKI;
import com.nn.nnvideo.myinterface.CopyI;
import com.nn.nnvideo.myinterface.HomeI;
import com.nn.nnvideo.presenter.MainPresenter;
import com.nn.nnvideo.ui.home.CommissionFragment;
import com.nn.nnvideo.ui.home.H5Fragment;
import com.nn.nnvideo.ui.home.HomeFragment;
import com.nn.nnvideo.ui.home.LiveBroadcastFragment;
import com.nn.nnvideo.ui.home.MineFragment;
import com.nn.nnvideo.ui.home.NewHomeFragment;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.dialog.UserPermissionDialog;
import com.nn.nnvideo.widget.dialog.VersionDialog;
import com.nn.rdtdvideo.RdtdVideoApp;

import java.util.Observable;

import butterknife.BindView;

/**
 * 首页：底部 tab 切换各个 fragment；第一次启动先弹隐私协议，同意后检查更新
 */
public class MainActivity extends BaseActivity<MainPresenter> implements HomeI {
    @BindView(R.id.ll_main_tab)
    LinearLayout ll_main_tab;

    /**
     * One slot per tab title, indexed like the tab bar; a slot stays null until that tab is first
     * selected. Sizing it from TAB_TITLES works because the static array is initialized before any
     * instance field.
     */
    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    private static final String[] TAB_TITLES = {"首页", "剪辑", "直播", "智选", "教程", "我的"};
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int currentTab = -1;
    /**
     * Last clipboard text sent to the server, kept so the same text is not sent again on every
     * resume; it starts empty again whenever the activity is recreated.
     */
    private String lastCopyStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public void initView() {
        // Child i of the tab bar is the tab for index i, and selectTab relies on this through
        // getChildAt(index), so nothing else may sit in ll_main_tab before these tabs.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int index = i;
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_main, ll_main_tab, false);
            tab.setText(TAB_TITLES[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            ll_main_tab.addView(tab);
        }
    }

    @Override
    public void initData() {
        // A "page" outside 0..5 is ignored by selectTab and leaves no tab shown; with no extra,
        // tab 0 opens.
        selectTab(getIntent().getIntExtra("page", 0));
        // The flag defaults to true, so a fresh install shows the consent dialog; only accepting
        // writes false, and declining closes every activity.
        if (MMKVUtil.getBoolean(Constants.IF_FIRST_BOOT, true)) {
            new UserPermissionDialog(this, new ConfirmOKI() {
                @Override
                public void executeOk() {
                    MMKVUtil.putBoolean(Constants.IF_FIRST_BOOT, false);
                    afterAgree();
                }

                @Override
                public void executeCancel() {
                    ActivityUtil.getInstance().finishAllActivity();
                }
            });
        } else {
            afterAgree();
        }
    }

    /**
     * 同意隐私协议之后：初始化视频 sdk，检查更新
     */
    private void afterAgree() {
        ((RdtdVideoApp) RdtdVideoApp.getInstance()).initRdtdVideo();
        // The reply to this request comes back through update with the key "reqUpdateInfo".
        presenter.reqUpdateInfo();
    }

    /**
     * Maps a tab index to a new fragment. Any index not matched, which in practice is 5, gets the
     * mine page; that page receives this activity as its HomeI so it can call clickTab.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new NewHomeFragment();
            case 1:
                return new HomeFragment();
            case 2:
                return new LiveBroadcastFragment();
            case 3:
                return new CommissionFragment();
            case 4:
                // Tab 4 is a web page whose address is the API host plus a path, passed in the
                // "url" argument.
                H5Fragment h5Fragment = new H5Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiUtil.HOST + ApiUtil.H5_HOME_SXY);
                h5Fragment.setArguments(bundle);
                return h5Fragment;
            default:
                MineFragment mineFragment = new MineFragment();
                mineFragment.setHomeI(this);
                return mineFragment;
        }
    }

    /**
     * Switches the visible fragment in one transaction: it hides the current fragment and unmarks
     * its tab, then adds the target on its first visit or shows it otherwise. Out-of-range indexes
     * and the tab already shown return without any change.
     */
    private void selectTab(int index) {
        if (index < 0 || index >= TAB_TITLES.length || index == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            ft.hide(fragments[currentTab]);
            ll_main_tab.getChildAt(currentTab).setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            ft.add(R.id.fl_main_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        // commitNow runs the transaction at once, so the fragment is attached before clickTab
        // forwards a position to it.
        ft.commitNow();
        ll_main_tab.getChildAt(index).setSelected(true);
        currentTab = index;
    }

    /**
     * Switches to goWhere and, when that tab is the web page, also jumps to a section inside it.
     * Example: clickTab(4, 2) shows tab 4 and then calls clickH5Tab(2). clickTab(9, 1) changes
     * nothing, since selectTab rejects 9 and currentTab can never equal 9. A negative
     * clickPosition only switches tabs.
     */
    @Override
    public void clickTab(int goWhere, int clickPosition) {
        selectTab(goWhere);
        // 教程页：定位到 H5 里的某个栏目
        if (clickPosition >= 0 && currentTab == goWhere && fragments[goWhere] instanceof H5Fragment) {
            ((H5Fragment) fragments[goWhere]).clickH5Tab(clickPosition);
        }
    }

    /**
     * 读手机状态和存储权限是否都已授予
     */
    public static boolean checkPer(Activity activity) {
        return BBCUtil.checkPer(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 列表里的页面是用 Activity 打开的，结果转给各个 tab
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 同意隐私协议后才读剪切板：新复制的文字交给服务器识别商品口令
        if (MMKVUtil.getBoolean(Constants.IF_FIRST_BOOT, true)) {
            return;
        }
        // Empty text and text equal to the last sent value are skipped. Example: copying "abc" and
        // then resuming twice sends "abc" only once.
        BBCUtil.getCopyTextString(this, new CopyI() {
            @Override
            public void getCopyStr(String copyStr) {
                if (!BBCUtil.isEmpty(copyStr) && !copyStr.equals(lastCopyStr)) {
                    lastCopyStr = copyStr;
                    presenter.reqMonitor(copyStr);
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqMonitor".equals(arg)) {
            ProductBean goods = presenter.model.getGoodsDetail();
            // The product dialog needs a result type of 1 and a non-null product; any other result
            // shows nothing.
            if (presenter.model.getResultType() == 1 && goods != null) {
                new AlertDialog.Builder(this).setTitle("识别到商品")
                        .setMessage(goods.getProduct_title() + "\n券后价 ¥" + goods.getEnd_price())
                        .setPositiveButton("知道了", null).show();
            }
        }
        if ("reqUpdateInfo".equals(arg)) {
            VersionBean versionBean = presenter.model.getVersionBean();
            // A null bean or an update flag of 0 means no dialog, and any non-zero flag opens it;
            // closing it does nothing here.
            if (versionBean != null && versionBean.getUpdateFlag() != 0) {
                new VersionDialog(this, versionBean, new VersionDialog.OnCloseListener() {
                    @Override
                    public void onCancelClick() {
                    }
                }).getDialog().show();
            }
        }
    }
}
