/*
 * Connects ClientControlFragment to its inflated layout: the constructor looks up each required
 * view in source, stores it in the fragment's fields and wires debounced click listeners that call
 * onClickConnect and clickScanBtn. unbind reverses this, nulling the fragment's fields and
 * detaching both listeners; the two clickable views are kept here so unbind can reach them.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class ClientControlFragment_ViewBinding implements Unbinder {
  private ClientControlFragment target;

  private View sureConnectView;
  private View scanBtnView;
  public ClientControlFragment_ViewBinding(final ClientControlFragment target, View source) {
    this.target = target;

    target.et_socket_ip = Utils.findRequiredViewAsType(source, R.id.et_socket_ip, "field 'et_socket_ip'", EditText.class);
    target.et_socket_port = Utils.findRequiredViewAsType(source, R.id.et_socket_port, "field 'et_socket_port'", EditText.class);
    // The description names both the field and the method so a missing view reports which binding
    // needed it; the same view is then cast for the field.
    sureConnectView = Utils.findRequiredView(source, R.id.tv_sure_connect, "field 'tv_sure_connect' and method 'onClickConnect'");
    target.tv_sure_connect = Utils.castView(sureConnectView, R.id.tv_sure_connect, "field 'tv_sure_connect'", TextView.class);
    sureConnectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConnect();
      }
    });
    target.tv_out_ip = Utils.findRequiredViewAsType(source, R.id.tv_out_ip, "field 'tv_out_ip'", TextView.class);

    scanBtnView=Utils.findRequiredView(source, R.id.iv_scan_btn, "method 'clickScanBtn'");
    scanBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ClientControlFragment target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind throw instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_socket_ip = null;
    target.et_socket_port = null;
    target.tv_sure_connect = null;
    target.tv_out_ip = null;

    sureConnectView.setOnClickListener(null);
    sureConnectView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
  }
}
