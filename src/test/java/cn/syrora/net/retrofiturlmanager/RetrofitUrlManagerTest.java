/*
 * Checks that a client built through RetrofitUrlManager's with() sends a request carrying a
 * Domain-Name header to the host registered under that name. A local HttpServer, started before
 * and stopped after each test, records the path and the Domain-Name header of the last request it
 * receives. They are held in AtomicReferences because the handler runs on the server's thread.
 */
package cn.syrora.net.retrofiturlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManagerTest {
    private HttpServer server;
    private final AtomicReference<String> path = new AtomicReference<>();
    private final AtomicReference<String> domainHeader = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().toString());
            domainHeader.set(exchange.getRequestHeaders().getFirst("Domain-Name"));
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void domainNameHeaderSendsRequestToRegisteredHost() throws Exception {
        // The registered host is the local server. The request's own host ends in .invalid, a name
        // that never resolves, so a reply shows the request was redirected.
        RetrofitUrlManager.getInstance().putDomain("test_api", "http://127.0.0.1:" + server.getAddress().getPort());
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        Request request = new Request.Builder()
                .url("http://unreachable.invalid/api/order?id=7")
                .header("Domain-Name", "test_api")
                .build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals("ok", response.body().string());
        }
        // Path and query are kept unchanged; only the host is replaced.
        assertEquals("/api/order?id=7", path.get());
        // The Domain-Name header is removed before the request leaves the client.
        assertNull(domainHeader.get());
    }
}
