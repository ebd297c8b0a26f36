/*
 * Holds the fields of one bill report: order, received, discount, zero and invoice amounts, pay
 * time, work day, way, an external order number, extra data, a timestamp and a sign. All twelve
 * fields are strings that start as null and are stored unchanged by their setters, so formatting
 * and signing are up to the caller.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class ReportBillRequest implements Serializable {
    private String additional;
    private String discount_money;
    private String out_order_no;
    private String order_money;
    /**
     * pay_time and work_day are free text; no date format is checked here.
     */
    private String pay_time;
    private String receiver_money;
    private String sign;
    /**
     * timestamp and sign are independent fields; changing any other value refreshes neither of
     * them.
     */
    private String timestamp;
    private String way;
    private String work_day;
    /**
     * Money fields are text, so the class neither parses nor rounds them.
     */
    private String zero_money;
    private String invoice_money;

    public String getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(String invoice_money) {
        this.invoice_money = invoice_money;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getReceiver_money() {
        return receiver_money;
    }

    public void setReceiver_money(String receiver_money) {
        this.receiver_money = receiver_money;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOut_order_no() {
        return out_order_no;
    }

    public void setOut_order_no(String out_order_no) {
        this.out_order_no = out_order_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWork_day() {
        return work_day;
    }

    public void setWork_day(String work_day) {
        this.work_day = work_day;
    }

    public String getZero_money() {
        return zero_money;
    }

    public void setZero_money(String zero_money) {
        this.zero_money = zero_money;
    }

}
