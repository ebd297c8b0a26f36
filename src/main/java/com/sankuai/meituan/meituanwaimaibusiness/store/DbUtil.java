/*
 * Persists printers, advance orders, socket-printer order records, failed POS orders and dish
 * entries through greenDAO, behind one lazily created shared instance. Each save method first
 * looks up an existing row by a natural key: serial number or address, order id, dish name or
 * takeaway dish code. On a match it copies the stored _id onto the incoming object and updates
 * that row; otherwise it picks an unused _id and inserts. Per-table service objects are built on
 * first use from DAOs taken from DbManager's session and kept in instance fields. Each save,
 * delete and list method catches and logs its own exceptions, so callers never learn that a write
 * failed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import android.text.TextUtils;

import cn.syrora.base.gson.GsonUtils;

import com.facebook.stetho.common.LogUtil;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.KYPublicMethods;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.POSAgainPlaceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DevicePrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.POSAgainPlaceOrderDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.WMAdvanceOrderDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;
import com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * 数据库工具类
 */

public class DbUtil {
    /**
     * The single shared instance; the service fields below live on it, so every caller shares the
     * same cached services.
     */
    private static DbUtil dbUtil;

    private DbUtil() {
    }

    /**
     * Created on the first call; the method itself is synchronized on the class, so concurrent
     * first calls cannot build two instances.
     */
    public static synchronized DbUtil getInstance() {
        if (dbUtil == null) {
            synchronized (DbUtil.class) {
                if (dbUtil == null) {
                    dbUtil = new DbUtil();
                }
            }
        }
        return dbUtil;
    }


    /**
     * These getters ask the session for the DAO on every call, whereas each service keeps the DAO
     * it was handed when it was first built.
     */
    private static DevicePrinterDao getDevicePrinterDao() {
        return DbManager.getDaoSession().getDevicePrinterDao();
    }

    private static SocketPrinterDao getSocketPrinterDao() {
        return DbManager.getDaoSession().getSocketPrinterDao();
    }

    private static WMAdvanceOrderDao getWMAdvanceOrderDao() {
        return DbManager.getDaoSession().getWMAdvanceOrderDao();
    }

    private static POSAgainPlaceOrderDao getPOSAgainPlaceOrderDao() {
        return DbManager.getDaoSession().getPOSAgainPlaceOrderDao();
    }

    private static managemententityDao getManagemententityDao() {
        return DbManager.getDaoSession().getManagemententityDao();
    }

    /**
     * A new _id from the current second, moved past ids already taken so two saves within one
     * second don't share a key.
     */
    private static long newId(AbstractDao<?, Long> dao) {
        // The string from times() must parse as a long; if it does not, NumberFormatException
        // reaches the caller's catch and nothing is saved.
        return freeId(dao, Long.parseLong(new KYPublicMethods().times()));
    }

    /** The first _id from id upward that no row of dao holds. */
    private static long freeId(AbstractDao<?, Long> dao, long id) {
        // Each probe is a primary-key load, so the loop costs one query per taken key. For
        // example, if 500 and 501 are taken and id is 500, it returns 502.
        while (dao.load(id) != null) {
            id++;
        }
        return id;
    }

    /**
     * Built lazily by getDeviceService and reused afterwards; setDeviceBean and the delete methods
     * all go through it.
     */
    private DeviceBeanService deviceBeanService;

    public DeviceBeanService getDeviceService() {
        if (deviceBeanService == null) {
            deviceBeanService = new DeviceBeanService(getDevicePrinterDao());
        }
        return deviceBeanService;
    }


