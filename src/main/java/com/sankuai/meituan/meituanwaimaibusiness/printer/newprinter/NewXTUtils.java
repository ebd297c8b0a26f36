/*
 * Keeps one shared connection to a receipt printer through a bound service, and builds and sends
 * print jobs over it. init creates the single instance and stores the context. startBin binds
 * MyPosprinterService, whose IMyBinder lands in the static binder field; every connect and print
 * method needs that field and returns silently until the bind completes. The three connect methods
 * open a network, Bluetooth or USB port, set the static ISCONNECT flag and lastPinterAddresss, and
 * save the mode ("1", "2", "3", or "0" for none) and address in PrefUtils, which connC reads later
 * to reconnect. The print methods send command byte lists built with the library's Pos58 and Pos80
 * helpers, then call disconnectWifitPort, which closes only network links.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.os.IBinder;
import android.text.TextUtils;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.utils.DateExtKt;
import cn.syrora.base.utils.YzLog;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint.PrintContent;
import com.sankuai.meituan.meituanwaimaibusiness.printer.utils.PrefUtils;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealKyOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.Dealdetail;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.PosPrinterDev;

/**
 * Connection state (binder, conn, ISCONNECT, lastPinterAddresss, portType) is static, so the
 * static printWmbiaoqian can use it without an instance. The reference to the bound service and
 * the callback fields live on the single instance created by init.
 */
@SuppressLint("DefaultLocale")
public class NewXTUtils {
    public static Context mContext;
    /**
     * Set true after a connect or link check succeeds. Set false after a failed connect, a failed
     * listener, a failed print, or a disconnect with either outcome. connC and printWmbiaoqian act
     * on it without asking the printer.
     */
    public static boolean ISCONNECT;
    /**
     * Assigned only in onServiceConnected and cleared only by unbindService after the port closes.
     * While it is null, every connect and print method returns without a callback.
     */
    public static IMyBinder binder;
    private static String usbAdrresss;
    private static String ipAddress;
    private static String bleAdrress;
    private static NewXTUtils xtUtils;
    ConnectCallbackLIsnter callbackLIsnter;
    PrinterCallbackLIsnter printerCallbackLIsnter;
    public static ServiceConnection conn;
    private PosPrinterUtils posPrinterDev;
    /**
     * Address of the most recent connect attempt, set before the outcome is known. connC skips
     * reconnecting only when this matches the saved address and ISCONNECT is true.
     */
    public static String lastPinterAddresss = "";
    private MyPosprinterService service;
    /**
     * Only a successful USB connect writes this; the network and Bluetooth paths leave it as it
     * was.
     */
    public static PosPrinterDev.PortType portType;
    private int interfaceType = 0;
    private int printType = 0;

    /**
     * These static address fields are separate from the PrefUtils keys with the same names, which
     * are what the connect methods read and write.
     */
    public static String getUsbAdrresss() {
        return usbAdrresss;
    }

    public static void setUsbAdrresss(String usbAdrresss) {
        NewXTUtils.usbAdrresss = usbAdrresss;
    }

    public static String getBleAdrress() {
        return bleAdrress;
    }

    public static void setBleAdrress(String bleAdrress) {
        NewXTUtils.bleAdrress = bleAdrress;
    }

    public static String getIpAddress() {
        return ipAddress;
    }

    public static void setIpAddress(String ipAddress) {
        NewXTUtils.ipAddress = ipAddress;
    }

    public static IMyBinder getBinder() {
        return binder;
    }

    public static NewXTUtils getXtUtils() {
        return xtUtils;
    }

    public int getInterfaceType() {
        return interfaceType;
    }

