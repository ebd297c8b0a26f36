/*
 * Builds the query parameters for an order-list request for one store, prefilled with a time
 * window covering the current local day, page 1 and a page size of 500. The window is fixed when
 * the object is created, so an instance kept past midnight still carries the previous day. Some
 * setters return this and can be chained, while the rest return void, so a chain must end before
 * calling them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.Calendar;

public class KuanyiOrderRequest implements Serializable {
    /**
     * Field initializers run in textual order before the constructor body. Both time fields are
     * therefore computed from the clock at construction, before base_store_id is assigned.
     */
    private String time_start = getStartTime() + "";
    /**
     * getStartTimeend returns milliseconds, and dividing by 1000 truncates 23:59:59.999 to second
     * 59. On a day without a clock change, a start of S seconds gives an end of S*1000 +
     * 86,399,999 ms, which becomes S + 86399.
     */
    private String time_end = getStartTimeend() / 1000 + "";
    private String base_store_id;
    private int page = 1;
    private int pagesize = 500;
    private String source;
    private String secrectKey;
    private String order_status;
    private String order_no;

    public KuanyiOrderRequest(String base_store_id) {
        this.base_store_id = base_store_id;
    }

    /**
     * Fixed default date strings, kept separately from time_start and time_end. Changing one pair
     * does not update the other.
     */
    private String date_start = "2019-04-09";
    private String date_end = "2019-05-06";

    public String getDate_start() {
        return date_start;
    }

    public KuanyiOrderRequest setDate_start(String date_start) {
        this.date_start = date_start;
        return this;
    }

    public String getDate_end() {
        return date_end;
    }

    public KuanyiOrderRequest setDate_end(String date_end) {
        this.date_end = date_end;
        return this;
    }

    public String getSecrectKey() {
        return secrectKey;
    }

    public KuanyiOrderRequest setSecrectKey(String secrectKey) {
        this.secrectKey = secrectKey;
        return this;
    }

    /**
     * Local start of today, 00:00:00.000, from the default Calendar, returned in seconds.
     */
    private long getStartTime() {

        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long todayStartTime = todayStart.getTimeInMillis() / 1000;
        return todayStartTime;
    }

    /**
     * Unlike getStartTime, this returns milliseconds, so callers divide by 1000 to get seconds.
     */
    private long getStartTimeend() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTimeInMillis();
    }

    public String getSource() {
        return source;
    }

    public KuanyiOrderRequest setSource(String source) {
        this.source = source;
        return this;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getTime_start() {
        return time_start;
    }

    /**
     * Also overwrites time_end with the last second (23:59:59 local) of today, whatever start is
     * given. Any value for setTime_end must therefore be set after this call.
     */
    public void setTime_start(String time_start) {
        this.time_start = time_start;

        this.time_end = String.valueOf(getStartTimeend() / 1000);
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getBase_store_id() {
        return base_store_id;
    }

    public void setBase_store_id(String base_store_id) {
        this.base_store_id = base_store_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
