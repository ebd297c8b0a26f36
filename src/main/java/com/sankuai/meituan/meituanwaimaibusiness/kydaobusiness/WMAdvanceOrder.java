/*
 * Holds one delivery order that was booked ahead but not yet sent: id, expected delivery time,
 * order data, order number and preset text. The time it was added is kept twice, as a long in
 * endtime and as text in endtimes. The two fields have no link between them, so a caller that
 * changes one must set the other itself. Setters return this for chaining.
 */
package com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness;

/**
 * 外卖的预约未配送的订单
 */
public class WMAdvanceOrder {
    private long _id;//ID
    private long time;//预计配送时间
    private String orderData;//客人信息记录什么都在这里
    private String order_id;//订单号
    private long endtime;//添加订单时间
    private String endtimes;//添加订单时间
    private String remarks;//预设的数据

    /**
     * Copies each argument into its field unchecked, so null strings stay null.
     */
    public WMAdvanceOrder(long _id, long time, String orderData, String order_id, long endtime, String endtimes, String remarks) {
        this._id = _id;
        this.time = time;
        this.orderData = orderData;
        this.order_id = order_id;
        this.endtime = endtime;
        this.endtimes = endtimes;
        this.remarks = remarks;
    }

    /**
     * Leaves the three longs at 0 and the four strings null.
     */
    public WMAdvanceOrder() {
    }

    public long get_id() {
        return _id;
    }

    public WMAdvanceOrder set_id(long _id) {
        this._id = _id;
        return this;
    }

    public long getTime() {
        return time;
    }

    public WMAdvanceOrder setTime(long time) {
        this.time = time;
        return this;
    }

    public String getOrderData() {
        return orderData;
    }

    public WMAdvanceOrder setOrderData(String orderData) {
        this.orderData = orderData;
        return this;
    }

    public String getOrder_id() {
        return order_id;
    }

    public WMAdvanceOrder setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }

    public long getEndtime() {
        return endtime;
    }

    public WMAdvanceOrder setEndtime(long endtime) {
        this.endtime = endtime;
        return this;
    }

    public String getEndtimes() {
        return endtimes;
    }

    public WMAdvanceOrder setEndtimes(String endtimes) {
        this.endtimes = endtimes;
        return this;
    }

    public String getRemarks() {
        return remarks;
    }

    public WMAdvanceOrder setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }
}
