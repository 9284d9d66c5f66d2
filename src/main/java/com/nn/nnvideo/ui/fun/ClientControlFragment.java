/*
 * Lets the user point a socket client at a host and port, either typed into two fields or read
 * from a scanned code of the form ip:port, and toggles the connection from one button. initData
 * registers this fragment with the SocketClientUtil instance and asks the presenter for an outward
 * address, which update later shows in tv_out_ip. Connection results come back through the
 * SocketClientI callbacks, which relabel the button and, on success, open
 * ControlSourceMaterialActivity. onDestroyView undoes the registration made in initData.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.langsocket.SocketClientI;
import com.nn.langsocket.SocketClientUtil;
import com.nn.langsocket.SocketUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.util.Observable;

public class ClientControlFragment extends BaseLangFragment<SourceMaterialPresenter> implements SocketClientI {
    @BindView(R.id.et_socket_ip)
    EditText et_socket_ip;
    @BindView(R.id.tv_out_ip)
    TextView tv_out_ip;
    @BindView(R.id.et_socket_port)
    EditText et_socket_port;
    @BindView(R.id.tv_sure_connect)
    TextView tv_sure_connect;

    /**
     * Set in initData; onClickConnect and onScanResult dereference it, so they rely on initData
     * having run first.
     */
    private SocketClientUtil socketClientUtil;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_client_control;
    }

    @Override
    public void initPresenter() {
        presenter=new SourceMaterialPresenter(this,(BaseLangActivity)activity,SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        socketClientUtil=SocketClientUtil.getIntence();
        socketClientUtil.addSocketClientI(this);
        presenter.reqLiveIpAdder();
    }

    @Override
    public void initView() {

    }

    @Override
    public void update(Observable observable, Object data) {
        // Only the notification tagged reqLiveIpAdder is handled, and a blank outward address
        // leaves whatever tv_out_ip already shows.
        if("reqLiveIpAdder".equals(data)){
            if(!BBCUtil.isEmpty(presenter.model.getOutIp())){
                tv_out_ip.setText(presenter.model.getOutIp());
            }
        }
    }

    @OnClick(R.id.iv_scan_btn)
    public void clickScanBtn(){
        // A tap that ButtonUtil.isFastDoubleClick flags as a repeat is dropped, so rapid taps do
        // not start the scanner twice.
        if(ButtonUtil.isFastDoubleClick(R.id.iv_scan_btn))return;
        SocketUtil.startScan(activity);
    }

    /**
     * Acts only on request code 1 with RESULT_OK; any other code, a null intent or bundle, or a
     * blank code string is ignored with no feedback.
     */
    public void onScanResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String qrScanResultStr = bundle.getString("code");
                            if (!BBCUtil.isEmpty(qrScanResultStr)) {
                                LogUtil.e("0.0", "扫描结果："+qrScanResultStr);
                                //扫描结果格式为 ip:端口
                                String []strResult=qrScanResultStr.split(":");
                                // split drops trailing empty pieces, so "abc:" yields one piece
                                // and is ignored, ":8080" yields an empty first piece and shows
                                // the IP toast, and for "abc:8080:x" only the first two pieces are
                                // used.
                                if (strResult!=null&&strResult.length>1) {
                                    //首先判断IP地址是否为空
                                    String socketIp = strResult[0];
                                    String socketPort = strResult[1];
                                    if(BBCUtil.isEmpty(socketIp)){
                                        ToastUtil.show(activity,"请输入IP地址");
                                        return;
                                    }
                                    // The IP field is filled before the port is checked, so
                                    // "abc::9" leaves abc in the field and then shows the port
                                    // toast.
                                    et_socket_ip.setText(socketIp);
                                    //判断端口号是否为空，开启socket连接
                                    if (BBCUtil.isEmpty(socketPort)) {
                                        ToastUtil.show(activity,"请输入端口号");
                                        return;
                                    }

                                    et_socket_port.setText(socketPort);

                                    socketClientUtil.initManager(socketIp,socketPort);
                                    socketClientUtil.connect();

                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tv_sure_connect)
    public void onClickConnect(){
        if(ButtonUtil.isFastDoubleClick(R.id.tv_sure_connect))return;
        // The button toggles: when connected it disconnects, otherwise it validates the typed IP
        // and port and connects; its label is changed only by the notify callbacks, not here.
        if(socketClientUtil.isConnected()){
            //断开连接
            socketClientUtil.disconnect();
        }else{
            String ip=et_socket_ip.getText().toString();
            String port=et_socket_port.getText().toString();
            if(BBCUtil.isEmpty(ip)){
                ToastUtil.show(activity,"请输入IP地址");
                return;
            }
            if(BBCUtil.isEmpty(port)){
                ToastUtil.show(activity,"请输入端口号");
                return;
            }
            //去连接
            socketClientUtil.initManager(ip,port);
            socketClientUtil.connect();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        socketClientUtil.removeSocketClientI(this);
    }

    @Override
    public void notifyReceive(String msg) {

    }

    @Override
    public void notifyConnectState(boolean isSuc) {
        // Success flips the label to the disconnect text and opens the control screen; failure
        // restores the connect text so the next tap tries again.
        if(isSuc){
            ToastUtil.show(activity,"连接成功");
            tv_sure_connect.setText("断开连接");
            //跳转页面
            Intent intent =new Intent(getActivity(), ControlSourceMaterialActivity.class);
            ActivityUtil.getInstance().start(activity, intent);

        }else{
            ToastUtil.show(activity,"连接失败");
            tv_sure_connect.setText("确定连接");
        }
    }

    @Override
    public void notifyDisconnect(Exception e) {
        // Every disconnect, whatever e holds, shows the same toast and restores the connect label;
        // the exception is not inspected.
        ToastUtil.show(activity,"连接断开");
        tv_sure_connect.setText("确定连接");
    }
}
