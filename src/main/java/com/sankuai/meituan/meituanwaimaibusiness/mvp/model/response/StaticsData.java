/*
 * Holds a row of store order counts and money figures, all kept as Strings, so values reach
 * callers exactly as assigned and any totals need parsing first. Setters come in two styles: some
 * return this for chaining and others return void, so a chain such as
 * setCount("3").setStore_name("A") works but cannot continue past setDates or setOrder_price.
 * Fields are scattered among the methods, and their order of declaration has no effect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class StaticsData implements Serializable {

    /**
     * store_id and base_store_id are separate fields that nothing in this class links, so setting
     * one leaves the other null.
     */
    private String store_id;
    private String order_price;
    private String shop_money;
    private String shop_part;
    private String plat_part;

    private String package_fee;
    /**
     * deliver_Fee keeps its capital F, which gives the accessors getDeliver_Fee/setDeliver_Fee;
     * Java serialization reads fields by name, so renaming this field breaks previously serialized
     * data.
     */
    private String deliver_Fee;
    private String service_fee;
    private String activity_fee;


    public String getCount() {
        return count;
    }

    public StaticsData setCount(String count) {
        this.count = count;
        return this;
    }

    /**
     * count and order_num are distinct Strings, and neither is computed from the other.
     */
    private String count;
    private String base_store_id;
    private String store_name;

    public String getBase_store_id() {
        return base_store_id;
    }

    public StaticsData setBase_store_id(String base_store_id) {
        this.base_store_id = base_store_id;
        return this;
    }

    public String getStore_name() {
        return store_name;
    }

    public StaticsData setStore_name(String store_name) {
        this.store_name = store_name;
        return this;
    }

    private String receive_terminal;

    public String getReceive_terminal() {
        return receive_terminal;
    }

    public StaticsData setReceive_terminal(String receive_terminal) {
        this.receive_terminal = receive_terminal;
        return this;
    }

    /**
     * order_money, pay_money and receive_money are independent; nothing here checks, for example,
     * that a pay_money of "8.00" does not exceed an order_money of "10.00", so any such rule
     * belongs to the caller.
     */
    private String order_money;
    private String pay_money;
    private String receive_money;

    public String getOrder_money() {
        return order_money;
    }

    public StaticsData setOrder_money(String order_money) {
        this.order_money = order_money;
        return this;
    }

    public String getPay_money() {
        return pay_money;
    }

    public StaticsData setPay_money(String pay_money) {
        this.pay_money = pay_money;
        return this;
    }

    public String getReceive_money() {
        return receive_money;
    }

    public StaticsData setReceive_money(String receive_money) {
        this.receive_money = receive_money;
        return this;
    }

    private String dates;          //交易时间
    private String order_num;      //总数

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }


    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getShop_money() {
        return shop_money;
    }

    public void setShop_money(String shop_money) {
        this.shop_money = shop_money;
    }

    public String getShop_part() {
        return shop_part;
    }

    public void setShop_part(String shop_part) {
        this.shop_part = shop_part;
    }

    public String getPlat_part() {
        return plat_part;
    }

    public void setPlat_part(String plat_part) {
        this.plat_part = plat_part;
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

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    /**
     * Like the other fee fields, activity_fee is text, so adding "2.5" and "1.5" with +
     * concatenates them into "2.51.5" instead of summing unless each is parsed first.
     */
    public String getActivity_fee() {
        return activity_fee;
    }

    public void setActivity_fee(String activity_fee) {
        this.activity_fee = activity_fee;
    }

}
