/*
 * Drives SettingActivity against the backend that StandIns serves, after setUp logs in as store
 * 10681 and lets MainActivity start once. Each test opens the screen through open(), which waits
 * until the store info answer has set the binding label, then types into fields with type() and
 * taps controls. It then reads back the "default" preferences, the store record copied out of
 * s.state by store(), or the toasts and started intents. The tests cover saving, the checks on the
 * report interval, the recharge QR dialog, binding and unbinding, and logout.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standins.AppSettings;
import standins.StandIns;

import static com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.PlatformDishesTest.await;
import static com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.PlatformDishesTest.idle;
import static com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.PlatformDishesTest.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, logged in as seed store 10681. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SettingsTest {

    /**
     * The shared StandIns instance; setUp resets it so each test starts from the seed backend
     * data.
     */
    private StandIns s;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        s = StandIns.shared();
        s.reset();
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.point(s, app);
        PlatformDishesTest.logIn(app);
        prefs = app.getSharedPreferences("default", Context.MODE_PRIVATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Pointed a second time, after MainActivity has started, because the main screen sets its
        // own API domains on start-up; without this the settings calls would leave s.
        AppSettings.point(s, app);
    }

    @Test
    public void settingsShowWhatTheSaveButtonWroteAndRechargeOpensItsQr() throws Exception {
        // These values are written as the save button would write them, before the screen opens,
        // to show that it loads them from preferences. mt_psong_time is not written here, so its
        // expected 50 comes from somewhere other than these two keys.
        prefs.edit().putString("ed_dishe_name", "自建菜品").putString("deliver_time", "30").commit();
        Activity screen = open();
        assertEquals("自建菜品", text(screen, R.id.ed_dishe_name));
        assertEquals("30", text(screen, R.id.deliver_time));
        assertEquals("50", text(screen, R.id.mt_psong_time));

        screen.findViewById(R.id.tv_recharge_pay).performClick();
        // idle() runs the pending fragment commit, so the dialog fragment tagged qrDialogFragment
        // can be found right after the tap.
        idle();
        assertNotNull(((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("qrDialogFragment"));

        type(screen, R.id.ed_dishe_name, "外卖菜");
        type(screen, R.id.deliver_time, "45");
        type(screen, R.id.ed_printrnnum, "2");
        type(screen, R.id.ed_ip, "127.0.0.1");
        type(screen, R.id.mt_psong_time, "40");
        ((Checkable) screen.findViewById(R.id.sb_isprintpart)).setChecked(false);
        // Saving writes the fields and the switch; turning the switch off first checks that an
        // unchecked state also survives the save and the reopen.
        screen.findViewById(R.id.tv_save_setting).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // The screen finishes at once, but the advance time reaches the preferences later, so this
        // polls until mt_advance_time reads 40. Only after that is the backend's mt_config read,
        // without waiting again.
        await(() -> "40".equals(prefs.getString("mt_advance_time", "")));
        assertEquals("40", mtConfig().get("advance_time").getAsString());

        // A fresh instance shows that the values were persisted, not just left in the first
        // screen's views.
        Activity again = open();
        assertEquals("外卖菜", text(again, R.id.ed_dishe_name));
        assertEquals("45", text(again, R.id.deliver_time));
        assertEquals("2", text(again, R.id.ed_printrnnum));
        assertEquals("127.0.0.1", text(again, R.id.ed_ip));
        assertEquals("40", text(again, R.id.mt_psong_time));
        assertFalse(((Checkable) again.findViewById(R.id.sb_isprintpart)).isChecked());
    }

    @Test
    public void rechargeQrCarriesThePayPageTheLoginScreensStartSaved() throws Exception {
        // Removing login_pay_url first means the wait below can pass only once LoginActivity's
        // start-up writes it again.
        prefs.edit().remove("login_pay_url").commit();
        Robolectric.buildActivity(LoginActivity.class).setup(); // start-up appConfig: store and phone are saved
        await(() -> !prefs.getString("login_pay_url", "").isEmpty());
        // Pointed again after the login screen has started, as setUp does after MainActivity, so
        // the settings screen's calls reach s.
        AppSettings.point(s, RuntimeEnvironment.getApplication());
        Activity screen = open();
        screen.findViewById(R.id.tv_recharge_pay).performClick();
        idle();
        android.support.v4.app.Fragment qr = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("qrDialogFragment");
        // The expected URL is built from s.backendUrl(), so it holds whatever port the backend
        // got; storeid and mobile are the values the login start-up saved.
        assertEquals(s.backendUrl() + "html/pay/index.html?storeid=10681&mobile=13800000001", qr.getArguments().getString("url"));
    }

    @Test
    public void intervalUnderSixtySecondsIsRefusedAndNothingIsSaved() throws Exception {
        Activity screen = open();
        // 30 lies below the 60-second floor. The name is typed too, so the still-empty
        // ed_dishe_name preference afterwards shows that the whole save was refused, not just the
        // interval.
        type(screen, R.id.ed_order_num, "30");
        type(screen, R.id.ed_dishe_name, "外卖菜");
        screen.findViewById(R.id.tv_save_setting).performClick();
        idle();
        assertTrue(toasts().contains("估清上报时间间隔不能小于60秒"));
        assertFalse(screen.isFinishing());
        assertEquals("", prefs.getString("ed_dishe_name", ""));
    }

    @Test
    public void anEmptyIntervalIsRefusedWithItsMessage() throws Exception {
        Activity screen = open();
        // An empty interval takes a different branch from a too-small one and has its own toast
        // text.
        type(screen, R.id.ed_order_num, "");
        screen.findViewById(R.id.tv_save_setting).performClick();
        idle();
        assertTrue(toasts().contains("请输入有效的估清上报时间"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bindingShownFollowsTheBackend() throws Exception {
        Activity screen = open();
        TextView mt = screen.findViewById(R.id.tv_mt_authorization);
        // The seed store starts bound, and open() waited for that label, so the first tap unbinds.
        // The label turns to the unbound text, the store's mt flag becomes "0" and a success toast
        // shows.
        mt.performClick();
        await(() -> "绑定".equals(mt.getText().toString()));
        assertEquals("0", store().get("mt").getAsString());
        assertTrue(toasts().contains("解绑成功"));

        // The second tap binds again: besides setting mt to "1", it opens Html5Activity on an
        // authorize page carrying appid ky10681 and type mt.
        mt.performClick();
        await(() -> "已绑定解绑".equals(mt.getText().toString()));
        assertEquals("1", store().get("mt").getAsString());
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("action_url").contains("/html/wm/authorize?appid=ky10681&type=mt"));

        TextView el = screen.findViewById(R.id.tv_elm_authorization);
        // Binding the other platform takes the store id typed into ed_elm_storeid and writes it to
        // the store's el_store_id.
        type(screen, R.id.ed_elm_storeid, "el-77001");
        el.performClick();
        await(() -> "已绑定解绑".equals(el.getText().toString()));
        assertEquals("el-77001", store().get("el_store_id").getAsString());
    }

    @Test
    public void logoutForgetsTheLoginAndOpensLogin() throws Exception {
        Activity screen = open();
        // Logout asks for confirmation first; the positive button of the latest support
        // AlertDialog confirms it.
        screen.findViewById(R.id.tv_loginout).performClick();
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Both the saved appsecret and AccountPresenter's app id must be empty, so a later start
        // finds no login.
        assertEquals("", prefs.getString("appsecret", ""));
        assertEquals("", AccountPresenter.getApp_id());
    }

    /** Opens the screen and waits for its storeInfo answer (the Meituan binding label). */
    private Activity open() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> "已绑定解绑".equals(text(screen, R.id.tv_mt_authorization)));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * Reads while holding s.state's monitor and returns a deep copy, so the caller's object
     * doesn't change if the backend state changes afterwards.
     */
    private JsonObject store() {
        synchronized (s.state) {
            return s.state.storeById("10681").deepCopy();
        }
    }

    private JsonObject mtConfig() {
        // getAsJsonObject returns null when the store has no mt_config, so a caller's get would
        // then throw a NullPointerException.
        return store().getAsJsonObject("mt_config");
    }
}
