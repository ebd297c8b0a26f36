/*
 * Plain record of one printed order kept for reprinting, stored through SocketPrinterService and
 * its DAO.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

/**
 * 本地保存的已打印订单（补打用）
 */
public class SocketPrinter {
    private long _id;//ID
    private long time;//保存时间（毫秒）
    private String orderData;//订单原始数据
    private String order_id;//订单号

    public SocketPrinter(long _id, long time, String orderData, String order_id) {
        this._id = _id;
        this.time = time;
        this.orderData = orderData;
        this.order_id = order_id;
    }

    /**
     * The no-argument form leaves every field at 0 or null until the setters fill it.
     */
    public SocketPrinter() {
    }

    public long get_id() {
        return _id;
    }

    /**
     * Setters return this, so a record can be built in one chain, e.g. new
     * SocketPrinter().setTime(t).setOrder_id(no).
     */
    public SocketPrinter set_id(long _id) {
        this._id = _id;
        return this;
    }

    public long getTime() {
        return time;
    }

    public SocketPrinter setTime(long time) {
        this.time = time;
        return this;
    }

    public String getOrderData() {
        return orderData;
    }

    public SocketPrinter setOrderData(String orderData) {
        this.orderData = orderData;
        return this;
    }

    public String getOrder_id() {
        return order_id;
    }

    public SocketPrinter setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }
}
