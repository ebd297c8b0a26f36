/*
 * Android test screen that feeds hand-written order JSON into the app's order handling in
 * PosUtils, picking one of two entry points. Several sample messages are kept as string fields.
 * initViews shows the first sample in an edit box and marks the first tab checked. Each of the two
 * tabs writes its own sample into the box and at once sends the box contents: the first through
 * PosUtils.orderDealKyOrderInfo and the second through PosUtils.dealOrderInfo. A third button
 * sends a fixed follow-up order without reading the box. The edit box is the only state the
 * listeners share, and no presenter is involved.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import cn.syrora.base.BaseToolbarActivity;
import cn.syrora.base.NonePresenter;

import com.sankuai.meituan.meituanwaimaibusiness.utils.PosUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TestUpdateFoodactivity extends BaseToolbarActivity<NonePresenter> {

    /**
     * Both fields are bound in initViews to the same ids as tv_yesterday and tv_nearly7, so each
     * field and its TextView twin refer to one widget. The click listeners flip these two so
     * exactly one tab shows as checked.
     */
    private CheckedTextView checkedTextView1, checkedTextView2;
    /**
     * Views bound in initViews; tv_yesterday, tv_nearly7 and tv_update_mnue get click listeners
     * that send orders.
     */
    private TextView tv_update_dshe,tv_yesterday,tv_update_mnue,tv_nearly7, tv_yz_dshe;


    /**
     * Shared buffer for the JSON to send: the tab listeners write a sample into it, and up1(false)
     * and up2 read it back with getText.
     */
    private EditText ed_info;
    /**
     * Sample message with action dealKyOrderInfo whose order lives under a "content" object with a
     * single product line; order_price 1.00 equals that line's total_price. It fills the edit box
     * on start and again on each tap of the first tab before up1(false) sends it. In the callback
     * value each Java "\\/" becomes the JSON escape "\/", which a JSON parser reads back as "/".
     */
    private String dcteststring = "{\n" +
            "  \"action\": \"dealKyOrderInfo\",\n" +
            "  \"storeid\": \"900369\",\n" +
            "  \"content\": {\n" +
            "    \"id\": 22969,\n" +
            "    \"base_store_id\": 900369,\n" +
            "    \"store_name\": \"2维火\",\n" +
            "    \"order_no\": \"MO123456789\",\n" +
            "    \"erp_no\": \"\",\n" +
            "    \"order_price\": \"1.00\",\n" +
            "    \"pay_money\": \"0.00\",\n" +
            "    \"shop_money\": \"1.00\",\n" +
            "    \"desk_no\": \"3\",\n" +
            "    \"pay_type\": \"\",\n" +
            "    \"pay_status\": 1,\n" +
            "    \"pay_no\": \"\",\n" +
            "    \"pay_order\": 2,\n" +
            "    \"order_status\": 1,\n" +
            "    \"username\": \"\",\n" +
            "    \"userid\": \"oTestUser00000000000000001\",\n" +
            "    \"order_source\": \"mp\",\n" +
            "    \"op_userid\": 0,\n" +
            "    \"cus_remark\": \"哈哈哈哈\",\n" +
            "    \"shop_remark\": \"\",\n" +
            "    \"eat_code\": \"\",\n" +
            "    \"people_num\": 1,\n" +
            "    \"eat_time\": \"2019-08-06 14:00:31\",\n" +
            "    \"daySeq\": 2,\n" +
            "    \"is_pre_point\": 0,\n" +
            "    \"pay_time\": \"\",\n" +
            "    \"finished_at\": \"\",\n" +
            "    \"created_at\": \"2019-08-06 14:00:31\",\n" +
            "    \"updated_at\": \"2019-08-06 14:00:31\",\n" +
            "    \"phone\": \"13800000001\",\n" +
            "    \"merage_times\": 0,\n" +
            "    \"is_delete\": 0,\n" +
            "    \"is_take\": 0,\n" +
            "    \"is_review\": 0,\n" +
            "    \"discount_money\": \"0.00\",\n" +
            "    \"eat_type\": 1,\n" +
            "    \"zero_money\": \"0.00\",\n" +
            "    \"order_flow\": 0,\n" +
            "    \"add_date\": \"2019-08-06\",\n" +
            "    \"mt_orderid\": \"0\",\n" +
            "    \"use_discount\": 0,\n" +
            "    \"discount_name\": \"\",\n" +
            "    \"deliver_Fee\": null,\n" +
            "    \"package_fee\": null,\n" +
            "    \"wm_tel\": null,\n" +
            "    \"wm_name\": null,\n" +
            "    \"wm_addr\": null,\n" +
            "    \"coordinate\": null,\n" +
            "    \"deliver_time\": null,\n" +
            "    \"deliver_tel\": null,\n" +
            "    \"deliver_name\": null,\n" +
            "    \"call_rider\": 0,\n" +
            "    \"delivery_type\": \"0\",\n" +
            "    \"is_free\": 0,\n" +
            "    \"pay_no_discount\": 0,\n" +
            "    \"promotion_money\": \"0.00\",\n" +
            "    \"total_box_price\": 0,\n" +
            "    \"desk_status\": \"0\",\n" +
            "    \"order_status_string\": \"已下单\",\n" +
            "    \"remind_time\": \"2019-08-06 14:00:31\",\n" +
            "    \"products\": [\n" +
            "      {\n" +
            "        \"id\": 344798,\n" +
            "        \"orderid\": 22969,\n" +
            "        \"base_store_id\": 900369,\n" +
            "        \"x0_productid\": 1271,\n" +
            "        \"productname\": \"餐纸\",\n" +
            "        \"price\": \"1.00\",\n" +
            "        \"num\": 1,\n" +
            "        \"attach_detail\": [\n" +
            "          \n" +
            "        ],\n" +
            "        \"status\": 0,\n" +
            "        \"total_price\": \"1.00\",\n" +
            "        \"unit\": \"份\",\n" +
            "        \"erpcode\": \"00331536665193bd0166532254c4265d\",\n" +
            "        \"code\": \"1271-\",\n" +
            "        \"call_back_status\": 0,\n" +
            "        \"push_status\": 0,\n" +
            "        \"unit_price\": \"1.00\",\n" +
            "        \"product_price\": \"0.00\",\n" +
            "        \"discount_name\": \"\",\n" +
            "        \"discount_money\": \"0.00\",\n" +
            "        \"string\": \"\",\n" +
            "        \"food_type\": 0,\n" +
            "        \"type\": 0,\n" +
            "        \"flow\": 1,\n" +
            "        \"remark\": \"\",\n" +
            "        \"lunchboxes\": [\n" +
            "          \n" +
            "        ],\n" +
            "        \"version\": 1,\n" +
            "        \"pgroupname\": \"加码类\",\n" +
            "        \"categoryname\": \"加码类\",\n" +
            "        \"total_unit_price\": \"1.00\",\n" +
            "        \"total_discount_money\": \"0.00\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"product_count\": 1,\n" +
            "    \"x1_order\": {\n" +
            "      \"is_show\": false\n" +
            "    },\n" +
            "    \"merage\": 0,\n" +
            "    \"push_time\": 1565071231\n" +
            "  },\n" +
            "  \"callback\": \"https:\\/\\/test.example\\/wxapp\\/web\\/index.php?r=order\\/call\",\n" +
            "  \"id\": \"12436\"\n" +
            "}";

    /**
     * Sample message with action dealOrderInfo, shaped differently from the one above: the order
     * sits under "params" and its items under "detail", with sub-options in "sublist". The amounts
     * add up: three lines of 0.01 give 0.03, and adding deliver_Fee 0.01 gives order_price 0.04.
     * The second tab loads it into the edit box and sends it through up2.
     */
    private String testString = "{\n" +
            "  \"storeid\": 900589,\n" +
            "  \"params\": {\n" +
            "    \"order_no\": \"MT28980592800842136\",\n" +
            "    \"account_id\": 28980592800842136,\n" +
            "    \"store_id\": 900589,\n" +
            "    \"store_name\": \"美味不用等测试店\",\n" +
            "    \"wm_store_name\": \"t_j0gafwoZ\",\n" +
            "    \"logo_src\": \"http:\\/\\/p1.meituan.net\\/160.120.90\\/crm\\/__37375183__1582979.png\",\n" +
            "    \"pay_type\": 2,\n" +
            "    \"pay_status\": 2,\n" +
            "    \"order_source\": \"mt\",\n" +
            "    \"daySeq\": 1,\n" +
            "    \"deliver_Fee\": \"0.01\",\n" +
            "    \"deliver_time\": \"立即配送\",\n" +
            "    \"deliver_tel\": \"\",\n" +
            "    \"deliver_name\": \"\",\n" +
            "    \"wm_tel\": \"13800000002\",\n" +
            "    \"wm_name\": \"顾客甲（女士）\",\n" +
            "    \"wm_addr\": \"测试地址1号\",\n" +
            "    \"coordinate\": \"0.000000,0.000000\",\n" +
            "    \"service_fee\": \"0.00\",\n" +
            "    \"order_price\": 0.04,\n" +
            "    \"shop_money\": \"0.04\",\n" +
            "    \"pay_money\": \"0.04\",\n" +
            "    \"red_packet\": \"0.00\",\n" +
            "    \"activity_fee\": \"0.00\",\n" +
            "    \"shop_part\": \"0.00\",\n" +
            "    \"plat_part\": \"0.00\",\n" +
            "    \"order_tip\": \"顾客需要餐具\",\n" +
            "    \"pay_time\": \"2019-11-13 15:09:06\",\n" +
            "    \"add_time\": \"2019-11-13 15:09:06\",\n" +
            "    \"op_time\": \"2019-11-13 15:09:21\",\n" +
            "    \"delivery_type\": 0,\n" +
            "    \"package_fee\": 0,\n" +
            "    \"order_status\": 2,\n" +
            "    \"id\": 2731,\n" +
            "    \"IsDelivery\": 0,\n" +
            "    \"detail\": [\n" +
            "      {\n" +
            "        \"cartname\": \"口袋编号0\",\n" +
            "        \"is_attached\": 0,\n" +
            "        \"app_food_code\": \"\",\n" +
            "        \"erp_food_code\": \"加料测试\",\n" +
            "        \"food_name\": \"加料测试\",\n" +
            "        \"price\": 0.01,\n" +
            "        \"quantity\": 1,\n" +
            "        \"total\": \"0.01\",\n" +
            "        \"unit\": \"份\",\n" +
            "        \"sort\": 1,\n" +
            "        \"sublist\": [\n" +
            "          {\n" +
            "            \"sub_name\": \"手工香肠\",\n" +
            "            \"sub_code\": \"\",\n" +
            "            \"sub_total\": 0.01,\n" +
            "            \"sub_count\": 1,\n" +
            "            \"sub_unit\": \"\",\n" +
            "            \"sub_type\": \"spc\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"spc\": \"手工香肠\",\n" +
            "        \"food_property\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"cartname\": \"口袋编号0\",\n" +
            "        \"is_attached\": 0,\n" +
            "        \"app_food_code\": \"\",\n" +
            "        \"erp_food_code\": \"加料测试\",\n" +
            "        \"food_name\": \"加料测试\",\n" +
            "        \"price\": 0.01,\n" +
            "        \"quantity\": 1,\n" +
            "        \"total\": \"0.01\",\n" +
            "        \"unit\": \"份\",\n" +
            "        \"sort\": 2,\n" +
            "        \"sublist\": [\n" +
            "          \n" +
            "        ],\n" +
            "        \"spc\": \"\",\n" +
            "        \"food_property\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"cartname\": \"口袋编号1\",\n" +
            "        \"is_attached\": 0,\n" +
            "        \"app_food_code\": \"\",\n" +
            "        \"erp_food_code\": \"七哥必点\",\n" +
            "        \"food_name\": \"七哥必点\",\n" +
            "        \"price\": 0.01,\n" +
            "        \"quantity\": 1,\n" +
            "        \"total\": \"0.01\",\n" +
            "        \"unit\": \"份\",\n" +
            "        \"sort\": 3,\n" +
            "        \"sublist\": [\n" +
            "          {\n" +
            "            \"sub_name\": \"咸蛋糯米\",\n" +
            "            \"sub_code\": \"\",\n" +
            "            \"sub_total\": 0.01,\n" +
            "            \"sub_count\": 1,\n" +
            "            \"sub_unit\": \"\",\n" +
            "            \"sub_type\": \"spc\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"spc\": \"咸蛋糯米\",\n" +
            "        \"food_property\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ],\n" +
            "    \"activity_detail\": [\n" +
            "      \n" +
            "    ],\n" +
            "    \"invoice\": {\n" +
            "      \"title\": \"\",\n" +
            "      \"taxpayerId\": \"\"\n" +
            "    },\n" +
            "    \"merchantDeliverySubsidy\": \"0.00\"\n" +
            "  },\n" +
            "  \"action\": \"dealOrderInfo\",\n" +
            "  \"callback\": \"\",\n" +
            "  \"id\": \"16885\"\n" +
            "}";

    /**
     * Sample message with action dealOrderStatus that carries only identifying fields plus
     * cancel_time and cancel_reason under "params", not a full order body.
     */
    private String testStringa = "{\n" +
            "  \"storeid\": 11003,\n" +
            "  \"params\": {\n" +
            "    \"order_no\": \"EL3044239001329137795\",\n" +
            "    \"pay_time\": \"2019-06-19 16:02:48\",\n" +
            "    \"store_id\": 11003,\n" +
            "    \"store_name\": \"二维火测试门店-ybw2\",\n" +
            "    \"order_source\": \"el\",\n" +
            "    \"daySeq\": 1,\n" +
            "    \"cancel_time\": \"2019-06-19 16:03:11\",\n" +
            "    \"cancel_reason\": \"订单取消\"\n" +
            "  },\n" +
            "  \"action\": \"dealOrderStatus\",\n" +
            "  \"callback\": \"\",\n" +
            "  \"id\": \"7493760\"\n" +
            "}";

    /**
     * Follow-up to dcteststring for the same order: id 22969 and order_no MO123456789 match,
     * merage and merage_times are 1, and desk_status is "1". The single product here costs 6.00,
     * and order_price 7.00 is the earlier 1.00 plus this 6.00. up1(true) sends it directly without
     * touching the edit box.
     */
    private String testStringjia = "{\n" +
            "  \"action\": \"dealKyOrderInfo\",\n" +
            "  \"storeid\": \"900369\",\n" +
            "  \"content\": {\n" +
            "    \"id\": 22969,\n" +
            "    \"base_store_id\": 900369,\n" +
            "    \"store_name\": \"2维火\",\n" +
            "    \"order_no\": \"MO123456789\",\n" +
            "    \"erp_no\": \"\",\n" +
            "    \"order_price\": \"7.00\",\n" +
            "    \"pay_money\": \"0.00\",\n" +
            "    \"shop_money\": \"7.00\",\n" +
            "    \"desk_no\": \"3\",\n" +
            "    \"pay_type\": \"\",\n" +
            "    \"pay_status\": 1,\n" +
            "    \"pay_no\": \"\",\n" +
            "    \"pay_order\": 2,\n" +
            "    \"order_status\": 1,\n" +
            "    \"username\": \"\",\n" +
            "    \"userid\": \"oTestUser00000000000000001\",\n" +
            "    \"order_source\": \"mp\",\n" +
            "    \"op_userid\": 0,\n" +
            "    \"cus_remark\": \"快看看\",\n" +
            "    \"shop_remark\": \"\",\n" +
            "    \"eat_code\": \"\",\n" +
            "    \"people_num\": 1,\n" +
            "    \"eat_time\": \"2019-08-06 14:00:31\",\n" +
            "    \"daySeq\": 2,\n" +
            "    \"is_pre_point\": 0,\n" +
            "    \"pay_time\": \"\",\n" +
            "    \"finished_at\": \"\",\n" +
            "    \"created_at\": \"2019-08-06 14:00:31\",\n" +
            "    \"updated_at\": \"2019-08-06 14:00:31\",\n" +
            "    \"phone\": \"13800000001\",\n" +
            "    \"merage_times\": 1,\n" +
            "    \"is_delete\": 0,\n" +
            "    \"is_take\": 0,\n" +
            "    \"is_review\": 0,\n" +
            "    \"discount_money\": \"0.00\",\n" +
            "    \"eat_type\": 1,\n" +
            "    \"zero_money\": \"0.00\",\n" +
            "    \"order_flow\": 0,\n" +
            "    \"add_date\": \"2019-08-06\",\n" +
            "    \"mt_orderid\": \"0\",\n" +
            "    \"use_discount\": 0,\n" +
            "    \"discount_name\": \"\",\n" +
            "    \"deliver_Fee\": null,\n" +
            "    \"package_fee\": null,\n" +
            "    \"wm_tel\": null,\n" +
            "    \"wm_name\": null,\n" +
            "    \"wm_addr\": null,\n" +
            "    \"coordinate\": null,\n" +
            "    \"deliver_time\": null,\n" +
            "    \"deliver_tel\": null,\n" +
            "    \"deliver_name\": null,\n" +
            "    \"call_rider\": 0,\n" +
            "    \"delivery_type\": \"0\",\n" +
            "    \"is_free\": 0,\n" +
            "    \"pay_no_discount\": 0,\n" +
            "    \"promotion_money\": \"0.00\",\n" +
            "    \"total_box_price\": 0,\n" +
            "    \"desk_status\": \"1\",\n" +
            "    \"order_status_string\": \"已下单\",\n" +
            "    \"remind_time\": \"2019-08-06 14:00:31\",\n" +
            "    \"products\": [\n" +
            "      {\n" +
            "        \"id\": 344801,\n" +
            "        \"orderid\": 22969,\n" +
            "        \"base_store_id\": 900369,\n" +
            "        \"x0_productid\": 1262,\n" +
            "        \"productname\": \"青岛啤酒（常温）\",\n" +
            "        \"price\": \"6.00\",\n" +
            "        \"num\": 1,\n" +
            "        \"attach_detail\": [\n" +
            "          \n" +
            "        ],\n" +
            "        \"status\": 0,\n" +
            "        \"total_price\": \"6.00\",\n" +
            "        \"unit\": \"份\",\n" +
            "        \"erpcode\": \"00331536665191da01665322528d262e\",\n" +
            "        \"code\": \"1262-\",\n" +
            "        \"call_back_status\": 0,\n" +
            "        \"push_status\": 0,\n" +
            "        \"unit_price\": \"6.00\",\n" +
            "        \"product_price\": \"0.00\",\n" +
            "        \"discount_name\": \"\",\n" +
            "        \"discount_money\": \"0.00\",\n" +
            "        \"string\": \"\",\n" +
            "        \"food_type\": 0,\n" +
            "        \"type\": 0,\n" +
            "        \"flow\": 1,\n" +
            "        \"remark\": \"\",\n" +
            "        \"lunchboxes\": [\n" +
            "          \n" +
            "        ],\n" +
            "        \"version\": 1,\n" +
            "        \"pgroupname\": \"饮品类\",\n" +
            "        \"categoryname\": \"饮品类\",\n" +
            "        \"total_unit_price\": \"6.00\",\n" +
            "        \"total_discount_money\": \"0.00\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"product_count\": 1,\n" +
            "    \"x1_order\": {\n" +
            "      \"is_show\": false\n" +
            "    },\n" +
            "    \"merage\": 1,\n" +
            "    \"push_time\": 1565071386\n" +
            "  },\n" +
            "  \"callback\": \"https:\\/\\/test.example\\/wxapp\\/web\\/index.php?r=order\\/call\",\n" +
            "  \"id\": \"12439\"\n" +
            "}";

    /**
     * Delivery record with no top-level action field, unlike the other samples. It nests the store
     * order under storeOrder and the status history under orderStatusLists. Inside storeOrder,
     * order_price 1.30 is the product's 1.00 plus deliver_Fee 0.30, with package_fee 0.00.
     */
    private String yzmsg = "{\n" +
            "  \"id\": 70,\n" +
            "  \"location_id\": 21,\n" +
            "  \"delivery_no\": \"9971310000003\",\n" +
            "  \"order_status\": 2,\n" +
            "  \"deliverfee\": \"0.10\",\n" +
            "  \"deliver_id\": 30,\n" +
            "  \"deliver_name\": \"骑手甲\",\n" +
            "  \"deliver_tel\": \"13800000003\",\n" +
            "  \"finish_code\": \"8005\",\n" +
            "  \"pickup_code\": \"MO00529181612875209TC4633\",\n" +
            "  \"sender_name\": \"啤酒屋\",\n" +
            "  \"sender_phone\": \"1\",\n" +
            "  \"sender_address\": \"林和西路中信gfdgdfgfd给对方个梵蒂冈广场\",\n" +
            "  \"sender_lng\": \"113.324739\",\n" +
            "  \"sender_lat\": \"23.142628\",\n" +
            "  \"receiver_name\": \"顾客乙\",\n" +
            "  \"receiver_phone\": \"13800000004\",\n" +
            "  \"receiver_address\": \"测试地址2号\",\n" +
            "  \"receiver_lng\": \"0.000000\",\n" +
            "  \"receiver_lat\": \"0.000000\",\n" +
            "  \"created_at\": \"2020-05-29 18:19:44\",\n" +
            "  \"updated_at\": \"2020-05-29 18:21:08\",\n" +
            "  \"base_store_id\": 900082,\n" +
            "  \"remark\": \"无\",\n" +
            "  \"orderProducts\": [\n" +
            "    {\n" +
            "      \"id\": 71,\n" +
            "      \"delivery_no\": \"9971310000003\",\n" +
            "      \"productname\": \"宫爆鸡丁\",\n" +
            "      \"price\": \"1.00\",\n" +
            "      \"num\": 1,\n" +
            "      \"total_price\": \"1.00\",\n" +
            "      \"created_at\": \"2020-05-29 18:19:44\",\n" +
            "      \"updated_at\": \"2020-05-29 18:19:44\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"orderStatusLists\": [\n" +
            "    {\n" +
            "      \"id\": 179,\n" +
            "      \"delivery_no\": \"9971310000003\",\n" +
            "      \"order_status\": 1,\n" +
            "      \"status_msg\": \"待分配\",\n" +
            "      \"updated_at\": \"2020-05-29 18:19:44\",\n" +
            "      \"created_at\": \"2020-05-29 18:19:44\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 180,\n" +
            "      \"delivery_no\": \"9971310000003\",\n" +
            "      \"order_status\": 2,\n" +
            "      \"status_msg\": \"已分配\",\n" +
            "      \"updated_at\": \"2020-05-29 18:21:08\",\n" +
            "      \"created_at\": \"2020-05-29 18:21:08\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"storename\": \"啤酒屋\",\n" +
            "  \"storeOrder\": {\n" +
            "    \"id\": 30036,\n" +
            "    \"base_store_id\": 900082,\n" +
            "    \"store_name\": \"啤酒屋\",\n" +
            "    \"order_no\": \"MO00529181612875209TC4633\",\n" +
            "    \"erp_no\": \"\",\n" +
            "    \"order_price\": \"1.30\",\n" +
            "    \"pay_money\": \"1.30\",\n" +
            "    \"shop_money\": \"1.30\",\n" +
            "    \"desk_no\": \"\",\n" +
            "    \"pay_type\": \"微信小程序\",\n" +
            "    \"pay_status\": 2,\n" +
            "    \"pay_no\": \"KY00529181614846247PK7310\",\n" +
            "    \"pay_order\": 1,\n" +
            "    \"order_status\": \"已下单\",\n" +
            "    \"username\": \"\",\n" +
            "    \"userid\": \"oTestUser00000000000000002\",\n" +
            "    \"order_source\": \"mp\",\n" +
            "    \"op_userid\": 0,\n" +
            "    \"cus_remark\": \"\",\n" +
            "    \"shop_remark\": \"\",\n" +
            "    \"eat_code\": \"8005\",\n" +
            "    \"people_num\": 1,\n" +
            "    \"eat_time\": 1590747372,\n" +
            "    \"daySeq\": 5,\n" +
            "    \"is_pre_point\": 0,\n" +
            "    \"pay_time\": 1590747380,\n" +
            "    \"finished_at\": 1590747380,\n" +
            "    \"created_at\": 1590747372,\n" +
            "    \"updated_at\": 1590747584,\n" +
            "    \"phone\": \"13800000004\",\n" +
            "    \"merage_times\": 0,\n" +
            "    \"is_delete\": 0,\n" +
            "    \"is_take\": 0,\n" +
            "    \"is_review\": 0,\n" +
            "    \"discount_money\": \"0.00\",\n" +
            "    \"eat_type\": 5,\n" +
            "    \"zero_money\": \"0.00\",\n" +
            "    \"order_flow\": 0,\n" +
            "    \"add_date\": \"2020-05-29\",\n" +
            "    \"mt_orderid\": \"0\",\n" +
            "    \"use_discount\": 0,\n" +
            "    \"discount_name\": \"\",\n" +
            "    \"deliver_Fee\": \"0.30\",\n" +
            "    \"package_fee\": \"0.00\",\n" +
            "    \"wm_tel\": \"13800000004\",\n" +
            "    \"wm_name\": \"顾客乙\",\n" +
            "    \"wm_addr\": \"测试地址2号\",\n" +
            "    \"coordinate\": \"0.000000,0.000000\",\n" +
            "    \"deliver_time\": \"2020-05-29 20:00:00\",\n" +
            "    \"deliver_tel\": null,\n" +
            "    \"deliver_name\": null,\n" +
            "    \"call_rider\": 1,\n" +
            "    \"delivery_type\": \"ems\",\n" +
            "    \"is_free\": 0,\n" +
            "    \"pay_no_discount\": 0,\n" +
            "    \"promotion_money\": \"0.00\",\n" +
            "    \"trade_id\": \"\",\n" +
            "    \"addr\": \"广东广州市天河区林和西路中信广场\",\n" +
            "    \"order_type\": 2,\n" +
            "    \"order_source_string\": \"外送\",\n" +
            "    \"products\": [\n" +
            "      {\n" +
            "        \"productid\": 1464,\n" +
            "        \"productname\": \"宫爆鸡丁\",\n" +
            "        \"price\": \"1.00\",\n" +
            "        \"count\": 1,\n" +
            "        \"sku\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ],\n" +
            "    \"customer\": {\n" +
            "      \"name\": \"\",\n" +
            "      \"eat_time\": \"05-29 18:16\",\n" +
            "      \"desk\": \"\",\n" +
            "      \"customer_remark\": \"\"\n" +
            "    },\n" +
            "    \"store\": {\n" +
            "      \"op_user\": 0,\n" +
            "      \"name\": \"啤酒屋\",\n" +
            "      \"product_count\": 1,\n" +
            "      \"store_remark\": \"\"\n" +
            "    },\n" +
            "    \"refund\": null,\n" +
            "    \"deliveryOrderStatus\": [\n" +
            "      {\n" +
            "        \"id\": 294,\n" +
            "        \"delivery_id\": \"ems\",\n" +
            "        \"shopid\": \"900082\",\n" +
            "        \"shop_order_id\": \"MO00529181612875209TC4633\",\n" +
            "        \"shop_no\": \"900082\",\n" +
            "        \"waybill_id\": \"9971310000003\",\n" +
            "        \"action_time\": \"2020-05-29 18:19:44\",\n" +
            "        \"order_status\": \"1\",\n" +
            "        \"action_msg\": \"\",\n" +
            "        \"order_status_label\": \"待分配\"\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"order_status_label\": \"已分配\",\n" +
            "  \"youshu_qrcode\": \"https:\\/\\/test.example\\/wxapp\\/web\\/cys_qrcode_type\\/WX_APP_ID\\/index.php?type=ems_order&d=9971310000003\"\n" +
            "}";


    /**
     * Binds every view and registers all three click listeners. The ids come from two different
     * generated R classes, so the layout from setContentLayout must hold views whose ids match
     * both sets.
     */
    @Override
    protected void initViews(boolean reload) {
        setTitle("返回主界面");

        // Must be bound before the setText call below, and before any listener can fire, because
        // every send path reads or writes this view.
        ed_info = findViewById(com.sankuai.meituan.R.id.ed_info);

        // Same id as tv_yesterday below, so checkedTextView1 and tv_yesterday are one widget seen
        // through two types.
        checkedTextView1 = findViewById(com.kuanyi.youzheng.order.R.id.tv_yesterday);
        // Same id as tv_nearly7 below, so the checked state set here is what the second tab's
        // listener toggles.
        checkedTextView2 = findViewById(com.kuanyi.youzheng.order.R.id.tv_nearly7);
        tv_update_mnue = findViewById(com.sankuai.meituan.R.id.tv_update_mnue);
        tv_update_dshe = findViewById(com.sankuai.meituan.R.id.tv_update_dshe);
        tv_yz_dshe = findViewById(com.sankuai.meituan.R.id.tv_yz_dshe);
        tv_yesterday = findViewById(com.kuanyi.youzheng.order.R.id.tv_yesterday);
        tv_nearly7 = findViewById(com.kuanyi.youzheng.order.R.id.tv_nearly7);
        // Starting with the first tab checked matches the next line, which loads that tab's
        // sample, so the selection and the box contents agree before any tap.
        checkedTextView1.setChecked(true);

        ed_info.setText(dcteststring);
        // First tab: switch the checked state, reload dcteststring, then send. Because setText
        // runs before up1 reads the box, any text the user typed is replaced first, and this tap
        // always sends dcteststring.
        tv_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedTextView1.setChecked(true);
                checkedTextView2.setChecked(false);

                // Resetting the text here is what makes up1(false) see the first sample and not
                // whatever the second tab left in the box.
                ed_info.setText(dcteststring);
                // With false, up1 reads the edit box, which now holds dcteststring, and passes it
                // to orderDealKyOrderInfo.
                up1(false);

            }
        });



        // Second tab: mirror of the first, but it loads testString and sends through up2, a
        // different PosUtils entry point.
        tv_nearly7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedTextView2.setChecked(true);
                checkedTextView1.setChecked(false);
                // Overwrites the box before up2 reads it, so this tap always sends testString.
                ed_info.setText(testString);
                up2();

            }
        });

        // Sends the fixed follow-up order testStringjia for the same order number as dcteststring,
        // whatever the box holds. Tapping the first tab and then this button delivers the original
        // order and then its addition.
        tv_update_mnue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                up1(true);
            }
        });

    }

    // Sends either the built-in add-dish order or the order JSON typed into the edit box.
    private void up1(boolean isJia) {

        // True takes the fixed sample and skips the empty check, since the constant is never
        // empty.
        if (isJia) {
            String json = testStringjia;
            // Same PosUtils call and flag values as the edit-box branch, so the only difference
            // between the branches is where the JSON comes from.
            PosUtils.orderDealKyOrderInfo(this, json, true, false);
        }else {
            // Reads the box at call time. From the first tab's listener that is always
            // dcteststring, because the listener sets it just before calling.
            String json = ed_info.getText().toString();
            // TextUtils.isEmpty is true for null or zero length, so an empty box shows a toast and
            // sends nothing. A box with only spaces is not empty and is passed on unchanged.
            if(TextUtils.isEmpty(json)){
                showToastMessage("请输入下单内容");
            }else {
                PosUtils.orderDealKyOrderInfo(this, json, true, false);
            }
        }
    }

    /**
     * Formats s, read as milliseconds since the epoch, into "yyyy-MM-dd HH:mm:ss" in the device's
     * default time zone. For example "1000" gives a time one second after the epoch, so a seconds
     * count would have to be multiplied by 1000 first. A new SimpleDateFormat is built on each
     * call, so calls share no formatter state.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses the whole string as a decimal long. Null, an empty string, a decimal point or any
        // non-digit text throws NumberFormatException, and this method does not catch it.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Sends the edit box contents through PosUtils.dealOrderInfo, the entry point that matches the
     * "params"-shaped testString sample rather than the "content"-shaped one.
     */
    private void up2(){
        String json = ed_info.getText().toString();
        // Same guard as up1: only null or empty text is stopped with a toast, and any other text,
        // even invalid JSON, reaches PosUtils.
        if(TextUtils.isEmpty(json)){
            showToastMessage("请输入下单内容");
        }else {
            // Passes this activity and the same two flag values that up1 uses, so only the
            // PosUtils method differs between the two tabs.
            PosUtils.dealOrderInfo(this, json,true,false);

        }
    }

    /**
     * Left empty: the screen reads nothing from the launching Bundle, and all its data comes from
     * the string fields.
     */
    @Override
    protected void initParams(@Nullable Bundle bundle) {

    }

    /**
     * Returns null, so this screen has no presenter and every action runs inside the activity's
     * own click listeners.
     */
    @Nullable
    @Override
    protected NonePresenter createPresenter() {
        return null;
    }

    /**
     * Names the layout that holds the edit box, the two tabs and the buttons that initViews looks
     * up by id. Changing it requires every id used in initViews to still exist, or findViewById
     * returns null and the listener setup fails.
     */
    @Override
    protected int setContentLayout() {
        return com.sankuai.meituan.R.layout.activity_up_food;
    }
}
