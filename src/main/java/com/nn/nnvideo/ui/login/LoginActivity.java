/*
 * Login host screen: a ViewPager holding one LoginCodeFragment, with a MagicIndicator tab strip
 * above it whose titles come from magicName. initView sets up loading, makes the status bar
 * transparent, hides the bar view below API 21, then builds the pager and indicator in magic(). A
 * LoginPresenter is created, but update does nothing with its notifications. The back button goes
 * through goBack, which posts EventBus events before the base class leaves the screen.
 */
package com.nn.nnvideo.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.example.test.andlang.util.StatusBarUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.model.LoginModel;
import com.nn.nnvideo.presenter.LoginPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Observable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.sign_in_magic)
    MagicIndicator signInMagic;
    @BindView(R.id.sign_in_content)
    ViewPager signInContent;
    @BindView(R.id.bar)
    View bar;
    private FragmentAdapter fragmentAdapter;
    private FragmentManager fragmentManager;
    /**
     * The tab count is magicName.length, so it must match the fragment list built in magic(); both
     * hold one entry.
     */
    private String[] magicName = new String[]{"短信登录"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initView() {

               initLoading();
        hiddenStatusBar();

        // Below API 21 the bar view is hidden; the transparent-color branch of hiddenStatusBar
        // also runs only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bar.setVisibility(View.GONE);
        }

        magic();
    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    public void magic() {
        fragmentManager = this.getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Only one page, and tab index i in getTitleView addresses the same position in this list.
        fragments.add(LoginCodeFragment.getInstance());
        signInMagic.setVisibility(View.VISIBLE);

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        signInContent.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return magicName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                final SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(magicName[i]);
                // Normal and selected colors are the same, so the selected tab is not marked by
                // color.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_1a));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_1a));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Tapping a title moves the pager to that index; i is final so the lambda can
                // capture it.
                simplePagerTitleView.setOnClickListener(view -> {
                    signInContent.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line has a fixed width from design_50dp and height from design_2dp, since
                // MODE_EXACTLY uses the set width instead of the title's width.
                indicator.setLineWidth(BBCUtil.dipToPixel(R.dimen.design_50dp));
                indicator.setLineHeight(BBCUtil.dipToPixel(R.dimen.design_2dp));
                // "#00000000" has zero alpha, so the indicator line keeps its size but is
                // invisible.
                indicator.setColors(Color.parseColor("#00000000"));
                return indicator;
            }
        });
        signInMagic.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection in step with pager swipes and scrolling.
        ViewPagerHelper.bind(signInMagic, signInContent);
    }

    public void hiddenStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 the translucent flag stays set; from 21 the next block clears it
            // and colors the bar instead.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarUtils.translateStatusBar(this);
            StatusBarUtils.setTextColorStatusBar(LoginActivity.this, false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect;
            // with a transparent color the layout shows through.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }

    @OnClick(R.id.back)
    public void clickBack() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void goBack() {
        // Posts event ids 0, 1, 3, 4 and 5 before super.goBack leaves, the same as
        // DiscountCodeActivity's goBack but without 7.
        EventBus.getDefault().post(new EventBusBean(0));
        EventBus.getDefault().post(new EventBusBean(1));
        EventBus.getDefault().post(new EventBusBean(3));
        EventBus.getDefault().post(new EventBusBean(4));
        EventBus.getDefault().post(new EventBusBean(5));
        super.goBack();
    }
}
