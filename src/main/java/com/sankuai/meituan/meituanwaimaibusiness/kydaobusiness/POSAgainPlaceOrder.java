/*
 * Holds one row of the re-order reservation store: a numeric id, the expected arrival time as a
 * long, the order number, when it was added as text, and free-form text for guest data and preset
 * values. Every setter returns this, so a row can be filled in one chain such as new
 * POSAgainPlaceOrder().set_id(1).setTime(t).
 */
package com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness;

/**
 * 预约再下单订单数据库
 *
 */
public class POSAgainPlaceOrder {
    private long _id;//ID
    private long time;//预计到店时间
    private String orderData;//客人信息记录什么都在这里
    private String order_id;//订单号
    private String endtimes;//添加订单时间
    private String remarks;//预设的数据

    /**
     * Stores each argument as given with no checks, so null strings stay null.
     */
    public POSAgainPlaceOrder(long _id, long time, String orderData, String order_id, String endtimes, String remarks) {
        this._id = _id;
        this.time = time;
        this.orderData = orderData;
        this.order_id = order_id;
        this.endtimes = endtimes;
        this.remarks = remarks;
    }

    /**
     * Leaves both longs at 0 and all four strings null until the setters fill them.
     */
    public POSAgainPlaceOrder() {
    }

    public long get_id() {
        return _id;
    }

    public POSAgainPlaceOrder set_id(long _id) {
        this._id = _id;
        return this;
    }

    public long getTime() {
        return time;
    }

    public POSAgainPlaceOrder setTime(long time) {
        this.time = time;
        return this;
    }

    public String getOrderData() {
        return orderData;
    }

    public POSAgainPlaceOrder setOrderData(String orderData) {
        this.orderData = orderData;
        return this;
    }

    public String getOrder_id() {
        return order_id;
    }

    public POSAgainPlaceOrder setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }

    public String getEndtimes() {
        return endtimes;
    }

    public POSAgainPlaceOrder setEndtimes(String endtimes) {
        this.endtimes = endtimes;
        return this;
    }

    public String getRemarks() {
        return remarks;
    }

    public POSAgainPlaceOrder setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }
}
