/*
 * Holds the text of one takeaway order receipt: order data, shop and company details, money
 * amounts and the recipient's contact fields, all kept as strings and read back through plain
 * getters and setters. Every string field starts as an empty string, so its getter returns ""
 * rather than null until a setter stores something else. The item list is the one field with no
 * default. Two getters do more than return the field: getOrderSource maps a short source code to a
 * display name, and getPay_type returns a fixed payment label. The class is Serializable, so every
 * field, including the list's elements, is part of its serialized form.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.utils;

import com.sankuai.meituan.meituanwaimaibusiness.socket.data.Dealdetail;

import java.io.Serializable;
import java.util.List;

/**
 * 打印bean
 */

public class PrinterBean implements Serializable {
    /**
     * Like the other string fields, it defaults to "" so a receipt built without calling this
     * setter still reads back an empty string.
     */
    private String food_name = "";
    private String order_no = "";
    /**
     * Line items of the order; unlike every other field this has no initializer and stays null
     * until setDetail is called.
     */
    private List<Dealdetail> detail;
    private String deliver_time = "";//配送时间
    private String pay_type = "";//支付方式：1：在线支付
    /**
     * The day's sequence number is held as text, so any formatting or padding is kept exactly as
     * the caller passed it.
     */
    private String daySeq = "";//当日序号
    /**
     * Raw source code such as "mt", "el" or "mp"; it is read back only in mapped form through
     * getOrderSource.
     */
    private String orderSource = "";
    /**
     * 公司 机构 标题
     */
    private String shop_company_title = "";
    /**
     * 店铺序号
     */
    private String shop_num = "";
    /**
     * 票号
     */
    private String shop_note_num = "";
    /**
     * 收银员号
     */
    private String shop_cashier_num = "";
    /**
     * 小票号
     */
    private String shop_receipt_num = "";
    /**
     * 其他信息
     */
    private String str_note =  "";
    /**
     * 销售日期
     */
    private String shop_receipt_date = "";
    /**
     * 打印时间
     */
    private String shop_print_time = "";
    /**
     * 商品数量
     */
    private String shop_goods_number = "";
    /**
     * 商品总价
     */
    private String shop_goods_total_price = "";
    /**
     * 付款
     */
    private String shop_payment = "";
    /**
     * 找零
     */
    private String shop_change = "";
    /**
     * 公司名称
     */
    private String shop_company_name = "";
    /**
     * 公司网址
     */
    private String shop_company_site = "";
    /**
     * 公司地址
     */
    private String shop_company_address = "";
    /**
     * 公司电话
     */
    private String shop_company_tel = "";
    /**
     * 感谢语
     */
    private String shop_thanks = "";
    /**
     * 客服专线
     */
    private String shop_Service_Line = "";
    /**
     * A plain string with no mapping in this class; it defaults to "".
     */
    private String shop_demo = "";
    /**
     * 账户ID
     */
    private String account_id = "";
    /**
     * 外卖配送费
     */
    private String deliver_Fee = "";
    /**
     * 盒子费
     */
    private String package_fee = "";
    /**
     * 应付金额
     */
    private String order_price = "";
    /**
     * 实付金额
     */
    private String pay_money = "";
    /**
     * Amounts here are strings, so no arithmetic or rounding is done in this class; values print
     * as given.
     */
    private String order_tip = "";

    /**
     * 收货电话
     */
    private String wm_tel = "";
    /**
     * 收货姓名
     */
    private String wm_name = "";
    /**
     * 收货地址
     */
    private String wm_addr = "";


