/*
 * Request for one store (entityId) with paging values; the method name goes to YzRequest, and the
 * constructor always replaces the defaults below.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request

import cn.syrora.net.protocol.YzRequest

class ShopTypeRequest(entityId: String, pageIndex: Int, pageSize: Int, method: String) :
    YzRequest(method) {
    var entityId: String? = null//门店id
    var pageIndex = 1//页码
    var pageSize = 50//每页记录数

    init {
        this.entityId = entityId
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }
}
