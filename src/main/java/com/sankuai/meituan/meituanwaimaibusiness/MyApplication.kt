/*
 * Sets up the whole app process and runs the order socket connection for its lifetime.
 * attachBaseContext installs multidex and hot-patch support. onCreate then sets base URLs,
 * initialises logging, printer and database helpers, binds the socket and step services, starts a
 * keep-alive foreground service and configures Bugly. When the socket service connects, a listener
 * sends a login message on every connect, and evenAnalyticals routes each incoming JSON message by
 * its action: login results go out on RxBus, orders go to PosUtils or the printer, and most
 * requests get a "response" acknowledgement. A background loop repeatedly releases due advance
 * orders, re-sends a setConfig subscription and clears stored failed orders, while the companion
 * object holds the shared service references, credentials and environment switching.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.StrictMode
import android.support.multidex.MultiDex
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import cn.syrora.base.RxBus
import cn.syrora.base.SocketEventData
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.getContext
import cn.syrora.base.utils.doOnError
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.YzLog
import cn.syrora.net.EnvironmentConfig
import cn.syrora.net.KuanyiEnvironmentConfig
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager

import com.facebook.stetho.Stetho
import com.fanjun.keeplive.KeepLive
import com.fanjun.keeplive.config.ForegroundNotification
import com.fanjun.keeplive.config.ForegroundNotificationClickListener
import com.fanjun.keeplive.config.KeepLiveService
import com.google.gson.reflect.TypeToken
import com.lei.lib.java.rxcache.RxCache
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.Keepalive.SystemHelper
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.KYPublicMethods
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.POSAgainPlaceOrder
import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.SocketRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.WmOrderStatusResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.dealOrderStatusData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter
import com.sankuai.meituan.meituanwaimaibusiness.printer.utils.XTUtils
import com.sankuai.meituan.meituanwaimaibusiness.socket.AsyncSocketService
import com.sankuai.meituan.meituanwaimaibusiness.socket.Consts
import com.sankuai.meituan.meituanwaimaibusiness.socket.OnDataReceivedListener
import com.sankuai.meituan.meituanwaimaibusiness.socket.StepService
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.Bage
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseSocketData
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.LoginData
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.SocketResponse
import com.sankuai.meituan.meituanwaimaibusiness.store.DbManager
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.POSAgainPlaceOrderDao
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.WMAdvanceOrderDao
import com.sankuai.meituan.meituanwaimaibusiness.utils.AnalyticalDataUtils
import com.sankuai.meituan.meituanwaimaibusiness.utils.AppExceptionHandler
import com.sankuai.meituan.meituanwaimaibusiness.utils.Audios
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import com.sankuai.meituan.meituanwaimaibusiness.utils.KYScheduledThreadPool
import com.sankuai.meituan.meituanwaimaibusiness.utils.PosUtils
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.interfaces.BetaPatchListener
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import com.yhao.floatwindow.PermissionListener
import com.yhao.floatwindow.ViewStateListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins

import java.security.SecureRandom
import java.util.Locale

/**
 * Registered as the process Application. onCreate assigns myApplication before anything else,
 * because every companion helper reads SharedPreferences through that reference and silently falls
 * back to null or default values while it is unset.
 */
class MyApplication : Application() {

    /**
     * Serves both as the Android log tag and as a prefix inside the text uploaded through
     * HttpPostXml.
     */
    private val TAG = "订单打印"
    /**
     * Holds the one ServiceConnection for AsyncSocketService. bindSocketService creates it once
     * and returns the same object on every rebind, so each bind and its callbacks go through a
     * single instance.
     */
    var conns: ServiceConnection? = null
    /**
     * Holds the one ServiceConnection for StepService, created by bindStepService. initKeepLive's
     * onWorking passes this field directly, so it relies on onCreate having called bindStepService
     * first.
     */
    var stepconn: ServiceConnection? = null
    var issocket: Int = 0
    /**
     * Non-null once the polling loop has been started. onServiceConnected checks it so that a
     * service reconnect does not start a second loop.
     */
    var myThread: MyThread? = null

    /**
     * Only logs success or failure under TAG and takes no other action.
     */
    private val mPermissionListener = object : PermissionListener {
        override fun onSuccess() {
            Log.d(TAG, "onSuccess")
        }

        override fun onFail() {
            Log.d(TAG, "onFail")
        }
    }

