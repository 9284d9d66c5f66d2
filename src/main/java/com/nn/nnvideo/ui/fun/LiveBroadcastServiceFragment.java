/*
 * Shows this device's socket IP and port, and a QR code of "ip:port", so that a client can find a
 * socket server started from this fragment. initView fills in the address. initData gets the
 * server object from SocketServerUtil.getIntence(), registers this fragment as its listener, then
 * starts it. After that, the server's connection and live-state callbacks rewrite the status text
 * in tv_connect. onDestroyView removes the listener again.
 */
package com.nn.nnvideo.ui.fun;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.nn.langsocket.QrCodeUtils;
import com.nn.langsocket.ScoketUtilI;
import com.nn.langsocket.SocketServerI;
import com.nn.langsocket.SocketServerUtil;
import com.nn.langsocket.SocketUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.util.Observable;

public class LiveBroadcastServiceFragment extends BaseLangFragment<SourceMaterialPresenter> implements SocketServerI {

    @BindView(R.id.tv_socket_ip)
    TextView tv_socket_ip;
    @BindView(R.id.tv_socket_port)
    TextView tv_socket_port;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_connect)
    TextView tv_connect;

    /**
     * Written only by the getIpResult callback in initView; it stays null until that callback
     * runs.
     */
    private String socketIp;

    private String socketPort;

    private SocketServerUtil socketServerUtil;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_broadcast_service;
    }

    @Override
    public void initView() {
        // SocketUtil reports its outcome through exactly one of the two callbacks: on success the
        // IP is stored and shown, on failure any non-empty message is toasted.
        SocketUtil.getSocketIp(activity, new ScoketUtilI() {
            @Override
            public void getIpResult(String ip) {
                socketIp = ip;
                tv_socket_ip.setText(ip);
            }

            @Override
            public void getIpError(String error) {
                if(!BBCUtil.isEmpty(error)){
                    ToastUtil.show(activity,error);
                }
            }
        });
        // The port comes back directly as a String, so it is stored and shown without a callback.
        socketPort = SocketUtil.getSocketPort();
        tv_socket_port.setText(socketPort);

        // Builds a 200 by 200 black-on-white QR bitmap whose text is socketIp + ":" + socketPort,
        // and Glide loads it into iv_qr_code; the other string arguments are passed through
        // unchanged.
        Glide.with(activity).load(QrCodeUtils.createQRCodeBitmap(socketIp + ":" + socketPort, 200, 200,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE)).into(iv_qr_code);
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // The listener is added before startServer so that state notifications sent while the
        // server starts can already reach this fragment.
        socketServerUtil = SocketServerUtil.getIntence();
        socketServerUtil.addSocketServerI(this);
        socketServerUtil.startServer();
    }

    @OnClick(R.id.tv_connect)
    public void onClickConnect() {

    }

    @Override
    public void notifyReceive(String msg) {

    }

    /**
     * This and notifyLiveState both write tv_connect, so the text shows whichever state arrived
     * last.
     */
    @Override
    public void notifyConnectState(boolean isConnect) {
        if (isConnect)
            tv_connect.setText("连接成功");
        else
            tv_connect.setText("连接失败");
    }

    /**
     * True means the server is up and waiting for a client; false means the service is not
     * running.
     */
    @Override
    public void notifyLiveState(boolean isLive) {
        if (isLive)
            tv_connect.setText("等待连接");
        else
            tv_connect.setText("服务未启动");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this listener is detached; the server is not stopped here.
        socketServerUtil.removeSocketServerI(this);
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
