/*
 * Describes the order data of a response: a list of DataBean entries, each holding one order's
 * header, its bill, its payment lines and its payment totals. Each class is a Serializable bean
 * with the implicit no-argument constructor and a getter and setter for every field, so the tree
 * can be filled field by field and passed through Java serialization. Almost every value is a
 * String, even amounts, counts and dates, so callers must parse text such as "0.00" or "2015-12-21
 * 14:26:11" themselves. Nothing here validates, converts or defaults any value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose only field is the data list. When nothing sets it, getData() returns null
 * rather than an empty list, so callers must check before iterating.
 */
public class BaseOrderinfo implements Serializable {
    /**
     * orderVo : {"code":123456,"status":1}
     * serviceBillVo : {"originAmount":1,"agioAmount":0,"agioServiceCharge":0,"agioTotal":0,"originServiceCharge":0,"notIncludeAmount":0,"originLeastAmount":0,"finalAmount":1,"agioReceivablesAmount":1,"originReceivablesAmount":1}
     * payVoList : [{"payTime":"2015-12-16 13:58:20","kindPayName":"现金","fee":1,"entityId":1,"operator":"操作员","isInclude":0,"charge":0},{"payTime":"2015-12-16 13:58:20","kindPayName":"微信","fee":0,"entityId":2,"operator":"操作员","isInclude":0,"charge":0}]
     * totalPayVo : {"couponDiscount":"0","receiveAmount":"0.00","currDate":"2015-12-21 14:26:11","operateDate":"2015-12-21 14:26:11"}
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference. Java serialization of this object fails with
     * NotSerializableException unless the runtime list and every element are serializable.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order in data. It is a static nested class, so it can be created on its own without an
     * enclosing BaseOrderinfo instance.
     */
    public static class DataBean implements Serializable {
        /**
         * The four field names match the keys in the sample note on data: orderVo, serviceBillVo,
         * payVoList and totalPayVo.
         */
        private OrderVoBean orderVo;
        private ServiceBillVoBean serviceBillVo;
        /**
         * Holds one element per payment line; the sample has two, each with its own payment kind
         * and fee.
         */
        private List<PayVoListBean> payVoList;
        private TotalPayVoBean totalPayVo;

        /**
         * Like every getter in this file, returns the field as stored: null until its setter is
         * called, with no default object.
         */
        public TotalPayVoBean getTotalPayVo() {
            return totalPayVo;
        }

        public void setTotalPayVo(TotalPayVoBean totalPayVo) {
            this.totalPayVo = totalPayVo;
        }

        public OrderVoBean getOrderVo() {
            return orderVo;
        }

        public void setOrderVo(OrderVoBean orderVo) {
            this.orderVo = orderVo;
        }

        public ServiceBillVoBean getServiceBillVo() {
            return serviceBillVo;
        }

        public void setServiceBillVo(ServiceBillVoBean serviceBillVo) {
            this.serviceBillVo = serviceBillVo;
        }

        /**
         * Returns the live list, so adding or removing payment lines through it changes this
         * DataBean.
         */
        public List<PayVoListBean> getPayVoList() {
            return payVoList;
        }

        public void setPayVoList(List<PayVoListBean> payVoList) {
            this.payVoList = payVoList;
        }

        /**
         * Payment totals for one order. The sample gives the dates in yyyy-MM-dd HH:mm:ss form and
         * the amounts as decimal text, but nothing here checks or converts either.
         */
        public static class TotalPayVoBean implements Serializable {
            /**
             * couponDiscount : 0
             * receiveAmount : 0.00
             * currDate : 2015-12-21 14:26:11
             * operateDate : 2015-12-21 14:26:11
             * outFee: 1.00
             * discountAmount:1.00
             * sourceAmount:1.00
             * invoice:4CXTi8euHb4=
             * resultAmount:1.00
             */

            private String couponDiscount;
            /**
             * Kept as text, so "0.00" keeps its trailing zeros. Comparing two amounts as strings
             * does not compare their values; parse them first, for example with new
             * BigDecimal(text).
             */
            private String receiveAmount;
            /**
             * Both date fields are unparsed strings. KYPublicMethods.dateToStamp uses the same
             * yyyy-MM-dd HH:mm:ss pattern and turns one into epoch milliseconds.
             */
            private String currDate;
            private String operateDate;
            /**
             * A separate field from ServiceBillVoBean.outFee; nothing keeps the two equal.
             */
            private String outFee;
            private String discountAmount;//优惠金额
            private String sourceAmount;//应收金额
            private String invoice;
            private String resultAmount;

