/*
 * Negative-button listener for the printer binding dialog; its click handler does nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.content.DialogInterface

internal object PrinterBindCancelListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {

    }
}
