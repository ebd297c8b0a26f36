/*
 * Implements KuanyiDataSource by turning each call's arguments into a HashMap of request fields
 * and passing it to the matching KuanyiNetService method, which returns an RxJava Single. Some
 * maps first go through BaseKuanyiRequest.getKunyiMap, either alone or with a secret read from the
 * "appsecret" shared preference. Other maps are sent exactly as built. Some results are composed
 * with MapTransformer to reach the declared type, while the rest return the service Single
 * directly. The class holds no state beyond the service; store id, app id and the fallback secret
 * come from static fields on AccountPresenter, read at call time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.text.TextUtils

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.YzLog
import cn.syrora.net.transformer.MapTransformer

import com.google.gson.Gson
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseProInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskBash
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PosKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductFood
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductSale
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.TableStatus
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.orderstatusInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiOrderData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PostOrderProducts
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.RefundData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

import io.reactivex.Single

/**
 * Each method builds a new map per call, so calls do not share request data; nested objects are
 * serialized to JSON text with a new Gson instance each time.
 */
class KuanyiRemoteDataSource(private val service:KuanyiNetService) : KuanyiDataSource {
    override fun update_base_desk(base_store_id: String, data: List<TableStatus>): Single<String> {
        val map=HashMap<String,Any>()
        map.put("base_store_id",base_store_id)
        // The table list is sent as one JSON string under "list", not as separate fields.
        map.put("list",Gson().toJson(data))
        // Uses the getKunyiMap overload that takes no secret, unlike pos_order_list.
        val kunyiMap = BaseKuanyiRequest().getKunyiMap(map)
        // The raw service response is passed through MapTransformer to get a String result.
        return service.update_base_desk(kunyiMap).compose<String>(MapTransformer<String>(String::class.java))
    }

    /**
     * The store id and appid come from AccountPresenter rather than from the request, so they must
     * be set before this runs.
     */
    override fun pos_order_list(request: PosKuanyiOrderRequest): Single<String> {
        val map=HashMap<String,Any>()
        map.put("base_store_id",AccountPresenter.kuanyi_store_id)
        map.put("order_source",request!!.order_source)
        map.put("types",request!!.types)
        map.put("time_end",request!!.time_end)
        map.put("time_start",request!!.time_start)
        map.put("keyword",request!!.keyword)
        map.put("pay_type",request!!.pay_type)
        map.put("order_status",request!!.order_status)
        map.put("pay_status",request!!.pay_status)
        map.put("page",request!!.page)
        // The key is "pageSize" here, while getms_order_list and order_list send "pagesize"; each
        // endpoint reads its own spelling.
        map.put("pageSize",request!!.pagesize)
        map.put("appid",AccountPresenter.app_id)
        // Converts milliseconds to whole seconds with Long division, e.g. 1700000000123 becomes
        // 1700000000.
        map.put("timestamp",System.currentTimeMillis()/1000)
        YzLog.e("pos_order_list时间："+GsonUtils.toJson(map))
        // The secret comes from getappsecretkey, so an empty stored value falls back to
        // AccountPresenter.secretkeys.
        val kunyiMap = BaseKuanyiRequest().getKunyiMap(getappsecretkey(),map)
        return service.pos_order_list(kunyiMap)
    }

    // Stored app secret, falling back to the account's secret key when none is saved
    fun getappsecretkey():String{
        // Starts empty so that the fallback below applies when there is no application or context.
        var s=""
        if (MyApplication.myApplication!=null&&MyApplication.myApplication?.applicationContext!=null){
            var key=MyApplication.myApplication?.applicationContext?.getSharedPreference()?.getString("appsecret","")
            // getString can yield null through the safe-call chain, so null is normalized to ""
            // before the emptiness check.
            if (key==null)
                key=""
            s=key
        }
        // Covers both a missing preference and a saved empty string, e.g. a stored "" leads to
        // secretkeys being returned.
        if (TextUtils.isEmpty(s)){
            s=AccountPresenter.secretkeys
        }
        return s
    }

    /**
     * Only the time range is taken from req; page is fixed at 1 and pagesize at 200, so at most
     * one page of 200 is requested. The map is sent without getKunyiMap.
     */
    override fun getms_order_list(req: KuanyiOrderRequest): Single<String> {
        val map=HashMap<String,Any>()
        map.put("base_store_id",AccountPresenter.kuanyi_store_id)
        map.put("time_start",req.time_start)
        map.put("time_end",req.time_end)
        map.put("page",1)
        map.put("pagesize",200)
        return service.getms_order_list(map)
    }



    /**
     * Credentials go into a plain String map and are sent unchanged, with no secret map and no
     * MapTransformer.
     */
    override fun linqubind(username: String, pwd: String, storeid: String): Single<String> {
        val map=HashMap<String,String>()
        map.put("username",username)
        map.put("storeid",storeid)
        map.put("pwd",pwd)
        return service.linqubind(map)
    }

    override fun update_push_products(
        store_id: String,
        list: List<ProductFood>
    ): Single<String> {
        val map=HashMap<String,String>()
        // The whole product list is sent as a single JSON string under "products".
        map.put("products",Gson().toJson(list))
        map.put("storeid",store_id)
        return service.update_push_products(map).compose(MapTransformer(String::class.java))
    }

