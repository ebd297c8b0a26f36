/*
 * Generic wrapper whose data holds a non-null list of T items.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response

data class ShopInfo<T>(val data: List<T>)
