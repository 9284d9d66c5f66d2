/*
 * Builds a dialog that shows this device's socket address with its QR code for a remote
 * controller, plus the public IP passed in. The address comes from SocketUtil.getSocketIp's
 * callback, which may fill the views after the dialog is created. showDialog and release only show
 * and dismiss the same dialog.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nn.langsocket.ScoketUtilI;
import com.nn.langsocket.SocketUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.util.BBCUtil;

/**
 * 连接遥控端：本机局域网地址（ip:端口）和它的二维码，以及外网 IP
 */
public class LiveConnectDialog {
    private final Dialog dialog;

    public LiveConnectDialog(Activity activity, String outIp) {
        View view = View.inflate(activity, R.layout.dialog_live_connect, null);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        // The views are captured before the dialog exists, so the callback can update them
        // whenever the IP lookup returns.
        SocketUtil.getSocketIp(activity, new ScoketUtilI() {
            @Override
            public void getIpResult(String ip) {
                // The same ip:port text is shown and encoded into a 200 by 200 QR bitmap.
                String address = ip + ":" + SocketUtil.getSocketPort();
                tvAddress.setText(address);
                ivQrCode.setImageBitmap(BBCUtil.generateBitmap(address, 200, 200));
            }

            @Override
            public void getIpError(String error) {
                // On failure the error text takes the address's place, and no QR code is drawn.
                tvAddress.setText(error);
            }
        });
        ((TextView) view.findViewById(R.id.tv_out_ip)).setText("外网IP：" + (BBCUtil.isEmpty(outIp) ? "未获取" : outIp));
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
    }

    public void showDialog() {
        dialog.show();
    }

    public void release() {
        dialog.dismiss();
    }
}
