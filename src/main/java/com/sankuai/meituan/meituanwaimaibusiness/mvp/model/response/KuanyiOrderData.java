/*
 * Serializable data holder for one order record and the line items it carries, plus two more
 * static nested holders for store and customer details. Every accessor reads or writes its field
 * directly, with no checks, conversion or defaults beyond Java's own, so int fields read 0 and
 * object fields read null until set. Money amounts, times and several codes are kept as strings
 * exactly as set, and any parsing or interpretation is left to the caller. The products list holds
 * ProductsBean entries, while StoreBean and CustomerBean are independent nested types with their
 * own fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and instances serialized before such a change
 * will then fail to deserialize.
 */
public class KuanyiOrderData implements Serializable {

    /**
     * Primitive int, so an order whose id was never set reads 0 rather than null, and 0 cannot be
     * told apart from a real id of 0.
     */
    private int id;
    private String order_no;
    private String erp_no;
    private String phone;

    /**
     * Amounts are held as text, so a value such as "12.50" must be parsed by the caller before any
     * arithmetic, and each field is null until set.
     */
    private String order_price;
    private String pay_money;
    private String shop_money;
    private String discount_money;

    private String desk_no;
    private String eat_code;
    /**
     * Defaults to 0 when never set, the same value an explicit zero would give.
     */
    private int people_num;
    /**
     * Kept as whatever string was set; the class checks no format.
     */
    private String eat_time;

    private String pay_type;
    /**
     * pay_status is an int while pay_type is a String; the class defines no meaning for either
     * value and never relates one to the other.
     */
    private int pay_status;
    private String pay_no;
    private int pay_order;
    private String pay_time;

    /**
     * order_status and order_status_string (declared below) are stored and set separately, and
     * nothing here keeps them in step.
     */
    private String order_status;
    private int order_flow;

    private String username;
    private String userid;
    private String order_source;
    private String cus_remark;
    private String shop_remark;
    private String order_status_string;

    /**
     * Timestamps stay as strings with no parsing, so ordering or comparing them depends on the
     * format the caller supplies.
     */
    private String created_at;
    private String updated_at;
    private String finished_at;
    private String add_date;

    private String discount_name;

    /**
     * These int fields, including the is_ flags, all default to 0 when unset; an unset flag
     * therefore reads the same as one explicitly set to 0.
     */
    private int op_userid;
    private int base_store_id;
    private int daySeq;
    private int is_pre_point;
    private int merage_times;
    private int is_delete;
    private int is_take;
    private int is_review;
    private int eat_type;
    private int use_discount;
    private int is_allow;

    /**
     * Held as text like the other amounts, so it needs parsing before use in calculations.
     */
    private String zero_money;
    private String call_rider;
    private String store_name;



    /**
     * Only this list field ties ProductsBean to the order; it stays null when nothing sets it.
     */
    private List<ProductsBean> products;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this object.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list by reference; for Java serialization to succeed, the list and every
     * element in it must be serializable.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Under the JavaBeans rule that lower-cases the first letter after "get", these accessors
     * still map to a property named call_rider, matching the field.
     */
    public String getcall_rider() {
        return call_rider;
    }

    public void setcall_rider(String call_rider) {
        this.call_rider = call_rider;
    }

    public int getBase_store_id() {
        return base_store_id;
    }

