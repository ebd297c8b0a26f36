/*
 * Top-level string constants holding remote API method identifiers and two key names. Most values
 * are dotted identifiers, grouped by shop, menu, takeout order, push, business statistics and
 * other. These are declared with val rather than const val, so they are not compile-time constants
 * and cannot be used as annotation arguments.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

val shop_query = "com.dfire.open.shop.query"

/**
 * These two hold key names rather than addresses, so any comparison against them must use these
 * exact lowercase strings.
 */
val MAIN_IP: String = "main_ip"
val OLD_IP: String = "old_ip"

val shop_manager_data = "com.dfire.open.shop.manager.data"                     //商家管理数据接口
val shop_plate_data = "com.dfire.open.shop.plate.data"                         //品牌管理数据接口
val shop_corporation_data = "com.dfire.open.shop.corporation.data"
val shop_qualification_data = "com.dfire.open.qualification.data"

val shop_pay_query = "com.dfire.open.shop.pay.query"                           //支付方式查询接口
val shop_paymentflow_query = "com.dfire.open.shop.paymentflow.query"           //收款方式查询接口

val shop_order_query = "com.dfire.open.shop.order.query"
val shop_area_query = "com.dfire.open.shop.area.query"                         //桌位大类查询接口

val shop_seat_query = "com.dfire.open.shop.seat.query"                         //桌位细分查询接口
val shop_condition_query = "com.dfire.open.shop.condition.query"                      //店铺条件查询
val shop_condition_code_query = "com.dfire.open.shop.condition.code.query"            //查询指定格式的落单码

/**
 * Despite its shop_ prefix, this value lies under the qrcode segment, not shop.
 */
val shop_generate = "com.dfire.open.qrcode.generate" //生成落单码


val item_menu_detail = "com.dfire.open.item.menu.detail"                       //菜单接口
val item_menu_query = "com.dfire.open.item.menu.query"                         //商品查询接口
val item_kind_query = "com.dfire.open.item.menu.kind.query"                    //商品分类查询接口
/**
 * Holds the same string as item_kind_query, so either name yields an identical method identifier.
 */
val menu_kind_query = "com.dfire.open.item.menu.kind.query"
val item_assemble_detail = "com.dfire.open.item.assemble.detail"                      //商品套菜查询接口
//外卖接口
val takeout_order_submit = "com.dfire.open.order.submit"
/**
 * This is a separate method name from takeout_order_submit, differing only by the .v2 suffix, not
 * an alias of it.
 */
val takeout_order_submit_v2 = "com.dfire.open.order.submit.v2"
val takeout_order_confirm = "com.dfire.open.order.confirm"            //订单确认接口
val takeout_status_change = "com.dfire.open.order.delivery.status.change"            //订单派送状态更新接口
/**
 * Unlike the other order constants, this identifier has takeout before order in its path.
 */
val takeout_order_cancel = "com.dfire.open.takeout.order.cancel"
//push接口
val delivery_status_push = "com.dfire.open.delivery.status.push"            //派送状态推送接口
val delivery_pushTeace = "com.dfire.open.pushTrace"
val business_memu_datay = "com.dfire.open.month.memu.datay"                   //销量信息查询接口（商品销售月数据统计）
val business_memu_data = "com.dfire.open.day.memu.data"                       //销量信息查询接口（商品销售日数据统计）
val business_month_payment = "com.dfire.open.month.payment.data"              //支付方式信息查询接口（月数据统计）
val business_month_statistic = "com.dfire.open.shop.month.statistic.data"     //营业信息数据查询接口（月数据统计）
val business_month_platfrom = "com.dfire.open.shop.month.platform.data"       //外卖平台信息统计接口（月数据统计）
val business_day_payment = "com.dfire.open.day.payment.data"                  //支付方式信息查询接口（日数据统计）
val business_day_statistic = "com.dfire.open.shop.day.statistic.data"         //营业信息数据查询接口（日数据统计）
val business_day_platform = "com.dfire.open.shop.day.platform.data"           //外卖平台信息统计接口（日数据统计）
val business_brand_day = "com.dfire.open.brand.day.memu.data"                 //品牌信息查询
//其他
val shop_order_instance_query = "com.dfire.open.order.instance.query"
