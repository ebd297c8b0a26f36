/*
 * Tests what the logged-in app does with orders pushed over the socket: acks, receipts on each
 * stored printer, sound prompts, and the copy kept in the database. setUp logs store 10681 in with
 * voice prompts on and clears the order-id list plus the printer, kept-order and held-order
 * tables. It then stores one receipt printer at the printer recorder's address and clears the
 * Audios player and queue. Each MediaPlayer created is captured, so sounds() lists the raw
 * resources played, in order.
 */
package com.sankuai.meituan.meituanwaimaibusiness;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import cn.syrora.base.gson.GsonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.AsyncSocketService;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.utils.Audios;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import standins.AppSettings;
import standins.PrinterServer;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders pushed over the socket to the logged-in app: acknowledged, printed, announced, kept. */
@RunWith(RobolectricTestRunner.class)
public class PushedOrdersTest {
    /**
     * The store id used for the login and for every push.
     */
    static final String STORE = "10681";
    private StandIns s;
    private Application app;
    /**
     * Shadows of every MediaPlayer created, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * A second printer that only one test starts; stopped in tearDown when set.
     */
    private PrinterServer kitchen;

    @After
    public void tearDown() {
        if (kitchen != null) kitchen.stop();
        // Disconnecting leaves no logged-in session behind for a later test.
        MyApplication.getSocketService().disconnect(); // no session left logged in for later tests
    }

    @Before
    public void setUp() throws Exception {
        s = StandIns.shared();
        s.reset();
        app = RuntimeEnvironment.getApplication();
        AppSettings.point(s, app);
        prefs().edit().putString("login_appid", "ky10681").putString("login_storie", STORE)
                .putString("appsecret", "sk-10681-7f3a").putBoolean("open_voice_service", true).commit();
        // a session of this Application's own (the socket service of an earlier test's is dropped)
        AsyncSocketService old = MyApplication.getSocketService();
        // A service left by an earlier test's Application is disconnected first.
        if (old != null) old.disconnect();
        // Dropped, then bound again to this Application and waited for until the new service is
        // set.
        MyApplication.setSocketService(null);
        AsyncSocketService.bindService(app, ((MyApplication) app).bindSocketService());
        waitFor(() -> MyApplication.getSocketService() != null);
        // startSocket uses the login prefs committed above; the next wait holds until the store is
        // logged in.
        MyApplication.Companion.startSocket();
        waitFor(() -> s.socket.isLoggedIn(STORE));
        AccountPresenter.setMContext(app); // as MainActivity's AccountPresenter.init does
        // Cleared so order ids seen in an earlier test do not suppress prints here.
        AccountPresenter.getOrderIdlist().clear();
        DbUtil.getInstance().getDeviceService().deleteAll();
        DbUtil.getInstance().deleteSocketPrinterList();
        DbUtil.getInstance().deleteWMAdvanceOrderList();
        // Type 3 is the receipt printer these tests store by default, at the printer recorder's
        // host.
        storePrinter(3);
        // no prompt of an earlier test's still playing
        java.lang.reflect.Field playing = Audios.class.getDeclaredField("player");
        playing.setAccessible(true);
        // player and queue are static fields of Audios; clearing both keeps a prompt from an
        // earlier test from delaying or adding to the sounds counted here.
        playing.set(null, null);
        java.lang.reflect.Field queued = Audios.class.getDeclaredField("queue");
        queued.setAccessible(true);
        ((List<?>) queued.get(null)).clear();
        // Every media source reports a 10 ms duration and no preparation delay, so prompts finish
        // quickly under the looper's fake time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("default", 0);
    }

    void storePrinter(int printerType) {
        storePrinter(printerType, s.printer.host());
    }

    void storePrinter(int printerType, String address) {
        DevicePrinter printer = new DevicePrinter();
        printer.setAddress(address);
        // Type "1", tag "32" and count 1 are the same for every stored printer; only printer_type
        // and address vary.
        printer.setType("1");
        printer.setPrinter_type(printerType);
        printer.setPrinter_tag("32");
        printer.setPrinter_num(1);
        DbUtil.getInstance().setDeviceBean(false, printer);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // idleFor advances the main looper's clock by 50 ms, so delayed posts such as prompt
            // completion run, while the sleep lets socket and printer threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A last idle runs whatever the final round posted, even after a timeout; waitFor itself
        // never fails, only the asserts after it do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Integer> sounds() {
        List<Integer> out = new ArrayList<>();
        // getSourceResId gives the raw resource each player was created with.
        for (ShadowMediaPlayer p : players) out.add(p.getSourceResId());
        return out;
    }

