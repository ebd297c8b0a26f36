/*
 * Carries the fields of one payment request as a fluent builder: each setter stores its argument
 * and returns this, so calls chain as in new PayBasePayParam().setCharge(10.0).setPayFee(10.0).
 * classSignature starts with a fixed class name. Gson writes every field under its Java name
 * except classSignature, which the annotation renames.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayBasePayParam implements Serializable {
    // Type hint sent to the server as "@class"
    @SerializedName("@class")
    private String classSignature = "com.zmsoft.service.order.param.pay.CashPayParam";
    private double charge;
    private double payFee;
    private String aliasName;
    private String kindPayId;
    /**
     * payDetailVOs is a String, so Gson emits it as one JSON string value, escaping any JSON text
     * inside it, rather than as a nested array.
     */
    private String payDetailVOs;
    private boolean saveCodeFirst;
    private String thirdType;
    private String traceId;
    private int payType;

    /**
     * Leaves every field except the type hint at its Java default: 0.0 for charge and payFee, 0
     * for payType, false for saveCodeFirst and null for the Strings.
     */
    public PayBasePayParam() {

    }

    /**
     * The accessor name has no effect on Gson, which reads the field directly.
     */
    public String get_$Class203() {
        return classSignature;
    }

    public PayBasePayParam set_$Class203(String classSignature) {
        this.classSignature = classSignature;
        return this;
    }

    public double getCharge() {
        return charge;
    }

    public PayBasePayParam setCharge(double charge) {
        this.charge = charge;
        return this;
    }

    public double getPayFee() {
        return payFee;
    }

    public PayBasePayParam setPayFee(double payFee) {
        this.payFee = payFee;
        return this;
    }

    public String getAliasName() {
        return aliasName;
    }

    public PayBasePayParam setAliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }

    public String getKindPayId() {
        return kindPayId;
    }

    public PayBasePayParam setKindPayId(String kindPayId) {
        this.kindPayId = kindPayId;
        return this;
    }

    public String getPayDetailVOs() {
        return payDetailVOs;
    }

    public PayBasePayParam setPayDetailVOs(String payDetailVOs) {
        this.payDetailVOs = payDetailVOs;
        return this;
    }

    public boolean isSaveCodeFirst() {
        return saveCodeFirst;
    }

    public PayBasePayParam setSaveCodeFirst(boolean saveCodeFirst) {
        this.saveCodeFirst = saveCodeFirst;
        return this;
    }

    public String getThirdType() {
        return thirdType;
    }

    public PayBasePayParam setThirdType(String thirdType) {
        this.thirdType = thirdType;
        return this;
    }

    public String getTraceId() {
        return traceId;
    }

    public PayBasePayParam setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public int getPayType() {
        return payType;
    }

    public PayBasePayParam setPayType(int payType) {
        this.payType = payType;
        return this;
    }

}
