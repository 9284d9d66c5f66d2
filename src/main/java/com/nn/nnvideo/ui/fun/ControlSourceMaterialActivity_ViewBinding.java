/*
 * Binds ControlSourceMaterialActivity's layout to its fields and routes the click of every
 * listened-to view into the activity's single onClickView(View) handler. The constructor looks up
 * each id under source, stores it on the activity where a field exists, and keeps its own
 * reference to every view that gets a listener. unbind undoes both halves, so afterwards the
 * activity's bound fields are null and all 21 listeners are detached. Because one handler serves
 * all 21 clickable views, the activity has to tell them apart by the clicked view's id.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class ControlSourceMaterialActivity_ViewBinding implements Unbinder {
  private ControlSourceMaterialActivity target;

  /**
   * One reference per view that has a click listener, including those with no matching activity
   * field, so unbind can detach each listener later.
   */
  private View left_topView;
  private View middle_topView;
  private View right_topView;
  private View left_middleView;
  private View right_middleView;
  private View left_bottomView;
  private View middle_bottomView;
  private View right_bottomView;
  private View li_enlargeView;
  private View li_flipView;
  private View li_narrowView;
  private View li_showView;
  private View li_hideView;
  private View tv_synchronizationView;
  private View tv_resetView;
  private View tv_source_materialView;
  private View tv_pendantView;
  private View tv_tuozhanView;
  private View tv_yinxiaoView;
  private View tv_administrationView;
  private View tv_xiaohuangcheView;
  /**
   * Form used for an activity: it searches the window's decor view, the top of the window's view
   * tree, so ids from the activity's layout resolve.
   */
  public ControlSourceMaterialActivity_ViewBinding(ControlSourceMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ControlSourceMaterialActivity_ViewBinding(final ControlSourceMaterialActivity target, View source) {
    this.target = target;
    // The eight positions, left_top through right_bottom, are stored as plain View with no cast,
    // so the layout may use any view type for them.
    left_topView = Utils.findRequiredView(source, R.id.left_top, "field 'left_top' and method 'onClickView'");
    target.left_top = left_topView;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClickView once.
    left_topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is what lets onClickView switch on its id.
        target.onClickView(p0);
      }
    });
    // Each position repeats the same three steps: find the required view, store it on the
    // activity, attach a listener that forwards to onClickView.
    middle_topView = Utils.findRequiredView(source, R.id.middle_top, "field 'middle_top' and method 'onClickView'");
    target.middle_top = middle_topView;
    middle_topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    right_topView = Utils.findRequiredView(source, R.id.right_top, "field 'right_top' and method 'onClickView'");
    target.right_top = right_topView;
    right_topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    left_middleView = Utils.findRequiredView(source, R.id.left_middle, "field 'left_middle' and method 'onClickView'");
    target.left_middle = left_middleView;
    left_middleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    right_middleView = Utils.findRequiredView(source, R.id.right_middle, "field 'right_middle' and method 'onClickView'");
    target.right_middle = right_middleView;
    right_middleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    left_bottomView = Utils.findRequiredView(source, R.id.left_bottom, "field 'left_bottom' and method 'onClickView'");
    target.left_bottom = left_bottomView;
    left_bottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    middle_bottomView = Utils.findRequiredView(source, R.id.middle_bottom, "field 'middle_bottom' and method 'onClickView'");
    target.middle_bottom = middle_bottomView;
    middle_bottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    right_bottomView = Utils.findRequiredView(source, R.id.right_bottom, "field 'right_bottom' and method 'onClickView'");
    target.right_bottom = right_bottomView;
    right_bottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The five li_ rows are each checked as LinearLayout by castView, which fails with the quoted
    // description if the layout uses another type.
    li_enlargeView = Utils.findRequiredView(source, R.id.li_enlarge, "field 'li_enlarge' and method 'onClickView'");
    target.li_enlarge = Utils.castView(li_enlargeView, R.id.li_enlarge, "field 'li_enlarge'", LinearLayout.class);
    li_enlargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The icon and label of each row are bound as fields only, with no listener of their own, so
    // the activity can change how the row looks.
    target.iv_enlarge = Utils.findRequiredViewAsType(source, R.id.iv_enlarge, "field 'iv_enlarge'", ImageView.class);
    target.tv_enlarge = Utils.findRequiredViewAsType(source, R.id.tv_enlarge, "field 'tv_enlarge'", TextView.class);
    // Same pattern as li_enlarge: the row is the click target, and iv_flip and tv_flip follow as
    // listener-free fields.
    li_flipView = Utils.findRequiredView(source, R.id.li_flip, "field 'li_flip' and method 'onClickView'");
    target.li_flip = Utils.castView(li_flipView, R.id.li_flip, "field 'li_flip'", LinearLayout.class);
    li_flipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_flip = Utils.findRequiredViewAsType(source, R.id.iv_flip, "field 'iv_flip'", ImageView.class);
    target.tv_flip = Utils.findRequiredViewAsType(source, R.id.tv_flip, "field 'tv_flip'", TextView.class);
    // Same row pattern for narrow, with iv_narrow and tv_narrow as display fields.
    li_narrowView = Utils.findRequiredView(source, R.id.li_narrow, "field 'li_narrow' and method 'onClickView'");
    target.li_narrow = Utils.castView(li_narrowView, R.id.li_narrow, "field 'li_narrow'", LinearLayout.class);
    li_narrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_narrow = Utils.findRequiredViewAsType(source, R.id.iv_narrow, "field 'iv_narrow'", ImageView.class);
    target.tv_narrow = Utils.findRequiredViewAsType(source, R.id.tv_narrow, "field 'tv_narrow'", TextView.class);
    // Same row pattern for show, with iv_show and tv_show as display fields.
    li_showView = Utils.findRequiredView(source, R.id.li_show, "field 'li_show' and method 'onClickView'");
    target.li_show = Utils.castView(li_showView, R.id.li_show, "field 'li_show'", LinearLayout.class);
    li_showView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    // Same row pattern for hide, the last of the five li_ rows.
    li_hideView = Utils.findRequiredView(source, R.id.li_hide, "field 'li_hide' and method 'onClickView'");
    target.li_hide = Utils.castView(li_hideView, R.id.li_hide, "field 'li_hide'", LinearLayout.class);
    li_hideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_hide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
    // tv_synchronization is the only TextView here that is both an activity field and a click
    // target; the other clickable text views below have no field.
    tv_synchronizationView = Utils.findRequiredView(source, R.id.tv_synchronization, "field 'tv_synchronization' and method 'onClickView'");
    target.tv_synchronization = Utils.castView(tv_synchronizationView, R.id.tv_synchronization, "field 'tv_synchronization'", TextView.class);
    tv_synchronizationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ll_music_layout, tv_music_name, iv_nine_back, recy_show and lang_tv_right are display-only
    // bindings: the activity may update them, but clicks on them are not routed here.
    target.ll_music_layout = Utils.findRequiredViewAsType(source, R.id.ll_music_layout, "field 'll_music_layout'", LinearLayout.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.iv_nine_back = Utils.findRequiredViewAsType(source, R.id.iv_nine_back, "field 'iv_nine_back'", ImageView.class);
    // recy_show is cast to the AndroidX RecyclerView, so the layout must declare that class for
    // the lookup to succeed.
    target.recy_show = Utils.findRequiredViewAsType(source, R.id.recy_show, "field 'recy_show'", RecyclerView.class);
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    // From here on the views are click targets only: the description names just the method, and
    // the references are held solely by this binding.
    tv_resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClickView'");
    tv_resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tv_source_materialView = Utils.findRequiredView(source, R.id.tv_source_material, "method 'onClickView'");
    tv_source_materialView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tv_pendantView = Utils.findRequiredView(source, R.id.tv_pendant, "method 'onClickView'");
    tv_pendantView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tv_tuozhanView = Utils.findRequiredView(source, R.id.tv_tuozhan, "method 'onClickView'");
    tv_tuozhanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tv_yinxiaoView = Utils.findRequiredView(source, R.id.tv_yinxiao, "method 'onClickView'");
    tv_yinxiaoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    tv_administrationView = Utils.findRequiredView(source, R.id.tv_administration, "method 'onClickView'");
    tv_administrationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Last listener; each of these seven listener-only views must still exist in the layout,
    // because findRequiredView fails on a missing id even when no field needs it.
    tv_xiaohuangcheView = Utils.findRequiredView(source, R.id.tv_xiaohuangche, "method 'onClickView'");
    tv_xiaohuangcheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Callable at most once; a second call throws because target is cleared before anything else is
   * released.
   */
  @Override
  public void unbind() {
    ControlSourceMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code that runs
    // after unbind must not read them.
    target.left_top = null;
    target.middle_top = null;
    target.right_top = null;
    target.left_middle = null;
    target.right_middle = null;
    target.left_bottom = null;
    target.middle_bottom = null;
    target.right_bottom = null;
    target.li_enlarge = null;
    target.iv_enlarge = null;
    target.tv_enlarge = null;
    target.li_flip = null;
    target.iv_flip = null;
    target.tv_flip = null;
    target.li_narrow = null;
    target.iv_narrow = null;
    target.tv_narrow = null;
    target.li_show = null;
    target.iv_show = null;
    target.tv_show = null;
    target.li_hide = null;
    target.iv_hide = null;
    target.tv_hide = null;
    target.tv_synchronization = null;
    target.ll_music_layout = null;
    target.tv_music_name = null;
    target.iv_nine_back = null;
    target.recy_show = null;
    target.lang_tv_right = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep calling onClickView on the activity.
    left_topView.setOnClickListener(null);
    left_topView = null;
    middle_topView.setOnClickListener(null);
    middle_topView = null;
    right_topView.setOnClickListener(null);
    right_topView = null;
    left_middleView.setOnClickListener(null);
    left_middleView = null;
    right_middleView.setOnClickListener(null);
    right_middleView = null;
    left_bottomView.setOnClickListener(null);
    left_bottomView = null;
    middle_bottomView.setOnClickListener(null);
    middle_bottomView = null;
    right_bottomView.setOnClickListener(null);
    right_bottomView = null;
    li_enlargeView.setOnClickListener(null);
    li_enlargeView = null;
    li_flipView.setOnClickListener(null);
    li_flipView = null;
    li_narrowView.setOnClickListener(null);
    li_narrowView = null;
    li_showView.setOnClickListener(null);
    li_showView = null;
    li_hideView.setOnClickListener(null);
    li_hideView = null;
    tv_synchronizationView.setOnClickListener(null);
    tv_synchronizationView = null;
    tv_resetView.setOnClickListener(null);
    tv_resetView = null;
    tv_source_materialView.setOnClickListener(null);
    tv_source_materialView = null;
    tv_pendantView.setOnClickListener(null);
    tv_pendantView = null;
    tv_tuozhanView.setOnClickListener(null);
    tv_tuozhanView = null;
    tv_yinxiaoView.setOnClickListener(null);
    tv_yinxiaoView = null;
    tv_administrationView.setOnClickListener(null);
    tv_administrationView = null;
    tv_xiaohuangcheView.setOnClickListener(null);
    tv_xiaohuangcheView = null;
  }
}