    SocketPrinter kept(String orderNo) {
        // Looks up the kept order by order id; unique() returns null when none is kept.
        return DbUtil.getInstance().getSocketPrinterService().queryBuilder()
                .where(SocketPrinterDao.Properties.Order_id.eq(orderNo)).unique();
    }

    String pushTakeaway(String source, String deliverTime) throws InterruptedException {
        JsonObject spec = s.state.sampleOrder(STORE, source);
        // A deliverTime, when given, makes the sample a scheduled order.
        if (deliverTime != null) spec.addProperty("deliver_time", deliverTime);
        String orderNo = s.socket.pushDealOrderInfo(spec).get("order_no").getAsString();
        // Waits until the latest ack mentions this order number, so the push has been handled.
        waitFor(() -> s.socket.acks.size() > 0 && s.socket.acks.get(s.socket.acks.size() - 1).toString().contains(orderNo));
        return orderNo;
    }

    @Test
    public void takeawayOrdersAreAckedPrintedOnEveryPrinterAnnouncedKeptAndPrintedOnce() throws Exception {
        // The kitchen printer listens on port 9100 and is stored as a second type-3 printer, so
        // each order should print on both.
        kitchen = new PrinterServer(9100); // a second receipt printer, on the next loopback address
        storePrinter(3, kitchen.host());
        String mt = pushTakeaway("mt", null);
        // Waiting for the first print before pushing the second fixes the receipt order: mt first,
        // then el.
        waitFor(() -> s.printer.text().contains(mt));
        String el = pushTakeaway("el", null);
        // Four sounds, two prompts per order.
        waitFor(() -> s.printer.text().contains(el) && kitchen.text().contains(el) && sounds().size() >= 4);
        assertEquals(2, kitchen.jobs().size());
        assertTrue(kitchen.texts().get(0).contains(mt) && kitchen.texts().get(1).contains(el));
        assertEquals(2, s.socket.acks.size());
        assertEquals(2, s.printer.jobs().size());
        String mtReceipt = s.printer.texts().get(0), elReceipt = s.printer.texts().get(1);
        assertTrue(mtReceipt, mtReceipt.contains("美团外卖") && mtReceipt.contains("示例市测试路99号") && mtReceipt.contains(mt));
        assertTrue(elReceipt, elReceipt.contains("饿了么外卖") && elReceipt.contains("示例市测试路99号") && elReceipt.contains("已付"));
        JsonObject order = s.state.findOrder(STORE, mt, "wm");
        JsonObject dish = order.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertTrue(mtReceipt, mtReceipt.contains(dish.get("food_name").getAsString()) && mtReceipt.contains(String.valueOf(dish.get("price").getAsDouble())));
        // Each order plays dingdong1, then dingdanlaile.
        assertEquals(List.of(R.raw.dingdong1, R.raw.dingdanlaile, R.raw.dingdong1, R.raw.dingdanlaile), sounds());
        assertNotNull(kept(el));

        // the kept message pushed again: acknowledged, not printed twice
        JsonObject again = JsonParser.parseString(kept(mt).getOrderData()).getAsJsonObject();
        // The kept order data's params are pushed again as a fresh dealOrderInfo body.
        JsonObject body = new JsonObject();
        body.add("params", again.get("params"));
        s.socket.push(STORE, "dealOrderInfo", body);
        // Acked again, the third ack, but not printed.
        waitFor(() -> s.socket.acks.size() == 3);
        AccountPresenter.getOrderIdlist().clear(); // and again after a restart: the kept order still counts
        // With the in-memory id list cleared, the kept database copy alone must prevent a reprint.
        s.socket.push(STORE, "dealOrderInfo", body);
        waitFor(() -> s.socket.acks.size() == 4);
        // Extra time for a late print or ack before the counts are compared.
        Thread.sleep(500);
        assertEquals(4, s.socket.acks.size());
        assertEquals(2, s.printer.jobs().size());
    }

