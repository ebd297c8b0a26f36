/*
 * Carries one set of payment figures: paired agio* and origin* values for amount, least amount,
 * receivables, service charge and total, plus fees, taxes, tip, reserve, discount and a final
 * amount. Every amount except finalAmount is a String. No method computes or checks one figure
 * from another, so a relation such as agioTotal against originTotal must be kept by the code that
 * fills the object. Setters store values unchanged and return this for chaining.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class Payinfo implements Serializable {

    /**
     * The agio* amounts are text, so readers choose how to parse them; new BigDecimal("12.30")
     * keeps exactly two decimals, while Double.parseDouble("12.30") yields the nearest binary
     * double.
     */
    private String agioAmount;
    private String agioLeastAmount;
    private String agioReceivablesAmount;
    private String agioServiceCharge;
    private String agioTotal;
    /**
     * discountAmount is declared with the agio fields, but its accessors sit at the end of the
     * class, and it is independent of agioAmount.
     */
    private String discountAmount;

    /**
     * As a primitive double it reads 0.0 when never set, so an unset total and a real zero look
     * the same, whereas the String amounts stay null when unset.
     */
    private double finalAmount;//总价格

    public double getFinalAmount() {
        return finalAmount;
    }

    /**
     * Stores the value as given; negative numbers, NaN and infinity are all accepted because
     * nothing checks the range.
     */
    public Payinfo setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
        return this;
    }

    private String id;
    private String opTime;
    /**
     * The origin* figures mirror the agio* ones field for field, and neither group is filled from
     * the other.
     */
    private String originAmount;
    private String originLeastAmount;
    private String originReceivablesAmount;
    private String originServiceCharge;
    private String originTotal;
    /**
     * outFee and outFeeTaxFee are separate strings, so the tax on the fee is not derived from the
     * fee here.
     */
    private String outFee;
    private String outFeeTaxFee;
    private String platformFee;
    private String reserveAmount;
    private String serviceChargeTaxFee;
    private String taxFee;
    private String tipFee;
    /**
     * useCashPromotion is a flag kept as text, so it is null until set and takes any string.
     */
    private String useCashPromotion;


    public String getAgioAmount() {
        return agioAmount;
    }

    public Payinfo setAgioAmount(String agioAmount) {
        this.agioAmount = agioAmount;
        return this;
    }

    public String getAgioLeastAmount() {
        return agioLeastAmount;
    }

    public Payinfo setAgioLeastAmount(String agioLeastAmount) {
        this.agioLeastAmount = agioLeastAmount;
        return this;
    }

    public String getAgioReceivablesAmount() {
        return agioReceivablesAmount;
    }

    public Payinfo setAgioReceivablesAmount(String agioReceivablesAmount) {
        this.agioReceivablesAmount = agioReceivablesAmount;
        return this;
    }

    public String getAgioServiceCharge() {
        return agioServiceCharge;
    }

    public Payinfo setAgioServiceCharge(String agioServiceCharge) {
        this.agioServiceCharge = agioServiceCharge;
        return this;
    }

    public String getAgioTotal() {
        return agioTotal;
    }

    public Payinfo setAgioTotal(String agioTotal) {
        this.agioTotal = agioTotal;
        return this;
    }

    public String getId() {
        return id;
    }

    public Payinfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getOpTime() {
        return opTime;
    }

    public Payinfo setOpTime(String opTime) {
        this.opTime = opTime;
        return this;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public Payinfo setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
        return this;
    }

    public String getOriginLeastAmount() {
        return originLeastAmount;
    }

    public Payinfo setOriginLeastAmount(String originLeastAmount) {
        this.originLeastAmount = originLeastAmount;
        return this;
    }

    public String getOriginReceivablesAmount() {
        return originReceivablesAmount;
    }

    public Payinfo setOriginReceivablesAmount(String originReceivablesAmount) {
        this.originReceivablesAmount = originReceivablesAmount;
        return this;
    }

    public String getOriginServiceCharge() {
        return originServiceCharge;
    }

    public Payinfo setOriginServiceCharge(String originServiceCharge) {
        this.originServiceCharge = originServiceCharge;
        return this;
    }

    public String getOriginTotal() {
        return originTotal;
    }

    public Payinfo setOriginTotal(String originTotal) {
        this.originTotal = originTotal;
        return this;
    }

    public String getOutFee() {
        return outFee;
    }

    public Payinfo setOutFee(String outFee) {
        this.outFee = outFee;
        return this;
    }

    public String getOutFeeTaxFee() {
        return outFeeTaxFee;
    }

    public Payinfo setOutFeeTaxFee(String outFeeTaxFee) {
        this.outFeeTaxFee = outFeeTaxFee;
        return this;
    }

    public String getPlatformFee() {
        return platformFee;
    }

    public Payinfo setPlatformFee(String platformFee) {
        this.platformFee = platformFee;
        return this;
    }

    public String getReserveAmount() {
        return reserveAmount;
    }

    public Payinfo setReserveAmount(String reserveAmount) {
        this.reserveAmount = reserveAmount;
        return this;
    }

    public String getServiceChargeTaxFee() {
        return serviceChargeTaxFee;
    }

    public Payinfo setServiceChargeTaxFee(String serviceChargeTaxFee) {
        this.serviceChargeTaxFee = serviceChargeTaxFee;
        return this;
    }

    public String getTaxFee() {
        return taxFee;
    }

    /**
     * taxFee is stored on its own and is not summed from outFeeTaxFee or serviceChargeTaxFee.
     */
    public Payinfo setTaxFee(String taxFee) {
        this.taxFee = taxFee;
        return this;
    }

    public String getTipFee() {
        return tipFee;
    }

    public Payinfo setTipFee(String tipFee) {
        this.tipFee = tipFee;
        return this;
    }

    public String getUseCashPromotion() {
        return useCashPromotion;
    }

    public Payinfo setUseCashPromotion(String useCashPromotion) {
        this.useCashPromotion = useCashPromotion;
        return this;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Sets only discountAmount; no total or final amount is adjusted to match it.
     */
    public Payinfo setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }
}
