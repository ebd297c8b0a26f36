/*
 * Runs the login screen. It restores saved credentials and switches from shared preferences, signs
 * in through the shop data source, and then waits for the result as a socket event. initViews
 * fills the fields, picks the API environment and calls getappConfig(false), which saves a URL and
 * chains into getappVersion and showVersion for the update check. A login click checks five
 * inputs, saves two of them and runs cheackIpAndlogins and then logins, whose reply goes to
 * LoginConsumer. eventToDo gets the socket result: on success it saves the settings fields, opens
 * MainActivity, fetches store info, works out the days left before the pay limit date and posts
 * that on RxBus. The preference keys are the state these steps share: a key written in one method
 * is read back by name in another.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.view.View
import cn.syrora.base.BaseActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.RxBus
import cn.syrora.base.SocketEventData
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener
import cn.syrora.base.updateapp.UpdateAppBean
import cn.syrora.base.updateapp.UpdateAppManager
import cn.syrora.base.updateapp.UpdateCallback
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.doOnError
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.isNumbers
import cn.syrora.net.EnvironmentConfig
import cn.syrora.net.protocol.YzResponse
import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.BuildConfig
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.AppVersion
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.PosCallBackLinster
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils
import com.sankuai.meituan.meituanwaimaibusiness.qrcode.QrDialogFragment
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil
import com.sankuai.meituan.meituanwaimaibusiness.utils.BitmapUtils
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import com.sankuai.meituan.meituanwaimaibusiness.utils.PosUtils
import kotlinx.android.synthetic.main.activity_login.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class LoginActivity: BaseActivity<NonePresenter>() {
    var app_Secret: String? = null

    var qrDialogFragment: QrDialogFragment? =null

    override fun setContentLayout(): Int = R.layout.activity_login

    override fun createPresenter(): NonePresenter? = NonePresenter(this)

    /**
     * These service switches are loaded from preferences in initViews and written back unchanged
     * by eventToDo after a successful login. The initial values only matter if initViews fails
     * before it loads them.
     */
    var open_order_service = true
    var open_take_out_service = true
    var open_interval_service = true
    /**
     * These match the getInt defaults in initViews (60 and 6), so a first run with nothing stored
     * ends with the same numbers whichever path sets them.
     */
    var interval_time = 60

    var order_untreated_time = 6
    var open_sb_iswuzicai = true
    /**
     * Click counter for VersionClickListener. One character is added per matching click, so its
     * length is the number of clicks so far.
     */
    var zhustr: String = ""

    /**
     * Set to false once login info arrives through initData, or when setappfig caches it.
     */
    var isappGetLoginInfo = true

    override fun initParams(savedInstanceState: Bundle?) {



    }

    override fun initViews(restore: Boolean) {
        // The permission request comes first. Its answer triggers the database cleanup in
        // onRequestPermissionsResult, so that cleanup only runs when some permission was missing.
        initPermission()

        try {
            // The stored environment flag defaults to true, which the switch toast calls the
            // production environment. It is then overwritten with true, together with the device
            // MAC under login_SecureRandom, and the environment is applied inside the edit block.
            var isOnLine = getSharedPreference(this).getBoolean("isOnLine", true)
            getSharedPreference(this).edit { editor ->
                editor.putBoolean("isOnLine", true)
                editor.putString("login_SecureRandom", PosUtils.getLocalMac(this@LoginActivity as Context))
                MyApplication.setApiEnvironment(isOnLine)
            }


            // Only builds with appLog on read the flag a second time, with a false default. Other
            // builds keep the value read before the write.
            if (EnvironmentConfig.appLog)
            {
                isOnLine =  getSharedPreference(this).getBoolean("isOnLine", false)
            }
            MyApplication.setApiEnvironment(isOnLine)

            // A failure while loading the config is logged and setup goes on.
            try {
                getappConfig(false)
            } catch (e: Throwable) {
                YzLog.e("-appConfig---err-----" + e.message+"-")
            }





            // These values are only held in fields here; eventToDo writes them back under the same
            // keys. open_interval_service defaults to false here, although its field starts as
            // true.
            open_order_service = getSharedPreference(this).getBoolean("open_order_service", true)
            open_take_out_service = getSharedPreference(this).getBoolean("open_take_out_service", true)
            open_interval_service = getSharedPreference(this).getBoolean("open_interval_service", false)
            interval_time = getSharedPreference(this).getInt("interval_time", 60)
            order_untreated_time = getSharedPreference(this).getInt("order_untreated_time", 6)

            open_sb_iswuzicai = getSharedPreference(this).getBoolean("sb_iswuzicai",true)

            // The switch mirrors the chosen environment. Its change listener is attached only in
            // appLog builds, further down.
            sb_isOnLine.setChecked(isOnLine)

            val socketServices = MyApplication.socketService
            // A socket left from an earlier session is disconnected before a new login. If
            // socketService is null the call is skipped.
            socketServices?.disconnect()


            // Each field is restored from its own key: pos_login_user from phone_psw, pos_login_ip
            // from phone_login, ed_login_psw from login_storie, pos_user from login_pos_name and
            // pos_pws from login_pos_psw. cheackIpAndlogins and eventToDo write the first two back
            // under the same keys.
            pos_login_user.setText(Editable.Factory.getInstance().newEditable(getSharedPreference(this).getString("phone_psw", "")))

            pos_login_ip.setText(Editable.Factory.getInstance().newEditable(getSharedPreference(this).getString("phone_login", "")))

            ed_login_psw.setText(Editable.Factory.getInstance().newEditable(getSharedPreference(this).getString("login_storie", "")))

            pos_user.setText(Editable.Factory.getInstance().newEditable(getSharedPreference(this).getString("login_pos_name", "")))

            pos_pws.setText(Editable.Factory.getInstance().newEditable(getSharedPreference(this).getString("login_pos_psw", "")))

            if (EnvironmentConfig.appLog) {
                //test
                sb_isOnLine.visibility = View.VISIBLE
                tv_isOnLine.visibility = View.VISIBLE
                // Toggling changes the API environment at once, in memory only; the choice is not
                // saved to preferences here.
                sb_isOnLine.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        showToastMessage("已切换为正式环境")
                    } else {
                        showToastMessage("已切换为测试环境")
                    }
                    MyApplication.setApiEnvironment(isChecked)
                }
            }




            // Both links open Html5Activity with the page address in the action_url extra.
            tv_yonghuyinsi.setOnClickListener {
                val intent = Intent(this@LoginActivity as Context, Html5Activity::class.java)
                intent.putExtra("action_url", "https://docs.qq.com/doc/DR2tWZERlU0ZFSHhr")
                startActivity(intent)
            }

            tv_yonghuxieyi.setOnClickListener {
                val intent = Intent(this@LoginActivity as Context, Html5Activity::class.java)
                intent.putExtra("action_url", "https://docs.qq.com/doc/DR29YQkljb05YdnVs")
                startActivity(intent)
            }


            // Shows a QR dialog for the URL that getappConfig(false) stored under login_kyxcxurl.
            // Until that config call has succeeded, the URL is an empty string.
            bin_kyxcxkf.setOnClickListener {
                initfrom(getSharedPreference(this).getString("login_kyxcxurl", "")?:"", "kykf", "wmUnBindStore")

            }


            bin_sdk_zhuc.setOnClickListener {
                try {
                    // Fetches the config again and, from its token URL, opens the registration QR
                    // dialog.
                    getappConfig(true)
                } catch (e: Exception) {
                    showToastMessage("生成注册登录二维码出错:" + e.message)
                }
            }

            if (EnvironmentConfig.appLog) {
                // In appLog builds the three main fields are prefilled, replacing the values just
                // restored from preferences.
                ed_login_psw.setText(Editable.Factory.getInstance().newEditable("900082"))
                pos_login_ip.setText(Editable.Factory.getInstance().newEditable("13900000000"))
                pos_login_user.setText(Editable.Factory.getInstance().newEditable("YOUR_PASSWORD"))
            }

            // This is the package-level LoginClickListener, written fully qualified, not the
            // private inner class of the same name further down.
            btn_login.setOnClickListener(com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.LoginClickListener(this));
            // VersionClickListener branches on substrings of this label text, so changing the text
            // changes which branch a click takes.
            tv_app_vesion_name.setText("当前版本：v8.2.41-060")
            // isOnLine is captured here, so later changes of the switch are not seen by the
            // listener.
            tv_app_vesion.setOnClickListener(VersionClickListener(this,isOnLine));
        }catch (e:Exception){
            // Any failure during setup is sent to the remote log, and the screen stays in whatever
            // state it had reached.
            HttpPostXml.getHttpPostXml().AppLogString("初始化登录 "+e.message)

        }


    }










    /**
     * Asks the server about stringappid, which getappConfig passes as the build's version name,
     * and hands a usable result to showVersion. The progress dialog is dismissed on both success
     * and error. An empty body shows a retry message, and an errcode other than the string "0"
     * shows errmsg.
     */
    fun getappVersion(stringappid: String) {

        val source = ShopHuoRepository.providerShopDataSource(this)
        val option = source.appVersion(stringappid)
        option
                .doOnError { _, msg, _ ->

                    dismissProgressDialog()
                    YzLog.e("-appVersion---msg-----" + msg+"-")
                    showToastMessage(msg)


                }
                .doOnSuccess { s ->
                    dismissProgressDialog()
                    if (!TextUtils.isEmpty(s)) {

                        // This first, untyped parse only reads errcode. The typed parse below is
                        // needed to get data as an AppVersion.
                        val readBean = GsonUtils.fromJson(s, YzResponse::class.java)
                        if ("0" == readBean?.errcode) {
                            val updata = s.toString()

                            // The anonymous TypeToken subclass keeps the generic argument at
                            // runtime, which a plain class literal would lose.
                            val type = object : TypeToken<YzResponse<AppVersion>>() {

                            }.type
                            val readBeans = GsonUtils.fromJson<YzResponse<AppVersion>>(updata, type)

                            val ent = readBeans?.data
                            val app = UpdateAppBean()

                            app.apkUrl = ent?.version_url
                            app.renewContent = ent?.version_comment
                            // versionName and versionCode both take the single version string from
                            // the response.
                            app?.versionName = ent?.version
                            app?.versionCode = ent?.version
                            app?.versionTitle = ent?.storename
                            // auto_update decides whether the update dialog is mandatory.
                            app.isMandatoryUpdates = ent?.auto_update
                            showVersion(app)
                            YzLog.e("------  app.versionCode-------" + app.versionCode)

                        } else {
                            showToastMessage(readBean?.errmsg)
                        }
                    } else {
                        showToastMessage("获取更新信息失败，请稍后再试！")
                    }

                }.subscribe()


    }

    /**
     * Opens a QrDialogFragment whose arguments carry url, type and bind. The callers here use the
     * pairs kykf/wmUnBindStore and wmzc/wmzczhuce. If showing fails, the error is logged with url
     * and type instead of being thrown.
     */
    private fun initfrom(url: String, type: String, bind: String) {
        try {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("type", type)
            bundle.putString("bind", bind)
            val qrDialogFragmentp = QrDialogFragment.newInstance(bundle)
            qrDialogFragmentp.show(supportFragmentManager, "qrDialogFragmentp")
        }catch (e:Exception){
            HttpPostXml.getHttpPostXml().AppLogString2("显示窗口二维码提示异常："+url+"type:"+type+e.message,"主线程")

        }
    }

    /**
     * Fetches login info for url and does nothing when url is empty. Non-empty reply text
     * dismisses the given dialog and clears isappGetLoginInfo. A failure only logs and shows a
     * toast.
     */
    fun initData(url:String,qrDialogFragment: QrDialogFragment?) {

        try{

            if (!TextUtils.isEmpty(url)) {

                getappGetLoginInfo(url, object:PosCallBackLinster{
                    override fun onFail(msgerr: String?) {
                        YzLog.e("----err-----" + msgerr+"}-")
                        showToastMessage(msgerr)
                    }

                    override fun onSuccess(data: Any?) {
                        try {
                            // Exceptions from this check or from dismiss are swallowed, so the
                            // dialog just stays open.
                            if(!TextUtils.isEmpty(data.toString())) {
                                isappGetLoginInfo = false;
                                if(qrDialogFragment!=null) {
                                    qrDialogFragment?.dismiss()
                                }
                            }

                        } catch (e: Exception) {
                        }
                    }
                })

            }
        }catch (e:Exception){
            HttpPostXml.getHttpPostXml().AppLogString("初始化 "+e.message)
            YzLog.e("----err-----" + e.message+"-")
        }

    }

    /**
     * Collects every listed permission not yet granted and requests only those, with request code
     * 12345, which onRequestPermissionsResult matches. If everything is granted, no request is
     * made.
     */
    private fun initPermission() {
        try {
            val PermissionList = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)


            val lackedPermission = ArrayList<String>()

            for (permission in PermissionList) {
                //权限还没有授予
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission.add(permission)
                }
            }

            if (!lackedPermission.isEmpty()) {
                ActivityCompat.requestPermissions(this, lackedPermission.toTypedArray(), 12345)
            }
        }catch (e:Exception){
            HttpPostXml.getHttpPostXml().AppLogString("获取 initPermission 异常"+e.message)
        }

    }

    /**
     * Runs for code 12345 whatever the grant results are, so the cleanup happens even when every
     * permission was denied. A failure in it is printed and ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 12345) {
            try {
                DbUtil.getInstance().deleteSocketPrinterListOverThreeDay()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Checks the login form and then starts the login. Each input is trimmed of all characters up
     * to the space code and checked in this order: ed_login_psw, pos_login_user, pos_login_ip,
     * pos_user, pos_pws. The first empty one shows its message and ends the click.
     */
    private inner class LoginClickListener<T>( val context:T) :View.OnClickListener{
        override fun onClick(v: View) {
            val main_ip = pos_login_user.getText().toString().trim { it <= ' ' }
            val main_psw = pos_login_ip.getText().toString().trim { it <= ' ' }

            // context must be an Activity, or this cast throws. login_appid comes from
            // one_login_appid, may be empty and is not checked.
            val login_appid = getSharedPreference(context as Activity).getString("one_login_appid", "") ?: ""
            val login_stoire = ed_login_psw.getText().toString().trim { it <= ' ' }
            val login_pos_ip = pos_user.getText().toString().trim { it <= ' ' }
            val login_pos_name = pos_pws.getText().toString().trim { it <= ' ' }

            if (TextUtils.isEmpty(login_stoire)) {
                YzLog.e("---cheackBindstorce11---")

                showToastMessage("服务商ID不能为空,请前往外卖美团拓客获取")

                return
            }
            if (TextUtils.isEmpty(main_ip)) {
                YzLog.e("---cheackBindstorce11---")

                showToastMessage("外卖管理端账号不能为空")

                return
            }
            if (TextUtils.isEmpty(main_psw)) {
                YzLog.e("---cheackBindstorce---")

                showToastMessage("外卖管理端密码不能为空")

                return
            }
            if (TextUtils.isEmpty(login_pos_ip)) {
                YzLog.e("---cheackBindstorce11---")

                showToastMessage("屯屯POS用户名不能为空")

                return
            }
            if (TextUtils.isEmpty(login_pos_name)) {
                YzLog.e("---cheackBindstorce---")

                showToastMessage("屯屯POS密码不能为空")

                return
            }


            // The last three arguments are passed as empty strings.
            cheackPos(main_ip,
                    main_psw,
                    login_appid,
                    login_stoire,
                    login_pos_ip,
                    login_pos_name,
                    "",
                    "",
                    ""
                 )

        }
    }


    /**
     * Helper on the version label, tested in order. With "21" in the label, each click adds to
     * zhustr and reports the count together with the environment opposite to isOnLine. With "26"
     * it logs the package name, and with "28" it fetches the app config again. Exceptions show as
     * toasts.
     */
    private inner class VersionClickListener<T>( val context:T,val isOnLine:kotlin.Boolean):View.OnClickListener{

        override fun onClick(v: View) {

            try {

                val pondn = tv_app_vesion.text.toString()
                if (pondn.contains("21")) {
                    zhustr += "1"
                    val r = zhustr.length
                    YzLog.e("-----isOnLine---------" + isOnLine)
                    if (!isOnLine) {
                        showToastMessage("已点击$r 次，后5次可切换为正式环境")
                    } else {
                        showToastMessage("已点击$r 次，后5次可切换为测试环境")
                    }

                } else if (pondn.contains("26")) {
                    showToastMessage("点击$pondn 次可切换")
                    YzLog.e("----登录--获取包名-----------" + (context as Context).packageName)

                } else if (pondn.contains("28")) {
                    showToastMessage("点击$pondn 次切换")
                    getappConfig(false)
                }
            } catch (e: Exception) {
                showToastMessage(e.message)
            }

        }
    }

    /**
     * Fetches the app config. On success, AppConfigConsumer runs first and then the lambda below,
     * both with the same bean. With iswu true it builds the registration QR dialog; with false it
     * saves kyfwshop and starts the version check. Request errors and exceptions thrown
     * synchronously are only logged, so callers see no failure.
     */
    private fun getappConfig(iswu : kotlin.Boolean) {
        try {
            val source = ShopHuoRepository.providerShopDataSource(this)
            source.appConfig()
                    .doOnError { _, msg, _ ->
                        YzLog.e("-appConfig---msg-----" + msg + "-")
                    }
                    .doOnSuccess(AppConfigConsumer(this, iswu))
                    .doOnSuccess { primerBean ->

                        if (iswu) {

                            //生成注册登录二维码
                            val token = primerBean?.wmzclogin_url?.indexOf("token=")
                            val kykfconfigtoken = primerBean?.kykfconfig?.indexOf("token=")
                            // Elvis binds tighter than >, so the test reads (token ?: 0) > 2. A
                            // null URL counts as 0 and a missing "token=" as -1, so a URL is used
                            // only when "token=" starts after index 2. Example: "a/b?token=x"
                            // gives 4 and is used; a missing token falls through to kykfconfig,
                            // then to the error toast.
                            if (token ?: 0 > 2) {
                                val token3 = primerBean?.wmzclogin_url
                                initfrom(token3?:"", "wmzc", "wmzczhuce")

                            } else if (kykfconfigtoken ?: 0 > 2) {
                                val token3 = primerBean?.kykfconfig
                                initfrom(token3?:"", "wmzc", "wmzczhuce")
                            } else {
                                showToastMessage("生成注册登录二维码地址出错！ " + primerBean?.wmzclogin_url)
                            }

                        } else {
                            try {
                                // kyfwshop is stored even when null, and bin_kyxcxkf reads it
                                // back. The version check starts only after the edit block
                                // returns.
                                getSharedPreference(this).edit { editor ->
                                    val login_kyxcxurl = primerBean?.kyfwshop
                                    YzLog.e("--------登录URL-----------")
                                    editor.putString("login_kyxcxurl", login_kyxcxurl)


                                }

                                // The build's version name is the identifier getappVersion sends.
                                // An exception here is ignored.
                                getappVersion(BuildConfig.VERSION_NAME)
                            }catch (e:Exception) {

                            }


                        }





                    }
                    .subscribe()
        } catch (e: Exception) {
            YzLog.e("--appConfigzhuc---异常"+e.message)

        }



    }

    /**
     * Builds a fresh UpdateAppBean from the given one and lets UpdateAppManager compare it with
     * the installed app; a null version does nothing. When there is no newer version, noNewApp
     * shows the text it receives as a toast.
     */
    private fun showVersion(version: UpdateAppBean?) {
        if (version!=null){
            val newApp = UpdateAppBean()
            newApp.apkUrl = version.getApkUrl()

            newApp.renewContent = version.getRenewContent() //更新日志信息
            newApp.versionTitle = version.getVersionTitle() //标题

            // getappVersion put the same string into both the name and the code, so the value here
            // is unchanged.
            newApp.versionName = version.getVersionCode() //设置版本名称!!!

            newApp.setIsMandatoryUpdate(version.isMandatoryUpdates)

            UpdateAppManager.Builder()
                    .buildWithNoParams()
                    .judgeUpdate(newApp, this@LoginActivity,
                            object : UpdateCallback() {
                                override fun noNewApp(error: String) {
                                    showToastMessage(error)
                                }
                            }, LoginUpdateListener(), "当前已经是最新版本了")

        }

    }

    /**
     * Shows the progress dialog, then saves the two main inputs under phone_psw and phone_login
     * before any request, so they stay stored whatever the result. After that it starts the login.
     */
    private fun cheackIpAndlogins(main_ip: String, main_psw: String, login_appid: String, login_stoire: String, login_pos_ip: String, login_pos_name: String) {
        try {
            showProgressDialog("正在登录中，稍等一分钟")

            getSharedPreference(this).edit { editor ->
                editor.putString("phone_psw", main_ip)
                editor.putString("phone_login", main_psw)
            }
            logins(login_appid, login_stoire, login_pos_ip, login_pos_name)

        }catch (e:Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("获取编码 createService"+e.message)

        }

    }

    /**
     * Sends the four login values. On error it shows a toast, closes the dialog and writes to the
     * remote log. A non-null reply goes to LoginConsumer; a null reply is reported the same way as
     * an error.
     */
    private fun logins(login_appid:String, login_stoire:String, login_pos_ip:String, login_pos_name:String) {
        try {
            val source = ShopHuoRepository.providerShopDataSource(this)
            val option = source.posLogin(login_appid, login_stoire, login_pos_ip, login_pos_name)
            option
                    .doOnError { _, msg, _ ->

                        YzLog.e("-posLogin---msg-----" + msg+"-")
                        showToastMessage("登录款易后台失败，请重新登录：" + msg)
                        dismissProgressDialog()

                        HttpPostXml.getHttpPostXml().AppLogString("登录" +
                                "款易后台失败，请重新登录" + msg)


                    }
                    .doOnSuccess { data ->
                        try {
                            // Exceptions thrown while handling the reply are logged together with
                            // the store id and not rethrown.
                            if (data != null) {

                                // The reply is the posLogin JSON (YzResponse<LoginData>): LoginConsumer
                                // parses it, keeps the secret and starts the socket login.
                                LoginConsumer(this, login_stoire).accept(data)
                            } else {
                                showToastMessage("登录后台失败，请重新登录")
                                dismissProgressDialog()
                                HttpPostXml.getHttpPostXml().AppLogString("登录后台失败，请重新登录" )
                            }

                        } catch (e: Exception) {
                            HttpPostXml.getHttpPostXml().AppLogString("登录accept  调试接口" + e.message + "   " + login_stoire)
                        }
                    }
                    .subscribe()
        }catch (e:Exception){
            HttpPostXml.getHttpPostXml().AppLogString("登录二维火收银连接款易socke外t异常" + e.message)
        }


    }

    /**
     * Starts the socket session in MyApplication with the phone, the store id and the app secret.
     */
    fun loginkunayi(login_phone:String,login_stoire:String,mAppSecret:String) {
        MyApplication.startSocket(login_phone, login_stoire, mAppSecret)
    }

    /**
     * ll_pos_value is shown when isCheack is false and hidden when it is true.
     */
    private fun changePos(isCheack: kotlin.Boolean) {
        if (!isCheack) {
            ll_pos_value.visibility = View.VISIBLE
        } else {
            ll_pos_value.visibility = View.GONE
        }


    }

    /**
     * Forwards the six login values to cheackIpAndlogins.
     */
    fun cheackPos(main_ip:String,
                  main_psw:String,
                  login_appid:String,
                  login_stoire:String,
                  login_pos_ip:String,
                  login_pos_name:String,
                  pos_ips :String,
                  pos_name :String,
                  pos_psw :String) {
        cheackIpAndlogins(main_ip,
                main_psw,

                login_appid,
                login_stoire,
                login_pos_ip,
                login_pos_name)
    }

    /**
     * Handles socket events; once the activity is finishing, every event is ignored. A login
     * action with event 200 means success. loginFail, and setConfig with event 101, are failures
     * that close the dialog and show a message.
     */
    public override fun eventToDo(event: SocketEventData?) {
        try {

            if (isFinishing) {
                return
            }
            YzLog.e("------eventToDo---------" + event?.action)

            // Drops PayCount events; the store-info step below posts events with this action.
            if ("PayCount" == event?.action) {

                return
            }



            // Only event 200 counts as success. A login action with any other code reaches no
            // branch, and only the log line above records it.
            if ("login" == event?.action && 200 == event?.event) {
                //登录成功
                showToastMessage("登录成功")
                dismissProgressDialog()


                // The service switches are saved exactly as initViews loaded them, and
                // open_printer_service is always turned on. login_appid and login_storie come from
                // the event, the two phone fields from the form.
                getSharedPreference(this).edit { editor ->

                    editor.putString("login_appid", event?.phone)

                    editor.putString("login_storie", event?.storeid)
                    editor.putString("phone_login", pos_login_ip.text.toString())
                    editor.putString("phone_psw", pos_login_user.text.toString())


                    editor.putBoolean("open_order_service", open_order_service)
                    editor.putBoolean("open_take_out_service", open_take_out_service)
                    editor.putBoolean("open_interval_service", open_interval_service)


                    editor.putBoolean("sb_iswuzicai", open_sb_iswuzicai)
                    editor.putInt("interval_time", interval_time)
                    editor.putInt("order_untreated_time", order_untreated_time)
                    editor.putBoolean("open_printer_service", true)

                }
                // MainActivity is started before the store info is requested, so any PayCount
                // result is posted after the navigation.
                val intent = Intent(this@LoginActivity as Context, MainActivity::class.java)
                intent.putExtra("startActivity", "toMain")
                startActivity(intent)
                var storeDatastr: String = ""
                try {
                    // login_appid was just written from event.phone. If it is empty, no store info
                    // is requested.
                    val appid = getSharedPreference(this).getString("login_appid", "")
                    if (!TextUtils.isEmpty(appid)) {

                        val source = ShopHuoRepository.providerShopDataSource(this)
                        // The !! follows the emptiness check, and isEmpty also treats null as
                        // empty.
                        val option = source.storeInfo(appid!!)

                        option
                                .doOnError { _, msg, _ ->
                                    YzLog.e("-storeInfo---msg-----" + msg + "-")
                                }
                                .doOnSuccess { data->

                                    YzLog.e("-cheackBindstorce11---doOnSuccess------" + GsonUtils.toJson(data))

                                    storeDatastr = GsonUtils.toJson(data)
                                    try {
                                        if (data?.wmprinturl != null) {

                                            // Each print image URL that is present goes to
                                            // BitmapUtils with its own tag, wm or dc.
                                            BitmapUtils.returnBitMap(data?.wmprinturl!!, "wm")
                                        }

                                        if (data?.dcprinturl != null) {

                                            BitmapUtils.returnBitMap(data?.dcprinturl!!, "dc")
                                        }

                                        YzLog.e("-cheackBindstorce11do111------" + data.wmprinturl + "   " + data.wmprintcopyname)
                                        getSharedPreference(this).edit { editor ->
                                            editor.putString("wmprintcopyname", data.wmprintcopyname)
                                        }
                                        getSharedPreference(this).edit(SaveStorePrintUrls(data))

                                        // payday counts whole days from today to the pay limit
                                        // date. It stays 0 when that date is missing, "0", not
                                        // numeric, or not after today.
                                        var payday: Int = 0
                                        if (data?.pay_limit_date != null && data?.pay_limit_date != "0") {
                                            if (data?.pay_limit_date!!.isNumbers()) {
                                                val total_day = 86400L
                                                val secondpa = data?.pay_limit_date!!.toLong()
                                                // Subtracting (t + 28800) % 86400 moves a Unix time
                                                // in seconds back to midnight at UTC+8, so both
                                                // dates are compared by calendar day. Example: t =
                                                // 100000 gives 128800 % 86400 = 42400 and a midnight
                                                // of 57600. If today's midnight is 57600 - 3 *
                                                // 86400, payday is 3.
                                                val second = (secondpa - (secondpa + 28800L) % total_day)

                                                val date = Date()
                                                val calendar = Calendar.getInstance()
                                                calendar.time = date
                                                val now_times = calendar.timeInMillis / 1000;
                                                val now_time = (now_times - (now_times + 28800L) % total_day)
                                                if (second > now_time) {
                                                    payday = ((second - now_time) / 86400L).toInt()

                                                }
                                                YzLog.e("------返回的时间 " + second + " " + now_time + " 到期" + payday + " " + (second - now_time))
                                            }
                                        }


                                        HttpPostXml.getHttpPostXml().AppLogString("-cheackBindstorce---到期日期相差------" + payday + "返回时间" + data?.pay_limit_date + "  " + data)

                                        // A count of zero or less posts PayCount with flag "3" and
                                        // the store data, but without a day count.
                                        if (payday <= 0) {
                                            data?.setispanduan("3")


                                            RxBus

                                                    .post(SocketEventData()
                                                            .setAction("PayCount")
                                                            .setStoreData(data))
                                        } else {

                                            if (data?.pay_count != null) {
                                                // A pay_count above 10 posts the day count and ends
                                                // the handler. A non-numeric pay_count throws, and
                                                // the catch below only logs it.
                                                if (Integer.parseInt(data?.pay_count!!) > 10) {
                                                    data?.setistianshu(payday.toString())
                                                    data?.setispanduan("3")
                                                    RxBus

                                                            .post(SocketEventData()
                                                                    .setAction("PayCount")
                                                                    .setStoreData(data))
                                                    return@doOnSuccess
                                                }
                                            }

                                            data?.setispanduan("3")
                                            // Otherwise the positive day count is posted, with
                                            // flag "3".
                                            if (payday != -1) {
                                                data?.setispanduan("3")
                                                data?.setistianshu(payday.toString())
                                                RxBus

                                                        .post(SocketEventData()
                                                                .setAction("PayCount")
                                                                .setStoreData(data))
                                            }

                                        }

                                    } catch (e: Exception) {
                                        HttpPostXml.getHttpPostXml().AppLogString("登录统计到期日期|计算到期时间异常   " + e.message + GsonUtils.toJson(data))

                                    }


                                }
                                .subscribe()

                    }
                } catch (e: Exception) {
                    // Failures while reading the saved appid or building the request end up here.
                    HttpPostXml.getHttpPostXml().AppLogString("登录统计到期日期外|计算到期时间异常   " + e.message + storeDatastr)
                }

            } else if ("loginFail" == event?.action) {
                dismissProgressDialog()
                showToastMessage("登录失败,请稍后再试")
                YzLog.e("登录失败" + GsonUtils.toJson(event))
            } else if (event?.action == "setConfig" && 101 == event?.event) {
                dismissProgressDialog()
                showToastMessage("登录失败,请重新登录")
                YzLog.e("登录失败1" + GsonUtils.toJson(event))
            }
        }catch (e:Exception){
            HttpPostXml.getHttpPostXml().AppLogString("登录eventToDo异常 "+e.message)

        }



    }


    /**
     * Looks up store entries for login_stoire and keeps only those with a non-empty appid; the
     * first one goes to onSuccess. An empty list or no match calls onFail and dismisses the
     * dialog. A request error shows a toast and writes to the log instead of calling the listener.
     */
    fun getAppid(login_stoire:String,posCallBackLinster:PosCallBackLinster?) {
        try {
            val source = ShopHuoRepository.providerShopDataSource(this)
            val option = source.getAppid(login_stoire)
            option
                    .doOnError { _, msg, _ ->

                        dismissProgressDialog()
                        YzLog.e("-getAppid---msg-----" + msg+"-")
                        showToastMessage("获取款易appid出错，请检测网络退出重新登录,或联系客服错误参数：" + msg)
                        HttpPostXml.getHttpPostXml().AppLogString("获取款易appid出错，请检测网络退出重新登录,或联系客服" + msg)


                    }
                    .doOnSuccess { posstr ->
                        if (!posstr.isEmpty()) {

                            val pos = posstr.filter {
                                !TextUtils.isEmpty(it?.appid)
                            }


                            if (!pos.isEmpty()) {
                                if (!TextUtils.isEmpty(pos?.elementAt(0)?.appid)) {

                                    posCallBackLinster?.onSuccess(pos.get(0))
                                } else {
                                    posCallBackLinster?.onFail("该店铺不存在")
                                    dismissProgressDialog()
                                }
                            } else {

                                posCallBackLinster?.onFail("该店铺不存在")
                                dismissProgressDialog()
                            }


                        } else {

                            posCallBackLinster?.onFail("该店铺不存在")
                            dismissProgressDialog()
                        }

                    }
                    .subscribe()
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("获取款易getAppid "+e.message)
        }
    }


    /**
     * Caches the values in the preferences file named default. The phone and password are mirrored
     * into the form, and ed_login_psw gets a fixed string of zeros. The view updates run inside
     * the edit lambda, so a failure there is only logged.
     */
    fun setappfig(secretkey: String,appid: String,base_store_id: String,phone: String,password: String,mContext: Context){
        try {
         mContext.getSharedPreferences("default", Context.MODE_PRIVATE).edit { editor ->
            editor.putString("appsecret",secretkey)

            editor.putString("login_appid", appid)
            editor.putString("login_storie", base_store_id)
            editor.putString("phone_login",phone )
            editor.putString("phone_psw", password)

              ed_login_psw.setText(Editable.Factory.getInstance().newEditable("0000000000"))

              pos_login_ip.setText(Editable.Factory.getInstance().newEditable(phone))

              pos_login_user.setText(Editable.Factory.getInstance().newEditable(password))
              isappGetLoginInfo = false

        }
        }catch (e:Exception){
            HttpPostXml.getHttpPostXml().AppLogString("缓存款易信息 setappfig失败，不影响登录 "+e.message)
        }
    }

    /**
     * Requests the cached registration login info for login_stoire. Success dismisses the dialog
     * and passes the raw data to the listener. An error shows a toast and writes to the log, and
     * the listener is not called.
     */
    fun getappGetLoginInfo(login_stoire:String,posCallBackLinster:PosCallBackLinster?) {

        try {
            val source = ShopHuoRepository.providerShopDataSource(this)
            val option = source.appGetLoginInfo(login_stoire)

            option
                    .doOnError { _, msg, _ ->

                        dismissProgressDialog()
                        YzLog.e("-getAppid---msg-----" + msg+"-")
                        showToastMessage("获取注册缓存登录信息失败,请手动填写重新登录或联系客服")
                        HttpPostXml.getHttpPostXml().AppLogString("获取注册登录信息失败,请手动填写重新登录或" + msg)


                    }
                    .doOnSuccess { data ->
                        dismissProgressDialog()
                        posCallBackLinster?.onSuccess(data)
                    }
                    .subscribe()
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("获取getappGetLoginInfo"+e.message)
        }
    }

    /**
     * Outside appLog builds, every resume reloads the three main fields from preferences, so text
     * typed before leaving the screen is replaced by the saved values.
     */
    override fun onResume() {
        super.onResume()
        val isConnect = NewXTUtils.ISCONNECT
        if (!EnvironmentConfig.appLog) {
            val phone_psw = getSharedPreference(this).getString("phone_psw", "")
            val login_storie = getSharedPreference(this).getString("login_storie", "")
            val phone_login = getSharedPreference(this).getString("phone_login", "")
            ed_login_psw.setText(login_storie)
            pos_login_ip.setText(phone_login)
            pos_login_user.setText(phone_psw)
        }
    }


}