            public String getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(String couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public String getReceiveAmount() {
                return receiveAmount;
            }

            public void setReceiveAmount(String receiveAmount) {
                this.receiveAmount = receiveAmount;
            }

            public String getOutFee() {
                return outFee;
            }

            public void setOutFee(String outFee) {
                this.outFee = outFee;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getSourceAmount() {
                return sourceAmount;
            }

            public void setSourceAmount(String sourceAmount) {
                this.sourceAmount = sourceAmount;
            }

            public String getInvoice() {
                return invoice;
            }

            public void setInvoice(String invoice) {
                this.invoice = invoice;
            }

            public String getCurrDate() {
                return currDate;
            }

            public void setCurrDate(String currDate) {
                this.currDate = currDate;
            }

            public String getOperateDate() {
                return operateDate;
            }

            public void setOperateDate(String operateDate) {
                this.operateDate = operateDate;
            }

            public String getResultAmount() {
                return resultAmount;
            }

            public void setResultAmount(String resultAmount) {
                this.resultAmount = resultAmount;
            }
        }

        /**
         * Header of one order: its codes and ids, area and seat, head count, source, status, and
         * its open and order times. orderType and innerCode have no example in the sample note
         * above; every other field matches one of its keys.
         */
        public static class OrderVoBean implements Serializable {
            /**
             * "code": 420110005,
             * "orderId": 1000013,
             * "entityId": 20000001,
             * "areaName": "1号区",
             * "peopleCount": "100",
             * "seatCode": "0101",
             * "seatName": "更衣室",
             * "status": 0,
             * "orderFrom"
             * : 0
             * "simpleCode": "ABCD"
             * "endTime":"2017-07-26 13:58:20"  点单时间
             * "openTime":"2017-11-18 13:51:34"  开台时间
             */
            private String orderType;
            /**
             * code, orderId and entityId hold text even where the sample shows numbers, so compare
             * them with equals, not as numbers.
             */
            private String code;
            private String orderId;
            private String entityId;
            private String areaName;
            /**
             * A count kept as text ("100" in the sample). Arithmetic needs Integer.parseInt, which
             * throws NumberFormatException on null or empty text.
             */
            private String peopleCount;
            /**
             * A String keeps leading zeros such as the sample's "0101", which a numeric type would
             * drop.
             */
            private String seatCode;
            private String seatName;
            /**
             * Text, so a check must compare with "0" rather than the number 0.
             */
            private String status;
            private String orderFrom;
            private String simpleCode;
            /**
             * Both times stay unparsed strings. KYPublicMethods.twotimefrom takes two strings in
             * this form and returns the minutes between them, leaving out whole days.
             */
            private String endTime;
            private String openTime;
            private String innerCode;

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(String innerCode) {
                this.innerCode = innerCode;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getEntityId() {
                return entityId;
            }

            public void setEntityId(String entityId) {
                this.entityId = entityId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getPeopleCount() {
                return peopleCount;
            }

            public void setPeopleCount(String peopleCount) {
                this.peopleCount = peopleCount;
            }

            public String getSeatCode() {
                return seatCode;
            }

            public void setSeatCode(String seatCode) {
                this.seatCode = seatCode;
            }

            public String getSeatName() {
                return seatName;
            }

            public void setSeatName(String seatName) {
                this.seatName = seatName;
            }

            public String getOrderFrom() {
                return orderFrom;
            }

            public void setOrderFrom(String orderFrom) {
                this.orderFrom = orderFrom;
            }

            public String getSimpleCode() {
                return simpleCode;
            }

            public void setSimpleCode(String simpleCode) {
                this.simpleCode = simpleCode;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Bill figures for one order. There are five origin and agio pairs, for amount, service
         * charge, total, receivables and least amount, plus finalAmount, reserveAmount,
         * notIncludeAmount, outFee and entityId. The sample note above lists some keys twice with
         * different values, once as bare numbers and once as quoted text. These fields hold all of
         * them as Strings.
         */
        public static class ServiceBillVoBean implements Serializable {
            /**
             * originAmount : 1
             * agioAmount : 0
             * agioServiceCharge : 0
             * agioTotal : 0
             * originServiceCharge : 0
             * notIncludeAmount : 0
             * originLeastAmount : 0
             * finalAmount : 1
             * agioReceivablesAmount : 1
             * originReceivablesAmount : 1
             * outFee:1
             * "reserveAmount": "200"
             * "agioTotal": "10",
             * "agioServiceCharge": "6",
             * "agioAmount": "11",
             * "agioReceivablesAmount": "15",
             * "agioLeastAmount": "60",
             * "originTotal": "100",
             * "originServiceCharge": "5",
             * "originAmount": "10",
             * "originReceivablesAmount": "500",
             * "originLeastAmount": "50",
             * "finalAmount": "250",
             */

            private String entityId;
            /**
             * No field here is derived from another: each value is stored as set, so any sum or
             * difference among them must be computed by the caller after parsing.
             */
            private String originAmount;
            private String agioAmount;
            private String agioServiceCharge;
            private String agioTotal;
            private String originServiceCharge;
            private String notIncludeAmount;
            private String originLeastAmount;
            private String finalAmount;
            private String agioReceivablesAmount;
            private String originReceivablesAmount;
            /**
             * A separate field from TotalPayVoBean.outFee; setting one leaves the other unchanged.
             */
            private String outFee;
            /**
             * reserveAmount, originTotal and agioLeastAmount appear only in the second part of the
             * sample note, in quoted form.
             */
            private String reserveAmount;
            private String originTotal;
            private String agioLeastAmount;

            public String getOriginTotal() {
                return originTotal;
            }

            public void setOriginTotal(String originTotal) {
                this.originTotal = originTotal;
            }

            public String getOutFee() {
                return outFee;
            }

            public void setOutFee(String outFee) {
                this.outFee = outFee;
            }

            public String getReserveAmount() {
                return reserveAmount;
            }

            public void setReserveAmount(String reserveAmount) {
                this.reserveAmount = reserveAmount;
            }

            public String getEntityId() {
                return entityId;
            }

            public void setEntityId(String entityId) {
                this.entityId = entityId;
            }

            public String getAgioTotal() {
                return agioTotal;
            }

            public void setAgioTotal(String agioTotal) {
                this.agioTotal = agioTotal;
            }

            public String getAgioServiceCharge() {
                return agioServiceCharge;
            }

            public void setAgioServiceCharge(String agioServiceCharge) {
                this.agioServiceCharge = agioServiceCharge;
            }

            public String getAgioAmount() {
                return agioAmount;
            }

            public void setAgioAmount(String agioAmount) {
                this.agioAmount = agioAmount;
            }

            public String getAgioReceivablesAmount() {
                return agioReceivablesAmount;
            }

            public void setAgioReceivablesAmount(String agioReceivablesAmount) {
                this.agioReceivablesAmount = agioReceivablesAmount;
            }

            public String getOriginAmount() {
                return originAmount;
            }

            public void setOriginAmount(String originAmount) {
                this.originAmount = originAmount;
            }

            public String getNotIncludeAmount() {
                return notIncludeAmount;
            }

            public void setNotIncludeAmount(String notIncludeAmount) {
                this.notIncludeAmount = notIncludeAmount;
            }

            public String getOriginLeastAmount() {
                return originLeastAmount;
            }

            public void setOriginLeastAmount(String originLeastAmount) {
                this.originLeastAmount = originLeastAmount;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getOriginReceivablesAmount() {
                return originReceivablesAmount;
            }

            public void setOriginReceivablesAmount(String originReceivablesAmount) {
                this.originReceivablesAmount = originReceivablesAmount;
            }

            public String getOriginServiceCharge() {
                return originServiceCharge;
            }

            public void setOriginServiceCharge(String originServiceCharge) {
                this.originServiceCharge = originServiceCharge;
            }

            public String getAgioLeastAmount() {
                return agioLeastAmount;
            }

            public void setAgioLeastAmount(String agioLeastAmount) {
                this.agioLeastAmount = agioLeastAmount;
            }
        }

        /**
         * One payment line of an order: when it was paid, the payment kind and its sort name, the
         * fee, the charge, the operator, and the isInclude flag.
         */
        public static class PayVoListBean implements Serializable {
            /**
             * payTime : 2015-12-16 13:58:20
             * kindPayName : 现金
             * fee : 1
             * entityId : 1
             * operator : 操作员
             * isInclude : 0
             * charge : 0
             * kindPaySortName : 现金
             */

            private String charge;
            private String payTime;
            private String kindPayName;
            private String kindPaySortName;
            /**
             * The sample's fee is 1 on one line and 0 on the other. As text it must be parsed
             * before it can be summed over payVoList.
             */
            private String fee;
            /**
             * pay and operatorCode have no example in the sample note above.
             */
            private String pay;
            private String entityId;
            private String operatorCode;
            private String operator;
            /**
             * The only primitive field in these beans: an int, so it reads 0 when never set and
             * can never be null, unlike the String fields around it.
             */
            private int isInclude;

            public String getCharge() {
                return charge;
            }

            public void setCharge(String charge) {
                this.charge = charge;
            }

            /**
             * Returns the int directly, so a missing value and an explicit 0 look the same to
             * callers.
             */
            public int getIsInclude() {
                return isInclude;
            }

            public void setIsInclude(int isInclude) {
                this.isInclude = isInclude;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getKindPayName() {
                return kindPayName;
            }

            public void setKindPayName(String kindPayName) {
                this.kindPayName = kindPayName;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getEntityId() {
                return entityId;
            }

            public void setEntityId(String entityId) {
                this.entityId = entityId;
            }

            public String getKindPaySortName() {
                return kindPaySortName;
            }

            public void setKindPaySortName(String kindPaySortName) {
                this.kindPaySortName = kindPaySortName;
            }

            public String getOperatorCode() {
                return operatorCode;
            }

            public void setOperatorCode(String operatorCode) {
                this.operatorCode = operatorCode;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }
        }
    }
}
