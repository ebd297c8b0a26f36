/*
 * Turns order objects into printer command bytes and sends them to the printers stored in the
 * database, as receipts (DataForSendToPrinterPos58/76/80) or as labels (LabelCommand,
 * DataForSendToPrinterTSC). toPinterSeletorList reads the printer list and queues toPinter as a
 * ThreadPool serial task. toPinter builds one byte package per label or receipt copy and queues
 * one printlist task per package. printlist writes through a direct Ethernet (port 9100),
 * Bluetooth or USB port; when none opens, it falls back to toConnPinter (a NewXTUtils connection)
 * and printObject (the MyPosprinterService binder), and reschedules itself 100 ms later on
 * failure. The instance fields anInt, devprintliststr, printmPort and isprOpenPort and the static
 * usbaddressname are shared by all queued tasks and callbacks, and init must run before getManner
 * returns an instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.text.TextUtils;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.utils.DateExtKt;
import cn.syrora.base.utils.YzLog;

import com.google.gson.reflect.TypeToken;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.gprinter.io.BluetoothPort;
import com.gprinter.io.EthernetPort;
import com.gprinter.io.PortManager;
import com.gprinter.io.UsbPort;
import com.printer.sdk.Table;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Invoice;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.SocketRequest;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.EMSOrderList;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.dealOrderStatusData;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint.ThreadPool;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealKyOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.Dealdetail;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.InvoiceOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.WmActivityDetail;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.utils.BitmapUtils;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos76;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class PrinterManner {
    private static final String mDefaultTag = "PrinterManner";
    /**
     * Set only by init; getManner returns null until init has run once.
     */
    private static PrinterManner manner;
    /**
     * Static, so it is shared by every caller and thread. printlist assigns it the current
     * printer's address after its direct-port attempt, whether or not the port opened, so the
     * success log written just before that assignment shows the address from the previous
     * printlist call.
     */
    private static String usbaddressname = "";


    /**
     * Returns the field itself, so callers share the same list object rather than a copy.
     */
    public List<DevicePrinter> getDevicePrinterList() {
        return devicePrinterList;
    }

    private List<DevicePrinter> devicePrinterList;
    /**
     * Addresses seen in the current toPinter pass, checked with List.contains, so each lookup
     * scans the list; it is package-private and not synchronized.
     */
    List<String> devprintliststr = new ArrayList<>();

    /**
     * Private so that instances come only from init, which keeps the single instance in the static
     * manner field.
     */
    private PrinterManner() {
    }

    public static PrinterManner getManner() {
        return manner;
    }

    /**
     * Creates the instance only when none exists, so repeated calls keep the first instance
     * together with its state such as anInt and devprintliststr.
     */
    public static void init() {
        if (manner == null) {
            manner = new PrinterManner();
        }
    }


    /**
     * Reads the stored printers on the calling thread, then hands the print job to the serial
     * ThreadPool so the slow port work runs off the caller. A failure while reading the printers
     * or queuing the task is logged locally and to the remote log and is not rethrown, so the
     * caller gets no signal that nothing will print.
     */
    public void toPinterSeletorList(GetPinterCallbackLIsnter isnter, final Object object, final String tag, final boolean z, final String strtim, final boolean isbuda) {
        try {
            // The list is fixed here, before the task runs, so printers added or removed
            // afterwards do not change this job.
            List<DevicePrinter> list = DbUtil.getInstance().getDevicePrinterList();
            // The static ThreadPool.threadPool field is reassigned from getInstantiation before
            // each use rather than cached here.
            ThreadPool.threadPool = ThreadPool.getInstantiation();
            ThreadPool.threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    PrinterManner.this.toPinter(list, object, tag, strtim, isbuda);
                }
            });
        } catch (Exception e) {
            YzLog.e("打印机模块异常了" + e.getMessage());
            HttpPostXml.getHttpPostXml().AppLogString("打印机 模块异常了" + e.getMessage());
        }
    }

    /**
     * Builds the byte packages for every stored printer and queues one printlist task per package.
     * It does nothing when the list is empty or object is null. tag is the order tag, and isbuda
     * is the reprint flag passed on to the receipt builders.
     */
    private void toPinter(List<DevicePrinter> list, Object object, String tag, String strtim, boolean isbuda) {
        if (list != null && !list.isEmpty() && object != null) {
            // Reset at the start of each pass, so each call may print once to every address.
            this.devprintliststr.clear();
            try {
                // Each entry is a one-key map from a printer to one package of byte arrays. The
                // list order is the order in which packages are queued, and one printer can appear
                // many times, once per label or per receipt copy.
                List<Map<DevicePrinter, List<byte[]>>> labellist = new ArrayList<>();
                List<Map<DevicePrinter, Vector<Byte>>> labellist2 = new ArrayList<>();
                Iterator<DevicePrinter> it = list.iterator();
                while (it.hasNext()) {
                    final DevicePrinter next = it.next();
                    // Filled only in the "yz" branch; afterwards only its size reaches the log,
                    // and the packages actually printed are the ones put into labellist.
                    List<byte[]> arrayList = new ArrayList<>();
                    arrayList.clear();
                    // anInt is one shared flag for the fallback paths. The printlist connect
                    // callback prints once per job after any pass has set it, the printlister one
                    // only while it is 1, and both print callbacks reset it to 0. It is set here
                    // for every printer, but dispatch happens after this loop, so each pass arms
                    // it once.
                    this.anInt = 1;
                    YzLog.e("PrinterManner-----------------当前测试打印： " + next.getName() + "     ip:" + next.getAddress() + "  列表 " + list.size() + "   " + next.getType());
                    // A repeated address within this pass is skipped.
                    if (this.devprintliststr != null && this.devprintliststr.contains(next.getAddress())) {
                        YzLog.e("PrinterManner-----------------去重当前测试打印： " + next.getName() + "     ip:" + next.getAddress() + "  列表 " + list.size());
                        continue;
                    }
                    this.devprintliststr.add(next.getAddress());
                    // Printer types other than 0 and 3 build labels. Type 3 skips this block and
                    // gets a receipt below; type 0 skips both, so such a printer is only logged
                    // and gets no package. Example: printers of types 1, 3 and 0 at different
                    // addresses yield label packages for the type 1 printer when the order matches
                    // a label branch, receipt packages for type 3, and nothing for type 0.
                    if (next.getPrinter_type() != 0 && next.getPrinter_type() != 3) {
                        // 标签打印机：蓝牙标签机直接打印，其余加入待打印列表
                        boolean printed = false;
                        // The order class decides the label layout before the tag does. A
                        // DealOrderInfo always takes the dish-label route, even when tag is "yz".
                        if (object instanceof DealOrderInfo) {
                            DealOrderInfo dealOrderInfo = (DealOrderInfo) object;
                            if (dealOrderInfo != null) {
                                // getDetail() is not null-checked. An exception here is outside
                                // the inner try blocks and lands in the catch around the whole
                                // pass, which then queues no package for any printer, including
                                // packages already prepared for earlier printers.
                                Iterator<Dealdetail> it2 = dealOrderInfo.getDetail().iterator();
                                while (it2.hasNext()) {
                                    Dealdetail next2 = it2.next();
                                    String food_name = next2.getFood_name();
                                    // Both trims start from the raw name, so the "-" rule
                                    // overrides the "[" rule. Example: "Rice[L]-hot" becomes
                                    // "Rice" after the first test, then "Rice[L]" after splitting
                                    // the raw name on "-". A name such as "-hot" splits to an
                                    // empty first part, and the empty check below restores the
                                    // full name.
                                    if (next2.getFood_name().contains("[")) {
                                        food_name = next2.getFood_name().substring(0, next2.getFood_name().indexOf("["));
                                    }
                                    if (next2.getFood_name().contains("-")) {
                                        food_name = next2.getFood_name().split("-")[0];
                                    }
                                    if (TextUtils.isEmpty(food_name)) {
                                        food_name = next2.getFood_name();
                                    }
                                    // Sub-item names each get a trailing comma, so subs "L" and
                                    // "hot" give "L,hot,". A null or empty sublist leaves the text
                                    // empty, and GetDisheLabel then omits that label line.
                                    String str2 = "";
                                    if (next2.getSublist() != null) for (Dealdetail.Dealsublist dealsublist : next2.getSublist()) {
                                        str2 = str2 + dealsublist.getSub_name() + ",";
                                    }
                                    // The tip is cut just before the privacy-number marker, so the
                                    // label shows only the customer note. A null tip makes
                                    // contains throw; the catch keeps order_tip null, and
                                    // GetDisheLabel prints it as the text "null" after the remark
                                    // prefix.
                                    String order_tip = dealOrderInfo.getOrder_tip();
                                    try {
                                        if (dealOrderInfo.getOrder_tip().contains("收餐人隐私号")) {
                                            order_tip = dealOrderInfo.getOrder_tip().toString().substring(0, dealOrderInfo.getOrder_tip().toString().indexOf("收餐人隐私号"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The copies loop wraps the unit loop: printer_num 2 and
                                    // quantity 3 give six labels in the order 1/3.0, 2/3.0, 3/3.0,
                                    // 1/3.0, 2/3.0, 3/3.0. A printer_num of 0 or less gives none.
                                    for (int i2 = 0; i2 < next.getPrinter_num(); i2++) {
                                        try {
                                            // One label per started unit: the loop runs while the
                                            // counter is below the double quantity, so 1.5 yields
                                            // labels "1/1.5" and "2/1.5", and a quantity of 0
                                            // yields none.
                                            if (next2.getQuantity() > 0.0d) {
                                                double quantity = next2.getQuantity();
                                                int i3 = 0;
                                                while (i3 < quantity) {
                                                    i3++;
                                                    Vector<Byte> getdishe = PrinterManner.GetDisheLabel(food_name, order_tip, str2, dealOrderInfo.getDaySeq(), String.valueOf(next2.getPrice()), dealOrderInfo.getOrder_source(), i3 + "/" + String.valueOf(quantity));
                                                    List<byte[]> labelbytes = new ArrayList<>();
                                                    labelbytes.add(VectorByteToBytes(getdishe));
                                                    Map<DevicePrinter, List<byte[]>> hashMap = new HashMap<>();
                                                    boolean opened = false;
                                                    // Only type "2" (Bluetooth) is written at once, and
                                                    // the port is closed in finally even when openPort
                                                    // returned false. Any other type, or a Bluetooth
                                                    // port that did not open, queues this label as its
                                                    // own package, so printlist can retry it or fall
                                                    // back to the connect path.
                                                    if (next.getType().equals("2")) {
                                                        StringBuilder sb = new StringBuilder();
                                                        sb.append("BluetoothPort测试打印机开启");
                                                        sb.append(next.getPrinter_type());
                                                        sb.append("   ");
                                                        sb.append(next.getType());
                                                        sb.append("  ");
                                                        sb.append(next.getAddress());
                                                        sb.append("   ");
                                                        sb.append(getdishe.size());
                                                        HttpPostXml.getHttpPostXml().AppLogString2(sb.toString(), "打印机日志");
                                                        YzLog.e(sb.toString());
                                                        try {
                                                            // A new BluetoothPort is opened and closed for every
                                                            // single label, so a dish with quantity 3 opens the
                                                            // link three times per copy.
                                                            BluetoothPort bluetoothPort = new BluetoothPort(next.getAddress());
                                                            try {
                                                                opened = bluetoothPort.openPort();
                                                                bluetoothPort.writeDataImmediately(getdishe);
                                                            } finally {
                                                                bluetoothPort.closePort();
                                                            }
                                                            // One successful Bluetooth label sets printed for
                                                            // the whole printer. Labels queued after failed
                                                            // opens stay in labellist and still print through
                                                            // printlist; printed only skips the log line below,
                                                            // because label printer types never reach the
                                                            // receipt code.
                                                            if (opened) {
                                                                printed = true;
                                                            }
                                                        } catch (Exception e2) {
                                                            YzLog.e("蓝牙标签测试打印机yic:" + e2.toString());
                                                        }
                                                    }
                                                    if (!opened) {
                                                        StringBuilder sb2 = new StringBuilder();
                                                        sb2.append("蓝牙标签测试打印机非蓝牙标签:");
                                                        sb2.append(next.getAddress());
                                                        sb2.append("   ");
                                                        sb2.append(next.getType());
                                                        YzLog.e(sb2.toString());
                                                        hashMap.put(next, labelbytes);
                                                        labellist.add(hashMap);
                                                    }
                                                }
                                            }
                                        } catch (Exception e3) {
                                            YzLog.e("zong标签测试打印机yic:" + e3.toString());
                                        }
                                    }
                                }
                            }
                        } else if ("yz".equals(tag)) {
                            Vector<Byte> vector = new Vector<>();
                            SocketRequest socketRequest = (SocketRequest) GsonUtils.fromJson(object.toString(), new TypeToken<SocketRequest>() {
                            }.getType());
                            // A null SocketRequest or null content skips this printer with a log;
                            // the content is parsed through its toString, not as an object.
                            if (socketRequest != null && socketRequest.getContent() != null) {
                                EMSOrderList oRequestBean = null;
                                try {
                                    oRequestBean = (EMSOrderList) GsonUtils.fromJson(socketRequest.getContent().toString(), new TypeToken<EMSOrderList>() {
                                    }.getType());
                                } catch (Exception e4) {
                                    YzLog.e("BluetoothPort测试打印机异常：" + e4.toString());
                                }
                                if (oRequestBean == null) {
                                    YzLog.e("BluetoothPort测试打印机不行：" + socketRequest.getContent().toString());
                                } else {
                                    try {
                                        // Label size follows printer_type: 2 gives 100x70, 4 gives
                                        // 70x60 and 5 gives 70x80. Type 1 and any other label type
                                        // build nothing, so vector stays empty and a zero-length
                                        // package is still queued below.
                                        if (next.getPrinter_type() == 1) {
                                            YzLog.e("BluetoothPort测试打印机GetYZLabel100_70：" + vector.size() + "   ");
                                        } else if (next.getPrinter_type() == 2) {
                                            vector = GetYZLabel100_70(oRequestBean);
                                            arrayList.add(VectorByteToBytes(vector));
                                            YzLog.e("BluetoothPort测试打印机GetYZLabel100_70：" + vector.size() + "   ");
                                        } else if (next.getPrinter_type() == 4) {
                                            vector = GetYZLabel70_60(oRequestBean);
                                            arrayList.add(VectorByteToBytes(vector));
                                            YzLog.e("BluetoothPort测试打印机GetYZLabel70_60：" + vector.size() + "   ");
                                        } else if (next.getPrinter_type() == 5) {
                                            vector = GetYZLabel70_80(oRequestBean);
                                            arrayList.add(VectorByteToBytes(vector));
                                            YzLog.e("BluetoothPort测试打印机GetYZLabel70_80：" + vector.size() + "   ");
                                        }
                                        // Every label printer that reaches this point gets exactly
                                        // one package per call, whatever its printer_num, unlike
                                        // dish labels and receipts, which repeat per copy.
                                        Map<DevicePrinter, List<byte[]>> hashMap2 = new HashMap<>();
                                        Map<DevicePrinter, Vector<Byte>> hashMap3 = new HashMap<>();
                                        List<byte[]> arrayList2 = new ArrayList<>();
                                        arrayList2.add(VectorByteToBytes(vector));
                                        hashMap2.put(next, arrayList2);
                                        labellist.add(hashMap2);
                                        hashMap3.put(next, vector);
                                        labellist2.add(hashMap3);
                                    } catch (Exception e5) {
                                        YzLog.e("BluetoothPort测试打印机异常：" + e5.toString() + "   ");
                                    }
                                }
                            } else {
                                YzLog.e("蓝牙标签测试打印机数据包为空:" + next.getAddress() + "   " + arrayList.size() + "    " + vector.size());
                            }
                        } else if (object instanceof DealKyOrderInfo) {
                            DealKyOrderInfo dealKyOrderInfo = (DealKyOrderInfo) object;
                            if (dealKyOrderInfo != null) {
                                Iterator<DealKyOrderInfo.ProductsBean> it3 = dealKyOrderInfo.getProducts().iterator();
                                while (it3.hasNext()) {
                                    DealKyOrderInfo.ProductsBean next3 = it3.next();
                                    String productname = next3.getProductname();
                                    String str3 = "";
                                    if (next3.getAttach_detail() != null) for (DealKyOrderInfo.ProductsBean.AttachDetailBean attachDetailBean : next3.getAttach_detail()) {
                                        str3 = str3 + attachDetailBean.getAttachname() + ",";
                                    }
                                    String cus_remark = dealKyOrderInfo.getCus_remark();
                                    for (int i4 = 0; i4 < next.getPrinter_num(); i4++) {
                                        try {
                                            // getNum is tested as a number and copied to a double,
                                            // so the share text reads like "2/3.0"; a count of 0
                                            // yields no label.
                                            if (next3.getNum() > 0) {
                                                double num = next3.getNum();
                                                int i5 = 0;
                                                while (i5 < num) {
                                                    i5++;
                                                    Vector<Byte> getdishe2 = GetDisheLabel(productname, cus_remark, str3, String.valueOf(dealKyOrderInfo.getDaySeq()), String.valueOf(next3.getPrice()), dealKyOrderInfo.getOrder_source(), i5 + "/" + String.valueOf(num));
                                                    List<byte[]> arrayList3 = new ArrayList<>();
                                                    arrayList3.add(VectorByteToBytes(getdishe2));
                                                    Map<DevicePrinter, List<byte[]>> hashMap4 = new HashMap<>();
                                                    boolean opened = false;
                                                    if (next.getType().equals("2")) {
                                                        StringBuilder sb3 = new StringBuilder();
                                                        sb3.append("BluetoothPort测试打印机开启");
                                                        sb3.append(next.getPrinter_type());
                                                        sb3.append("   ");
                                                        sb3.append(next.getType());
                                                        sb3.append("  ");
                                                        sb3.append(next.getAddress());
                                                        sb3.append("   ");
                                                        sb3.append(getdishe2.size());
                                                        HttpPostXml.getHttpPostXml().AppLogString2(sb3.toString(), "打印机日志");
                                                        YzLog.e(sb3.toString());
                                                        try {
                                                            BluetoothPort bluetoothPort2 = new BluetoothPort(next.getAddress());
                                                            try {
                                                                opened = bluetoothPort2.openPort();
                                                                bluetoothPort2.writeDataImmediately(getdishe2);
                                                            } finally {
                                                                bluetoothPort2.closePort();
                                                            }
                                                            if (opened) {
                                                                printed = true;
                                                            }
                                                        } catch (Exception e6) {
                                                            YzLog.e("蓝牙标签测试打印机yic:" + e6.toString());
                                                        }
                                                    }
                                                    if (!opened) {
                                                        StringBuilder sb4 = new StringBuilder();
                                                        sb4.append("蓝牙标签测试打印机非蓝牙标签:");
                                                        sb4.append(next.getAddress());
                                                        sb4.append("   ");
                                                        sb4.append(next.getType());
                                                        YzLog.e(sb4.toString());
                                                        hashMap4.put(next, arrayList3);
                                                        labellist.add(hashMap4);
                                                    }
                                                }
                                            }
                                        } catch (Exception e7) {
                                            YzLog.e("zong标签测试打印机yic:" + e7.toString());
                                        }
                                    }
                                }
                            }
                        }
                        if (printed) {
                            continue;
                        }
                    }
                    // Logs the size of arrayList, which is non-zero only after a "yz" build. Every
                    // type except 3 stops here, so only type 3 printers go on to receipt building.
                    HttpPostXml.getHttpPostXml().AppLogString("打印机|传送数据组装的标签数据： " + arrayList.size() + "   名字：" + next.getName() + "     ip:" + next.getAddress());
                    if (next.getPrinter_type() != 3) {
                        continue;
                    }
                    YzLog.e("toConnPinter测试打印机" + next.getPrinter_type() + "   " + next.getType());
                    try {
                        // The receipt is built once, and the same list object is queued
                        // printer_num times, one package per copy; printer_num 0 queues none. A
                        // non-numeric printer tag makes Integer.valueOf throw inside getprintlist,
                        // and this catch then drops the receipt for this printer only.
                        List<byte[]> printlist = getprintlist(object, tag, next.getPrinter_tag(), next.getPrinter_type(), strtim, isbuda, null);
                        for (int i6 = 0; i6 < next.getPrinter_num(); i6++) {
                            Map<DevicePrinter, List<byte[]>> hashMap5 = new HashMap<>();
                            hashMap5.put(next, printlist);
                            labellist.add(hashMap5);
                        }
                    } catch (Exception e9) {
                        YzLog.e("zongda测试打印机yic:" + e9.toString());
                    }
                }
                // Dispatch starts only after every printer has been processed. Each package
                // becomes its own serial task, and packageIndex holds a copy of i7 because the
                // anonymous Runnable can capture only effectively final locals.
                if (labellist != null && labellist.size() > 0) {
                    for (int i7 = 0; i7 < labellist.size(); i7++) {
                        for (final Map.Entry<DevicePrinter, List<byte[]>> entry : labellist.get(i7).entrySet()) {
                            final int packageIndex = i7;
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append("打印机循环中打印:");
                            sb5.append(labellist.size());
                            sb5.append("   ");
                            sb5.append(entry.getKey().getAddress());
                            sb5.append(" 打印机类型,2蓝牙:  ");
                            sb5.append(entry.getKey().getType());
                            sb5.append("  3非标签: ");
                            sb5.append(entry.getKey().getPrinter_type());
                            sb5.append("  数据包:  ");
                            sb5.append(entry.getValue().size());
                            String logLine = sb5.toString();
                            HttpPostXml.getHttpPostXml().AppLogString2(logLine, "打印机日志");
                            YzLog.e(logLine);
                            ThreadPool.threadPool = ThreadPool.getInstantiation();
                            // The task sleeps 200 ms after printlist returns, spacing it from the
                            // next queued package; retries that printlist posts on a Handler run
                            // later and are not covered by this delay.
                            ThreadPool.threadPool.addSerialTask(new Runnable() {
                                @Override
                                public void run() {
                                    // The printer and package come from the entry fixed at queue
                                    // time; object, tag, strtim and isbuda are the same for every
                                    // package of the pass.
                                    PrinterManner.this.printlist(entry.getKey(), object, tag, strtim, isbuda, entry.getValue(), packageIndex);
                                    try {
                                        TimeUnit.MILLISECONDS.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                    return;
                }
                // Reached when no printer produced a package, for example when every printer has
                // type 0 or when the order matches no label branch and no printer has type 3.
                HttpPostXml.getHttpPostXml().AppLogString2("没有待打印数据包", "打印机日志");
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * Sends one package (a list of raw command byte arrays) to one printer. It tries a direct port
     * by type first: "1" network, "2" Bluetooth, "3" USB. Any other type leaves portOpened false,
     * and toConnPinter makes no callback for it, so nothing prints and nothing retries.
     * packageIndex is only passed on to the retries.
     */
    public void printlist(final DevicePrinter devicePrinter, final Object object, final String tag, final String strtim, final boolean isbuda, final List<byte[]> printlist, final int packageIndex) {
        // Decides the path after the port attempts: true means write and close here; false means
        // the toConnPinter fallback.
        boolean portOpened = false;
        PortManager portManager = null;
        try {
            // getType() is compared with equals, so a null type throws NullPointerException, which
            // the outermost catch of this method logs.
            if (devicePrinter.getType().equals("1")) {
                // 9100 is the usual raw TCP printing port. There is one first attempt plus up to
                // three retries, each on a new EthernetPort. The loop always runs three times but
                // does nothing once portOpened is true.
                portManager = new EthernetPort(devicePrinter.getAddress().toString(), 9100);
                portOpened = portManager.openPort();
                if (!portOpened) {
                    for (int i = 0; i < 3; i++) {
                        if (!portOpened) {
                            portManager = new EthernetPort(devicePrinter.getAddress().toString(), 9100);
                            portOpened = portManager.openPort();
                            YzLog.e("打印机连接集合失败：" + devicePrinter.getAddress() + portOpened);
                            HttpPostXml.getHttpPostXml().AppLogString2("打印机|EthernetPort打印机连接集合失败：" + devicePrinter.getAddress() + portOpened, "打印机日志");
                        }
                    }
                }
            } else if (devicePrinter.getType().equals("2")) {
                try {
                    // Same 1 + 3 attempt pattern for Bluetooth. An exception on any attempt leaves
                    // portOpened at its last value, which sends the call to the fallback below.
                    portManager = new BluetoothPort(devicePrinter.getAddress());
                    portOpened = portManager.openPort();
                    for (int i2 = 0; i2 < 3; i2++) {
                        if (!portOpened) {
                            portManager = new BluetoothPort(devicePrinter.getAddress());
                            portOpened = portManager.openPort();
                            YzLog.e("打印机蓝牙连接集合失败：" + devicePrinter.getAddress() + portOpened);
                            HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印机蓝牙连接集合失败：" + devicePrinter.getAddress() + portOpened, "打印机日志");
                        }
                    }
                } catch (Exception e1) {
                    YzLog.e("蓝牙BluetoothPort测试打印机异常:" + e1.toString());
                }
            } else if (devicePrinter.getType().equals("3")) {
                try {
                    // The device is looked up on every call by serial number, then by stored
                    // address. A null result leaves portOpened false and goes to the fallback.
                    UsbDevice usbDevice = Getusbname(devicePrinter);
                    if (usbDevice != null) {
                        // The Context comes from AccountPresenter.getMContext(), and the same
                        // UsbDevice object is reused for all four attempts.
                        portManager = new UsbPort(AccountPresenter.getMContext(), usbDevice);
                        portOpened = portManager.openPort();
                        for (int i3 = 0; i3 < 3; i3++) {
                            if (!portOpened) {
                                portManager = new UsbPort(AccountPresenter.getMContext(), usbDevice);
                                portOpened = portManager.openPort();
                            }
                        }
                        YzLog.e("打印机USB连接集合11111：" + devicePrinter.getAddress() + portOpened);
                    }
                } catch (Exception e) {
                    YzLog.e("USB测试打印机异常:" + e.toString());
                    HttpPostXml.getHttpPostXml().AppLogString2("打印机|USB测试打印机异常aa：" + devicePrinter.getAddress() + portOpened, "打印机日志");
                }
            }
            try {
                // Each byte[] is copied into a Vector<Byte> by getvectobyte and written
                // separately, in list order. A null or empty package still opens and closes the
                // port and logs success without sending anything.
                if (portOpened) {
                    YzLog.e("打印机连接集合打印：" + devicePrinter.getAddress() + portOpened);
                    if (printlist != null && printlist.size() > 0) {
                        for (int i5 = 0; i5 < printlist.size(); i5++) {
                            portManager.writeDataImmediately(getvectobyte(printlist.get(i5)));
                        }
                    }
                    HttpPostXml.getHttpPostXml().AppLogString2("打印机|UsbPort打印机连接集合打印成功：" + devicePrinter.getAddress() + portOpened + " usbaddress:" + usbaddressname, "测试打印机日志");
                }
                usbaddressname = devicePrinter.getAddress();
            } catch (Exception e2) {
                YzLog.e("打印机连接集合异常：" + e2.toString());
                HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印机连接集合异常：" + devicePrinter.getAddress() + portOpened + e2.toString(), "测试打印机日志");
            } finally {
                // Ports of every type are closed after writing, also when a write fails.
                if (portOpened) {
                    portManager.closePort();
                }
            }
            // jobSent is a one-element array so that the anonymous callbacks can change it. It is
            // local to this call, so each printlist attempt, including each retry, starts as
            // unsent.
            if (!portOpened) {
                final boolean[] jobSent = {false};
                toConnPinter(devicePrinter, new ConnectCallbackLIsnter() {
                    public void onsucess(Object obj) {
                        // Prints this job once, after a toPinter pass has set anInt.
                        if (PrinterManner.this.anInt != -1 && !jobSent[0]) {
                            jobSent[0] = true;
                            YzLog.e("PrinterManner-----------------连接成功： " + devicePrinter.getName() + "     ip:" + devicePrinter.getAddress());
                            // The printer's tag and type are passed so that printObject could
                            // rebuild the receipt, but a non-empty prebuilt package is sent as it
                            // is.
                            PrinterManner.this.printObject(object, tag, devicePrinter.getPrinter_tag(), devicePrinter.getPrinter_type(), strtim, isbuda, printlist, new UiExecute() {
                                public void onsucess() {
                                    PrinterManner.this.anInt = 0;
                                    // Both outcomes call disconnectWifitPort for the printer's
                                    // address, whatever the printer's type.
                                    NewXTUtils.getXtUtils().disconnectWifitPort(devicePrinter.getAddress());
                                    HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印成功：  " + devicePrinter.getAddress(), "打印机日志");
                                    YzLog.e("PrinterManner--------打印成功---剩余：" + devicePrinter.getAddress());
                                }

                                // The retried printlist can print through a direct port or through
                                // its own fallback connect.
                                public void onfailed() {
                                    PrinterManner.this.anInt = 0;
                                    NewXTUtils.getXtUtils().disconnectWifitPort(devicePrinter.getAddress());
                                    HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印onfailed失败： " + devicePrinter.getAddress(), "打印机日志");
                                    YzLog.e("PrinterManner--------打印失败---剩余：" + devicePrinter.getAddress());
                                    // new Handler() binds to the Looper of the thread that runs
                                    // this callback and throws on a thread without one, so these
                                    // callbacks must arrive on a Looper thread. There is no retry
                                    // counter: each failure posts one more printlist attempt 100
                                    // ms later.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            PrinterManner.this.printlist(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                                        }
                                    }, 100);
                                }
                            });
                        }
                    }

                    public void onfailed(Object obj, int i) {
                        // A link lost after this job was sent (a network link is closed after
                        // every print) must not print it again.
                        if (jobSent[0]) {
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                PrinterManner.this.printlist(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                            }
                        }, 100);
                        YzLog.e("PrinterManner--------连接失败---剩余：" + devicePrinter.getAddress());
                    }

                    // Unlike the two-argument variant, this one does not check jobSent and always
                    // schedules a retry.
                    public void onfailed(Object obj) {
                        YzLog.e("PrinterManner--------连接失败---剩余：" + devicePrinter.getAddress());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                PrinterManner.this.printlist(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                            }
                        }, 100);
                    }
                });
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString2("打印机|传送addSerialTask异常 " + devicePrinter.getAddress() + e.toString(), "打印机日志");
            e.printStackTrace();
        }
    }

    /**
     * Finds the attached USB device for a stored printer in two passes: first by serial number
     * over all devices, then by device name against the stored address, so a serial match wins
     * even when another device carries the matching name. Returns null when nothing matches, the
     * device list is empty, or an exception occurs; an exception during the serial pass also skips
     * the name pass.
     */
    public UsbDevice Getusbname(DevicePrinter devicePrinter) {
        try {
            // The device map is read live from UsbManager on every call, so a printer reattached
            // under a new device name is still found by its serial number.
            HashMap<String, UsbDevice> deviceList = ((UsbManager) AccountPresenter.getMContext().getSystemService(Context.USB_SERVICE)).getDeviceList();
            if (deviceList != null && deviceList.size() > 0) {
                // 先按序列号匹配，再按设备名匹配
                for (UsbDevice usbDevice : deviceList.values()) {
                    if (usbDevice.getSerialNumber() != null && devicePrinter.getPrinter_serialnumber() != null
                            && devicePrinter.getPrinter_serialnumber().equals(usbDevice.getSerialNumber().toString())) {
                        HttpPostXml.getHttpPostXml().AppLogString2("yes打印机GetusbnameUSB序列号重新连接集合：" + usbDevice.getSerialNumber() + usbDevice.getDeviceName() + "   " + GsonUtils.toJson(usbDevice) + "   " + GsonUtils.toJson(devicePrinter), "打印机日志");
                        return usbDevice;
                    }
                }
                for (UsbDevice usbDevice : deviceList.values()) {
                    if (devicePrinter.getAddress() != null && devicePrinter.getAddress().equals(usbDevice.getDeviceName())) {
                        HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印机Getusbname222USB连接集合：" + usbDevice.getDeviceName() + "   " + GsonUtils.toJson(usbDevice) + "   " + GsonUtils.toJson(devicePrinter), "打印机日志");
                        return usbDevice;
                    }
                }
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印机GetusbnameUSB连接集合异常：" + e.toString(), "测试打印机日志");
        }
        return null;
    }

    /**
     * The same two-pass lookup from plain values, without success logging. A null serial number
     * skips only the serial pass, and a null address skips only the name pass.
     */
    public static UsbDevice Getusbname(String address, String serialnumber) {
        try {
            HashMap<String, UsbDevice> deviceList = ((UsbManager) AccountPresenter.getMContext().getSystemService(Context.USB_SERVICE)).getDeviceList();
            if (deviceList != null && deviceList.size() > 0) {
                for (UsbDevice usbDevice : deviceList.values()) {
                    if (usbDevice.getSerialNumber() != null && serialnumber != null && serialnumber.equals(usbDevice.getSerialNumber().toString())) {
                        return usbDevice;
                    }
                }
                for (UsbDevice usbDevice : deviceList.values()) {
                    if (address != null && address.equals(usbDevice.getDeviceName())) {
                        return usbDevice;
                    }
                }
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString2("打印机|打印机GetusbnameUSB连接集合异常：" + e.toString(), "测试打印机日志");
        }
        return null;
    }

    /**
     * Builds the receipt package for one printer from the order's class and tag. A non-empty bytes
     * argument is returned as the only element and nothing is built; toPinter passes null. size is
     * the printer tag read as characters per line, 42 when empty; a non-numeric tag throws
     * NumberFormatException to the caller. Combinations without a branch, such as an
     * InvoiceOrderInfo or a dealOrderStatusData whose tag is not "td", return an empty list.
     */
    private List<byte[]> getprintlist(Object object, String tag, String size, int type, String strtim, boolean isbuda, byte[] bytes) {
        List<byte[]> arrayList = new ArrayList<>();
        if (bytes != null && bytes.length > 0) {
            arrayList.add(bytes);
            return arrayList;
        }
        SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
        if (object instanceof DevicePrinter) {
            // A DevicePrinter object means a test print, so the page is the same for every printer
            // and ignores size.
            arrayList = getTestString();
        } else if (object instanceof DealKyOrderInfo) {
            // The "ed_charcoffee" flag, read with default false, chooses between the two
            // DealKyOrderInfo layouts.
            if (sharedPreferences.getBoolean("ed_charcoffee", false)) {
                arrayList = getDealKyOrderInfokefu((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42, isbuda);
            } else {
                arrayList = getDealKyOrderInfo((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42, isbuda);
            }
        } else if (object instanceof DealOrderInfo) {
            // Tags other than "elm", "dc" and "bq", including a null tag, print the same layout as
            // "mt".
            if ("mt".equals(tag)) {
                arrayList = getMtWm((DealOrderInfo) object, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42, isbuda);
            } else if ("elm".equals(tag)) {
                arrayList = getElmWm((DealOrderInfo) object, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42, isbuda);
            } else if ("dc".equals(tag)) {
                if (sharedPreferences.getBoolean("ed_charcoffee", false)) {
                    arrayList = getDealKyOrderInfokefu((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                            Integer.valueOf(size) : 42, isbuda);
                } else {
                    arrayList = getDealKyOrderInfo((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                            Integer.valueOf(size) : 42, isbuda);
                }
            } else if ("bq".equals(tag)) {
                arrayList = getMtWmlabel((DealOrderInfo) object, strtim, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42);
            } else {
                arrayList = getMtWm((DealOrderInfo) object, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42, isbuda);
            }
        } else if (object instanceof dealOrderStatusData) {
            if ("td".equals(tag)) {
                arrayList = getWmtd((dealOrderStatusData) object, !TextUtils.isEmpty(size) ?
                        Integer.valueOf(size) : 42);
            }
        } else if (object instanceof InvoiceOrderInfo) {
            YzLog.e("PrinterManner---------GsonUtils-------InvoiceOrderInfo " + GsonUtils.toJson(object));
            if ("ef".equals(tag)) {

            }
        }
        return arrayList;
    }

    /**
     * The port used by printlister. It is public, replaced on each type "1" call and shared by
     * every caller of this instance.
     */
    public PortManager printmPort;

    /**
     * Variant of printlist for network printers: only type "1" opens a port, with one attempt plus
     * up to three retries on 9100, and a port that does not open leads to the same toConnPinter
     * fallback. Its port and open flag live in the fields printmPort and isprOpenPort rather than
     * in locals, so they outlive the call and are visible to other code through those public
     * fields.
     */
    public void printlister(final DevicePrinter devicePrinter, final Object object, final String tag, final String strtim, final boolean isbuda, final List<byte[]> printlist, final int packageIndex) {
        try {
            if (devicePrinter.getType().equals("1")) {
                printmPort = new EthernetPort(devicePrinter.getAddress().toString(), 9100);
                isprOpenPort = printmPort.openPort();
                if (!isprOpenPort) {
                    for (int i = 0; i < 3; i++) {
                        if (!isprOpenPort) {
                            printmPort = new EthernetPort(devicePrinter.getAddress().toString(), 9100);
                            isprOpenPort = printmPort.openPort();
                            YzLog.e("打印机连接集合失败：" + devicePrinter.getAddress() + isprOpenPort);
                            HttpPostXml.getHttpPostXml().AppLogString("打印机|打印机连接集合失败：" + devicePrinter.getAddress() + isprOpenPort);
                        }
                    }
                }
            } else if (devicePrinter.getType().equals("2")) {

            } else if (devicePrinter.getType().equals("3")) {

            }
            try {
                if (isprOpenPort) {
                    YzLog.e("打印机连接集合打印：" + devicePrinter.getAddress() + isprOpenPort + "  " + printlist.size());
                    if (printlist != null && printlist.size() > 0) {
                        for (int i2 = 0; i2 < printlist.size(); i2++) {
                            printmPort.writeDataImmediately(getvectobyte(printlist.get(i2)));
                        }
                    }
                    printmPort.closePort();
                    HttpPostXml.getHttpPostXml().AppLogString("打印机|打印机连接集合打印成功：" + devicePrinter.getAddress() + isprOpenPort);
                }
            } catch (Exception e) {
                YzLog.e("打印机连接集合异常：" + e.toString());
                HttpPostXml.getHttpPostXml().AppLogString("打印机|打印机连接集合异常：" + devicePrinter.getAddress() + isprOpenPort + e.toString());
            }
        } catch (Exception e2) {
            HttpPostXml.getHttpPostXml().AppLogString("打印机|传送addSerialTask异常 " + devicePrinter.getAddress() + e2.toString());
            e2.printStackTrace();
        }
        if (!isprOpenPort) {
            toConnPinter(devicePrinter, new ConnectCallbackLIsnter() {

                public void onsucess(Object obj) {
                    YzLog.e("PrinterManner-----------------连接成功： " + devicePrinter.getName() + "     ip:" + devicePrinter.getAddress());
                    if (PrinterManner.this.anInt == 1) {
                        PrinterManner.this.printObject(object, tag, devicePrinter.getPrinter_tag(), devicePrinter.getPrinter_type(), strtim, isbuda, printlist, new UiExecute() {

                            public void onsucess() {
                                PrinterManner.this.anInt = 0;
                                NewXTUtils.getXtUtils().disconnectWifitPort(devicePrinter.getAddress());
                                YzLog.e("PrinterManner--------打印成功---剩余：" + devicePrinter.getAddress());
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        PrinterManner.this.printlister(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                                    }
                                }, 100);
                            }

                            public void onfailed() {
                                PrinterManner.this.anInt = 0;
                                NewXTUtils.getXtUtils().disconnectWifitPort(devicePrinter.getAddress());
                                YzLog.e("PrinterManner--------打印失败---剩余：" + devicePrinter.getAddress());
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        PrinterManner.this.printlister(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                                    }
                                }, 100);
                            }
                        });
                    }
                }

                public void onfailed(Object obj, int i) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            PrinterManner.this.printlister(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                        }
                    }, 100);
                    YzLog.e("PrinterManner--------连接失败---剩余：" + devicePrinter.getAddress());
                }

                public void onfailed(Object obj) {
                    YzLog.e("PrinterManner--------连接失败---剩余：" + devicePrinter.getAddress());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            PrinterManner.this.printlister(devicePrinter, object, tag, strtim, isbuda, printlist, packageIndex);
                        }
                    }, 100);
                }
            });
        }
    }


    /**
     * Boxes each byte into the Vector<Byte> that the PortManager writes in this class take; a null
     * array throws NullPointerException.
     */
    private Vector<Byte> getvectobyte(byte[] bArr) {
        Vector<Byte> vector = new Vector<>();
        for (int i = 0; i < bArr.length; i++) {
            vector.add(Byte.valueOf(bArr[i]));
        }
        return vector;
    }

    /**
     * 按打印机类型（1 网口、2 蓝牙、3 USB）连接打印机，已连接同一地址时直接回调成功
     *
     * @param printer 打印机
     */
    private void toConnPinter(DevicePrinter printer, ConnectCallbackLIsnter isnter) {
        // An empty address, or a type other than "1", "2" and "3", returns with no callback at
        // all, and a null type throws NullPointerException from the string switch. The USB connect
        // passes true and null for its extra arguments.
        if (printer == null) {
            return;
        }
        switch (printer.getType()) {
            case "1":
                String address_ip = printer.getAddress();
                if (!TextUtils.isEmpty(address_ip))
                    if (NewXTUtils.ISCONNECT && address_ip.equals(NewXTUtils.lastPinterAddresss)) {
                        if (isnter != null) {
                            isnter.onsucess(printer);
                        }
                    } else {
                        NewXTUtils.getXtUtils().connIpAddressPrinter(address_ip, printer, false, isnter);
                    }
                break;
            case "2":
                String address_blue = printer.getAddress();
                if (!TextUtils.isEmpty(address_blue))
                    if (NewXTUtils.ISCONNECT && address_blue.equals(NewXTUtils.lastPinterAddresss)) {
                        if (isnter != null) {
                            isnter.onsucess(printer);
                        }
                    } else {
                        NewXTUtils.getXtUtils().connBlueAdrressPrinter(address_blue, printer, false, isnter);
                    }
                break;
            case "3":
                String address_usb = printer.getAddress();
                if (!TextUtils.isEmpty(address_usb))
                    if (NewXTUtils.ISCONNECT && address_usb.equals(NewXTUtils.lastPinterAddresss)) {
                        if (isnter != null) {
                            isnter.onsucess(printer);
                        }
                    } else {
                        NewXTUtils.getXtUtils().connUsbAdrresssPrinter(true, address_usb, printer, false, null, isnter);
                    }
                break;
        }
    }


    /**
     * Sends one job through the MyPosprinterService binder, whose ProcessData callback supplies
     * the bytes. When the binder is missing or of another class, or object is null, it only logs,
     * and uiExecute gets no callback, so a caller waiting on it, such as printlist's fallback,
     * neither resets anInt nor retries.
     */
    public void printObject(final Object object, final String tag, final String size, final int i, final String strtim, final boolean isbuda, final List<byte[]> printlist, final UiExecute uiExecute) {
        if (NewXTUtils.getBinder() != null && (NewXTUtils.getBinder() instanceof MyPosprinterService.MyBinder) && object != null) {
            ((MyPosprinterService.MyBinder) NewXTUtils.getBinder()).writeDataByYouself(uiExecute,
                    new ProcessData() {
                        @Override
                        public List<byte[]> processDataBeforeSend() {
                            List arrayList = new ArrayList();
                            try {
                                // A non-empty prebuilt package wins over the order object, which
                                // lets printlist resend exactly the bytes toPinter built.
                                if (printlist != null && printlist.size() > 0) {
                                    return printlist;
                                }
                                SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                                if (object instanceof DevicePrinter) {
                                    arrayList = getTestString();
                                } else if (object instanceof DealKyOrderInfo) {
                                    if (sharedPreferences.getBoolean("ed_charcoffee", false)) {
                                        arrayList = getDealKyOrderInfokefu((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42, isbuda);
                                    } else {
                                        arrayList = getDealKyOrderInfo((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42, isbuda);
                                    }
                                } else if (object instanceof DealOrderInfo) {
                                    if ("mt".equals(tag)) {
                                        arrayList = getMtWm((DealOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42, isbuda);
                                    } else if ("elm".equals(tag)) {
                                        arrayList = getElmWm((DealOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42, isbuda);
                                    } else if ("dc".equals(tag)) {
                                        if (sharedPreferences.getBoolean("ed_charcoffee", false)) {
                                            arrayList = getDealKyOrderInfokefu((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                    Integer.valueOf(size) : 42, isbuda);
                                        } else {
                                            arrayList = getDealKyOrderInfo((DealKyOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                    Integer.valueOf(size) : 42, isbuda);
                                        }
                                    } else if ("bq".equals(tag)) {
                                        arrayList = getMtWmlabel((DealOrderInfo) object, strtim, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42);
                                    } else {
                                        arrayList = getMtWm((DealOrderInfo) object, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42, isbuda);
                                    }
                                } else if (object instanceof dealOrderStatusData) {
                                    if ("td".equals(tag)) {
                                        arrayList = getWmtd((dealOrderStatusData) object, !TextUtils.isEmpty(size) ?
                                                Integer.valueOf(size) : 42);
                                    }
                                } else if (object instanceof SocketRequest) {
                                    if ("yz".equals(tag)) {

                                    }
                                }
                                return arrayList;
                            } catch (Exception e) {
                                HttpPostXml.getHttpPostXml().AppLogString("打印机|传送异常 " + e.getMessage());
                                return arrayList;
                            }
                        }
                    });
            return;
        }
        YzLog.e("-------printObject-----null-------");
    }

    /**
     * @Description 将Vector<Byte>转换为byte数组
     */
    private byte[] VectorByteToBytes(Vector<Byte> vector) {
        if (vector == null) {
            return null;
        }
        try {
            byte[] bytes = new byte[vector.size()];

            if (vector.size() > 0) {
                for (int i = 0; i < vector.size(); i++) {
                    bytes[i] = vector.get(i).byteValue();
                }
            }
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 测试单据打印格式
     */
    public List<byte[]> getTestString() {
        List arrayList = new ArrayList();
        int bodymodel = 35;
        int charactersize = 2;
        SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
        try {
            bodymodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
            charactersize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        arrayList.add(DataForSendToPrinterPos76.initializePrinter());
        arrayList.add(DataForSendToPrinterPos58.selectFont(bodymodel));
        arrayList.add(StringUtils.strTobytes("BoldModel 字体aa调试 ：  " + bodymodel));
        arrayList.add(DataForSendToPrinterPos58.selectFont(0));
        arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(charactersize));
        arrayList.add(StringUtils.strTobytes("字体粗细调试 ： charactersize " + charactersize));
        arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        arrayList.add(DataForSendToPrinterPos58.selectFont(25));
        arrayList.add(StringUtils.strTobytes("我是测试的打印数据"));
        arrayList.add(StringUtils.strTobytes("测试字体大小 ： 25 "));
        arrayList.add(DataForSendToPrinterPos58.selectFont(0));
        arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(2));
        arrayList.add(StringUtils.strTobytes("测试字体加粗： 2 "));
        arrayList.add(StringUtils.strTobytes("看看一样吗"));
        arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
        arrayList.add(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(5));
        arrayList.add(StringUtils.strTobytes("测试字体加粗： 汉字倍高倍宽:2 "));
        arrayList.add(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(0));
        arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
        arrayList.add(StringUtils.strTobytes("打印测试：节约用纸，人人有责"));
        arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
        arrayList.add(DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(66, 1));
        return arrayList;
    }

    /*
     * @params: dealorder 订单
     * @params: charactersize 每行字符数，决定菜品表格列宽
     * @params: isresendprinter 是否为补打
     */
    public List<byte[]> getDealKyOrderInfo(DealKyOrderInfo dealorder, int charactersize, boolean isresendprinter) {
        int printrnnum;
        String str;
        List<byte[]> arrayList = new ArrayList();
        try {
            String copyName;
            SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            int bodymodel = 35;
            int fontsize = 2;
            printrnnum = 1;
            copyName = "";
            try {
                bodymodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
                fontsize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
                printrnnum = Integer.valueOf(sharedPreferences.getString("ed_printrnnum", "1"));
                copyName = String.valueOf(sharedPreferences.getString("login_dcprintcopyname", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            StringBuffer stringBuffer = new StringBuffer();
            String deskNo = dealorder.getDesk_no();
            String str2 = "" + dealorder.getPeople_num();
            String eat_code = dealorder.getEat_code();
            // The pickup code falls back to the desk number, then to the literal "无": an empty
            // eat_code with desk "8" prints 8, and with no desk it prints 无.
            if (TextUtils.isEmpty(eat_code)) {
                if (TextUtils.isEmpty(deskNo)) {
                    eat_code = "无";
                } else {
                    eat_code = deskNo;
                }
            }
            str = "";
            // Eat types other than 1 and 2 leave the label empty, so the pickup line starts with a
            // space before its prefix.
            int eat_type = dealorder.getEat_type();
            if (eat_type == 1) {
                str = "堂食";
            } else if (eat_type == 2) {
                str = "外带";
            }
            // The header is centred (alignment 1) and bold 1 at the configured size; the body then
            // switches to alignment 0 and the configured bold mode.
            arrayList.add(DataForSendToPrinterPos58.initializePrinter());
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(DataForSendToPrinterPos58.selectFont(0));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
            if (isresendprinter) {
                arrayList.add(StringUtils.strTobytes("手动补打印订单\n"));
            }
            arrayList.add(StringUtils.strTobytes("******禾木堂食提示单 *****\n"));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(StringUtils.strTobytes(str + " 取餐号： " + eat_code + "\n"));
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            arrayList.add(StringUtils.strTobytes("扫码桌号:" + deskNo + "\n"));
            arrayList.add(StringUtils.strTobytes("就餐人数:" + str2 + "\n"));
            arrayList.add(StringUtils.strTobytes("当天流水号:" + dealorder.getDaySeq() + "\n"));
            arrayList.add(StringUtils.strTobytes("订 单 号:" + dealorder.getOrder_no() + "\n"));
            arrayList.add(StringUtils.strTobytes("下单时间:" + getNameString(dealorder.getCreated_at()) + "\n"));
            arrayList.add(StringUtils.strTobytes("下单号码:" + getNameString(dealorder.getPhone()) + "\n"));
            arrayList.add(StringUtils.strTobytes("预约时间:" + getNameString(dealorder.getEat_time()) + "\n"));
            if (!TextUtils.isEmpty(dealorder.getWm_addr())) {
                arrayList.add(StringUtils.strTobytes("配送地址:" + getNameString(dealorder.getWm_addr()) + "\n"));
            }
            if (!TextUtils.isEmpty(dealorder.getWm_name())) {
                arrayList.add(StringUtils.strTobytes("客户名称:" + getNameString(dealorder.getWm_name()) + "\n"));
            }
            if (!TextUtils.isEmpty(dealorder.getWm_tel())) {
                arrayList.add(StringUtils.strTobytes("客户号码:" + getNameString(dealorder.getWm_tel()) + "\n"));
            }
            if (!TextUtils.isEmpty(dealorder.getDeliver_time()) && !dealorder.getDeliver_time().equals("立即配送")) {
                arrayList.add(StringUtils.strTobytes("客户预约:" + dealorder.getDeliver_time() + "\n"));
            }
            try {
                // A fee line prints only when its value parses to more than zero, so "0" or "0.00"
                // prints nothing. Both fees share one try: a non-numeric delivery fee throws
                // before the package fee is tested, and both lines are dropped.
                if (!TextUtils.isEmpty(dealorder.getDeliver_Fee()) && Double.valueOf(dealorder.getDeliver_Fee()).doubleValue() > 0.0d) {
                    arrayList.add(StringUtils.strTobytes("配送费:" + getNameString(dealorder.getDeliver_Fee()) + " 元\n"));
                }
                if (!TextUtils.isEmpty(dealorder.getPackage_fee()) && Double.valueOf(dealorder.getPackage_fee()).doubleValue() > 0.0d) {
                    arrayList.add(StringUtils.strTobytes("餐盒费:" + getNameString(dealorder.getPackage_fee()) + " 元\n"));
                }
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
            }
            arrayList.add(StringUtils.strTobytes("-------------------------------"));
            // Table width comes from the charactersize argument, the printer tag, while the
            // ed_charactersize preference only sets the print size command.
            arrayList.add(StringUtils.strTobytes(printorderadc(dealorder, charactersize)));
            arrayList.add(StringUtils.strTobytes("-------------------------------\n"));
            arrayList.add(StringUtils.strTobytes("合计：             " + dealorder.getOrder_price() + "     \n"));
            arrayList.add(StringUtils.strTobytes("备注：" + getNameString(dealorder.getCus_remark()) + "     \n"));
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            try {
                if (!TextUtils.isEmpty(copyName)) {
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(2));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(2));
                    arrayList.add(StringUtils.strTobytes(copyName + "\n"));
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
                }
                // The image is read from the static BitmapUtils.dcbitmap at build time, and null
                // adds no image command. A failure in this footer block is caught locally, so the
                // blank lines and the cut still follow.
                if (BitmapUtils.dcbitmap != null) {
                    arrayList.add(DataForSendToPrinterPos58.printRasterBmp(0, BitmapUtils.dcbitmap, BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Center, 0));
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // The condition reduces to printrnnum > 0; each count adds one newline before the cut,
            // so 3 adds three blank lines.
            if (!(printrnnum == 0 || printrnnum <= 0)) {
                for (int i = 0; i < printrnnum; i++) {
                    try {
                        arrayList.add(StringUtils.strTobytes("\n"));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        break;
                    }
                }
            }
            // The printer is reinitialised with the Pos80 helper after the body, before the final
            // feed and cut.
            arrayList.add(DataForSendToPrinterPos80.initializePrinter());
            arrayList.add(StringUtils.strTobytes(stringBuffer.toString()));
            arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
            arrayList.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        } catch (Exception e5) {
            HttpPostXml.getHttpPostXml().AppLogString("打印机|点餐订单打印组合异常 订单号 " + e5.getMessage());
        }
        return arrayList;
    }


    /**
     * Alternative dine-in slip chosen by the ed_charcoffee preference. The store name heads it,
     * the pickup number replaces the desk and people lines, there are no phone or fee lines, and a
     * footer from ed_charendnotes plus a print time follow the image. Setting fallbacks and
     * failure handling match getDealKyOrderInfo.
     */
    public List<byte[]> getDealKyOrderInfokefu(DealKyOrderInfo dealorder, int charactersize, boolean isresendprinter) {
        int printrnnum;
        String copyName;
        List<byte[]> arrayList = new ArrayList();
        try {
            SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            String endnotes = "";
            int bodymodel = 35;
            int fontsize = 2;
            printrnnum = 1;
            copyName = "";
            try {
                bodymodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
                fontsize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
                printrnnum = Integer.valueOf(sharedPreferences.getString("ed_printrnnum", "1"));
                copyName = String.valueOf(sharedPreferences.getString("login_dcprintcopyname", ""));
                endnotes = String.valueOf(sharedPreferences.getString("ed_charendnotes", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            StringBuffer stringBuffer = new StringBuffer();
            String deskNo = dealorder.getDesk_no();
            String eat_code = dealorder.getEat_code();
            // Unlike getDealKyOrderInfo, a present eat_code overwrites deskNo: eat_code "A3"
            // prints A3, an empty eat_code with desk "8" prints 8, and both empty prints 无.
            if (TextUtils.isEmpty(eat_code)) {
                if (TextUtils.isEmpty(deskNo)) {
                    deskNo = "无";
                }
            } else {
                deskNo = eat_code;
            }
            String str = "";
            int eat_type = dealorder.getEat_type();
            if (eat_type == 1) {
                str = "堂食";
            } else if (eat_type == 2) {
                str = "外带";
            }
            arrayList.add(DataForSendToPrinterPos58.initializePrinter());
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(DataForSendToPrinterPos58.selectFont(0));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
            if (isresendprinter) {
                arrayList.add(StringUtils.strTobytes("手动补打印订单\n"));
            }
            arrayList.add(StringUtils.strTobytes(getNameString(dealorder.getStore_name()) + "     \n\n"));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(StringUtils.strTobytes(str + "  取餐号： " + deskNo + "\n\n"));
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            arrayList.add(StringUtils.strTobytes("订 单 号:" + dealorder.getOrder_no() + "\n"));
            arrayList.add(StringUtils.strTobytes("下单时间:" + getNameString(dealorder.getCreated_at()) + "\n"));
            arrayList.add(StringUtils.strTobytes("预约时间:" + getNameString(dealorder.getEat_time()) + "\n"));
            if (!TextUtils.isEmpty(dealorder.getWm_addr())) {
                arrayList.add(StringUtils.strTobytes("配送地址:" + getNameString(dealorder.getWm_addr()) + "\n"));
            }
            if (!TextUtils.isEmpty(dealorder.getWm_name())) {
                arrayList.add(StringUtils.strTobytes("客户名称:" + getNameString(dealorder.getWm_name()) + "\n"));
            }
            if (!TextUtils.isEmpty(dealorder.getWm_tel())) {
                arrayList.add(StringUtils.strTobytes("客户号码:" + getNameString(dealorder.getWm_tel()) + "\n"));
            }
            if (!TextUtils.isEmpty(dealorder.getDeliver_time()) && !dealorder.getDeliver_time().equals("立即配送")) {
                arrayList.add(StringUtils.strTobytes("客户预约:" + dealorder.getDeliver_time() + "\n"));
            }
            arrayList.add(StringUtils.strTobytes("---------------------------------"));
            arrayList.add(StringUtils.strTobytes(printorderadc(dealorder, charactersize)));
            arrayList.add(StringUtils.strTobytes("---------------------------------\n"));
            arrayList.add(StringUtils.strTobytes("合计：             " + dealorder.getOrder_price() + "     \n"));
            arrayList.add(StringUtils.strTobytes("备注：" + getNameString(dealorder.getCus_remark()) + "     \n\n\n"));
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            try {
                if (!TextUtils.isEmpty(copyName)) {
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(2));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(2));
                    arrayList.add(StringUtils.strTobytes(copyName + "\n"));
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
                }
                if (BitmapUtils.dcbitmap != null) {
                    arrayList.add(DataForSendToPrinterPos58.printRasterBmp(0, BitmapUtils.dcbitmap, BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Center, 0));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            arrayList.add(StringUtils.strTobytes(getNameString(endnotes) + "     \n\n"));
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(0));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
            arrayList.add(StringUtils.strTobytes("打印时间:" + DateExtKt.toDateStringDays(System.currentTimeMillis()) + "\n"));
            if (!(printrnnum == 0 || printrnnum <= 0)) {
                for (int i = 0; i < printrnnum; i++) {
                    try {
                        arrayList.add(StringUtils.strTobytes("\n"));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        break;
                    }
                }
            }
            arrayList.add(DataForSendToPrinterPos80.initializePrinter());
            arrayList.add(StringUtils.strTobytes(stringBuffer.toString()));
            arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
            arrayList.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        } catch (Exception e4) {
            HttpPostXml.getHttpPostXml().AppLogString("打印机|点餐订单打印组合异常 订单号 " + e4.getMessage());
        }
        return arrayList;
    }

    /**
     * Builds a plain text product list with spaces instead of fixed columns: one line per product
     * with name, "*" quantity, unit price and num*price as a double, then one "*"-prefixed line
     * per attachment. Example: 3 at 2.5 gives a subtotal of 7.5. A null order or an empty product
     * list returns only the header line.
     */
    public static String printdc(DealKyOrderInfo dealKyOrderInfo) {
        String str = "菜品      数量  金额   小计\n";
        if (dealKyOrderInfo != null && dealKyOrderInfo.getProducts() != null && !dealKyOrderInfo.getProducts().isEmpty()) {
            for (DealKyOrderInfo.ProductsBean productsBean : dealKyOrderInfo.getProducts()) {
                double num = (double) productsBean.getNum();
                double price = productsBean.getPrice();
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(productsBean.getProductname());
                sb.append("   ");
                sb.append("*");
                sb.append(productsBean.getNum());
                sb.append("   ");
                sb.append(productsBean.getPrice());
                sb.append("   ");
                sb.append(num * price);
                sb.append("\n");
                String sb2 = sb.toString();
                if (!(productsBean.getAttach_detail() == null || productsBean.getAttach_detail().isEmpty())) {
                    for (DealKyOrderInfo.ProductsBean.AttachDetailBean attachDetailBean : productsBean.getAttach_detail()) {
                        double num2 = (double) attachDetailBean.getNum();
                        double price2 = attachDetailBean.getPrice();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(sb2);
                        sb3.append("*");
                        sb3.append(attachDetailBean.getAttach_deailname());
                        sb3.append("   ");
                        sb3.append("*");
                        sb3.append(attachDetailBean.getNum());
                        sb3.append("   ");
                        sb3.append(attachDetailBean.getPrice());
                        sb3.append("   ");
                        sb3.append(num2 * price2);
                        sb3.append("\n");
                        sb2 = sb3.toString();
                    }
                }
                str = sb2;
            }
        }
        return str;
    }

    /**
     * Lays the products out as a Table whose three column widths add up to charactersize, for
     * example 42 = 18 + 10 + 14; 26 and any unlisted value use 14/6/6. Each row string holds three
     * ';'-separated cells: name, quantity after "* ", and price*num, while attachment rows leave
     * the subtotal cell empty. A null order or no products returns empty text.
     */
    public static String printorderadc(DealKyOrderInfo dealKyOrderInfo, int charactersize) {
        String tabletext = "";
        if (dealKyOrderInfo != null && dealKyOrderInfo.getProducts() != null && !dealKyOrderInfo.getProducts().isEmpty()) {
            Table table;
            if (charactersize == 26) {
                table = new Table(";;", ";", new int[]{14, 6, 6});
            } else if (charactersize == 32) {
                table = new Table(";;", ";", new int[]{16, 8, 8});
            } else if (charactersize == 42) {
                table = new Table(";;", ";", new int[]{18, 10, 14});
            } else if (charactersize == 38) {
                table = new Table(";;", ";", new int[]{18, 10, 10});
            } else if (charactersize == 40) {
                table = new Table(";;", ";", new int[]{20, 10, 10});
            } else if (charactersize == 48) {
                table = new Table(";;", ";", new int[]{24, 16, 8});
            } else if (charactersize == 64) {
                table = new Table(";;", ";", new int[]{30, 20, 14});
            } else {
                table = new Table(";;", ";", new int[]{14, 6, 6});
            }

            String fontadd = "菜品;* 数量;小计";
            table.addRow(fontadd);
            for (DealKyOrderInfo.ProductsBean productsBean : dealKyOrderInfo.getProducts()) {
                double num = (double) productsBean.getNum();
                double price = productsBean.getPrice();
                String productname = productsBean.getProductname();
                // Quantity 1 prints "1" through the "###" format; above 1 the raw double is
                // bracketed, so 2 prints "【2.0】".
                DecimalFormat decimalFormat4 = new DecimalFormat("###");
                String format = String.valueOf(decimalFormat4.format(num));
                if (num > 1.0d) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("【");
                    sb2.append(num);
                    sb2.append("】");
                    format = sb2.toString();
                }
                // The subtotal is the double product, so 2 at 12.5 prints 25.0.
                String fontadd2 = productname + ";* " + format + ";" + (price * num);
                table.addRow(fontadd2);
                if (!(productsBean.getAttach_detail() == null || productsBean.getAttach_detail().isEmpty())) {
                    for (DealKyOrderInfo.ProductsBean.AttachDetailBean attachDetailBean : productsBean.getAttach_detail()) {
                        double num2 = (double) attachDetailBean.getNum();
                        String format2 = String.valueOf(decimalFormat4.format(num2));
                        if (num2 > 1.0d) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("【");
                            sb3.append(num2);
                            sb3.append("】");
                            format2 = sb3.toString();
                        }
                        String fontadd3 = attachDetailBean.getAttach_deailname() + ";* " + format2 + ";";
                        table.addRow(fontadd3);
                    }
                }
            }
            tabletext = table.getTableText();
        }
        return tabletext;
    }

    /**
     * Same width table for invoice lines, without "* " before the quantity. The third cell holds
     * price*num, so 3 at 4.0 gives 12.0, and quantities above 1 are bracketed as in printorderadc.
     */
    public static String printinvoiceorderadc(InvoiceOrderInfo invoiceOrderInfo, int charactersize) {
        String tabletext = "";
        if (invoiceOrderInfo != null && invoiceOrderInfo.getOrderData() != null && !invoiceOrderInfo.getOrderData().isEmpty()) {
            Table table;
            if (charactersize == 26) {
                table = new Table(";;", ";", new int[]{14, 6, 6});
            } else if (charactersize == 32) {
                table = new Table(";;", ";", new int[]{16, 8, 8});
            } else if (charactersize == 42) {
                table = new Table(";;", ";", new int[]{18, 10, 14});
            } else if (charactersize == 38) {
                table = new Table(";;", ";", new int[]{18, 10, 10});
            } else if (charactersize == 40) {
                table = new Table(";;", ";", new int[]{20, 10, 10});
            } else if (charactersize == 48) {
                table = new Table(";;", ";", new int[]{24, 16, 8});
            } else if (charactersize == 64) {
                table = new Table(";;", ";", new int[]{30, 20, 14});
            } else {
                table = new Table(";;", ";", new int[]{14, 6, 6});
            }
            String fontadd = "菜品;数量;单价";
            table.addRow(fontadd);
            for (Invoice.Invoicer invoicer : invoiceOrderInfo.getOrderData()) {
                double num = invoicer.getNum();
                double d2 = invoicer.getPrice() * num;
                String name = invoicer.getName();
                DecimalFormat decimalFormat2 = new DecimalFormat("###");
                String format = String.valueOf(decimalFormat2.format(num));
                if (num > 1.0d) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("【");
                    sb.append(num);
                    sb.append("】");
                    format = sb.toString();
                }
                String fontadd2 = name + "; " + format + ";" + d2;
                table.addRow(fontadd2);
            }
            tabletext = table.getTableText();
        }
        return tabletext;
    }


    /**
     * Builds the delivery receipt for tag "mt" and for unmatched tags: header with day sequence
     * and source tag, store and order time, delivery time, optional invoice and remark, cart
     * groups from printordera, fee block, address and contacts, order id, print time, optional
     * footer name and image, blank lines, feed and cut. A failure part-way is logged with the
     * order id, and the partial list is returned without the cut.
     */
    public List<byte[]> getMtWm(DealOrderInfo dealorder, int charactersize, boolean isresendprinter) {
        int printrnnum;
        String copyName;
        String typeStr;
        String righttag;
        List<byte[]> arrayList = new ArrayList();
        try {
            // The initialise command is added before the settings are read, so even a failing
            // build starts with it.
            arrayList.add(DataForSendToPrinterPos58.initializePrinter());
            typeStr = "在线支付";
            SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            int bodymodel = 35;
            int fontsize = 2;
            printrnnum = 1;
            copyName = "";
            try {
                bodymodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
                fontsize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
                printrnnum = Integer.valueOf(sharedPreferences.getString("ed_printrnnum", "1"));
                copyName = String.valueOf(sharedPreferences.getString("login_printcopyname", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only pay_type "1" switches the payment label; any other value, including null, keeps
            // the online label.
            if ("1".equals(dealorder.getPay_type())) {
                typeStr = "货到付款";
            }
            righttag = "";
            // Concatenation with "" turns a null source into "null", which falls to default and
            // leaves the tag empty, so the header shows only the day sequence between asterisks.
            switch ("" + dealorder.getOrder_source()) {
                case "mt":
                    righttag = "美团外卖";
                    break;
                case "el":
                    righttag = "饿了么外卖";
                    break;
                case "mp":
                    righttag = "小程序外卖";
                    break;
                default:
                    break;
            }

            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            if (isresendprinter) {
                arrayList.add(StringUtils.strTobytes("补打印订单\n"));
            }
            arrayList.add(StringUtils.strTobytes("******#" + dealorder.getDaySeq() + righttag + "******\n"));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            arrayList.add(StringUtils.strTobytes("***" + getNameString(dealorder.getWm_store_name()) + "***\n"));//门店名称
            arrayList.add(StringUtils.strTobytes("下单时间:" + getNameString(dealorder.getAdd_time()) + "\n"));
            arrayList.add(StringUtils.strTobytes("-----------------------------\n"));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            // An empty or immediate delivery time prints the raw value, so a null time prints
            // "null"; any other value gets the reservation prefix.
            if (TextUtils.isEmpty(dealorder.getDeliver_time()) || dealorder.getDeliver_time().equals("立即配送")) {
                arrayList.add(StringUtils.strTobytes(dealorder.getDeliver_time() + "\n"));
            } else {
                arrayList.add(StringUtils.strTobytes("预约订单时间：" + dealorder.getDeliver_time() + "\n"));
            }
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(0));
            // Both the invoice title and the tax id must be non-empty. A non-null invoice with a
            // null title throws and ends the receipt through the outer catch.
            if (!(dealorder.getInvoiceList() == null || dealorder.getInvoiceList().getTitle().isEmpty() || dealorder.getInvoiceList().getTaxPayerId().isEmpty())) {
                arrayList.add(StringUtils.strTobytes("发票：" + dealorder.getInvoiceList().getTitle() + " " + dealorder.getInvoiceList().getTaxPayerId() + "\n"));
            }
            String ordertip = dealorder.getOrder_tip();
            // Everything from the first recipient marker on is dropped; a tip that starts with the
            // marker becomes empty, and the remark line is skipped.
            if (ordertip != null && ordertip.contains("收餐人")) {
                ordertip = dealorder.getOrder_tip().toString().substring(0, dealorder.getOrder_tip().toString().indexOf("收餐人"));
            }
            if (!TextUtils.isEmpty(ordertip)) {
                arrayList.add(StringUtils.strTobytes("备注：" + ordertip + "\n"));
            }
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            // Table width uses the charactersize argument; the ed_charactersize value only sets
            // the print size command just above.
            arrayList.add(StringUtils.strTobytes(printordera(dealorder, charactersize)));
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("---------其他费用----------\n");
            stringBuffer.append("餐盒费                    " + dealorder.getPackage_fee() + "\n");
            stringBuffer.append("配送费                    " + dealorder.getDeliver_Fee() + "\n");
            try {
                // sb_isprintpart defaults to true, which prints one name and amount line per
                // activity; false prints a single total discount line from getActivity_fee.
                if (sharedPreferences.getBoolean("sb_isprintpart", true)) {
                    if (dealorder.getActivity_detail() != null) {
                        for (WmActivityDetail acitvity : dealorder.getActivity_detail()) {
                            stringBuffer.append(acitvity.getName() + "           " + acitvity.getAmount() + "\n");
                        }
                    }
                } else {
                    stringBuffer.append("总优惠金额：           " + dealorder.getActivity_fee() + "\n");
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            stringBuffer.append("-----------------------------\n");
            stringBuffer.append("                原价：" + dealorder.getOrder_price() + " 元\n");
            stringBuffer.append("            (" + typeStr + ")" + dealorder.getPay_money() + " 元\n");
            stringBuffer.append("-----------------------------\n");
            arrayList.add(StringUtils.strTobytes(stringBuffer.toString()));
            // getWm_addr is not null-checked; a null address throws here, and the outer catch
            // returns the receipt without contacts, footer and cut.
            arrayList.add(StringUtils.strTobytes("" + dealorder.getWm_addr().toString()));
            // Takes the text after the phone-number marker: indexOf gives the marker's start and
            // +3 skips its three characters, so a tip "abc手机号123" prints 123.
            if (getNameString(dealorder.getOrder_tip()).contains("手机号")) {
                arrayList.add(StringUtils.strTobytes("顾客号码:" + dealorder.getOrder_tip().toString().substring(dealorder.getOrder_tip().toString().indexOf("手机号") + 3) + "\n"));
            }
            arrayList.add(StringUtils.strTobytes("虚拟号码:" + getNameString(dealorder.getWm_tel()) + "\n"));
            arrayList.add(StringUtils.strTobytes(getNameString(dealorder.getWm_name()) + "\n"));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
            arrayList.add(StringUtils.strTobytes("订 单 号:" + dealorder.getAccount_id() + "\n"));
            arrayList.add(StringUtils.strTobytes("【若无法拨通，请通过美团外卖商家端查询最新号码】\n"));
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            arrayList.add(StringUtils.strTobytes("打印时间:" + DateExtKt.toDateStringDays(System.currentTimeMillis()) + "\n"));
            try {
                if (!TextUtils.isEmpty(copyName)) {
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(2));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(2));
                    arrayList.add(StringUtils.strTobytes(copyName + "\n"));
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
                }
                // wmbitmap is the static image for delivery receipts. The footer name uses bold 2
                // and size 2, and both are reset to 0 after it.
                if (BitmapUtils.wmbitmap != null) {
                    arrayList.add(DataForSendToPrinterPos58.printRasterBmp(0, BitmapUtils.wmbitmap, BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Center, 0));
                }
                YzLog.e("打印广告二维码：   " + copyName);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // Same printrnnum > 0 rule as in the dine-in slips.
            if (!(printrnnum == 0 || printrnnum <= 0)) {
                for (int i = 0; i < printrnnum; i++) {
                    try {
                        arrayList.add(StringUtils.strTobytes("\n"));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        break;
                    }
                }
            }
            arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
            arrayList.add(DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(66, 1));
            HttpPostXml.getHttpPostXml().AppLogString("打印机|外卖订单打印组合成功 订单号 " + dealorder.getAccount_id());
        } catch (Exception e5) {
            HttpPostXml.getHttpPostXml().AppLogString("打印机|外卖订单打印组合异常 订单号 " + dealorder.getAccount_id());
        }
        return arrayList;
    }


    /**
     * Builds a 60x30 mm TSC label from the '|'-separated text in printlistdata. It reads fields 0,
     * 2, 4 and 5, so the text needs six fields; String.split drops trailing empty fields, so
     * "a|b|c|d|e|" has only five. Fewer fields throw ArrayIndexOutOfBoundsException and null text
     * throws NullPointerException, both to the caller. Example: "a|b|c|d|e|f" prints a, c, price
     * e, then c again with serial f.
     */
    public List<byte[]> getMtWmlabel(DealOrderInfo dealorder, String printlistdata, int charactersize) {
        String[] fields;
        List<byte[]> arrayList = new ArrayList();
        arrayList.add(DataForSendToPrinterTSC.sizeBymm(60.0d, 30.0d));
        arrayList.add(DataForSendToPrinterTSC.gapBymm(0.0d, 0.0d));
        arrayList.add(DataForSendToPrinterTSC.cls());
        fields = printlistdata.split("\\|");
        arrayList.add(DataForSendToPrinterTSC.text(10, 10, "1", 0, 2, 2, fields[0] + "\n"));
        arrayList.add(DataForSendToPrinterTSC.text(20, 10, "1", 0, 2, 2, fields[2] + "\n"));
        arrayList.add(DataForSendToPrinterTSC.text(20, 15, "1", 0, 2, 2, "-----------------------------\n"));
        arrayList.add(DataForSendToPrinterTSC.text(10, 10, "1", 0, 2, 2, "桌号：     价格：" + fields[4] + "\n"));
        arrayList.add(DataForSendToPrinterTSC.text(10, 10, "1", 0, 2, 2, "单号：" + fields[2] + "\n流水号：" + fields[5] + "\n"));
        arrayList.add(DataForSendToPrinterTSC.text(10, 10, "1", 0, 2, 2, "打印时间:" + DateExtKt.toDateStringDays(System.currentTimeMillis()) + "\n"));

        arrayList.add(DataForSendToPrinterTSC.print(1));
        HttpPostXml.getHttpPostXml().AppLogString("打印机|外卖标签订单打印组合成功 订单号 ");
        return arrayList;
    }


    /**
     * Groups detail rows by cart name, one Table per cart, and prints each group as a dashed
     * heading with the cart name followed by its table. Groups come out in HashMap order, not in
     * the order carts first appear. Widths match printorderadc, with an extra 34 = 18 + 8 + 8. A
     * null order, null detail or empty detail gives empty text.
     */
    public static String printordera(DealOrderInfo dealOrderInfo, int charactersize) {
        String tabletext = "";
        if (dealOrderInfo != null && dealOrderInfo.getDetail() != null && !dealOrderInfo.getDetail().isEmpty()) {
            Map<String, Table> adds = new HashMap();
            for (Dealdetail dealdetail : dealOrderInfo.getDetail()) {
                // A fresh Table is built for every row but kept only for a cart name seen for the
                // first time; later rows of that cart add to the stored table.
                Table tabled;
                if (charactersize == 26) {
                    tabled = new Table(";;", ";", new int[]{14, 6, 6});
                } else if (charactersize == 32) {
                    tabled = new Table(";;", ";", new int[]{16, 8, 8});
                } else if (charactersize == 34) {
                    tabled = new Table(";;", ";", new int[]{18, 8, 8});
                } else if (charactersize == 42) {
                    tabled = new Table(";;", ";", new int[]{18, 10, 14});
                } else if (charactersize == 38) {
                    tabled = new Table(";;", ";", new int[]{18, 10, 10});
                } else if (charactersize == 40) {
                    tabled = new Table(";;", ";", new int[]{20, 10, 10});
                } else if (charactersize == 48) {
                    tabled = new Table(";;", ";", new int[]{24, 16, 8});
                } else if (charactersize == 64) {
                    tabled = new Table(";;", ";", new int[]{30, 20, 14});
                } else {
                    tabled = new Table(";;", ";", new int[]{14, 6, 6});
                }

                double tempnum = dealdetail.getQuantity();
                if (adds.containsKey(dealdetail.getCartname())) {
                    tabled = adds.get(dealdetail.getCartname());
                }
                double price = dealdetail.getPrice() * tempnum;
                String productname = dealdetail.getFood_name();
                // Sub-item names are added only when the order number contains "MT", each in
                // parentheses, so "Noodles" with subs "L" and "hot" prints "Noodles(L)(hot)". A
                // null order number throws NullPointerException to the caller.
                if (dealOrderInfo.getOrder_no().contains("MT")) {
                    if (dealdetail.getSublist() != null && dealdetail.getSublist().size() > 0 && !dealdetail.getSublist().isEmpty()) {
                        for (Dealdetail.Dealsublist dealsublist : dealdetail.getSublist()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(productname);
                            sb.append("(");
                            sb.append(dealsublist.getSub_name());
                            sb.append(")");
                            productname = sb.toString();
                        }
                    }
                }
                DecimalFormat decimalFormat3 = new DecimalFormat("###");
                String format = String.valueOf(decimalFormat3.format(tempnum));
                if (tempnum > 1.0d) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("【");
                    sb2.append(tempnum);
                    sb2.append("】");
                    format = sb2.toString();
                }
                String fontadd = productname + ";* " + format + ";" + price;
                tabled.addRow(fontadd);
                // Removing and then putting has the same effect as a plain put, since the stored
                // Table is the one just added to.
                if (adds.containsKey(dealdetail.getCartname())) {
                    adds.remove(dealdetail.getCartname());
                    adds.put(dealdetail.getCartname(), tabled);
                } else {
                    adds.put(dealdetail.getCartname(), tabled);
                }
            }
            for (Map.Entry<String, Table> entry : adds.entrySet()) {
                tabletext = tabletext + "---------" + entry.getKey() + "----------";
                tabletext = tabletext + entry.getValue().getTableText();
            }

        }
        return tabletext;
    }


    /**
     * Builds the cancellation slip for tag "td". The charactersize argument is replaced before use
     * by the ed_charactersize preference, 2 when it does not parse, and here sets the print size
     * rather than table widths. getParams() is not null-checked and there is no try, so a null
     * params throws to the caller.
     */
    private List<byte[]> getWmtd(dealOrderStatusData dealorder, int charactersize) {
        List arrayList = new ArrayList();
        arrayList.add(DataForSendToPrinterPos58.initializePrinter());
        String righttag = "";
        // Concatenation with "" makes a null source "null", which falls to default and leaves the
        // source tag empty.
        switch ("" + dealorder.getParams().getOrder_source()) {
            case "mt":
                righttag = "美团外卖";
                break;
            case "el":
                righttag = "饿了么外卖";
                break;
            case "mp":
                righttag = "小程序外卖";
                break;
            default:
                break;
        }
        SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
        int bodymodel = 35;
        charactersize = 2;
        try {
            bodymodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
            charactersize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
        arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(charactersize));
        arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
        arrayList.add(StringUtils.strTobytes("外卖取消订单提示单\n"));
        arrayList.add(StringUtils.strTobytes(righttag + "  流水号：" + dealorder.getParams().getDaySeq() + "\n"));
        arrayList.add(DataForSendToPrinterPos58.selectAlignment(0));
        arrayList.add(StringUtils.strTobytes("订单号:" + dealorder.getParams().getOrder_no() + "\n"));
        arrayList.add(StringUtils.strTobytes("取消原因:" + dealorder.getParams().getCancel_reason() + "\n"));
        arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
        arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        arrayList.add(StringUtils.strTobytes("支付时间:" + dealorder.getParams().getPay_time() + "\n"));
        arrayList.add(StringUtils.strTobytes("取消时间:" + dealorder.getParams().getCancel_time() + "\n"));
        arrayList.add(StringUtils.strTobytes("为避免当天对账出错，请手动到收银系统进行反结算\n"));
        arrayList.add(StringUtils.strTobytes("打印时间:" + DateExtKt.toDateStringDays(System.currentTimeMillis()) + "\n"));

        HttpPostXml.getHttpPostXml().AppLogString("取消订单组合数据成功 ：" + righttag + "  流水号：" + dealorder.getParams().getDaySeq());
        arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
        arrayList.add(DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(66, 1));
        return arrayList;
    }

    /*
     * @params: dealorder 订单
     * @params: charactersize 每行字符数，决定菜品表格列宽
     * @params: isresendprinter 是否为补打
     */
    private List<byte[]> getElmWm(DealOrderInfo dealorder, int charactersize, boolean isresendprinter) {
        int printrnnum;
        String copyName;
        String righttag;
        List<byte[]> arrayList = new ArrayList();
        try {
            SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            int bodymodel = 35;
            int fontsize = 2;
            printrnnum = 1;
            copyName = "";
            try {
                bodymodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
                fontsize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
                printrnnum = Integer.valueOf(sharedPreferences.getString("ed_printrnnum", "1"));
                copyName = String.valueOf(sharedPreferences.getString("login_printcopyname", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            arrayList.add(DataForSendToPrinterPos58.initializePrinter());
            String typeStr = "已在线支付";
            if ("1".equals(dealorder.getPay_type())) {
                typeStr = "货到付款";
            }
            righttag = "";
            switch ("" + dealorder.getOrder_source()) {
                case "mt":
                    righttag = "美团外卖";
                    break;
                case "el":
                    righttag = "饿了么外卖";
                    break;
                case "mp":
                    righttag = "小程序外卖";
                    break;
                default:
                    break;
            }
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            if (isresendprinter) {
                arrayList.add(StringUtils.strTobytes("补打印订单\n"));
            }
            arrayList.add(StringUtils.strTobytes("******#" + dealorder.getDaySeq() + righttag + "******\n"));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            arrayList.add(StringUtils.strTobytes("***" + getNameString(dealorder.getWm_store_name()) + "***\n"));
            arrayList.add(StringUtils.strTobytes("下单时间:" + getNameString(dealorder.getAdd_time()) + "\n"));
            arrayList.add(StringUtils.strTobytes("-----------------------------\n"));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            arrayList.add(StringUtils.strTobytes(typeStr + "\n"));
            if (TextUtils.isEmpty(dealorder.getDeliver_time()) || dealorder.getDeliver_time().equals("立即配送")) {
                arrayList.add(StringUtils.strTobytes(dealorder.getDeliver_time() + "\n"));
            } else {
                arrayList.add(StringUtils.strTobytes("预约订单时间：" + dealorder.getDeliver_time() + "\n"));
            }
            arrayList.add(DataForSendToPrinterPos58.selectAlignment(0));
            if (!(dealorder.getInvoiceList() == null || dealorder.getInvoiceList().getTitle().isEmpty() || dealorder.getInvoiceList().getTaxPayerId().isEmpty())) {
                arrayList.add(StringUtils.strTobytes("发票：" + dealorder.getInvoiceList().getTitle() + " " + dealorder.getInvoiceList().getTaxPayerId() + "\n"));
            }
            // The tip is printed untrimmed here, including any recipient number text.
            if (!TextUtils.isEmpty(dealorder.getOrder_tip())) {
                arrayList.add(StringUtils.strTobytes("备注：" + dealorder.getOrder_tip() + "\n"));
            }

            arrayList.add(StringUtils.strTobytes(printordera(dealorder, charactersize)));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("---------其他费用----------\n");
            stringBuffer.append("餐盒费                    " + dealorder.getPackage_fee() + "\n");
            stringBuffer.append("配送费                    " + dealorder.getDeliver_Fee() + "\n");
            try {
                if (sharedPreferences.getBoolean("sb_isprintpart", true)) {
                    if (dealorder.getActivity_detail() != null) {
                        for (WmActivityDetail acitvity : dealorder.getActivity_detail()) {
                            stringBuffer.append(acitvity.getName() + "            " + acitvity.getAmount() + "\n");
                        }
                    }
                } else {
                    stringBuffer.append("总优惠金额：           " + dealorder.getActivity_fee() + "\n");
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            stringBuffer.append("原价                      " + dealorder.getOrder_price() + "\n");//原价
            stringBuffer.append("已付                      " + dealorder.getPay_money() + "\n");//实付

            stringBuffer.append("-----------------------------\n");
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(bodymodel));
            arrayList.add(StringUtils.strTobytes(stringBuffer.toString()));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(fontsize));
            // getWm_addr and getWm_name call toString directly, so either being null ends the
            // receipt here through the outer catch, without order id, footer and cut.
            arrayList.add(StringUtils.strTobytes(dealorder.getWm_addr().toString() + "\n"));
            arrayList.add(StringUtils.strTobytes(dealorder.getWm_name().toString() + "\n"));
            arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(1));
            arrayList.add(StringUtils.strTobytes("订单号:" + dealorder.getAccount_id() + "\n"));
            arrayList.add(StringUtils.strTobytes("顾客号码:" + getNameString(dealorder.getWm_tel()) + "\n"));
            arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));

            arrayList.add(StringUtils.strTobytes("若号码中有【逗号】或【转】，则需要先拨通11位主机号，再手动输入逗号或转之后的分机号，3小时内有效，无法拨通，请将订单号短信发至“10690510777”，系统将派发有效手机号\n"));

            arrayList.add(DataForSendToPrinterPos58.selectAlignment(1));
            arrayList.add(StringUtils.strTobytes("***#" + dealorder.getDaySeq() + "***\n"));
            arrayList.add(StringUtils.strTobytes("打印时间:" + DateExtKt.toDateStringDays(System.currentTimeMillis()) + "\n"));
            try {
                if (!TextUtils.isEmpty(copyName)) {
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(2));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(2));
                    arrayList.add(StringUtils.strTobytes(copyName + "\n"));
                    arrayList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
                    arrayList.add(DataForSendToPrinterPos58.selectCharacterSize(0));
                }
                if (BitmapUtils.wmbitmap != null) {
                    arrayList.add(DataForSendToPrinterPos58.printRasterBmp(0, BitmapUtils.wmbitmap, BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Center, 0));
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            if (!(printrnnum == 0 || printrnnum <= 0)) {
                for (int i = 0; i < printrnnum; i++) {
                    try {
                        arrayList.add(StringUtils.strTobytes("\n"));
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        break;
                    }
                }
            }
            arrayList.add(DataForSendToPrinterPos58.printAndFeedLine());
            arrayList.add(DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(66, 1));
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        return arrayList;
    }


    /**
     * Adds the quantities but truncates to int after every addition: 0.5, 0.5 and 0.5 stay 0 at
     * each step and return "0", while 1.5 plus 1.5 gives 1 and then 2. A null order data list
     * throws NullPointerException.
     */
    private String totalNum(InvoiceOrderInfo invoiceOrderInfo) {
        int nums = 0;
        for (Invoice.Invoicer invoicer : invoiceOrderInfo.getOrderData()) {
            double num = (double) nums;
            double num2 = invoicer.getNum();
            nums = (int) (num + num2);
        }
        return nums + "";
    }

    /**
     * Sums num*price as a double and returns its default string form, so 2 at 1.5 plus 1 at 3.0
     * gives "6.0".
     */
    private String totalMoney(InvoiceOrderInfo invoiceOrderInfo) {
        double money = 0.0d;
        for (Invoice.Invoicer invoicer : invoiceOrderInfo.getOrderData()) {
            money += invoicer.getNum() * invoicer.getPrice();
        }
        return money + "";
    }

    /**
     * Formats a time in seconds as date and time in the default time zone. Non-numeric text throws
     * NumberFormatException, and Integer.parseInt limits the input to the int range, so values
     * above 2147483647 throw as well. The int is widened to long before the multiplication by
     * 1000, so the millisecond value does not overflow.
     */
    public String timedate(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long.valueOf(timestamp).longValue();
        int i = Integer.parseInt(timestamp);
        return format.format(new Date(((long) i) * 1000));
    }

    /**
     * Today's date as six digits (two each for year, month and day) in the default time zone.
     */
    public String times() {
        return new SimpleDateFormat("yyMMdd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Drops the first eight characters and then all leading zeros, so "ABCDEFGH000123" gives
     * "123". Text shorter than eight characters throws StringIndexOutOfBoundsException.
     */
    public String FwaterOrder(String orderNo) {
        return orderNo.substring(8).replaceAll("^(0+)", "");
    }

    /**
     * 毫秒转成时间
     *
     * @param time long类型的毫秒数
     * @throws ParseException
     */
    public static String longToString(long time) throws ParseException {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Builds one 40x30 label with a gap of 1: a title with the day sequence, the dish name at
     * double height, optional sub-items, price and share, remark and print time, then prints one
     * copy and sounds the buzzer. The title depends on ordertyple: "mt", "el", "mp" and "bd" give
     * fixed names, and anything else, including null, which becomes "null", keeps the
     * serial-number title.
     */
    public static Vector<Byte> GetDisheLabel(String comname, String remark, String dishesum, String daysequenum, String prices,
                                             String ordertyple, String parts) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 30); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(1); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        String label_title = "流水号 ";
        switch ("" + ordertyple) {
            case "mt":
                label_title = "美团";
                break;
            case "el":
                label_title = "饿了么";
                break;
            case "mp":
                label_title = "小程序外带";
                break;
            case "bd":
                label_title = "百度外卖";
                break;
            default:
                break;
        }
        AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
        tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_title + "#" + daysequenum);// 绘制简体中文

        tsc.addText(10, 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "----------------------");// 绘制简体中文
        tsc.addText(10, 55, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, comname);// 绘制简体中文
        if (!TextUtils.isEmpty(dishesum))
            tsc.addText(10, 105, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " " + dishesum);// 绘制简体中文

        tsc.addText(10, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "----------------------");
        tsc.addText(10, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价格：" + prices);
        tsc.addText(150, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "份数：" + parts);

        tsc.addText(10, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注：" + remark);

        // time is empty here, so the else branch runs and the label always shows the current print
        // time.
        String time = "";
        if (!TextUtils.isEmpty(time)) {
            tsc.addText(10, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + time + "" + time);// 绘制简体中文
        } else {
            tsc.addText(10, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印：" + DateExtKt.toDateStringDays(System.currentTimeMillis()));// 绘制简体中文
        }
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        return tsc.getCommand();
    }

    /**
     * Builds a 100x70 shipping label: header texts, a barcode of the delivery number, receiver
     * block, sender block, remark and a QR code from getYoushu_qrcode(). Unlike the 70-wide
     * layouts, it sends no gap command and wraps no text; null fields print as "null".
     */
    public static Vector<Byte> GetYZLabel100_70(EMSOrderList emsData) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(100, 70); // 设置标签尺寸，按照实际尺寸设置
        tsc.addOffset(3); // 设置标签偏移
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY5);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        tsc.addText(450, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "邮服务");// 绘制简体中文
        tsc.addText(155, 15, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "中国邮政");// 绘制简体中文
        tsc.addText(70, 45, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "---------------------------------------");// 绘制简体中文

        // The delivery number is encoded as CODE128 with its readable text, at the same position
        // (150, 70) used by all three shipping layouts.
        tsc.add1DBarcode(150, 70, LabelCommand.BARCODETYPE.CODE128, 50, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, emsData.getDelivery_no());// 绘制一维条码
        tsc.addText(70, 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "---------------------------------------");// 绘制简体中文

        tsc.addText(70, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + emsData.getReceiver_name());
        tsc.addText(70, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + emsData.getReceiver_phone());
        tsc.addText(70, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + emsData.getReceiver_address());
        tsc.addText(70, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "---------------------------------------");// 绘制简体中文

        tsc.addText(70, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "商户:" + emsData.getSender_name());
        tsc.addText(70, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + emsData.getSender_address());
        tsc.addText(70, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "---------------------");// 绘制简体中文

        tsc.addText(70, 390, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注:" + emsData.getRemark());// 绘制简体中文

        // QR code at error level L with cell size 6, against 4 on the 70-wide labels.
        tsc.addQRCode(370, 330, LabelCommand.EEC.LEVEL_L, 6, LabelCommand.ROTATION.ROTATION_0, emsData.getYoushu_qrcode());//设置qrcode条码

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        return tsc.getCommand();
    }

    /**
     * 70x60 variant with wrapped address and remark. An exception anywhere, such as a null address
     * or remark, is logged, and the command buffer built so far is returned without the print
     * command.
     */
    public static Vector<Byte> GetYZLabel70_60(EMSOrderList emsData) {
        LabelCommand tsc = new LabelCommand();
        try {
            tsc.addSize(70, 60); // 设置标签尺寸，按照实际尺寸设置
            tsc.addOffset(3); // 设置标签偏移
            tsc.addGap(1); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
            tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
            tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
            tsc.addReference(0, 0);// 设置原点坐标
            tsc.addDensity(LabelCommand.DENSITY.DNESITY5);// 设置打印浓度
            tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
            tsc.addCls();// 清除打印缓冲区

            tsc.addText(350, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "邮服务");// 绘制简体中文
            tsc.addText(80, 15, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "中国邮政");// 绘制简体中文

            tsc.addText(70, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文

            tsc.add1DBarcode(150, 70, LabelCommand.BARCODETYPE.CODE128, 50, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, emsData.getDelivery_no());// 绘制一维条码

            tsc.addText(50, 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文

            tsc.addText(50, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + emsData.getReceiver_name());
            tsc.addText(50, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + emsData.getReceiver_phone());
            String str = emsData.getReceiver_address();
            // Addresses of 20 or more characters split after 18: a 25-character address prints 18
            // and then 7 characters, while 18 or 19 characters stay on one line.
            if (str.length() < 20) {
                tsc.addText(50, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + str);
            } else {
                tsc.addText(50, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + str.substring(0, 18));
                tsc.addText(50, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(18, str.length()));
            }
            tsc.addText(50, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文

            tsc.addText(50, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "商户:" + emsData.getSender_name());
            tsc.addText(50, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + emsData.getSender_address());
            tsc.addText(50, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "------------------------");// 绘制简体中文

            String str3 = emsData.getRemark();
            // Remarks wrap at 10 characters over up to three lines, the third taking all the rest:
            // 25 characters print 10, 10 and 5, and a wrapped remark starts higher, at 375, so the
            // three lines fit.
            if (str3.length() < 10) {
                tsc.addText(50, 390, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注:" + str3);// 绘制简体中文
            } else {
                tsc.addText(50, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注:" + str3.substring(0, 10));// 绘制简体中文
                str3 = str3.substring(10, str3.length());
                if (str3.length() < 10) {
                    tsc.addText(50, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " " + str3);// 绘制简体中文
                } else {
                    tsc.addText(50, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " " + str3.substring(0, 10));// 绘制简体中文
                    tsc.addText(50, 420, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " " + str3.substring(10, str3.length()));// 绘制简体中文
                }
            }
            tsc.addQRCode(380, 300, LabelCommand.EEC.LEVEL_L, 4, LabelCommand.ROTATION.ROTATION_0, emsData.getYoushu_qrcode());//设置qrcode条码

            tsc.addPrint(1, 1); // 打印标签
            tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        } catch (Exception e) {
            YzLog.e("组合70*60异常：" + e.toString());
        }
        return tsc.getCommand();
    }

    /**
     * 70x80 variant with a resource logo at the top, wrapped address blocks whose height shifts
     * everything below, and a product summary. Exceptions are handled as in GetYZLabel70_60.
     */
    public static Vector<Byte> GetYZLabel70_80(EMSOrderList emsData) {
        LabelCommand tsc = new LabelCommand();
        try {
            tsc.addSize(70, 80); // 设置标签尺寸，按照实际尺寸设置
            tsc.addOffset(2); // 设置标签偏移
            tsc.addGap(1); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
            tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
            tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
            tsc.addReference(0, 0);// 设置原点坐标
            tsc.addDensity(LabelCommand.DENSITY.DNESITY5);// 设置打印浓度
            tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
            tsc.addCls();// 清除打印缓冲区
            tsc.addText(350, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "邮服务");// 绘制简体中文

            // The logo is decoded from app resources with AccountPresenter's Context on every call
            // and drawn 140 wide at (80, 8).
            Bitmap yzlogo = BitmapFactory.decodeResource(AccountPresenter.getMContext().getResources(), R.drawable.youzhenger3);
            tsc.addBitmap(80, 8, LabelCommand.BITMAP_MODE.OVERWRITE, 140, yzlogo);

            tsc.addText(70, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文

            tsc.add1DBarcode(150, 70, LabelCommand.BARCODETYPE.CODE128, 50, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, emsData.getDelivery_no());// 绘制一维条码

            tsc.addText(50, 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文
            // 纵向偏移量，收货地址只占两行时整体上移
            int offset = -30;
            tsc.addText(50, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + emsData.getReceiver_name());
            tsc.addText(280, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + emsData.getReceiver_phone());
            String str = emsData.getReceiver_address();
            // Receiver address: under 18 characters on one line; otherwise 18, then the remainder
            // on one line if under 20, else 18 more with the rest on a third line, which moves
            // offset from -30 to -5. Example: 40 characters print 18, 18 and 4, and the divider
            // below lands at 265 instead of 240.
            if (str.length() < 18) {
                tsc.addText(50, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + str);
            } else {
                tsc.addText(50, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + str.substring(0, 18));
                str = str.substring(18, str.length());
                if (str.length() < 20) {
                    tsc.addText(50, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str);
                } else {
                    tsc.addText(50, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(0, 18));
                    if (str.length() > 18) {
                        offset = -5;
                        tsc.addText(50, 245, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(18, str.length()));
                    }
                }
            }
            tsc.addText(50, offset + 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文
            // The sender block sits 10 higher than the divider offset and its address 10 higher
            // again: with offset -30 the sender name is at 260 and the first address line at 290.
            offset -= 10;
            tsc.addText(50, offset + 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "商户:" + emsData.getSender_name());
            str = emsData.getSender_address();
            int lineOffset = offset - 10;
            // Sender address uses the same 18/20 split, but each extra line adds 25 to lineOffset,
            // pushing the divider and remark down with it.
            if (str.length() < 18) {
                tsc.addText(50, lineOffset + 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + str);
            } else {
                tsc.addText(50, lineOffset + 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + str.substring(0, 18));
                str = str.substring(18, str.length());
                if (str.length() < 20) {
                    lineOffset += 25;
                    tsc.addText(50, lineOffset + 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str);
                } else {
                    lineOffset += 25;
                    tsc.addText(50, lineOffset + 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(0, 18));
                    lineOffset += 25;
                    tsc.addText(50, lineOffset + 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(18, str.length()));
                }
            }
            tsc.addText(50, lineOffset + 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------------");// 绘制简体中文

            String str3 = emsData.getRemark();
            // Remark: under 20 characters on one line; else 18, then a remainder under 14 on one
            // line; else 13, then the rest, cut to 10 characters plus "..." once it reaches 13.
            // Example: 50 characters print 18, 13, then 10 plus "...", and the last nine are
            // dropped.
            if (str3.length() < 20) {
                tsc.addText(50, lineOffset + 380, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注:" + str3);// 绘制简体中文
            } else {
                tsc.addText(50, lineOffset + 380, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注:" + str3.substring(0, 18));// 绘制简体中文
                str3 = str3.substring(18, str3.length());
                if (str3.length() < 14) {
                    tsc.addText(50, lineOffset + 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str3);// 绘制简体中文
                } else {
                    tsc.addText(50, lineOffset + 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str3.substring(0, 13));// 绘制简体中文
                    lineOffset += 25;
                    str3 = str3.substring(13, str3.length());
                    if (str3.length() < 13) {
                        tsc.addText(50, lineOffset + 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str3);// 绘制简体中文
                    } else {
                        tsc.addText(50, lineOffset + 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str3.substring(0, 10) + "...");// 绘制简体中文
                    }
                }
            }
            // Products are joined as "name*num," and wrapped into 13-character lines, at most
            // four, the fourth cut to 12 characters plus "...". Example: "Tea*2,Cake*1," has 13
            // characters and fits on one line. A non-null but empty product list still prints the
            // divider and an empty line.
            int productOffset = lineOffset + 10;
            if (emsData.getOrderProducts() != null) {
                tsc.addText(50, productOffset + 430, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------");// 绘制简体中文
                int productLine = productOffset + 10;
                str = "";
                for (int i = 0; i < emsData.getOrderProducts().size(); i++) {
                    str = str + emsData.getOrderProducts().get(i).getProductname() + "*" + emsData.getOrderProducts().get(i).getNum() + ",";
                }
                if (str.length() < 18) {
                    tsc.addText(50, productLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str);// 绘制简体中文
                } else {
                    tsc.addText(50, productLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(0, 13));// 绘制简体中文

                    str = str.substring(13, str.length());
                    if (str.length() < 13) {
                        tsc.addText(50, productLine + 20 + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str);// 绘制简体中文
                    } else {
                        productLine += 30;
                        tsc.addText(50, productLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(0, 13));// 绘制简体中文

                        str = str.substring(13, str.length());
                        int lastLine = productLine + 30;
                        if (str.length() < 13) {
                            tsc.addText(50, lastLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str);// 绘制简体中文
                        } else {
                            tsc.addText(50, lastLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str.substring(0, 13));// 绘制简体中文

                            str = str.substring(13, str.length());
                            lastLine += 25;
                            if (str.length() < 13) {
                                tsc.addText(50, lastLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + str);// 绘制简体中文
                            } else {
                                tsc.addText(50, lastLine + 440, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str.substring(0, 12) + "...");// 绘制简体中文
                            }
                        }
                    }
                }
            }

            tsc.addQRCode(380, 425, LabelCommand.EEC.LEVEL_L, 4, LabelCommand.ROTATION.ROTATION_0, emsData.getYoushu_qrcode());//设置qrcode条码

            tsc.addPrint(1, 1); // 打印标签
            tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        } catch (Exception e) {
            YzLog.e("组合70*80异常：" + e.toString());
        }
        return tsc.getCommand();
    }


    /**
     * Null-safe text for receipts: null becomes the empty string, and anything else is returned
     * unchanged.
     */
    private static String getNameString(String text) {
        if (text == null) {
            return "";
        }
        return text;
    }

    /**
     * Starts at -1, so no fallback print happens before the first toPinter pass; it is a plain
     * int, read and written by pool tasks and connect callbacks without synchronization.
     */
    int anInt = -1;
    /**
     * Public flag written by printlister, holding whether its last network port opened.
     */
    public boolean isprOpenPort = false;

}