    /**
     * The caller supplies sign directly, whereas changeorderdesk builds its map through
     * getKunyiMap with the stored secret.
     */
    override fun change_order_desk(
        store_id: String,
        deskno: String,
        sign: String,
        erp_no: String
    ): Single<String> {
        val map=HashMap<String,String>()
        map.put("deskno",deskno)
        map.put("storeid",store_id)
        map.put("sign",sign)
        map.put("erp_no",erp_no)
        return service.change_order_desk(map).compose(MapTransformer(String::class.java))
    }

    override fun change_product_sale(
        store_id: String,
        list: List<ProductSale>
    ): Single<String> {
        val map=HashMap<String,String>()
        map.put("storeid",store_id)
        map.put("data",Gson().toJson(list))
        // The service result is returned as is, without MapTransformer, unlike
        // update_push_products.
        return service.change_product_sale(map)
    }

    override fun update_desk_bash(data: DeskBash): Single<String> {
        val map=HashMap<String,String>()
        map.put("data",Gson().toJson(data))
        return service.update_desk_bash(map).compose(MapTransformer(String::class.java))
    }

    override fun order_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<KuanyiOrderData>> {
        val map=HashMap<String,Any>()
        // order_status is added only when present, so a null status leaves the key out of the
        // request instead of sending an empty value.
        if (null!=request.order_status)
        map.put("order_status",request.order_status!!)
        map.put("time_start",request.time_start)
        map.put("time_end",request.time_end)
        map.put("page",request.page)
        map.put("pagesize",request.pagesize)
        map.put("base_store_id",request.base_store_id)
        // MapTransformer receives the raw KuanyiListResponse class; the generic element type
        // exists only in the cast.
        return service.order_list(map).compose(MapTransformer(KuanyiListResponse::class.java as Class<KuanyiListResponse<KuanyiOrderData>>)  )
    }

    override fun ding_data_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<KuanyiOrderData>> {
        val map=HashMap<String,Any>()
        if (null!=request.order_status)
            map.put("order_status",request.order_status!!)
        map.put("time_start",request.time_start)
        map.put("time_end",request.time_end)
        map.put("page",request.page)
        map.put("pagesize",request.pagesize)
        map.put("base_store_id",request.base_store_id)
        // A null order_no is sent as "" so the key is always present, unlike order_status above.
        map.put("order_no",request.order_no ?: "")
        return service.ding_data_list(map).compose(MapTransformer(KuanyiListResponse::class.java as Class<KuanyiListResponse<KuanyiOrderData>>)  )
    }

    /**
     * Only the time range and store id are sent, with no paging fields, so the whole range comes
     * back as one list.
     */
    override fun ding_refund_list(request: KuanyiOrderRequest): Single<List<RefundData>> {
        val map=HashMap<String,Any>()

        map.put("time_start",request.time_start)
        map.put("time_end",request.time_end)
        map.put("base_store_id",request.base_store_id)
        return service.ding_refund_list(map).compose(MapTransformer(List::class.java as Class<List<RefundData>>))
    }

    /**
     * Builds the same three fields as ding_refund_list but calls a different service endpoint.
     */
    override fun take_refund_list(request: KuanyiOrderRequest): Single<List<RefundData>> {
        val map=HashMap<String,Any>()

        map.put("time_start",request.time_start)
        map.put("time_end",request.time_end)
        map.put("base_store_id",request.base_store_id)
        return service.take_refund_list(map).compose(MapTransformer(List::class.java as Class<List<RefundData>>))
    }

    override fun upload_food(store_id: String, pro: BaseProInfo): Single<String> {
        val map=HashMap<String,Any>()
        map.put("food",Gson().toJson(pro))
        // posType is always the fixed literal "meiwei" for every upload.
        map.put("posType","meiwei")
        map.put("storeid",store_id)
        // Signed with the no-secret getKunyiMap overload, like update_base_desk.
        val kunyiMap = BaseKuanyiRequest().getKunyiMap(map)
        return service.upload_food(kunyiMap).compose(MapTransformer(String::class.java))
    }

    /**
     * The three arguments are forwarded under the keys "m", "uid" and "p" without any change.
     */
    override fun tables(m: String, uid: String, p: String): Single<List<TableData>> {
        val map=HashMap<String,Any>()
        map.put("m",m)
        map.put("uid",uid)
        map.put("p",p)
        return service.tables(map)
    }

    /**
     * uId and key are sent as empty strings, and the paging values are passed through as given.
     */
    override fun dining_tables(pageNo: String, pageSize: String): Single<TableDataResponse> {
        val map=HashMap<String,Any>()
        map.put("m","10026")
        map.put("uId","")
        map.put("key","")
        map.put("pageNo",pageNo)
        map.put("pageSize",pageSize)
        return service.dining_tables(map)
    }

