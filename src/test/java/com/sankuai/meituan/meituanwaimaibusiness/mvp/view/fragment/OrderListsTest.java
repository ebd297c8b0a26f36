/*
 * Exercises the orders tab of MainActivity for store 10681: the takeaway list with its status,
 * source and date filters, the detail screens, calling a rider, reprinting to the printer that
 * StandIns serves, the dine-in and delivery lists, and the fragments after recreation. openOrders
 * sets the default time zone, logs in through MainScreenTest.loggedInStore and waits for the first
 * list. Tests drive the screen with pick() for selection dialogs, choose() for date pickers and
 * opened() for started intents, then check texts, toasts, backend call counts or printer output.
 * zoneBack restores the zone afterwards.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.OrderDetailsListActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.OrderDingDetailsListActivity;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;

import cn.syrora.base.adapter.SimpleAdapter;
import cn.syrora.base.widget.SelectionBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import standins.StandIns;

import static com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.MainScreenTest.await;
import static com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.MainScreenTest.loggedInStore;
import static com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.MainScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order lists of the main screen's orders tab, of store 10681 against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
    /**
     * The order number of today's new order in the seed data; the reprint test looks for it in the
     * printed text.
     */
    static final String TODAY_NEW = "27001680000000005";
    /**
     * Captured when the instance is created, before openOrders changes the zone, so that zoneBack
     * can restore it.
     */
    final TimeZone zone = TimeZone.getDefault();
    StandIns s;
    MainActivity main;

    @Before
    public void openOrders() throws Exception {
        // Calendar.getInstance() and the date pickers use the default zone, so setting the stores'
        // zone makes "today" and "three days ago" fall on the stores' days.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // the stores' zone
        s = loggedInStore();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The status labels are rendered with two trailing spaces, and they are matched whole in
        // that form.
        await(() -> shown().contains("未接单  "));
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    List<String> shown() {
        return texts(main.getWindow().getDecorView());
    }

    @Test
    public void takeawayListShowsTodaysOrdersAndFiltersByStatusSourceAndPickedDays() throws Exception {
        assertTrue(shown().toString(), shown().contains("已接单  "));
        // pick passes both the item text and its index to the list's listener, so the index must
        // be the item's position in the list the app built; 1 is the not-yet-accepted status.
        pick(R.id.ll_stelect, "未接单", 1);
        await(() -> !shown().contains("已接单  "));
        assertTrue(shown().contains("未接单  "));
        assertFalse(shown().contains("已接单  "));

        pick(R.id.ll_stelect, "全部", 0);
        pick(R.id.ll_stelect_form, "饿了么", 2); // the source list: store 10681 has no Eleme orders
        await(() -> !shown().contains("未接单  "));
        // "  mt" is a row's source label, so its absence means that no order row remains.
        assertFalse(shown().contains("  mt"));

        pick(R.id.ll_stelect_form, "美团", 1);
        main.findViewById(R.id.ll_start).performClick(); // three days ago, alone: the finished order
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        // The range dialog asks twice, first for the start and then for the end, each time through
        // the latest date picker; the same day twice selects that single day.
        choose(day);
        choose(day);
        await(() -> shown().contains("已完成  "));
        // Exactly one row has that source label: the order finished three days ago.
        assertEquals(1, count(shown(), "  mt"));
        assertTrue(shown().contains("已完成  "));
    }

    @Test
    public void rowOpensItsDetailWithCustomerItemsAndStatusHistory() throws Exception {
        // The button belongs to the first row. The detail intent is taken from the queue and given
        // to a new activity by hand, since Robolectric doesn't start it.
        main.findViewById(R.id.bt_condians).performClick();
        Intent detail = opened(OrderDetailsListActivity.class);
        OrderDetailsListActivity screen = Robolectric.buildActivity(OrderDetailsListActivity.class, detail).setup().get();
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), String.join("|", texts).contains("钱先生"));
        assertTrue(texts.toString(), String.join("|", texts).contains("宫保鸡丁"));
        // The status history view is expected to list its entries with a time label.
        assertTrue(texts.toString(), ((TextView) screen.findViewById(R.id.ll_orderstaus)).getText().toString().contains("时间："));
    }

    @Test
    public void callingARiderReachesCreateDeliveryOrderAndShowsItsAnswer() throws Exception {
        main.findViewById(R.id.txt_wm_hujiao).performClick();
        // Calling a rider asks for confirmation in a support AlertDialog before any request is
        // sent.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> toasts().contains("呼叫成功"));
        // calls() counts the backend request paths, so exactly one createDeliveryOrder shows that
        // a single confirm sent a single request.
        assertEquals(1, calls("/pos/api/createDeliveryOrder"));
        assertTrue(toasts().toString(), toasts().contains("呼叫成功"));
    }

    @Test
    public void reprintPrintsTheOrderAgainMarkedAsAReprint() throws Exception {
        DevicePrinter printer = new DevicePrinter(); // a stored network printer: the printer stand-in
        printer.setAddress(s.printer.host());
        printer.setType("1");
        printer.setPrinter_type(3);
        printer.setPrinter_tag("32");
        printer.setPrinter_num(1);
        // The device table is emptied first, so the reprint goes to this printer alone.
        DbUtil.getInstance().getDeviceService().deleteAll();
        DbUtil.getInstance().setDeviceBean(false, printer);
        main.findViewById(R.id.btn_ysesdozena).performClick();
        // The printed text arrives asynchronously, so it is polled for the order number before the
        // reprint mark is checked.
        await(() -> s.printer.text().contains(TODAY_NEW));
        assertEquals(1, calls("/pos/api/repushorder"));
        assertTrue(s.printer.text(), s.printer.text().contains(TODAY_NEW));
        assertTrue(s.printer.text(), s.printer.text().contains("补打"));
    }

    @Test
    public void dineInListOpensItsDetail() throws Exception {
        main.findViewById(R.id.tv_applet_home).performClick();
        await(() -> shown().contains("KY2024000102"));
        assertTrue(shown().contains("KY2024000102"));
        assertFalse(shown().contains("KY2024000101")); // yesterday's
        main.findViewById(R.id.bt_condiansding).performClick();
        Intent detail = opened(OrderDingDetailsListActivity.class);
        OrderDingDetailsListActivity screen = Robolectric.buildActivity(OrderDingDetailsListActivity.class, detail).setup().get();
        assertTrue(String.join("|", texts(screen.getWindow().getDecorView())).contains("KY2024000102"));

        View list = home().getOrderDingFragment().getView(); // days with no dine-in order: the empty tip alone
        list.findViewById(R.id.ll_stelect_time).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -10);
        choose(day);
        choose(day);
        // Ten days back lies before every seeded dine-in order, so only the empty tip should
        // remain, with no KY order number.
        await(() -> texts(list).contains("暂无订单数据"));
        assertFalse(texts(list).toString(), String.join("|", texts(list)).contains("KY2024000"));
    }

    @Test
    public void deliveryListShowsTheRiderOrdersOfThePickedDays() throws Exception {
        main.findViewById(R.id.tv_applet_me).performClick();
        // Waiting for the first order-list call ensures the delivery fragment has loaded before
        // its date range is changed.
        await(() -> calls("pos/order-list") > 0);
        View list = home().getOrderApplet_DeliveryFragment().getView();
        list.findViewById(R.id.ll_stelect_time).performClick(); // from three days ago to yesterday
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        choose(day);
        // The start day was three days ago, and adding 2 moves it to yesterday for the end date.
        day.add(Calendar.DAY_OF_MONTH, 2);
        choose(day);
        await(() -> texts(list).contains("顺丰同城"));
        assertTrue(texts(list).toString(), texts(list).contains("配送费：12.00")); // three days ago
        assertTrue(texts(list).contains("配送费：9.50")); // yesterday

        // Index 5 is the completed status; only the order of three days ago, with its 12.00 fee,
        // has it, so the 9.50 row drops out.
        pick(list.findViewById(R.id.ll_stelect), "完成", 5);
        await(() -> !texts(list).contains("配送费：9.50"));
        assertTrue(texts(list).contains("配送费：12.00"));
        pick(list.findViewById(R.id.ll_stelect), "全部", 0); // no status filter: every row again
        await(() -> texts(list).contains("配送费：9.50"));
        assertTrue(texts(list).contains("配送费：12.00"));

        pick(list.findViewById(R.id.ll_stelect), "退款中", 6); // no order has this status
        await(() -> texts(list).contains("暂无订单数据"));
        assertFalse(texts(list).toString(), String.join("|", texts(list)).contains("配送费"));
    }

    @Test
    public void recreatedOrdersTabKeepsOneTakeawayList() throws Exception {
        // A controller is kept so that the same activity can be recreated; it replaces the
        // instance built in openOrders.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        await(() -> shown().contains("未接单  "));
        // Recreation restores fragments from saved state. The checks catch a second
        // OrderStandardHomeFragment added on top of the restored one, and require the home
        // fragment's getter to return a fragment that is still attached.
        c.recreate();
        main = c.get();
        await(() -> home() != null && home().getView() != null);
        List<android.support.v4.app.Fragment> kids = home().getChildFragmentManager().getFragments();
        assertEquals(1, kids.stream().filter(f -> f instanceof OrderStandardHomeFragment).count());
        assertTrue(kids.contains(home().getOrderStandardHomeFragment()));
    }

    OrderHomeFragment home() {
        // Searches only the activity's top-level fragments and returns null until
        // OrderHomeFragment is added, which the wait after recreation relies on.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHomeFragment) return (OrderHomeFragment) f;
        }
        return null;
    }

    /** Opens a selection list and picks one of its items, as a tap on that item does. */
    void pick(int opener, String item, int position) throws Exception {
        pick(main.findViewById(opener), item, position);
    }

    void pick(View opener, String item, int position) throws Exception {
        opener.performClick();
        await(() -> true);
        // The list is found by the tag order_staus, so every selection list this helper drives
        // must be shown under that tag.
        SelectionBottomDialog list = (SelectionBottomDialog) main.getSupportFragmentManager().findFragmentByTag("order_staus");
        // The item listener is private, so it is read by reflection and called with the item and
        // position as a tap would call it; the first argument is null, so the listener must not
        // use it.
        Field f = SelectionBottomDialog.class.getDeclaredField("onItemClickListener");
        f.setAccessible(true);
        ((SimpleAdapter.OnItemClickListener<String>) f.get(list)).onItemClick(null, item, position);
        list.dismissAllowingStateLoss();
        await(() -> true);
    }

    void choose(Calendar day) throws InterruptedException {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // This relies on the date picker being the latest dialog shown; updateDate takes a
        // zero-based month, which is what Calendar.MONTH already holds.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
    }

    Intent opened(Class<?> screen) throws InterruptedException {
        // The array lets the lambda keep the intent it popped, because getNextStartedActivity
        // removes each intent from the queue and a second call would return the next one.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    int calls(String path) {
        // Counts while holding the lock on the calls list, and matches paths as substrings, so
        // "pos/order-list" also counts requests that carry a query string.
        synchronized (s.backend.calls) {
            int n = 0;
            for (String c : s.backend.calls) if (c.contains(path)) n++;
            return n;
        }
    }

    /** The texts of the toasts shown (the app's toasts have views of their own). */
    static List<String> toasts() {
        List<String> out = new java.util.ArrayList<>();
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The first TextView in depth-first order is taken as the toast's text; toasts with no
            // TextView are left out.
            TextView text = firstText(t.getView());
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        // The loop condition also ends at once for a view that isn't a ViewGroup.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView text = firstText(((android.view.ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    static int count(List<String> texts, String text) {
        int n = 0;
        // Only exact matches count, so "  mt" counts labels that are exactly that text and no
        // longer labels that contain it.
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }
}
