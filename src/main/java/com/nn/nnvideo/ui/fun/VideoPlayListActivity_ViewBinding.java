/*
 * Wires VideoPlayListActivity's layout to its fields and click handlers when constructed, and
 * undoes both in unbind(). The constructor looks up nine views by id and stores them in the
 * activity's fields. It then attaches a DebouncingOnClickListener to seven views, and each
 * listener forwards to a no-argument handler on the activity. unbind() can run only once, and
 * afterwards every bound field is null.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.MyRecyclerView;
import com.nn.nnvideo.widget.RoundedImageView;

public class VideoPlayListActivity_ViewBinding implements Unbinder {
  private VideoPlayListActivity target;

  /**
   * Every view that gets a listener is kept here, even when the activity also has a field for it,
   * so unbind() can detach the listener. ll_good_info and the other listener-only views have
   * no other reference.
   */
  private View ckjcCircleClickView;
  private View goodLayoutClickView;
  private View goodDetailBtnView;
  private View copyLinkBtnView;
  private View spjjBtnView;
  private View qsyBtnView;
  private View updataView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   * findRequiredView throws IllegalStateException when an id is missing, and the message names the
   * field or method from its description string.
   */
  public VideoPlayListActivity_ViewBinding(VideoPlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. That capture is why
   * unbind() removes the listeners: a view that keeps one would keep the activity reachable.
   */
  public VideoPlayListActivity_ViewBinding(final VideoPlayListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_video_data = Utils.findRequiredViewAsType(source, R.id.rv_video_data, "field 'rv_video_data'", MyRecyclerView.class);
    target.iv_start_video = Utils.findRequiredViewAsType(source, R.id.iv_start_video, "field 'iv_start_video'", ImageView.class);
    target.iv_ckjc_circle = Utils.findRequiredViewAsType(source, R.id.iv_ckjc_circle, "field 'iv_ckjc_circle'", ImageView.class);
    // tv_ckjc gets only a click handler, and its reference is kept in ckjcCircleClickView.
    // iv_ckjc_circle, bound just above, is a field with no listener.
    view = Utils.findRequiredView(source, R.id.tv_ckjc, "method 'clickCkjc'");
    ckjcCircleClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click, on
    // any view, has been re-enabled by its posted reset. A fast double tap therefore calls
    // clickCkjc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCkjc();
      }
    });
    // rl_good_layout and ll_good_info both lead to the same clickGoodDetail handler.
    view = Utils.findRequiredView(source, R.id.rl_good_layout, "field 'rl_good_layout' and method 'clickGoodDetail'");
    // castView reuses the view just found instead of doing a second lookup, and throws if that
    // view is not a RelativeLayout.
    target.rl_good_layout = Utils.castView(view, R.id.rl_good_layout, "field 'rl_good_layout'", RelativeLayout.class);
    goodLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodDetail();
      }
    });
    target.iv_good_img = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'iv_good_img'", RoundedImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.li_load = Utils.findRequiredViewAsType(source, R.id.li_load, "field 'li_load'", LinearLayout.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_info, "method 'clickGoodDetail'");
    goodDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'clickCopyLink'");
    copyLinkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spjj, "method 'clickSpjj'");
    spjjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpjj();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qsy, "method 'clickQsy'");
    qsyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQsy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updata, "method 'onClickUpdata'");
    updataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdata();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the field work means a repeated call fails at the guard above.
    this.target = null;

    // These are the same nine fields the constructor filled. Any field added there needs a
    // matching null here, or the activity keeps holding that view.
    target.rv_video_data = null;
    target.iv_start_video = null;
    target.iv_ckjc_circle = null;
    target.rl_good_layout = null;
    target.iv_good_img = null;
    target.tv_good_name = null;
    target.tv_good_price = null;
    target.li_load = null;
    target.iv_rotate = null;

    // Each listener is detached before its reference is dropped. All seven fields were assigned in
    // the constructor, so none is null on the single allowed call.
    ckjcCircleClickView.setOnClickListener(null);
    ckjcCircleClickView = null;
    goodLayoutClickView.setOnClickListener(null);
    goodLayoutClickView = null;
    goodDetailBtnView.setOnClickListener(null);
    goodDetailBtnView = null;
    copyLinkBtnView.setOnClickListener(null);
    copyLinkBtnView = null;
    spjjBtnView.setOnClickListener(null);
    spjjBtnView = null;
    qsyBtnView.setOnClickListener(null);
    qsyBtnView = null;
    updataView.setOnClickListener(null);
    updataView = null;
  }
}
