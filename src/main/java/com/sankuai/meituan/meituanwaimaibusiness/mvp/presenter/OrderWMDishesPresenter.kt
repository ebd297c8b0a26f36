/*
 * Builds the takeaway dish list shown by the dishes view and keeps the local dish table in step
 * with what the "mt" or "el" platform returns. One entry point either rebuilds entries from stored
 * rows for a given set of names, or fetches a store's menu through the data source. Each fetched
 * dish (and each spec of a multi-spec "el" dish) is written as a row, and its kitchen is resolved
 * from an address derived from its code, from a same-named stored row, or from the printer whose
 * address matches. The resulting entries go to the view through getOrderList.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.text.TextUtils

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.addToDisposable
import cn.syrora.base.utils.doOnError

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyELDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyMTDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.WMELSpecs
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesContract.OrderWMD.Companion.convertELData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesContract.OrderWMD.Companion.convertMTData
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DevicePrinterDao
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao
import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity
import com.sankuai.meituan.meituanwaimaibusiness.utils.AnalyticalDataUtils
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import com.sankuai.meituan.meituanwaimaibusiness.utils.KYUtility

/**
 * Presenter over a ShopHuoDataSource; view may be null, so every view call is null-safe and is
 * skipped when there is no view.
 */
class OrderWMDishesPresenter(view: OrderWMDishesContract.View?, private val dataSource: ShopHuoDataSource) : OrderWMDishesContract.Presenter(view) {
    var issetmenu = true
    override fun onSubscribe() {}
    /**
     * redirect and storeid go to the data source; boo picks the "mt" request (true) or the "el"
     * request (false); a non-empty finalStringListstrlist bypasses the network and uses stored
     * rows only.
     */
    override fun getOrderList(redirect: String, storeid: String?, boo: Boolean, isall: Boolean, finalStringListstrlist: List<CharSequence>) {
        try {
            //获取打印机数据
            val devicePrinterList =
                DbUtil.getInstance().getDeviceService()
                    .queryBuilder()
                    .where(DevicePrinterDao.Properties.Type.isNotNull)
                    .list() as MutableList<DevicePrinter>
            // Filled only by the local path below; the network paths build their lists inside the
            // success callbacks.
            val listList = ArrayList<OrderWMDishesContract.OrderWMD>()
            if (finalStringListstrlist != null && finalStringListstrlist.size > 0) {
                YzLog.e("--外卖菜品管理finalStringListstrlist--------${finalStringListstrlist.size}")
                // Only rows that carry a platform tag in wm_beizhu can be matched.
                val managemententityDBdata = DbUtil.getInstance().getManagementdbService().queryBuilder()
                    .where(managemententityDao.Properties.Wm_beizhu.isNotNull)
                    .list()
                if (managemententityDBdata != null) {
                    var startPosition = 0
                    // Outer loop over stored rows and inner loop over names, so entries follow
                    // table order and every match adds one: rows A(mt), B(el) with names [B, A]
                    // give A at "0" and B at "1"; a name listed twice yields two entries.
                    managemententityDBdata.forEach {
                        finalStringListstrlist!!.forEach {string ->
                            if (string.equals(it.dishe_name)) {
                                // Any tag other than "mt", including "el", takes the second
                                // branch.
                                when (it.wm_beizhu) {
                                    "mt" -> {
                                        val thirdPartyWMDishes = ThirdPartyMTDishes()
                                        thirdPartyWMDishes.setDishName(it.dishe_name)
                                        thirdPartyWMDishes.setCategoryName(it.dishe_chass)
                                        thirdPartyWMDishes.setSkuDetail("")
                                        listList.add(
                                            convertMTData(
                                                startPosition.toString(),
                                                true,
                                                false,
                                                it.dishe_price,
                                                thirdPartyWMDishes,
                                                it.wm_dishes_kitchen,
                                                it.wm_dishes_kitchenip,
                                                it.dishe_wm_code,
                                                "1"
                                            )
                                        )
                                    }

                                    else -> {
                                        val thirdPartyELDishes = ThirdPartyELDishes()
                                        thirdPartyELDishes.categoryname = it.dishe_chass
                                        thirdPartyELDishes.name = it.dishe_name




                                        listList.add(
                                            convertELData(
                                                startPosition.toString(),
                                                false,
                                                false,
                                                it.dishe_price,
                                                thirdPartyELDishes,
                                                // An Eleme row may be kept without a kitchen (no
                                                // code, no same-named row): none then, not a crash.
                                                it.wm_dishes_kitchen ?: "",
                                                it.wm_dishes_kitchenip ?: "",
                                                it.dishe_wm_code,
                                                "1"
                                            )
                                        )
                                    }
                                }
                                // Positions count from 0 here, while the network paths number from
                                // 1.
                                startPosition++
                            }
                        }
                    }
                }
                // Sent even when nothing matched, so the view can receive an empty list; the
                // return keeps the network path from also running.
                view?.getOrderList(listList)
                return
            }

            // The network path needs a store id; without one nothing reaches the view.
            if (TextUtils.isEmpty(storeid)) return

            // Snapshot read once before the request, so rows saved while handling the response are
            // not seen by the name lookups below.
            val managemententityDBdata =
                DbUtil.getInstance().getManagementdbService().queryBuilder().where(
                    managemententityDao.Properties.Dishe_name.isNotNull
                )
                    .list() as MutableList<managemententity>


            // true selects the "mt" menu, false the "el" menu.
            if (boo) {

                YzLog.e("--order_list---doOnError-----$redirect-")
                // On failure the message is shown and the progress dialog dismissed; no list is
                // sent.
                dataSource.mtGetdish(redirect, storeid).doOnError { code, message, responseBody ->
                    view?.showToastMessage(message)
                    view?.dismissProgressDialog()
                    YzLog.e("--order_list---doOnError-----$message-")
                }.doOnSuccess { response ->
                    YzLog.e("--美团order_list---doOnError------" + GsonUtils.toJson(response))
                    view?.getOrderList(response.data!!.mapIndexed { index, it ->
                        var kitchen = "传菜"
                        var kitchenip = ""


                        try {
                            it.waiMaiDishSkuBases.forEach { WaiMaiDishSkuBases ->

                                val thirdPartyMTDishes = ThirdPartyMTDishes()
                                thirdPartyMTDishes.setDishName(WaiMaiDishSkuBases.spec)
                                thirdPartyMTDishes.setCategoryName(WaiMaiDishSkuBases.dishSkuName)
                                thirdPartyMTDishes.setSkuDetail("")
                            }
                        } catch (e: Exception) {
                            YzLog.e("-order_list---异常------${GsonUtils.toJson(response)}")
                            HttpPostXml.getHttpPostXml().AppLogString2("菜品检测|美团异常" + e.toString(), "菜品检测")

                        }


                        // Anything thrown while building the row is logged and skipped: a dish
                        // with no SKUs fails at index 0, is not saved, and its entry still gets
                        // the default kitchen, an empty address and price "0".
                        try {
                            val managemententity = managemententity()
                            managemententity.time = System.currentTimeMillis()
                            managemententity.dishe_price = it.waiMaiDishSkuBases[0].price.toString()
                            managemententity.dishe_chass = it.categoryName
                            managemententity.dishe_name = it.dishName
                            managemententity.wm_dishes_spccode = it.waiMaiDishSkuBases[0].dishSkuId.toString()
                            managemententity.wm_beizhu = "mt"
                            managemententity.dishe_wm_code = it.dishId
                            managemententity.dishe_chl = "0"
                            managemententity.dishe_binding_guqing = "0"
                            managemententity.pricesjudge = "0"
                            managemententity.cashier_dishes_code = (it.eDishCode ?: "")
                            managemententity.dishe_binding_name = ""
                            managemententity.dishe_binding_setting = "0"



                            // The address comes from the dish's cashier code; only a result longer
                            // than five characters is treated as an address.
                            kitchenip = KYUtility.GetMTELip(it.eDishCode ?: "")


                            // With an address, the kitchen becomes the name of a printer at that
                            // address (the last one if several share it); if none matches, the
                            // address is kept with the default label.
                            if (!TextUtils.isEmpty(kitchenip) && kitchenip.length > 5) {
                                //查找对比打印机名称
                                if (devicePrinterList != null && devicePrinterList.size > 0) {
                                    for (mt in devicePrinterList) {
                                        if (kitchenip == mt.address) {
                                            kitchen = mt.printer_name
                                        }
                                    }
                                }
                            } else if (managemententityDBdata != null) {
                                // Without an address, kitchen and address are copied from every
                                // stored row of the same name, so the last one wins; a printer at
                                // that copied address then supplies the kitchen name.
                                for (s in managemententityDBdata) {
                                    if (s.dishe_name == it.dishName) {
                                        kitchenip = s.getWm_dishes_kitchenip() ?: ""
                                        kitchen = s.getWm_dishes_kitchen() ?: ""
                                        //查找对比打印机名称
                                        if (kitchenip != "" && devicePrinterList != null && devicePrinterList.size > 0) {
                                            for (mt in devicePrinterList) {
                                                if (kitchenip == mt.address) {
                                                    kitchen = mt.printer_name
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The saved row keeps the same kitchen and address that are passed to
                            // the list entry below.
                            managemententity.wm_dishes_kitchenip = kitchenip
                            managemententity.wm_dishes_kitchen = kitchen
                            DbUtil.getInstance()
                                .savemanagementdbnewdishe(managemententity)


                        } catch (e: Exception) {
                            YzLog.e("-获取美团菜品---异常------$e")
                        }





                        // Entries are numbered by their index plus one, so the first dish is "1"; the
                        // last value is "0" when the first SKU's stock is 0 (sold out), else "1".
                        convertMTData((index + 1).toString(), true, false, it.waiMaiDishSkuBases.firstOrNull()?.price?.toString() ?: "0", it, kitchen, kitchenip, it.dishId,
                            if (it.waiMaiDishSkuBases.firstOrNull()?.stock == 0) "0" else "1")
                    })
                }.subscribe().addToDisposable(disposable)


            } else {
                // On failure only the message is shown and logged.
                dataSource.elGetdish(redirect, storeid).doOnError { code, message, responseBody ->
                    view?.showToastMessage(message)
                    YzLog.e("--order_list---doOnError-----$message-")
                }.doOnSuccess { response ->
                    YzLog.e("-order_list---doOnSuccessaa饿了么------${GsonUtils.toJson(response)}")

                    // Each dish may write rows in two passes: one per spec when it has several,
                    // then one for the dish itself.
                    view?.getOrderList(response.data!!.map {

                        //更新最新的数据

                        if (!TextUtils.isEmpty(it.specs)) {
                            // specs is a JSON array of WMELSpecs; a null parse result simply skips
                            // the per-spec pass.
                            val specs = GsonUtils.fromJson<List<WMELSpecs>>(
                                it.specs, object : TypeToken<List<WMELSpecs?>?>() {}.type
                            )
                            YzLog.e("-------外卖  规格数据----------" + it.name + specs?.let { GsonUtils.toJson(it) })
                            // Per-spec rows are written only for two or more specs; a single spec
                            // is folded into the dish-level row below.
                            if (specs != null && specs.size > 0 && specs.size != 1) {
                                for (i in specs.indices) {
                                    var kitchen = "传菜"
                                    AnalyticalDataUtils.Getdishename(specs[i].name)
                                    val dish = managemententity()
                                    dish.time = System.currentTimeMillis()
                                    dish.dishe_price = specs[i].price
                                    dish.dishe_chass = it.name
                                    // Each spec row is named by the spec, classed under the dish's
                                    // name, linked to the dish id through dishes_beizhu, and coded
                                    // by the spec id.
                                    dish.dishe_name = specs[i].name
                                    dish.wm_dishes_spccode = specs[i].specId
                                    dish.dishes_beizhu = it.id
                                    dish.wm_beizhu = "el"
                                    dish.dishe_wm_code = specs[i].specId
                                    // "1" here versus "0" on the dish-level rows written by both
                                    // platforms.
                                    dish.dishe_chl = "1"
                                    dish.dishe_binding_guqing = "0"
                                    dish.pricesjudge = "0"
                                    dish.dishe_binding_setting = "0"
                                    dish.dishe_binding_name = ""
                                    val elelip = KYUtility.GetMTELip(specs[i].extendCode ?: "")
                                    // Same address rule as above: a derived address wins, and the
                                    // kitchen becomes a matching printer's name or stays the
                                    // default label.
                                    if (!TextUtils.isEmpty(elelip) && elelip.length > 5) {
                                        dish.wm_dishes_kitchenip = elelip
                                        //查找对比打印机名称
                                        if (devicePrinterList != null && devicePrinterList.size > 0) {
                                            for (mt in devicePrinterList) {
                                                if (elelip == mt.address) {
                                                    kitchen = mt.printer_name
                                                }
                                            }
                                        }
                                        dish.wm_dishes_kitchen = kitchen
                                    } else {
                                        // Without an address, the kitchen and address come from
                                        // the last stored row with the spec's name; no printer
                                        // lookup is done in this case, and with no such row
                                        // neither field is set.
                                        if (managemententityDBdata != null) {
                                            for (s in managemententityDBdata) {
                                                if (s.dishe_name == specs.get(i).name) {

                                                    dish.wm_dishes_kitchenip = s.wm_dishes_kitchenip ?: ""
                                                    dish.wm_dishes_kitchen = s.wm_dishes_kitchen ?: ""
                                                }
                                            }
                                        }
                                    }


                                    dish.cashier_dishes_code = (specs[i].extendCode ?: "")

                                    DbUtil.getInstance().savemanagementdbnewdishe(dish)
                                }
                            }
                        }


                        // Defaults for a dish whose specs string is empty: price "0", empty code,
                        // default kitchen, no address, and no row saved.
                        var price = "0"
                        var dishescode = ""
                        var kitchen = "传菜"
                        var kitchenip = ""
                        if (!TextUtils.isEmpty(it.specs)) {
                            val list = GsonUtils.fromJson<List<WMELSpecs>>(
                                it.specs, object : TypeToken<List<WMELSpecs?>?>() {}.type
                            )
                            val managemententity = managemententity()
                            // Exactly one spec: its price, spec id and extend code describe the
                            // dish. Zero or several specs: the dish id is the code, the price is
                            // "0" and the spec code is "elm".
                            if (list != null && list.size == 1) {
                                managemententity.dishe_price = list[0].price
                                price = list[0].price
                                managemententity.dishe_wm_code = list[0].specId
                                dishescode = list[0].specId
                                managemententity.wm_dishes_spccode = list[0].specId
                                val dishecode: String = list[0].extendCode ?: ""
                                managemententity.cashier_dishes_code = dishecode
                                managemententity.dishe_binding_name = ""
                                kitchenip = KYUtility.GetMTELip(dishecode)
                            } else {
                                managemententity.dishe_wm_code = it.id
                                dishescode = it.id
                                managemententity.dishe_price = "0"
                                managemententity.wm_dishes_spccode = "elm"
                                managemententity.cashier_dishes_code = ""
                                managemententity.dishe_binding_name = ""
                                KYUtility.GetMTELip(it.id)
                            }

                            managemententity.wm_beizhu = "el"
                            managemententity.dishes_beizhu = it.id
                            managemententity.time = System.currentTimeMillis()
                            managemententity.dishe_name = it.name
                            managemententity.dishe_chass = it.categoryname
                            managemententity.dishe_chl = "0"
                            managemententity.dishe_binding_guqing = "0"
                            managemententity.pricesjudge = "0"

                            managemententity.dishe_binding_setting = "0"
                            // An address derived from the single spec's extend code wins and is
                            // looked up among the printers; otherwise kitchen and address come
                            // from the last stored row with the dish's name.
                            if (!TextUtils.isEmpty(kitchenip) && kitchenip.length > 5) {
                                managemententity.wm_dishes_kitchenip = kitchenip
                                //查找对比打印机名称
                                if (devicePrinterList != null && devicePrinterList.size > 0) {
                                    for (mt in devicePrinterList) {
                                        if (kitchenip == mt.address) {
                                            kitchen = mt.printer_name
                                        }
                                    }
                                }
                            } else if (managemententityDBdata != null) {
                                for (s in managemententityDBdata) {
                                    if (s.dishe_name == it.name) {
                                        kitchenip = s.wm_dishes_kitchenip ?: ""
                                        kitchen = s.wm_dishes_kitchen ?: ""
                                    }
                                }
                            }

                            // The address is written to the row only in the derived-address case,
                            // while the entry below gets whichever address was found.
                            managemententity.wm_dishes_kitchen = kitchen

                            DbUtil.getInstance().savemanagementdbnewdishe(managemententity)
                        }


                        // Position is the dish's index plus one, found by indexOf, so equal dishes
                        // share the number of the first one.
                        convertELData(
                            (response.data!!.indexOf(it) + 1).toString(),
                            false,
                            false,
                            price,
                            it,
                            kitchen,
                            kitchenip,
                            dishescode,
                            "1"
                        )
                    })
                }.subscribe().addToDisposable(disposable)
            }
        } catch (e: Exception) {
            // Exceptions thrown before the requests are made, such as in the table queries or the
            // list casts, are reported through the remote log and the view gets no list.
            HttpPostXml.getHttpPostXml().AppLogString2("菜品检测a|异常" + e, "菜品检测")
        }
    }


}
