package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.app.Application;

import cn.syrora.base.gson.GsonUtils;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbManager;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A takeaway order printed by PrinterManner on the stored network printer: the ESC/POS job
 * reaches a TCP listener on the printer port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterMannerReceiptTest {
    private static final String ORDER = "{\"daySeq\":\"7\",\"order_no\":\"MT1001\",\"account_id\":\"A1001\","
            + "\"order_source\":\"mt\",\"wm_store_name\":\"测试小馆\",\"add_time\":\"2026-12-17 12:00\","
            + "\"deliver_time\":\"立即配送\",\"order_tip\":\"少辣\",\"wm_addr\":\"幸福路1号\",\"wm_name\":\"张三\","
            + "\"wm_tel\":\"13800000000\",\"package_fee\":\"1\",\"deliver_Fee\":\"3\",\"order_price\":\"39\","
            + "\"pay_money\":\"39\",\"detail\":[{\"food_name\":\"宫保鸡丁\",\"price\":17.5,\"quantity\":2,\"cartname\":\"1号口袋\"}]}";

    @Test
    public void mtOrderReceiptReachesNetworkPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ServerSocket closed = new ServerSocket(0)) {
            app.getSharedPreferences("default", 0).edit().putString("log_server", "127.0.0.1:" + closed.getLocalPort()).commit();
        }
        HttpPostXml.init(app);
        DbManager.init(app);
        AccountPresenter.setMContext(app);
        PrinterManner.init();

        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getLoopbackAddress())) {
            DevicePrinter device = new DevicePrinter();
            device.setAddress("127.0.0.1");
            device.setType("1");
            device.setPrinter_type(3);
            device.setPrinter_tag("32");
            device.setPrinter_num(1);
            DbUtil.getInstance().setDeviceBean(false, device);

            DealOrderInfo order = GsonUtils.fromJson(ORDER, DealOrderInfo.class);
            PrinterManner.getManner().toPinterSeletorList(null, order, "mt", false, "", false);

            printer.setSoTimeout(10000);
            ByteArrayOutputStream job = new ByteArrayOutputStream();
            try (Socket connection = printer.accept()) {
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) job.write(buffer, 0, n);
            }
            byte[] bytes = job.toByteArray();
            assertEquals(0x1B, bytes[0]);
            assertEquals('@', bytes[1]);
            String text = new String(bytes, Charset.forName("GB18030"));
            assertTrue(text, text.contains("美团外卖"));
            assertTrue(text, text.contains("宫保鸡丁"));
            assertTrue(text, text.contains("35.0"));
            assertTrue(text, text.contains("幸福路1号"));
        }
    }
}
