/*
 * Holds one DAO per entity type, bound to a single database and identity-scope mode. The
 * constructor clones each registered DaoConfig from the map DaoMaster built, so each session gets
 * its own identity cache instead of sharing one with other sessions. It then wraps each clone in
 * its DAO and registers that DAO under its entity class, so the base session's generic methods can
 * find it. clear empties all five caches, and the getters return the same DAO instances for the
 * session's lifetime.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.POSAgainPlaceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig devicePrinterDaoConfig;
    private final DaoConfig socketPrinterDaoConfig;
    private final DaoConfig wMAdvanceOrderDaoConfig;
    private final DaoConfig pOSAgainPlaceOrderDaoConfig;
    private final DaoConfig managemententityDaoConfig;

    private final DevicePrinterDao devicePrinterDao;
    private final SocketPrinterDao socketPrinterDao;
    private final WMAdvanceOrderDao wMAdvanceOrderDao;
    private final POSAgainPlaceOrderDao pOSAgainPlaceOrderDao;
    private final managemententityDao managemententityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clone before initIdentityScope, because initializing the shared config from the map
        // would give every session from the same DaoMaster one cache; get returns null and clone
        // throws if the DAO class was never registered in DaoMaster.
        devicePrinterDaoConfig = daoConfigMap.get(DevicePrinterDao.class).clone();
        devicePrinterDaoConfig.initIdentityScope(type);

        socketPrinterDaoConfig = daoConfigMap.get(SocketPrinterDao.class).clone();
        socketPrinterDaoConfig.initIdentityScope(type);

        wMAdvanceOrderDaoConfig = daoConfigMap.get(WMAdvanceOrderDao.class).clone();
        wMAdvanceOrderDaoConfig.initIdentityScope(type);

        pOSAgainPlaceOrderDaoConfig = daoConfigMap.get(POSAgainPlaceOrderDao.class).clone();
        pOSAgainPlaceOrderDaoConfig.initIdentityScope(type);

        managemententityDaoConfig = daoConfigMap.get(managemententityDao.class).clone();
        managemententityDaoConfig.initIdentityScope(type);

        devicePrinterDao = new DevicePrinterDao(devicePrinterDaoConfig, this);
        socketPrinterDao = new SocketPrinterDao(socketPrinterDaoConfig, this);
        wMAdvanceOrderDao = new WMAdvanceOrderDao(wMAdvanceOrderDaoConfig, this);
        pOSAgainPlaceOrderDao = new POSAgainPlaceOrderDao(pOSAgainPlaceOrderDaoConfig, this);
        managemententityDao = new managemententityDao(managemententityDaoConfig, this);

        // Keying by entity class lets inherited calls such as insert or load pick the DAO from the
        // object's class; an entity type not registered here cannot go through those calls.
        registerDao(DevicePrinter.class, devicePrinterDao);
        registerDao(SocketPrinter.class, socketPrinterDao);
        registerDao(WMAdvanceOrder.class, wMAdvanceOrderDao);
        registerDao(POSAgainPlaceOrder.class, pOSAgainPlaceOrderDao);
        registerDao(managemententity.class, managemententityDao);
    }
    
    /**
     * Drops cached entity objects only and leaves database rows untouched, so the next load builds
     * fresh objects from the stored rows.
     */
    public void clear() {
        devicePrinterDaoConfig.clearIdentityScope();
        socketPrinterDaoConfig.clearIdentityScope();
        wMAdvanceOrderDaoConfig.clearIdentityScope();
        pOSAgainPlaceOrderDaoConfig.clearIdentityScope();
        managemententityDaoConfig.clearIdentityScope();
    }

    public DevicePrinterDao getDevicePrinterDao() {
        return devicePrinterDao;
    }

    public SocketPrinterDao getSocketPrinterDao() {
        return socketPrinterDao;
    }

    public WMAdvanceOrderDao getWMAdvanceOrderDao() {
        return wMAdvanceOrderDao;
    }

    public POSAgainPlaceOrderDao getPOSAgainPlaceOrderDao() {
        return pOSAgainPlaceOrderDao;
    }

    public managemententityDao getManagemententityDao() {
        return managemententityDao;
    }

}
