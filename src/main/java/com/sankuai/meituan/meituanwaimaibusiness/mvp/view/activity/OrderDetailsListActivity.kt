/*
 * Shows the details of one order, passed to this screen as a JSON string extra, in the
 * activity_orderdetails layout. initViews reads a stored value and calls initHomePager, which
 * parses the extra into Orderdetaillist and fills each TextView from its userInfo, orderInfo,
 * orderStatus and productList parts. It also wires five header TextViews that show or hide their
 * matching LinearLayout sections. Any exception while parsing or filling is caught and printed, so
 * the screen still opens with whatever text had been set so far.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.syrora.base.BaseActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.sharedPreference
import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderdetaillist

class OrderDetailsListActivity : BaseActivity<NonePresenter>() {


    private var rv_top_bar: RelativeLayout? = null
    private var txt_name: TextView? = null


    override fun initParams(savedInstanceState: Bundle?) {}

    /**
     * The stored value defaults to an empty string when the key is absent, so initHomePager always
     * gets a non-null String.
     */
    override fun initViews(restore: Boolean) {
        val storables = sharedPreference.getString("login_storie", "")
        initHomePager(storables)
    }


    private fun initHomePager(storeid: String) {
        try {
            // If the extra is absent, getStringExtra returns null and toString() turns it into the
            // four-letter text "null", so the parse step always receives a String.
            val orderdetail =
                intent.getStringExtra("orderdetail").toString()
            val sType = (object : TypeToken<Orderdetaillist>() {
            }).type
            val orderdetaillist: Orderdetaillist? =
                GsonUtils.fromJson<Orderdetaillist>(orderdetail, sType)
            // Nothing is filled or wired unless both the parsed object and its data are present,
            // so a failed or empty parse leaves the layout's default texts and no click listeners.
            if (orderdetaillist != null && orderdetaillist.data != null) {
                val ll_wmname: TextView = findViewById(R.id.text_name)
                val ll_tel: TextView = findViewById(R.id.text_orderprice)
                val ll_orderdetils: TextView = findViewById(R.id.text_orderstatus)

                val ll_name: TextView = findViewById(R.id.ll_wmname)
                val ll_phone: TextView = findViewById(R.id.ll_tel)
                val ll_pick: TextView = findViewById(R.id.ll_addr)
                val ll_orderSource: TextView = findViewById(R.id.ll_dayseq)

                // The header joins the name and phone, so a name of "Li" with phone "123" shows as
                // "Li(123)"; the price gets a currency suffix and the status is shown as it
                // arrives.
                ll_wmname.text = orderdetaillist.data.userInfo.wm_name + "(" + orderdetaillist.data.userInfo.wm_tel + ")"
                ll_tel.text = orderdetaillist.data.orderInfo.order_price + "元"
                ll_orderdetils.text = orderdetaillist.data.orderInfo.order_status

                // Each detail value gets four trailing spaces, which keeps a gap after the text
                // wherever it is laid out.
                ll_name.text = orderdetaillist.data.userInfo.wm_name + "    "
                ll_phone.text = orderdetaillist.data.userInfo.wm_tel + "    "
                ll_pick.text = orderdetaillist.data.userInfo.wm_addr + "    "
                // Source and day sequence are joined by "#", so source "app" with daySeq 12 shows
                // "app#12    ".
                ll_orderSource.text =
                    orderdetaillist.data.orderInfo.order_source + "#" + orderdetaillist.data.orderInfo.daySeq + "    "


                val ll_disname: TextView = findViewById(R.id.ll_storename)
                val ll_disphone: TextView = findViewById(R.id.ll_orderno)
                val ll_disaddr: TextView = findViewById(R.id.ll_ordertime)
                val ll_discomp: TextView = findViewById(R.id.ll_orderpay)
                ll_disname.text = orderdetaillist.data.userInfo.store + "    "
                ll_disphone.text = orderdetaillist.data.orderInfo.order_no + "    "
                ll_disaddr.text = orderdetaillist.data.orderInfo.order_time + "    "
                ll_discomp.text = orderdetaillist.data.orderInfo.pay_time + "    "


                val ll_recName: TextView = findViewById(R.id.ll_delivername)
                val ll_recPhonenum: TextView = findViewById(R.id.ll_delivertel)

                ll_recName.text = orderdetaillist.data.userInfo.deliver_name + "    "
                ll_recPhonenum.text = orderdetaillist.data.userInfo.deliver_tel + "    "


                val ll_orderaddr: TextView = findViewById(R.id.ll_orderstaus)
                var orderstaus = ""
                // Entries with an empty msg are skipped; each kept entry adds its msg, a newline,
                // a labelled op_time line and a CRLF, in list order.
                for (bean in orderdetaillist.data.orderStatus) {
                    if (!TextUtils.isEmpty(bean.msg)) {
                        val time = "时间：" + bean.op_time
                        orderstaus += bean.msg + "\n" + time + "\r\n"
                    }
                }

                ll_orderaddr.text = orderstaus



                val ll_ordersendprice: TextView = findViewById(R.id.ll_productList)
                var prostring = ""
                for (bean in orderdetaillist.data.productList) {
                    // Strip the spec suffix ("-..." or "[...]") from the product name
                    var name = bean.name
                    // A hyphen takes precedence over a bracket: "Tea[hot]-x" becomes "Tea[hot]"
                    // because only the text before the first "-" is kept. "Burger[Big]" becomes
                    // "Burger".
                    if (name.contains("-")) {
                        name = name.split("-")[0]
                    } else if (name.contains("[")) {
                        name = name.substring(0, name.indexOf("["))
                    }
                    // Each product line starts with "*"; with sku "L" the trimmed name "Burger"
                    // shows as "*Burger[L]", otherwise as "*Burger".
                    if (!TextUtils.isEmpty(bean.sku)) {
                        prostring += "*" + name + "[" + bean.sku + "]" + "\n"
                    } else {
                        prostring += "*" + name + "\n"
                    }
                    // A non-empty attr adds its own line prefixed with "--" under the name line.
                    if (!TextUtils.isEmpty(bean.attr)) {
                        prostring += "--" + bean.attr + "\n"
                    }
                    // Count and price go on a separate line, pushed right by fixed runs of spaces,
                    // so count 2 at price 9.5 shows as "×2" then "￥9.5" on that line.
                    prostring += "                            " + "×" + bean.count + "              ￥" + bean.price + "\n"
                }


                ll_ordersendprice.text = prostring


                val tv_customerdetails: TextView = findViewById(R.id.tv_customerdetails)
                val ll_customerdetails: LinearLayout = findViewById(R.id.ll_customerdetails)
                // Each header toggles its section: GONE becomes VISIBLE, and any other state,
                // INVISIBLE included, becomes GONE. The four listeners below follow the same rule.
                tv_customerdetails.setOnClickListener {
                    if (ll_customerdetails.visibility == View.GONE) {

                        ll_customerdetails.visibility = View.VISIBLE
                    } else {
                        ll_customerdetails.visibility = View.GONE

                    }
                }

                val tv_orderinformation: TextView = findViewById(R.id.tv_orderinformation)
                val ll_orderinformation: LinearLayout = findViewById(R.id.ll_orderinformation)
                tv_orderinformation.setOnClickListener {
                    if (ll_orderinformation.visibility == View.GONE) {

                        ll_orderinformation.visibility = View.VISIBLE
                    } else {
                        ll_orderinformation.visibility = View.GONE

                    }
                }

                val tv_goods: TextView = findViewById(R.id.tv_goods)
                val ll_goods: LinearLayout = findViewById(R.id.ll_goods)
                tv_goods.setOnClickListener {
                    if (ll_goods.visibility == View.GONE) {

                        ll_goods.visibility = View.VISIBLE
                    } else {
                        ll_goods.visibility = View.GONE

                    }
                }


                val tv_Distributorinformation: TextView = findViewById(R.id.tv_Distributorinformation)
                val ll_Distributorinformation: LinearLayout = findViewById(R.id.ll_Distributorinformation)
                tv_Distributorinformation.setOnClickListener {
                    if (ll_Distributorinformation.visibility == View.GONE) {

                        ll_Distributorinformation.visibility = View.VISIBLE
                    } else {
                        ll_Distributorinformation.visibility = View.GONE

                    }
                }

                val tv_Shippinginformation: TextView = findViewById(R.id.tv_Shippinginformation)
                val ll_Shippinginformation: LinearLayout = findViewById(R.id.ll_Shippinginformation)
                tv_Shippinginformation.setOnClickListener {
                    if (ll_Shippinginformation.visibility == View.GONE) {

                        ll_Shippinginformation.visibility = View.VISIBLE
                    } else {
                        ll_Shippinginformation.visibility = View.GONE

                    }
                }



            }
        } catch (e: Exception) {
            // Parse errors and missing views end up here. Views already filled keep their text,
            // and later sections stay untouched.
            e.printStackTrace()
        }
    }


    /**
     * The layout id supplied here must contain every view id looked up in initHomePager, or
     * findViewById fails and the catch above stops the filling.
     */
    override fun setContentLayout(): Int {
        return R.layout.activity_orderdetails
    }

    /**
     * NonePresenter is created with this activity, since the screen needs no presenter logic of
     * its own.
     */
    override fun createPresenter(): NonePresenter? {
        return NonePresenter(this)
    }
}
