/*
 * Carries one refund record tied to an order, with three numeric ids as ints and every other
 * value, including money, times and statuses, as a String. Each setter assigns its field and
 * returns this, so a record can be built in one chained expression such as new
 * RefundData().setId(5).setOrder_id(12).setRefund_money("3.50"). Getters return the stored values
 * unchanged, and nothing is derived or checked.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or renaming a field makes previously serialized RefundData instances fail to deserialize.
 */
public class RefundData implements Serializable {
    /**
     * The int ids default to 0 rather than null, so reading the getter alone cannot tell an unset
     * id from an explicit 0.
     */
    private int id;
    private int order_id;
    private int base_store_id;
    private String add_time;
    private String operate;
    /**
     * refund_money is text, so summing refunds requires parsing, and a null or non-numeric value
     * makes a parse such as new BigDecimal(refund_money) throw.
     */
    private String refund_money;
    private String memo;
    private String refund_no;
    private String refund_out_no;
    private String refund_status;
    private String refund_type;
    private String edit_time;
    /**
     * add_time, edit_time and date_time are three separate strings, none of which is parsed here;
     * their format is whatever was assigned.
     */
    private String date_time;
    private String refund_trade_no;
    private String user_id;
    private String order_no;
    /**
     * order_status and order_status_str are stored independently, so setting one leaves the other
     * as it was.
     */
    private String order_status;
    private String order_status_str;

    public int getId() {
        return id;
    }

    public RefundData setId(int id) {
        this.id = id;
        return this;
    }

    public int getOrder_id() {
        return order_id;
    }

    public RefundData setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }

    public int getBase_store_id() {
        return base_store_id;
    }

    public RefundData setBase_store_id(int base_store_id) {
        this.base_store_id = base_store_id;
        return this;
    }

    public String getAdd_time() {
        return add_time;
    }

    public RefundData setAdd_time(String add_time) {
        this.add_time = add_time;
        return this;
    }

    public String getOperate() {
        return operate;
    }

    public RefundData setOperate(String operate) {
        this.operate = operate;
        return this;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public RefundData setRefund_money(String refund_money) {
        this.refund_money = refund_money;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public RefundData setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public RefundData setRefund_no(String refund_no) {
        this.refund_no = refund_no;
        return this;
    }

    public String getRefund_out_no() {
        return refund_out_no;
    }

    public RefundData setRefund_out_no(String refund_out_no) {
        this.refund_out_no = refund_out_no;
        return this;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public RefundData setRefund_status(String refund_status) {
        this.refund_status = refund_status;
        return this;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public RefundData setRefund_type(String refund_type) {
        this.refund_type = refund_type;
        return this;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public RefundData setEdit_time(String edit_time) {
        this.edit_time = edit_time;
        return this;
    }

    public String getDate_time() {
        return date_time;
    }

    public RefundData setDate_time(String date_time) {
        this.date_time = date_time;
        return this;
    }

    public String getRefund_trade_no() {
        return refund_trade_no;
    }

    public RefundData setRefund_trade_no(String refund_trade_no) {
        this.refund_trade_no = refund_trade_no;
        return this;
    }

    public String getUser_id() {
        return user_id;
    }

    public RefundData setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getOrder_no() {
        return order_no;
    }

    public RefundData setOrder_no(String order_no) {
        this.order_no = order_no;
        return this;
    }

    public String getOrder_status() {
        return order_status;
    }

    public RefundData setOrder_status(String order_status) {
        this.order_status = order_status;
        return this;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public RefundData setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
        return this;
    }

}