    @Test
    public void orderWhoseRemarkSaysLoginSucceededIsStillAckedPrintedAndKept() throws Exception {
        JsonObject spec = s.state.sampleOrder(STORE, "mt");
        // A remark containing a login-success phrase must still be handled as an order.
        spec.addProperty("cus_remark", "登录成功后请尽快送达");
        String orderNo = s.socket.pushDealOrderInfo(spec).get("order_no").getAsString();
        waitFor(() -> s.printer.text().contains(orderNo));
        // Exactly one ack: the remark causes no extra handling.
        assertEquals(1, s.socket.acks.size());
        assertTrue(s.printer.text(), s.printer.text().contains(orderNo) && s.printer.text().contains("登录成功后请尽快送达"));
        assertNotNull(kept(orderNo));
    }

    @Test
    public void backToBackOrdersBothPrint() throws Exception {
        // Calls PrinterManner directly, without the socket, for two orders in quick succession.
        for (String no : new String[]{"MT900001", "MT900002"}) {
            DealOrderInfo order = GsonUtils.fromJson("{\"order_no\":\"" + no + "\",\"account_id\":\"" + no + "\",\"order_source\":\"mt\","
                    + "\"order_tip\":\"\",\"wm_addr\":\"幸福路1号\",\"detail\":[{\"food_name\":\"宫保鸡丁\",\"price\":17.5,\"quantity\":1}]}", DealOrderInfo.class);
            // Null first argument, empty string and false flags; each call should yield exactly
            // one print job.
            PrinterManner.getManner().toPinterSeletorList(null, order, "mt", false, "", false);
        }
        waitFor(() -> s.printer.jobs().size() == 2);
        assertTrue(s.printer.text(), s.printer.text().contains("MT900001") && s.printer.text().contains("MT900002"));
    }

    @Test
    public void takeawayOrderWithoutATipPrintsItsItemsAndAddress() throws Exception {
        // Unlike the orders above, this one has no order_tip field at all.
        DealOrderInfo order = GsonUtils.fromJson("{\"order_no\":\"MT900003\",\"account_id\":\"MT900003\",\"order_source\":\"mt\","
                + "\"wm_addr\":\"幸福路1号\",\"detail\":[{\"food_name\":\"宫保鸡丁\",\"price\":17.5,\"quantity\":1}]}", DealOrderInfo.class);
        PrinterManner.getManner().toPinterSeletorList(null, order, "mt", false, "", false);
        waitFor(() -> s.printer.jobs().size() == 1);
        assertTrue(s.printer.text(), s.printer.text().contains("宫保鸡丁") && s.printer.text().contains("幸福路1号"));
    }

    @Test
    public void scheduledOrderIsHeldAndPrintedWhenTheLoopFindsItDue() throws Exception {
        // A lead time of 30 minutes with delivery 90 minutes ahead: the order is held, not
        // printed.
        prefs().edit().putString("deliver_time", "30").commit();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String orderNo = pushTakeaway("mt", f.format(new Date(System.currentTimeMillis() + 90 * 60000L)));
        // Gives an unwanted print time to appear before asserting there is none.
        Thread.sleep(500);
        assertEquals(0, s.printer.jobs().size());
        // The held order is stored as a WMAdvanceOrder with the pushed order id.
        List<WMAdvanceOrder> held = DbUtil.getInstance().getWmAdvanceOrderService().queryAll();
        assertEquals(1, held.size());
        assertEquals(orderNo, held.get(0).getOrder_id());

        // once within the lead time (raised here to two hours) the loop's pass releases it
        prefs().edit().putString("deliver_time", "120").commit();
        // thirdReserveTime is private; reflection runs one pass now instead of waiting for the
        // loop.
        java.lang.reflect.Method pass = MyApplication.class.getDeclaredMethod("thirdReserveTime");
        pass.setAccessible(true);
        pass.invoke(app);
        waitFor(() -> s.printer.text().contains(orderNo));
        assertTrue(s.printer.text().contains(orderNo));
        // A released order leaves the held table.
        assertTrue(DbUtil.getInstance().getWmAdvanceOrderService().queryAll().isEmpty());
    }

