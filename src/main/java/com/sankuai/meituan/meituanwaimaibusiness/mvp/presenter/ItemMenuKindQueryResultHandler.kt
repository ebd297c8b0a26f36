/*
 * Success consumer for the menu-kind query. It stores the result in the shared
 * AccountPresenter.shopKindMenuInfos, replacing any earlier value, and then logs it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KindMenu
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopInfo
import io.reactivex.functions.Consumer

internal object ItemMenuKindQueryResultHandler : Consumer<ShopInfo<KindMenu>> {
    override fun accept(t: ShopInfo<KindMenu>) {
        AccountPresenter.shopKindMenuInfos = t
        YzLog.e("--getItem_menu_kind_query--doOnSuccess-----$t-")
    }
}
