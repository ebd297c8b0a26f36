/*
 * Maps one payment result read from JSON through Gson. Field names match the snake_case JSON keys,
 * except discount_moneys, which its annotation binds to the key discount_money. Money amounts and
 * times arrive as Strings and are never parsed here, and nested objects map to the static bean
 * classes at the end. Gson sets the fields directly, so a key missing from the JSON leaves its
 * field at the initial value, which is null for every field except pos_order_no.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayData implements Serializable{

    private String order_no;
    private String additional_data;
    private String out_order_no;
    private String pay_time;
    private String pay_status;
    private String order_status;
    /**
     * Amounts such as receive_money and order_money are text. new BigDecimal(receive_money) gives
     * exact arithmetic, but it throws NumberFormatException on non-numeric text and
     * NullPointerException when the key was absent.
     */
    private String receive_money;
    /**
     * Starts as an empty string, so the getter returns non-null when the key is absent from the
     * JSON; an explicit JSON null still overwrites it with null.
     */
    private String pos_order_no = "";
    private String order_money;
    private IntegralInfoBean integral_info;
    private String integral_money;
    private CouponUserBean coupon_user;
    private String coupon_money;
    private CardInfoBean card_info;
    private String card_money;
    private String vip_money;
    /**
     * Without this annotation Gson would look for the key discount_moneys instead, and the field
     * would stay null. dis_money and dis_rate are separate keys with their own fields.
     */
    @SerializedName("discount_money")
    private String discount_moneys;
    private String dis_rate;
    private String dis_money;
    private String give_money;
    private OrderUserBean order_user;
    private String action_name;
    private String iway;
    private String update_time;
    /**
     * With Object as the element type, Gson builds each element from its JSON shape: a number
     * becomes a Double (3 reads back as 3.0), an object becomes a LinkedTreeMap and an array
     * becomes an ArrayList.
     */
    private List<Object> coupon_info;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAdditional_data() {
        return additional_data;
    }

    public void setAdditional_data(String additional_data) {
        this.additional_data = additional_data;
    }

    public String getOut_order_no() {
        return out_order_no;
    }

    public void setOut_order_no(String out_order_no) {
        this.out_order_no = out_order_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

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

    public String getReceive_money() {
        return receive_money;
    }

    public void setReceive_money(String receive_money) {
        this.receive_money = receive_money;
    }

    public String getPos_order_no() {
        return pos_order_no;
    }

    public void setPos_order_no(String pos_order_no) {
        this.pos_order_no = pos_order_no;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public IntegralInfoBean getIntegral_info() {
        return integral_info;
    }

    public void setIntegral_info(IntegralInfoBean integral_info) {
        this.integral_info = integral_info;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public CouponUserBean getCoupon_user() {
        return coupon_user;
    }

    public void setCoupon_user(CouponUserBean coupon_user) {
        this.coupon_user = coupon_user;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoBean card_info) {
        this.card_info = card_info;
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

    public String getDiscount_moneys() {
        return discount_moneys;
    }

    public void setDiscount_moneys(String discount_moneys) {
        this.discount_moneys = discount_moneys;
    }

    public String getDis_rate() {
        return dis_rate;
    }

    public void setDis_rate(String dis_rate) {
        this.dis_rate = dis_rate;
    }

    public String getDis_money() {
        return dis_money;
    }

    public void setDis_money(String dis_money) {
        this.dis_money = dis_money;
    }

    public String getGive_money() {
        return give_money;
    }

    public void setGive_money(String give_money) {
        this.give_money = give_money;
    }

    public OrderUserBean getOrder_user() {
        return order_user;
    }

    public void setOrder_user(OrderUserBean order_user) {
        this.order_user = order_user;
    }

    public String getAction_name() {
        return action_name;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public String getIway() {
        return iway;
    }

    public void setIway(String iway) {
        this.iway = iway;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object's
     * data.
     */
    public List<Object> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<Object> coupon_info) {
        this.coupon_info = coupon_info;
    }

    /**
     * IntegralInfoBean, CouponUserBean and CardInfoBean declare no fields, so Gson skips every key
     * inside their JSON objects and yields an empty instance. A JSON null gives null, while a
     * string or array in that position makes Gson throw JsonSyntaxException.
     */
    public static class IntegralInfoBean implements Serializable {
    }

    public static class CouponUserBean implements Serializable {
    }

    public static class CardInfoBean implements Serializable {
    }

    /**
     * Each of the six fields is Object, so it holds whatever Gson built from the matching key: a
     * String, Double, Boolean, LinkedTreeMap, ArrayList or null. Test the type with instanceof
     * before casting.
     */
    public static class OrderUserBean implements Serializable {

        private Object zbei;
        private Object yuk;
        private Object wsh;
        private Object wx;
        private Object ky;
        private Object ky1;

        public Object getZbei() {
            return zbei;
        }

        public void setZbei(Object zbei) {
            this.zbei = zbei;
        }

        public Object getYuk() {
            return yuk;
        }

        public void setYuk(Object yuk) {
            this.yuk = yuk;
        }

        public Object getWsh() {
            return wsh;
        }

        public void setWsh(Object wsh) {
            this.wsh = wsh;
        }

        public Object getWx() {
            return wx;
        }

        public void setWx(Object wx) {
            this.wx = wx;
        }

        public Object getKy() {
            return ky;
        }

        public void setKy(Object ky) {
            this.ky = ky;
        }

        public Object getKy1() {
            return ky1;
        }

        public void setKy1(Object ky1) {
            this.ky1 = ky1;
        }
    }
}
