/*
 * Binds BaseService to WMAdvanceOrder rows keyed by Long, so the inherited storage calls go
 * through WMAdvanceOrderDao.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.WMAdvanceOrderDao;

/**
 * 外卖预订单数据表
 */
public class WmAdvanceOrderService extends BaseService<WMAdvanceOrder, Long> {
    public WmAdvanceOrderService(WMAdvanceOrderDao dao) {
        super(dao);
    }
}
