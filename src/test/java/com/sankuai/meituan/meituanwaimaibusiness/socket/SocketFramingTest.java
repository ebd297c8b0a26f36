/*
 * Runs AsyncSocketService against a local ServerSocket. It checks that bytes arriving in arbitrary
 * chunks are parsed into whole newline-ended messages, in order, that sendData writes one line
 * back, and that a closed peer is reported as a disconnect. setUp points log_server at a port that
 * was just freed and initialises HttpPostXml. It then starts the service with an endpoint and with
 * a listener that records each parsed message as action:code and tracks the connection flag.
 * tearDown disconnects the service and closes the server.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket;

import android.app.Application;
import android.os.Looper;

import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseSocketData;
import com.sankuai.meituan.meituanwaimaibusiness.utils.AnalyticalDataUtils;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Socket text as the service frames it (newline-ended messages) and as AnalyticalDataUtils joins
 * a message split over several reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketFramingTest {
    private ServerSocket server;
    private AsyncSocketService service;
    /**
     * The listener writes these entries and idleUntil polls them, idling the main looper between
     * checks so that callbacks posted there run.
     */
    private final List<String> actions = new ArrayList<>();
    private boolean connected;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port comes from a socket that is closed right away, so log_server names a local port
        // with nothing listening on it.
        try (ServerSocket closed = new ServerSocket(0)) {
            app.getSharedPreferences("default", 0).edit().putString("log_server", "127.0.0.1:" + closed.getLocalPort()).commit();
        }
        HttpPostXml.init(app);
        // Backlog 1 on the loopback address, since the single connection from the service is the
        // only one the test accepts.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        service = Robolectric.setupService(AsyncSocketService.class);
        service.setEndpoint("127.0.0.1", server.getLocalPort(), "{\"action\":\"setConfig\"}");
        service.startListener(new OnDataReceivedListener() {
            @Override
            public void onConnected() {
                connected = true;
            }

            @Override
            public void onDisconnected() {
                connected = false;
            }

            @Override
            public void onReceiveData(String s) {
                BaseSocketData data = AnalyticalDataUtils.gsonData(s);
                // Messages that gsonData can't parse are dropped, so a wrongly joined message
                // shows up as a missing entry.
                if (data != null) actions.add(data.getAction() + ":" + data.getCode());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        service.disconnect();
        server.close();
    }

    private void idleUntil(int count) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about 2 s in all, stopping as soon as count messages have
        // been recorded.
        for (int i = 0; i < 100 && actions.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splitAndGluedMessagesArriveWholeAndInOrder() throws Exception {
        service.connection();
        Socket client = server.accept();
        OutputStream out = client.getOutputStream();

        // The first write stops mid-message with no newline, and the 100 ms pause makes it likely
        // to arrive as its own read. The second write completes that message and carries a whole
        // second one, so both splitting and gluing are exercised.
        out.write("{\"action\":\"login\",\"code\":200,\"data\":{\"msg\":\"登".getBytes(StandardCharsets.UTF_8));
        out.flush();
        Thread.sleep(100);
        out.write("录成功\"}}\n{\"action\":\"setConfig\",\"code\":101}\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
        idleUntil(2);

        assertTrue(connected);
        // Both messages must arrive whole and in the order they were sent: login with code 200,
        // then setConfig with code 101.
        assertEquals("[login:200, setConfig:101]", actions.toString());

        assertTrue(service.sendData("{\"action\":\"response\",\"code\":200}"));
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        // readLine returning the exact payload shows that sendData ended it with the newline the
        // framing needs.
        assertEquals("{\"action\":\"response\",\"code\":200}", in.readLine());

        client.close();
        // After the client closes, this waits up to about 2 s for the service to call
        // onDisconnected; isConnection must then be false as well.
        for (int i = 0; i < 100 && connected; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!connected && !service.isConnection());
    }
}
