/*
 * Robolectric tests of how DbUtil stores printers and orders in SQLite. setUp initialises
 * HttpPostXml and DbManager with the test application. It then empties the device, SocketPrinter,
 * WMAdvanceOrder and POSAgainPlaceOrder tables, so each test starts from empty tables. Tests write
 * through DbUtil's save and set methods and read back through its greenDAO services. They cover
 * updating a printer by address, one row per order id, deletion by row id and the three-day
 * cleanup.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import android.app.Application;

import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.POSAgainPlaceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.WMAdvanceOrderDao;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** DbUtil's rules on the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilTest {
    /**
     * One hour in milliseconds, 3,600,000. The cleanup test builds its ages from it, and 73 * HOUR
     * is one hour past the three-day mark of 72 hours.
     */
    private static final long HOUR = 3600 * 1000L;
    /**
     * Taken from the singleton when the test object is built, which is before setUp calls
     * DbManager.init; the tests only use it after that call.
     */
    private final DbUtil db = DbUtil.getInstance();

    @Before
    public void setUp() {
        HttpPostXml.init(RuntimeEnvironment.getApplication());
        // Both are initialised with the Robolectric application before any table is touched.
        DbManager.init(RuntimeEnvironment.getApplication());
        // Emptying all four tables here is what lets the tests assert exact row counts such as 1
        // or 2.
        db.getDeviceService().deleteAll();
        db.deleteSocketPrinterList();
        db.deleteWMAdvanceOrderList();
        db.deletePOSAgainPlaceOrder();
    }

    private static DevicePrinter printer(String name, int copies) {
        DevicePrinter printer = new DevicePrinter();
        printer.setAddress("127.0.0.1");
        printer.setType("1");
        printer.setPrinter_name(name);
        printer.setPrinter_num(copies);
        return printer;
    }

    @Test
    public void printerIsSavedListedAndUpdatedByAddress() {
        // The first save into an empty table inserts a row. The test expects its generated name
        // KY001, which matches "KY00" + id when the row id is 1.
        db.setDeviceBean(false, printer("厨房", 1));
        List<DevicePrinter> list = db.getDevicePrinterList();
        assertEquals(1, list.size());
        assertEquals("KY001", list.get(0).getName());
        long id = list.get(0).get_id();

        // Same address with a new name and copies: the list must still hold one row, now showing
        // 前台 and 2 copies. So a save with isUpBle false updates the row found by address and keeps
        // its generated name.
        db.setDeviceBean(false, printer("前台", 2));
        list = db.getDevicePrinterList();
        assertEquals(1, list.size());
        assertEquals("前台", list.get(0).getPrinter_name());
        assertEquals(2, list.get(0).getPrinter_num());
        assertEquals("KY00" + id, list.get(0).getName());

        // a reconnect (isUpBle) keeps the stored settings
        db.setDeviceBean(true, printer("传菜", 1));
        assertEquals("前台", db.getDevicePrinterList().get(0).getPrinter_name());
        assertEquals(2, db.getDevicePrinterList().get(0).getPrinter_num());
    }

    /**
     * Finds the kept row for an order id. greenDAO's unique() gives null when no row matches and
     * throws when more than one does, so a duplicate row for A1 would fail the test here.
     */
    private SocketPrinter keptOrder(String orderId) {
        return db.getSocketPrinterService().queryBuilder()
                .where(SocketPrinterDao.Properties.Order_id.eq(orderId)).unique();
    }

    @Test
    public void keptOrdersAreFoundByOrderIdAndSavedOncePerOrder() {
        long now = System.currentTimeMillis();
        db.saveSocketPrinter(new SocketPrinter().setOrder_id("A1").setOrderData("{\"a\":1}").setTime(now));
        db.saveSocketPrinter(new SocketPrinter().setOrder_id("A2").setOrderData("{\"a\":2}").setTime(now));
        // A second save for A1 must replace its data rather than add a row: after three saves the
        // table holds 2 rows, and A1 carries {"a":3}.
        db.saveSocketPrinter(new SocketPrinter().setOrder_id("A1").setOrderData("{\"a\":3}").setTime(now));

        assertEquals(2, db.getSocketPrinterService().queryAll().size());
        assertEquals("{\"a\":3}", keptOrder("A1").getOrderData());
        assertEquals("{\"a\":2}", keptOrder("A2").getOrderData());
        // An order id that was never saved gives null, not an exception.
        assertNull(keptOrder("A3"));
    }

    @Test
    public void scheduledOrdersAreSavedAndReleased() {
        long now = System.currentTimeMillis();
        for (String id : new String[]{"W1", "W2"}) {
            db.saveWMAdvanceOrder(new WMAdvanceOrder().setOrder_id(id).setOrderData("{}").setTime(now)
                    .setEndtime(now + HOUR).setEndtimes("2030-01-01 12:00:00").setRemarks("0"));
        }
        // Both saved rows carry order data, so the isNotNull filter must return them both.
        List<WMAdvanceOrder> kept = db.getWmAdvanceOrderService().queryBuilder()
                .where(WMAdvanceOrderDao.Properties.OrderData.isNotNull()).list();
        assertEquals(2, kept.size());

        // Deleting by the first row's _id must remove exactly that row, leaving 1 of the 2.
        db.deleteWMAdvanceOrderBy(kept.get(0).get_id());
        kept = db.getWmAdvanceOrderService().queryAll();
        assertEquals(1, kept.size());
    }

    @Test
    public void onlyRowsOlderThanThreeDaysAreCleanedUp() {
        long now = System.currentTimeMillis();
        // Ages of 1 hour and 73 hours put one row of each table inside the three-day window and
        // one outside it; the ids become T3600000 and T262800000.
        for (long age : new long[]{HOUR, 73 * HOUR}) {
            String id = "T" + age;
            db.saveSocketPrinter(new SocketPrinter().setOrder_id(id).setOrderData("{}").setTime(now - age));
            db.saveWMAdvanceOrder(new WMAdvanceOrder().setOrder_id(id).setOrderData("{}").setTime(now - age));
            db.saveAgainPlaceOrder(new POSAgainPlaceOrder().setOrder_id(id).setOrderData("{}").setTime(now - age));
        }

        // Each table has its own cleanup call, and each must drop only its 73-hour row.
        db.deleteSocketPrinterListOverThreeDay();
        db.deleteWMAdvanceOrderListOverThreeDay();
        db.deletePOSAgainPlaceOrdeThreeDay();

        String recent = "T" + HOUR;
        // With only one row left, get(0) is the survivor, and it must be the one-hour-old
        // T3600000.
        assertEquals(recent, db.getSocketPrinterService().queryAll().get(0).getOrder_id());
        assertEquals(1, db.getSocketPrinterService().queryAll().size());
        assertEquals(recent, db.getWmAdvanceOrderService().queryAll().get(0).getOrder_id());
        assertEquals(1, db.getWmAdvanceOrderService().queryAll().size());
        assertEquals(recent, db.getAgainPlaceOrderService().queryAll().get(0).getOrder_id());
        assertEquals(1, db.getAgainPlaceOrderService().queryAll().size());
    }
}
