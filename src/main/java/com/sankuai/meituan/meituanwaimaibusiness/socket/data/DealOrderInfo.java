/*
 * Holds one order's details as a mutable bean: store and account identifiers, customer and courier
 * contacts, fees and amounts, times, delivery type and status, plus the order's line items
 * (Dealdetail), its discount activities (WmActivityDetail) and a nested Invoice. Nothing here
 * computes or validates anything, so each getter returns exactly what was last set: object fields
 * start null and the two int fields start at 0. Only the four setters for merchantDeliverySubsidy,
 * activity_detail, detail and invoice return this and can be chained; every other setter returns
 * void. Both this class and Invoice are Serializable, so any lists and items placed in them must
 * be serializable too for a whole order to be written.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;
import java.util.List;

/*
 * 订单详情json
 */
public class DealOrderInfo implements Serializable {
    /*
     * 订单序列
     */
    private String daySeq;
    /**
     * meituan平台返回数据
     */
    private String id;
    /*
     * 平台id
     */
    private String account_id;
    /**
     * 商户id 一个商户下有多个门店
     */
    private String store_id;
    /*
     * 门店名称
     */
    private String store_name;
    /**
     * 商户名称 一个商户下有多个门店
     */
    private String wm_store_name;
    /*
     * 门店logo url
     */
    private String logo_src;
    /*
     * 支付类型
     */
    private String pay_type;
    /**
     * 支付状态
     */
    private String pay_status;

    /**
     * 订单来源
     */
    private String order_source;

    /**
     * 订单号
     */
    private String order_no;
    /*
     * 配送费
     */
    private String deliver_Fee;
    /*
     * 打包费
     */
    private String package_fee;
    /*
     * 配送时间
     */
    private String deliver_time;
    /*
     * 配送员电话
     */
    private String deliver_tel;
    /*
     * 配送员姓名
     */
    private String deliver_name;
    /*
     * 客户电话
     */
    private String wm_tel;
    /*
     * 客户名字
     */
    private String wm_name;
    /*
     * 客户地址
     */
    private String wm_addr;
    /*
     * 地址坐标
     */
    private String coordinate;
    /*
     * 服务费
     */
    private String service_fee;
    /*
     * 订单总金额
     */
    private String order_price;
    /**
     * 商家应收金额
     */
    private String shop_money;
    /**
     * 用户支付金额
     */
    private String pay_money;
    /**
     * 红包金额
     */
    private String red_packet;
    /**
     * 优惠金额
     */
    private String activity_fee;
    /**
     * These six fields have no defaults and are held as plain strings like the other amounts and
     * times; nothing in this class parses, formats or cross-checks them, so callers that need
     * numbers or dates must convert them and handle null.
     */
    private String shop_part;
    private String plat_part;
    private String order_tip;
    private String pay_time;
    private String add_time;
    private String op_time;
    /*
     * 配送方式
     */
    private int delivery_type;
    /*
     * 订单状态
     */
    private int order_status;
    /**
     * 商家给配送员的补贴
     */
    private String merchantDeliverySubsidy;

    /**
     * Line items of the order; the setter keeps the given list reference and the getter hands the
     * same reference back, so a caller that adds to the returned list changes this order too.
     */
    private List<Dealdetail> detail;

    /**
     * Discount activities of the order, stored and returned by reference in the same way as
     * detail, and null until set.
     */
    private List<WmActivityDetail> activity_detail;

    /**
     * A single Invoice object, not a list, even though its accessors are named getInvoiceList and
     * setInvoiceList.
     */
    private Invoice invoice;

