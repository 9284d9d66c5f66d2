/*
 * Singleton TCP server for the live side. startServer creates the server socket and hands it to an
 * accept thread, which binds the port from SocketUtil and starts one reader thread per control
 * client. sendMsg writes to every client through a single-thread executor, and stopServer closes
 * everything while the threads report the results. All listener callbacks are posted to the main
 * thread, and close is shared with SocketClientUtil.
 */
package com.nn.langsocket;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 直播端 socket 服务：监听 SocketUtil.getSocketPort()，一行一条 UTF-8 JSON；回调都在主线程
 */
public class SocketServerUtil {
    private static final SocketServerUtil intence = new SocketServerUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SocketServerI> socketServerIS = new CopyOnWriteArrayList<>();
    /**
     * Connected clients, added by the accept thread and removed by each client's reader when its
     * connection ends.
     */
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    /**
     * Guarded by this object's lock. Non-null from startServer until stopServer runs or the accept
     * thread fails.
     */
    private ServerSocket serverSocket;

    public static SocketServerUtil getIntence() {
        return intence;
    }

    public void addSocketServerI(SocketServerI socketServerI) {
        if (!socketServerIS.contains(socketServerI)) {
            socketServerIS.add(socketServerI);
        }
    }

    public void removeSocketServerI(SocketServerI socketServerI) {
        socketServerIS.remove(socketServerI);
    }

    /**
     * 已开启时只回报状态
     */
    public synchronized void startServer() {
        if (serverSocket != null) {
            post(i -> i.notifyLiveState(true));
            return;
        }
        try {
            serverSocket = new ServerSocket();
            // Must be set before bind, which happens on the accept thread, so a restart can rebind
            // the port while old connections linger.
            serverSocket.setReuseAddress(true);
        } catch (IOException e) {
            serverSocket = null;
            post(i -> i.notifyLiveState(false));
            return;
        }
        final ServerSocket server = serverSocket;
        // Binding and accepting both block, so they run on this new thread; a bind failure reaches
        // the catch in accept.
        new Thread(() -> accept(server)).start();
    }

    public synchronized void stopServer() {
        // Closing makes the blocked accept throw, and the accept thread then posts
        // notifyLiveState(false); this method posts nothing itself.
        close(serverSocket);
        serverSocket = null;
        for (Socket client : clients) {
            // Closing ends each reader, which removes its client and posts
            // notifyConnectState(false). Iteration runs over a copy-on-write snapshot, so removal
            // during the loop is allowed.
            close(client);
        }
    }

    /**
     * 发给所有已连接的控制端，没有时什么都不做
     */
    public void sendMsg(final String msg) {
        sendExecutor.execute(() -> {
            for (Socket client : clients) {
                try {
                    // Each message ends with a newline because readers on both sides split
                    // messages by line.
                    client.getOutputStream().write((msg + "\n").getBytes(StandardCharsets.UTF_8));
                    client.getOutputStream().flush();
                } catch (IOException e) {
                    // A failing client is only closed here; its reader thread removes it and
                    // reports the disconnect.
                    close(client);
                }
            }
        });
    }

    private void accept(ServerSocket server) {
        try {
            // Parses the port string from SocketUtil and binds on all local addresses.
            server.bind(new InetSocketAddress(Integer.parseInt(SocketUtil.getSocketPort())));
            post(i -> i.notifyLiveState(true));
            while (true) {
                final Socket client = server.accept();
                clients.add(client);
                // Posted once per accepted client, so with two clients the listeners get true
                // twice, and later false once per disconnect.
                post(i -> i.notifyConnectState(true));
                new Thread(() -> read(client)).start();
            }
        } catch (IOException e) {
            synchronized (this) {
                // A newer server started after stopServer is left in place; this thread clears
                // only its own server.
                if (serverSocket == server) {
                    serverSocket = null;
                }
            }
            close(server);
            post(i -> i.notifyLiveState(false));
        }
    }

    private void read(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                final String msg = line;
                post(i -> i.notifyReceive(msg));
            }
        } catch (IOException e) {
            // 连接已断
        }
        // Reached both at a clean end of stream and on errors, including closes from stopServer
        // and sendMsg.
        clients.remove(client);
        close(client);
        post(i -> i.notifyConnectState(false));
    }

    private void post(final Notify notify) {
        handler.post(() -> {
            for (SocketServerI socketServerI : socketServerIS) {
                notify.run(socketServerI);
            }
        });
    }

    static void close(Closeable closeable) {
        try {
            // Null is allowed and close errors are swallowed, so cleanup paths can call this
            // without checks.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // 忽略
        }
    }

    private interface Notify {
        void run(SocketServerI socketServerI);
    }
}