    /**
     * Each callback only writes a debug log line. No view state is kept.
     */
    private val mViewStateListener = object : ViewStateListener {
        override fun onPositionUpdate(x: Int, y: Int) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y)
        }

        override fun onShow() {
            Log.d(TAG, "onShow")
        }

        override fun onHide() {
            Log.d(TAG, "onHide")
        }

        override fun onDismiss() {
            Log.d(TAG, "onDismiss")
        }

        override fun onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart")
        }

        override fun onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd")
        }

        override fun onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop")
        }
    }

    /**
     * Both calls run here rather than in onCreate: MultiDex.install must finish before classes
     * from secondary dex files are loaded, and Tinker must be installed before the rest of the
     * application code runs so that a downloaded patch can take effect.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        //bugly 热更新
        Beta.installTinker()
    }


    /**
     * The steps run in a fixed order: URLs, then helper init, then lifecycle callbacks, service
     * binding, thread pool, cache, keep-alive, StrictMode and finally Bugly. Each risky step has
     * its own try/catch, so one failure is logged and the later steps still run.
     */
    override fun onCreate() {
        super.onCreate()
        myApplication = this
        // Must come before any setApiEnvironment call, which copies these KuanyiEnvironmentConfig
        // values into RetrofitUrlManager.
        setUpEnvironment()
        // This initialises HttpPostXml and the exception handler, which the catch blocks further
        // down in onCreate use for logging.
        thirdPartyInit()
        registerLifeCycleCallback()
        // In a fresh process the static reference is still null, so the socket service is bound
        // once. Binding is asynchronous: socketService stays null until onServiceConnected runs.
        if (socketService == null) {
            AsyncSocketService.bindService(this, bindSocketService())
        }
        if (stepService == null) {
            StepService.bindService(this, bindStepService())
        }
        // The pool must exist before the loginFail branch in evenAnalyticals schedules a delayed
        // reconnect through executeDelay.
        KYScheduledThreadPool.init()
        RxCache.init(this)
        YzLog.e("-------app启动------")
        // A failure while building the notification or starting KeepLive is caught and uploaded,
        // so StrictMode and Bugly setup below still happen.
        try{
            ForegroundNotification.ini()
            initKeepLive()
        }catch (e: Exception) {
            Log.d(TAG, "setKeepalive 保活事件异常：" + e.toString());
            HttpPostXml.getHttpPostXml().AppLogString2(TAG + "setKeepalive 保活事件异常：" + e.toString(), "主线程")
        }
        setStrictMode()

        //热更新 开关
        // true 为开启热更新 false 为关闭热更新
        Beta.enableHotfix = true
        // 是否自动下载补丁
        Beta.canAutoDownloadPatch = true
        //是否提示用户重启
        Beta.canNotifyUserRestart = true
        //是否自动合成补丁
        Beta.canAutoPatch = true
        // Every Beta flag and both listeners are assigned before Bugly.init at the end of
        // onCreate, so they are in place when the SDK starts.
        Beta.autoCheckUpgrade = true
        HttpPostXml.getHttpPostXml().AppLogString2("启动热更新流程不自动重启", "BUGLYLOG")
        // Every upgrade callback only writes a local log line and uploads the event name under the
        // BUGLYLOG tag. None of them changes app state.
        Beta.upgradeStateListener = object : UpgradeStateListener {
            override fun onUpgradeFailed(b: Boolean) {
                YzLog.e(TAG + "-----------onUpgradeFailed--------")
                HttpPostXml.getHttpPostXml().AppLogString2("onUpgradeFailed", "BUGLYLOG")
            }

            override fun onUpgradeSuccess(b: Boolean) {
                YzLog.e(TAG + "-----------onUpgradeSuccess--------")
                HttpPostXml.getHttpPostXml().AppLogString2("onUpgradeSuccess", "BUGLYLOG")
            }

            override fun onUpgradeNoVersion(b: Boolean) {
                YzLog.e(TAG + "-----------onUpgradeNoVersion--------")
                HttpPostXml.getHttpPostXml().AppLogString2("已经是最新版本onUpgradeNoVersion", "BUGLYLOG")
            }

            override fun onUpgrading(b: Boolean) {
                YzLog.e(TAG + "-----------onUpgrading--------")
                HttpPostXml.getHttpPostXml().AppLogString2("onUpgrading", "BUGLYLOG")
            }

            override fun onDownloadCompleted(b: Boolean) {
                YzLog.e(TAG + "-----------onDownloadCompleted--------")
                HttpPostXml.getHttpPostXml().AppLogString2("onDownloadCompleted", "BUGLYLOG")
            }
        }
        // Reports each hot-patch stage. Only download progress and a successful apply are shown to
        // the user as toasts; all the other callbacks just log and upload.
        Beta.betaPatchListener = object : BetaPatchListener {
            override fun onPatchReceived(patchFileUrl: String) {
                YzLog.e(TAG + "------------------" + patchFileUrl)
                HttpPostXml.getHttpPostXml().AppLogString2("---------onPatchReceived----补丁下载地址-----" + patchFileUrl, "BUGLYLOG")
            }

            override fun onDownloadReceived(savedLength: Long, totalLength: Long) {
                // Shows the progress as a whole percentage computed with integer division. For
                // example, 512 of 2048 bytes gives 100*512/2048 = 25 and the toast reads the
                // downloading label followed by "25%". A zero total shows 0 so that nothing is
                // divided by zero.
                Toast.makeText(applicationContext, String.format(Locale.getDefault(), "%s %d%%",
                        Beta.strNotificationDownloading,
                        (if (totalLength == 0L) 0L else 100 * savedLength / totalLength).toInt()), Toast.LENGTH_SHORT).show()
                YzLog.e(TAG + "----------onDownloadReceived---------")
                // The uploaded progress line uses the same zero-total guard as the toast above.
                if (totalLength == 0L) {
                    HttpPostXml.getHttpPostXml().AppLogString2("onDownloadReceived下载进度：0", "BUGLYLOG")
                } else {
                    HttpPostXml.getHttpPostXml().AppLogString2("onDownloadReceived下载进度：" + savedLength * 100 / totalLength, "BUGLYLOG")
                }
            }

            override fun onDownloadSuccess(patchFilePath: String) {
                YzLog.e(TAG + "---------onDownloadSuccess---------")
                HttpPostXml.getHttpPostXml().AppLogString2("onDownloadSuccess补丁下载成功： " + patchFilePath, "BUGLYLOG")
            }

            override fun onDownloadFailure(msg: String) {
                YzLog.e(TAG + "---------onDownloadFailure---------")
                HttpPostXml.getHttpPostXml().AppLogString2("onDownloadFailure补丁下载失败：" + msg, "BUGLYLOG")
            }

            override fun onApplySuccess(msg: String) {
                // Shows the message from the patch library to the user as it is, then logs it.
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                YzLog.e(TAG + "---------onApplySuccess---------")
                HttpPostXml.getHttpPostXml().AppLogString2("onApplySuccess补丁应用成功：" + msg, "BUGLYLOG")
            }

            override fun onApplyFailure(msg: String) {
                YzLog.e(TAG + "----------onApplyFailure---------")
                HttpPostXml.getHttpPostXml().AppLogString2("onApplyFailure补丁应用失败：" + msg, "BUGLYLOG")
            }

            override fun onPatchRollback() {
                YzLog.e(TAG + "----------onPatchRollback---------")
                HttpPostXml.getHttpPostXml().AppLogString2("onPatchRollback补丁应用失败", "BUGLYLOG")
            }

        }
        // Sets user identity data before Bugly.init. This block has its own catch, so a bad stored
        // value cannot stop the init call below.
        try {
            Bugly.setUserId(this, "printshop")
            // Uses "99999" when no store id is stored at all, and the tag 88888 when an empty
            // string is stored. A stored value that is not numeric makes parseInt throw; the
            // exception is caught and uploaded, and the remaining user data calls in this block
            // are skipped.
            var account = getSharedPreference(this).getString("login_storie", "99999")
            if(account != null && !account.equals("")){
                Bugly.setUserTag(this, Integer.parseInt(account))
            }else{
                Bugly.setUserTag(this, 88888)
            }
            Bugly.putUserData(this, "kuanyi", "123456")
            Bugly.setAppChannel(this, "printshop")
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("设置bugly异常信息:" + e.toString(), "BUGLYLOG")
        }
        // This call sits outside the try block, so it runs even when setting the user data failed.
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }


    /**
     * The thread policy permits every operation, so disk or network work on the main thread is not
     * flagged. The VM policy detects every kind of VM violation but only logs it through
     * penaltyLog and never kills the process. The annotation marks the StrictMode API level.
     */
    @TargetApi(9)
    protected fun setStrictMode() {
        try {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build()) //允许主线程中的全部操作
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
        } catch (e: Exception) {
            YzLog.e(TAG+"setStrictMode异常：" + e.toString());
        }
    }
    /**
     * Builds the persistent foreground notification and starts KeepLive in ROGUE mode. The library
     * calls onWorking whenever the keep-alive service runs, and that callback is used to rebind
     * the services and restore the socket.
     */
    private fun initKeepLive() {
        val foregroundNotification = ForegroundNotification("外卖来了", "外卖来了正在运行中...", R.mipmap.ic_launchers, object : ForegroundNotificationClickListener {
            override fun foregroundNotificationClick(context: Context, intent: Intent) {
                Log.d(TAG, "setKeepalive 定义前台服务的通知点击事件")
                // Blocks the calling thread for 500 ms before SystemHelper brings the app to the
                // front.
                Thread.sleep(500)
                SystemHelper.setTopApp(this@MyApplication);
            }
        })

        KeepLive.startWork(this, KeepLive.RunMode.ROGUE, foregroundNotification, object : KeepLiveService {
            override fun onStop() {
                Log.d(TAG, "setKeepalive onWorking onStop")
            }

            // Restores the connection in this order: rebind any service whose static reference is
            // null, reconnect if not connected, call connection(), and then ask AccountPresenter
            // to resubscribe orders. Any exception is only uploaded.
            override fun onWorking() {
                try {
                    Log.d(TAG, "setKeepalive onWorking ")
                    HttpPostXml.getHttpPostXml().AppLogString2("KeepLive保活的服务正常后台运行", "socket通讯连接")
                    if (socketService == null) {
                        AsyncSocketService.bindService(this@MyApplication, bindSocketService())
                    }
                    if (stepService == null) {
                        // Passes the stepconn field itself instead of calling bindStepService().
                        StepService.bindService(this@MyApplication, stepconn)
                    }
                    // When socketService is still null, the safe calls make reconnect and
                    // connection no-ops. The binding started just above completes later through
                    // onServiceConnected.
                    if (socketService == null || !socketService!!.isConnection()) {
                        socketService?.reconnect()
                    }
                    socketService?.connection()
                    AccountPresenter.accountPresenter?.socketorder()
                } catch (e: Exception) {
                    HttpPostXml.getHttpPostXml().AppLogString2("KeepLive onWorking异常" + e.toString(), "socket通讯连接")
                }

            }
        })

    }


    /**
     * Writes production base URLs into the two global config objects. setApiEnvironment later
     * reads these fields to choose which domains RetrofitUrlManager uses.
     */
    private fun setUpEnvironment() {
        EnvironmentConfig.productionUrl = "http://gateway.2dfire.com"
        KuanyiEnvironmentConfig.productionUrl = "https://x3.printsvc.example" //线上地址
        KuanyiEnvironmentConfig.fuUrl = "http://fu.printsvc.example"
        KuanyiEnvironmentConfig.statisticalUrl = "http://wm.printsvc.example"
        KuanyiEnvironmentConfig.shopInfoUrl = "https://webapi.printsvc.example"
    }

    /**
     * Returns the cached connection, creating it on the first call. On connect it stores the
     * binder's service in the static socketService, registers the data listener through initSocket
     * and starts the polling loop once.
     */
    fun bindSocketService(): ServiceConnection {

        try {
            if (conns == null) {
                conns = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        // The cast assumes the bound service returns an
                        // AsyncSocketService.SocketBinder; any other binder type throws
                        // ClassCastException.
                        socketService = (service as AsyncSocketService.SocketBinder).getService()
                        if (null == socketService) {
                            YzLog.e("socketService--null")
                        } else {
                            YzLog.e("socketService--已开启服务")
                            // initSocket runs on every connect, so a rebound service gets a fresh
                            // listener registered.
                            initSocket()
                            // The myThread check keeps a single polling loop per process across
                            // repeated connects.
                            if (myThread == null) {
                                myThread = MyThread()
                                Thread(myThread).start()
                            }
                        }
                    }

                    // Runs when the bound service dies. socketService is not cleared here, so the
                    // old reference stays until the next onServiceConnected replaces it. Each
                    // service is rebound only when its own connection getter reports null.
                    override fun onServiceDisconnected(name: ComponentName) {
                        if (null != socketService) {
                            YzLog.e("------启动服务------")
                            try {
                                if (socketService?.getConnection() == null) {
                                    AsyncSocketService.bindService(getApplicationContext(), bindSocketService())
                                }
                                if (stepService?.getServiceConnection() == null) {
                                    StepService.bindService(getApplicationContext(), bindStepService())
                                }
                            } catch (e: Exception) {
                                YzLog.e("-------AsyncSocketService 绑定建立链接----异常--" + e)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("绑定bindSocketService异常" + e.toString(), "主线程")
        }
        return conns!!
    }

    /**
     * Same lazy pattern as bindSocketService. The connect callback only stores the StepService
     * instance; it does not register listeners or start threads.
     */
    fun bindStepService(): ServiceConnection {
        try {
            if (stepconn == null) {
                stepconn = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        // The cast assumes a StepService.StepBinder; any other binder type throws
                        // ClassCastException.
                        stepService = (service as StepService.StepBinder).getService()
                        YzLog.e("ServiceConnection--连接")
                    }

                    // When the step service dies, both services are checked and rebound under the
                    // same conditions as in the socket connection's disconnect callback.
                    override fun onServiceDisconnected(name: ComponentName) {
                        try {
                            if (socketService?.getConnection() == null) {
                                AsyncSocketService.bindService(getApplicationContext(), bindSocketService())
                            }
                            if (stepService?.getServiceConnection() == null) {
                                StepService.bindService(getApplicationContext(), bindStepService())
                            }
                        } catch (e: Exception) {
                            YzLog.e("-------AsyncSocketService 绑定建立链接----异常--" + e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return stepconn!!
    }

    //发现第三方 setConfig
    private fun thirdpartysocket() {
        // Builds the setConfig request from the current AccountPresenter app id and store id with
        // x2 set to 1, serialises it with Gson and sends it only while the socket reports
        // connected. The server's answer comes back through evenAnalyticals in the "setConfig"
        // branch.
        try {
            var hashMap = HashMap<String, Any>()
            hashMap.put("appid", AccountPresenter.app_id)
            hashMap.put("action", "setConfig")
            hashMap.put("storeid", AccountPresenter.kuanyi_store_id)
            hashMap.put("x2", 1)
            // The !! is reached only after the null check, so it applies to the result of
            // isConnection() on a present service.
            if (socketService != null && socketService?.isConnection()!!) {
                socketService?.sendData(GsonUtils.toJson(hashMap))
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("发送 setConfig 异常 = " + e.message)
        }
    }

    //设置缓存里面不在请求的订单
    private fun thircolseorder() {
        // Loads every stored re-order row that has order data and deletes each row by its id
        // before the remarks check runs. For example, a row with remarks "12" is deleted and
        // logged as having reached the limit, while a row with remarks "3" is deleted without that
        // log line.
        try {
            val list = DbUtil.getInstance().getAgainPlaceOrderService().queryBuilder().where(POSAgainPlaceOrderDao.Properties.OrderData.isNotNull).list()
            if (list != null && list.size > 0) {
                HttpPostXml.getHttpPostXml().AppLogString2("缓存下单失败数据，需要重新下单数量：" + list.size, "缓存下单日志")
                for (posAgainPlaceOrder: POSAgainPlaceOrder in list) {
                    DbUtil.getInstance().getAgainPlaceOrderService().deleteByKey(posAgainPlaceOrder.get_id())
                    // Non-numeric remarks make toInt() throw. The outer catch then logs the error,
                    // and the rows after that one are left for the next cycle.
                    if (posAgainPlaceOrder.remarks.equals("10") || posAgainPlaceOrder.remarks.toInt() > 10) {
                        HttpPostXml.getHttpPostXml().AppLogString2("缓存下单失败数据，达到10次不再循环 " + posAgainPlaceOrder.remarks + "----" + posAgainPlaceOrder.orderData, "缓存下单日志")
                        continue
                    }
                }
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("缓存下单失败数据异常" + e.message, "缓存下单日志")
        }
    }


    //处理缓存里已到下单时间的预订单
    private fun thirdReserveTime() {
        // Releases advance orders whose time has come. Each row's end time is compared against the
        // current time shifted by the merchant's deliver_time setting, and any row with a positive
        // comparison result is removed from storage and handed to PosUtils as a normal order.
        try {
            // 商家设置的预订单时间
            val deliver_time = getSharedPreference(this).getString("deliver_time", "0")
            // 当前时间加上 预定时间
            val addtimemm = KYPublicMethods().addtimemm(deliver_time.toInt())
            var list = DbUtil.getInstance().getWmAdvanceOrderService().queryBuilder().where(WMAdvanceOrderDao.Properties.OrderData.isNotNull).list()
            if (list != null && list.size > 0) {
                for (posAgainPlaceOrder: WMAdvanceOrder in list) {
                    // 两个时间做对比 大于0 从缓存删除并处理订单
                    val twotimefrom = KYPublicMethods().twotimefrom(addtimemm, posAgainPlaceOrder.endtimes)
                    if (twotimefrom > 0) {
                        // The row is deleted before the order is handed on, so the next cycle will
                        // not hand the same order on again.
                        DbUtil.getInstance().deleteWMAdvanceOrderBy(posAgainPlaceOrder.get_id())
                        PosUtils.dealOrderInfo(this, posAgainPlaceOrder.orderData, false, false) //处理订单数据
                        continue
                    } else {
                        // A result of zero or less leaves the row stored for a later cycle.
                        YzLog.e("------缓存还没有到下单时间----" + twotimefrom)
                    }
                }
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("预订单时间对比返回list为空或者异常 " + e.message, "数据库日志")
        }
    }


    /**
     * Process-wide state shared by the Application instance, the services and other classes:
     * service references, cached login values, environment switching and the order id generator.
     */
    companion object {
        /**
         * Character tables indexed by getRandomString. Only their first ten positions are ever
         * read.
         */
        const val SEED_TABLE = "1234567890qwertyuioplkjhgfdfsazxcvbnm"
        const val SEED_TABLE_s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890"
        //客戶登錄信息
        var kyappid: String? = null
        /**
         * Cached together with kyappid by startSocket. onConnected prefers these cached values
         * over the stored preferences when sending the login.
         */
        var storeid: String? = null
        var appsecret: String? = null

        /**
         * Set as the first step of onCreate. The companion helpers reach SharedPreferences through
         * it, and their safe calls yield null while it is unset.
         */
        @JvmStatic
        var myApplication: MyApplication? = null


        //socket服务
        @JvmStatic
        var socketService: AsyncSocketService? = null

        /**
         * Set by the step connection's onServiceConnected. It is checked in onCreate and onWorking
         * to decide whether to rebind.
         */
        var stepService: StepService? = null

        // MyThread's period (heartbeat, due scheduled orders) and the wait before a new login after loginFail
        @JvmStatic
        var loopMillis: Long = 1000L * 60
        @JvmStatic
        var reconnectMillis: Long = 1000L * 5

        /**
         * A shared disposable container, created on first access.
         */
        @JvmStatic
        val disposable: CompositeDisposable by lazy {
            CompositeDisposable()
        }

        /**
         * open_isOnLine 是否使用线上地址
         * //true 线上 false 线下
         */
        fun setApiEnvironment(open_isOnLine: Boolean) {

            // Reads the domains that are currently registered so that, further down, only the ones
            // that are missing or different get rewritten.
            val old_kuanyi_api = RetrofitUrlManager.getInstance().fetchDomain("kuanyi_api")
            val old_statistic_api = RetrofitUrlManager.getInstance().fetchDomain("statistic_api")
            val old_shop_api = RetrofitUrlManager.getInstance().fetchDomain("shop_api")
            val old_fu_api = RetrofitUrlManager.getInstance().fetchDomain("fu_api")
            val old_jk_api = RetrofitUrlManager.getInstance().fetchDomain("jk_api")
            // These starting values are always replaced by one of the two branches below.
            var new_kuanyi_api = KuanyiEnvironmentConfig.productionUrl
            var new_statistic_api = KuanyiEnvironmentConfig.statisticalUrl
            var new_shop_api = KuanyiEnvironmentConfig.shopInfoUrl
            var new_fu_api = KuanyiEnvironmentConfig.fuUrl
            var new_jk_api = KuanyiEnvironmentConfig.jkUrl
            if (open_isOnLine){
                new_kuanyi_api = KuanyiEnvironmentConfig.productionUrl
                new_statistic_api = KuanyiEnvironmentConfig.statisticalUrl
                new_shop_api = KuanyiEnvironmentConfig.shopInfoUrl
                new_fu_api = KuanyiEnvironmentConfig.fuUrl
                // The online branch takes every URL from the production fields set in
                // setUpEnvironment, except jk, which uses onlineJkUrl.
                new_jk_api = KuanyiEnvironmentConfig.onlineJkUrl
            }else{
                new_kuanyi_api = KuanyiEnvironmentConfig.testUrl
                new_statistic_api = KuanyiEnvironmentConfig.testStatisticalUrl
                new_shop_api = KuanyiEnvironmentConfig.testShopInfoUrl
                new_fu_api = KuanyiEnvironmentConfig.testFuUrl
                new_jk_api = KuanyiEnvironmentConfig.getjkUrl()

            }
            // Switches the socket endpoint to the same environment. startSocket reads this choice
            // back from the "isOnLine" preference.
            Consts.setmSocketUrl(open_isOnLine)
            // Persists the choice for later startSocket calls. If myApplication is null, the write
            // is skipped without any error.
            myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.edit { putBoolean("isOnLine", open_isOnLine) }
            YzLog.e("-------------open_isOnLine = " + open_isOnLine)
            // Compares the stored value's string form with the new URL. A missing domain or a
            // different string leads to putDomain; an identical string leaves the mapping
            // untouched.
            if (old_kuanyi_api == null || old_kuanyi_api.toString() != new_kuanyi_api) {
                RetrofitUrlManager.getInstance().putDomain("kuanyi_api", new_kuanyi_api)
            }
            if (old_statistic_api == null || old_statistic_api.toString() != new_statistic_api) {
                RetrofitUrlManager.getInstance().putDomain("statistic_api", new_statistic_api)
            }
            if (old_shop_api == null || old_shop_api.toString() != new_shop_api) {
                RetrofitUrlManager.getInstance().putDomain("shop_api", new_shop_api)
            }
            if (old_fu_api == null || old_fu_api.toString() != new_fu_api) {
                RetrofitUrlManager.getInstance().putDomain("fu_api", new_fu_api)
            }
            if (old_jk_api == null || old_jk_api.toString() != new_jk_api) {
                RetrofitUrlManager.getInstance().putDomain("jk_api", new_jk_api)
            }
        }

        fun startSocket() {
            // Reconnects using the stored credentials. It returns early if the app id, store id or
            // secret is empty, and it only sets the endpoint and connects when a service exists
            // and reports not connected. The login itself is sent later by onConnected.
            val login_phone = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getString("login_appid", "")
            val login_storie = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getString("login_storie", "")
            val appSecret = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getString("appsecret", "")
            // With no stored value this reads true (online). If myApplication is null, the elvis
            // operator makes it false (test).
            val isOnLine = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getBoolean("isOnLine", true) ?: false
            Consts.setmSocketUrl(isOnLine)
            if (TextUtils.isEmpty(login_phone) || TextUtils.isEmpty(login_storie)
                    || TextUtils.isEmpty(appSecret)) {
                return
            }
            // A null service makes the left side false, so nothing happens. A service that is
            // already connected is also left alone, which avoids opening a second connection.
            if (socketService?.isConnection() != null && !socketService?.isConnection()!!) {
                var bage = Bage(login_storie,login_phone)
                kyappid = login_phone
                storeid = login_storie
                appsecret = appSecret
                // Also copies the credentials into AccountPresenter, which the response builders
                // and setConfig use as the app id and store id.
                AccountPresenter.app_id = login_phone + ""
                AccountPresenter.kuanyi_store_id = login_storie + ""
                // The Bage JSON, holding the store id and app id, is passed together with the
                // socket host and port.
                socketService?.setEndpoint(Consts.getmSocketUrl(),Consts.getmPort(),GsonUtils.toJson(bage))
                socketService?.connection()
            }
        }

        /**
         * Unlike the no-argument version, this one connects without checking the connection state
         * and without updating AccountPresenter. It does nothing when socketService is null.
         */
        fun startSocket(login_phone: String, login_storie: String, AppSecret: String) {
            val isOnLine = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getBoolean("isOnLine", true) ?: false
            Consts.setmSocketUrl(isOnLine)
            var bage = Bage(login_storie,login_phone)
            kyappid = login_phone
            storeid = login_storie
            appsecret = AppSecret
            socketService?.setEndpoint(Consts.getmSocketUrl(),Consts.getmPort(),GsonUtils.toJson(bage))
            socketService?.connection()
        }


        fun isLogin(): Boolean {
            // Logged in means that all three stored values are non-empty. A null myApplication
            // yields null strings, so the result is false.
            val login_phone = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getString("login_appid", "")
            val login_storie = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getString("login_storie", "")
            val appSecret = myApplication?.getApplicationContext()?.let { getSharedPreference(it) }?.getString("appsecret", "")
            val isLogins = !TextUtils.isEmpty(appSecret) && !TextUtils.isEmpty(login_phone)
                    && !TextUtils.isEmpty(login_storie)
            if (isLogins) {
                YzLog.e("----------已登录： " + login_phone)
            } else {
                YzLog.e("----------未登录")
            }
            return isLogins
        }


        /**
         * State for getOnlyOrderId: the last id handed out and when it was made. lastTransferTime
         * starts at 0, so the first call always creates a new id.
         */
        @JvmStatic
        var lastTransferId: String? = null
        @Volatile
        var lastTransferTime: Long = 0
        var lastTransferTimeString: String = ""

        /**
         * 500毫秒内返回同一个id，超过则生成新的id
         */
        fun getOnlyOrderId(): String {
            // Returns the same id to every call within 500 ms of the last generated one; after
            // that it makes a new id from a random prefix plus the millisecond time with its first
            // 7 digits dropped. For example, a 13-digit millisecond value keeps only its last 6
            // digits.
            var randomString = lastTransferId ?: ""
            // The lock is the companion object, so concurrent callers inside the window all
            // receive the one id.
            synchronized(this) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTransferTime < 500) {
                    // This inner null check creates an id if none exists yet within the window, so
                    // the method never returns an empty string from this path.
                    if (null == lastTransferId) {
                        lastTransferTime = currentTimeMillis
                        lastTransferTimeString = "" + lastTransferTime
                        lastTransferTimeString = lastTransferTimeString.substring(7, lastTransferTimeString.length)
                        lastTransferId = getRandomString(8) + lastTransferTimeString
                    }
                    randomString = lastTransferId ?: ""
                } else {
                    lastTransferTime = currentTimeMillis
                    lastTransferTimeString = "" + lastTransferTime
                    lastTransferTimeString = lastTransferTimeString.substring(7, lastTransferTimeString.length)
                    lastTransferId = getRandomString(8) + lastTransferTimeString
                    randomString = lastTransferId ?: ""
                }
            }
            return randomString
        }

        /**
         * Uses SecureRandom. Each loop step picks one index from 0 to 9 and appends the characters
         * at that index from both seed tables, so every appended pair is fixed by its index.
         */
        private fun getRandomString(length: Int): String {
            val random = SecureRandom()
            val sb = StringBuilder()
            for (i in 0..length) {
                val index = random.nextInt(10)
                sb.append(SEED_TABLE[index].toString() + SEED_TABLE_s[index].toString())
            }
            return sb.toString()
        }
    }
    /**
     * 定义一个内部线程类，循环处理缓存订单。
     */
    inner class MyThread : Thread() {
        /**
         * The order inside the loop matters. The advance-order check runs immediately when the
         * thread starts, while setConfig and the failed-order cleanup first run after one
         * loopMillis sleep. After that all three repeat once per period.
         */
        override fun run() {
            while (true) {
                // 检测预订单是否可以出单
                thirdReserveTime()
                Thread.sleep(loopMillis)
                // 检测第三方订单是否订阅
                thirdpartysocket()
                // 清理曾经下单失败的单子
                thircolseorder()
            }
        }
    }

    /**
     * Builds the socket data listener and registers it with the current service. It is called on
     * every socket service connect, so each new binding gets a listener.
     */
    private fun initSocket() {
        try {
            var mOnDataReceivedListener = object : OnDataReceivedListener {
                override fun onReceiveData(json: String) {
                    try {
                        // Empty payloads are logged and dropped before parsing.
                        if (json.length == 0) {
                            HttpPostXml.getHttpPostXml().AppLogString2("data拼接失败 data为空" + json, "拼接日志")
                            return
                        }
                        // If parsing fails but the raw text contains the login-success phrase, a
                        // fixed login message is parsed in its place. That way the "login" branch
                        // still runs for a success reply that could not be parsed as JSON.
                        var data: BaseSocketData? = AnalyticalDataUtils.gsonData(json)
                        if (null == data && json.contains("登录成功")) {
                            data = AnalyticalDataUtils.gsonData("{\"action\":\"login\",\"code\":200,\"data\":{\"appid\":\"YOUR_APP_ID\",\"msg\":\"登录成功!\"}}")
                            HttpPostXml.getHttpPostXml().AppLogString2("模拟登录：" + json, "拼接日志")
                        }
                        // Only envelopes that parse as JSON with a non-empty payload are
                        // dispatched. Everything else is dropped without a log line.
                        if (null != data
                                        && data.isJson()
                                        && !TextUtils.isEmpty(data.getJsonData())) {
                            evenAnalyticals(data.getJsonData(), data, this@MyApplication)
                        }
                    } catch (e: Exception) {
                        YzLog.e("json 原数据= " + json + "  \n 数据解析异常: " + e)
                        HttpPostXml.getHttpPostXml().AppLogString2("onReceiveData异常" + e.message, "拼接日志")
                    }
                }

                // Runs on every connect. It takes each credential from the companion cache and
                // falls back to SharedPreferences when the cached value is null. LoginData is sent
                // only when all three values are non-empty, and any exception is swallowed.
                override fun onConnected() {
                    try {
                        var username: String? =kyappid
                        if (null == username) {
                            username = getSharedPreference(this@MyApplication).getString("login_appid", "")
                        }
                        var ownerId: String? = storeid
                        if (null == ownerId) {
                            ownerId = getSharedPreference(this@MyApplication).getString("login_storie", "")
                        }
                        var appsecret2: String? = appsecret
                        if (null == appsecret2) {
                            appsecret2 = getSharedPreference(this@MyApplication).getString("appsecret", "")
                        }
                        if (!TextUtils.isEmpty(appsecret2)
                                && !TextUtils.isEmpty(username)
                                && !TextUtils.isEmpty(ownerId)) {
                            var loginData = LoginData(ownerId!!, username!!)
                            loginData.setAppsecret(appsecret2!!)
                            var jsonData: String = GsonUtils.toJson(loginData)
                            if (socketService != null) {
                                socketService?.sendData(jsonData)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }


                // Only logs the disconnect. Nothing in this callback reconnects.
                override fun onDisconnected() {
                    HttpPostXml.getHttpPostXml().AppLogString2("------socket---onDisconnected  ", "主线程")
                }
            }
            socketService?.startListener(mOnDataReceivedListener)
        } catch (e: Exception) {
            YzLog.e("--initSocket异常-----------" + e)
            HttpPostXml.getHttpPostXml().AppLogString2("initSocket异常" + e.message, "主线程")
        }
    }

    /**
     * data is the envelope's payload string and event is the parsed envelope. Branches that
     * acknowledge a request build a SocketResponse with action "response", code 200, the
     * AccountPresenter app id and the request's id, store id and callback, and send it only while
     * the socket reports connected.
     */
    fun evenAnalyticals(data: String, event: BaseSocketData, mContext: Context) {
        try {
            when (event.getAction()) {
                "login" -> {
                    YzLog.e("登录成功lo")
                    // Publishes the login result on RxBus together with the cached app id and
                    // store id, so subscribers elsewhere can react to it.
                    RxBus.post(SocketEventData(event.getCode(), "登录成功", event.getAction(), kyappid, storeid))
                    return
                }
                "loginFail" -> {
                    YzLog.e("登录失败")
                    // Disconnects first, so that startSocket, scheduled reconnectMillis later
                    // (5000 ms by default), finds the service not connected and logs in again with
                    // the stored credentials.
                    socketService?.disconnect()
                    KYScheduledThreadPool.executeDelay({ startSocket() }, reconnectMillis)

                    RxBus.post(SocketEventData(event.getCode(), "登录失败", event.getAction(), kyappid, storeid))
                    HttpPostXml.getHttpPostXml().AppLogString2("action登录失败loginFail ", "socket通讯日志")
                    return
                }
                "setConfig" -> {
                    try {
                        // Only code 101 is acted on. With no stored credentials it just notifies
                        // "no login info" and keeps the connection; otherwise it disconnects and
                        // posts a login failure. Every other code is ignored.
                        if (event.getCode() == 101) {
                            if (TextUtils.isEmpty(getSharedPreference(this@MyApplication).getString("login_appid", ""))
                                    || TextUtils.isEmpty(getSharedPreference(this@MyApplication).getString("login_storie", ""))) {
                                RxBus.post(SocketEventData(event.getCode(), "没有登录信息", event.getAction(), kyappid, storeid))
                                HttpPostXml.getHttpPostXml().AppLogString2("action "+event.getCode() +"没有登录信息1" + event.getAction()+" appid "+kyappid+"门店 "+ storeid, "socket通讯日志")
                                return
                            }
                            socketService?.disconnect()
                            RxBus.post(SocketEventData(event.getCode(), "登录失败", event.getAction(), kyappid, storeid))
                            HttpPostXml.getHttpPostXml().AppLogString2(" "+event.getCode()+ "登录失败2" + GsonUtils.toJson(data) + " appid  "+kyappid+"门店 "+ storeid, "socket通讯日志")
                        }
                    } catch (e: Exception) {
                        HttpPostXml.getHttpPostXml().AppLogString2("action心跳包异常"  + e.message, "socket通讯日志")
                    }
                    return
                }
                "publishProducts" -> {
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // publishProducts is only acknowledged; the products themselves are
                            // not processed here. A missing ida or storeid means no reply is sent.
                            var type = object : TypeToken<SocketRequest>() {}.type
                            var order = GsonUtils.fromJson<SocketRequest>(data, type)
                            if (TextUtils.isEmpty(order?.ida) || TextUtils.isEmpty(order?.storeid)) {
                                HttpPostXml.getHttpPostXml().AppLogString("publishProducts|appid为空 ")
                                return
                            }
                            var socketResponse = SocketResponse()
                            socketResponse.setAction("response")
                            socketResponse.setCode(200)
                            socketResponse.setAppid(AccountPresenter.app_id)
                            socketResponse.setId(order?.ida + "")
                            socketResponse.setStoreid(order?.storeid + "")
                            socketResponse.setOrder_no("")
                            socketResponse.setCallback(if (order != null) order.callback else null)
                            if (socketService != null && socketService?.isConnection()!!) {
                                socketService?.sendData(GsonUtils.toJson(socketResponse))
                            }
                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("publishProducts|异常 " + e.message)
                        }
                    }
                }
                "dealOrderInfo" -> {
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Orders are processed only after an app id has been set by login or
                            // startSocket. Each order also triggers a store-info refresh through
                            // cheackBindstorce.
                            if (TextUtils.isEmpty(AccountPresenter.app_id)) {
                                HttpPostXml.getHttpPostXml().AppLogString("dealOrderInfo|appid为空 ")
                                return
                            }
                            PosUtils.dealOrderInfo(this@MyApplication, data, false, false) //处理订单数据
                            cheackBindstorce(AccountPresenter.app_id)
                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("dealOrderInfo|异常 " + e.message)
                        }
                    }
                }

                "emsDeliveryOrder" -> {
                    try {
                        YzLog.e("邮政socket：" + data)
                        if (TextUtils.isEmpty(data)) {
                            return
                        }
                        // Here the acknowledgement is sent even when ida or storeid is empty; the
                        // empty values are concatenated as strings. The payload is then printed as
                        // type "yz" if it parsed to an object.
                        var type = object : TypeToken<SocketRequest>() {}.type
                        var orderInfo = GsonUtils.fromJson<SocketRequest>(data, type)

                        var socketResponse = SocketResponse()
                        socketResponse.setAction("response")
                        socketResponse.setCode(200)
                        socketResponse.setAppid(AccountPresenter.app_id)
                        socketResponse.setId(orderInfo?.ida + "")
                        socketResponse.setStoreid(orderInfo?.storeid + "")
                        socketResponse.setOrder_no("")
                        socketResponse.setCallback(if(orderInfo!=null) orderInfo.callback else null)
                        if (socketService != null && socketService?.isConnection()!!) {
                            socketService?.sendData(GsonUtils.toJson(socketResponse))
                        }
                        if (orderInfo != null) {
                            YzLog.e("邮政orderInfonull:" + GsonUtils.toJson(orderInfo))
                            HttpPostXml.getHttpPostXml().AppLogString("邮政小票已经推送： " + data)
                            PrinterManner.getManner().toPinterSeletorList(null, data.toString(), "yz", false, "", false)
                        }
                    } catch (e: Exception) {
                        YzLog.e("邮政异常:" + e.toString())
                        HttpPostXml.getHttpPostXml().AppLogString("邮政异常|异常 " + e.toString())
                    }

                }

                //-------------------------------------------------------------取消订单--------------------------------------------
                "dealOrderStatus" -> {
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Cancel-order flow: acknowledge with the order number, print a "td"
                            // slip from the parsed object, then play the cancel sound unless the
                            // "open_voice_service" preference is false (it defaults to true).
                            var type = object : TypeToken<dealOrderStatusData>() {}.type
                            var orderInfo = GsonUtils.fromJson<dealOrderStatusData>(data, type)
                            var socketResponse = SocketResponse()
                            // The empty response object is only written to the log here; nothing
                            // is sent when id or storeid is missing.
                            if (TextUtils.isEmpty(orderInfo?.id) || TextUtils.isEmpty(orderInfo?.storeid)) {
                                HttpPostXml.getHttpPostXml().AppLogString("取消订单|a返回后台参数appid为空 " + GsonUtils.toJson(socketResponse))
                                return
                            }
                            socketResponse.setAction("response")
                            socketResponse.setCode(200)
                            socketResponse.setAppid(AccountPresenter.app_id)
                            socketResponse.setId(orderInfo?.id + "")
                            socketResponse.setStoreid(orderInfo?.storeid + "")
                            socketResponse.setOrder_no(orderInfo?.params?.order_no)
                            socketResponse.setCallback(orderInfo?.callback)
                            if (socketService != null && socketService?.isConnection()!!) {
                                socketService?.sendData(GsonUtils.toJson(socketResponse))
                                HttpPostXml.getHttpPostXml().AppLogString("取消订单|返回后台参数 " + GsonUtils.toJson(socketResponse))
                            }
                            PrinterManner.getManner().toPinterSeletorList(null, orderInfo, "td", false, "", false)
                            //取消订单播报
                            if (getSharedPreference(this@MyApplication).getBoolean("open_voice_service", true)) Audios.playVoice(this@MyApplication, R.raw.quxiaodingdan)
                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("取消订单|异常 " + e.toString())
                        }
                    }
                }

                //-------------------------------------------------------------第三方打印模式--------------------------------------------
                "dealKyOrderInfo" -> {
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Third-party print-mode orders are handed as they are to
                            // PosUtils.orderDealKyOrderInfo, without an acknowledgement or an app
                            // id check.
                            PosUtils.orderDealKyOrderInfo(this@MyApplication, data, false, false) //处理订单数据
                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("dealKyOrderInfo|异常 " + e.message)
                        }
                    }
                }
                //-------------------------------------------------------------第三方打印模式--------------------------------------------

                //-------------------------------------------------------------获取订单状态--------------------------------------------
                "WmOrderStatus" -> {
                    // Acknowledges the status request when id and storeid are present. Type
                    // "confirm" stops after the acknowledgement; any other type goes on to query
                    // cached print rows by order number.
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            HttpPostXml.getHttpPostXml().AppLogString("订单状态 " + GsonUtils.toJson(data))
                            var type = object : TypeToken<WmOrderStatusResponse>() {}.type
                            var orderInfo = GsonUtils.fromJson<WmOrderStatusResponse>(data, type)
                            var socketResponse = SocketResponse()
                            if (!TextUtils.isEmpty(orderInfo?.id) && !TextUtils.isEmpty(orderInfo?.storeid.toString())) {
                                socketResponse.setAction("response")
                                socketResponse.setCode(200)
                                socketResponse.setAppid(AccountPresenter.app_id)
                                socketResponse.setId(orderInfo?.id + "")
                                socketResponse.setStoreid(orderInfo?.storeid.toString() + "")
                                socketResponse.setOrder_no(orderInfo?.params?.order_no)
                                socketResponse.setCallback(orderInfo?.callback)
                                if (socketService != null && socketService?.isConnection()!!) {
                                    socketService?.sendData(GsonUtils.toJson(socketResponse))
                                    HttpPostXml.getHttpPostXml().AppLogString("订单状态|返回后台参数 " + GsonUtils.toJson(socketResponse))
                                }
                            }

                            // equals on a null type string gives false here, so a payload without
                            // a type falls through to the lookup below.
                            if (orderInfo?.params?.type.equals("confirm")) {
                                return
                            } else if (orderInfo?.params?.type.equals("cancel")) {
                            } else if (orderInfo?.params?.type.equals("complete")) {
                            }
                            val list = DbUtil.getInstance().getSocketPrinterService().queryBuilder().where(SocketPrinterDao.Properties.Order_id.eq(orderInfo?.params?.order_no)).list()
                            if (null != list) {
                                for (socketPrinter: SocketPrinter in list) {
                                }
                            } else {
                                HttpPostXml.getHttpPostXml().AppLogString("订单状态|找不到缓存订单 " + orderInfo?.params?.order_no)
                            }
                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("订单状态|异常 " + e.message)
                        }

                    }
                }
                //-------------------------------------------------------------获取订单状态--------------------------------------------

                //自定义 不在事件之内的事件
                else -> {
                    // Unknown actions are logged with their payload and acknowledged, provided ida
                    // and storeid are present; nothing else is done with them.
                    if (!TextUtils.isEmpty(data)) {
                        HttpPostXml.getHttpPostXml().AppLogString2("socket不处理的action" + data, "socket通讯日志")
                        try {
                            var type = object : TypeToken<SocketRequest>() {}.type
                            var orderInfo = GsonUtils.fromJson<SocketRequest>(data, type)
                            var socketResponse = SocketResponse()
                            if (TextUtils.isEmpty(orderInfo?.ida) || TextUtils.isEmpty(orderInfo?.storeid)) {
                                HttpPostXml.getHttpPostXml().AppLogString("socket不处理的action|返回后台参数appid为空 " + GsonUtils.toJson(socketResponse))
                                return
                            }
                            socketResponse.setAction("response")
                            socketResponse.setCode(200)
                            socketResponse.setAppid(AccountPresenter.app_id)
                            socketResponse.setId(orderInfo?.ida + "")
                            socketResponse.setStoreid(orderInfo?.storeid + "")
                            socketResponse.setCallback(if(orderInfo!=null) orderInfo.callback else null)
                            if (socketService != null && socketService?.isConnection()!!) {
                                socketService?.sendData(GsonUtils.toJson(socketResponse))
                            }
                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("SOCKET|返回异常   " + e.message)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("evenAnalyticals|返回异常   " + e.message, "主线程")
        }
    }


    /**
     * Fetches store information for the app id. Errors go to an empty handler, success goes to
     * CheackBindstorceSuccessHandler, and the subscription is not added to the shared disposable.
     * An empty id returns immediately.
     */
    fun cheackBindstorce(login_appid: String) {
        try {
            YzLog.e("------获取appid 店铺信息------------" + login_appid)
            if (TextUtils.isEmpty(login_appid)) {
                return
            }
            ShopHuoRepository.providerShopDataSource(this)
                    .storeInfo(login_appid)
                    .doOnError { _, _, _ -> }
                    .doOnSuccess(CheackBindstorceSuccessHandler)
                    .subscribe()
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("统计到期日期|计算到期时间异常cheackBindstorce   " + e.message, "主线程")
        }
    }




    /**
     * Installs LifeCycleCallbacks for every activity. A failure is uploaded and app start
     * continues.
     */
    private fun registerLifeCycleCallback() {
        try {
            registerActivityLifecycleCallbacks(LifeCycleCallbacks())
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("app注册事件异常registerLifeCycleCallback  " + e.message, "主线程")
        }

    }


    /**
     * The exception handler is installed first so that failures in the later init steps are
     * recorded. The RxJava error handler replaces the default one, so errors that reach
     * RxJavaPlugins are only logged and do not crash the app. Stetho starts only when
     * EnvironmentConfig.appLog is set.
     */
    private fun thirdPartyInit() {
        try {
            //全局异常捕获  异常信息 记录
            AppExceptionHandler.getInstance().init(this@MyApplication)
            RxJavaPlugins.setErrorHandler { throwable ->
                YzLog.i("全局捕获rxjava异常" + throwable)
            }

            if (EnvironmentConfig.appLog) {
                Stetho.initializeWithDefaults(this@MyApplication)
            }
            XTUtils.init(this@MyApplication)
            // HttpPostXml must be initialised before the catch blocks in onCreate and in the
            // services use getHttpPostXml() to upload log text.
            HttpPostXml.init(this@MyApplication)
            NewXTUtils.init(this@MyApplication)
            PrinterManner.init()
            DbManager.init(this@MyApplication)
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString2("thirdPartyInit异常" + e.message, "主线程")
        }

    }


}
