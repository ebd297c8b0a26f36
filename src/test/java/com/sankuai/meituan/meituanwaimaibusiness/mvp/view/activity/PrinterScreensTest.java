/*
 * Robolectric tests of the printer screens, printing to s.printer, whose host every stored printer
 * uses. They cover test prints from SettingActivity and TestUpdateFoodactivity, adding a network
 * printer on PrinterMannerActivity, configuring its type, width, copies and name, and opening the
 * Bluetooth list. setUp resets the shared state, gives AccountPresenter the application as its
 * static context, clears its static order id list and empties the device table, so every test
 * starts with no stored printer. Printers come from storePrinter or addNetworkPrinter. Jobs are
 * counted and read from s.printer.jobs and texts after waitFor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The printer screens: test prints, adding a network printer, configuring it, Bluetooth list. */
@RunWith(RobolectricTestRunner.class)
public class PrinterScreensTest {
    private StandIns s;

    @Before
    public void setUp() throws Exception {
        s = StandIns.shared();
        s.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.point(s, app);
        // The order id list is static, so it is cleared to keep ids from an earlier test out of
        // this one.
        AccountPresenter.setMContext(app); // as MainActivity's AccountPresenter.init does
        AccountPresenter.getOrderIdlist().clear();
        DbUtil.getInstance().getDeviceService().deleteAll();
    }

    /**
     * At most 200 rounds of 50 ms of looper time plus 50 ms of sleep, about 10 s; it never fails
     * by itself, leaving that to the caller's assert.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a network printer (type "1") at s.printer's host with tag "32" and one copy;
     * printerType is the only value the tests vary.
     */
    void storePrinter(int printerType) {
        DevicePrinter printer = new DevicePrinter();
        printer.setAddress(s.printer.host());
        printer.setType("1");
        printer.setPrinter_type(printerType);
        printer.setPrinter_tag("32");
        printer.setPrinter_num(1);
        DbUtil.getInstance().setDeviceBean(false, printer);
    }

    @Test
    public void postalTestPrintIsALabelAndTestOrdersPrintThroughTheOrderHandlers() throws Exception {
        // With printer_type 2, one test print is expected as a single 100 by 70 mm label holding
        // the recipient name and the number shown.
        storePrinter(2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_yzbiaoqian_dishe).performClick();
        waitFor(() -> s.printer.jobs().size() == 1);
        String label = s.printer.texts().get(0);
        assertTrue(label, label.startsWith("SIZE 100 mm,70 mm") && label.contains("李四") && label.contains("4406000000007"));

        // Job counts run on from the label: the two order buttons make jobs 1 and 2, and texts
        // keep the same order.
        storePrinter(3);
        TestUpdateFoodactivity screen = Robolectric.buildActivity(TestUpdateFoodactivity.class).setup().get();
        screen.findViewById(com.kuanyi.youzheng.order.R.id.tv_nearly7).performClick();
        waitFor(() -> s.printer.jobs().size() == 2);
        screen.findViewById(com.kuanyi.youzheng.order.R.id.tv_yesterday).performClick();
        waitFor(() -> s.printer.jobs().size() == 3);
        assertTrue(s.printer.texts().get(1), s.printer.texts().get(1).contains("美团外卖") && s.printer.texts().get(1).contains("测试地址1号"));
        assertTrue(s.printer.texts().get(2), s.printer.texts().get(2).contains("MO123456789"));
    }

    PrinterMannerActivity addNetworkPrinter() throws InterruptedException {
        PrinterMannerActivity screen = Robolectric.buildActivity(PrinterMannerActivity.class).setup().get();
        // Connecting is only tried once the print service binder exists.
        waitFor(() -> NewXTUtils.getBinder() != null);
        ((EditText) screen.findViewById(R.id.showetip)).setText(s.printer.host());
        screen.findViewById(R.id.showbuttonconnect).performClick();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Done only when NewXTUtils reports connected and the list holds exactly one printer row.
        waitFor(() -> NewXTUtils.ISCONNECT && rows.getAdapter().getItemCount() == 1);
        return screen;
    }

    @Test
    public void networkPrinterIsAddedConnectedListedAndTheBluetoothListOpens() throws Exception {
        PrinterMannerActivity screen = addNetworkPrinter();
        List<DevicePrinter> stored = DbUtil.getInstance().getDevicePrinterList();
        assertEquals(1, stored.size());
        assertEquals(s.printer.host(), stored.get(0).getAddress());
        assertEquals("1", stored.get(0).getType());
        assertTrue(NewXTUtils.ISCONNECT);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Views are attached but not laid out by setup, so measure and layout are needed before
        // getChildAt returns a row.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 800);
        assertNotNull(rows.getChildAt(0));

        // With the adapter enabled and nothing bonded, the dialog list is expected to hold only
        // its fallback text.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        screen.findViewById(R.id.setting_btprint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView bonded = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        assertEquals(1, bonded.getAdapter().getCount());
        assertEquals("No can be matched to use bluetooth", bonded.getAdapter().getItem(0));
    }

    @Test
    public void configuredPrinterPrintsWithItsWidthCopiesAndType() throws Exception {
        PrinterMannerActivity screen = addNetworkPrinter();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 800);
        // Tapping the printer row opens the dialog fragment tagged printer_type.
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("printer_type");
        View setup = dialog.getView();
        RecyclerView types = setup.findViewById(R.id.refresh);
        types.measure(0, 0);
        types.layout(0, 0, 400, 1200);
        // The type list must be laid out before its fourth child can be tapped; this choice is
        // saved as printer_type 3.
        types.getChildAt(3).performClick(); // 非标签
        // cb_42 is saved as tag "42"; copies and name come from the two text fields.
        setup.findViewById(R.id.cb_42).performClick();
        ((EditText) setup.findViewById(R.id.ed_print_num)).setText("2");
        ((EditText) setup.findViewById(R.id.ed_print_name)).setText("前台");
        setup.findViewById(R.id.bottom_action_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DevicePrinter saved = DbUtil.getInstance().getDevicePrinterList().get(0);
        assertEquals(3, saved.getPrinter_type());
        assertEquals("42", saved.getPrinter_tag());
        assertEquals(2, saved.getPrinter_num());
        assertEquals("前台", saved.getPrinter_name());

        TestUpdateFoodactivity orders = Robolectric.buildActivity(TestUpdateFoodactivity.class).setup().get();
        orders.findViewById(com.kuanyi.youzheng.order.R.id.tv_nearly7).performClick();
        // Two copies give two jobs. The 500 ms pause and the recheck confirm no third job follows.
        waitFor(() -> s.printer.jobs().size() == 2);
        Thread.sleep(500);
        assertEquals(2, s.printer.jobs().size());
        for (String copy : s.printer.texts()) {
            // Each copy must contain this item line exactly, spacing included.
            assertTrue(copy, copy.contains("\n加料测试          * 1       0.01"));
        }

        // Saving type 1 with one copy must yield three more jobs, 2 to 4, each a 40 by 30 mm
        // label.
        saved.setPrinter_type(1); // 菜品标签40*30, one label per dish unit
        saved.setPrinter_num(1);
        DbUtil.getInstance().setDeviceBean(false, saved);
        orders.findViewById(com.kuanyi.youzheng.order.R.id.tv_nearly7).performClick();
        waitFor(() -> s.printer.jobs().size() == 5);
        for (String label : s.printer.texts().subList(2, 5)) {
            assertTrue(label, label.startsWith("SIZE 40 mm,30 mm"));
        }
    }
}
