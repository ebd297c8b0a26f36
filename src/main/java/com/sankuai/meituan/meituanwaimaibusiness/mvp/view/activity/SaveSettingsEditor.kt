/*
 * Copies the current settings screen into a SharedPreferences.Editor. Each control is looked up by
 * id on the parent's activity, and its state is written under a fixed key: switches as booleans,
 * text fields as strings and two numeric fields as ints. The editor is passed in, so staging and
 * committing belong to the caller; this class only adds entries, in a fixed order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import android.widget.TextView

import cn.syrora.base.widget.ClearEditText
import cn.syrora.base.widget.SwitchButton

import com.sankuai.meituan.R

internal class SaveSettingsEditor(val parent: SettingActivityInitViews12) : Function1<SharedPreferences.Editor, Unit> {

    /**
     * Each cast expects the view with that id to exist in the current layout and to have the named
     * type. A missing view or another widget type makes the cast throw and ends the method with
     * only the earlier entries staged.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        // Stored keys do not always match view ids: this switch is saved as open_order_service,
        // and later the printer switch is saved as open_printer_service.
        val sbOpenOrderService = parent.activity.findViewById(R.id.sb_open_order_service) as SwitchButton
        editor.putBoolean("open_order_service", sbOpenOrderService.isChecked)
        val sbOpenUSBPrint = parent.activity.findViewById(R.id.sb_open_usbprint) as SwitchButton
        editor.putBoolean("sb_open_usbprint", sbOpenUSBPrint.isChecked)
        val sbOpenIntervalService = parent.activity.findViewById(R.id.sb_open_interval_service) as SwitchButton
        editor.putBoolean("open_interval_service", sbOpenIntervalService.isChecked)
        val sbOpenVoice = parent.activity.findViewById(R.id.sb_open_voice) as SwitchButton
        editor.putBoolean("open_voice_service", sbOpenVoice.isChecked)
        val sbOpenPrinter = parent.activity.findViewById(R.id.sb_open_pirnter_service) as SwitchButton
        editor.putBoolean("open_printer_service", sbOpenPrinter.isChecked)
        val sbAutoShutTables = parent.activity.findViewById(R.id.sb_auto_shut_tables) as SwitchButton
        editor.putBoolean("open_auto_shut_tables", sbAutoShutTables.isChecked)
        val sbReportStateTables = parent.activity.findViewById(R.id.sb_report_state_tables) as SwitchButton
        editor.putBoolean("open_report_state_tables", sbReportStateTables.isChecked)
        val edPosPay = parent.activity.findViewById(R.id.ed_pos_pay) as ClearEditText
        editor.putString("ed_pos_pay", edPosPay.text.toString())
        val edPosTakeName = parent.activity.findViewById(R.id.ed_pos_take_name) as ClearEditText
        editor.putString("ed_pos_take_name", edPosTakeName.text.toString())
        val deliverTime = parent.activity.findViewById(R.id.deliver_time) as ClearEditText
        editor.putString("deliver_time", deliverTime.text.toString())
        val edBoldmodel = parent.activity.findViewById(R.id.ed_boldmodel) as ClearEditText
        editor.putString("ed_boldmodel", edBoldmodel.text.toString())
        val edCharactersize = parent.activity.findViewById(R.id.ed_charactersize) as ClearEditText
        editor.putString("ed_charactersize", edCharactersize.text.toString())
        val edDisheName = parent.activity.findViewById(R.id.ed_dishe_name) as ClearEditText
        editor.putString("ed_dishe_name", edDisheName.text.toString())
        val edElmStoreId = parent.activity.findViewById(R.id.ed_elm_storeid) as ClearEditText
        editor.putString("ed_elm_storeid", edElmStoreId.text.toString())
        val tvServerName = parent.activity.findViewById(R.id.tv_servername) as TextView
        // tv_servername is a plain TextView, unlike the surrounding ClearEditText fields; its
        // displayed text is stored as-is.
        editor.putString("tv_servername", tvServerName.text.toString())
        val edServerTxet = parent.activity.findViewById(R.id.ed_servertxet) as ClearEditText
        editor.putString("ed_servertxet", edServerTxet.text.toString())
        val edPrinterNum = parent.activity.findViewById(R.id.ed_printrnnum) as ClearEditText
        editor.putString("ed_printrnnum", edPrinterNum.text.toString())
        val edCharEndNotes = parent.activity.findViewById(R.id.ed_charendnotes) as ClearEditText
        editor.putString("ed_charendnotes", edCharEndNotes.text.toString())
        val edOrderNum = parent.activity.findViewById(R.id.ed_order_num) as ClearEditText
        // The order-number field is saved as an int under interval_time. Integer.parseInt turns
        // "30" into 30 but throws NumberFormatException on empty or non-numeric text such as "" or
        // "3.5", and the remaining entries then go unwritten.
        editor.putInt("interval_time", Integer.parseInt(edOrderNum.text.toString()))
        val edOrderCancletime = parent.activity.findViewById(R.id.ed_order_cancel_time) as ClearEditText
        // The same parsing rule applies here: this field's text becomes the int
        // order_untreated_time, so it must hold a whole number within Int range.
        editor.putInt("order_untreated_time", Integer.parseInt(edOrderCancletime.text.toString()))
        val sbOpenReportDishData = parent.activity.findViewById(R.id.sb_open_reportdishedata) as SwitchButton
        editor.putBoolean("sb_open_reportdishedata", sbOpenReportDishData.isChecked)
        val sbOpenX1PayData = parent.activity.findViewById(R.id.sb_open_x1paydata) as SwitchButton
        editor.putBoolean("sb_open_x1paydata", sbOpenX1PayData.isChecked)
        val sbOpenSocketData = parent.activity.findViewById(R.id.sb_open_socketdata) as SwitchButton
        editor.putBoolean("sb_open_socketdata", sbOpenSocketData.isChecked)
        editor.putBoolean("sb_isprintpart", (parent.activity.findViewById(R.id.sb_isprintpart) as SwitchButton).isChecked)
        // Despite its ed_ prefix this control is a SwitchButton, so ed_charcoffee is saved as a
        // boolean rather than a string.
        val edCharCoffee = parent.activity.findViewById(R.id.ed_charcoffee) as SwitchButton
        editor.putBoolean("ed_charcoffee", edCharCoffee.isChecked)
    }
}
