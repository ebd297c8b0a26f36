package com.sankuai.meituan.meituanwaimaibusiness.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.syrora.base.utils.YzLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Bound service holding the order socket: a TCP client to the endpoint set by setEndpoint.
 * Messages are JSON texts ended by a newline. The listener hears of the connection on the
 * connecting thread; each read chunk is cut at the newlines and every piece goes to it on the
 * main thread; a piece that ends mid-message is joined with the next one by AnalyticalDataUtils.gsonData. The heartbeat text is sent every 60 s while
 * connected.
 */
public class AsyncSocketService extends Service {
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int HEARTBEAT_SECONDS = 60;

    private static ServiceConnection mServiceConnection;
    private final SocketBinder binder = new SocketBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService heartbeatTimer;

    private String host;
    private int port;
    private String heartbeat;
    private OnDataReceivedListener listener;
    private volatile Socket socket;
    private volatile boolean connecting;

    public static void bindService(Context mContext, ServiceConnection mConnection) {
        if (mConnection == null) {
            return;
        }
        try {
            mServiceConnection = mConnection;
            mContext.bindService(new Intent(mContext, AsyncSocketService.class), mConnection, Context.BIND_AUTO_CREATE);
            YzLog.e("----bindService-AsyncSocketService-------");
        } catch (Exception e) {
            YzLog.e("----bindService-AsyncSocketService- Exception-------" + e);
        }
    }

    public ServiceConnection getConnection() {
        return mServiceConnection;
    }

    public void setEndpoint(String host, int port, String heartbeat) {
        this.host = host;
        this.port = port;
        this.heartbeat = heartbeat;
    }

    public void startListener(OnDataReceivedListener listener) {
        this.listener = listener;
    }

    public boolean isConnection() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /**
     * Connects on a new thread unless connected or already connecting; that thread then reads
     * until the socket closes.
     */
    public synchronized void connection() {
        if (host == null || connecting || isConnection()) {
            return;
        }
        connecting = true;
        new Thread(this::connectAndRead, "AsyncSocketService").start();
    }

    public synchronized void reconnect() {
        disconnect();
        connection();
    }

    public synchronized void disconnect() {
        Socket s = socket;
        socket = null;
        close(s);
    }

    /**
     * Writes one message followed by a newline. Returns false when not connected or on failure.
     */
    public boolean sendData(String data) {
        Socket s = socket;
        if (s == null || data == null) {
            return false;
        }
        try {
            synchronized (this) {
                OutputStream out = s.getOutputStream();
                out.write((data + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            YzLog.e("socket sendData 失败 " + e);
            close(s);
            return false;
        }
    }

    private void connectAndRead() {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
        } catch (Exception e) {
            YzLog.e("socket 连接失败 " + host + ":" + port + " " + e);
            close(s);
            connecting = false;
            return;
        }
        // onConnected runs here, holding the write lock: its login is the first frame, before any heartbeat
        synchronized (this) {
            socket = s;
            connecting = false;
            if (listener != null) listener.onConnected();
        }
        try {
            Reader in = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            char[] buffer = new char[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                for (String piece : new String(buffer, 0, n).split("\n")) {
                    if (piece.trim().length() > 0) {
                        post(() -> {
                            if (listener != null) listener.onReceiveData(piece.trim());
                        });
                    }
                }
            }
        } catch (IOException e) {
            YzLog.e("socket 读取结束 " + e);
        } finally {
            close(s);
            if (socket == s) {
                socket = null;
            }
            post(() -> {
                if (listener != null) listener.onDisconnected();
            });
        }
    }

    private void sendHeartbeat() {
        if (heartbeat != null && isConnection()) {
            sendData(heartbeat);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void close(Socket s) {
        try {
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        heartbeatTimer = Executors.newSingleThreadScheduledExecutor();
        heartbeatTimer.scheduleAtFixedRate(this::sendHeartbeat, HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        heartbeatTimer.shutdownNow();
        disconnect();
    }

    public class SocketBinder extends Binder {
        public AsyncSocketService getService() {
            return AsyncSocketService.this;
        }
    }
}
