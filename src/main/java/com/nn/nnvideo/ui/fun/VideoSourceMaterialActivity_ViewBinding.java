/*
 * Binds VideoSourceMaterialActivity's views and click handlers in the constructor and releases
 * them in unbind(). Eight views are stored in activity fields and seven views get a
 * DebouncingOnClickListener. Six of those seven are both a field and a click target, found once
 * and then cast; rl_personality has only a handler. tv_voice and tv_text share onClickVoiceOrText,
 * which, unlike the other handlers, receives the clicked view.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class VideoSourceMaterialActivity_ViewBinding implements Unbinder {
  private VideoSourceMaterialActivity target;

  private View yjcpBtnView;
  private View exportBtnView;
  private View writeView;
  private View videotitleBtnView;
  private View voiceView;
  private View textView;
  private View personalityView;

  public VideoSourceMaterialActivity_ViewBinding(VideoSourceMaterialActivity target) {
    // Searches the window's decor view, so all eight field ids and rl_personality must be in the
    // layout already set on the activity, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSourceMaterialActivity_ViewBinding(final VideoSourceMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_yjcp_btn, "field 'tv_yjcp_btn' and method 'clickYjcpBtn'");
    target.tv_yjcp_btn = Utils.castView(view, R.id.tv_yjcp_btn, "field 'tv_yjcp_btn'", TextView.class);
    yjcpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYjcpBtn();
      }
    });
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_export_btn, "field 'tv_export_btn' and method 'clickExportBtn'");
    target.tv_export_btn = Utils.castView(view, R.id.tv_export_btn, "field 'tv_export_btn'", TextView.class);
    exportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExportBtn();
      }
    });
    // et_write is an EditText that also has a click handler, clickWrite. castView throws if the
    // view with this id is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_write, "field 'et_write' and method 'clickWrite'");
    target.et_write = Utils.castView(view, R.id.et_write, "field 'et_write'", EditText.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWrite();
      }
    });
    target.et_video_name = Utils.findRequiredViewAsType(source, R.id.et_video_name, "field 'et_video_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_videotitle_btn, "field 'tv_videotitle_btn' and method 'clickAddVideoTitle'");
    target.tv_videotitle_btn = Utils.castView(view, R.id.tv_videotitle_btn, "field 'tv_videotitle_btn'", TextView.class);
    videotitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddVideoTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onClickVoiceOrText'");
    target.tv_voice = Utils.castView(view, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 forwards which of the two views was clicked, since tv_voice and tv_text both
        // route to this one method.
        target.onClickVoiceOrText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onClickVoiceOrText'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoiceOrText(p0);
      }
    });
    // rl_personality is looked up only for its listener, and personalityView is the sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_personality, "method 'clickPersonality'");
    personalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonality();
      }
    });
  }

  @Override
  public void unbind() {
    VideoSourceMaterialActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor filled, so the activity stops holding these
    // views.
    target.tv_yjcp_btn = null;
    target.tv_top_tip = null;
    target.tv_export_btn = null;
    target.et_write = null;
    target.et_video_name = null;
    target.tv_videotitle_btn = null;
    target.tv_voice = null;
    target.tv_text = null;

    // Listeners are removed because each anonymous class captures target. A listener left attached
    // would keep the activity reachable from its view.
    yjcpBtnView.setOnClickListener(null);
    yjcpBtnView = null;
    exportBtnView.setOnClickListener(null);
    exportBtnView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    videotitleBtnView.setOnClickListener(null);
    videotitleBtnView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    textView.setOnClickListener(null);
    textView = null;
    personalityView.setOnClickListener(null);
    personalityView = null;
  }
}
