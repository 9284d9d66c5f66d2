/*
 * Base activity that fixes the startup order: it registers with the ActivityUtil stack, sets the
 * layout, binds views, then calls the subclass hooks initPresenter, initView and initData.
 * Title-bar helpers expect views with the lang_* ids in the layout. Leaving goes through
 * ActivityUtil, so the stack stays in step with finished pages, and a progress dialog is created
 * lazily and reused.
 */
package com.example.test.andlang.andlangutil;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.test.andlang.R;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * Activity 基类：布局、ButterKnife 绑定、presenter、标题栏、等待框
 */
public abstract class BaseLangActivity<P extends BaseLangPresenter> extends AppCompatActivity implements Observer {
    /**
     * Set by the subclass in initPresenter, which runs before initView and initData.
     */
    public P presenter;
    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().add(this);
        setContentView(getLayoutId());
        // Binding happens before the hooks, so views injected by ButterKnife are ready inside
        // them.
        ButterKnife.bind(this);
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    public void initTitleBar(boolean showBack, String title) {
        // The layout must hold lang_ll_back and lang_tv_title; otherwise findViewById returns null
        // and this throws.
        View back = findViewById(R.id.lang_ll_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> goBack());
        ((TextView) findViewById(R.id.lang_tv_title)).setText(title);
    }

    public void initTitleBar(boolean showBack, String title, String rightText, View.OnClickListener onRight) {
        initTitleBar(showBack, title);
        TextView right = findViewById(R.id.lang_tv_right);
        right.setText(rightText);
        // The right text is made visible unconditionally.
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(onRight);
    }

    /**
     * haveClose: 返回键旁显示"关闭"，直接关闭页面
     */
    public void initTitleBar(boolean showBack, boolean haveClose, String title, boolean noChangeStatus) {
        initTitleBar(showBack, title);
        View close = findViewById(R.id.lang_tv_close);
        close.setVisibility(haveClose ? View.VISIBLE : View.GONE);
        // The close button finishes only this activity, like goBack.
        close.setOnClickListener(v -> ActivityUtil.getInstance().exit(this));
    }

    public void setRightImg(int imgRes, View.OnClickListener onRight) {
        ImageView right = findViewById(R.id.lang_iv_right);
        right.setImageResource(imgRes);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(onRight);
    }

    /**
     * mode 1: 浅色状态栏、深色文字
     */
    public void setStatusBar(int mode, int colorRes) {
        // colorRes is a color resource id, resolved to a color value through ContextCompat.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        // Mode 1 selects dark status-bar text; any other mode selects light text.
        StatusBarUtils.setTextColorStatusBar(this, mode == 1);
    }

    public void initLoading() {
        // The dialog is built once and reused by later showWaitDialog calls.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage("加载中...");
            waitDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showWaitDialog() {
        initLoading();
        // Showing a dialog on a finishing activity is skipped, and a visible one is not shown
        // twice.
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    protected void goBack() {
        // Going through ActivityUtil removes the page from the stack before finishing it.
        ActivityUtil.getInstance().exit(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void finish() {
        // Removing an activity that is no longer in the list does nothing, so the removals in
        // exit, finish and onDestroy can all run.
        ActivityUtil.getInstance().remove(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The wait dialog is dismissed before the activity goes away.
        dismissWaitDialog();
        ActivityUtil.getInstance().remove(this);
        super.onDestroy();
    }
}