    public String getMerchantDeliverySubsidy() {
        return merchantDeliverySubsidy;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * DealOrderInfo().setDetail(items).setActivity_detail(acts).setMerchantDeliverySubsidy(s); a
     * chain stops at any of the void setters such as setOrder_no.
     */
    public DealOrderInfo setMerchantDeliverySubsidy(String merchantDeliverySubsidy) {
        this.merchantDeliverySubsidy = merchantDeliverySubsidy;
        return this;
    }

    public List<WmActivityDetail> getActivity_detail() {
        return activity_detail;
    }

    public DealOrderInfo setActivity_detail(List<WmActivityDetail> activity_detail) {
        this.activity_detail = activity_detail;
        return this;
    }

    public List<Dealdetail> getDetail() {
        return detail;
    }

    public DealOrderInfo setDetail(List<Dealdetail> detail) {
        this.detail = detail;
        return this;
    }


    /**
     * Reads the one invoice field; returns null when no invoice was set.
     */
    public Invoice getInvoiceList() {
        return invoice;
    }

    /**
     * Replaces the one invoice field with the argument (null clears it) and returns this for
     * chaining.
     */
    public DealOrderInfo setInvoiceList(Invoice invoiceList) {
        this.invoice = invoiceList;
        return this;
    }

    public String getOrder_no() {
        return order_no;
    }

    /**
     * Returns void, unlike the four chained setters, so it cannot be placed in the middle of a
     * chain.
     */
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getWm_store_name() {
        return wm_store_name;
    }

    public void setWm_store_name(String wm_store_name) {
        this.wm_store_name = wm_store_name;
    }

    public String getLogo_src() {
        return logo_src;
    }

    public void setLogo_src(String logo_src) {
        this.logo_src = logo_src;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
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

    /**
     * The field and its accessors keep the capital F in deliver_Fee; a rename has to touch all
     * three together, and if a field-name-based mapper fills this object, the name is also the key
     * it matches.
     */
    public String getDeliver_Fee() {
        return deliver_Fee;
    }

    public void setDeliver_Fee(String deliver_Fee) {
        this.deliver_Fee = deliver_Fee;
    }

    public String getPackage_fee() {
        return package_fee;
    }

    public void setPackage_fee(String package_fee) {
        this.package_fee = package_fee;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getDeliver_tel() {
        return deliver_tel;
    }

    public void setDeliver_tel(String deliver_tel) {
        this.deliver_tel = deliver_tel;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getWm_tel() {
        return wm_tel;
    }

    public void setWm_tel(String wm_tel) {
        this.wm_tel = wm_tel;
    }

    public String getWm_name() {
        return wm_name;
    }

    public void setWm_name(String wm_name) {
        this.wm_name = wm_name;
    }

    public String getWm_addr() {
        return wm_addr;
    }

    public void setWm_addr(String wm_addr) {
        this.wm_addr = wm_addr;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    /**
     * Amounts are kept as text, so comparing two orders by price as strings gives lexical order
     * (for example "9.5" sorts after "10.0"); parse them first for any arithmetic or numeric
     * comparison.
     */
    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getShop_money() {
        return shop_money;
    }

    public void setShop_money(String shop_money) {
        this.shop_money = shop_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(String red_packet) {
        this.red_packet = red_packet;
    }

    public String getActivity_fee() {
        return activity_fee;
    }

    public void setActivity_fee(String activity_fee) {
        this.activity_fee = activity_fee;
    }

    public String getShop_part() {
        return shop_part;
    }

    public void setShop_part(String shop_part) {
        this.shop_part = shop_part;
    }

    public String getPlat_part() {
        return plat_part;
    }

    public void setPlat_part(String plat_part) {
        this.plat_part = plat_part;
    }

    public String getOrder_tip() {
        return order_tip;
    }

    public void setOrder_tip(String order_tip) {
        this.order_tip = order_tip;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOp_time() {
        return op_time;
    }

    public void setOp_time(String op_time) {
        this.op_time = op_time;
    }

    /**
     * An int with no initializer, so an order whose delivery type was never set reads back 0 and
     * cannot be told apart from one that was set to 0.
     */
    public int getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    /**
     * Same default rule as delivery_type: 0 both for an unset status and for a status explicitly
     * set to 0.
     */
    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Static nested, so an Invoice can be built on its own without a DealOrderInfo; it is
     * Serializable so it is written along with the order that holds it.
     */
    public static class Invoice implements Serializable {
        /*
         * 发票纳税人识别号
         */
        private String taxpayerId;
        /*
         * 发票抬头
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Spelled getTaxPayerId while the setter is setTaxpayerId; both read and write the same
         * taxpayerId field, but tools that pair accessors by name see them as two different
         * properties.
         */
        public String getTaxPayerId() {
            return taxpayerId;
        }

        public void setTaxpayerId(String taxpayerId) {
            this.taxpayerId = taxpayerId;
        }
    }
}
