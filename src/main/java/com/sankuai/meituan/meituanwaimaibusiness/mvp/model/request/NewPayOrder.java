/*
 * Carries a pay request for an order: identifiers for the order, operator and total payment, two
 * flags and a basePayParam object. Every accessor stores or returns its field unchanged. Only
 * setBasePayParam returns this, so it can start a chain, but no other setter can continue one.
 * Unset flags read as false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class NewPayOrder implements Serializable {

    private PayBasePayParam basePayParam;
    private String opUserId;
    private String operator;
    private String orderId;
    private String totalPayId;
    private boolean orderEndPay;
    private boolean subPay;

    public PayBasePayParam getBasePayParam() {
        return basePayParam;
    }

    public NewPayOrder setBasePayParam(PayBasePayParam basePayParam) {
        this.basePayParam = basePayParam;
        return this;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalPayId() {
        return totalPayId;
    }

    public void setTotalPayId(String totalPayId) {
        this.totalPayId = totalPayId;
    }

    public boolean isOrderEndPay() {
        return orderEndPay;
    }

    public void setOrderEndPay(boolean orderEndPay) {
        this.orderEndPay = orderEndPay;
    }

    public boolean isSubPay() {
        return subPay;
    }

    public void setSubPay(boolean subPay) {
        this.subPay = subPay;
    }

    /**
     * Static, so it can be built on its own without an enclosing NewPayOrder.
     */
    public static class BasePayParamBean {

        /**
         * Typed Object, so any value is accepted and readers must check and cast it; the same
         * holds for thirdType.
         */
        private Object payDetailVOs;
        private boolean saveCodeFirst;
        private Object thirdType;
        /**
         * A plain string with no format check; null until set.
         */
        private String traceId;
        /**
         * Reads 0 until set; no range is checked.
         */
        private int payType;

        public Object getPayDetailVOs() {
            return payDetailVOs;
        }

        public void setPayDetailVOs(Object payDetailVOs) {
            this.payDetailVOs = payDetailVOs;
        }

        public boolean isSaveCodeFirst() {
            return saveCodeFirst;
        }

        public void setSaveCodeFirst(boolean saveCodeFirst) {
            this.saveCodeFirst = saveCodeFirst;
        }

        public Object getThirdType() {
            return thirdType;
        }

        public void setThirdType(Object thirdType) {
            this.thirdType = thirdType;
        }

        public String getTraceId() {
            return traceId;
        }

        public void setTraceId(String traceId) {
            this.traceId = traceId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