    /**
     * Returns this so the call can be chained after getXtUtils().
     */
    public NewXTUtils setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
        return this;
    }

    /**
     * mContext is static and set only here, so the context passed to the first init call is the
     * one every later method uses.
     */
    @SuppressLint("HandlerLeak")
    private NewXTUtils(Context context) {
        mContext = context;
    }

    /**
     * Later calls keep the first instance and its context, even when given another context.
     * getXtUtils returns null until this has run once.
     */
    public static void init(Context context) {
        if (xtUtils == null) {
            xtUtils = new NewXTUtils(context);
        }
    }

    /**
     * Re-reads the helper from the bound service on each call and caches it in posPrinterDev.
     * Returns null until onServiceConnected has supplied a MyPosprinterService.
     */
    public PosPrinterUtils getPosPrinterDev() {
        if (service != null) {
            posPrinterDev = service.getxPrinterDev();
            return posPrinterDev;
        }
        return null;
    }


    public void startBin() {
        if (mContext == null) {
            return;
        }
        // Rebinding is skipped whenever a connection exists, including while a bind is still
        // pending and binder is null.
        if (conn != null) {
            return;
        }
        Intent intent = new Intent(mContext, MyPosprinterService.class);
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // binder is stored before the type check, so connect and print calls work even if
                // service stays null. service is set only when the binder is the local
                // MyPosprinterService.MyBinder.
                binder = (IMyBinder) iBinder;
                if (iBinder instanceof MyPosprinterService.MyBinder) {
                    MyPosprinterService.MyBinder binder = (MyPosprinterService.MyBinder) iBinder;
                    service = binder.getService();
                }
                YzLog.e("binder connected");

            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only logs here; binder and service keep their previous values, and only
                // unbindService clears binder.
                YzLog.e("disbinder  disconnected");
            }
        };


        // A false result means no connection will arrive, so conn is reset and the next startBin
        // call can try again.
        if (!mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            conn = null;
        }

    }

    /**
     * Asks the binder for the live link state and copies the answer into ISCONNECT; does nothing
     * while binder is null.
     */
    private void checklink() {
        if (getBinder() != null) {
            getBinder().checkLinkedState(new UiExecute() {
                @Override
                public void onsucess() {
                    ISCONNECT = true;
                    YzLog.e("打印机连接未断开");
                }

                @Override
                public void onfailed() {
                    YzLog.e("打印机连接已断开");
                    ISCONNECT = false;
                }
            });
        }
    }

    // 按上次保存的连接方式重连，已连接同一地址时直接回调成功
    private void connC(ConnectCallbackLIsnter connectCallbackLIsnter) {
        // connIp defaults to "0" when nothing was saved, which matches no case, so nothing happens
        // and no callback fires. A saved mode with an empty address also ends silently.
        String connIp = PrefUtils.getString(mContext, "connIp", "0");
        if (getBinder() == null) {
            return;
        }
        String address;
        switch (connIp) {
            case "1":
                address = PrefUtils.getString(mContext, "ipAddress", "");
                if (!TextUtils.isEmpty(address)) {
                    // Example: saved address A, lastPinterAddresss A and ISCONNECT true give an
                    // immediate onsucess(this). If ISCONNECT is false the port is reopened with
                    // save false, so no new DbUtil record is written.
                    if (ISCONNECT && address.equals(lastPinterAddresss)) {
                        if (connectCallbackLIsnter != null) {
                            connectCallbackLIsnter.onsucess(this);
                        }
                    } else {
                        connIpAddressPrinter(address, null, false, connectCallbackLIsnter);
                    }

                }

                break;
            case "2":
                address = PrefUtils.getString(mContext, "bleAdrress", "");
                if (!TextUtils.isEmpty(address)) {
                    if (ISCONNECT && address.equals(lastPinterAddresss)) {
                        if (connectCallbackLIsnter != null) {
                            connectCallbackLIsnter.onsucess(this);
                        }
                    } else {
                        connBlueAdrressPrinter(address, null, false, connectCallbackLIsnter);
                    }
                }
                break;
            case "3":
                address = PrefUtils.getString(mContext, "usbAdrresss", "");
                if (!TextUtils.isEmpty(address)) {
                    if (ISCONNECT && address.equals(lastPinterAddresss)) {
                        if (connectCallbackLIsnter != null) {
                            connectCallbackLIsnter.onsucess(this);
                        }
                    } else {
                        // The USB reconnect passes no UsbDevice and save false, so the device-list
                        // lookup in connUsbAdrresssPrinter is skipped.
                        connUsbAdrresssPrinter(true, address, null, false, null, connectCallbackLIsnter);
                    }
                }
                break;
        }
    }


    /**
     * The port is closed first, and the service is unbound only if that succeeds. On failure,
     * conn, binder and ISCONNECT stay as they were. With binder null, nothing happens at all.
     */
    public void unbindService() {
        IMyBinder iMyBinder = getBinder();
        if (iMyBinder == null) {
            return;
        }
        iMyBinder.disconnectCurrentPort(new UiExecute() {
            @Override
            public void onsucess() {
                if (mContext != null && conn != null) {
                    mContext.unbindService(conn);
                }
                ISCONNECT = false;
                // Clearing conn and binder lets a later startBin bind again, and makes connect and
                // print calls do nothing until then.
                conn = null;
                binder = null;
            }

            @Override
            public void onfailed() {
            }
        });
    }

    /**
     * Opens TCP port 9100 on ipAddress. Returns with no callback when the context, binder or
     * address is missing. object is handed back unchanged to the callback so the caller can match
     * the reply to its request.
     */
    public void connIpAddressPrinter(final String ipAddress, final Object object, boolean save, final ConnectCallbackLIsnter callbackLIsnter) {
        if (mContext == null || getBinder() == null || TextUtils.isEmpty(ipAddress)) {
            return;
        }
        YzLog.e("------connIpAddressPrinter---------" + ipAddress);
        lastPinterAddresss = ipAddress;
        // save writes a DevicePrinter of type "1", the same code stored under connIp for network
        // connections.
        if (save) {
            DevicePrinter devicePrinter = new DevicePrinter();
            devicePrinter.setAddress(ipAddress);
            devicePrinter.setType("1");
            DbUtil.getInstance().setDeviceBean(true, devicePrinter);
        }
        getBinder().connectNetPort(ipAddress, 9100, new UiExecute() {
            @Override
            public void onsucess() {
                YzLog.e("------connIpAddressPrinter-----onsucess-------");
                ISCONNECT = true;
                if (callbackLIsnter != null) {
                    // The callback fires before the prefs are written, so a listener that reads
                    // connIp inside onsucess still sees the previous value.
                    callbackLIsnter.onsucess(object);
                }
                PrefUtils.setString(mContext, "ipAddress", ipAddress);
                PrefUtils.setString(mContext, "connIp", "1");
                // After connecting, a receive listener is started, and its failure is treated as a
                // lost link.
                getBinder().acceptdatafromprinter(new UiExecute() {
                    @Override
                    public void onsucess() {


                    }

                    @Override
                    public void onfailed() {
                        ISCONNECT = false;
                        if (callbackLIsnter != null) {
                            // A lost link calls the two-argument onfailed with -1, while a failed
                            // connect calls the one-argument form.
                            callbackLIsnter.onfailed(object, -1);
                        }
                        // Clearing both keys means connC will not try to reconnect to this printer
                        // later.
                        PrefUtils.setString(mContext, "ipAddress", "");
                        PrefUtils.setString(mContext, "connIp", "0");
                    }
                });

            }

            @Override
            public void onfailed() {
                YzLog.e("------connIpAddressPrinter-----onfailed-------");
                ISCONNECT = false;
                if (callbackLIsnter != null) {
                    callbackLIsnter.onfailed(object);
                }
                // Only connIp is reset on a failed connect. The saved ipAddress stays, but connC
                // ignores it while connIp is "0".
                PrefUtils.setString(mContext, "connIp", "0");

            }
        });
    }


    /**
     * Same flow as the network method, for Bluetooth, with type and mode code "2". Here
     * lastPinterAddresss is set after the record is saved instead of before.
     */
    public void connBlueAdrressPrinter(final String bleAdrress, final Object object, boolean save, final ConnectCallbackLIsnter callbackLIsnter) {
        if (mContext == null || getBinder() == null || TextUtils.isEmpty(bleAdrress)) {
            return;
        }
        YzLog.e("------connBlueAdrressPrinter---------" + bleAdrress);


        if (save) {
            DevicePrinter devicePrinter = new DevicePrinter();
            devicePrinter.setAddress(bleAdrress);
            devicePrinter.setType("2");
            DbUtil.getInstance().setDeviceBean(true, devicePrinter);
        }

        lastPinterAddresss = bleAdrress;
        getBinder().connectBtPort(bleAdrress, new UiExecute() {
            @Override
            public void onsucess() {
                YzLog.e("------connBlueAdrressPrinter-----onsucess-------");
                ISCONNECT = true;
                if (callbackLIsnter != null) {
                    callbackLIsnter.onsucess(object);
                }
                PrefUtils.setString(mContext, "bleAdrress", bleAdrress);
                PrefUtils.setString(mContext, "connIp", "2");
                // After connecting, the library's auto-return-state command with argument 31 is
                // written before listening starts. If that write fails, no listener starts and no
                // further callback follows.
                getBinder().write(DataForSendToPrinterPos80.openOrCloseAutoReturnPrintState(31), new UiExecute() {
                    @Override
                    public void onsucess() {
                        getBinder().acceptdatafromprinter(new UiExecute() {
                            @Override
                            public void onsucess() {

                            }

                            @Override
                            public void onfailed() {
                                ISCONNECT = false;
                                if (callbackLIsnter != null) {
                                    callbackLIsnter.onfailed(object, -1);
                                }
                                // Unlike the network path, the saved bleAdrress is kept and only
                                // the mode is reset.
                                PrefUtils.setString(mContext, "connIp", "0");
                            }
                        });
                    }

                    @Override
                    public void onfailed() {
                    }
                });

            }

            @Override
            public void onfailed() {
                YzLog.e("------connBlueAdrressPrinter-----onfailed-------");
                ISCONNECT = false;
                if (callbackLIsnter != null) {
                    callbackLIsnter.onfailed(object);
                }
                PrefUtils.setString(mContext, "connIp", "0");
            }
        });
    }


    /**
     * USB version, with type and mode code "3". It starts no receive listener, so a lost USB link
     * shows up only as a later failed print.
     */
    public void connUsbAdrresssPrinter(boolean isresonsitype, final String usbAdrresss, final Object object, boolean save, UsbDevice usbDevice, final ConnectCallbackLIsnter callbackLIsnter) {
        if (mContext == null || getBinder() == null || TextUtils.isEmpty(usbAdrresss)) {
            return;
        }
        YzLog.e("------connUsbAdrresssPrinter---------" + usbAdrresss);
        lastPinterAddresss = usbAdrresss;
        if (save) {
            DevicePrinter devicePrinter = new DevicePrinter();
            devicePrinter.setAddress(usbAdrresss);
            devicePrinter.setType("3");

            try {
                // The UsbDevice comes from the argument, or else from
                // PosPrinterUtils.usbdevicelist keyed by the address. With neither, the record is
                // saved with only its address and type.
                if (usbDevice != null || PosPrinterUtils.usbdevicelist.containsKey(usbAdrresss)) {
                    if (usbDevice == null) {
                        usbDevice = PosPrinterUtils.usbdevicelist.get(usbAdrresss);
                    }
                    devicePrinter.setPrinter_serialnumber(usbDevice.getSerialNumber().toString());
                    devicePrinter.setPrinter_usbdevic(GsonUtils.toJson(usbDevice));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            DbUtil.getInstance().setDeviceBean(true, devicePrinter);
        }
        getBinder().connectUsbPort(mContext, usbAdrresss, new UiExecute() {
            @Override
            public void onsucess() {
                YzLog.e("------connUsbAdrresssPrinter-----onsucess-------");
                ISCONNECT = true;
                PrefUtils.setString(mContext, "usbAdrresss", usbAdrresss);
                PrefUtils.setString(mContext, "connIp", "3");
                // Only this path records the port type. It and the prefs are set before the
                // success callback runs, the reverse of the network and Bluetooth order.
                setPortType(PosPrinterDev.PortType.USB);
                if (callbackLIsnter != null) {
                    callbackLIsnter.onsucess(object);
                }
            }

            @Override
            public void onfailed() {
                ISCONNECT = false;
                YzLog.e("------connUsbAdrresssPrinter-----onfailed-------");
                PrefUtils.setString(mContext, "connIp", "0");
                if (callbackLIsnter != null) {
                    callbackLIsnter.onfailed(object);
                }
            }
        });
    }

    private void setPortType(PosPrinterDev.PortType portType) {
        this.portType = portType;
    }

    /**
     * Closes the current port only when the saved mode is network ("1"), so the print methods'
     * calls after each job leave Bluetooth and USB links open. ISCONNECT becomes false whether or
     * not the close succeeds.
     */
    public void disconnectWifitPort(String ipAddress) {
        if (mContext == null) {
            return;
        }
        String connIp = PrefUtils.getString(mContext, "connIp", "0");
        IMyBinder iMyBinder = getBinder();
        if (iMyBinder == null) {
            return;
        }
        if (connIp.equals("1")) {
            // Clearing the address makes the next connC reopen the port instead of reporting an
            // immediate success.
            lastPinterAddresss = null;
            iMyBinder.disconnectCurrentPort(new UiExecute() {
                @Override
                public void onsucess() {
                    ISCONNECT = false;
                    YzLog.e("wifi 打印机 ---------------断开成功");
                }

                @Override
                public void onfailed() {
                    ISCONNECT = false;
                    YzLog.e("wifi 打印机 ---------------断开失败");
                }
            });
        }

    }

    /**
     * Prints a block of text and a timestamp line, then feeds and cuts. It is skipped without any
     * callback when binder is null, ISCONNECT is false, or resources is null. getXtUtils() must
     * return an instance, so init must have run first.
     */
    public static void printWmbiaoqian(final String resources) {
        if (getBinder() == null) {
            return;
        }

        if (ISCONNECT && resources != null) {
            getBinder().writeDataByYouself(new UiExecute() {
                        @Override
                        public void onsucess() {
                            // Network links are closed after each job, whether it succeeded or
                            // failed.
                            getXtUtils().disconnectWifitPort(null);
                            YzLog.e("打印标签外卖---------------成功");
                        }

                        @Override
                        public void onfailed() {
                            getXtUtils().disconnectWifitPort(null);

                            ISCONNECT = false;
                            YzLog.e("打印标签外卖---------------失败");
                            // Failures are also reported through HttpPostXml's AppLogString.
                            HttpPostXml.getHttpPostXml().AppLogString("打印机|打印标签外卖  ");
                        }
                    },
                    new ProcessData() {
                        @Override
                        public List<byte[]> processDataBeforeSend() {
                            // The bytes are built inside processDataBeforeSend, so the printed
                            // time reflects when this callback runs, not when printWmbiaoqian was
                            // called.
                            List<byte[]> data = new ArrayList<byte[]>();
                            StringBuffer PrintSB = new StringBuffer();
                            PrintSB.append(resources + "\n");
                            PrintSB.append("打印时间:" + DateExtKt.toDateStringDays(System.currentTimeMillis()) + "\n");
                            data.add(DataForSendToPrinterPos80.initializePrinter());
                            data.add(StringUtils.strTobytes(PrintSB.toString()));
                            data.add(DataForSendToPrinterPos58.printAndFeedLine());
                            data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
                            return data;
                        }
                    }
            );
        }
    }

    /**
     * Builds one text line per order detail, and returns "" for a null order or an empty detail
     * list. Each line's total is quantity times unit price; for example, quantity 2 at price 3.5
     * gives 7.0.
     */
    public static String printorder(DealOrderInfo dealOrderInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        String text = "";


        if (dealOrderInfo == null || dealOrderInfo.getDetail() == null || dealOrderInfo.getDetail().isEmpty()) {
            return text;
        }
        List<Dealdetail> detailList = dealOrderInfo.getDetail();
        for (Dealdetail dealdetail : detailList) {

            double price = dealdetail.getQuantity() * dealdetail.getPrice();
            String name = dealdetail.getFood_name();
            // Sub-item names are joined onto the food name only when the name has no "-" yet and
            // the order number contains "MT". For example, "Rice" with sub-items "Large" and
            // "Spicy" becomes "Rice-Large-Spicy". getFood_name and getOrder_no must be non-null
            // here.
            if (!dealdetail.getFood_name().contains("-") && dealOrderInfo.getOrder_no().contains("MT")) {
                if (dealdetail.getSublist() != null && !dealdetail.getSublist().isEmpty()) {
                    List<Dealdetail.Dealsublist> dealsublist = dealdetail.getSublist();
                    for (Dealdetail.Dealsublist sublist : dealsublist) {
                        name += "-" + sublist.getSub_name();
                    }
                }

            }
            String opr = name + ";     * " + dealdetail.getQuantity() + "   ;" + price;
            stringBuffer.append(opr);
            // Each pass appends to text, so the returned text holds every detail line.
            text += name + "     * " + dealdetail.getQuantity() + "   " + price + "\n";

        }
        return text;
    }

    /**
     * Builds a table with a header row and one row per product, each followed by rows for its
     * attached items, prefixed with "*". Unlike printorder, a null or empty order returns the
     * header alone rather than an empty string.
     */
    public static String printdc(DealKyOrderInfo dealOrderInfo) {

        String table = "菜品      数量  金额   小计\n";

        if (dealOrderInfo == null || dealOrderInfo.getProducts() == null || dealOrderInfo.getProducts().isEmpty()) {
            return table;
        }
        List<DealKyOrderInfo.ProductsBean> detailList = dealOrderInfo.getProducts();
        for (DealKyOrderInfo.ProductsBean productsBean : detailList) {
            // Row total is num times price; for example, 3 at 2.0 gives 6.0.
            double price = productsBean.getNum() * productsBean.getPrice();
            table += productsBean.getProductname() + "   *" + productsBean.getNum() + "   "
                    + productsBean.getPrice() + "   " + price + "\n";

            if (productsBean.getAttach_detail() != null && !productsBean.getAttach_detail().isEmpty()) {
                List<DealKyOrderInfo.ProductsBean.AttachDetailBean> sublist = productsBean.getAttach_detail();
                for (DealKyOrderInfo.ProductsBean.AttachDetailBean attachDetailBean : sublist) {
                    // price is reused for each attached item's own total. The product row has
                    // already been appended, so overwriting it leaves that row unchanged.
                    price = attachDetailBean.getNum() * attachDetailBean.getPrice();
                    table += "*" + attachDetailBean.getAttach_deailname() + "   " + "*" + attachDetailBean.getNum() + "   "
                            + attachDetailBean.getPrice() + "   " + price + "\n";
                }
            }

        }
        return table;
    }

    /**
     * Vector<Byte> 转 byte[]
     */
    private byte[] VectorByteToBytes(Vector<Byte> bmpdata) {
        // Returns null for null input or any exception, such as a null element during unboxing. An
        // empty vector gives a zero-length array. printTest adds the result to its list as it is.
        try {
            if (bmpdata == null) {
                return null;
            }
            byte[] bb = new byte[bmpdata.size()];
            if (bmpdata.size() > 0) {
                for (int i = 0; i < bmpdata.size(); i++) {
                    bb[i] = bmpdata.get(i);
                }
            }
            return bb;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Sends the bytes from PrintContent.getLabel() when isbiaoqian is true, otherwise a fixed test
     * page of alignment, bold and size samples. The callback gets object back on success or
     * failure, and disconnectWifitPort runs either way. Returns silently when binder is null, and
     * unlike printWmbiaoqian it does not check ISCONNECT.
     */
    public void printTest(final Object object, final boolean isbiaoqian, final PrinterCallbackLIsnter printerCallbackLIsnter) {
        if (getBinder() == null) {
            return;
        }

        getBinder().writeDataByYouself(new UiExecute() {
                    @Override
                    public void onsucess() {
                        if (printerCallbackLIsnter != null) {
                            printerCallbackLIsnter.onsucess(object);
                        }
                        disconnectWifitPort(null);
                        YzLog.e("打印---------------成功");

                    }

                    @Override
                    public void onfailed() {
                        if (printerCallbackLIsnter != null) {
                            printerCallbackLIsnter.onfailed(object);
                        }
                        disconnectWifitPort(null);
                        ISCONNECT = false;
                        YzLog.e("打印---------------失败");
                    }
                },
                new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> data = new ArrayList<byte[]>();
                        if (isbiaoqian) {
                            data.add(VectorByteToBytes(PrintContent.getLabel()));
                        } else {

                            // Settings come from the "default" preferences file of
                            // AccountPresenter's context, not from mContext.
                            SharedPreferences sharedPreferences = AccountPresenter.getMContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                            int boldmodel = 0x23;
                            int charactersize = 0x02;
                            // Defaults apply in two steps: a missing key yields the strings "40"
                            // and "1", while a stored non-numeric value throws and leaves the
                            // initial values. Example: ed_boldmodel "abc" with ed_charactersize
                            // "3" keeps boldmodel at 0x23. Because the exception skips the rest of
                            // the block, charactersize also stays 0x02.
                            try {
                                boldmodel = Integer.valueOf(sharedPreferences.getString("ed_boldmodel", "40"));
                                charactersize = Integer.valueOf(sharedPreferences.getString("ed_charactersize", "1"));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            data.add(DataForSendToPrinterPos58.initializePrinter());
                            data.add(DataForSendToPrinterPos58.selectAlignment(0x02));
                            data.add(DataForSendToPrinterPos58.selectFont(0x00));
                            data.add(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(0x02));
                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(boldmodel));
                            data.add(StringUtils.strTobytes("小票打印测试字体BoldModel ： " + boldmodel));
                            data.add(DataForSendToPrinterPos58.selectCharacterSize(charactersize));
                            data.add(StringUtils.strTobytes("小票打印测试字体加粗：  \n" + charactersize));

                            data.add(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(0x00));
                            data.add(DataForSendToPrinterPos58.selectAlignment(0x01));

                            data.add(DataForSendToPrinterPos58.selectFont(0x00));
                            data.add(StringUtils.strTobytes("测试的打印aaa数据\n"));

                            data.add(StringUtils.strTobytes("测试字体大小 ： 30 \n"));
                            data.add(DataForSendToPrinterPos58.selectAlignment(0x00));

                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0x01));
                            data.add(StringUtils.strTobytes("测试字体加粗： 1 \n"));
                            data.add(StringUtils.strTobytes("看看一样吗\n"));


                            data.add(StringUtils.strTobytes("看看一样吗\n"));
                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0x64));
                            data.add(StringUtils.strTobytes("测试字体加粗： 100 \n"));
                            data.add(StringUtils.strTobytes("看看一样吗\n"));

                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0x28));
                            data.add(StringUtils.strTobytes("测试字体加粗： 40 \n"));
                            data.add(StringUtils.strTobytes("看看一样吗\n"));
                            data.add(DataForSendToPrinterPos58.selectCharacterSize(0x0a));
                            data.add(StringUtils.strTobytes("加粗 ： 10 \n"));

                            // Size and bold are reset before the double-width sample, so only that
                            // setting differs from plain text.
                            data.add(DataForSendToPrinterPos58.selectCharacterSize(0x00));
                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0x00));
                            data.add(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(0x1E));


                            data.add(StringUtils.strTobytes("测试字体加粗 汉字倍高倍宽:10\n"));


                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0x28));
                            data.add(StringUtils.strTobytes("测试字体加粗： 40 \n"));
                            data.add(StringUtils.strTobytes("看看一样吗\n"));
                            data.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0x00));
                            data.add(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(0x00));
                            data.add(DataForSendToPrinterPos58.selectHRIFont(0x02));

                            data.add(StringUtils.strTobytes("测试字体加粗 汉字倍高倍宽:2\n"));
                            data.add(DataForSendToPrinterPos58.printAndFeedLine());
                            data.add(StringUtils.strTobytes("打印测试：节约用纸，人人有责"));
                            data.add(DataForSendToPrinterPos58.printAndFeedLine());


                            // Ends with the same Pos80 cut command that printWmbiaoqian uses.
                            data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));


                        }

                        return data;
                    }
                }
        );
    }


    public PrinterCallbackLIsnter getPrinterCallbackLIsnter() {
        return printerCallbackLIsnter;
    }

    public NewXTUtils setPrinterCallbackLIsnter(PrinterCallbackLIsnter printerCallbackLIsnter) {
        this.printerCallbackLIsnter = printerCallbackLIsnter;
        return this;
    }

    public ConnectCallbackLIsnter getCallbackLIsnter() {
        return callbackLIsnter;
    }

    public void setCallbackLIsnter(ConnectCallbackLIsnter callbackLIsnter) {
        this.callbackLIsnter = callbackLIsnter;
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    private static String getNameString(String s) {
        return s == null ? "" : s;
    }

}
