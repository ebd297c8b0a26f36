/*
 * Defines the contract between an order-dishes presenter and its view, plus the row type exchanged
 * between them. The presenter's getOrderList takes the query inputs, and the view's getOrderList
 * receives a list of OrderWMD rows. The two companion factories build an OrderWMD from
 * ThirdPartyELDishes or ThirdPartyMTDishes. They copy category, dish name and SKU detail from that
 * source and pass every other field straight through.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.BasePresenter
import cn.syrora.base.BaseView

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyELDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyMTDishes

interface OrderWMDishesContract {


    /**
     * 订单相关
     */
    abstract class Presenter(view: View?) : BasePresenter<View>(view) {
        /**
         * Subclasses supply the loading; storeid may be null and finalStringList2 is a read-only
         * list of CharSequence.
         */
        abstract fun getOrderList(redirect: String, storeid: String?, boo: Boolean, isall: Boolean, finalStringList2: List<CharSequence>);
    }

    interface View : BaseView {

        /**
         * Shares its name with the presenter method but receives the resulting rows instead of
         * query arguments.
         */
        fun getOrderList(orderList: List<OrderWMD>)


    }

    /**
     * Every field except postion is nullable, and all are mutable, so rows can be edited after
     * construction; both factories put the same value in name and dishName.
     */
    class OrderWMD(var postion: String,
                   var categoryName: String?,
                   var dishName: String?,
                   var name: String?,
                   var skuDetail: String?,
                   var ispr: Boolean?,
                   var ischild: Boolean?,
                   var dishe_price: String?,
                   var dishes_kitchen: String?,
                   var dishes_kitchenip: String?,
                   var wmdishescode: String?,
                   var cashiersomething: String?) {
        companion object {
            @JvmStatic fun convertELData(postion: String,
                              ispr: Boolean,
                              ischild: Boolean,
                              dishe_price: String,
                              info: ThirdPartyELDishes?,
                              dishes_kitchen: String,
                              dishes_kitchenip: String,
                              wmdishescode: String,
                              cashiersomething: String): OrderWMD {
                // ThirdPartyELDishes.name fills both dishName and name, and its categoryname maps
                // to categoryName.
                val wmd = OrderWMD(
                        postion,
                        info?.categoryname,
                        info?.name,
                        info?.name,
                        info?.skuDetail,
                        ispr,
                        ischild,
                        dishe_price,
                        dishes_kitchen,
                        dishes_kitchenip,
                        wmdishescode,
                        cashiersomething)
                return wmd
            }

            /**
             * Same mapping as convertELData, reading ThirdPartyMTDishes, whose dishName fills both
             * dishName and name.
             */
            fun convertMTData(postion: String,
                              ispr: Boolean,
                              ischild: Boolean,
                              dishe_price: String,
                              info: ThirdPartyMTDishes?,
                              dishes_kitchen: String,
                              dishes_kitchenip: String,
                              wmdishescode: String,
                              cashiersomething: String): OrderWMD {
                val wmd = OrderWMD(
                        postion,
                        info?.categoryName,
                        info?.dishName,
                        info?.dishName,
                        info?.skuDetail,
                        ispr,
                        ischild,
                        dishe_price,
                        dishes_kitchen,
                        dishes_kitchenip,
                        wmdishescode,
                        cashiersomething)
                return wmd
            }
        }
    }
}
