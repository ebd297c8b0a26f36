/*
 * Models an order detail reply as one DataBean under data. That bean groups a UserInfoBean of
 * customer, store and deliverer contacts, an OrderInfoBean of order number, source, daySeq, price,
 * status and times, a list of OrderStatusBean steps that each pair a msg with an op_time, and a
 * list of ProductListBean lines. Every nested type is a static Serializable bean whose accessors
 * store and return values unchanged. Reading a value means walking from data to the section to the
 * field, and any step may be null if that part was never set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class Orderdetaillist implements Serializable {
    /**
     * data is the single entry point: getData() returns null until setData is called, so callers
     * need a null check before they reach userInfo or orderInfo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private UserInfoBean userInfo;
        private OrderInfoBean orderInfo;
        /**
         * orderStatus and productList are stored exactly as given, without a copy, and both stay
         * null until set; their entries keep the order of the list that was passed in.
         */
        private List<OrderStatusBean> orderStatus;
        private List<ProductListBean> productList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public List<OrderStatusBean> getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(List<OrderStatusBean> orderStatus) {
            this.orderStatus = orderStatus;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }
    }

    /**
     * Holds three groups of contact strings: the wm_ name, tel and addr, a store value, and a
     * deliver_ name and tel, so one object serves both customer and deliverer details.
     */
    public static class UserInfoBean implements Serializable {
        private String wm_name;
        private String wm_tel;
        private String wm_addr;
        private String store;
        private String deliver_name;
        private String deliver_tel;

        public String getWm_name() {
            return wm_name;
        }

        public void setWm_name(String wm_name) {
            this.wm_name = wm_name;
        }

        public String getWm_tel() {
            return wm_tel;
        }

        public void setWm_tel(String wm_tel) {
            this.wm_tel = wm_tel;
        }

        public String getWm_addr() {
            return wm_addr;
        }

        public void setWm_addr(String wm_addr) {
            this.wm_addr = wm_addr;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public void setDeliver_name(String deliver_name) {
            this.deliver_name = deliver_name;
        }

        public String getDeliver_tel() {
            return deliver_tel;
        }

        public void setDeliver_tel(String deliver_tel) {
            this.deliver_tel = deliver_tel;
        }
    }

    public static class OrderInfoBean implements Serializable {
        private String order_no;
        private String order_source;
        private String daySeq;
        /**
         * order_price is text, not a number, so any total or comparison needs parsing; for
         * example, new BigDecimal("12.50") keeps the cents exact.
         */
        private String order_price;
        /**
         * order_status is an opaque string, and this class maps no codes to meanings.
         */
        private String order_status;
        /**
         * order_time and pay_time are unparsed strings, so their format is whatever was stored.
         */
        private String order_time;
        private String pay_time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_source() {
            return order_source;
        }

        public void setOrder_source(String order_source) {
            this.order_source = order_source;
        }

        public String getDaySeq() {
            return daySeq;
        }

        public void setDaySeq(String daySeq) {
            this.daySeq = daySeq;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
    }

    /**
     * Each OrderStatusBean records a single step: a msg together with the op_time it carries.
     */
    public static class OrderStatusBean implements Serializable {
        private String msg;
        private String op_time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOp_time() {
            return op_time;
        }

        public void setOp_time(String op_time) {
            this.op_time = op_time;
        }
    }

    /**
     * Describes one ordered line. count and price are both strings, so a line total needs both
     * parsed first; for example, count "2" times price "8.5" gives 17.0.
     */
    public static class ProductListBean implements Serializable {
        private String name;
        private String sku;
        private String attr;
        private String count;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
