/*
 * Carries the fields of one payment submission as a mutable, serializable bean whose setters each
 * return the same instance, so a caller can fill it in one chained expression. The only logic is
 * in setPayFee, which rounds the amount to two decimals before storing it; every other setter
 * stores its argument unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PayOrder implements Serializable {

    /**
     * Held as the text "true" rather than a boolean, and stays "true" unless setIsCheckFee
     * replaces it.
     */
    private String isCheckFee = "true";
    private String kindPayId;
    private String totalPayId;
    private String opUserId;

    /**
     * Starts at 0 until setCharge is called.
     */
    private int charge = 0;
    private double payFee;
    private String payDetailsVOs;
    private String operators;


    public int getCharge() {
        return charge;
    }

    public PayOrder setCharge(int charge) {
        this.charge = charge;
        return this;
    }

    public String getOperators() {
        return operators;
    }

    public PayOrder setOperators(String operators) {
        this.operators = operators;
        return this;
    }

    public String getKindPayId() {
        return kindPayId;
    }

    public PayOrder setKindPayId(String kindPayId) {
        this.kindPayId = kindPayId;
        return this;
    }

    public String getTotalPayId() {
        return totalPayId;
    }

    public PayOrder setTotalPayId(String totalPayId) {
        this.totalPayId = totalPayId;
        return this;
    }

    public String getIsCheckFee() {
        return isCheckFee;
    }

    public PayOrder setIsCheckFee(String isCheckFee) {
        this.isCheckFee = isCheckFee;
        return this;
    }

    public double getPayFee() {
        return payFee;
    }

    /**
     * Formats with US symbols so the decimal separator is always a dot, which Double.parseDouble
     * needs whatever the device locale; for example 3.14159 becomes "3.14" and then 3.14, and 0.5
     * becomes ".50" (the # allows no leading digit), which still parses to 0.5.
     */
    public PayOrder setPayFee(double payFee) {
        // Round to two decimal places
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String moneys = df.format(payFee);
        this.payFee = Double.parseDouble(moneys);
        return this;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public PayOrder setOpUserId(String opUserId) {
        this.opUserId = opUserId;
        return this;
    }

    public String getPayDetailsVOs() {
        return payDetailsVOs;
    }

    public PayOrder setPayDetailsVOs(String payDetailsVOs) {
        this.payDetailsVOs = payDetailsVOs;
        return this;
    }
}