    /**
     * 保存单个dev
     * @param devicePrinter 打印机
     */
    public void setDeviceBean(boolean isUpBle, DevicePrinter devicePrinter) {
        // A null printer is ignored silently; everything after this point runs inside one catch
        // that logs and drops the save.
        if (devicePrinter == null) {
            return;
        }
        try {
            YzLog.e("打印机数据" + GsonUtils.toJson(devicePrinter));
            // Stays null unless a stored row is found, first by serial number and then by address.
            DevicePrinter devicePrinter1 = null;
            try {
                // Serial lookup runs only for a non-empty serial. unique() throws when more than
                // one row shares the serial; that error is only logged, and the address lookup
                // below takes over.
                if (devicePrinter.getPrinter_serialnumber() != null && !TextUtils.isEmpty(devicePrinter.getPrinter_serialnumber())) {
                    devicePrinter1 = getDevicePrinterDao().queryBuilder()
                            .where(DevicePrinterDao.Properties.Printer_serialnumber.eq(devicePrinter.getPrinter_serialnumber())).unique();
                }
            } catch (Exception e) {
                // devicePrinter1 is still null here whenever the query threw, so the log shows the
                // incoming printer and the exception.
                HttpPostXml.getHttpPostXml().AppLogString2(isUpBle + "打印机|：打印机添加数据yica   " + GsonUtils.toJson(devicePrinter) + "    " + devicePrinter1 + e.toString(), "打印机日志");
                e.printStackTrace();
            }

            // Address fallback. If several rows share the address, unique() throws, the outer
            // catch logs it, and nothing is saved.
            if (devicePrinter1 == null) {
                devicePrinter1 = getDevicePrinterDao().queryBuilder()
                        .where(DevicePrinterDao.Properties.Address.eq(devicePrinter.getAddress())).unique();
            }

            // Match found: reusing the stored _id makes update overwrite that row instead of
            // inserting a duplicate.
            if (devicePrinter1 != null) {
                devicePrinter.set_id(devicePrinter1.get_id());
                // The name is plain concatenation with no padding, so _id 7 gives "KY007" and _id
                // 12 gives "KY0012".
                devicePrinter.setName("KY00" + devicePrinter1.get_id());
                // With isUpBle set, the user-facing settings (selection, names, note, tag, type,
                // count, state) are taken from the stored row, so a fresh scan does not reset
                // them.
                if (isUpBle) {
                    devicePrinter.setSeletor(devicePrinter1.getSeletor());
                    devicePrinter.setPrinter_tag(devicePrinter.getPrinter_tag());
                    devicePrinter.setPrinter_name(devicePrinter1.getPrinter_name());
                    devicePrinter.setPrinter_beizhu(devicePrinter1.getPrinter_beizhu());
                    devicePrinter.setPrinter_tag(devicePrinter1.getPrinter_tag());
                    devicePrinter.setType(devicePrinter1.getType());
                    devicePrinter.setPrinter_num(devicePrinter1.getPrinter_num());
                    devicePrinter.setState(devicePrinter1.getState());
                    devicePrinter.setPrinter_type(devicePrinter1.getPrinter_type());
                }

                // Hardware identifiers missing from the incoming object are filled from the stored
                // row, so an update never blanks a known USB device or serial.
                if (devicePrinter.getPrinter_usbdevic() == null || TextUtils.isEmpty(devicePrinter.getPrinter_usbdevic())) {
                    devicePrinter.setPrinter_usbdevic(devicePrinter1.getPrinter_usbdevic());
                }

                if (devicePrinter.getPrinter_serialnumber() == null || TextUtils.isEmpty(devicePrinter.getPrinter_serialnumber())) {
                    devicePrinter.setPrinter_serialnumber(devicePrinter1.getPrinter_serialnumber());
                }

                // update writes the whole object, so any field not merged above replaces the
                // stored value.
                getDeviceService().update(devicePrinter);

            } else {

                // 新打印机的名称取当前最大id加一
                List<DevicePrinter> devicePrinterList = getDevicePrinterList();
                // getDevicePrinterList returns null when its query fails, and that case falls
                // through to "KY001" just like an empty table.
                if (devicePrinterList != null && !devicePrinterList.isEmpty()) {
                    long i = 0L;
                    for (DevicePrinter devicePrinter2 : devicePrinterList) {
                        if (devicePrinter2.get_id() > i) {
                            i = devicePrinter2.get_id();
                        }
                    }
                    // Name index is the highest stored _id plus one: with ids 3 and 7 stored, the
                    // new printer is named "KY008".
                    i = i + 1L;
                    devicePrinter.setName("KY00" + i);
                } else {
                    devicePrinter.setName("KY001");
                }

                // No _id is assigned here; the key for the new row is left to the service's
                // saveOrUpdate.
                getDeviceService().saveOrUpdate(devicePrinter);
            }

        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString2(isUpBle + "打印机|：添加异常" + e.toString() + "   " + GsonUtils.toJson(devicePrinter), "打印机日志");
            YzLog.e("保存单个dev" + e.toString());
        }
    }

