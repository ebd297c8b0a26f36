/*
 * Binds BaseService to managemententity rows keyed by Long, so the inherited calls go through
 * managemententityDao.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao;

/**
 * 商品数据表
 */
public class ManagementdbService extends BaseService<managemententity, Long> {
    public ManagementdbService(managemententityDao dao) {
        super(dao);
    }
}
