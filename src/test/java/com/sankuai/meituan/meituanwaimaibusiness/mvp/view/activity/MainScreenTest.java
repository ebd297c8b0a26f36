/*
 * Robolectric tests that drive MainActivity and AppletKfActivity as store 10681 after login. They
 * check the tab-to-pager mapping, socket re-login on resume, voice prompts after a permission
 * answer, the me tab's store fields and links, the renewal and update dialogs, and the exit flow.
 * Each test starts from loggedIn, which puts the shared StandIns back on seed state, writes the
 * login prefs, records every MediaPlayer created and clears the static Audios.player. Tests
 * needing a live socket call socketSession first. All waiting goes through await, which advances
 * the main looper and sleeps so background threads can answer.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.AsyncSocketService;
import com.sankuai.meituan.meituanwaimaibusiness.utils.Audios;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of the seed store 10681, logged in as the login flow leaves it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set in loggedIn and polled through s.socket and s.state; JUnit makes a new test instance per
     * test, but the object returned by StandIns.shared is one instance, so reset is what separates
     * tests.
     */
    StandIns s;
    /**
     * Filled in creation order by the create listener, so sounds.get(0) is the first player the
     * app made during this test.
     */
    final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void loggedIn() throws Exception {
        s = loggedInStore();
        // Gives every data source media info of 10 ms duration and no preparation delay, so the
        // app's players can prepare and play for any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // Audios.player is static and outlives a test within the same run; Field.set with a null
        // target works because the field is static.
        Field playing = Audios.class.getDeclaredField("player"); // a prompt left playing by an earlier test
        playing.setAccessible(true);
        playing.set(null, null);
    }

    /** The stand-ins on seed state and the prefs the login flow saves for store 10681. */
    public static StandIns loggedInStore() throws Exception {
        // reset must come before the prefs and settings below, so a test never sees orders, logins
        // or stock left by another test.
        StandIns s = StandIns.shared();
        s.reset();
        Context app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built, so the screens created later find their settings
        // already aimed at s.
        AppSettings.point(s, app);
        // commit writes synchronously, so MainActivity reads these values on its first create.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
                .putString("login_appid", "ky10681").putString("appsecret", "sk-10681-7f3a")
                .putString("login_storie", "10681").putString("shop_name", "示例小馆")
                .putString("phone_login", "13800000001").putString("phone_psw", "123456").commit();
        return s;
    }

    @Test
    public void mainOpensOnOrdersItsTabsSwitchAndResumeLogsTheSocketIn() throws Exception {
        // Returns only once s.socket reports 10681 logged in, so the disconnect further down has a
        // live session to end.
        socketSession(s);
        // setup takes the activity through create, start, postCreate, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.homePager_applet);
        assertEquals(0, pager.getCurrentItem());
        // rb_kds_dashboard, rb_me_notifications and rb_order_home select pager items 1, 2 and 0.
        main.findViewById(R.id.rb_kds_dashboard).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.rb_me_notifications).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.rb_order_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Waiting for the logout first means the login seen after resume comes from onResume and
        // not from the earlier session.
        MyApplication.getSocketService().disconnect();
        await(() -> !s.socket.isLoggedIn("10681"));
        controller.pause().resume();
        await(() -> s.socket.isLoggedIn("10681"));
        assertTrue(s.socket.isLoggedIn("10681"));
    }

    @Test
    public void permissionAnswerPlaysTheVoicePromptOfTheVoiceSetting() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 123 with empty arrays. The first call uses the voice setting as seeded and
        // the second runs after open_voice_service is set false, so the two players are expected
        // as kaiqiyuyintx, then guanbyuyin.
        main.onRequestPermissionsResult(123, new String[0], new int[0]);
        main.getSharedPreferences("default", 0).edit().putBoolean("open_voice_service", false).commit();
        main.onRequestPermissionsResult(123, new String[0], new int[0]);
        // Playback may be posted to the looper, so the test waits until both players exist before
        // reading their resources.
        await(() -> sounds.size() == 2);
        assertEquals(R.raw.kaiqiyuyintx, sounds.get(0).getSourceResId());
        assertEquals(R.raw.guanbyuyin, sounds.get(1).getSourceResId());
    }

    @Test
    public void meTabShowsTheStoreAndOpensSettingsDishesAndCustomerService() throws Exception {
        // The static value is set before the activity is built, so the me tab's tv_dianpu_jiedan
        // shows exactly this text.
        AccountPresenter.setShengyu("剩余天数：7天");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_me_notifications).performClick();
        // The me tab's views exist only once its fragment is attached after the click, hence the
        // wait for tv_dianpu_id.
        await(() -> main.findViewById(R.id.tv_dianpu_id) != null);
        assertEquals("门店名称：示例小馆", text(main, R.id.tv_dianpu_name));
        assertEquals("门店ID：10681", text(main, R.id.tv_dianpu_id));
        assertEquals("剩余天数：7天", text(main, R.id.tv_dianpu_jiedan));

        main.findViewById(R.id.me_makemoney_none).performClick();
        // nextScreen pops from the application's started-activity queue, so each click is checked
        // against the intent it just started.
        assertEquals(AppletPlatformDishesActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.me_contact_customer_service).performClick();
        assertEquals(AppletKfActivity.class.getName(), nextScreen(main));
        // a WeChat mini-program entry goes to the WeChat SDK, which finds no WeChat app here
        main.findViewById(R.id.me_electronic_pay).performClick();
        // null means no intent with a component was started by this click.
        assertEquals(null, nextScreen(main));
    }

    @Test
    public void expiredLicenceOfStoreInfoBringsTheRenewalPromptOnMain() throws Exception {
        // Cleared first, so the non-empty value awaited later can only be written by the app after
        // the screen starts.
        AccountPresenter.setShengyu("");
        socketSession(s);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An order is pushed over the socket after MainActivity is up; the test expects the dialog
        // tagged linqutips2 with innum 0 and tags "2".
        s.socket.pushDealOrderInfo(s.state.sampleOrder("10681", "mt"));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("linqutips2") != null);
        Fragment prompt = main.getSupportFragmentManager().findFragmentByTag("linqutips2");
        assertNotNull(prompt);
        assertEquals(0, prompt.getArguments().getInt("innum"));
        assertEquals("2", prompt.getArguments().getString("tags"));
        await(() -> AccountPresenter.getShengyu() != null && !AccountPresenter.getShengyu().isEmpty());
        assertEquals("剩余天数：7天", AccountPresenter.getShengyu()); // istianshu of storeInfo
    }

    @Test
    public void mandatoryNewVersionOfAppVersionIsOfferedOnMain() throws Exception {
        // Edits the seed JSON held by s.state in place; the finally restores version and
        // auto_update so the shared seed is left as the other tests expect.
        com.google.gson.JsonObject version = s.state.seed.getAsJsonObject("app_version");
        // A version string with auto_update true is expected to make MainActivity add the fragment
        // tagged update_app.
        version.addProperty("version", "8.3.0");
        version.addProperty("auto_update", true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> main.getSupportFragmentManager().findFragmentByTag("update_app") != null);
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("update_app"));
        } finally {
            version.addProperty("version", "8.2.41");
            version.addProperty("auto_update", false);
        }
    }

    @Test
    public void customerServiceOpensPrivacyAndTermsAndExitEndsTheApp() throws Exception {
        // Built on its own, without MainActivity in front of it.
        AppletKfActivity kf = Robolectric.buildActivity(AppletKfActivity.class).setup().get();
        kf.findViewById(R.id.ysizhengc).performClick();
        Intent privacy = shadowOf(kf).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), privacy.getComponent().getClassName());
        // Only the end of action_url is checked, so the base address from the settings does not
        // matter.
        assertTrue(privacy.getStringExtra("action_url").endsWith("privacy"));
        kf.findViewById(R.id.fuwuxieyi).performClick();
        assertTrue(shadowOf(kf).getNextStartedActivity().getStringExtra("action_url").endsWith("terms"));

        // A session is opened here so the exit can be checked to log the socket out.
        socketSession(s);
        kf.findViewById(R.id.tuichudl).performClick();
        // The confirmation dialog that tuichudl opened; its btnDetermine button comes from the
        // cn.syrora.base resources.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // Every permission check passes, but checkExit throws with the status in its message, so
        // System.exit(0) becomes a SecurityException reading "exit 0".
        System.setSecurityManager(new SecurityManager() { // the app's System.exit ends here, not the test run
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        // If the click never reaches System.exit, nothing is thrown and the catch assert is
        // skipped; isFinishing and the logout are asserted either way.
        try {
            ask.findViewById(cn.syrora.base.R.id.btnDetermine).performClick();
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removing the manager in finally keeps it from affecting later code in the same run,
            // whether or not the exit happened.
            System.setSecurityManager(null);
        }
        assertTrue(kf.isFinishing());
        await(() -> !s.socket.isLoggedIn("10681"));
        assertTrue(!s.socket.isLoggedIn("10681"));
    }

    /** The next screen started from the app (the permission request of the system skipped). */
    public static String nextScreen(Activity from) {
        Intent next;
        // Each call pops one intent. Intents with no component are consumed and skipped; for a
        // queue of permission request then AppletKfActivity, the result is AppletKfActivity's
        // class name, and an empty queue gives null.
        do next = shadowOf(from.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The socket session the login flow starts, against the stand-in. */
    public static void socketSession(StandIns s) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The service is bound only when MyApplication holds none yet; later calls reuse the bound
        // service.
        if (MyApplication.getSocketService() == null) {
            AsyncSocketService.bindService(app, ((MyApplication) app).bindSocketService());
        }
        await(() -> MyApplication.getSocketService() != null);
        // Disconnect then startSocket forces a fresh login against s.socket, whose state reset may
        // have cleared.
        MyApplication.getSocketService().disconnect();
        MyApplication.Companion.startSocket();
        await(() -> s.socket.isLoggedIn("10681"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, each advancing the main looper by 100 ms and sleeping 100 ms of real
        // time, so about 10 s. It does not fail on timeout; the caller's own assert reports it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // One more idle runs whatever the last successful check left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view drops its whole subtree.
        if (!view.isShown()) return out;
        // Depth-first, with a view's text before its children's. Empty texts are skipped, and
        // buttons count because they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
