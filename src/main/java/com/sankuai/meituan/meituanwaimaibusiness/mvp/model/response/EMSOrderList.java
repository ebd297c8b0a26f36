/*
 * Describes one delivery slip: its delivery number, receiver and sender details, a remark, a
 * youshu_qrcode string, and a list of OrderProductsBean lines that each name a product and its
 * count. Every value is a string, including the count, so nothing here parses or validates input.
 * The class and its nested bean are Serializable, so an instance can be serialized whole as long
 * as the list it holds is serializable too.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 邮政配送单
 */
public class EMSOrderList implements Serializable {
    private String delivery_no;
    private String receiver_name;
    private String receiver_phone;
    private String receiver_address;
    private String sender_name;
    private String sender_address;
    private String remark;
    private String youshu_qrcode;
    /**
     * orderProducts is null until set, and the getter returns the stored list itself, so changes
     * made through that list show in this object.
     */
    private List<OrderProductsBean> orderProducts;

    public String getDelivery_no() {
        return delivery_no;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_address() {
        return sender_address;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getYoushu_qrcode() {
        return youshu_qrcode;
    }

    public void setYoushu_qrcode(String youshu_qrcode) {
        this.youshu_qrcode = youshu_qrcode;
    }

    public List<OrderProductsBean> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(List<OrderProductsBean> orderProducts) {
        this.orderProducts = orderProducts;
    }

    /**
     * OrderProductsBean is static, so it can be built on its own without an EMSOrderList instance
     * around it.
     */
    public static class OrderProductsBean implements Serializable {
        private String productname;
        /**
         * num is kept as text, so summing quantities means parsing each value first, and an empty
         * or non-numeric num makes Integer.parseInt throw.
         */
        private String num;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