    /**
     * Returns the same list reference that setDetail stored, or null if it was never set.
     */
    public List<Dealdetail> getDetail() {
        return detail;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * through getDetail.
     */
    public void setDetail(List<Dealdetail> detail) {
        this.detail = detail;
    }

    public String getOrder_tip() {
        return order_tip;
    }

    public void setOrder_tip(String order_tip) {
        this.order_tip = order_tip;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPackage_fee() {
        return package_fee;
    }

    public void setPackage_fee(String package_fee) {
        this.package_fee = package_fee;
    }

    public String getDeliver_Fee() {
        return deliver_Fee;
    }

    public void setDeliver_Fee(String deliver_Fee) {
        this.deliver_Fee = deliver_Fee;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getWm_tel() {
        return wm_tel;
    }

    public void setWm_tel(String wm_tel) {
        this.wm_tel = wm_tel;
    }

    public String getWm_name() {
        return wm_name;
    }

    public void setWm_name(String wm_name) {
        this.wm_name = wm_name;
    }

    public String getWm_addr() {
        return wm_addr;
    }

    public void setWm_addr(String wm_addr) {
        this.wm_addr = wm_addr;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getDaySeq() {
        return daySeq;
    }

    public void setDaySeq(String daySeq) {
        this.daySeq = daySeq;
    }

    /**
     * Compares the stored code with equals in a fixed order and returns the matching Chinese
     * display name; for example "mp" gives the mini-program takeaway label, while an unknown code
     * such as "xx" is returned unchanged. A null stored through setOrderSource makes the first
     * equals call throw NullPointerException.
     */
    public String getOrderSource() {
        if (orderSource.equals("mt")) {
            return "美团";
        } else if (orderSource.equals("el")) {
            return "饿了么";
        } else if (orderSource.equals("mp")) {
            return "小程序外卖";
        }
        return orderSource;
    }

    /**
     * Calls equals on the stored value, so a null passed to setPay_type throws
     * NullPointerException here; for any non-null value, "1" or not, the online-payment label is
     * returned.
     */
    public String getPay_type() {
        if (pay_type.equals("1")) {
            return "在线支付";
        }
        return "在线支付";
    }

    /**
     * The stored value is only tested by getPay_type; no getter returns it as passed in.
     */
    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Accepts any string, including null; the check for known codes happens only when
     * getOrderSource is called.
     */
    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getShop_company_title() {
        return shop_company_title;
    }

    public void setShop_company_title(String shop_company_title) {
        this.shop_company_title = shop_company_title;
    }

    public String getShop_num() {
        return shop_num;
    }

    public void setShop_num(String shop_num) {
        this.shop_num = shop_num;
    }

    /**
     * Returns the ticket number exactly as set, "" by default.
     */
    public String getShop_note_num() {
        return shop_note_num;
    }

    public void setShop_note_num(String shop_note_num) {
        this.shop_note_num = shop_note_num;
    }

    public String getShop_cashier_num() {
        return shop_cashier_num;
    }

    public void setShop_cashier_num(String shop_cashier_num) {
        this.shop_cashier_num = shop_cashier_num;
    }

    public String getShop_receipt_num() {
        return shop_receipt_num;
    }

    public void setShop_receipt_num(String shop_receipt_num) {
        this.shop_receipt_num = shop_receipt_num;
    }

    public String getStr_note() {
        return str_note;
    }

    public void setStr_note(String str_note) {
        this.str_note = str_note;
    }

    /**
     * The sale date is kept as a preformatted string; this class does no date parsing or
     * validation.
     */
    public String getShop_receipt_date() {
        return shop_receipt_date;
    }

    public void setShop_receipt_date(String shop_receipt_date) {
        this.shop_receipt_date = shop_receipt_date;
    }

    /**
     * Print time is a caller-supplied string, not taken from the clock when the getter runs.
     */
    public String getShop_print_time() {
        return shop_print_time;
    }

    public void setShop_print_time(String shop_print_time) {
        this.shop_print_time = shop_print_time;
    }

    public String getShop_goods_number() {
        return shop_goods_number;
    }

    public void setShop_goods_number(String shop_goods_number) {
        this.shop_goods_number = shop_goods_number;
    }

    /**
     * Total price is text; a value such as "12.50" comes back unchanged, with no check that it
     * matches the items in the list.
     */
    public String getShop_goods_total_price() {
        return shop_goods_total_price;
    }

    public void setShop_goods_total_price(String shop_goods_total_price) {
        this.shop_goods_total_price = shop_goods_total_price;
    }

    public String getShop_payment() {
        return shop_payment;
    }

    public void setShop_payment(String shop_payment) {
        this.shop_payment = shop_payment;
    }

    /**
     * Change is stored separately from payment and total; nothing here derives it from them.
     */
    public String getShop_change() {
        return shop_change;
    }

    public void setShop_change(String shop_change) {
        this.shop_change = shop_change;
    }

    public String getShop_company_name() {
        return shop_company_name;
    }

    public void setShop_company_name(String shop_company_name) {
        this.shop_company_name = shop_company_name;
    }

    public String getShop_company_site() {
        return shop_company_site;
    }

    public void setShop_company_site(String shop_company_site) {
        this.shop_company_site = shop_company_site;
    }

    public String getShop_company_address() {
        return shop_company_address;
    }

    public void setShop_company_address(String shop_company_address) {
        this.shop_company_address = shop_company_address;
    }

    public String getShop_company_tel() {
        return shop_company_tel;
    }

    public void setShop_company_tel(String shop_company_tel) {
        this.shop_company_tel = shop_company_tel;
    }

    public String getShop_thanks() {
        return shop_thanks;
    }

    public void setShop_thanks(String shop_thanks) {
        this.shop_thanks = shop_thanks;
    }

    /**
     * The getter name keeps the field's mixed-case spelling, as every accessor here mirrors its
     * field name.
     */
    public String getShop_Service_Line() {
        return shop_Service_Line;
    }

    public void setShop_Service_Line(String shop_Service_Line) {
        this.shop_Service_Line = shop_Service_Line;
    }

    public String getShop_demo() {
        return shop_demo;
    }

    /**
     * Stores the value as given, null included; unlike the source code, this getter returns it
     * with no mapping, so a null set here comes back as null.
     */
    public void setShop_demo(String shop_demo) {
        this.shop_demo = shop_demo;
    }
}