    /**
     * 保存LISTdev
     * @param bleBluetoothBeens bleBluetoothBeens
     */
    public void setDevItemList(List<DevicePrinter> bleBluetoothBeens) {
        // Null or empty input returns before any query or log.
        if (bleBluetoothBeens == null || bleBluetoothBeens.size() <= 0) {
            return;
        }
        LogUtil.e("--批量保存-----" + bleBluetoothBeens.size());
        try {
            for (DevicePrinter bleBluetoothBeen : bleBluetoothBeens) {
                DevicePrinter devicePrinter1;
                try {
                    // Batch saves match by address only, unlike setDeviceBean, which tries the
                    // serial number first.
                    devicePrinter1 = getDevicePrinterDao().queryBuilder()
                            .where(DevicePrinterDao.Properties.Address.eq(bleBluetoothBeen.getAddress())).unique();
                } catch (Exception e) {
                    LogUtil.e("批量保存dev 异常 ：" + e.toString());
                    // A failed lookup, including more than one row at this address, skips only
                    // this printer; the rest of the batch continues.
                    continue;
                }
                if (devicePrinter1 != null) {
                    bleBluetoothBeen.set_id(devicePrinter1.get_id());
                    // An incoming name is kept if present; only a null name is rebuilt from the
                    // stored _id.
                    if (bleBluetoothBeen.getName() == null) {
                        bleBluetoothBeen.setName("KY00" + devicePrinter1.get_id());
                    }

                    if (TextUtils.isEmpty(bleBluetoothBeen.getPrinter_tag())) {
                        bleBluetoothBeen.setPrinter_tag(devicePrinter1.getPrinter_tag());
                    }

                    // A negative printer type counts as unset, so the stored type is kept; zero
                    // and above overwrite it.
                    if (bleBluetoothBeen.getPrinter_type() < 0) {
                        bleBluetoothBeen.setPrinter_type(devicePrinter1.getPrinter_type());
                    }

                    // An exception from update or saveOrUpdate escapes the per-item code, so the
                    // outer catch ends the whole loop. Earlier items stay saved and later ones are
                    // skipped.
                    getDeviceService().update(bleBluetoothBeen);
                    LogUtil.e("--批量保存---更新--" + bleBluetoothBeen.getName() + "------getSeletor-----" + bleBluetoothBeen.getSeletor());
                } else {
                    getDeviceService().saveOrUpdate(bleBluetoothBeen);
                    LogUtil.e("--批量保存---新增--" + bleBluetoothBeen.getName() + "------getSeletor-----" + bleBluetoothBeen.getSeletor());
                }
            }
        } catch (Exception e) {
            LogUtil.e("批量保存dev 异常 ：" + e.toString());
        }
    }

    /**
     * 删除单个dev
     */

    public void deletesetDeviceBean(DevicePrinter bleBluetoothBeen) {
        // The printer is deleted by entity through the device service; errors are logged only.
        if (bleBluetoothBeen == null) {
            return;
        }
        try {
            getDeviceService().delete(bleBluetoothBeen);
        } catch (Exception e) {
            YzLog.e("删除dev异常" + e.toString());
        }
    }

    /**
     * Deletes by primary key. Removing a key that has no row is left to greenDAO, and any
     * exception it throws is only logged.
     */
    public void deletesetDeviceBeanBy(long lon) {
        try {
            getDeviceService().deleteByKey(lon);
        } catch (Exception e) {
            YzLog.e("删除dev异常" + e.toString());
        }
    }

    /**
     * 获取保存的DEV数据集合
     */
    public List<DevicePrinter> getDevicePrinterList() {
        // Returns null, not an empty list, when the query throws, so callers must check for both.
        List<DevicePrinter> bleBluetoothBeens = null;
        try {
            bleBluetoothBeens = getDevicePrinterDao().queryBuilder().list();
        } catch (Exception e) {
            YzLog.e("获取保存的dev数据集合" + e.toString());
        }
        return bleBluetoothBeens;
    }



    /*************   存储预订单数据  WmAdvanceOrderService ***********************/

    private WmAdvanceOrderService wmAdvanceOrderService;


