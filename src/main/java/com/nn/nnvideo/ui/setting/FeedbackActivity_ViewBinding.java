/*
 * Binds FeedbackActivity's five view fields from a root view and forwards taps on feedback_btn to
 * onViewClicked. The one-argument constructor uses the window's decor view, so it must run after
 * the content view is set. unbind() clears every field and the listener, and throws if called
 * twice.
 */
package com.nn.nnvideo.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.ObserveGridView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f090417;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.feedbackPosition = Utils.findRequiredViewAsType(source, R.id.feedback_position, "field 'feedbackPosition'", TextView.class);
    target.feedbackImage = Utils.findRequiredViewAsType(source, R.id.feedback_image, "field 'feedbackImage'", LinearLayout.class);
    target.feedbackGrid = Utils.findRequiredViewAsType(source, R.id.feedback_grid, "field 'feedbackGrid'", ObserveGridView.class);
    // Found once and used as both field and click source; castView checks that it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", LinearLayout.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked's switch sees feedback_btn's id and runs the
        // submit branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;
    target.feedbackPosition = null;
    target.feedbackImage = null;
    target.feedbackGrid = null;
    target.feedbackBtn = null;

    view7f090417.setOnClickListener(null);
    view7f090417 = null;
  }
}
