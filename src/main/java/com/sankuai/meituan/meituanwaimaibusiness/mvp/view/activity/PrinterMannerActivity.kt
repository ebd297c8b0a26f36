/*
 * Lets the user choose a printer connection mode (network or Bluetooth), enter or pick an address,
 * connect through NewXTUtils, and edit settings for stored printers. caseint records the chosen
 * mode, and showbuttonconnect calls the matching connect method, which reads the address from the
 * showetip view. In Bluetooth mode the adapter must be on before a dialog of bonded and discovered
 * devices opens; picking a device writes its MAC into showetip. adapterdata loads stored printers
 * from DbUtil on an IO thread, converts them to DevicePrinterVm rows for PrinterAdapter, and
 * reloads after every connect attempt. Tapping a row calls back into getPrinter, which opens
 * SelectionPrinterDialog and saves the choice through DbUtil.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView

import cn.syrora.base.BaseToolbarActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.configLayoutManager
import cn.syrora.base.widget.SelectionPrinterDialog

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.ConnectCallbackLIsnter
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinterVm
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DeviceReceiver
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterAdapter
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_pinter_manner.*

class PrinterMannerActivity : BaseToolbarActivity<NonePresenter>(), CallBackLinster, PrinterAdapter.PrinterListenter {
    // Replaced by a new instance on every adapterdata call; sequence keeps the label of the last
    // option picked in the settings dialog.
    var adapter: PrinterAdapter? = null
    var sequence: CharSequence? = null

    // Assigned only in showblueboothlist, so reading it before the Bluetooth dialog has opened
    // once would throw.
    private lateinit var myDevice: DeviceReceiver
    private var adapter1: ArrayAdapter<String>? = null
    private var adapter2: ArrayAdapter<String>? = null
    internal var bluetoothAdapter: BluetoothAdapter? = null
    private var dialogView: View? = null
    var dialog: android.support.v7.app.AlertDialog? = null
    private var lv1: ListView? = null
    private var lv2: ListView? = null
    private var btn_scan: Button? = null
    private var LLlayout: LinearLayout? = null
    // Bonded entries back adapter1 and discovered entries back adapter2; both hold "name\nMAC"
    // strings, which the item click handlers slice apart.
    private val deviceList_bonded = ArrayList<String>()
    private val deviceList_found = ArrayList<String>()
    var listP: MutableList<DevicePrinterVm> = ArrayList()
    var listPrinter: MutableList<DevicePrinter> = ArrayList()
    // 1 selects the network connect and 2 the Bluetooth connect, so with no mode button tapped the
    // connect button tries the network.
    var caseint = 1
    override fun initParams(savedInstanceState: Bundle?) {

    }

    // The printer list is loaded once here, before any mode is chosen.
    override fun initViews(restore: Boolean) {
        setTitle("打印机管理")
        adapterdata()
        setting_wifiprint.setOnClickListener {
            // The active mode's button is disabled to mark it as selected, and the address is
            // cleared because an IP and a MAC are not interchangeable.
            setting_wifiprint.isEnabled = false
            setting_btprint.isEnabled = true
            showetip.setText("")
            caseint = 1

        }
        setting_btprint.setOnClickListener {
            setting_wifiprint.isEnabled = true
            setting_btprint.isEnabled = false
            showetip.setText("")
            caseint=2
            setBluetooth()
        }

        // Any caseint other than 1 or 2 connects nothing, but the list still reloads. The connect
        // result arrives later through the callbacks, so the reload does not wait for it.
        showbuttonconnect.setOnClickListener {
            if (caseint == 1) {
                connetNet()
            } else if (caseint == 2) {
                connetBle()
            }
            adapterdata()
        }

    }

    // The device dialog opens only when Bluetooth is already on; the enable-request branch
    // (request code 1) does not open it. A null default adapter fails on the !! and is only
    // logged.
    fun setBluetooth() {
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter!!.isEnabled()) {
                val Intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(Intent, 1);
                YzLog.e(TAG + "打印机管理界面请求用户开启t判断时候打开蓝牙设备")
            } else {
                YzLog.e(TAG + "打印机管理界面showblueboothlist判断时候打开蓝牙设备")
                showblueboothlist();
            }
        } catch (e: Exception) {
            YzLog.e(TAG + "打印机管理界面yic备" + e.toString())
        }
    }

    // Discovery is started before the dialog is built so that ACTION_FOUND broadcasts begin
    // filling deviceList_found while the user reads the bonded list.
    private fun showblueboothlist() {
        if (!bluetoothAdapter!!.isDiscovering()) {
            bluetoothAdapter!!.startDiscovery();
        }
        dialogView = LayoutInflater.from(this).inflate(R.layout.printer_list, null);
        adapter1 = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, deviceList_bonded);
        lv1 = dialogView!!.findViewById(R.id.listView1) as ListView;
        btn_scan = dialogView!!.findViewById(R.id.btn_scan) as Button;
        LLlayout = dialogView!!.findViewById(R.id.ll1) as LinearLayout;
        lv2 = dialogView!!.findViewById(R.id.listView2) as ListView;
        adapter2 = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, deviceList_found);
        lv1!!.setAdapter(adapter1);
        lv2!!.setAdapter(adapter2);
        dialog = android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("蓝牙匹配")
                .setView(dialogView)
                .create()
        dialog!!.show()
        // The receiver gets the found list, its adapter and its view so it can append discovered
        // devices as they arrive. Each call creates and registers a new receiver.
        myDevice = DeviceReceiver(deviceList_found, adapter2, lv2);
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        val filter2 = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        try {
            registerReceiver(myDevice, filter);
            registerReceiver(myDevice, filter2);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        // Listeners are attached before the bonded list is filled; the list views already hold
        // their adapters, so the order is harmless.
        setDlistener();
        findAvalibleDevice();
    }

    private fun setDlistener() {
        // The scan button only reveals the ll1 container; discovery itself was already started
        // when the dialog opened.
        btn_scan!!.setOnClickListener {
            LLlayout!!.setVisibility(View.VISIBLE);
        };
        // Entries are "name\nMAC"; the MAC is the last 17 characters
        lv1!!.setOnItemClickListener { arg0, arg1, arg2, arg3 ->
            try {
                // Discovery is stopped before a device is taken because an ongoing Bluetooth scan
                // slows the connection that follows.
                if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering()) {
                    bluetoothAdapter!!.cancelDiscovery();
                }
                val list = deviceList_bonded[arg2];
                // For "P1\n00:11:22:33:44:55" (length 20), substring(3) gives the MAC and
                // substring(0, 2) gives "P1", dropping the newline. Entries shorter than 18
                // characters throw, and the exception is caught and printed.
                mac = list.substring(list.length - 17);
                val name = list.substring(0, list.length - 18);
                // Closing the dialog and putting the MAC in showetip is what connetBle later
                // reads.
                dialog!!.cancel();
                showetip.setText(mac)
            } catch (e: Exception) {
                e.printStackTrace();
            }
        };
        // Same slicing and hand-off as the bonded list, applied to devices found by discovery.
        lv2!!.setOnItemClickListener { arg0, arg1, arg2, arg3 ->
            try {
                if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering()) {
                    bluetoothAdapter!!.cancelDiscovery();
                }
                val list = deviceList_found[arg2];
                mac = list.substring(list.length - 17);
                val name = list.substring(0, list.length - 18);
                dialog!!.cancel();
                showetip.setText(mac)
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }
    // Holds the last picked MAC; the connect methods read showetip rather than this field.
    var mac=""
    // Rebuilds the bonded list from scratch, so reopening the dialog does not duplicate entries.
    private fun findAvalibleDevice() {
        val devices = bluetoothAdapter!!.getBondedDevices()
        deviceList_bonded.clear();

        if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering()) {
            adapter1!!.notifyDataSetChanged();
        }
        YzLog.e(TAG + "打印机管理界面找可连接的蓝牙设备" + devices.size)
        // With no paired devices, one placeholder line is shown instead of an empty list.
        if (devices.size > 0) {
            for (device in devices) {
                deviceList_bonded.add(device.name + "\n" + device.address);
                adapter1!!.notifyDataSetChanged();
            }
        } else {
            deviceList_bonded.add("No can be matched to use bluetooth");
            adapter1!!.notifyDataSetChanged();
        }
    }

    // An empty field shows a toast; if getXtUtils returns null, nothing happens and no message
    // appears. Each callback only reports its outcome as a toast.
    private fun connetNet() {

        // The local string shadows the view of the same name, so from here on showetip is the
        // typed IP text.
        var showetip=showetip.text.toString()
        if (TextUtils.isEmpty(showetip)) {
            showToastMessage(getString(R.string.none_ipaddress))
        } else {
            if (NewXTUtils.getXtUtils() != null) {
                NewXTUtils.getXtUtils().connIpAddressPrinter(showetip, this, true, object : ConnectCallbackLIsnter {
                    override fun onsucess(sucess: Any) {
                        showToastMessage("连接成功")
                    }

                    override fun onfailed(str: Any, failed: Int) {
                        showToastMessage("连接已断开")
                    }

                    override fun onfailed(failed: Any) {
                        showToastMessage("请手动测试打印")
                    }
                })
            }
        }
    }

    // Keeps the last address read by connetUSB after the call returns.
    var usbAdrresss = "";

    // Follows the same empty-check and callback pattern as connetNet, but passes extra flags and a
    // null argument to the USB connect call.
    private fun connetUSB() {
         usbAdrresss=showetip.text.toString()
        if (TextUtils.isEmpty(usbAdrresss)) {
            showToastMessage(getString(R.string.usbselect))
        } else {
            if (NewXTUtils.getXtUtils() != null) {
                NewXTUtils.getXtUtils().connUsbAdrresssPrinter(true, usbAdrresss, this, true, null, object : ConnectCallbackLIsnter {
                    override fun onsucess(sucess: Any) {
                        showToastMessage("连接成功")

                    }

                    override fun onfailed(str: Any, failed: Int) {
                        showToastMessage("连接已断开")
                    }

                    override fun onfailed(failed: Any) {
                        showToastMessage("请手动测试打印")
                    }

                })
            }
        }
    }

    // Reads the MAC that a device-list click placed in showetip; an empty field shows the
    // Bluetooth-selection toast.
    private fun connetBle() {
        var showetip=showetip.text.toString()
        if (TextUtils.isEmpty(showetip)) {
            showToastMessage(getString(R.string.bleselect))
        } else {
            if (NewXTUtils.getXtUtils() != null) {
                NewXTUtils.getXtUtils().connBlueAdrressPrinter(showetip, this, true, object : ConnectCallbackLIsnter {
                    override fun onsucess(sucess: Any) {
                        showToastMessage("连接成功")
                    }

                    override fun onfailed(str: Any, failed: Int) {
                        showToastMessage("连接已断开")
                    }

                    override fun onfailed(failed: Any) {
                        showToastMessage("请手动测试打印")

                    }

                })
            }
        }

    }

    // The dialog opens preset with the row's current values, falling back to type 0 and count 1
    // when printerVm is null. A selection updates the row model in place and saves a DevicePrinter
    // copy with setDeviceBean(false, ...).
    private fun showPrinterTypeList(printerVm: DevicePrinterVm?) {
        val list = arrayOf("无", "菜品标签40*30", "邮政标签100*70", "非标签", "邮政标签70*60", "邮政标签70*80").toMutableList()
        // On the JVM, toMutableList on an array returns an ArrayList, so this cast succeeds.
        SelectionPrinterDialog.newInstance("打印机设置", list as ArrayList<CharSequence>?).setOnItemSeletorClickListener(object : SelectionPrinterDialog.OnItemSeletorClickListener {
            override fun onItemSelter(tag: String?, label: String?, printer_type: Int, printernum: Int, printer_name: String?, printer_beizhu: String?) {
                sequence = label
                printerVm?.printer_type = printer_type
                printerVm?.printer_tag = tag
                printerVm?.printer_beizhu = printer_beizhu
                printerVm?.printer_num = printernum
                printerVm?.printer_name = printer_name
                printerVm?.let {
                    var printer = DevicePrinter()
                    printer.address = it.address
                    printer.type = it.type
                    printer.printer_tag = it.printer_tag
                    printer.printer_type = it.printer_type
                    printer.state = it.state
                    printer.printer_beizhu = it.printer_beizhu
                    printer.printer_name = it.printer_name
                    printer.printer_num = it.printer_num
                    DbUtil.getInstance().setDeviceBean(false, printer)
                }
            }
        }).setP(printerVm?.printer_type ?: 0)
                .setTag(printerVm?.printer_tag)
                .setPrinter_beizhu(printerVm?.printer_beizhu)
                .setPrinter_name(printerVm?.printer_name)
                .setPrinter_num(printerVm?.printer_num ?: 1)
                .show(this, "printer_type")
        // Logs the values as they were when the dialog opened, before any selection.
        YzLog.e("-----printer_type=" + printerVm?.printer_type + "------printer_tag---" + printerVm?.printer_tag)
    }

    // PrinterAdapter calls this when a row asks for its settings.
    override fun getPrinter(printer: DevicePrinterVm?) {
        showPrinterTypeList(printer)
    }

    // The screen runs without a presenter.
    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_pinter_manner
    }

    // Running row number used by getData; the parameter of the same name below shadows it.
    var i = 1
    // Both return paths hand back a DevicePrinterVm, so the result is never null; a null printer
    // yields an empty one. A null _id throws at the !!, and inside getData that becomes an error,
    // so the empty-list message is shown.
    fun changData(printer: DevicePrinter?, i: Int): DevicePrinterVm? {
        var printerVm: DevicePrinterVm = DevicePrinterVm()
        printer?.let {
            printerVm.address = it.address
            printerVm.name = it.name
            printerVm.type = it.type
            printerVm.id = it._id!!
            printerVm.printer_tag = it.printer_tag
            printerVm.printer_type = it.printer_type
            // The display number is the counter as text, so the third record gets "3".
            printerVm.no = "" + i
            printerVm.printer_beizhu = it.printer_beizhu
            printerVm.printer_name = it.printer_name
            printerVm.printer_num = it.printer_num


            var selected: Boolean
            // Only the exact value "1" marks the row selected; null, "" and "0" leave it
            // unselected.
            if (!TextUtils.isEmpty(it.seletor) && "1" == it.seletor) {
                selected = true

            } else {
                selected = false
            }
            printerVm.isSelect = selected

            return printerVm
        }


        return printerVm


    }

    // Converts back only address, name, type and selection, with isSelect true becoming "1" and
    // false "0"; a null row gives null.
    fun changData(printer: DevicePrinterVm?): DevicePrinter? {
        printer?.let {
            var printerVm = DevicePrinter()
            printerVm.address = it.address
            printerVm.name = it.name
            printerVm.type = it.type
            if (it.isSelect) {
                printerVm.seletor = "1"

            } else {
                printerVm.seletor = "0"
            }

            return printerVm

        }
        return null
    }

    // listP is cleared and the counter reset before the IO-thread read, and the same listP
    // instance is emitted. The adapter update and hintAll run on the main thread. The empty error
    // handler in subscribe keeps failures, already shown by doOnError, from reaching the global
    // handler.
    private fun getData() {
        listP.clear()
        i = 1
        Single.create<List<DevicePrinterVm>> { emitter ->
            val devicePrinterList = DbUtil.getInstance().devicePrinterList
            // A null or empty table still succeeds, emitting the empty list.
            if (devicePrinterList.isNullOrEmpty()) {
                emitter.onSuccess(listP)
            } else {
                for (printer in devicePrinterList) {
                    val changData = changData(printer, i)
                    // changData(printer, i) never returns null, so i rises once per record: three
                    // records are numbered 1, 2 and 3.
                    if (changData != null) {
                        listP.add(changData)
                        i++
                    }
                }
                emitter.onSuccess(listP)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError { throwable -> showEmpty("没有可管理的打印机") }.doOnSuccess { devicePrinters -> if (adapter != null) adapter!!.replaceData(devicePrinters); hintAll() }.subscribe({ }, { })
    }

    // These callbacks only log and close the progress dialog.
    override fun onError(code: Int, msg: String?) {
        YzLog.e("------------onError--")
        dismissProgressDialog()

    }

    override fun onSuccess(msg: String?) {
        YzLog.e("打印机管理界面------------onSuccess--")
        dismissProgressDialog()

    }

    override fun onFail(msg: String?) {
        YzLog.e("打印机管理界面------------onFail--")
        dismissProgressDialog()

    }

    // A new adapter replaces the old one each time. The listener is set after getData starts but
    // before its results arrive, because delivery is posted to the main thread.
    private fun adapterdata() {

        adapter = PrinterAdapter(this, null)
        recyclerView.configLayoutManager()
        recyclerView.setAdapter(adapter)
        getData()
        adapter?.setPrinterListenter(this)

    }

    // Resuming does not reload the printer list.
    override fun onResume() {
        super.onResume()
        YzLog.e("打印机管理界面------------onResume--")

    }
}
