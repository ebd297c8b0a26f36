/*
 * Holds a payment result as text fields: payment status, order numbers, store id and name, two
 * money amounts and a message. The only constructor takes the message, so every instance starts
 * with msg set and every other field null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class Posmicropay implements Serializable {

    private String pay_status;
    private String order_no;
    private String base_store_id;
    private String store_name;
    private String out_order_no;
    /**
     * pay_money and price are separate strings, and neither is computed from the other.
     */
    private String pay_money;
    private String price;
    private String msg;

    public String getPay_money() {
        return pay_money;
    }

    public Posmicropay setPay_money(String pay_money) {
        this.pay_money = pay_money;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public Posmicropay setPrice(String price) {
        this.price = price;
        return this;
    }

    /**
     * Declaring this constructor removes Java's default no-argument one, so new Posmicropay() does
     * not compile.
     */
    public Posmicropay(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public Posmicropay setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getPay_status() {
        return pay_status;
    }

    /**
     * Unlike setPay_money, setPrice and setMsg, this setter and the three that follow return void,
     * so they cannot be chained.
     */
    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getBase_store_id() {
        return base_store_id;
    }

    public void setBase_store_id(String base_store_id) {
        this.base_store_id = base_store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOut_order_no() {
        return out_order_no;
    }

    public void setOut_order_no(String out_order_no) {
        this.out_order_no = out_order_no;
    }
}
