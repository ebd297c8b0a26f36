/*
 * Defines a view and a presenter that work as a pair. The presenter declares calls to update a
 * desk record, fetch app settings, and query menus, combos, categories, seats, orders and
 * payments. The view exposes two callbacks: one for a desk-update message and one for ShopData.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.BasePresenter
import cn.syrora.base.BaseView

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskBash
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopData

interface AccountContract {
    interface View : BaseView {

        fun update_desk_succeed(msg: String)

        fun showAppStore(data: ShopData)
    }

    /**
     * view may be null; it is handed to BasePresenter as its View type.
     */
    abstract class Presenter(view: View?) : BasePresenter<View>(view) {
        abstract fun update_desk_bash(data: DeskBash)

        abstract fun getAppid(appid: String, storeid: String, type: String)

        /**
         * Same paging shape as ShopTypeRequest: store id, page index, page size.
         */
        abstract fun getItem_menu_query(entityId: String, pageIndex: Int, pageSize: Int)
        abstract fun getItem_menu_detail(entityId: String, objectId: String)

        abstract fun getItem_assemble_detail(entityId: String, objectId: String)

        abstract fun getItem_menu_kind_query(entityId: String, pageIndex: Int, pageSize: Int)

        abstract fun getShop_seat_query(entityId: String, pageIndex: Int, pageSize: Int)

        abstract fun getShop_Order_query(entityId: String, currDate: String)

        abstract fun getShop_Order_instance_query(entityId: String)

        abstract fun getShop_pay_query(entityId: String, currDate: String)

    }
}
