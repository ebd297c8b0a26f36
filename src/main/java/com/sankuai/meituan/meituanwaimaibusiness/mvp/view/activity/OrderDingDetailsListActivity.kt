/*
 * Shows one order passed in as JSON. initViews reads the "login_storie" preference and hands it to
 * initHomePager, which parses the "kuanyiorderdatalist" intent extra into KuanyiOrderData with
 * Gson and copies its fields into the TextViews of activity_orderdetails. It also turns the
 * product list into one multi-line string and makes five header TextViews each show or hide their
 * own LinearLayout section. Every view lookup depends on the layout from setContentLayout already
 * being set when initViews runs, and nothing is refreshed after this first pass.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.syrora.base.BaseActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.getSharedPreference

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiOrderData
import com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog

class OrderDingDetailsListActivity : BaseActivity<NonePresenter>() {

    private var txt_name: TextView? = null
    private var rv_top_bar: RelativeLayout? = null

    override fun createPresenter(): NonePresenter? {
        return NonePresenter(this)
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_orderdetails
    }

    override fun initParams(savedInstanceState: Bundle?) {

    }

    override fun initViews(restore: Boolean) {
        // Falls back to an empty string when no "login_storie" value is stored.
        val storie = getSharedPreference().getString("login_storie", "")
        initHomePager(storie)
    }

    private fun initHomePager(storie: String) {
        // Any exception here (missing extra, bad JSON, a view of another type) ends setup
        // and is logged, and views filled before it keep their text.
        try {

            // Declaring the result as a non-null String makes Kotlin throw right at this
            // assignment when the extra is absent, so control jumps to the catch before any
            // parsing.
            val jsonData: String = intent.getStringExtra("kuanyiorderdatalist")
            YzLog.e("新小程序点餐吖lalala："+GsonUtils.toJson(jsonData))

            val orderlistdata: KuanyiOrderData?

            val json = jsonData.toString()
            // The anonymous TypeToken subclass captures KuanyiOrderData as a reflected Type so
            // Gson knows which class to build from the JSON.
            val type = object : TypeToken<KuanyiOrderData>() {

            }.type
            // A null result skips the whole block below, leaving every view with its layout text
            // and no section toggles wired.
            orderlistdata = GsonUtils.fromJson<Any>(json, type) as KuanyiOrderData?

            if (orderlistdata != null) {
                val text_name = findViewById<View>(R.id.text_name) as TextView
                val text_orderprice = findViewById<View>(R.id.text_orderprice) as TextView
                val text_orderstatus = findViewById<View>(R.id.text_orderstatus) as TextView
                val ll_wmname = findViewById<View>(R.id.ll_wmname) as TextView
                val ll_tel = findViewById<View>(R.id.ll_tel) as TextView
                val ll_addr = findViewById<View>(R.id.ll_addr) as TextView
                val ll_dayseq = findViewById<View>(R.id.ll_dayseq) as TextView

                // Concatenating a nullable value in Kotlin turns null into the text "null", so
                // username "user1" with no phone shows "user1(null)".
                text_name.setText(orderlistdata?.getUsername() + "(" + orderlistdata?.getPhone() + ")")
                // The unit is appended directly, e.g. "25.5" gives "25.5元".
                text_orderprice.setText(orderlistdata?.getOrder_price() + "元")
                text_orderstatus.setText(orderlistdata?.getOrder_status())
                // These values get four trailing spaces appended, and the address view is given
                // only spaces.
                ll_wmname.setText(orderlistdata?.getStore_name() + "    ")
                ll_tel.setText(orderlistdata?.getPhone() + "    ")
                ll_addr.setText("    ")
                // Joins getOrder_source() and daySeq with "#", e.g. "app" and 7 give "app#7    ".
                ll_dayseq.setText(orderlistdata?.getOrder_source() + "#" + orderlistdata?.daySeq + "    ")

                val ll_storename = findViewById<View>(R.id.ll_storename) as TextView
                val ll_orderno = findViewById<View>(R.id.ll_orderno) as TextView
                val ll_ordertime = findViewById<View>(R.id.ll_ordertime) as TextView
                val ll_orderpay = findViewById<View>(R.id.ll_orderpay) as TextView

                ll_storename.setText(orderlistdata?.getStore_name() + "    ")
                ll_orderno.setText(orderlistdata?.getOrder_no() + "    ")
                ll_ordertime.setText(orderlistdata?.getEat_time() + "    ")
                ll_orderpay.setText(orderlistdata?.getPay_time() + "    ")

                val ll_delivername = findViewById<View>(R.id.ll_delivername) as TextView
                val ll_delivertel = findViewById<View>(R.id.ll_delivertel) as TextView
                // These views get fixed blank text, replacing whatever the layout defines for
                // them.
                ll_delivername.setText("    ")
                ll_delivertel.setText("    ")

                val ll_orderstaus = findViewById<View>(R.id.ll_orderstaus) as TextView
                ll_orderstaus.setText("")

                val ll_productList = findViewById<View>(R.id.ll_productList) as TextView
                var str1 = ""

                // An empty product list leaves str1 empty, so the product view is cleared.
                for (ss in orderlistdata.getProducts()) {
                    var str = ss.productname
                    // keep only the base product name, without variant or spec suffix
                    if (str.contains("-")) {
                        // The dash check wins over the bracket check: "Tea-Large" and "Tea[hot]"
                        // both become "Tea", but "Tea[hot]-L" becomes "Tea[hot]" because only the
                        // dash branch runs, and "-Tea" becomes an empty name.
                        val list = str.split("-")
                        str = list[0]
                    } else if (str.contains("[")) {
                        val index = str.indexOf("[")
                        str = str.substring(0, index)
                    }
                    // Each product adds two lines, e.g. "Tea" with count 2 and price 9.5 appends
                    // "*Tea\n" and then an indented "×2 … ￥9.5\n".
                    str1 = str1 + "*" + str + "\n"
                    str1 = str1 + "                            ×" + ss.count + "              ￥" + ss.price + "\n"
                }
                ll_productList.setText(str1)

                val tv_customerdetails = findViewById<View>(R.id.tv_customerdetails) as TextView
                // Section containers are cast to LinearLayout, unlike the ll_ TextViews above, so
                // these ids must stay on LinearLayouts or the cast throws before the listener is
                // set.
                val ll_customerdetails = findViewById<View>(R.id.ll_customerdetails) as LinearLayout

                // Each of the five toggles works the same way: GONE becomes VISIBLE, while VISIBLE
                // or INVISIBLE becomes GONE, and the listener reuses the container captured here
                // instead of looking it up on every click.
                tv_customerdetails.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (ll_customerdetails!!.getVisibility() == View.GONE) {
                            ll_customerdetails!!.setVisibility(View.VISIBLE)
                        } else {
                            ll_customerdetails!!.setVisibility(View.GONE)
                        }
                    }
                })


                val tv_orderinformation = findViewById<View>(R.id.tv_orderinformation) as TextView
                val ll_orderinformation = findViewById<View>(R.id.ll_orderinformation) as LinearLayout
                tv_orderinformation.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (ll_orderinformation!!.getVisibility() == View.GONE) {
                            ll_orderinformation!!.setVisibility(View.VISIBLE)
                        } else {
                            ll_orderinformation!!.setVisibility(View.GONE)
                        }
                    }
                })

                val tv_goods = findViewById<View>(R.id.tv_goods) as TextView
                val ll_goods = findViewById<View>(R.id.ll_goods) as LinearLayout

                tv_goods.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (ll_goods!!.getVisibility() == View.GONE) {
                            ll_goods!!.setVisibility(View.VISIBLE)
                        } else {
                            ll_goods!!.setVisibility(View.GONE)
                        }
                    }
                })


                val tv_Distributorinformation = findViewById<View>(R.id.tv_Distributorinformation) as TextView
                val ll_Distributorinformation = findViewById<View>(R.id.ll_Distributorinformation) as LinearLayout

                tv_Distributorinformation.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (ll_Distributorinformation!!.getVisibility() == View.GONE) {
                            ll_Distributorinformation!!.setVisibility(View.VISIBLE)
                        } else {
                            ll_Distributorinformation!!.setVisibility(View.GONE)
                        }
                    }
                })


                val tv_Shippinginformation = findViewById<View>(R.id.tv_Shippinginformation) as TextView
                val ll_Shippinginformation = findViewById<View>(R.id.ll_Shippinginformation) as LinearLayout

                tv_Shippinginformation.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (ll_Shippinginformation!!.getVisibility() == View.GONE) {
                            ll_Shippinginformation!!.setVisibility(View.VISIBLE)
                        } else {
                            ll_Shippinginformation!!.setVisibility(View.GONE)
                        }
                    }
                })

            }
        } catch (e: Exception) {
            // The full stack trace goes to YzLog, and the exception is not rethrown out of
            // initViews.
            YzLog.e("initHomePager failed: " + Log.getStackTraceString(e))
        }

    }
}
