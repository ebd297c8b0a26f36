/*
 * Data-access service for DevicePrinter rows keyed by Long, with every storage call inherited from
 * BaseService over DevicePrinterDao.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DevicePrinterDao;

/**
 * 打印机数据表
 */
public class DeviceBeanService extends BaseService<DevicePrinter, Long> {
    public DeviceBeanService(DevicePrinterDao dao) {
        super(dao);
    }
}