    /**
     * Sends only the fixed "m", an empty "uId" and an empty "key"; the two paging parameters do
     * not enter the map.
     */
    override fun ching_data(pageNo: String, pageSize: String): Single<List<ShopMenuData>> {
        val map=HashMap<String,Any>()
        map.put("m","14001")
        map.put("uId","")
        map.put("key","")
        return service.ching_data(map)
    }

    override fun seat_status(seatStatusIds: String): Single<List<TableData>> {
        val map=HashMap<String,Any>()
        map.put("m","10021")
        map.put("uId","")
        map.put("key","")
        // Wraps the id as JSON-array text, e.g. seatStatusIds 12 is sent as ["12"].
        map.put("seatStatusIds", "[\"" + seatStatusIds +"\"]")
        return service.seat_status(map)
    }

    override fun get_order_heads(uId: String, orderId: String): Single<Orderhead> {
        val map=HashMap<String,Any>()
        map.put("m","10016")
        map.put("uId",uId)
        map.put("key","")
        // The id is sent as quoted text, e.g. 88 becomes "88" including the quote marks.
        map.put("orderId", "\"" + orderId + "\"")
        return service.get_order_heads(map)
    }


    /**
     * Takes no parameters and returns the service call directly.
     */
    override fun get_store_id(): Single<String> {
        return service.get_store_id()
    }

    override fun get_base_kuanyi(): Single<String> {
        return service.get_base_kuanyi()
    }

    override fun get_pay(uId: String, request: PayOrder): Single<String> {
        val map=HashMap<String,Any>()
        map.put("m","12015")
        map.put("uId",uId)
        map.put("key","")
        // The payment object is serialized with GsonUtils instead of a new Gson, and the result is
        // sent as one field.
        map.put("saveOrUpdatePayParam",GsonUtils.toJson(request))
        return service.get_pay(map)
    }

    override fun get_pay_info(uId: String, totalPayId: String): Single<Payinfo> {
        val map=HashMap<String,Any>()
        map.put("m","1501")
        map.put("uId",uId)
        map.put("key","")
        // Quoted in the same way as orderId in get_order_heads.
        map.put("totalPayId", "\"" + totalPayId + "\"")
        return service.get_pay_info(map)
    }

    override fun postOrderProductss(request: PostOrderProducts): Single<String> {
        // Reads the preference directly, so a missing context gives null and an unset value gives
        // "", with no fallback to AccountPresenter.secretkeys as in getappsecretkey.
        val appsecret: String? = MyApplication.myApplication?.applicationContext?.getSharedPreference()?.getString("appsecret", "")
        val map=HashMap<String,Any>()
        map.put("storeid",request!!.storeid)
        map.put("erp_no",request!!.erp_no)
        map.put("deskno",request!!.deskno)
        map.put("order_price",request!!.order_price)//订单金额
        map.put("shop_money",request!!.shop_money)//店内支付
        map.put("zero_money",request!!.zero_money)//抹零金额
        map.put("discount_money",request!!.discount_money)//折扣金额
        map.put("people_num",request!!.people_num)//就餐人数
        // products is placed in the map as the request holds it, without serializing here.
        map.put("products",request!!.products)//菜品json
        map.put("order_no",request!!.order_no)//订单号
        map.put("discount_name",request!!.discount_name)//折扣名称
        val kunyiMap = BaseKuanyiRequest().getKunyiMap(appsecret,map)
        return service.postOrderProductss(kunyiMap)
    }

    /**
     * Uses the same directly read secret as postOrderProductss and sends the status along with the
     * editing user.
     */
    override fun changeorderstatus(request: orderstatusInfo): Single<String> {
        val appsecret: String? = MyApplication.myApplication?.applicationContext?.getSharedPreference()?.getString("appsecret", "")

        val map=HashMap<String,Any>()
        map.put("storeid",request!!.storeid)
        map.put("erp_no",request!!.erp_no)
        map.put("deskno",request!!.deskno)
        map.put("edit_user",request!!.edit_user)
        map.put("status",request!!.status)
        val kunyiMap = BaseKuanyiRequest().getKunyiMap(appsecret,map)
        return service.changeorderstatus(kunyiMap)
    }

    /**
     * Sends the same store, order and desk fields as changeorderstatus but without status or
     * edit_user, to a different endpoint.
     */
    override fun changeorderdesk(request: orderstatusInfo): Single<String> {
        val appsecret: String? = MyApplication.myApplication?.applicationContext?.getSharedPreference()?.getString("appsecret", "")

        val map=HashMap<String,Any>()
        map.put("storeid",request!!.storeid)
        map.put("erp_no",request!!.erp_no)
        map.put("deskno",request!!.deskno)
        val kunyiMap = BaseKuanyiRequest().getKunyiMap(appsecret,map)
        return service.changeorderdesk(kunyiMap)
    }

    /**
     * Writes "m" and "key" into the map passed in, so the caller's map is changed and any earlier
     * values under those keys are replaced.
     */
    override fun cleaning_pay(map: HashMap<String, Any>): Single<String> {
        map.put("m","12014")
        map.put("key","")
        return service.cleaning_pay(map)
    }


    /**
     * Single.never() neither succeeds nor fails, so subscribers wait until they dispose.
     */
    override fun prepare(): Single<String> {
        return Single.never()
    }
}
