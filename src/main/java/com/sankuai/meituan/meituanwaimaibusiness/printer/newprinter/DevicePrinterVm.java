/*
 * View-model row for a printer in a list, pairing the printer's data with the TextViews that show
 * its connection and printer state, a selection flag and a display sequence number. Every setter
 * returns this, so a row can be built in one chained expression such as new
 * DevicePrinterVm().setId(1).setName(n).setSelect(true). Defaults differ from DevicePrinter:
 * printer_type starts at -1, and printer_tag and printer_name start null, so values must be copied
 * across explicitly.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.widget.TextView;

public class DevicePrinterVm {

    private String address;
    private String state;
    private String type;
    private String name;
    /**
     * Primitive long, so it reads 0 until setId is called, unlike DevicePrinter's nullable Long
     * id.
     */
    private long id;
    private  String no;//显示的排序序号

    /**
     * Stored view references; the class never writes to them, so callers update the shown text
     * through the getters.
     */
    private TextView tv_conn_state;
    private TextView tv_pinter_state;
    /**
     * Starts false; read back with isSelect().
     */
    private boolean isSelect;
    //-----打印机特性
    private int printer_type =-1;//0==前台报菜单，1==后台工作，2==两者都不是，3==默认值
    private String printer_tag;//打印机IP display清屏 am750 42  am660 20
    /**
     * One copy unless setPrinter_num is called, matching DevicePrinter's default.
     */
    private int printer_num = 1;//打印数量
    private String printer_name;//打印机名字
    private String printer_beizhu;//备注

    private String printer_usbdevic;//仅适用USB连接
    private String printer_serialnumber; //仅适用于usb


    public String getPrinter_usbdevic() {
        return printer_usbdevic;
    }

    /**
     * Like every setter here, assigns the field and returns this for chaining; no value is
     * validated.
     */
    public DevicePrinterVm setPrinter_usbdevic(String printer_usbdevic) {
        this.printer_usbdevic = printer_usbdevic;
        return this;
    }

    public String getPrinter_serialnumber() {
        return printer_serialnumber;
    }

    public DevicePrinterVm setPrinter_serialnumber(String printer_serialnumber) {
        this.printer_serialnumber = printer_serialnumber;
        return this;
    }

    public int getPrinter_num() {
        return printer_num;
    }

    public DevicePrinterVm setPrinter_num(int printer_num) {
        this.printer_num = printer_num;
        return this;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public DevicePrinterVm setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
        return this;
    }

    public String getPrinter_beizhu() {
        return printer_beizhu;
    }

    public DevicePrinterVm setPrinter_beizhu(String printer_beizhu) {
        this.printer_beizhu = printer_beizhu;
        return this;
    }

    public int getPrinter_type() {
        return printer_type;
    }

    public DevicePrinterVm setPrinter_type(int printer_type) {
        this.printer_type = printer_type;
        return this;
    }

    public String getPrinter_tag() {
        return printer_tag;
    }

    public DevicePrinterVm setPrinter_tag(String printer_tag) {
        this.printer_tag = printer_tag;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public DevicePrinterVm setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getNo() {
        return no;
    }

    public DevicePrinterVm setNo(String no) {
        this.no = no;
        return this;
    }

    public String getAddress() {
        return address;
    }
    public  long  getId() {
        return id;
    }

    public DevicePrinterVm setId(long id) {
        this.id = id;
        return this;
    }

    public DevicePrinterVm setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getState() {
        return state;
    }

    public DevicePrinterVm setState(String state) {
        this.state = state;
        return this;
    }

    public String getType() {
        return type;
    }

    public DevicePrinterVm setType(String type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public DevicePrinterVm setName(String name) {
        this.name = name;
        return this;
    }

    public TextView getTv_conn_state() {
        return tv_conn_state;
    }

    public DevicePrinterVm setTv_conn_state(TextView tv_conn_state) {
        this.tv_conn_state = tv_conn_state;
        return this;
    }

    public TextView getTv_pinter_state() {
        return tv_pinter_state;
    }

    public DevicePrinterVm  setTv_pinter_state(TextView tv_pinter_state) {
        this.tv_pinter_state = tv_pinter_state;
        return this;
    }

}
