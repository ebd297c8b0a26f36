/*
 * Positive-button handler of the printer binding dialog. It finds the cashier dish by name through
 * the listener, derives a kitchen name and a routing code from the chosen printer address, and
 * saves them to the management database. The listener supplies the presenter, dish name, printer
 * list and label. Toasts report the outcome.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.content.DialogInterface
import android.text.TextUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal class PrinterBindConfirmListener(
        val listener:PrinterItemClickListener,
        val data:String?
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The chosen printer address is stored on the presenter before anything else.
        listener.presenter.sequence = data.toString()
        if (listener.presenter.sequence == null || TextUtils.isEmpty(listener.presenter.sequence)) {
            return
        }
        try {
            // greenDAO unique() returns null when no row matches and throws when several do; the
            // catch below handles the throw.
            var entity = DbUtil.getInstance().getManagementdbService().queryBuilder().where(managemententityDao.Properties.Dishe_name.eq(listener.dishename)).unique()
            if (entity != null) {
                val wmCode: String
                // Without a takeaway code, the current millisecond timestamp stands in. It is only
                // used inside kitstr and is not saved as the dish's code.
                if ((entity!!.getDishe_wm_code() == null || TextUtils.isEmpty(entity!!.getDishe_wm_code()))) {
                    wmCode = System.currentTimeMillis().toString()
                } else {
                    wmCode = entity!!.getDishe_wm_code()
                }
                var kitchenName = "无"
                var kitstr = ""
                // The last printer whose address equals data names the kitchen; if none matches,
                // kitchenName stays 无.
                for (printer in listener.devicePrinter) {
                    if (printer.address.equals(data)) {
                        kitchenName = printer.printer_name
                    }
                }
                if (data!="无"){
                    kitstr="KY"
                    if (data!!.contains(".")) {
                        kitstr="$kitstr-" + data.toString().replace(".","-")+"-"
                    }
                    if (data!!.contains(":")){
                        kitstr="$kitstr+" + data.toString().replace(":","+")+"+"
                    }
                    kitstr="${kitstr}KY${wmCode}"
                }

                YzLog.e("保存传菜关联打印机1$kitstr    $kitchenName   $data   ")
                listener.apptext.setText("厨房：" + kitchenName)
                // Saves the timestamp, printer address, kitchen name and routing code onto the
                // same entity.
                DbUtil.getInstance().savemanagementdbnewdishe(
                        entity!!.setTime(System.currentTimeMillis()).setWm_dishes_kitchenip(data)
                                .setWm_dishes_kitchen(kitchenName).setCashier_dishes_code(kitstr))
                AlertToast.make(AccountPresenter.ordernewwmdishesact, "配置传菜打印机成功").show()
            } else {
                AlertToast.make(AccountPresenter.ordernewwmdishesact, "保存传菜关联打印机失败，请重新关联 ").show()
            }
        } catch (e: Exception) {
            // Failures are logged locally and remotely, and the user is asked to bind again.
            YzLog.e("保存传菜关联打印机异常$e")
            HttpPostXml.getHttpPostXml().AppLogString("ed_pos_senuInfospos异常保存传菜关联数据异常$e")
            AlertToast.make(AccountPresenter.ordernewwmdishesact, "保存传菜关联打印机异常，请重新关联 ").show()

        }
    }
}
