/*
 * Holds one order's header values as plain mutable properties, read and written only through
 * paired getters and setters that do no checks or conversions. Every money, count and id value is
 * kept as a String, including products, so any arithmetic needs parsing by the caller, and a null
 * means the value was never set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class PostOrderProducts implements Serializable{

    private String storeid;
    private String erp_no;
    private String deskno;
    private String order_price;
    private String shop_money;
    private String zero_money;
    private String discount_money;
    private String people_num;
    /**
     * products is a single String, not a list, so any item structure inside it has to be parsed by
     * whoever reads it.
     */
    private String products;
    private String order_no;
    /**
     * discount_name is typed Object and can hold any value, so callers must check its type before
     * casting; serializing an instance throws NotSerializableException if the value stored here is
     * not Serializable.
     */
    private Object discount_name;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getErp_no() {
        return erp_no;
    }

    public void setErp_no(String erp_no) {
        this.erp_no = erp_no;
    }

    public String getDeskno() {
        return deskno;
    }

    public void setDeskno(String deskno) {
        this.deskno = deskno;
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

    public String getZero_money() {
        return zero_money;
    }

    public void setZero_money(String zero_money) {
        this.zero_money = zero_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public Object getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(Object discount_name) {
        this.discount_name = discount_name;
    }
}
