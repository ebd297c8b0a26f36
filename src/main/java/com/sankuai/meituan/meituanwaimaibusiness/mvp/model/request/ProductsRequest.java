/*
 * Carries one order submission for a desk and store: order, shop, discount and zero-money amounts,
 * an ERP number, the product list and a sign value, all as strings. The class computes nothing, so
 * the caller fills every field, sign included, before use.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class ProductsRequest implements Serializable {
    private String deskno;
    private String discount_money;
    private String erp_no;
    private String order_price;
    /**
     * A single string, not a list, so products must already be encoded as text before setProducts
     * is called.
     */
    private String products;
    private String shop_money;
    private String storeid;
    private String zero_money;
    /**
     * Not derived from the other fields here; setting another field afterwards leaves it
     * unchanged.
     */
    private String sign;




    public String getDeskno() {
        return deskno;
    }

    public void setDeskno(String deskno) {
        this.deskno = deskno;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getErp_no() {
        return erp_no;
    }

    public void setErp_no(String erp_no) {
        this.erp_no = erp_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getShop_money() {
        return shop_money;
    }

    public void setShop_money(String shop_money) {
        this.shop_money = shop_money;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getZero_money() {
        return zero_money;
    }

    public void setZero_money(String zero_money) {
        this.zero_money = zero_money;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
