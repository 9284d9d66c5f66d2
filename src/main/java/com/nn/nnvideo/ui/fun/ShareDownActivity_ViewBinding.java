/*
 * Binds the share-poster screen's views to fields of a ShareDownActivity. Clicks on the copy row
 * and the two share rows all go to one onViewClicked handler, which receives the clicked view so
 * it can tell the rows apart. The constructor looks up each required view in the given root, casts
 * it and stores it on the activity. It also keeps its own reference to each clickable view so that
 * unbind can detach the listeners. unbind clears the activity's fields and listeners and may
 * succeed only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class ShareDownActivity_ViewBinding implements Unbinder {
  private ShareDownActivity target;

  private View posterCopyView;

  private View posterShareOneView;

  private View posterShareTwoView;

  public ShareDownActivity_ViewBinding(ShareDownActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDownActivity_ViewBinding(final ShareDownActivity target, View source) {
    this.target = target;

    target.posterInvitation = Utils.findRequiredViewAsType(source, R.id.poster_invitation, "field 'posterInvitation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.poster_copy, "field 'posterCopy' and method 'onViewClicked'");
    target.posterCopy = Utils.castView(view, R.id.poster_copy, "field 'posterCopy'", LinearLayout.class);
    // Kept here as well as on the target, because unbind nulls the target's fields before it
    // detaches the listeners.
    posterCopyView = view;
    // ButterKnife's debouncing listener suppresses a second click delivered in quick succession,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_share_one, "field 'posterShareOne' and method 'onViewClicked'");
    target.posterShareOne = Utils.castView(view, R.id.poster_share_one, "field 'posterShareOne'", LinearLayout.class);
    posterShareOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_share_two, "field 'posterShareTwo' and method 'onViewClicked'");
    target.posterShareTwo = Utils.castView(view, R.id.poster_share_two, "field 'posterShareTwo'", LinearLayout.class);
    posterShareTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.posterPagerUltra = Utils.findRequiredViewAsType(source, R.id.poster_pager_ultra, "field 'posterPagerUltra'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    ShareDownActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterInvitation = null;
    target.posterCopy = null;
    target.posterShareOne = null;
    target.posterShareTwo = null;
    target.posterPagerUltra = null;

    posterCopyView.setOnClickListener(null);
    posterCopyView = null;
    posterShareOneView.setOnClickListener(null);
    posterShareOneView = null;
    posterShareTwoView.setOnClickListener(null);
    posterShareTwoView = null;
  }
}
