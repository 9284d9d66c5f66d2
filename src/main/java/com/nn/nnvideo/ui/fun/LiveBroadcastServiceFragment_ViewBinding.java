/*
 * Butter Knife binding for LiveBroadcastServiceFragment. The constructor looks up the four views
 * inside the fragment's root view and stores them in the fragment's fields. It also routes
 * debounced clicks on tv_connect to onClickConnect. unbind undoes all of this, and it may run only
 * once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class LiveBroadcastServiceFragment_ViewBinding implements Unbinder {
  private LiveBroadcastServiceFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View viewTvConnect;

  public LiveBroadcastServiceFragment_ViewBinding(final LiveBroadcastServiceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_socket_ip = Utils.findRequiredViewAsType(source, R.id.tv_socket_ip, "field 'tv_socket_ip'", TextView.class);
    target.tv_socket_port = Utils.findRequiredViewAsType(source, R.id.tv_socket_port, "field 'tv_socket_port'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // The description string only appears in the exception thrown when the layout lacks this id;
    // tv_connect needs both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tv_connect' and method 'onClickConnect'");
    target.tv_connect = Utils.castView(view, R.id.tv_connect, "field 'tv_connect'", TextView.class);
    viewTvConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConnect();
      }
    });
  }

  @Override
  public void unbind() {
    LiveBroadcastServiceFragment target = this.target;
    // A second call to unbind fails here, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_socket_ip = null;
    target.tv_socket_port = null;
    target.iv_qr_code = null;
    target.tv_connect = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    viewTvConnect.setOnClickListener(null);
    viewTvConnect = null;
  }
}
