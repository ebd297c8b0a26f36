/*
 * Binds BaseService to SocketPrinter records keyed by Long, so the inherited calls go through
 * SocketPrinterDao.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;

/**
 * 已打印订单（补打）数据表
 */
public class SocketPrinterService extends BaseService<SocketPrinter, Long> {
    public SocketPrinterService(SocketPrinterDao dao) {
        super(dao);
    }
}
