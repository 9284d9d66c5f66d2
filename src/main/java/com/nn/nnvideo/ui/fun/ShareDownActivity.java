/*
 * Shows invitation posters in a horizontal pager with the user's invite code, and offers three
 * actions: share the visible poster, share a link, or copy the code. initData shows the stored
 * code, disables the poster-share button and requests the poster list. When "reqShareAdvList"
 * arrives in update(), the reply's share link becomes a QR bitmap. A pager adapter is built from
 * the poster list and that bitmap, and poster sharing is then enabled. Results returned to the
 * activity are passed on to UMShareAPI so the share SDK receives them.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.good.UltraPagerAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.bean.good.PosterBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.widget.dialog.CommonShareDialog;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;
import com.umeng.socialize.UMShareAPI;

import java.util.Observable;

public class ShareDownActivity extends BaseActivity<GoodPresenter> {

    @BindView(R.id.poster_invitation)
    TextView posterInvitation;
    @BindView(R.id.poster_copy)
    LinearLayout posterCopy;
    @BindView(R.id.poster_share_two)
    LinearLayout posterShareTwo;
    @BindView(R.id.poster_pager_ultra)
    UltraViewPager posterPagerUltra;
    @BindView(R.id.poster_share_one)
    LinearLayout posterShareOne;

    /**
     * Built from the share link on each poster reply; it is passed to the pager adapter and to the
     * poster share.
     */
    private Bitmap QrBitmap;
    /**
     * Starts as an empty bean so fields can be read before the reply; it is replaced in update().
     */
    private PosterBean poster = new PosterBean();
    private UltraPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_down;
    }

    @Override
    public void initView() {

        initTitleBar(true, "分享海报", "邀请说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });
        setStatusBar(1, R.color.white);

    }

    @Override
    public void initPresenter() {
        presenter = new GoodPresenter(this, GoodModel.class);
    }

    @Override
    public void initData() {
        // Kept off until update() sets up the pager, because its handler indexes poster.getList()
        // by the pager's current item.
        posterShareOne.setEnabled(false);
        // Reads the invite code from MMKV under "USER_INVITE_CODE"; the copy button copies this
        // displayed text.
        posterInvitation.setText(MMKVUtil.getString("USER_INVITE_CODE"));
        posterPagerUltra.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        presenter.reqShareAdvList();
    }

    @Override
    public void update(Observable observable, Object o) {
        if ("reqShareAdvList".equals(o)) {
            poster = presenter.model.getPosterBean();
            // Encodes the reply's share link as a 300 by 300 bitmap.
            QrBitmap = BBCUtil.generateBitmap(poster.getAppsharelink(), 300, 300);
            MMKVUtil.getString("USER_NAME");
            adapter = new UltraPagerAdapter(this, poster.getList(),QrBitmap,"");
            posterPagerUltra.setAdapter(adapter);
            // Each page takes 0.8 of the pager's width, so the neighbouring posters stay partly
            // visible.
            posterPagerUltra.setMultiScreen(0.8f);
            posterPagerUltra.setPageTransformer(false, new UltraDepthScaleTransformer());
            posterPagerUltra.setInfiniteLoop(true);
            // Enabled only after the adapter is in place, so a poster share always finds a list to
            // index.
            posterShareOne.setEnabled(true);
        }
    }

    @OnClick({R.id.poster_share_one, R.id.poster_share_two, R.id.poster_copy})
    public void onViewClicked(View view) {
        // A new bean for each click; which fields are filled depends on the button.
        ShareBean shareBean = new ShareBean();
        switch (view.getId()) {
            case R.id.poster_share_one:
                // Poster share sends the QR bitmap and the image URL of the page now shown; the
                // third constructor argument is true here and false for the link share.
                shareBean.setQrBitmap(QrBitmap);
                shareBean.setImgUrl(poster.getList().get(posterPagerUltra.getCurrentItem()).getImageUrl());
                new CommonShareDialog(this, shareBean, true, false);
                break;
            case R.id.poster_share_two:
                // Link share uses the fixed title and text from Constants with the share link from
                // the latest reply.
                shareBean.setTitle(Constants.shareTitle);
                shareBean.setDes(Constants.shareContent);
                shareBean.setLinkUrl(poster.getAppsharelink());
                new CommonShareDialog(this, shareBean, false, false);
                break;
            case R.id.poster_copy:
                // Copies the text shown on screen, so the value matches what the user sees.
                BBCUtil.copy(posterInvitation.getText().toString(), this);
                ToastUtil.show(this, "复制成功");
                break;
        }
    }

    private void showRuleDialog() {
        // A new dialog is built for each tap on the title bar's right action.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_invite_rule, null);
        TextView inviteTv01 = view.findViewById(R.id.invite_01);
        TextView inviteTv02 = view.findViewById(R.id.invite_02);
        TextView inviteTv03 = view.findViewById(R.id.invite_03);
        String textStr01 = "邀请信息";
        String textStr02 = "下载APP";
        String textStr03 = "订单佣金";
        // Each format string takes its phrase as an argument and then goes through Html.fromHtml,
        // so the string resources can wrap that phrase in markup.
        inviteTv01.setText(Html.fromHtml(getResources().getString(R.string.str_invite_01, textStr01)));
        inviteTv02.setText(Html.fromHtml(getResources().getString(R.string.str_invite_02, textStr02)));
        inviteTv03.setText(Html.fromHtml(getResources().getString(R.string.str_invite_03, textStr03)));
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.search_animStyle);
        // Fills the screen over a translucent background; with the root click listener below, a
        // tap anywhere closes it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorTra99);
        dialog.show();
        // Set after show(); it still applies, because cancel-on-touch-outside is read when a touch
        // arrives.
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.dis_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI after the base handling, so the share SDK learns the
        // outcome of an external share screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
