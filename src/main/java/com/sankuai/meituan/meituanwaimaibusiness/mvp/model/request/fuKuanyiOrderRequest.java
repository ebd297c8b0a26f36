/*
 * Serializable bean of query fields for trade records. It holds an app id, creation, end and
 * single time values, a pay status, an external order number, a way field and a secret key, each a
 * string with plain accessors and no validation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * 交易数据查询请求
 */
public class fuKuanyiOrderRequest implements Serializable {
    private String appid;
    /**
     * The times are strings, so their format is whatever the caller sets; nothing here checks or
     * converts them.
     */
    private String create_time;
    private String end_time;
    private String time;
    private String pay_status;
    private String out_order_no;
    private String way;
    /**
     * Held as an ordinary field, so Java serialisation of the object includes it.
     */
    private String secrectKey;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOut_order_no() {
        return out_order_no;
    }

    public void setOut_order_no(String out_order_no) {
        this.out_order_no = out_order_no;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getSecrectKey() {
        return secrectKey;
    }

    public void setSecrectKey(String secrectKey) {
        this.secrectKey = secrectKey;
    }
}
