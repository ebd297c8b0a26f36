/*
 * Runs AccountPresenter against an HTTP server on a free local port. setUp points the "shop_api"
 * domain and the log_server preference at that server, then initializes HttpPostXml, DbManager and
 * PrinterManner before the presenter gets its app id and secret. Each test sets the JSON reply,
 * calls one presenter method, waits for the toast it shows and checks the /pos/ requests the
 * server recorded. The server thread writes the request list while the test thread sets the reply
 * and reads the list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbManager;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager;
import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AccountPresenter's requests reach the backend (a local server here) and its replies their handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountPresenterTest {

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, hence a concurrent list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the handler thread sees the reply each test sets before making its call.
     */
    private volatile String reply = "";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the addresses are
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // Only /pos/ paths are kept, and each body is URL-decoded so assertions can match text
            // such as order_no=A100 or "stock":"0" literally.
            if (path.startsWith("/pos/")) requests.add(path + "?" + URLDecoder.decode(body, "UTF-8"));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length is the UTF-8 byte count, which differs from the character count when the
            // reply contains Chinese text.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        String address = "127.0.0.1:" + server.getAddress().getPort();
        RetrofitUrlManager.getInstance().putDomain("shop_api", "http://" + address);
        Application app = RuntimeEnvironment.getApplication();
        // log_server is stored as host:port, without a scheme.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("log_server", address).commit();
        HttpPostXml.init(app);
        DbManager.init(app);
        PrinterManner.init();
        AccountPresenter.init(app, new CompositeDisposable(), null);
        AccountPresenter.setApp_id("appid-1");
        AccountPresenter.setSecretkeys("secret-1");
    }

    @After
    public void tearDown() {
        AccountPresenter.CleanUp();
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void repushedTakeawayOrderReachesTheReprintHandler() throws Exception {
        // The reply names order_source "mt" and order_no A100; the expected toast is the one shown
        // for that source.
        reply = "{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":{\"params\":{\"order_source\":\"mt\",\"order_no\":\"A100\"}}}";

        AccountPresenter.getAccountPresenter().getAppRepushorder("appid-1", "A100", true);

        assertEquals("补打美团订单成功", awaitToast());
        assertTrue(requests.get(0), requests.get(0).startsWith("/pos/api/repushorder?"));
        assertTrue(requests.get(0), requests.get(0).contains("order_no=A100"));
    }

    @Test
    public void soldOutMeituanDishSendsZeroStockToMeituanOnly() throws Exception {
        reply = "{\"errcode\":\"0\",\"errmsg\":\"成功\"}";
        // The presenter is given a fully set-up activity before the stock update is called.
        AccountPresenter.setOrdernewwmdishesact(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        AccountPresenter.getAccountPresenter().updateWmDishStock("KY123", "1", "0", "", true);

        assertEquals("上报成功: ", awaitToast());
        // Exactly one /pos/ request: the sold-out dish is reported to a single endpoint and
        // nowhere else.
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/pos/api/mtUpdateStock?"));
        assertTrue(requests.get(0), requests.get(0).contains("\"stock\":\"0\""));
    }

    /** Runs the main looper until a toast shows, and gives the first one's text. */
    private static String awaitToast() throws InterruptedException {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Up to 250 rounds of 20 ms, about 5 s. The main looper is idled each round because the
        // toast may be posted from another thread once the HTTP reply arrives.
        for (int i = 0; i < 250 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        }
        // Gives null when no toast appeared, so the caller's assertEquals fails instead of the
        // test hanging.
        return shown.isEmpty() ? null : firstText(shown.get(0).getView());
    }

    private static String firstText(View view) {
        // Depth-first search in which the first non-empty TextView wins; blank labels are skipped
        // so they cannot hide the message.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at the end of the body.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
