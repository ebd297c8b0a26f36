/*
 * Serializable data holder for one takeout order record, with integer id, store_id and daySeq
 * fields and String fields for the order number, statuses, money, several time stamps, the wm_
 * name, address and telephone, the deliver_ name and telephone, and the store name. It carries no
 * logic: each getter returns its field and each setter stores its argument. Every setter except
 * setDelivery_no returns this, so calls can be chained on one object. Unset int fields read as 0
 * and unset String fields read as null, so callers must handle both.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel in an Intent extra or a Bundle, and every
 * field is an int or a String, both of which serialize.
 */
public class TakeOutData implements Serializable {
    /**
     * If Gson fills this class with its default naming, each JSON key must equal a field name
     * exactly, such as order_no or daySeq.
     */
    private int id;
    private String order_source;
    private String order_no;
    private int store_id;
    private String order_status;
    private String pay_status;
    /**
     * Kept as text, not a number, so no arithmetic or rounding happens here; any parsing, and any
     * failure on empty or malformed values, falls to the caller.
     */
    private String shop_money;
    /**
     * add_time, pay_time, op_time and the later time fields are all strings with no format
     * enforced, so sorting or comparing them needs parsing by the caller.
     */
    private String add_time;
    private String pay_time;
    private String op_time;
    private String wm_name;
    private String wm_addr;
    private String wm_tel;
    /**
     * An absent value stays 0 here, which cannot be told apart from a real 0.
     */
    private int daySeq;
    private String delivery_no;
    private String deliver_time;
    private String account_id;
    private String call_rider;
    private String com_time;
    private String deliver_name;
    private String deliver_tel;
    private String store_name;
    private String order_from;
    private String deliver_status;
    private String get_to_time;


    public String getDelivery_no() {
        return delivery_no;
    }

    /**
     * Unlike every other setter here this one returns void, so it can only end a chain: new
     * TakeOutData().setId(1).setDelivery_no(x) compiles, but nothing can follow setDelivery_no.
     */
    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns this so setters chain; for example, new TakeOutData().setId(7).setStore_id(3) leaves
     * id 7 and store_id 3 on the same instance.
     */
    public TakeOutData setId(int id) {
        this.id = id;
        return this;
    }

    public String getOrder_source() {
        return order_source;
    }

    public TakeOutData setOrder_source(String order_source) {
        this.order_source = order_source;
        return this;
    }

    public String getOrder_no() {
        return order_no;
    }

    public TakeOutData setOrder_no(String order_no) {
        this.order_no = order_no;
        return this;
    }

    public int getStore_id() {
        return store_id;
    }

    public TakeOutData setStore_id(int store_id) {
        this.store_id = store_id;
        return this;
    }

    public String getOrder_status() {
        return order_status;
    }

    public TakeOutData setOrder_status(String order_status) {
        this.order_status = order_status;
        return this;
    }

    public String getPay_status() {
        return pay_status;
    }

    public TakeOutData setPay_status(String pay_status) {
        this.pay_status = pay_status;
        return this;
    }

    public String getShop_money() {
        return shop_money;
    }

    public TakeOutData setShop_money(String shop_money) {
        this.shop_money = shop_money;
        return this;
    }

    public String getAdd_time() {
        return add_time;
    }

    public TakeOutData setAdd_time(String add_time) {
        this.add_time = add_time;
        return this;
    }

    public String getPay_time() {
        return pay_time;
    }

    public TakeOutData setPay_time(String pay_time) {
        this.pay_time = pay_time;
        return this;
    }

    public String getOp_time() {
        return op_time;
    }

    public TakeOutData setOp_time(String op_time) {
        this.op_time = op_time;
        return this;
    }

    public String getWm_name() {
        return wm_name;
    }

    public TakeOutData setWm_name(String wm_name) {
        this.wm_name = wm_name;
        return this;
    }

    public String getWm_addr() {
        return wm_addr;
    }

    public TakeOutData setWm_addr(String wm_addr) {
        this.wm_addr = wm_addr;
        return this;
    }

    public String getWm_tel() {
        return wm_tel;
    }

    public TakeOutData setWm_tel(String wm_tel) {
        this.wm_tel = wm_tel;
        return this;
    }

    public int getDaySeq() {
        return daySeq;
    }

    public TakeOutData setDaySeq(int daySeq) {
        this.daySeq = daySeq;
        return this;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public TakeOutData setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
        return this;
    }

    public String getAccount_id() {
        return account_id;
    }

    public TakeOutData setAccount_id(String account_id) {
        this.account_id = account_id;
        return this;
    }

    public String getCall_rider() {
        return call_rider;
    }

    public TakeOutData setCall_rider(String call_rider) {
        this.call_rider = call_rider;
        return this;
    }

    public String getCom_time() {
        return com_time;
    }

    public TakeOutData setCom_time(String com_time) {
        this.com_time = com_time;
        return this;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public TakeOutData setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
        return this;
    }

    public String getDeliver_tel() {
        return deliver_tel;
    }

    public TakeOutData setDeliver_tel(String deliver_tel) {
        this.deliver_tel = deliver_tel;
        return this;
    }

    public String getStore_name() {
        return store_name;
    }

    public TakeOutData setStore_name(String store_name) {
        this.store_name = store_name;
        return this;
    }

    public String getOrder_from() {
        return order_from;
    }

    public TakeOutData setOrder_from(String order_from) {
        this.order_from = order_from;
        return this;
    }

    public String getDeliver_status() {
        return deliver_status;
    }

    public TakeOutData setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
        return this;
    }

    public String getGet_to_time() {
        return get_to_time;
    }

    public TakeOutData setGet_to_time(String get_to_time) {
        this.get_to_time = get_to_time;
        return this;
    }


}
