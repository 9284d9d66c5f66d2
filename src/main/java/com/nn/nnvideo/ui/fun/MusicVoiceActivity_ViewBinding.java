/*
 * Connects the MusicVoiceActivity views to the activity's fields and sends taps on the confirm
 * text and the back area to onClickSure and onClickBack. The back area has no field and is only
 * used for its listener. unbind clears the five fields, detaches both listeners, and rejects a
 * second call.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class MusicVoiceActivity_ViewBinding implements Unbinder {
  private MusicVoiceActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0905f3;

  private View view7f0905f0;

  public MusicVoiceActivity_ViewBinding(MusicVoiceActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MusicVoiceActivity_ViewBinding(final MusicVoiceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw, naming the field from the
    // quoted text.
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.recy_music = Utils.findRequiredViewAsType(source, R.id.recy_music, "field 'recy_music'", RecyclerView.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'onClickSure'");
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    view7f0905f3 = view;
    // The debouncing listener lets only one of two near-simultaneous taps reach onClickSure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
    target.li_load = Utils.findRequiredViewAsType(source, R.id.li_load, "field 'li_load'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onClickBack'");
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MusicVoiceActivity target = this.target;
    // Clearing target to null is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.recy_music = null;
    target.lang_tv_title = null;
    target.lang_tv_right = null;
    target.li_load = null;

    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
  }
}
