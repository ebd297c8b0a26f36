/*
 * Models one message with action, id, storeid and callback strings at the top and a nested
 * ParamsBean carrying order_no, order_source, daySeq, cancel_reason, pay_time and cancel_time.
 * Unlike WmOrderStatusResponse, it does not extend BaseOrderInfo; it declares its envelope fields
 * itself, so code typed against BaseOrderInfo will not accept it. All values are plain strings,
 * stored and returned unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * socket 取消订单消息
 */
public class dealOrderStatusData implements Serializable {
    private String action;
    private String id;
    private String storeid;
    private String callback;
    /**
     * params is null until set, so a read such as getParams().getOrder_no() needs a null check
     * first.
     */
    private ParamsBean params;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * This ParamsBean is a different type from WmOrderStatusResponse.ParamsBean even though the
     * names match, so references must qualify it with the outer class to tell the two apart.
     */
    public static class ParamsBean implements Serializable {
        private String order_no;
        private String order_source;
        private String daySeq;
        private String cancel_reason;
        private String pay_time;
        /**
         * cancel_time and pay_time are unparsed strings, so comparing them, for example to see
         * whether the cancel came after the payment, means parsing both with a known format.
         */
        private String cancel_time;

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

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }
    }
}