    public void setBase_store_id(int base_store_id) {
        this.base_store_id = base_store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getErp_no() {
        return erp_no;
    }

    public void setErp_no(String erp_no) {
        this.erp_no = erp_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getShop_money() {
        return shop_money;
    }

    public void setShop_money(String shop_money) {
        this.shop_money = shop_money;
    }

    public String getDesk_no() {
        return desk_no;
    }

    public void setDesk_no(String desk_no) {
        this.desk_no = desk_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public int getPay_order() {
        return pay_order;
    }

    public void setPay_order(int pay_order) {
        this.pay_order = pay_order;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public int getOp_userid() {
        return op_userid;
    }

    public void setOp_userid(int op_userid) {
        this.op_userid = op_userid;
    }

    public String getCus_remark() {
        return cus_remark;
    }

    public void setCus_remark(String cus_remark) {
        this.cus_remark = cus_remark;
    }

    public String getShop_remark() {
        return shop_remark;
    }

    public void setShop_remark(String shop_remark) {
        this.shop_remark = shop_remark;
    }

    public String getEat_code() {
        return eat_code;
    }

    public void setEat_code(String eat_code) {
        this.eat_code = eat_code;
    }

    public int getPeople_num() {
        return people_num;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public String getEat_time() {
        return eat_time;
    }

    public void setEat_time(String eat_time) {
        this.eat_time = eat_time;
    }

    public int getDaySeq() {
        return daySeq;
    }

    public void setDaySeq(int daySeq) {
        this.daySeq = daySeq;
    }

    public int getIs_pre_point() {
        return is_pre_point;
    }

    public void setIs_pre_point(int is_pre_point) {
        this.is_pre_point = is_pre_point;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMerage_times() {
        return merage_times;
    }

    public void setMerage_times(int merage_times) {
        this.merage_times = merage_times;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_take() {
        return is_take;
    }

    public void setIs_take(int is_take) {
        this.is_take = is_take;
    }

    public int getIs_review() {
        return is_review;
    }

    public void setIs_review(int is_review) {
        this.is_review = is_review;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public int getEat_type() {
        return eat_type;
    }

    public void setEat_type(int eat_type) {
        this.eat_type = eat_type;
    }

    public String getZero_money() {
        return zero_money;
    }

    public void setZero_money(String zero_money) {
        this.zero_money = zero_money;
    }

    public int getOrder_flow() {
        return order_flow;
    }

    public void setOrder_flow(int order_flow) {
        this.order_flow = order_flow;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getMt_orderid() {
        return mt_orderid;
    }

    public void setMt_orderid(String mt_orderid) {
        this.mt_orderid = mt_orderid;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class body, so this
     * placement changes nothing at run time.
     */
    private String mt_orderid;


    public int getUse_discount() {
        return use_discount;
    }

    public void setUse_discount(int use_discount) {
        this.use_discount = use_discount;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getOrder_status_string() {
        return order_status_string;
    }

    public void setOrder_status_string(String order_status_string) {
        this.order_status_string = order_status_string;
    }

    public int getIs_allow() {
        return is_allow;
    }

    public void setIs_allow(int is_allow) {
        this.is_allow = is_allow;
    }

    /**
     * Static nested, so it holds no reference to an outer KuanyiOrderData and can be created and
     * serialized on its own.
     */
    public static class ProductsBean implements Serializable{

        private int productid;
        private String productname;
        /**
         * Unit price as text, left unparsed like the outer amounts.
         */
        private String price;
        /**
         * Quantity defaults to 0 if never set.
         */
        private int count;
        /**
         * Element type is unchecked, so callers must cast each element; serializing a ProductsBean
         * also requires this list and its contents to be serializable.
         */
        private List<?> sku;

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<?> getSku() {
            return sku;
        }

        public void setSku(List<?> sku) {
            this.sku = sku;
        }
    }

    /**
     * Independent serializable holder with its own name and remark fields; its int counts default
     * to 0.
     */
    public static class StoreBean implements Serializable {

        private String name;
        private int op_user;
        private int product_count;
        private String store_remark;

        public int getOp_user() {
            return op_user;
        }

        public void setOp_user(int op_user) {
            this.op_user = op_user;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProduct_count() {
            return product_count;
        }

        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public String getStore_remark() {
            return store_remark;
        }

        public void setStore_remark(String store_remark) {
            this.store_remark = store_remark;
        }
    }

    /**
     * Its eat_time and desk fields are stored apart from the outer class's eat_time and desk_no,
     * and setting one never changes the other.
     */
    public static class CustomerBean implements Serializable {

        private String name;
        private String eat_time;
        private String desk;
        private String customer_remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEat_time() {
            return eat_time;
        }

        public void setEat_time(String eat_time) {
            this.eat_time = eat_time;
        }

        public String getDesk() {
            return desk;
        }

        public void setDesk(String desk) {
            this.desk = desk;
        }

        public String getCustomer_remark() {
            return customer_remark;
        }

        public void setCustomer_remark(String customer_remark) {
            this.customer_remark = customer_remark;
        }
    }
}
