/*
 * Holds the fields of one payment order: identifiers, payment way, amounts, times, status codes
 * and flags, plus separate amounts paid by card, points, coupons, rounding and discounts. Every
 * value is a String, including amounts and codes, and every setter returns void. The object is
 * filled field by field and read through the getters, with no checking or conversion.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class FuKuanYitradingData implements Serializable {
    private String order_no;// 云订单号string(30) 是 唯一标识，
    private String way;// 支付方式
    private String out_order_no;//支付平台订单号string(64) 是 支付平台订单号，如微信商户订单号。主扫返回的是商家订单号（本	地）。
    private String delivery_no;//快递单号
    private String additional_data;//附加字段 string(1) 是 若有乐天币，则返回t；否则返回f。
    private String is_allow;//是否允许打印小票
    private String allow_zero;//是否允许交易金额为0，1为允许，0为不允许
    private String fail_reason;//订单失败原因
    /**
     * Amounts from here on are text; parse them before arithmetic, because string comparison would
     * put 10.00 before 9.00.
     */
    private String receive_money;//实收金额
    private String pay_price;//支付金额
    private String refund_price;//退款金额
    private String pay_time;//支付时间
    private String refund_time;//退款时间
    /**
     * Order status and pay status are two distinct code sets with overlapping digits: 1 means paid
     * and awaiting dispatch for order_status but simply paid for pay_status, so read each value
     * against its own list.
     */
    private String order_status;//订单状态  0待支付 1已支付待出单 2已出单订单生成 3部分退款 4退款
    private String pay_status;//支付状态    0待支付 1已支付 2已完成 3已分账 4失败 5已退款 6取消 7已支付失败
    private String operate;//取消订单功能控制 1显示出单按钮 2显示取消订单按钮

    /**
     * The five amounts below are stored separately, and nothing in this class adds them up or
     * checks them against pay_price.
     */
    private String card_money;//会员卡支付
    private String integral_money;//积分支付
    private String coupon_money;//团购卡券
    private String vip_money;//vip会员抹零金额
    private String discount_money;//活动折扣金额或改价金额

    public String getDelivery_no() {
        return delivery_no;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getReceive_money() {
        return receive_money;
    }

    public void setReceive_money(String receive_money) {
        this.receive_money = receive_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Returns the raw code; compare it with equals, because == on strings tests identity and can
     * fail for equal text.
     */
    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * The value is stored unchanged even when it is neither 1 nor 2; choosing which button to show
     * is left to the caller.
     */
    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    /**
     * Returns t or f as text, not a boolean.
     */
    public String getAdditional_data() {
        return additional_data;
    }

    public void setAdditional_data(String additional_data) {
        this.additional_data = additional_data;
    }

    public String getIs_allow() {
        return is_allow;
    }

    public void setIs_allow(String is_allow) {
        this.is_allow = is_allow;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public String getVip_money() {
        return vip_money;
    }

    public void setVip_money(String vip_money) {
        this.vip_money = vip_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    /**
     * Returns 1 or 0 as a string; a caller that permits a zero amount must test for "1" itself,
     * because this class never interprets the value.
     */
    public String getAllow_zero() {
        return allow_zero;
    }

    public void setAllow_zero(String allow_zero) {
        this.allow_zero = allow_zero;
    }
}
