/*
 * Starts activities that no control in the app opens, each through an explicit intent that must
 * first resolve against the manifest, and checks what they show or send. setUp resets the StandIns
 * backend, points the app at it and saves login_storie as 10681. Tests then open a screen with
 * open(), wait for asynchronous answers with await(), and search the view tree with shows(), the
 * toasts with toasted() and the Robolectric log with logged(). The helpers are static and keep no
 * state of their own.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.LinQuLoginDialogFragment;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderStandardHomeFragment;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderWMDishesFragment;
import com.sankuai.meituan.meituanwaimaibusiness.utils.MainEventData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import cn.syrora.base.RxBus;
import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no control opens: Android starts them by intent, and their calls reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    private StandIns s;

    @Before
    public void setUp() throws Exception {
        s = StandIns.shared();
        s.reset();
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.point(s, app);
        // login_storie selects the store whose data the screens load; one test overrides it with
        // 10682.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("login_storie", "10681").commit();
    }

    @Test
    public void titledScreensOpenByIntentWithTheirTitles() {
        // shows() walks the whole decor view, so the title may sit in a toolbar or in the layout
        // body.
        assertTrue(shows(open(AppletDeliveryWayActivity.class), "平台绑定"));
        assertTrue(shows(open(AppletPlatformSettingActivity.class), "平台设置"));
        assertTrue(shows(open(LingQuLoginactivity.class), "绑定邻趣账号"));
        assertTrue(shows(open(OrderAppletMe.class), "平台菜品"));
    }

    @Test
    public void orderStandardHomeShowsTheBackendsOrdersOfToday() throws Exception {
        FragmentActivity screen = open(OrderStandardHome.class);
        // The screen hosts its list in a fragment, and that fragment must be the first one the
        // activity's manager holds.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof OrderStandardHomeFragment);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The orders arrive asynchronously, so the count is polled until it is non-zero and only
        // then compared with the two seeded orders.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying the list out at 1080x1920 makes the RecyclerView bind and attach
        // its row views, which shows() needs because it only searches child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(shows(list, "未接单") && shows(list, "已接单"));
    }

    @Test
    public void orderWMDishesActivityShowsTheBackendsDishesAsRows() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE).edit()
                .putString("login_storie", "10682").commit(); // bound to Eleme: elGetdish answers
        FragmentActivity screen = open(OrderWMDishesActivity.class);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof OrderWMDishesFragment);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The wait is for exactly 3 rows rather than for any rows, so a partial update cannot
        // satisfy it.
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(shows(list, "牛肉面") && shows(list, "卤蛋"));
    }

    @Test
    public void testUrlCallReachesTheBackendAndLogsItsAnswer() throws Exception {
        // Clearing the log first keeps entries from earlier tests out of logged().
        ShadowLog.clear();
        Activity screen = open(TestUrlactivity.class);
        ((EditText) screen.findViewById(R.id.et_url1)).setText(s.backendUrl());
        // The request goes to the backend URL typed into et_url1, and the answer is read back from
        // the first log line that starts with the prefix.
        screen.findViewById(R.id.bt_request1).performClick();
        await(() -> logged("-----------s=") != null);
        // The log line itself is the failure message, so a wrong answer is printed in full.
        assertTrue(logged("-----------s="), logged("-----------s=").contains("\"stores\":2"));
    }

    @Test
    public void linquBindFromTheTipsDialogBindsTheStoreAndShowsTheAnswer() throws Exception {
        FragmentActivity main = open(MainActivity.class);
        // MainActivity's setApiEnvironment puts the online domains: point them back at the stand-ins.
        AppSettings.point(s, main);
        // A MainEventData posted on RxBus with action "2" is expected to make the main screen add
        // the tips dialog tagged linqutips2; idling the looper runs that commit.
        RxBus.post(new MainEventData().setShowCount("3").setAction("2"));
        shadowOf(Looper.getMainLooper()).idle();
        LinQuLoginDialogFragment dialog = (LinQuLoginDialogFragment) main.getSupportFragmentManager().findFragmentByTag("linqutips2");
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.txt_username)).setText("lq10681");
        ((EditText) view.findViewById(R.id.txt_password)).setText("lq-pass-1");
        // The login button's id belongs to the order module's R class, not to the app's.
        view.findViewById(com.kuanyi.youzheng.order.R.id.btn_login).performClick();
        await(() -> toasted("邻趣绑定成功"));
        // The bind is stored in the backend's record of store 10681 under linqu, as the entered
        // user name.
        assertEquals("lq10681", s.state.storeById("10681").get("linqu").getAsString());
    }

    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // resolveActivity returns null when no manifest entry matches, so an undeclared screen
        // fails here, with its class in the message, instead of inside Robolectric.
        assertNotNull(type + " is declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static boolean shows(Object root, String text) {
        View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        // The match uses contains, so a label that holds the text among other words counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a custom view are skipped, since only a view can be searched.
            if (toast.getView() != null && shows(toast.getView(), text)) return true;
        }
        return false;
    }

    private static String logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Returns the first, oldest matching entry, or null when no message starts with the
            // prefix.
            if (item.msg != null && item.msg.startsWith(prefix)) return item.msg;
        }
        return null;
    }

    /** Idles the main looper until the condition holds, for at most about 10 s. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // 200 rounds of idling and a 50 ms sleep give the roughly 10 s limit; the check after the
        // loop raises the failure.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("in time", condition.call());
    }
}
