/*
 * Connects VideoPlayActivity's @BindView fields and @OnClick methods to views in its layout. The
 * constructor looks up each required view, stores it on the activity, and attaches
 * DebouncingOnClickListener instances that call clickGoodDetail, clickCopyLink, clickSpjj or
 * clickQsy. unbind reverses this by nulling the fields and removing the listeners, and it can run
 * only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseVideoActivity_ViewBinding;
import com.nn.nnvideo.widget.RoundedImageView;
import com.nn.nnvideo.widget.SampleCoerVideo;

public class VideoPlayActivity_ViewBinding extends BaseVideoActivity_ViewBinding {
  /**
   * The bound activity; unbind clears it, and that is how a second unbind call is detected.
   */
  private VideoPlayActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners. rl_good_layout is both a
   * bound field and a click target, and clickGoodDetail is wired to it and to tv_gooddetail_btn.
   */
  private View view7f090a50;

  private View view7f090dce;

  private View view7f090d9f;

  private View view7f090e61;

  private View view7f090e3a;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", SampleCoerVideo.class);
    target.ll_right_btn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'll_right_btn'", LinearLayout.class);
    target.iv_ckjc_circle = Utils.findRequiredViewAsType(source, R.id.iv_ckjc_circle, "field 'iv_ckjc_circle'", ImageView.class);
    // findRequiredView throws, naming the field and method, if the ID is absent from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_good_layout, "field 'rl_good_layout' and method 'clickGoodDetail'");
    target.rl_good_layout = Utils.castView(view, R.id.rl_good_layout, "field 'rl_good_layout'", RelativeLayout.class);
    view7f090a50 = view;
    // The debouncing listener drops clicks that arrive before the current one is handled; the
    // handler's own ButtonUtil check then applies as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodDetail();
      }
    });
    target.iv_good_img = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'iv_good_img'", RoundedImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gooddetail_btn, "method 'clickGoodDetail'");
    view7f090dce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copylink_btn, "method 'clickCopyLink'");
    view7f090d9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spjj_btn, "method 'clickSpjj'");
    view7f090e61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpjj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qsy_btn, "method 'clickQsy'");
    view7f090e3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQsy();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
    target.ll_right_btn = null;
    target.iv_ckjc_circle = null;
    target.rl_good_layout = null;
    target.iv_good_img = null;
    target.tv_good_name = null;
    target.tv_good_price = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // destroyed activity.
    view7f090a50.setOnClickListener(null);
    view7f090a50 = null;
    view7f090dce.setOnClickListener(null);
    view7f090dce = null;
    view7f090d9f.setOnClickListener(null);
    view7f090d9f = null;
    view7f090e61.setOnClickListener(null);
    view7f090e61 = null;
    view7f090e3a.setOnClickListener(null);
    view7f090e3a = null;

    // The base class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
