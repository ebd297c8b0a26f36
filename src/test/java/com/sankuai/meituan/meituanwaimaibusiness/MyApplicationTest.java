/*
 * Drives MyApplication through its start routing, the online switch and the socket session,
 * against the shared StandIns object that records log lines, backend calls and socket frames.
 * setUp shortens the app's loop to 500 ms, resets that object, points the app's settings at it and
 * rebinds a socket service left by an earlier test. Most checks wait with await, which idles the
 * main looper and sleeps until a condition holds or about 15 s pass.
 */
package com.sankuai.meituan.meituanwaimaibusiness;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;

import cn.syrora.base.ActivityStack;
import cn.syrora.net.EnvironmentConfig;
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager;

import com.google.gson.JsonObject;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.LoginActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.StartActivity;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils;
import com.sankuai.meituan.meituanwaimaibusiness.socket.AsyncSocketService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, its test/online switch and its order socket session, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyApplicationTest {
    private StandIns s;
    private MyApplication app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Called before getApplication, which under LazyApplication ON is the call that creates
        // the Application.
        MyApplication.setLoopMillis(500);
        s = StandIns.shared();
        // Cleared so frames, acks and log lines from an earlier test cannot satisfy this test's
        // waits.
        s.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        AppSettings.point(s, app);
        prefs = app.getSharedPreferences("default", 0);
        // as in a new process: a socket service left by an earlier test's application goes
        AsyncSocketService earlier = MyApplication.getSocketService();
        // Only when a service exists is it disconnected, dropped and bound again through this
        // application's connection.
        if (earlier != null) {
            earlier.disconnect();
            MyApplication.setSocketService(null);
            AsyncSocketService.bindService(app, app.bindSocketService());
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // 150 rounds of 100 ms give about 15 s; the final check, not the loop, decides the result.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }

    private void saveLogin(String secret) {
        // commit writes synchronously, so the login values are stored before the socket start
        // reads them.
        prefs.edit().putString("login_appid", "ky10681").putString("login_storie", "10681").putString("appsecret", secret).commit();
    }

    private void logIn() throws InterruptedException {
        saveLogin("sk-10681-7f3a");
        MyApplication.Companion.startSocket();
        // Waits until the socket side reports store 10681 logged in.
        assertTrue(await(() -> s.socket.isLoggedIn("10681")));
    }

    private JsonObject lastReceived(String action) {
        JsonObject found = null;
        // Scans every frame and keeps the last match, so the newest frame of that action wins;
        // returns null if there is none.
        for (JsonObject f : s.socket.received) if (f.has("action") && action.equals(f.get("action").getAsString())) found = f;
        return found;
    }

    private Class<?> routeOf(Activity activity) throws Exception {
        idle();
        // Throws a NullPointerException if the activity started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void startGoesToLoginFirstThenToMainWhenConnectedWithASavedSecret() throws Exception {
        assertNotNull(MyApplication.Companion.getStepService());
        // the start's log lines, sent before any setting is written, reach the log stand-in (the build's log.server)
        assertTrue(s.log.lines.toString(), await(() -> s.log.lines.toString().contains("BUGLYLOG|") && s.log.lines.toString().contains("启动热更新流程不自动重启")));
        // With no saved login, the start routes to LoginActivity.
        Activity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivity.class, routeOf(first));
        // The start stores the app version under kuanyi_appversion.
        assertEquals("8.2.41", prefs.getString("kuanyi_appversion", ""));

        logIn();
        // After a login with the correct secret, the same start routes to MainActivity.
        Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class, routeOf(again));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(main, ActivityStack.INSTANCE.getTopActivity());
        assertSame(main, AccountPresenter.getActivitymian());
        assertNotNull(NewXTUtils.getBinder());
        // finishAll finishes every tracked activity and empties the stack.
        ActivityStack.INSTANCE.finishAll();
        assertTrue(main.isFinishing());
        assertEquals(0, ActivityStack.INSTANCE.appActivitySizes());
    }

    @Test
    public void theSwitchChangesTheEnvironmentAndRequestsStillReachTheStandIns() throws Exception {
        // Turned on for this test only and reset in finally, so later tests keep the default.
        EnvironmentConfig.appLog = true;
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((CompoundButton) login.findViewById(R.id.sb_isOnLine)).setChecked(false);
            // Unchecking the switch points shop_api at localhost and stores isOnLine as false.
            assertEquals("localhost", RetrofitUrlManager.getInstance().fetchDomain("shop_api").host());
            assertTrue(!prefs.getBoolean("isOnLine", true));
            // The store check still reaches the backend recorder after the switch.
            app.cheackBindstorce("ky10681");
            assertTrue(await(() -> s.backend.calls.toString().contains("/pos/api/storeInfo")));

            ((CompoundButton) login.findViewById(R.id.sb_isOnLine)).setChecked(true);
            // Checking the switch again points shop_api back at 127.0.0.1.
            assertEquals("127.0.0.1", RetrofitUrlManager.getInstance().fetchDomain("shop_api").host());
        } finally {
            EnvironmentConfig.appLog = false;
        }
    }

    @Test
    public void sessionLogsInAgainAfterLoginFailThenHeartbeatsWithTheStoresIds() throws Exception {
        // A wrong secret first, so the first login is refused.
        saveLogin("wrong-secret");
        MyApplication.Companion.startSocket();
        assertTrue(await(() -> lastReceived("login") != null));
        assertEquals("wrong-secret", lastReceived("login").get("appsecret").getAsString());
        long failedAt = System.currentTimeMillis();
        // The correct secret is saved after the refusal, so the next attempt succeeds.
        saveLogin("sk-10681-7f3a");

        assertTrue(await(() -> s.socket.isLoggedIn("10681")));
        // The retry comes no sooner than the reconnect delay, less 500 ms of slack for the
        // polling.
        assertTrue(System.currentTimeMillis() - failedAt >= MyApplication.getReconnectMillis() - 500);
        JsonObject login = lastReceived("login");
        assertEquals("10681", login.get("storeid").getAsString());
        assertEquals("ky10681", login.get("appid").getAsString());

        // Cleared so the heartbeat found next was sent after the login.
        s.socket.received.clear();
        assertTrue(await(() -> lastReceived("setConfig") != null));
        JsonObject heartbeat = lastReceived("setConfig");
        assertEquals("10681", heartbeat.get("storeid").getAsString());
        // The heartbeat is a setConfig frame carrying the store id and x2 set to 1.
        assertEquals(1, heartbeat.get("x2").getAsInt());
    }

    @Test
    public void productsOrderStatusAndUnknownActionsAreAcknowledged() throws Exception {
        logIn();
        JsonObject status = new JsonObject();
        JsonObject params = new JsonObject();
        params.addProperty("order_no", "A1");
        params.addProperty("type", "complete");
        status.add("params", params);
        // Three pushes of different actions, the last of them unknown to the app.
        s.socket.push("10681", "publishProducts", new JsonObject());
        s.socket.push("10681", "WmOrderStatus", status);
        s.socket.push("10681", "somethingNew", new JsonObject());
        assertTrue(await(() -> s.socket.acks.size() >= 3));
        for (JsonObject ack : s.socket.acks) {
            assertEquals("response", ack.get("action").getAsString());
            // Each ack is a response frame whose callback is cb- followed by its id.
            assertEquals("cb-" + ack.get("id").getAsString(), ack.get("callback").getAsString());
        }
    }
}
