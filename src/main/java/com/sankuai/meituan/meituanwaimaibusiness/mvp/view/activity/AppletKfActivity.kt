/*
 * Builds a help screen from three tappable text views: one shuts the whole app down after the user
 * confirms, and two open Html5Activity with a fixed page address put under the "action_url" extra.
 * Listeners are attached in initViews, so they exist once the layout from setContentLayout has
 * been inflated. Result callbacks from CallBackLinster ignore their code and message and only log
 * and close the progress dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.syrora.base.ActivityStack
import cn.syrora.base.BaseToolbarActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster

class AppletKfActivity : BaseToolbarActivity<NonePresenter>(), CallBackLinster {
    override fun setContentLayout(): Int {
        return R.layout.layout_kefusetting
    }

    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun initViews(restore: Boolean) {
        setTitle("客服/帮助")
        setappleiheicolor()

        // The confirmation dialog takes two listeners; the second is empty, so declining runs none
        // of the shutdown steps and the app keeps running.
        findViewById<TextView>(R.id.tuichudl).setOnClickListener {
            showNetWorkTipsDialog("退出将无法接收订单信息，确定继续退出吗？",
                    View.OnClickListener {
                        // Drop the socket connection and shut the whole app down
                        MyApplication.socketService?.disconnect()
                        // Activities are finished first, this one and then every stacked one, so
                        // no screen is left when the process is killed. System.exit follows as a
                        // second way of ending the process.
                        finish()
                        ActivityStack.finishAll()
                        android.os.Process.killProcess(android.os.Process.myPid())
                        System.exit(0)
                    },
                    View.OnClickListener { }
            )
        }

        findViewById<TextView>(R.id.ysizhengc).setOnClickListener {
            // Both link handlers build the same explicit intent to Html5Activity and differ only
            // in the URL string placed under "action_url".
            val intent = Intent(this@AppletKfActivity, Html5Activity::class.java)
            intent.putExtra("action_url", "https://docs.example/doc/privacy")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.fuwuxieyi).setOnClickListener {
            val intent = Intent(this@AppletKfActivity, Html5Activity::class.java)
            intent.putExtra("action_url", "https://docs.example/doc/terms")
            startActivity(intent)
        }

    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    /**
     * The error code and message are not used; every outcome, whether error, success or failure,
     * only logs a tag and hides the progress dialog.
     */
    override fun onError(code: Int, msg: String?) {
        YzLog.e("------------onError--")
        dismissProgressDialog()
    }

    override fun onSuccess(msg: String?) {
        YzLog.e("------------onSuccess--")

        dismissProgressDialog()
    }

    override fun onFail(msg: String?) {
        YzLog.e("------------onFail--")
        dismissProgressDialog()
    }

    override fun onResume() {
        super.onResume()
    }

}
