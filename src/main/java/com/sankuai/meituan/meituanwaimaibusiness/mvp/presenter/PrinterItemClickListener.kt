/*
 * Click handler for the printer list. It records the tapped entry on the presenter and asks for
 * confirmation to bind the dish to that printer. On confirm, PrinterBindConfirmListener reads this
 * listener's presenter, dish name, printer list and label. Cancel does nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import cn.syrora.base.adapter.BaseRecViewHolder
import cn.syrora.base.adapter.SimpleAdapter
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter

internal class PrinterItemClickListener(
        val presenter: AccountPresenter,
        val dishename: String,
        val devicePrinter: MutableList<DevicePrinter>,
        val apptext: AppCompatTextView
) : SimpleAdapter.OnItemClickListener<String>() {

    override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
        presenter.sequence=data
        var builder= AlertDialog.Builder(AccountPresenter.ordernewwmdishesact);
        builder.setTitle("提示信息");
        builder.setMessage("是否绑定收银菜品：$dishename"+" 到厨房打印："+data.toString());
        // Passes this listener so the confirm handler can reach the dish name, printers and label.
        builder.setPositiveButton("确认",PrinterBindConfirmListener(this,data));
        builder.setNegativeButton("取消",PrinterBindCancelListener);
        builder.show();
    }
}
