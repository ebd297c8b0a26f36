/*
 * Holds an order's price, paid, shop and discount totals as nullable strings.
 */
package cn.syrora.net.protocol

data class Total(val total_order_price: String?, val total_pay_money: String?,
                 val total_shop_money: String?, val total_discount_money: String?)
