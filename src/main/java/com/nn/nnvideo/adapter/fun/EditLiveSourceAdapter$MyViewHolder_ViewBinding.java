/*
 * Fills the seven view fields of EditLiveSourceAdapter's row holder by looking up each id inside
 * the given row view, and nulls them all again on unbind. Each lookup requires the view to exist
 * and to have the stated class, otherwise binding fails with an exception. The row layout must
 * therefore contain every id with a matching type.
 */
package com.nn.nnvideo.adapter.fun;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.RoundedImageView;

public class EditLiveSourceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditLiveSourceAdapter.MyViewHolder target;

  @UiThread
  public EditLiveSourceAdapter$MyViewHolder_ViewBinding(EditLiveSourceAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rl_choose_item = Utils.findRequiredViewAsType(source, R.id.rl_choose_item, "field 'rl_choose_item'", RelativeLayout.class);
    target.cb_choose_item = Utils.findRequiredViewAsType(source, R.id.cb_choose_item, "field 'cb_choose_item'", CheckBox.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // This slot must be the project's RoundedImageView, not a plain ImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_move_top = Utils.findRequiredViewAsType(source, R.id.tv_move_top, "field 'tv_move_top'", TextView.class);
    target.tv_move_down = Utils.findRequiredViewAsType(source, R.id.tv_move_down, "field 'tv_move_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLiveSourceAdapter.MyViewHolder target = this.target;
    // Target is cleared before the fields are, so unbind works once per binding and a second call
    // throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_choose_item = null;
    target.cb_choose_item = null;
    target.tv_number = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_move_top = null;
    target.tv_move_down = null;
  }
}
