/*
 * Relative paths of backend endpoints, kept as top-level constants. Each one goes through an
 * index.php entry point, with the r query parameter naming the controller and action.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

const val order_list = "/backend/web/index.php?r=order/index1" //订单列表

const val ms_order_list = "/backend/web/index.php?r=ems-order/index" //订单列表

// 商品上传
const val upload_food = "/dbtool/web/index.php?r=/erp/upload-food" // 上传菜品

const val update_push_products = "/api/web/index.php?r=erp/push-products" //商品同步

/**
 * Unlike the other paths, this one has no leading slash.
 */
const val update_push_products_new = "api/web/index.php?r=erp/push-erp-products" //商品同步


const val update_base_desk = "/api/web/index.php?r=erp/desk" //修改桌位信息


const val change_product_sale = "/api/web/index.php?r=erp/change-product-sale" //修改产品售价

const val change_order_products = "/api/web/index.php?r=erp/change-order-products"//提交加菜

const val update_desk_bash = "/api/web/index.php?r=erp/update-desk-bash" // 同步桌位信息

const val change_order_desk = "/api/web/index.php?r=erp/change-order-desk" //换桌
