/*
 * Store record with app id, secret key and status, passed to showAppStore.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response

data class ShopData(
    val store_id: String?,
    val appid: String?,
    val secretkey: String?,
    val status: String?,
    val storename: String?
)
