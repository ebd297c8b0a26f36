/*
 * Defines the contract between an order list screen and its presenter, and flattens several kinds
 * of order response into one list item type, OrderVM. The presenter's abstract fetch methods each
 * take a request object, and View.getOrderList is the callback that takes a page of OrderVM items
 * with paging counts. Each companion converter takes one response type and fills OrderVM mostly by
 * position, so the meaning of a slot such as amount or tableNum depends on which converter built
 * the item. Slots a converter has no data for are set to empty strings.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.BasePresenter
import cn.syrora.base.BaseView

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PosKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.fuKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPPosOrderList
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.FuKuanYitradingData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiOrderData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.RefundData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TakeOutData

interface OrderContract {

    interface View : BaseView {
        /**
         * The two counts arrive separately from orderList, so nothing here ties total_counts to
         * the list's size.
         */
        fun getOrderList(
            pagecount: Int,
            total_counts: Int,
            orderList: List<OrderVM>
        )
    }

    /**
     * Accepts a null view at construction and passes it unchanged to BasePresenter.
     */
    abstract class Presenter(view: View?) : BasePresenter<View>(view) {

        /**
         * Only this fetch and getPosOrderList take a refresh flag; the other four take just a
         * request.
         */
        abstract fun getOrderList(refresh: Boolean, kuanyiOrderRequest: KuanyiOrderRequest)
        abstract fun getPosOrderList(
            refresh: Boolean,
            posKuanyiOrderRequest: PosKuanyiOrderRequest
        )

        abstract fun getStatisticalOrderList(kuanyiOrderRequest: KuanyiOrderRequest)
        abstract fun getTakeRefundList(kuanyiOrderRequest: KuanyiOrderRequest)
        abstract fun getDingRefundList(kuanyiOrderRequest: KuanyiOrderRequest)
        /**
         * Unlike the other fetches, this one takes a fuKuanyiOrderRequest rather than a
         * KuanyiOrderRequest.
         */
        abstract fun getfuOrderyList(kuanyiOrderRequest: fuKuanyiOrderRequest)
    }

    /**
     * Every field is nullable except postion. Every converter passes hasSeletor as false, so its
     * default only affects direct constructor calls. Most fields are var, so items can be changed
     * after conversion. kuanyiorderdata and appPosOrderList keep the raw response only when
     * convert or convertPosData stores it.
     */
    class OrderVM(
        var postion: Int,
        var orderid: String?,
        var orderType: String?,
        val orderStatus: String?,
        var amount: String?,
        val contactNum: String?,
        val tableNum: String?,
        val foodNum: String?,
        val getFood: String?,
        val startOrderTime: String?,
        val endOrderTime: String?,
        val ordertime: String?,
        var user: String?,
        var hasSeletor: Boolean? = false,
        var order_no: String?,
        var out_order_no: String?,
        var way: String?,
        var pay_price: String?,
        var refund_price: String?,
        var receive_money: String?,
        var pay_time: String?,
        var pay_status: String?,
        var operate: String?,
        var order_status: String?,
        var refund_time: String?,
        var additional_data: String?,
        var is_allow: String?,
        var integral_money: String?,
        var coupon_money: String?,
        var card_money: String?,
        var vip_money: String?,
        var discount_money: String?,
        var fail_reason: String?,
        var allow_zero: String?,
        var delivery_no: String? ,
        var id: String? ,
        var call_rider: String?,
        var kuanyiorderdata: KuanyiOrderData?,
        var appPosOrderList: APPPosOrderList.DataBean.ListBean?
    ) {

        companion object {

            /**
             * A null info throws at info!! even though the other reads use safe calls. If info.id
             * is null, id becomes the string "null" because toString on a nullable value never
             * returns null.
             */
            @JvmStatic
            fun convert(
                postion: Int,
                info: KuanyiOrderData?
            ): OrderVM {
                // The first fourteen arguments are positional. For example, desk_no lands in
                // tableNum and eat_code in foodNum. The is_take code becomes getFood through
                // getFoodStatus, so 1 gives "是" and 0 or null gives "否".
                return OrderVM(
                    postion,
                    info?.order_no,
                    info?.order_status_string,
                    info?.order_status,
                    info?.order_price,
                    info?.phone,
                    info?.desk_no,
                    info?.eat_code,
                    getFoodStatus(info?.is_take),
                    info?.created_at,
                    info?.finished_at,
                    info?.pay_time,
                    info?.username,
                    false,
                    kuanyiorderdata = info!!,
                    appPosOrderList = null, order_no = "", out_order_no = "", way = "", pay_price = "", refund_price = "", receive_money = "", pay_time = "", pay_status = "", operate = "", order_status = "",
                    refund_time = "",
                    additional_data = "", is_allow = "", integral_money = "", coupon_money = "", card_money = "", vip_money = "", discount_money = "", fail_reason = "", allow_zero = "", delivery_no = "",
                    id = info?.id.toString(), call_rider = info?.getcall_rider()

                )
            }

            /**
             * Takes a non-null info, so no null case exists here. id and call_rider are built with
             * toString, from id and ky_order_status.
             */
            @JvmStatic
            fun convertPosData(
                postion: Int,
                info: APPPosOrderList.DataBean.ListBean
            ): OrderVM {
                // Only order_no, order_source, order_status, id and ky_order_status are read.
                // order_no fills orderid, orderStatus, amount, tableNum, foodNum, getFood,
                // endOrderTime, ordertime and the last positional slot, delivery_no. order_status
                // lands in startOrderTime. The twenty empty strings cover order_no through
                // allow_zero.
                return OrderVM(
                    postion,
                    info.order_no,
                    info.order_source,
                    info.order_no,
                    info.order_no,
                    "",
                    info.order_no,
                    info.order_no,
                    info.order_no,
                    info.order_status,
                    info.order_no,
                    info.order_no,
                    "",
                    false,
                    "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "",
                    info.order_no,
                    id = info.id.toString(), call_rider = info.ky_order_status.toString(),
                    kuanyiorderdata = null,
                    appPosOrderList = info

                )
            }

            /**
             * A null info gives null display slots, but id and call_rider become the string "null"
             * rather than null, through toString.
             */
            @JvmStatic
            fun convertTakeData(
                postion: Int,
                info: TakeOutData?
            ): OrderVM {
                // The positions carry take-out fields. For example, add_time goes to amount,
                // deliver_status to tableNum, order_status to startOrderTime and shop_money to
                // endOrderTime. delivery_no is the only named slot given real data.
                return OrderVM(
                    postion,
                    info?.order_no,
                    info?.order_source,
                    info?.order_from,
                    info?.add_time,
                    "",
                    info?.deliver_status,
                    info?.deliver_time,
                    info?.pay_time,
                    info?.order_status,
                    info?.shop_money,
                    info?.com_time,
                    "",
                    false,
                    kuanyiorderdata = null,
                    appPosOrderList = null, order_no = "", out_order_no = "", way = "", pay_price = "", refund_price = "", receive_money = "", pay_time = "", pay_status = "", operate = "", order_status = "",
                    refund_time = "",
                    additional_data = "", is_allow = "", integral_money = "", coupon_money = "", card_money = "", vip_money = "", discount_money = "", fail_reason = "", allow_zero = "", delivery_no = info?.delivery_no,
                    id = info?.id.toString(), call_rider = info?.call_rider.toString()

                )
            }

            /**
             * id and call_rider are always empty strings here, and the raw response is not kept.
             */
            @JvmStatic
            fun convertfukuanyi(
                postion: Int,
                info: FuKuanYitradingData?

            ): OrderVM {
                // The first twelve display slots and the twelve same-named fields receive the same
                // twelve values. For example, pay_price goes into both amount and pay_price.
                // is_allow through delivery_no are filled only in their own fields.
                return OrderVM(

                    postion,
                    info?.order_no,
                    info?.out_order_no,
                    info?.way,
                    info?.pay_price,
                    info?.refund_price,
                    info?.receive_money,
                    info?.pay_time,
                    info?.pay_status,
                    info?.operate,
                    info?.order_status,
                    info?.refund_time,
                    info?.additional_data, false, info?.order_no,
                    info?.out_order_no,
                    info?.way,
                    info?.pay_price,
                    info?.refund_price,
                    info?.receive_money,
                    info?.pay_time,
                    info?.pay_status,
                    info?.operate,
                    info?.order_status,
                    info?.refund_time,
                    info?.additional_data,
                    info?.is_allow,
                    info?.integral_money,
                    info?.coupon_money,
                    info?.card_money,
                    info?.vip_money,
                    info?.discount_money,
                    info?.fail_reason,
                    info?.allow_zero,
                    info?.delivery_no, "", "", kuanyiorderdata = null, appPosOrderList = null
                )

            }

            /**
             * Builds a summary row rather than an order: store_name goes to orderid, count to
             * orderType and order_money to amount.
             */
            @JvmStatic
            fun convertStatiscal(
                postion: Int,
                info: StaticsData?

            ): OrderVM {
                // pay_money fills both contactNum and endOrderTime, and receive_terminal goes to
                // user. The twenty-three empty strings cover order_no through delivery_no plus id
                // and call_rider.
                return OrderVM(
                    postion,
                    info?.store_name,
                    info?.count,
                    "",
                    info?.order_money,
                    info?.pay_money,
                    "",
                    "",
                    "",
                    "",
                    info?.pay_money,
                    info?.receive_money,
                    info?.receive_terminal, false,
                    "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "",
                    "", "", "", kuanyiorderdata = null, appPosOrderList = null
                )

            }

            /**
             * user_id is turned into text with toString, so a null user_id or null info puts
             * "null" in foodNum.
             */
            @JvmStatic
            fun convertRefundData(
                postion: Int,
                info: RefundData?

            ): OrderVM {
                // order_status_str fills both orderType and startOrderTime, edit_time goes to
                // endOrderTime, add_time to ordertime and operate to user. All fields after
                // hasSeletor are empty strings, including id and call_rider.
                return OrderVM(
                    postion,
                    info?.order_no,
                    info?.order_status_str,
                    info?.order_status,
                    info?.refund_money,
                    "",
                    "",
                    info?.user_id.toString(),
                    "",
                    info?.order_status_str,
                    info?.edit_time,
                    info?.add_time,
                    info?.operate,
                    false,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "", "",
                    kuanyiorderdata = null,
                    appPosOrderList = null

                )
            }

            /**
             * Maps an order status code "1".."8" to its display text; other values are returned unchanged.
             */
            private fun getOrderStatus(orderStatus: String?): String? {
                // A null code stays null through the safe call. For example, "5" gives "完成" and
                // "9" comes back as "9".
                return orderStatus?.let {
                    when (it) {
                        "1" -> "待受理"
                        "2" -> "下单中"
                        "3" -> "已下单"
                        "4" -> "已拒单"
                        "5" -> "完成"
                        "6" -> "退款中"
                        "7" -> "取消订单"
                        "8" -> "退款完成"
                        else -> it
                    }
                }

            }

            /**
             * 1是，其他否
             */
            private fun getFoodStatus(isTake: Int?) = run { isTake == 1 }.let { if (it) "是" else "否" }
        }
    }

}
