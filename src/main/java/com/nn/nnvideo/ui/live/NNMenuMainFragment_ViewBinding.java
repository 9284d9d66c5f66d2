/*
 * Looks up the views of the fragment's layout, stores ten of them in fields of NNMenuMainFragment,
 * and sends clicks from 22 views to that fragment's single onClickView method. The constructor
 * does all the binding in one pass over the source view; unbind undoes it. Each clickable view is
 * also kept in a field of this class, so unbind can detach its listener even when the fragment has
 * no field for it. The two must run in order: construct once, then call unbind at most once.
 */
package com.nn.nnvideo.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class NNMenuMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and clicks. It is set to null by unbind, and that null is
   * what makes a second unbind call fail.
   */
  private NNMenuMainFragment target;

  /**
   * Each of the 22 view fields below holds one clickable view from the constructor. That keeps a
   * reference for unbind to clear its listener, including views the fragment never stores.
   */
  private View view7f090142;

  private View view7f09010e;

  private View view7f090164;

  private View view7f0907b0;

  private View view7f09078b;

  private View view7f0907a8;

  private View view7f090792;

  private View view7f0907a6;

  private View view7f090798;

  private View view7f0907c5;

  private View view7f0907c3;

  private View view7f0907b9;

  private View view7f09079c;

  private View view7f0907c2;

  private View view7f0907c4;

  private View view7f09079e;

  private View view7f09079b;

  private View view7f0907a5;

  private View view7f0907bd;

  private View view7f0907bb;

  private View view7f0907b2;

  private View view7f0907c1;

  /**
   * Every lookup is "required": Butter Knife's Utils throws when the id is absent from source or
   * the view has the wrong type. The quoted text names the field or method in that error. So a
   * layout missing any of these ids fails here, before any later binding runs.
   */
  public NNMenuMainFragment_ViewBinding(final NNMenuMainFragment target, View source) {
    this.target = target;

    View view;
    // Views the fragment only reads get a single lookup-and-cast, because no listener has to be
    // kept for them.
    target.mRlRecorderShow = Utils.findRequiredViewAsType(source, R.id.rlRecordShow, "field 'mRlRecorderShow'", RelativeLayout.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tvRecorderDuration, "field 'mTvDuration'", TextView.class);
    target.mTvFps = Utils.findRequiredViewAsType(source, R.id.tvFps, "field 'mTvFps'", TextView.class);
    // Lookup and cast are split here because the same view is both assigned to a field and given a
    // click listener. The uncast View is what gets stored and wired.
    view = Utils.findRequiredView(source, R.id.btnRecord, "field 'mBtnRecord' and method 'onClickView'");
    target.mBtnRecord = Utils.castView(view, R.id.btnRecord, "field 'mBtnRecord'", Button.class);
    view7f090142 = view;
    // DebouncingOnClickListener is Butter Knife's click wrapper that ignores rapid repeat clicks
    // before calling doClick. This keeps one tap from reaching onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClickView with the clicked view, so the fragment must
        // tell the buttons apart by the view passed in, for example by its id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'mBtnDelete' and method 'onClickView'");
    target.mBtnDelete = Utils.castView(view, R.id.btnDelete, "field 'mBtnDelete'", Button.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'onClickView'");
    target.mBtnSure = Utils.castView(view, R.id.btnSure, "field 'mBtnSure'", Button.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two scroll views and the menu layout get no listeners, so unbind only nulls them in the
    // fragment.
    target.sv_menu_left = Utils.findRequiredViewAsType(source, R.id.sv_menu_left, "field 'sv_menu_left'", ScrollView.class);
    target.sv_menu_right = Utils.findRequiredViewAsType(source, R.id.sv_menu_right, "field 'sv_menu_right'", ScrollView.class);
    target.rl_menu_layout = Utils.findRequiredViewAsType(source, R.id.rl_menu_layout, "field 'rl_menu_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_rx_record, "field 'menu_rx_record' and method 'onClickView'");
    target.menu_rx_record = Utils.castView(view, R.id.menu_rx_record, "field 'menu_rx_record'", TextView.class);
    view7f0907b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // From here on, the views only have a click method and no fragment field. The field in this
    // class is their only stored reference.
    view = Utils.findRequiredView(source, R.id.menu_cancel, "method 'onClickView'");
    view7f09078b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_paishe, "method 'onClickView'");
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_fanzhuan, "method 'onClickView'");
    view7f090792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_meiyan, "method 'onClickView'");
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_guajian, "method 'onClickView'");
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_yinxiao, "method 'onClickView'");
    view7f0907c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tuozhan, "method 'onClickView'");
    view7f0907c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_sucai, "method 'onClickView'");
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_kaibo, "method 'onClickView'");
    view7f09079c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tuceng, "method 'onClickView'");
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_yincang, "method 'onClickView'");
    view7f0907c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_koutu, "method 'onClickView'");
    view7f09079e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_jianpan, "method 'onClickView'");
    view7f09079b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_lvjing, "method 'onClickView'");
    view7f0907a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tiezhi, "method 'onClickView'");
    view7f0907bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_test, "method 'onClickView'");
    view7f0907bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onClickView'");
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_trajectory, "method 'onClickView'");
    view7f0907c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears the bindings made by the constructor. The fragment's view fields become null, so any
   * code in the fragment that uses them after this must handle null.
   */
  @Override
  public void unbind() {
    NNMenuMainFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first; the local copy is used for the rest of the method. If anything below
    // throws, the binding still counts as cleared.
    this.target = null;

    // Only the ten fields the constructor assigned are reset here, matching the field assignments
    // above one for one.
    target.mRlRecorderShow = null;
    target.mTvDuration = null;
    target.mTvFps = null;
    target.mBtnRecord = null;
    target.mBtnDelete = null;
    target.mBtnSure = null;
    target.sv_menu_left = null;
    target.sv_menu_right = null;
    target.rl_menu_layout = null;
    target.menu_rx_record = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment. After that the field is dropped. The same pair repeats for all 22 clickable
    // views.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f09078b.setOnClickListener(null);
    view7f09078b = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f0907c5.setOnClickListener(null);
    view7f0907c5 = null;
    view7f0907c3.setOnClickListener(null);
    view7f0907c3 = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f09079c.setOnClickListener(null);
    view7f09079c = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
    view7f0907c4.setOnClickListener(null);
    view7f0907c4 = null;
    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
    view7f0907a5.setOnClickListener(null);
    view7f0907a5 = null;
    view7f0907bd.setOnClickListener(null);
    view7f0907bd = null;
    view7f0907bb.setOnClickListener(null);
    view7f0907bb = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f0907c1.setOnClickListener(null);
    view7f0907c1 = null;
  }
}
