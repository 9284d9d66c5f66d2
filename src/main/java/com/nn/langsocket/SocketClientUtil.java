/*
 * Singleton TCP client for the control side. initManager stores the ip and port, and connect dials
 * them on a new thread that then stays to read. sendMsg writes through a single-thread executor,
 * and all listener callbacks are posted to the main thread. The volatile socket field is shared by
 * these threads and is non-null only between a successful connect and either the end of its reader
 * or a disconnect.
 */
package com.nn.langsocket;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 控制端 socket：连接直播端 ip:端口，一行一条 UTF-8 JSON；回调都在主线程
 */
public class SocketClientUtil {
    private static final SocketClientUtil intence = new SocketClientUtil();
    private static final int CONNECT_TIMEOUT = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so the main thread can iterate the listeners while others are added or
     * removed.
     */
    private final List<SocketClientI> socketClientIS = new CopyOnWriteArrayList<>();
    /**
     * One thread keeps sent messages in call order and off the main thread.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    private String ip;
    private String port;
    private volatile Socket socket;

    public static SocketClientUtil getIntence() {
        return intence;
    }

    public void addSocketClientI(SocketClientI socketClientI) {
        // Duplicate registrations are ignored, so a listener gets each event once.
        if (!socketClientIS.contains(socketClientI)) {
            socketClientIS.add(socketClientI);
        }
    }

    public void removeSocketClientI(SocketClientI socketClientI) {
        socketClientIS.remove(socketClientI);
    }

    public void initManager(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * 结果：notifyConnectState(true|false)；连上后断开时 notifyDisconnect
     */
    public void connect() {
        // Closing the old socket ends its reader thread, which then posts notifyDisconnect for it.
        disconnect();
        // Snapshot, so a later initManager does not change this attempt. ip and port must be set
        // beforehand, because null values throw inside the thread instead of reporting false.
        final String ip = this.ip, port = this.port;
        new Thread(() -> {
            Socket s = new Socket();
            try {
                // The port is parsed after trim. A non-numeric port throws NumberFormatException,
                // and one outside 0 to 65535 makes InetSocketAddress throw; both are
                // IllegalArgumentException and are reported as a failed connect. A timeout after 5
                // s is reported the same way.
                s.connect(new InetSocketAddress(address(ip), Integer.parseInt(port.trim())), CONNECT_TIMEOUT);
            } catch (IOException | IllegalArgumentException e) {
                SocketServerUtil.close(s);
                post(i -> i.notifyConnectState(false));
                return;
            }
            socket = s;
            post(i -> i.notifyConnectState(true));
            // Blocks this thread in the read loop until the connection ends.
            read(s);
        }).start();
    }

    public void disconnect() {
        Socket s = socket;
        // Cleared before closing, so isConnected is already false by the time the reader reports
        // notifyDisconnect.
        socket = null;
        SocketServerUtil.close(s);
    }

    public boolean isConnected() {
        return socket != null;
    }

    public void sendMsg(final String msg) {
        // Takes a snapshot of the socket; when there is none, the message is dropped silently.
        final Socket s = socket;
        if (s == null) {
            return;
        }
        sendExecutor.execute(() -> {
            try {
                // The newline frames each message, so msg must not contain line breaks or the peer
                // reads it as several messages.
                s.getOutputStream().write((msg + "\n").getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            } catch (IOException e) {
                // Closing makes the reader's readLine fail, and the reader then clears the state
                // and posts notifyDisconnect.
                SocketServerUtil.close(s);
            }
        });
    }

    private void read(Socket s) {
        Exception error;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                final String msg = line;
                post(i -> i.notifyReceive(msg));
            }
            // A null line means the peer closed the connection cleanly, and this exception tells
            // the listeners so.
            error = new EOFException("直播端已断开");
        } catch (IOException e) {
            error = e;
        }
        // Clears the field only if no newer connect has replaced it.
        if (socket == s) {
            socket = null;
        }
        SocketServerUtil.close(s);
        final Exception e = error;
        post(i -> i.notifyDisconnect(e));
    }

    /**
     * 只认数字 IPv4 地址，不做域名解析
     */
    private static InetAddress address(String ip) throws UnknownHostException {
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            throw new UnknownHostException(ip);
        }
        byte[] bytes = new byte[4];
        for (int n = 0; n < 4; n++) {
            // A non-digit part throws NumberFormatException, which connect catches as an
            // IllegalArgumentException.
            int value = Integer.parseInt(parts[n]);
            if (value < 0 || value > 255) {
                throw new UnknownHostException(ip);
            }
            // Values above 127 wrap to negative, so 200 becomes -56, which getByAddress reads back
            // as the same raw octet.
            bytes[n] = (byte) value;
        }
        // getByAddress builds the address from the bytes without any lookup.
        return InetAddress.getByAddress(bytes);
    }

    private void post(final Notify notify) {
        handler.post(() -> {
            // The listener list is read when the posted task runs, not when post is called.
            for (SocketClientI socketClientI : socketClientIS) {
                notify.run(socketClientI);
            }
        });
    }

    private interface Notify {
        void run(SocketClientI socketClientI);
    }
}
