/*
 * Supplies the live side's address: the first up, non-loopback, site-local IPv4 address of this
 * device and the fixed port 8989. It also starts ScanActivity so the control side can read them
 * from a QR code.
 */
package com.nn.langsocket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 直播端地址：本机局域网 IP 与固定端口；控制端扫码
 */
public class SocketUtil {
    private static final String SOCKET_PORT = "8989";

    /**
     * 从本机网卡取局域网 IPv4，同步回调
     */
    public static void getSocketIp(Context context, ScoketUtilI scoketUtilI) {
        try {
            // Interfaces are visited in the order the system lists them, so with several networks
            // the first match wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Site-local means the 10, 172.16 to 172.31 and 192.168 private ranges; IPv6
                    // addresses are skipped.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        scoketUtilI.getIpResult(address.getHostAddress());
                        // The listener runs on the caller's thread before this method returns, and
                        // only one of the two callbacks is made.
                        return;
                    }
                }
            }
        } catch (SocketException e) {
            // 取不到网卡
        }
        // Reached when no interface matches or listing the interfaces fails.
        scoketUtilI.getIpError("请先连接WiFi");
    }

    public static String getSocketPort() {
        return SOCKET_PORT;
    }

    /**
     * 扫码结果在 onActivityResult(1) 的 "code" 里，格式 ip:端口
     */
    public static void startScan(Activity activity) {
        // Request code 1 is what the caller matches in onActivityResult, and ScanActivity returns
        // the text under "code".
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), 1);
    }
}
