/*
 * Processes order messages pushed over the app's socket service and holds small ID, date and
 * device helpers. Each order handler parses the JSON into a BaseOrderInfo, sends a "response"
 * acknowledgement back over the socket when it is connected, passes the order to PrinterManner,
 * saves the raw message as a SocketPrinter row and plays two voice clips when "open_voice_service"
 * is on. The takeaway handler also rejects repeats using AccountPresenter's order-id map and the
 * SocketPrinter table, and stores far-off scheduled orders as WMAdvanceOrder rows instead of
 * printing them. USESdozenclean prunes old SocketPrinter rows, which narrows that repeat check.
 * Static fields keep the most recently parsed orders between calls.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.utils.YzLog;
import cn.syrora.base.widget.AlertToast;
import cn.syrora.net.EnvironmentConfig;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.KYPublicMethods;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayOrder;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.Consts;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealKyOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.SocketResponse;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class PosUtils {
    private static boolean get_seat_s = true;
    /**
     * Starts true and is set to false by every call of either order handler.
     */
    private static boolean isgetconsts = true;
    private static String oid = "";
    private static boolean order_s = false;
    /**
     * The takeaway order from the latest dealOrderInfo call; it is reset to null at the start of
     * each call, so a message without params leaves it null.
     */
    private static DealOrderInfo dealOrderInfo;
    /**
     * Set by orderDealKyOrderInfo to the content of the latest dine-in message, even when that
     * content is null.
     */
    private static DealKyOrderInfo dealKyOrderInfo;
    private static Orderhead orderhead;
    private static List<String> ordernolist = new ArrayList<>();
    private static List<String> dfSeatDatalist = new ArrayList<>();
    private static Payinfo thePayinfo;
    private static PayOrder payOrders;
    private static String user_no = "";
    private static int issession = 0;
    private static int issession2 = 0;

    private static Dictionary<String, String> dicseat = null;
    private static HashMap<String, String> dicseatham = new HashMap<String, String>();

    /**
     * Looks up this app's own PackageInfo through PackageManager and returns its package name, or
     * null if the lookup throws.
     */
    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            packageName = null;
        }
        return packageName;
    }

    /**
     * Uses the name of each declared field of Consts as a key in the "default" preferences and
     * uploads the non-empty entries as one "field value: stored value" text block under the 门店配置
     * log tag.
     */
    public static void getclass(Context context) {
        //获取类中所有属性
        SharedPreferences sharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        Class constsClass = new Consts().getClass();
        Field[] filedarr = constsClass.getDeclaredFields();
        int len = filedarr.length;
        String alog = "";
        for (int i = 0; i < len; i++) {
            try {
                String fieldName = filedarr[i].getName();
                // getString throws when the stored value for this key is a boolean, which sends
                // control to the catch branch that reads it again as a boolean.
                String f = sharedPreferences.getString(filedarr[i].getName(), "");
                if (!TextUtils.isEmpty(f)) {
                    // get(null) reads the field as a static member; a non-static field throws here
                    // and is handled by the catch branches.
                    YzLog.e("-----获取类参数event--------" + filedarr[i].get(null) + "  名称 " + fieldName + " sharedPreferences  " + f);
                    alog += filedarr[i].get(null) + " 值：" + f + "\n";
                }
            } catch (Exception e) {
                //sharedPreferences的String有异常的话用boolean再来一次
                try {
                    // This branch runs only after getString failed, so the key exists; the default
                    // of true is not reached for missing keys, since those return "" above and are
                    // skipped.
                    boolean value = sharedPreferences.getBoolean(filedarr[i].getName(), true);
                    alog += filedarr[i].get(null) + " 值：" + value + "\n";
                    YzLog.e("-----获取类参数event--------" + filedarr[i].get(null) + "  名称 " + " sharedPreferences  " + value);
                } catch (Exception e2) {
                    YzLog.e("-----获取类参数eveant异常--------" + e2.getMessage());
                }
            }
        }
        HttpPostXml.getHttpPostXml().AppLogString2(alog, "门店配置");
    }

    /**
     * 点餐下单
     */
    public static boolean orderDealKyOrderInfo(Context context, String message, boolean isTestOrder, boolean autoPrint) {
        // Handles a dine-in order message: it acknowledges the order to the server, prints it with
        // the "dc" layout, records it for reprinting and announces it by voice, without any repeat
        // check.
        YzLog.e("-----点餐event--------");
        boolean getconsts = isgetconsts;
        isgetconsts = false;
        try {
            if (EnvironmentConfig.getAppLog() || isTestOrder) {
                AlertToast.make(context, "测试点餐订单下单成功").show();
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("点餐下单|实体对象为空getTheSeatStatus异常" + e.getMessage());
        }
        // The TypeToken tells Gson to build the content as DealKyOrderInfo rather than a generic
        // map, so the cast on the next lines works.
        BaseOrderInfo orderInfo = (BaseOrderInfo) GsonUtils.fromJson(message, new TypeToken<BaseOrderInfo<DealKyOrderInfo>>() {
        }.getType());
        if (orderInfo == null) {
            HttpPostXml.getHttpPostXml().AppLogString("点餐下单|实体对象为空orderInfo");
            return false;
        }
        DealKyOrderInfo dealKyOrderInfo = (DealKyOrderInfo) orderInfo.getContent();
        PosUtils.dealKyOrderInfo = dealKyOrderInfo;
        try {
            // The acknowledgement is skipped only when app logging is on and isTestOrder is also
            // true; for example, a test order with logging off is still acknowledged.
            if ((!EnvironmentConfig.getAppLog() || !isTestOrder)) {
                //返回后台
                if (dealKyOrderInfo != null) {
                    SocketResponse socketResponse = new SocketResponse();
                    socketResponse.setAction("response");
                    socketResponse.setCode(200);
                    socketResponse.setAppid(AccountPresenter.getApp_id());
                    socketResponse.setId("" + orderInfo.getId());
                    socketResponse.setStoreid("" + dealKyOrderInfo.getBase_store_id());
                    socketResponse.setOrder_no("" + dealKyOrderInfo.getOrder_no());
                    socketResponse.setX3(1);
                    socketResponse.setCallback(orderInfo.getCallback());
                    // The acknowledgement is sent once and only over a live connection; with no
                    // service or a dropped connection it is not queued or retried.
                    if (MyApplication.getSocketService() != null && MyApplication.getSocketService().isConnection()) {
                        MyApplication.getSocketService().sendData(GsonUtils.toJson(socketResponse));
                        HttpPostXml.getHttpPostXml().AppLogString("点餐下单|返回示例后台" + GsonUtils.toJson(socketResponse));
                    }
                }
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("点餐下单|返回示例后台异常" + e.getMessage());
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        try {
            PrinterManner.getManner().toPinterSeletorList(null, dealKyOrderInfo, "dc", false, "", false);
            HttpPostXml.getHttpPostXml().AppLogString("点餐| 打印小票成功");
            // Saves the raw message under the order number; this is the table that dealOrderInfo
            // searches for repeats and that USESdozenclean prunes.
            DbUtil.getInstance().saveSocketPrinter(new SocketPrinter().setOrder_id(dealKyOrderInfo.getOrder_no()).setOrderData(message).setTime(System.currentTimeMillis()));

            // A missing "open_voice_service" setting counts as on.
            if (sharedPreferences != null && sharedPreferences.getBoolean("open_voice_service", true)) {
                Audios.playVoice(context, R.raw.dingdong1);
                Audios.playVoice(context, R.raw.dingdanlaile);
                HttpPostXml.getHttpPostXml().AppLogString("点餐|语音播报成功");
            }

        } catch (Exception e) {
            // A failure in printing, saving or playback skips the rest of this block, so a print
            // error also means no saved row and no voice.
            HttpPostXml.getHttpPostXml().AppLogString("点餐|提示打印语音异常" + e.getMessage());
        }

        return false;
    }


    /**
     * Parses text in the "yyyy-MM-dd HH:mm:ss" form in the device's default time zone and returns
     * the epoch milliseconds as a decimal string; any other form throws ParseException.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    //得到一个32位字符串，不足部分随机补齐
    public static String SecureRandom32(String sb) {
        String string = AccountPresenter.getStore_id();
        if (!TextUtils.isEmpty(sb)) {
            string += sb;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int length = string.length();
        if (length < 32) {
            stringBuilder.append(string);
            for (int i = 0; i < 32 - length; i++) {
                String fStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890";
                final Random random = new Random(); //加随机变化的算法
                // nextInt(62) picks an index from 0 to 61 of fStr.
                stringBuilder.append(fStr.charAt(random.nextInt(62)));
            }
        } else {
            stringBuilder.append(string.substring(0, 32));
        }
        return stringBuilder.toString();
    }

    /**
     * Works like SecureRandom32 but with a fixed result: it appends the last transfer id when
     * there is one, then pads with '8' or truncates to 32 characters; for example, "AB" with no
     * transfer id becomes "AB" followed by thirty '8' characters.
     */
    public static String Securetou32(String sb) {
        if (MyApplication.getLastTransferId() != null) {
            sb += MyApplication.getLastTransferId();
        }
        StringBuilder stringBuilder = new StringBuilder();
        int length = sb.length();
        if (length < 32) {
            stringBuilder.append(sb);
            for (int i = 0; i < 32 - length; i++) {
                stringBuilder.append("8");
            }
        } else {
            stringBuilder.append(sb.substring(0, 32));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns true only for a name of at most two characters that exactly matches an entry in the
     * list; a null name throws from length().
     */
    public static boolean getnameisreplace(String name) throws Exception {
        if (name.length() > 2) {
            return false;
        }
        String[] s = new String[]{"大份", "大份", "小份", "中份", "微辣", "不辣", "免辣", "中辣", "(1人份)", "（1人份）", "少辣", "加辣", "多辣", "少油", "特辣", "小辣", "冷", "热", "甜", "加辣", "标准", "单品", "去冰", "正常冰", "飞冰", "冻", "少冰", "加冰", "单品"};
        for (int i = 0; s.length > i; i++) {
            if (s[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with a random 32-character value from SecureRandom32 and replaces it with the
     * uppercase hex hardware address of the network interface that holds the device's IP address;
     * any failure, including a null address array, keeps the random value.
     */
    public static String getLocalMac(Context context) {
        String macSerial = PosUtils.SecureRandom32("");
        try {
            byte[] mac = NetworkInterface.getByInetAddress(InetAddress.getByName(IpGetUtil.getIPAddress(context))).getHardwareAddress();
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buf.append("");
                }
                String s = Integer.toHexString(mac[i] & 0xFF);
                // Each byte becomes two hex digits; for example, 0x0A gives "a", which is padded
                // to "0a" and later uppercased to "0A".
                buf.append(s.length() == 1 ? 0 + s : s);
            }
            if (!TextUtils.isEmpty(buf)) {
                macSerial = buf.toString().toUpperCase();
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("获取mac异常" + e.getMessage());
        }
        return macSerial;
    }

    static double wmPoiReceiveCent = 0.00;
    static int shuimt = 0;
    static boolean isrizhi = true;

    //正式外卖订单
    public static boolean dealOrderInfo(Context context, String message, boolean isTestOrder, boolean prinf) {
        // Handles a takeaway order message: it acknowledges the order, drops repeats, defers
        // orders scheduled far enough ahead, then prints the order, records it and announces it by
        // voice.
        YzLog.e("-----外卖event--------" + message);
        try {
            if (EnvironmentConfig.getAppLog() || isTestOrder) {
                AlertToast.make(context, "测试外卖订单下单成功").show();
            }
            boolean getconsts = isgetconsts;
            isgetconsts = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseOrderInfo orderInfo = (BaseOrderInfo) GsonUtils.fromJson(message, new TypeToken<BaseOrderInfo<DealOrderInfo>>() {
        }.getType());

        WMAdvanceOrder wmAdvanceOrder = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        KYPublicMethods kyPublicMethods = new KYPublicMethods();
        String times = kyPublicMethods.timedate();
        String idstrig = "";
        String app_id = AccountPresenter.getStore_id();
        PosUtils.dealOrderInfo = null;
        try {
            // A message without params is not acknowledged; the reset above then leaves
            // dealOrderInfo null, so the next call throws into the outer catch and the method
            // returns false.
            if (orderInfo != null && orderInfo.getParams() != null) {
                PosUtils.dealOrderInfo = (DealOrderInfo) orderInfo.getParams();
                //返回后台
                SocketResponse socketResponse = new SocketResponse();
                socketResponse.setAction("response");
                socketResponse.setCode(200);
                socketResponse.setAppid(AccountPresenter.getApp_id());
                socketResponse.setId("" + orderInfo.getId());
                socketResponse.setStoreid("" + dealOrderInfo.getStore_id());
                socketResponse.setOrder_no("" + dealOrderInfo.getOrder_no());
                socketResponse.setCallback(orderInfo.getCallback());
                // Empty ids are only logged; the acknowledgement is still sent with them.
                if (TextUtils.isEmpty(AccountPresenter.getApp_id()) || TextUtils.isEmpty(dealOrderInfo.getStore_id())) {
                    HttpPostXml.getHttpPostXml().AppLogString("外卖下单|getApp_id为空 " + GsonUtils.toJson(socketResponse));
                }

                if (MyApplication.getSocketService() != null && MyApplication.getSocketService().isConnection()) {
                    MyApplication.getSocketService().sendData(GsonUtils.toJson(socketResponse));
                    HttpPostXml.getHttpPostXml().AppLogString("外卖下单|返回示例后台" + GsonUtils.toJson(socketResponse));
                }
            }
            //订单为空时在此抛出异常
            dealOrderInfo.getOrder_no();
            if (EnvironmentConfig.getAppLog() || isTestOrder) {
                String fu = app_id + "CS";
                SecureRandom32(fu);
            }
            // A match in AccountPresenter's in-memory order-id map marks the order as already
            // handled.
            for (String key : AccountPresenter.getOrderIdlist().keySet()) {
                if (key.equals(dealOrderInfo.getOrder_no())) {
                    idstrig = dealOrderInfo.getOrder_no();
                }
            }
            // Test orders skip both repeat checks, so the same test message can be printed again.
            if (isTestOrder) {
                idstrig = "";
            }
            if (!TextUtils.isEmpty(idstrig)) {
                YzLog.e("-------------已经下过单了" + idstrig);
                HttpPostXml.getHttpPostXml().AppLogString("外卖下单| a已经下过单了 " + idstrig);
                return false;
            } else {
                try {
                    List<SocketPrinter> resultlist = null;
                    // Second repeat check against saved SocketPrinter rows, which also covers
                    // orders that are no longer in the in-memory map; a query failure is only
                    // logged and the order continues.
                    resultlist = DbUtil.getInstance().getSocketPrinterService().queryBuilder().where(SocketPrinterDao.Properties.Order_id.eq(dealOrderInfo.getOrder_no())).list();
                    if (resultlist != null) {
                        if (!isTestOrder) {
                            for (SocketPrinter r : resultlist) {
                                if (r.getOrder_id().equals(dealOrderInfo.getOrder_no())) {
                                    HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 已经下过单了 " + idstrig);
                                    return false;
                                }
                            }
                        }
                    }
                } catch (Exception s) {
                    HttpPostXml.getHttpPostXml().AppLogString("外卖下单| a已经下过单了异常 " + idstrig);
                }
                try {
                    HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 数据包 " + message);
                    String deliver_time = dealOrderInfo.getDeliver_time();
                    if (!TextUtils.isEmpty(deliver_time) && !deliver_time.equals("立即配送")) {
                        // Turns an ISO-style "T" separator into the space that dateToStamp's
                        // pattern needs.
                        if (deliver_time.contains("T") || deliver_time.contains("t")) {
                            deliver_time = deliver_time.replace("T", " ");
                            deliver_time = deliver_time.replace("t", " ");
                        }
                        long isyushi = kyPublicMethods.twotimefrom(deliver_time, times);
                        // The "deliver_time" setting defaults to "0", which turns deferral off; a
                        // non-numeric value throws, is caught below, and the order is printed at
                        // once.
                        String deliver_time_bool = sharedPreferences.getString("deliver_time", "0");
                        long secong = Long.valueOf(deliver_time_bool);
                        // For example, with a setting of 3600 and a twotimefrom result of 5000,
                        // the order is saved as a WMAdvanceOrder with its delivery time as the end
                        // time and the method returns without printing; a result of 3000 prints
                        // now.
                        if (secong != 0 && isyushi > 0 && isyushi > secong) {
                            HttpPostXml.getHttpPostXml().AppLogString("外卖下单|预订单时间对比差 预订单时间：" + deliver_time + " 配置时间: " + secong + "相差间隔：" + isyushi);
                            wmAdvanceOrder = new WMAdvanceOrder().setOrder_id(dealOrderInfo.getOrder_no() + "")
                                    .setTime(System.currentTimeMillis()).setEndtime(Long.valueOf(dateToStamp(deliver_time)))
                                    .setOrderData(message).setRemarks("0").setEndtimes(deliver_time);
                            DbUtil.getInstance().saveWMAdvanceOrder(wmAdvanceOrder);
                            return false;
                        } else {
                            HttpPostXml.getHttpPostXml().AppLogString("外卖下单|预订单少于配置时间不进缓存，对比差 预订单时间：" + deliver_time + " 配置时间 " + secong + "相差间隔：" + isyushi);
                        }
                    }
                } catch (Exception e) {
                    HttpPostXml.getHttpPostXml().AppLogString("外卖下单|预订单时间对比异常" + e.getMessage());
                }
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("外卖下单|返回示例后台异常" + e.getMessage());
        }
        if (dealOrderInfo == null) {
            return false;
        }
        String isIdentical = "";
        if (!TextUtils.isEmpty(idstrig)) {
            YzLog.e("-------------已经下过单了" + idstrig);
            HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 已经下过单了 " + idstrig);
            return false;
        }

        // Registering the order number here makes a later copy of the same message stop at the map
        // check.
        AccountPresenter.getOrderIdlist().put(dealOrderInfo.getOrder_no(), isIdentical);

        String yonghubiaoqian = "未知";
        switch ("" + dealOrderInfo.getOrder_source()) {
            case "el":
                yonghubiaoqian = "饿了么";
                break;
            case "bd":
                yonghubiaoqian = "百度外卖";
                break;
            case "mt":
                yonghubiaoqian = "美团";
                break;
            case "mp":
                yonghubiaoqian = "小程序外带";
                break;
        }


        try {//添加超时标签对比
            String oadder_time = dealOrderInfo.getAdd_time();
            long time = kyPublicMethods.twotimefrom(oadder_time, times);
            if (time < -120) {
                yonghubiaoqian = "订单超时+" + yonghubiaoqian;
            }
        } catch (Exception s) {
            HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 下单时间转换异常：" + s.getMessage());
        }
        try {
            if (sharedPreferences != null) {
                //饿了么订单按elm打印，其余按mt打印
                if ("el".equalsIgnoreCase(dealOrderInfo.getOrder_source())) {
                    PrinterManner.getManner().toPinterSeletorList(null, dealOrderInfo, "elm", false, "", false);
                } else {
                    PrinterManner.getManner().toPinterSeletorList(null, dealOrderInfo, "mt", false, "", false);
                }

                HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 打印小票,订单号" + dealOrderInfo.getOrder_no());
                // This row is written only after printing returns without an exception, so an
                // order whose print throws can come in again.
                DbUtil.getInstance().saveSocketPrinter(new SocketPrinter().setOrder_id(dealOrderInfo.getOrder_no()).setOrderData(message).setTime(System.currentTimeMillis()));
            }

            if (sharedPreferences != null && sharedPreferences.getBoolean("open_voice_service", true)) {
                Audios.playVoice(context, R.raw.dingdong1);
                Audios.playVoice(context, R.raw.dingdanlaile);
                HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 语音播报成功 " + dealOrderInfo.getOrder_no());
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("外卖下单| 语音播报 打印异常" + e.getMessage());
        }


        return false;
    }


    /**
     * Deletes SocketPrinter rows whose saved time is earlier than this moment minus three calendar
     * days; for example, a row saved four days ago is removed and one saved two days ago is kept.
     * After pruning, a repeated order number is caught only by the in-memory order-id map in
     * dealOrderInfo.
     */
    public static void USESdozenclean() {
        List<SocketPrinter> resultlist = DbUtil.getInstance().getSocketPrinterService().queryAll();
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, -3);  //清除三天前的缓存
        long timetwo = calendar.getTimeInMillis();
        for (SocketPrinter r : resultlist) {
            if (timetwo > r.getTime()) {
                DbUtil.getInstance().getSocketPrinterService().deleteByKey(r.get_id());
                HttpPostXml.getHttpPostXml().AppLogString("删除补打缓存 " + r.getOrder_id());
            }
        }
    }
}
