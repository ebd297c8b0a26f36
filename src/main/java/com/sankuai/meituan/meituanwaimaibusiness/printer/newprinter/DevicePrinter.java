/*
 * Plain data holder for one configured printer: connection fields (address, state, type, name),
 * print settings (role, tag, copies, label, remark) and USB-only identifiers. It has no behaviour
 * beyond getters and setters. The no-argument constructor keeps the field defaults, while the full
 * constructor overwrites every field, defaults included, with the values given. The id is a boxed
 * Long, so it can be null before the record is assigned one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

/**
 * 打印机类
 */

public class DevicePrinter {

    /**
     * Boxed so it may be null; get_id and set_id use the underscore name rather than bean-style
     * getId.
     */
    private Long _id;
    private String address;
    private String state;
    private String type;
    private String name;
    private String seletor;//默认选择，是否保存到数据库

    private int printer_type =3;//0==前台报菜单，1==后台工作，2==两者都不是，3==默认值
    private String printer_tag= "42";//打印机IP display清屏 am750 42  am660 20
    /**
     * Defaults to one copy when built with the no-argument constructor.
     */
    private int printer_num = 1;//打印数量
    private String printer_name = "传菜";//打印机名字
    private String printer_beizhu;//备注

    private String printer_usbdevic;//仅适用USB连接
    private String printer_serialnumber; //仅适用于usb



    /**
     * Leaves every field at its declared default: printer_type 3, printer_tag "42", printer_num 1,
     * printer_name "传菜", and every other field null.
     */
    public DevicePrinter() {
    }


    /**
     * Assigns all thirteen fields in parameter order, so passing 0 for printer_num or null for
     * printer_tag replaces the defaults rather than keeping them.
     */
    public DevicePrinter(Long _id, String address, String state, String type, String name, String seletor, int printer_type, String printer_tag, int printer_num, String printer_name, String printer_beizhu, String printer_usbdevic, String printer_serialnumber) {
        this._id = _id;
        this.address = address;
        this.state = state;
        this.type = type;
        this.name = name;
        this.seletor = seletor;
        this.printer_type = printer_type;
        this.printer_tag = printer_tag;
        this.printer_num = printer_num;
        this.printer_name = printer_name;
        this.printer_beizhu = printer_beizhu;
        this.printer_usbdevic = printer_usbdevic;
        this.printer_serialnumber = printer_serialnumber;
    }

    /**
     * The accessors below return and store fields directly, with no checks or conversion.
     */
    public Long get_id() {
        return _id;
    }
    public void set_id(Long id) {
        this._id = id;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeletor() {
        return seletor;
    }
    public void setSeletor(String seletor) {
        this.seletor = seletor;
    }
    public int getPrinter_type() {
        return printer_type;
    }

    public void setPrinter_type(int printer_type) {
        this.printer_type = printer_type;
    }

    public String getPrinter_tag() {
        return printer_tag;
    }

    public void setPrinter_tag(String printer_tag) {
        this.printer_tag = printer_tag;
    }

    public int getPrinter_num() {
        return printer_num;
    }

    public void setPrinter_num(int printer_num) {
        this.printer_num = printer_num;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    public String getPrinter_beizhu() {
        return printer_beizhu;
    }

    public void setPrinter_beizhu(String printer_beizhu) {
        this.printer_beizhu = printer_beizhu;
    }

    public String getPrinter_usbdevic() {
        return printer_usbdevic;
    }

    public void setPrinter_usbdevic(String printer_usbdevic) {
        this.printer_usbdevic = printer_usbdevic;
    }

    public String getPrinter_serialnumber() {
        return printer_serialnumber;
    }

    public void setPrinter_serialnumber(String printer_serialnumber) {
        this.printer_serialnumber = printer_serialnumber;
    }


}