    @Test
    public void dineInOrderIsAckedWithX3PrintedAndAnnounced() throws Exception {
        // A sample with source mp, pushed through the dineIn-order push.
        JsonObject o = s.socket.pushDealKyOrderInfo(s.state.sampleOrder(STORE, "mp"));
        String orderNo = o.get("order_no").getAsString();
        waitFor(() -> s.printer.text().contains(orderNo) && sounds().size() >= 2);
        assertEquals(1, s.socket.acks.size());
        // The ack for this push carries x3 set to 1.
        assertEquals(1, s.socket.acks.get(0).get("x3").getAsInt());
        // The receipt must contain 堂食 and A01.
        assertTrue(s.printer.text(), s.printer.text().contains("堂食") && s.printer.text().contains("A01"));
        assertEquals(List.of(R.raw.dingdong1, R.raw.dingdanlaile), sounds());
        assertNotNull(kept(orderNo));
    }

    @Test
    public void cancelNoticeIsAckedPrintedAndAnnouncedOnlyWithVoiceOn() throws Exception {
        String orderNo = pushTakeaway("mt", null);
        // One receipt and two prompts for the order itself.
        waitFor(() -> s.printer.jobs().size() == 1 && sounds().size() == 2);
        s.socket.pushCancel(STORE, orderNo, "顾客不要了");
        // The cancel adds one slip and one prompt.
        waitFor(() -> s.printer.jobs().size() == 2 && sounds().size() == 3);
        assertEquals(2, s.socket.acks.size());
        String slip = s.printer.texts().get(1);
        assertTrue(slip, slip.contains("外卖取消订单提示单") && slip.contains(orderNo) && slip.contains("顾客不要了"));
        // The third sound is quxiaodingdan.
        assertEquals(R.raw.quxiaodingdan, (int) sounds().get(2));

        // With voice turned off, the next cancel still prints but plays no prompt.
        prefs().edit().putBoolean("open_voice_service", false).commit();
        s.socket.pushCancel(STORE, orderNo, "再次取消");
        waitFor(() -> s.printer.jobs().size() == 3);
        // Waits past the print for a late prompt before counting sounds.
        Thread.sleep(300);
        assertEquals(3, sounds().size());
    }

    @Test
    public void postalParcelIsAckedAndLabelledBySizeOfThePrinterType() throws Exception {
        // Indexed by printer type: entries 2, 4 and 5 hold the SIZE line each label must contain;
        // the other entries are unused.
        String[] sizes = {"", "", "SIZE 100 mm,70 mm", "", "SIZE 70 mm,60 mm", "SIZE 70 mm,80 mm"};
        for (int type : new int[]{2, 4, 5}) {
            storePrinter(type);
            // The job count before the push, so the new label is texts().get(before).
            int before = s.printer.jobs().size();
            JsonObject ems = s.socket.pushEmsDeliveryOrder(s.state.sampleOrder(STORE, "mt"), "收件人甲", "13700000000", "示例路8号");
            waitFor(() -> s.printer.jobs().size() > before);
            String label = s.printer.texts().get(before);
            assertTrue(label, label.contains(sizes[type]) && label.contains("收件人甲") && label.contains(ems.get("delivery_no").getAsString()));
        }
        // One ack per parcel push, three in all.
        assertEquals(3, s.socket.acks.size());
        // The printed text holds no ESC @ sequence.
        assertFalse(s.printer.text().contains("\u001B@"));
    }

    @Test
    public void parcelLabelPrintsALongProductListWhole() throws Exception {
        // Type 5, whose label size above is 70 by 80 mm.
        storePrinter(5);
        JsonObject spec = s.state.sampleOrder(STORE, "mt");
        // A 26-letter food name; finding its tail NOPQRSTUVWXYZ shows the name is printed whole.
        spec.getAsJsonArray("detail").get(0).getAsJsonObject().addProperty("food_name", "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        s.socket.pushEmsDeliveryOrder(spec, "收件人甲", "13700000000", "示例路8号");
        waitFor(() -> s.printer.jobs().size() == 1);
        // The list must also show 鱼香肉丝*2, and the output must reach PRINT 1,1, so a long list does
        // not cut the label short.
        assertTrue(s.printer.text(), s.printer.text().contains("NOPQRSTUVWXYZ") && s.printer.text().contains("鱼香肉丝*2,")
                && s.printer.text().contains("PRINT 1,1"));
    }
}
