/*
 * Butter Knife binding for MyVideoEditActivity. It finds the save button and the back view in the
 * given root view and stores the save button in `lang_tv_right`. It routes their clicks through
 * debouncing listeners to `clickSave` and `clickBack`. `unbind` detaches both listeners and clears
 * the references.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class MyVideoEditActivity_ViewBinding implements Unbinder {
  private MyVideoEditActivity target;

  private View langTvRightView;

  private View langLlBackView;

  public MyVideoEditActivity_ViewBinding(MyVideoEditActivity target) {
    // With no root view given, the activity's window decor view is searched, so `setContentView`
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoEditActivity_ViewBinding(final MyVideoEditActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws, naming the field and method in its message, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'clickSave'");
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    langTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyVideoEditActivity target = this.target;
    // A second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_tv_right = null;

    langTvRightView.setOnClickListener(null);
    langTvRightView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
  }
}
