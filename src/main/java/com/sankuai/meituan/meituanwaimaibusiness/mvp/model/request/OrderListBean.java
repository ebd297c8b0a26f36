/*
 * Describes a whole order as sent in a request: header fields for seat, people count, source and
 * operator, plus the OrderBean lines in instanceForms. Every accessor stores or returns its field
 * unchanged, with no checks or defaults. payOrders, seatCodes and cardDto are plain strings, so
 * any structure inside them must be built and parsed by the caller.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    private String cardDto;
    private String cloudMessageId;
    private String mealMark;
    private String payOrders;
    private String seatCodes;
    /**
     * orderKind, orderFrom and clientFrom are ints that read 0 when unset. No range is enforced,
     * so any int is stored.
     */
    private int orderKind;
    private String seatId;
    private String orderId;
    private String memo;
    private String offlineDeviceId;
    private int orderFrom;
    /**
     * orderFromNum is a String kept separately from the int orderFrom; setting one leaves the
     * other unchanged.
     */
    private String orderFromNum;
    /**
     * waitingOrderId and orderId are independent strings; neither is derived from or checked
     * against the other.
     */
    private String waitingOrderId;
    private int clientFrom;
    private String opUserId;
    private String menuTimeId;
    /**
     * No range check: 0 and negative counts are stored as given, and 0 is also what an unset field
     * reads.
     */
    private int peopleCount;
    /**
     * The flags limitTime, print and wait read false until set and are exposed through is-prefixed
     * getters.
     */
    private boolean limitTime;
    private boolean print;
    private boolean wait;
    /**
     * Null until setInstanceForms is called. The setter keeps the given list reference, so lines
     * added to that list later appear in this order without calling the setter again.
     */
    private List<OrderBean> instanceForms;

    public List<OrderBean> getInstanceForms() {
        return instanceForms;
    }

    public void setInstanceForms(List<OrderBean> instanceForms) {
        this.instanceForms = instanceForms;
    }

    public String getCardDto() {
        return cardDto;
    }

    public void setCardDto(String cardDto) {
        this.cardDto = cardDto;
    }

    public String getCloudMessageId() {
        return cloudMessageId;
    }

    public void setCloudMessageId(String cloudMessageId) {
        this.cloudMessageId = cloudMessageId;
    }

    public String getMealMark() {
        return mealMark;
    }

    public void setMealMark(String mealMark) {
        this.mealMark = mealMark;
    }

    public String getPayOrders() {
        return payOrders;
    }

    public void setPayOrders(String payOrders) {
        this.payOrders = payOrders;
    }

    public String getSeatCodes() {
        return seatCodes;
    }

    public void setSeatCodes(String seatCodes) {
        this.seatCodes = seatCodes;
    }

    public int getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(int orderKind) {
        this.orderKind = orderKind;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOfflineDeviceId() {
        return offlineDeviceId;
    }

    public void setOfflineDeviceId(String offlineDeviceId) {
        this.offlineDeviceId = offlineDeviceId;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getOrderFromNum() {
        return orderFromNum;
    }

    public void setOrderFromNum(String orderFromNum) {
        this.orderFromNum = orderFromNum;
    }

    public String getWaitingOrderId() {
        return waitingOrderId;
    }

    public void setWaitingOrderId(String waitingOrderId) {
        this.waitingOrderId = waitingOrderId;
    }

    public int getClientFrom() {
        return clientFrom;
    }

    public void setClientFrom(int clientFrom) {
        this.clientFrom = clientFrom;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    public String getMenuTimeId() {
        return menuTimeId;
    }

    public void setMenuTimeId(String menuTimeId) {
        this.menuTimeId = menuTimeId;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public boolean isLimitTime() {
        return limitTime;
    }

    public void setLimitTime(boolean limitTime) {
        this.limitTime = limitTime;
    }

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }

}
