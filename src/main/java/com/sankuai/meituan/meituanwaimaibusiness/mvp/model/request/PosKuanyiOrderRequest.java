/*
 * Builds the query for one page of a single store's orders, by default covering the current local
 * day. The time window is filled in by field initializers when the object is created: time_start
 * is the Unix second of today's midnight and time_end the second of 23:59:59, both from the two
 * private Calendar helpers. The setters for keyword, pay type, pay status, types and order source
 * return this for chaining, while the remaining setters return nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.Calendar;

public class PosKuanyiOrderRequest implements Serializable {
    private String order_status = "";
    /**
     * Both window fields are computed once, at construction, so an instance kept past midnight
     * still describes the day it was made on.
     */
    private String time_start = "" + getStartTime();
    /**
     * getStartTimeend returns milliseconds, so dividing by 1000 drops the trailing 999 ms and
     * leaves the whole second 23:59:59.
     */
    private String time_end = "" + getStartTimeend() / 1000;
    /**
     * Pages start at 1 with 10 rows per page unless changed.
     */
    private int page = 1;
    private int pagesize = 10;
    private String base_store_id;
    private String keyword = "";
    private String pay_type = "";
    private String pay_status = "";
    /**
     * types and order_source both default to "ps", while the other filters start as empty strings
     * rather than null.
     */
    private String types = "ps";
    private String order_source = "ps";


    /**
     * base_store_id has no default, so this constructor or setBase_store_id must supply it.
     */
    public PosKuanyiOrderRequest(String base_store_id) {
        this.base_store_id = base_store_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public PosKuanyiOrderRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getPay_type() {
        return pay_type;
    }

    public PosKuanyiOrderRequest setPay_type(String pay_type) {
        this.pay_type = pay_type;
        return this;
    }

    public String getPay_status() {
        return pay_status;
    }

    public PosKuanyiOrderRequest setPay_status(String pay_status) {
        this.pay_status = pay_status;
        return this;
    }

    public String getTypes() {
        return types;
    }

    public PosKuanyiOrderRequest setTypes(String types) {
        this.types = types;
        return this;
    }

    public String getOrder_source() {
        return order_source;
    }

    public PosKuanyiOrderRequest setOrder_source(String order_source) {
        this.order_source = order_source;
        return this;
    }

    private long getStartTime() {
        // Uses the default time zone and gives 00:00:00.000 of today's local date.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long todayEndStamp = todayStart.getTimeInMillis();
        return todayEndStamp / 1000;
    }

    /**
     * Uses the same default-zone Calendar as getStartTime but sets the last millisecond of today,
     * and returns milliseconds rather than seconds, so each caller divides by 1000.
     */
    private long getStartTimeend() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTimeInMillis();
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

    public void setTime_start(String time_start) {
        this.time_start = time_start;
        // Also overwrites time_end with the end of today (23:59:59 local), in seconds, whatever
        // start was passed. Call setTime_end afterwards to keep a custom end.
        time_end = String.valueOf(getStartTimeend() / 1000);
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
}
