/*
 * Runs the app's main screen: a three-page pager of order, data and profile fragments, switched by
 * three radio buttons, plus the startup work done in initViews. initViews first copies saved login
 * values from shared preferences into AccountPresenter's shared fields and points Retrofit domains
 * at stored URLs. It then requests runtime permissions, builds the pager and reconnects saved USB
 * and network printers. Last, it asks the server for an app version and may show an update dialog.
 * Socket events reach eventToDo and may show a pay dialog, while RxBus MainEventData events show a
 * tips dialog. receiver handles USB permission and attach broadcasts by reconnecting matching
 * printers through connetUSB.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.support.v4.app.ActivityCompat
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import cn.syrora.base.ActivityStack
import cn.syrora.base.BaseActivity
import cn.syrora.base.BaseFragment
import cn.syrora.base.NonePresenter
import cn.syrora.base.RxBus
import cn.syrora.base.SocketEventData
import cn.syrora.base.StoreData
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener
import cn.syrora.base.updateapp.UpdateAppBean
import cn.syrora.base.updateapp.UpdateAppManager
import cn.syrora.base.updateapp.UpdateCallback
import cn.syrora.base.utils.addToDisposable
import cn.syrora.base.utils.context
import cn.syrora.base.utils.doOnError
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.isNumbers
import cn.syrora.base.utils.startActivity
import cn.syrora.base.utils.YzLog
import cn.syrora.net.protocol.YzResponse
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.androidserver.NIOHttpServer
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.AppVersion
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.AppletDataFragment
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.AppletMeFragment
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderHomeFragment
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.PayOrderDialogFragment
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.TipsDialogFragment
import com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint.GBUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint.ThreadFactoryBuilder
import com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint.ThreadPool
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.ConnectCallbackLIsnter
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PosPrinterUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.utils.PrefUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.utils.XTUtils
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DevicePrinterDao
import com.sankuai.meituan.meituanwaimaibusiness.utils.Audios
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import com.sankuai.meituan.meituanwaimaibusiness.utils.MainEventData
import com.sankuai.meituan.meituanwaimaibusiness.utils.NoScrollViewPager

import io.reactivex.disposables.CompositeDisposable

import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_main_applet.*

class MainActivity : BaseActivity<NonePresenter>(), CallBackLinster {

    // Fetched on first need inside ConnPrintList and reused after that.
    private var usbManager: UsbManager? = null
    // Broadcast intent carrying the same USB permission action that receiver's first branch
    // matches, so the user's answer comes back there.
    private var mPermissionIntent: PendingIntent? = null
    // Store data from the most recent PayCount socket event; eventToDo hands it to payDialog
    // before deciding whether to show it.
    private var storeData: StoreData? = null
    // Created once on the first PayCount event and reused for every later one, so its shown state
    // must be cleared before each show.
    private var payDialog: PayOrderDialogFragment? = null
    private var threadFactoryBuilder: ThreadFactoryBuilder? = null
    private var threadPool: ThreadPool? = null
    // Window in milliseconds used by onKeyDown to tell a quick second back press from a new one.
    private val exitTime = 2000
    // Holds the RxBus MainEventData subscription made in initViews; it is disposed in onDestroy.
    val disCompositeDisposable = CompositeDisposable()


    // Time of the back press that last restarted the exitTime window; 0 until the first press, so
    // the first press always counts as new.
    private var lastTime: Long = 0
    var count = 9
    // Shared by getpay and getStoreS so both reuse one dialog; showTipDialog declares its own
    // local of the same name and does not touch this field.
    var mTipsDialogFragment: TipsDialogFragment? = null


    var iszcview = false

    // Last page index mirrored onto the radio buttons by the pager adapter's getCount; it starts
    // at 0 to match the first page.
    var positionnums: Int = 0

    // CallBackLinster error callback: shows msg as a toast, then a network tips dialog whose text
    // depends on code. Code 0 blames the main cashier IP setting and any other code blames the
    // interface IP. Both dialog buttons run the same teardown.
    override fun onError(code: Int, msg: String?) {
        showToastMessage(msg)
        showNetWorkTipsDialog(
            if (code == 0) "主收银ip地址设置错误，请重新退出重试" else "接口ip地址设置错误，请重新退出重试",
            View.OnClickListener {
                // Blanking the saved app id and secret means the next initViews reads empty values
                // and stops at its empty-APPID check before the version request.
                edit(getSharedPreference(this)) { editor ->
                    editor.putString("login_appid", "")
                    editor.putString("appsecret", "")
                }
                // Clears AccountPresenter's shared state, then finishes this and every stacked
                // activity before ending the process.
                AccountPresenter.CleanUp()
                finish()
                ActivityStack.finishAll()
                Process.killProcess(Process.myPid())
                System.exit(0)
                startActivity(this, StartActivity::class.java)
            },
            View.OnClickListener {
                edit(getSharedPreference(this)) { editor ->
                    editor.putString("login_appid", "")
                    editor.putString("appsecret", "")
                }
                AccountPresenter.CleanUp()
                finish()
                ActivityStack.finishAll()
                Process.killProcess(Process.myPid())
                System.exit(0)
                startActivity(this, StartActivity::class.java)
            })

    }

    override fun onSuccess(msg: String?) {
    }

    // The back key is always consumed, so back never closes this screen; only the toast differs.
    // Example: a press at t=10000 with lastTime 0 restarts the window (lastTime=10000) and shows
    // the move-to-background toast. A press at t=11500 is within 2000 ms and shows the other toast
    // without moving lastTime. A press at t=12500 is 2500 ms after 10000, so it restarts the
    // window again.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键
            //当前系统时间
            if (System.currentTimeMillis() - lastTime < exitTime) {
                showToastMessage("请点击返回桌面按钮")
                return true
            } else {
                lastTime = System.currentTimeMillis()
                showToastMessage("切换后台运行，请点击返回桌面按钮")
                return true
            }
        }

        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event)
    }


    // Clears only the saved secret, so a later initViews copies an empty appsecret into
    // AccountPresenter.secretkeys unless something stores it again; login_appid is kept.
    override fun onDestroy() {
        edit(getSharedPreference(this)) { editor ->
            editor.putString("appsecret", "")
        }

        super.onDestroy()
        // Ends the RxBus subscription so showTipDialog is no longer called for this destroyed
        // activity.
        disCompositeDisposable.dispose()
        // Stops the local HTTP server singleton; any failure is swallowed so teardown still
        // completes.
        try {
            NIOHttpServer.getInstance(this).stopServer()
        } catch (e: Exception) {

        }

    }

    override fun createPresenter(): NonePresenter? {
        return NonePresenter(this)

    }

    // This layout supplies homePager_applet and the three radio buttons reached through the
    // synthetic import.
    override fun setContentLayout(): Int {
        return R.layout.activity_main_applet
    }

    // Builds a fresh TipsDialogFragment from the event: its show count goes in as "innum" and its
    // action, as text, as "tags". The dialog is shown under the tag "linqutips2". A null from
    // newInstance ends in a NullPointerException.
    private fun showTipDialog(data: MainEventData) {

        var value=data.getShowCount()
        YzLog.e("-------showTipDialog-----"+value)
        val bundle = Bundle()
        bundle.putInt("innum", value.toInt())
        bundle.putString("tags",data.getAction().toString())
        val mTipsDialogFragment = TipsDialogFragment.newInstance(bundle)
        mTipsDialogFragment?.apply {
            // Removing an already-added fragment first, with state loss allowed, keeps show from
            // being called on a fragment that is still attached.
            if (mTipsDialogFragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            }
            show(supportFragmentManager, "linqutips2")
        } ?: throw NullPointerException()
    }

    // Runs the whole startup inside one try, so an exception at any step skips every later step
    // and is only logged. The order matters: the domains are set before the network calls,
    // AccountPresenter fields are set before AccountPresenter.init, and printers reconnect before
    // the version check. An empty app id returns early, after the printer and presenter setup.
    @SuppressLint("SetTextI18n")
    override fun initViews(restore: Boolean) {
        try {
            // Each MainEventData posted on RxBus opens a tips dialog; the subscription is tied to
            // disCompositeDisposable so onDestroy can end it.
            val dispo2 = RxBus.register(MainEventData::class.java)
                .subscribe { mainEventData ->
                    showTipDialog(mainEventData)

                }
            dispo2.addToDisposable(disCompositeDisposable)

            // Each string defaults to the empty string when the key was never saved, and the later
            // empty checks rely on that.
            val login_appid = getSharedPreference(this).getString("login_appid", "")
            val shop_name = getSharedPreference(this).getString("shop_name", "")
            val kuanyi_store_id = getSharedPreference(this).getString("login_storie", "")
            val appsecret = getSharedPreference(this).getString("appsecret", "")
            val login_pay_url = getSharedPreference(this).getString("login_pay_url", "")
            val login_kyxcxurl = getSharedPreference(this).getString("login_kyxcxurl", "")

            val phone_login = getSharedPreference(this).getString("phone_login", "")

            // USB reconnect below runs only when this switch was saved as true; isOnLine defaults
            // to true and picks the API environment.
            val sb_open_usbprint =
                getSharedPreference(this).getBoolean("sb_open_usbprint", false)
            val isOnLine =
                getSharedPreference(this).getBoolean("isOnLine", true)


            MyApplication.setApiEnvironment(isOnLine!!)


            // These shared fields are filled before AccountPresenter.init and updataProduct run
            // further down.
            AccountPresenter.app_id = login_appid
            AccountPresenter.secretkeys = appsecret
            AccountPresenter.kuanyi_store_id = kuanyi_store_id
            AccountPresenter.shop_name = shop_name

            // Each button jumps the pager to a fixed page (0, 1, 2). Raising the offscreen limit
            // to 2 keeps all three pages alive, since with three pages every other page is within
            // two of the current one.
            findViewById<RadioButton>(R.id.rb_order_home).setOnClickListener {
                try {
                    homePager_applet.setOffscreenPageLimit(2)
                    homePager_applet.setCurrentItem(0)
                } catch (e: Exception) {
                    HttpPostXml.getHttpPostXml().AppLogString2("initHomePager 页面展示0异常" + e.message, "主线程")
                }
            }

            findViewById<RadioButton>(R.id.rb_kds_dashboard).setOnClickListener {
                try {
                    homePager_applet.setOffscreenPageLimit(2)
                    homePager_applet.setCurrentItem(1)
                } catch (e: Exception) {
                    HttpPostXml.getHttpPostXml().AppLogString2("initHomePager 页面展示1异常" + e.message, "主线程")
                }
            }

            findViewById<RadioButton>(R.id.rb_me_notifications).setOnClickListener {
                try {
                    homePager_applet.setOffscreenPageLimit(2)
                    homePager_applet.setCurrentItem(2)
                } catch (e: Exception) {
                    HttpPostXml.getHttpPostXml().AppLogString2("initHomePager 页面展示2异常" + e.message, "主线程")
                }
            }


            val phone_psw = getSharedPreference(this).getString("phone_psw", "")
            val kuanyi_appversion = getSharedPreference(this).getString("kuanyi_appversion", "")

            // Sends the stored login and store values through HttpPostXml's store-info post.
            HttpPostXml.getHttpPostXml()
                .creatPostBuildStoreInfo(
                    phone_login,
                    phone_psw,
                    kuanyi_store_id,
                    shop_name,
                    login_appid,
                    shop_name,
                    kuanyi_appversion
                )
            // setApi must run before the store, product and version requests below so they use the
            // stored domains.
            setApi()
            initPermission()
            initHomePager(kuanyi_store_id)
            getPermissions()

            // Rows of type "3" are treated as USB printers. Each one is matched against the
            // currently attached USB devices by serial number or by device name, and every match
            // is connected. Example: a row whose address equals an attached device's name connects
            // even if its serial differs. Any failure here is swallowed so startup continues.
            if (sb_open_usbprint) {
                try {
                    var deviceService =
                        DbUtil.getInstance().deviceService
                    val list = deviceService.queryBuilder()
                        .where(DevicePrinterDao.Properties.Type.eq("3")).list()
                    if (list != null && list.size > 0) {
                        var listusb = PosPrinterUtils.GetUsbNameslist(this)
                        list?.forEach { data ->
                            if (listusb != null && listusb.size > 0) {
                                listusb.forEach { item ->
                                    if (data.getPrinter_serialnumber()
                                            .equals(item.getSerialNumber()) || data.getAddress()
                                            .equals(item.getDeviceName())
                                    ) {
                                        connetUSB(item, false)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // Every stored printer whose type is not "3" is treated as a network printer and
            // connected by its address.
            try {
                //网络加载
                var deviceNetPrinter = DbUtil.getInstance().getDevicePrinterList()
                if (deviceNetPrinter != null && deviceNetPrinter.size > 0) {
                    deviceNetPrinter.forEach {
                        var type = it.getType().toString()
                        if (type != "3") {
                            var address = it.getAddress()
                            connetNet(address)
                        }
                    }
                }
            } catch (e: Exception) {

            }
            // Starts AccountPresenter with a fresh disposable container and this activity, which
            // implements CallBackLinster.
            AccountPresenter.init(this, CompositeDisposable(), this)
            context = applicationContext // the base library's context, read by the voice prompts below

            // A missing presenter is only logged, and the product update is skipped.
            if (AccountPresenter.accountPresenter == null) {
                YzLog.e("-accountPresenter---null------")
                HttpPostXml.getHttpPostXml().AppLogString2("accountPresenter为空 ", "主线程")
            } else {
                YzLog.e("-accountPresenter---notnull------")


                AccountPresenter.accountPresenter?.updataProduct()

            }

            try {
                // A saved Wi-Fi printer address, if any, is handed to XTUtils as its printer
                // address.
                var wifiPrint = PrefUtils.getString(this, "wifiname", "")
                if (!TextUtils.isEmpty(wifiPrint)) {
                    XTUtils.getXtUtils().setmPrinterDevicesAddress(wifiPrint)
                }
            } catch (e: Exception) {

            }



            //检查版本
            if (TextUtils.isEmpty(login_appid)) {
                showToastMessage("APPID获取为空，请重新登录")
                dismissProgressDialog()
                return
            }

            try {
                // The reply text is parsed twice. A first untyped parse checks errcode, where "0"
                // means success and any other value shows errmsg. A second parse with a TypeToken
                // then reads the AppVersion payload. An empty reply shows a retry toast.
                val source: ShopHuoDataSource = ShopHuoRepository.providerShopDataSource(this)
                source.appVersion(login_appid)
                    .doOnError { _, msg, _ ->
                        dismissProgressDialog()
                        YzLog.e("-appVersion---msg-----" + msg + "-")
                        showToastMessage("APP更新出错doOnError")
                    }
                    .doOnSuccess { t ->
                        dismissProgressDialog()
                        if (!t.isNullOrEmpty()) {
                            var response: YzResponse<*>? = GsonUtils.fromJson(t, YzResponse::class.java)
                            if ("0" == response?.errcode) {
                                // The anonymous TypeToken subclass keeps the generic argument
                                // AppVersion, which Gson needs; YzResponse::class alone would
                                // leave data untyped.
                                val listType: Type =
                                    object : TypeToken<YzResponse<AppVersion>>() {}.type
                                val version2: YzResponse<AppVersion>? =
                                    GsonUtils.fromJson(t.toString(), listType)
                                var data = version2?.data
                                // The server's version string fills both versionName and
                                // versionCode, and auto_update becomes the mandatory flag that
                                // showVersion checks.
                                val app = UpdateAppBean().apply {
                                    apkUrl = data?.version_url
                                    renewContent = data?.version_comment
                                    versionName = data?.version
                                    versionCode = data?.version
                                    versionTitle = data?.storename
                                    isMandatoryUpdates = data?.auto_update
                                }
                                showVersion(app)
                                YzLog.e("------  app.versionCode-------" + app.versionCode)
                            } else {
                                showToastMessage(response?.errmsg)
                            }
                        } else {
                            showToastMessage("获取更新信息失败，请稍后再试！")
                        }
                    }.subscribe()

            } catch (e: Exception) {
                HttpPostXml.getHttpPostXml().AppLogString("APP获取更新信息异常" + e.message)
            }


        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("登录主线程异常" + e.message, "主线程")
        }

    }

    // Reuses the single shared tips dialog, removing it first if it is already added, and shows it
    // under the caller's tag.
    fun getpay(login_pay_urla: String, login_phone_login: String, tag: String) {
        if (mTipsDialogFragment == null) {
            mTipsDialogFragment = TipsDialogFragment()
        }
        if (mTipsDialogFragment!!.isAdded) {
            supportFragmentManager.beginTransaction()
                .remove(mTipsDialogFragment!!)
                .commitAllowingStateLoss()
        }
        mTipsDialogFragment?.show(supportFragmentManager, tag)
    }

    // Fetches the store configuration for the saved app id when one exists. It shows the shared
    // tips dialog only when both mt and el come back as "0". Errors, both from the request and
    // when showing the dialog, are only logged.
    private fun getStoreS() {
        YzLog.e("-post----")
        var account = getSharedPreference(this).getString("login_appid", "")
        if (!TextUtils.isEmpty(account)) {
            try {
                val source: ShopHuoDataSource = ShopHuoRepository.providerShopDataSource(this)
                source.storeInfo(account)
                    .doOnError { _, msg, _ ->
                        YzLog.e("-cheackBindstorce---doOnError-----" + msg + "-")
                        HttpPostXml.getHttpPostXml().AppLogString("登录storeInfo 获取门店配置|出错doOnError   " + msg)
                    }
                    .doOnSuccess {
                        YzLog.e("-cheackBindstorce---doOnSuccess-----" + it + "-")
                        HttpPostXml.getHttpPostXml().AppLogString("登录storeInfo 获取门店配置|返回   " + GsonUtils.toJson(it))
                        try {
                            if (it.mt.equals("0") && it.el.equals("0")) {
                                if (mTipsDialogFragment == null) {
                                    mTipsDialogFragment = TipsDialogFragment()
                                }
                                mTipsDialogFragment?.apply {
                                    if (mTipsDialogFragment!!.isAdded) {
                                        supportFragmentManager.beginTransaction()
                                            .remove(mTipsDialogFragment!!)
                                            .commitAllowingStateLoss()
                                    }

                                    show(supportFragmentManager, "mTipsDialogFragment")
                                } ?: throw NullPointerException()

                            }
                        } catch (e: Exception) {
                            YzLog.e("登录storeInfo 获取门店配置异常   " + e.message)
                            HttpPostXml.getHttpPostXml().AppLogString("登录storeInfo 获取门店配置异常   " + e.message)
                        }

                    }.subscribe()
            } catch (e: Exception) {
                YzLog.e("登录storeInfo 获取门店配置外异常   " + e.message)
                HttpPostXml.getHttpPostXml().AppLogString("登录storeInfo 获取门店配置外异常   " + e.message)
            }
        }
    }

    // Maps the stored data_url to the "old_api" domain and main_url to "base_api". A domain is
    // replaced only when it is unset or different, and an empty stored value leaves its domain
    // untouched. Example: with "old_api" already on the stored data_url, nothing is written for
    // it.
    private fun setApi() {
        var data_url = getSharedPreference(this).getString("data_url", "")
        var main_url = getSharedPreference(this).getString("main_url", "")
        if (!TextUtils.isEmpty(data_url)) {
            //当前环境的域名
            val oldDomain = RetrofitUrlManager.getInstance().fetchDomain("old_api")
            if (oldDomain == null || oldDomain.toString() != data_url) {
                RetrofitUrlManager.getInstance().putDomain("old_api", data_url)
            }
        }

        if (!TextUtils.isEmpty(main_url)) {
            //当前环境的域名
            val oldDomain = RetrofitUrlManager.getInstance().fetchDomain("base_api")
            if (oldDomain == null || oldDomain.toString() != main_url) {
                RetrofitUrlManager.getInstance().putDomain("base_api", main_url)
            }
        }

    }

    // Copies the bean into a fresh one, moving versionCode into versionName and isMandatoryUpdates
    // into isMandatoryUpdate. Only a mandatory version reaches judgeUpdate; a non-mandatory one
    // shows nothing.
    private fun showVersion(version2: UpdateAppBean?) {

        version2?.apply {
            val app = UpdateAppBean().apply {
                apkUrl = version2.apkUrl
                renewContent = version2.renewContent
                versionTitle = version2.versionTitle
                versionName = version2.versionCode
                isMandatoryUpdate = version2.isMandatoryUpdates
            }
            if (app.isMandatoryUpdate) {
                // The last argument is the message for when no newer version exists.
                UpdateAppManager.Builder().buildWithNoParams().judgeUpdate(app, this@MainActivity,
                    object : UpdateCallback() {
                        override fun noNewApp(error: String) {
                        }
                    }, object :
                        IUpdateDialogFragmentListener {
                        override fun onUpdateNotifyDialogCancel(
                            updateApp: UpdateAppBean?,
                            fragment: DialogFragment?
                        ) {
                            // Cancelling a constrained update closes every activity; otherwise
                            // only the dialog is dismissed.
                            if (updateApp != null && updateApp.isConstraint()) {
                                ActivityStack.finishAll()
                            } else {
                                fragment?.dismiss()
                            }
                        }

                        override fun onUpdateNotifyDialogShow(
                            updateApp: UpdateAppBean?,
                            fragment: DialogFragment?
                        ) {
                            YzLog.e("---更新提示已经弹出----")
                        }
                    }, "当前已经是最新版本了"
                )
            }

        }
    }

    // Checks each listed permission and asks only for the ones not granted, using request code
    // 123, which onRequestPermissionsResult matches. A failed check for one permission is skipped
    // and the rest are still checked.
    private fun initPermission() {
        try {

            //6.0权限的检查
            val permissions = arrayOf(
                Manifest.permission.INTERNET,                                //网络
                Manifest.permission.ACCESS_NETWORK_STATE,                     //网络
                Manifest.permission.MODIFY_AUDIO_SETTINGS,                   //调节声音大小
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.ACCESS_FINE_LOCATION,                    //wifi
                Manifest.permission.ACCESS_COARSE_LOCATION,                  //wifi
                Manifest.permission.ACCESS_WIFI_STATE,                       //wifi
                Manifest.permission.CHANGE_WIFI_STATE                        //wifi
            )
            //去掉已经允许的，剩下没允许的

            val permissionList = ArrayList<String>()
            for (permission in permissions) {
                try {
                    val ret = ContextCompat.checkSelfPermission(this, permission)
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(permission)
                    }
                } catch (e: Exception) {

                }
            }
            val myList = arrayOfNulls<String>(permissionList.size)
            if (permissionList.isNotEmpty()) {
                // Nothing is requested when everything is already granted, so no result callback
                // arrives in that case.
                ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), 123);
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("获取权限异常   " + e.message, "主线程")
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    // Asks the app's socket service, when one exists, to connect again each time this screen comes
    // to the front.
    override fun onResume() {
        super.onResume()

        var socketService = MyApplication.socketService
        socketService?.apply {
            connection()
        }
    }

    // For request code 123 a voice prompt plays whatever the grant results were.
    // open_voice_service, which defaults to true, chooses the voice-on or voice-off clip. It uses
    // the base library context set in initViews.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (123 == requestCode) {
            try {
                val open_voice_service =
                    getSharedPreference(this).getBoolean("open_voice_service", true)

                if (open_voice_service!!) {
                    Audios.playVoice(context, R.raw.kaiqiyuyintx)
                } else {
                    Audios.playVoice(context, R.raw.guanbyuyin)
                }
            } catch (e: Exception) {
                HttpPostXml.getHttpPostXml().AppLogString("onRequestPermissionsResult  语音异常   " + e.message)
            }

        }
    }

    // Builds the three page fragments once with the store id and serves them by index from that
    // fixed list. Any failure is only logged and leaves the pager without an adapter.
    private fun initHomePager(storeid: String) {
        try {
            val fragments: List<BaseFragment<*>> = listOf(
                OrderHomeFragment.newInstance(storeid),
                AppletDataFragment.newInstance(storeid),
                AppletMeFragment.newInstance(storeid)
            )

            val pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }


                // Besides returning 3, getCount syncs the radio buttons with
                // NoScrollViewPager.positionnum each time the pager calls it. Example: positionnum
                // 2 with positionnums 0 checks only the third button and stores 2, so the buttons
                // are not touched again until positionnum changes.
                override fun getCount(): Int {
                    if (positionnums != NoScrollViewPager.positionnum) {
                        if (NoScrollViewPager.positionnum == 0) {
                            findViewById<RadioButton>(R.id.rb_order_home).isChecked = true
                            findViewById<RadioButton>(R.id.rb_kds_dashboard).isChecked = false
                            findViewById<RadioButton>(R.id.rb_me_notifications).isChecked = false
                        } else if (NoScrollViewPager.positionnum == 1) {
                            findViewById<RadioButton>(R.id.rb_order_home).isChecked = false
                            findViewById<RadioButton>(R.id.rb_kds_dashboard).isChecked = true
                            findViewById<RadioButton>(R.id.rb_me_notifications).isChecked = false
                        } else if (NoScrollViewPager.positionnum == 2) {
                            findViewById<RadioButton>(R.id.rb_order_home).isChecked = false
                            findViewById<RadioButton>(R.id.rb_kds_dashboard).isChecked = false
                            findViewById<RadioButton>(R.id.rb_me_notifications).isChecked = true
                        }
                        positionnums = NoScrollViewPager.positionnum
                    }
                    return fragments.size
                }

                override fun getItemId(position: Int): Long {
                    return super.getItemId(position)
                }

                override fun getItemPosition(`object`: Any): Int {
                    return super.getItemPosition(`object`)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return super.getPageTitle(position)
                }

                // Leaving this empty skips the base class's detach, so pages moved out of the
                // offscreen range stay attached in the fragment manager.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    return super.instantiateItem(container, position)
                }
            }

            homePager_applet.adapter = pagerAdapter
            // Starts with an offscreen limit of 1; the radio button handlers raise it to 2.
            homePager_applet.offscreenPageLimit = 1
            homePager_applet.currentItem = 0

        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("initHomePager 页面展示异常" + e.message, "主线程")
        }

    }


    // Exceptions from the base handling of results are logged instead of thrown.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("onActivityResult  show异常   " + e.message)
        }
    }

    // Acts only on a "PayCount" event while the activity is not finishing; any other event is just
    // logged. The store data is saved and a remaining-count text is set on
    // AccountPresenter.shengyu. The pay dialog is then cleared, given the new data and shown
    // unless the status rules it out.
    override fun eventToDo(socketEventData: SocketEventData?) {
        try {
            //显示支付
            if (!isFinishing && "PayCount" == socketEventData?.getAction()) {
                YzLog.e("剩余--------" + socketEventData?.getStoreData()?.getPay_count())
                if (payDialog == null) {
                    payDialog = PayOrderDialogFragment()
                    HttpPostXml.getHttpPostXml().AppLogString("登录统计判断会员payDialog 为空:" + GsonUtils.toJson(socketEventData))
                }
                this.storeData = socketEventData?.getStoreData()
                if (storeData != null) {
                    try {
                        // A numeric istianshu above -1 gives the days text, otherwise the order
                        // count is used. Example: "5" gives days 5, while "-1" or a non-number
                        // falls back to pay_count.
                        if (storeData?.getistianshu().isNumbers() && storeData?.getistianshu()
                                .toString().toInt() > -1
                        ) {
                            AccountPresenter.shengyu =
                                "剩余天数：" + storeData?.getistianshu() + "天"
                        } else {
                            AccountPresenter.shengyu =
                                "剩余单数：" + storeData?.getPay_count() + "单"
                        }
                        // An already-added pay dialog is removed first so the later show is not
                        // called on an attached fragment.
                        payDialog?.run {
                            if (payDialog!!.isAdded) {
                                supportFragmentManager.beginTransaction()
                                    .remove(payDialog!!)
                                    .commitAllowingStateLoss()
                            }
                        }
                        payDialog?.run {
                            setStoreData(this@MainActivity.storeData)
                        }

                        // 状态为 3 或 4 时不弹出支付框
                        if (storeData?.getispanduan().isNumbers()) {
                            // A non-numeric status skips the show as well; in every case the
                            // dialog has already received the new store data.
                            if (storeData?.getispanduan()?.toInt() == 3 || storeData?.getispanduan()?.toInt() == 4) {
                                return
                            }
                            payDialog?.show(supportFragmentManager, "main")
                        }
                    } catch (e: Exception) {
                        HttpPostXml.getHttpPostXml().AppLogString("登录统计判断会员信息异常   " + GsonUtils.toJson(socketEventData) + e.message)
                    }
                } else {
                    HttpPostXml.getHttpPostXml().AppLogString("登录统计判断会员信息直接显示storeData为空  " + GsonUtils.toJson(socketEventData))
                }


            } else {
                HttpPostXml.getHttpPostXml().AppLogString(
                    "登录统计判断会员PayCount isFinishing有问题直接返回:" + GsonUtils.toJson(
                        socketEventData!!
                    )
                )
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("登录统计判断会员信息异常外面   " + e.message)
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    private fun getPermissions() {
    }

    override fun onFail(msg: String?) {

    }

    // Connects one USB printer through the NewXTUtils singleton when the device has a name.
    // Results only go to the printer log. isActicls is passed through unchanged.
    private fun connetUSB(deviceusb: UsbDevice, isActicls: Boolean) {
        try {
            if (!TextUtils.isEmpty(deviceusb.getDeviceName()) && NewXTUtils.getXtUtils() != null) {
                NewXTUtils.getXtUtils()
                    .connUsbAdrresssPrinter(
                        isActicls, deviceusb.getDeviceName(), this, true, deviceusb,
                        object : ConnectCallbackLIsnter {
                            override fun onsucess(s: Any) {

                                HttpPostXml.getHttpPostXml().AppLogString2("主界面自动connetUSB成功:" + deviceusb.getDeviceName(),"打印机日志")

                            }

                            override fun onfailed(failed: Any, what: Int) {

                                HttpPostXml.getHttpPostXml().AppLogString2("主界面自动connetUSB失败onfailed1 " + deviceusb.getDeviceName(),"打印机日志")

                            }

                            override fun onfailed(what: Any) {

                                HttpPostXml.getHttpPostXml().AppLogString2("主界面自动connetUSB失败onfailed2 " + deviceusb.getDeviceName(),"打印机日志")

                            }
                        })
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("主界面自动connetUSB异常:usbAdrresss","打印机日志")

        }
    }

    // Connects a network printer by the given address string; its callbacks are empty, so success
    // and failure leave no trace here.
    private fun connetNet(usbAdrresss: String) {

        try {
            if (!TextUtils.isEmpty(usbAdrresss) && NewXTUtils.getXtUtils() != null) {
                NewXTUtils.getXtUtils()
                    .connIpAddressPrinter(usbAdrresss, this, true, object : ConnectCallbackLIsnter {
                        override fun onsucess(s: Any) {
                        }

                        override fun onfailed(failed: Any, what: Int) {
                        }

                        override fun onfailed(what: Any) {
                        }
                    })
            }
        } catch (e: Exception) {

        }
    }


    // Returns at once for an empty address. Only state 2 (USB) does further work: it finds the
    // attached device by name and serial and asks for permission when it is missing. The answer
    // comes back as a broadcast, and receiver connects the device on a grant.
    private fun ConnPrintList(
        state: Int,
        priid: Int,
        macAddress: String,
        serialnumber: String
    ) {
        try {
            if (TextUtils.isEmpty(macAddress)) {

                return
            }
            // Fetches the shared thread pool into the field.
            threadPool = ThreadPool.getInstantiation()
            // 2:USB格式，只有 USB 打印机需要申请权限
            if (2 == state) {
                YzLog.e("主界面USB:" + macAddress + "   " + serialnumber)
                val usbDevice = GBUtils.getUsbDeviceFromName(this, macAddress, serialnumber)
                if (usbManager == null) {
                    usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
                }
                if (usbManager != null) {

                    if (usbDevice != null) {
                        if (!usbManager!!.hasPermission(usbDevice)) {
                            // The intent's action must equal the one receiver matches, or the
                            // permission answer would never reach connetUSB.
                            mPermissionIntent =
                                PendingIntent.getBroadcast(
                                    this,
                                    0,
                                    Intent("com.android.example.USB_PERMISSION"),
                                    0
                                )
                            usbManager!!.requestPermission(usbDevice, mPermissionIntent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机showPrinterTypeList|ConnPrintList监听多设备主界面打印： " + e.toString(),"打印机日志")
        }

    }

    /**
     * 佳博打印机
     * 广播监听主动连接或者广播监听打印
     */
    private fun GetUsbssion() {
        // Each stored printer is mapped to a ConnPrintList state and handled inside its own try,
        // so one bad row does not stop the rest. A null serial stays as the empty string, and the
        // row's id is converted to an Int.
        try {
            val list = DbUtil.getInstance().getDevicePrinterList()

            if (list != null && list.size > 0) {
                YzLog.e("主界面|打印机缓存数量：" + list.size)
                list.forEach {
                    try {
                        var lenth = list.size
                        YzLog.e("主界面|打印机缓存数量：" + lenth + "   " + it.get_id().toString() + "   " + it.getAddress())
                        var priid = it.get_id().toString()
                        var address = it.getAddress()
                        var serialnumber = ""
                        try {
                            if (it?.getPrinter_serialnumber() != null) {
                                serialnumber = it.getPrinter_serialnumber()
                            }
                        } catch (e: Exception) {

                        }

                        // 类型 3 → 2, 类型 2 → 1, 类型 1 → 3
                        if (it.getType().toString() == "3") {
                            ConnPrintList(
                                2, priid.toInt(), address,
                                serialnumber
                            )
                        } else if (it.getType().toString() == "2") {
                            ConnPrintList(
                                1, priid.toInt(), address,
                                serialnumber
                            )
                        } else if (it.getType().toString() == "1") {
                            ConnPrintList(
                                3, priid.toInt(), address,
                                serialnumber
                            )
                        }

                    } catch (e: Exception) {
                        HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机|多设备主界面打印onCreate1111异常： " + e.toString(),"打印机日志")
                    }


                }
            }

        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机|多设备主界面打印onCreate异常： " + e.toString(),"打印机日志")
        }


    }


    // Handles three USB broadcasts. A permission answer connects the device when granted and shows
    // a toast asking for access when denied. An attach connects the device only when a stored type
    // "3" printer has a matching non-empty serial number. A detach is only logged. Any exception
    // is logged under the USB log tag.
    @SuppressLint("CheckResult")
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                YzLog.e("佳博打印机|广播监听中:${intent.action!!}")

                when (intent.action) {
                    "com.android.example.USB_PERMISSION" -> {
                        // Locks on the receiver object, so two permission answers are handled one
                        // at a time.
                        synchronized(this) {
                            val device: UsbDevice =
                                intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                            HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机|receiver监听多设备主界面打印广播监听ACTION_USB_PERMISSION： "+ GsonUtils.toJson(
                                device
                            ),"USB监听日志")
                            if (intent.getBooleanExtra(
                                    UsbManager.EXTRA_PERMISSION_GRANTED,
                                    false
                                )
                            ) {
                                connetUSB(device,false)
                            }else{
                                GBUtils.toast(this@MainActivity,"请给予访问USB权限")
                            }
                        }
                    }

                    UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                        var device: UsbDevice? =
                            intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                        HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机|receiver监听多设备主界面打印：Usb插入 ","USB监听日志")
                        device?.apply {
                            var deviceusb = this

                            val printerList =
                                DbUtil.getInstance().getDevicePrinterList()



                            if (printerList != null && printerList.isNotEmpty()) {
                                printerList.forEach {
                                    // Unlike the startup reconnect in initViews, an attach matches
                                    // on serial number only, not on device name.
                                    if (it.getType().toString() == "3") {
                                        if (!TextUtils.isEmpty(it.getPrinter_serialnumber()) && it.getPrinter_serialnumber()
                                                .equals(deviceusb.serialNumber)
                                        ) {
                                            connetUSB(deviceusb,false)
                                        }
                                    }
                                }
                            }

                        }

                    }

                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        var device =
                            intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                        HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机|receiver监听多设备主界面打印：Usb连接断开 "+ GsonUtils.toJson(
                            device
                        ),"USB监听日志")
                    }
                }

            } catch (e: Exception) {
                HttpPostXml.getHttpPostXml().AppLogString2("佳博打印机|receiver监听多设备主界面打印异常： " + e.toString(),"USB监听日志")
            }

        }

    }


}
