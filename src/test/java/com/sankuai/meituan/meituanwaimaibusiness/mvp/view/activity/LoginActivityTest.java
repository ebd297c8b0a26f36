/*
 * Drives LoginActivity under Robolectric against the object from StandIns.shared(), which is reset
 * and pointed at the app settings before each test. open() builds the activity and waits for the
 * start-up calls. Each test then clicks views and polls with await until backend calls, started
 * intents, preferences, dialogs or toasts show the expected result. started() drains the shadow's
 * queue of started activities into a list so intents can be searched again. The dialog and toast
 * helpers gather TextView texts recursively.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen against the stand-ins: log in, the QR dialogs, the policy pages, the update check, registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandIns s;
    private LoginActivity login;
    /**
     * getNextStartedActivity removes each intent from the shadow's queue, so intents are kept
     * here; without this list, a second lookup would miss intents drained by an earlier one.
     */
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        s = StandIns.shared();
        // shared() returns the same object for every test, so it is reset before the app's
        // settings are pointed at it.
        s.reset();
        AppSettings.point(s, RuntimeEnvironment.getApplication());
    }

    /** The socket session a login opened ends with its test, as with the app's process. */
    @After
    public void tearDown() {
        if (MyApplication.getSocketService() != null) MyApplication.getSocketService().disconnect();
        // Clearing the static reference keeps a later test from finding this test's disconnected
        // service.
        MyApplication.setSocketService(null);
    }

    /** Opens the login screen and waits until its start-up appConfig / appVersion answers are handled. */
    private void open() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> called("/pos/api/appVersion"));
    }

    @Test
    public void loginRunsFromTheButtonThroughTheSocketToMain() throws Exception {
        open();
        type("10681", "13800000001", "123456");
        login.findViewById(R.id.btn_login).performClick();
        // login_printcopyname, the last preference asserted below, is part of the wait, so the
        // checks run only after it is stored.
        await(() -> started(MainActivity.class) != null && prefs().contains("login_printcopyname"));

        assertTrue(called("/pos/api/posLogin"));
        assertTrue(s.socket.isLoggedIn("10681"));
        SharedPreferences prefs = prefs();
        assertEquals("10681", prefs.getString("login_storie", ""));
        // The app id is "ky" followed by the store id, the same rule checked after registration.
        assertEquals("ky10681", prefs.getString("login_appid", ""));
        assertEquals("sk-10681-7f3a", prefs.getString("appsecret", ""));
        assertEquals("13800000001", prefs.getString("phone_login", ""));
        assertEquals("123456", prefs.getString("phone_psw", ""));
        assertEquals("示例小馆外卖联", prefs.getString("login_printcopyname", ""));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefusedWithItsMessage() throws Exception {
        open();
        type("", "13800000001", "123456");
        login.findViewById(R.id.btn_login).performClick();
        // An empty store id is refused with its toast; the wrong password that follows reaches
        // posLogin but sends no socket login and starts no MainActivity.
        await(() -> toasts().contains("请输入店铺id"));

        type("10681", "13800000001", "000000");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> toasts().contains("手机号或密码错误"));
        assertTrue(called("/pos/api/posLogin"));
        assertFalse(s.socket.received.toString().contains("\"login\""));
        assertEquals(null, started(MainActivity.class));
    }

    @Test
    public void registrationAndCustomerServiceShowTheirQrDialogs() throws Exception {
        open();
        login.findViewById(R.id.bin_sdk_zhuc).performClick();
        await(() -> qrTitle() != null);
        assertEquals("请打开微信扫一扫注册或登录", qrTitle());
        // Closing the dialog through iv_delete only removes the fragment once the looper has run,
        // hence the idle before checking.
        qr().getView().findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(null, qr());

        login.findViewById(R.id.bin_kyxcxkf).performClick();
        await(() -> qrTitle() != null);
        assertEquals("微信扫码进入小程序查看", qrTitle());
    }

    @Test
    public void privacyPolicyAndUserAgreementOpenTheirPages() throws Exception {
        open();
        login.findViewById(R.id.tv_yonghuyinsi).performClick();
        login.findViewById(R.id.tv_yonghuxieyi).performClick();
        // The two pages share one activity class and differ only in the action_url extra, which
        // started matches.
        Intent privacy = started(Html5Activity.class, "https://docs.qq.com/doc/DR2tWZERlU0ZFSHhr");
        assertNotNull(started(Html5Activity.class, "https://docs.qq.com/doc/DR29YQkljb05YdnVs"));

        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, privacy).setup().get();
        // The page may start other intents first, so the loop skips to the first ACTION_VIEW; its
        // data must be the URL the page was opened with.
        Intent view = shadowOf(page).getNextStartedActivity();
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) view = shadowOf(page).getNextStartedActivity();
        assertEquals("https://docs.qq.com/doc/DR2tWZERlU0ZFSHhr", view.getDataString());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWithItsText() throws Exception {
        // Raising the seeded version above the installed one triggers the update dialog; the
        // finally block restores it so later tests keep the original even when the wait fails.
        JsonObject version = s.state.seed.getAsJsonObject("app_version");
        version.addProperty("version", "8.2.50");
        try {
            open();
            await(() -> dialogText("update_app").contains("修复已知问题"));
        } finally {
            version.addProperty("version", "8.2.41");
        }
    }

    @Test
    public void theRegistrationPagePollSavesTheNewLogin() throws Exception {
        open();
        login.findViewById(R.id.bin_sdk_zhuc).performClick();
        await(() -> started(Html5Activity.class) != null);
        Intent page = started(Html5Activity.class);
        // The code in action_msg must also appear as the scancode parameter of action_url.
        String code = page.getStringExtra("action_msg");
        assertTrue(page.getStringExtra("action_url").contains("scancode=" + code));

        Html5Activity html = Robolectric.buildActivity(Html5Activity.class, page).setup().get();
        // Posts the registration form directly to the backend with the page's scancode, then waits
        // for the app to pick up the new login.
        post("html/linkapp/register", "scancode=" + URLEncoder.encode(code, "UTF-8")
                + "&storename=new&phone=13800000009&password=888888");
        // Up to 100 rounds, each advancing the main looper clock by one second so delayed
        // messages, such as a periodic poll, come due; the loop ends once phone_login holds the
        // new phone.
        for (int i = 0; i < 100 && !"13800000009".equals(prefs().getString("phone_login", "")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals("13800000009", prefs().getString("phone_login", ""));
        assertEquals("888888", prefs().getString("phone_psw", ""));
        // The backend assigns the store id, so it is read back and used to check the app id and
        // the secret.
        String storeId = prefs().getString("login_storie", "");
        assertEquals("ky" + storeId, prefs().getString("login_appid", ""));
        assertEquals(s.state.storeById(storeId).get("secretkey").getAsString(), prefs().getString("appsecret", ""));
        html.finish();
    }

    /**
     * The store id goes into ed_login_psw, the phone into pos_login_ip and the password into
     * pos_login_user; gouxuancheckBox is ticked each time so it never blocks the click.
     */
    private void type(String store, String phone, String password) {
        ((EditText) login.findViewById(R.id.ed_login_psw)).setText(store);
        ((EditText) login.findViewById(R.id.pos_login_ip)).setText(phone);
        ((EditText) login.findViewById(R.id.pos_login_user)).setText(password);
        ((CheckBox) login.findViewById(R.id.gouxuancheckBox)).setChecked(true);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE);
    }

    /**
     * Reads the backend's call list under its own lock, since it may be appended to while this
     * scan runs.
     */
    private boolean called(String path) {
        synchronized (s.backend.calls) {
            for (String call : s.backend.calls) if (call.contains(path)) return true;
        }
        return false;
    }

    /**
     * With no url given, any intent for the class matches; otherwise its action_url extra must
     * equal url[0]. The first match in start order is returned, or null.
     */
    private Intent started(Class<?> type, String... url) {
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) started.add(next);
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())
                    && (url.length == 0 || url[0].equals(i.getStringExtra("action_url")))) return i;
        }
        return null;
    }

    private DialogFragment qr() {
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("qrDialogFragmentp");
    }

    private String qrTitle() {
        DialogFragment qr = qr();
        // Null until the dialog exists and has a view, so await can keep polling.
        if (qr == null || qr.getView() == null) return null;
        return ((TextView) qr.getView().findViewById(R.id.text_title)).getText().toString();
    }

    private String dialogText(String tag) {
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(tag);
        List<String> texts = new ArrayList<>();
        // When the dialog is not shown, the result is "[]", so contains checks stay false and
        // await keeps polling.
        if (dialog != null && dialog.getDialog() != null) texts(dialog.getDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a view are skipped.
            if (toast.getView() != null) texts(toast.getView(), texts);
        }
        return texts;
    }

    private static void texts(View view, List<String> out) {
        // Collects every non-empty TextView in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backendUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ~10 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a result reached during the last
        // sleep still passes.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