    /**
     * Cached like getDeviceService; its DAO is the one fetched on the first call.
     */
    public WmAdvanceOrderService getWmAdvanceOrderService() {
        if (wmAdvanceOrderService == null) {
            wmAdvanceOrderService = new WmAdvanceOrderService(getWMAdvanceOrderDao());
        }
        return wmAdvanceOrderService;
    }


    /**
     * 保存单个预订单数据
     */
    public void saveWMAdvanceOrder(WMAdvanceOrder advanceOrder) {
        if (advanceOrder == null) {
            return;
        }
        try {
            // Advance orders are keyed by order id. Duplicate order ids make unique() throw, and
            // the catch logs the error without saving.
            WMAdvanceOrder wmAdvanceOrder = getWMAdvanceOrderDao().queryBuilder().
                    where(WMAdvanceOrderDao.Properties.Order_id.eq(advanceOrder.getOrder_id())).unique();

            if (wmAdvanceOrder != null) {
                // The stored _id is copied so the update replaces the existing row for this order.
                advanceOrder.set_id(wmAdvanceOrder.get_id());
                getWmAdvanceOrderService().update(advanceOrder);
                HttpPostXml.getHttpPostXml().AppLogString("--保存单个WMAdvanceOrder预订单缓存---更新-- " + advanceOrder.getOrder_id());
            } else {
                HttpPostXml.getHttpPostXml().AppLogString("--保存单个WMAdvanceOrder预订单---新增为空-- " + advanceOrder.getOrder_id());

                // New rows get a probed-free _id before save, so two orders saved in quick
                // succession don't collide on the key.
                long lons = newId(getWMAdvanceOrderDao());
                advanceOrder.set_id(lons);
                getWmAdvanceOrderService().save(advanceOrder);
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("--保存单个WMAdvanceOrder 预订单---异常-- " + e.toString());

            YzLog.e("保存单个SocketPrinter" + e.toString());
        }
    }

    /**
     * 批量删除预订单数据
     */
    public void deleteWMAdvanceOrderList() {
        // Clears the whole advance-order table; failures are logged only.
        LogUtil.e("--批量删除SocketPrinter-----");
        try {
            getWmAdvanceOrderService().deleteAll();
        } catch (Exception e) {
            LogUtil.e("批量删除SocketPrinter 异常 ：" + e.toString());
        }
    }


    /**
     * 按id删除单个预订单数据
     */
    public void deleteWMAdvanceOrderBy(long lon) {
        // A failed delete is both logged locally and reported with the id through HttpPostXml.
        try {
            getWmAdvanceOrderService().deleteByKey(lon);
        } catch (Exception e) {
            YzLog.e("删除dev异常" + e.toString());
            HttpPostXml.getHttpPostXml().AppLogString2("删除预订单缓存数据id异常 " + lon, "数据库日志");
        }
    }


    /**
     * 批量删除超过三天的预订单数据
     */
    public void deleteWMAdvanceOrderListOverThreeDay() {
        LogUtil.e("--批量删除超过三天的deleteWMAdvanceOrderListOverThreeDay-----");
        try {
            // 259200000 ms is 3 × 24 × 3600 × 1000, three days. Rows whose Time is earlier than
            // now minus that are treated as expired, so Time must be stored as epoch milliseconds.
            long tims = System.currentTimeMillis() - 259200000L;
            List<WMAdvanceOrder> wmAdvanceOrders = getWmAdvanceOrderService().queryBuilder().where(WMAdvanceOrderDao.Properties.Time.lt(tims)).list();
            if (wmAdvanceOrders != null && wmAdvanceOrders.size() > 0) {
                for (WMAdvanceOrder listBean : wmAdvanceOrders) {
                    // Rows are deleted one at a time through deleteWMAdvanceOrderBy, which catches
                    // its own errors, so one failed delete does not stop the rest.
                    deleteWMAdvanceOrderBy(listBean.get_id());
                }
            }
        } catch (Exception e) {
            LogUtil.e("批量删除超过三天的WMAdvanceOrder 异常 ：" + e.toString());
        }
    }


    /*************   存储SocketPrinter数据  SocketPrinterService ***********************/
    private SocketPrinterService socketPrinterService;


    /**
     * Lazily created, unless setSocketPrinterService has already placed a service here.
     */
    public SocketPrinterService getSocketPrinterService() {
        if (socketPrinterService == null) {
            socketPrinterService = new SocketPrinterService(getSocketPrinterDao());
        }
        return socketPrinterService;
    }

    /**
     * Replaces the cached service; passing null makes the next getSocketPrinterService call build
     * a fresh one from the current session's DAO.
     */
    public void setSocketPrinterService(SocketPrinterService socketPrinterService) {
        this.socketPrinterService = socketPrinterService;
    }

    /**
     * 保存单个SocketPrinter
     */
    public void saveSocketPrinter(SocketPrinter socketPrinte) {
        if (socketPrinte == null) {
            return;
        }
        try {
            // Socket-printer records are matched by order id, so saving the same order again
            // updates its row instead of adding one.
            SocketPrinter existing = getSocketPrinterDao().queryBuilder().
                    where(SocketPrinterDao.Properties.Order_id.eq(socketPrinte.getOrder_id())).unique();
            if (existing != null) {
                socketPrinte.set_id(existing.get_id());
                getSocketPrinterService().update(socketPrinte);
                HttpPostXml.getHttpPostXml().AppLogString("--保存单个SocketPrinter---更新-- " + socketPrinte.getOrder_id());
                LogUtil.e("--保存单个SocketPrinter---更新--" + socketPrinte.getOrder_id());
            } else {
                HttpPostXml.getHttpPostXml().AppLogString("--保存单个SocketPrinter---新增-- " + socketPrinte.getOrder_id());
                LogUtil.e("--保存单个SocketPrinter---新增--" + socketPrinte.getOrder_id());
                // A new record gets a probed-free _id before saveOrUpdate, so the insert does not
                // land on an existing row.
                long lons = newId(getSocketPrinterDao());
                socketPrinte.set_id(lons);
                getSocketPrinterService().saveOrUpdate(socketPrinte);
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("--保存单个SocketPrinter---异常-- " + e.toString());
            YzLog.e("保存单个SocketPrinter" + e.toString());
        }
    }


    /**
     * 批量删除SocketPrinter
     */
    public void deleteSocketPrinterList() {
        LogUtil.e("--批量删除SocketPrinter-----");
        try {
            // Removes every socket-printer record; errors are logged only.
            getSocketPrinterService().deleteAll();
        } catch (Exception e) {
            LogUtil.e("批量删除SocketPrinter 异常 ：" + e.toString());
        }
    }

    /**
     * 删除单个SocketPrinter
     * id
     */

    public void deleteSocketPrinterListBy(long id) {
        try {
            // The success log runs only if deleteByKey did not throw.
            getSocketPrinterService().deleteByKey(id);
            HttpPostXml.getHttpPostXml().AppLogString2("删除SocketPrinter订单缓存数据id " + id, "数据库日志");
        } catch (Exception e) {
            YzLog.e("删除dev异常" + e.toString());
            HttpPostXml.getHttpPostXml().AppLogString2("删除SocketPrinter订单缓存数据id异常 " + id, "数据库日志");
        }
    }

    /**
     * 批量删除超过三天的SocketPrinter
     */
    public void deleteSocketPrinterListOverThreeDay() {
        LogUtil.e("--批量删除超过三天的SocketPrinter-----");
        try {
            // Same three-day cutoff as the advance-order cleanup, applied to the SocketPrinter
            // Time column.
            long tims = System.currentTimeMillis() - 259200000L;
            List<SocketPrinter> expired = getSocketPrinterService().queryBuilder().where(SocketPrinterDao.Properties.Time.lt(tims)).list();
            if (expired != null && expired.size() > 0) {
                for (SocketPrinter listBean : expired) {
                    // Each expired row goes through deleteSocketPrinterListBy, which logs every id
                    // it deletes or fails to delete.
                    deleteSocketPrinterListBy(listBean.get_id());
                }
            }
        } catch (Exception e) {
            LogUtil.e("批量删除超过三天的SocketPrinter 异常 ：" + e.toString());
        }
    }

    /****************
     *
     *  下单失败存储POS机订单数据
     *
     *   *************/

    private AgainPlaceOrderService againPlaceOrderService;

    public AgainPlaceOrderService getAgainPlaceOrderService() {
        if (againPlaceOrderService == null) {
            // Built from the failed-POS-order DAO on first use and reused afterwards.
            againPlaceOrderService = new AgainPlaceOrderService(getPOSAgainPlaceOrderDao());
        }
        return againPlaceOrderService;
    }

    /**
     * 保存单个下单失败的订单数据
     */
    public void saveAgainPlaceOrder(POSAgainPlaceOrder order) {
        if (order == null) {
            return;
        }
        try {
            // Failed POS orders are keyed by order id; the query goes through the service's
            // queryBuilder rather than the DAO directly.
            POSAgainPlaceOrder existing = getAgainPlaceOrderService().queryBuilder().
                    where(POSAgainPlaceOrderDao.Properties.Order_id.eq(order.getOrder_id())).unique();
            if (existing != null) {
                order.set_id(existing.get_id());
                getAgainPlaceOrderService().update(order);
                HttpPostXml.getHttpPostXml().AppLogString("--保存单个下单失败数据saveAgainPlaceOrder---更新-- " + order.getOrder_id());

            } else {
                // New failed orders get a probed-free _id the same way as advance orders.
                long lons = newId(getPOSAgainPlaceOrderDao());
                order.set_id(lons);
                getAgainPlaceOrderService().saveOrUpdate(order);
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("--保存单个下单失败数据saveAgainPlaceOrder---异常-- " + e.toString());

            YzLog.e("保存单个saveAgainPlaceOrder" + e.toString());
        }
    }


    /**
     * 批量删除
     */
    public void deletePOSAgainPlaceOrder() {
        LogUtil.e("--批量删除deletePOSAgainPlaceOrder-----");
        try {
            // Removes every failed POS order.
            getAgainPlaceOrderService().deleteAll();
        } catch (Exception e) {
            LogUtil.e("批量删除deletePOSAgainPlaceOrder 异常 ：" + e.toString());
        }
    }

    /**
     * 删除单个下单失败数据
     * id
     */

    public void deletePOSAgainPlaceOrderBy(long id) {
        try {
            // Errors are reported only through HttpPostXml, with no local log.
            getAgainPlaceOrderService().deleteByKey(id);
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString2("删除下单失败缓存数据id异常 " + id, "数据库日志");
        }
    }

    /**
     * 批量删除超过三天的下单失败数据
     */
    public void deletePOSAgainPlaceOrdeThreeDay() {
        LogUtil.e("--批量删除超过三天的deletePOSAgainPlaceOrdeThreeDayy-----");
        try {
            // Three-day cutoff on the POSAgainPlaceOrder Time column, in epoch milliseconds.
            long tims = System.currentTimeMillis() - 259200000L;
            List<POSAgainPlaceOrder> expired = getAgainPlaceOrderService().queryBuilder().where(POSAgainPlaceOrderDao.Properties.Time.lt(tims)).list();
            if (expired != null && expired.size() > 0) {
                for (POSAgainPlaceOrder listBean : expired) {
                    // Deletes run one by one, so a failure on one id is reported and the loop
                    // continues.
                    deletePOSAgainPlaceOrderBy(listBean.get_id());
                }
            }
        } catch (Exception e) {
            LogUtil.e("批量删除超过三天的WMAdvanceOrder 异常 ：" + e.toString());
        }
    }

    /****************
     *商品本地数据存取
     *
     *   *************/

    private ManagementdbService managementdbService;

    public ManagementdbService getManagementdbService() {
        if (managementdbService == null) {
            // Built from the dish DAO on first use; both dish save methods and both delete
            // overloads use it.
            managementdbService = new ManagementdbService(getManagemententityDao());
        }
        return managementdbService;
    }

    /**
     * 按菜品名称保存单个商品数据
     */
    public void savemanagementdbnewdishe(managemententity managemententity) {
        if (managemententity == null) {
            return;
        }
        try {
            // Matched by dish name. If two rows share a name, unique() throws and the save is
            // dropped and logged.
            managemententity managemententity1 = getManagementdbService().queryBuilder().
                    where(managemententityDao.Properties.Dishe_name.eq(managemententity.getDishe_name())).unique();

            // Only the size of this list is used, as a suffix for a new _id.
            List<managemententity> rows = getManagementdbService().queryBuilder().where(managemententityDao.Properties.Dishe_name.isNotNull()).list();

            if (managemententity1 != null) {
                managemententity.set_id(managemententity1.get_id());

                // The kitchen IP, kitchen and cashier code are kept from the stored row when the
                // incoming dish leaves them empty; all other fields are overwritten.
                if (managemententity.getWm_dishes_kitchenip() == null || TextUtils.isEmpty(managemententity.getWm_dishes_kitchenip())) {
                    managemententity.setWm_dishes_kitchenip(managemententity1.getWm_dishes_kitchenip());
                }
                if (managemententity.getWm_dishes_kitchen() == null || TextUtils.isEmpty(managemententity.getWm_dishes_kitchen())) {
                    managemententity.setWm_dishes_kitchen(managemententity1.getWm_dishes_kitchen());
                }


                if (managemententity.getCashier_dishes_code() == null || TextUtils.isEmpty(managemententity.getCashier_dishes_code())) {
                    managemententity.setCashier_dishes_code(managemententity1.getCashier_dishes_code());
                }

                getManagementdbService().update(managemententity);
            } else {

                if (rows != null) {
                    // The row count is appended as digits, not added: if times() gives "123" and
                    // there are 4 named rows, the id parses from "1234". A string too long for a
                    // long throws, and nothing is saved.
                    managemententity.set_id(Long.parseLong(new KYPublicMethods().times() + rows.size()));

                } else {
                    // With a null list the suffix is the digit 1.
                    managemententity.set_id(Long.parseLong(new KYPublicMethods().times() + "1"));

                }
                // The derived id is only a starting point; freeId moves it upward past any taken
                // key.
                managemententity.set_id(freeId(getManagemententityDao(), managemententity.get_id()));
                getManagementdbService().saveOrUpdate(managemententity);
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("--保存单个下单失败数据saveAmanagementdbService---异常-- " + e.toString());

            YzLog.e("保存单个saveAmanagementdbServicey异常" + e.toString() + "   " + GsonUtils.toJson(managemententity));
        }


    }

    /**
     * 按外卖菜品编码保存单个商品数据
     */
    public void savemanagementdbService(managemententity managemententity) {
        if (managemententity == null) {
            return;
        }
        try {
            // This variant matches by takeaway dish code instead of by name.
            managemententity managemententity1 = getManagementdbService().queryBuilder().
                    where(managemententityDao.Properties.Dishe_wm_code.eq(managemententity.getDishe_wm_code())).unique();
            // As in savemanagementdbnewdishe, only the count of rows with a code is used, as the
            // id suffix.
            List<managemententity> rows = getManagementdbService().queryBuilder().where(managemententityDao.Properties.Dishe_wm_code.isNotNull()).list();

            if (managemententity1 != null) {
                managemententity.set_id(managemententity1.get_id());
                // No fields are merged from the stored row, so the incoming dish fully replaces
                // it.
                getManagementdbService().update(managemententity);
            } else {

                if (rows != null) {
                    // Same digit-append scheme: a "123" result and 10 coded rows give a starting
                    // id of 12310 before probing.
                    managemententity.set_id(Long.parseLong(new KYPublicMethods().times() + rows.size()));

                } else {
                    managemententity.set_id(Long.parseLong(new KYPublicMethods().times() + "1"));

                }
                // Probing from the derived id guarantees the new row does not overwrite an
                // existing key.
                managemententity.set_id(freeId(getManagemententityDao(), managemententity.get_id()));


                getManagementdbService().saveOrUpdate(managemententity);
            }
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("--保存单个下单失败数据saveAmanagementdbService---异常-- " + e.toString());

            YzLog.e("保存单个saveAmanagementdbServicey异常" + e.toString() + "   " + GsonUtils.toJson(managemententity));
        }
    }

    /**
     * 批量删除商品数据
     */
    public void deletemanagemententity() {
        LogUtil.e("--批量删除deletemanagemententityr-----");
        try {
            // This no-argument overload clears the dish table; the long overload below deletes one
            // row.
            getManagementdbService().deleteAll();
        } catch (Exception e) {
            LogUtil.e("批量删除deletemanagemententity 异常 ：" + e.toString());
        }
    }

    /**
     * 删除单个商品数据
     * id
     */

    public void deletemanagemententity(long id) {
        try {
            // Deletes one dish by primary key; failures are reported only through HttpPostXml.
            getManagementdbService().deleteByKey(id);
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString2("删除deletemanagemententity缓存数据id异常 " + id, "数据库日志");

        }
    }


}
