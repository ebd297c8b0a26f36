/*
 * Data-access service for POSAgainPlaceOrder rows keyed by Long, taking every storage call from
 * BaseService.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.POSAgainPlaceOrder;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.POSAgainPlaceOrderDao;

/**
 * 下单失败订单数据表
 */
public class AgainPlaceOrderService extends BaseService<POSAgainPlaceOrder, Long> {
    public AgainPlaceOrderService(POSAgainPlaceOrderDao dao) {
        super(dao);
    }
}
