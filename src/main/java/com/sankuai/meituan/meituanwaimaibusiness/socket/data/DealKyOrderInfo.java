/*
 * Serializable data holder for one order: scalar fields for store, payment, status, timing and
 * delivery, a nested X1OrderBean and a list of ProductsBean, each product holding its own list of
 * AttachDetailBean. Every member is a plain field with a getter and setter; nothing is computed or
 * validated, so any range or null rule falls to whoever fills it. Amount fields change type
 * between levels: the order's are Strings, a product's price fields are doubles, and an attachment
 * mixes ints and doubles, so callers convert when combining them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping any field makes earlier serialized instances fail to deserialize.
 */
public class DealKyOrderInfo implements Serializable{

    /**
     * id is an int and reads 0 until set, while order_no, erp_no and mt_orderid are Strings that
     * read null until set; code looking up an order must know which of these it holds.
     */
    private int id;
    private String base_store_id;
    private String store_name;
    private String order_no;
    private String erp_no;
    /**
     * order_price, pay_money and shop_money are kept as Strings, so any sum or comparison needs
     * parsing first, and a missing value shows up as null rather than as zero.
     */
    private String order_price;
    private String pay_money;
    private String shop_money;
    private String desk_no;
    private String pay_type;
    /**
     * pay_status, pay_order and order_status are ints that default to 0, so an order never given a
     * status cannot be told apart from one whose status is 0.
     */
    private int pay_status;
    private String pay_no;
    private int pay_order;
    private int order_status;
    private String username;
    private String userid;
    private String order_source;
    private int op_userid;
    private String cus_remark;
    private String shop_remark;
    private String eat_code;
    /**
     * people_num is an int with no range check; a negative count is stored as given.
     */
    private int people_num;
    private String eat_time;
    /**
     * daySeq is the only camelCase field here; field names are part of the serialized form, so
     * renaming it to match its neighbours breaks reading data written before.
     */
    private int daySeq;
    /**
     * is_pre_point, is_delete, is_take and is_review are ints, not booleans, so they can hold any
     * int; nothing here limits them to 0 or 1 or reads them as flags.
     */
    private int is_pre_point;
    /**
     * pay_time, finished_at, created_at, updated_at, eat_time and add_date are plain Strings; no
     * format is parsed or checked, so two values compare only as text.
     */
    private String pay_time;
    private String finished_at;
    private String created_at;
    private String updated_at;
    private String phone;
    /**
     * merage_times and merage are independent ints; setting one never changes the other.
     */
    private int merage_times;
    private int is_delete;
    private int is_take;
    private int is_review;
    /**
     * discount_money and zero_money are Strings on the order, while AttachDetailBean holds fields
     * with the same names as ints.
     */
    private String discount_money;
    private int eat_type;
    private String zero_money;
    private int order_flow;
    private String add_date;
    private String mt_orderid;
    private int use_discount;
    private String discount_name;
    private String desk_status;
    /**
     * order_status_string is stored apart from order_status; setting one does not update the
     * other, so the two can disagree.
     */
    private String order_status_string;
    /**
     * product_count is not derived from products: an order with three products still reads 0 here
     * until setProduct_count is called.
     */
    private int product_count;
    /**
     * x1_order is null until set, so getX1_order().isIs_show() throws NullPointerException on an
     * order that never received one.
     */
    private X1OrderBean x1_order;
    private int merage;
    private String package_fee;
    /**
     * deliver_Fee keeps its capital F, so its accessors are getDeliver_Fee and setDeliver_Fee; the
     * same spelling recurs on ProductsBean.
     */
    private String deliver_Fee;
    /**
     * These delivery fields are declared again on every ProductsBean; the copies are separate
     * objects' state and nothing keeps them in step.
     */
    private String wm_tel;
    private String wm_name;
    private String wm_addr;
    private String deliver_time;
    private String deliver_tel;
    private String deliver_name;
    private String delivery_type;
    /**
     * products is null until setProducts is called, so iterate only after a null check.
     */
    private List<ProductsBean> products;

    /**
     * Accessors for the delivery fields come first, out of declaration order; each getter returns
     * its field and each setter replaces it, with no validation.
     */
    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getPackage_fee() {
        return package_fee;
    }

    public void setPackage_fee(String package_fee) {
        this.package_fee = package_fee;
    }

    public String getDeliver_Fee() {
        return deliver_Fee;
    }

    public void setDeliver_Fee(String deliver_Fee) {
        this.deliver_Fee = deliver_Fee;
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

    /**
     * Like every accessor below, getId returns the field unchanged; unlike ProductsBean's delivery
     * setters, the outer setters all return void and cannot be chained.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBase_store_id() {
        return base_store_id;
    }

    public void setBase_store_id(String base_store_id) {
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

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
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

    /**
     * mt_orderid is a String separate from id and order_no; none is computed from another.
     */
    public String getMt_orderid() {
        return mt_orderid;
    }

    public void setMt_orderid(String mt_orderid) {
        this.mt_orderid = mt_orderid;
    }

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
    public String getDesk_status() {
        return desk_status;
    }

    public void setDesk_status(String desk_status) {
        this.desk_status = desk_status;
    }

    public String getOrder_status_string() {
        return order_status_string;
    }

    public void setOrder_status_string(String order_status_string) {
        this.order_status_string = order_status_string;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public X1OrderBean getX1_order() {
        return x1_order;
    }

    public void setX1_order(X1OrderBean x1_order) {
        this.x1_order = x1_order;
    }

    public int getMerage() {
        return merage;
    }

    public void setMerage(int merage) {
        this.merage = merage;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this order's products.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up in this
     * order.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * X1OrderBean carries one boolean, false until set; it is Serializable like the outer class,
     * which serializing the whole order requires.
     */
    public static class X1OrderBean implements Serializable {

        private boolean is_show;

        /**
         * The getter is named isIs_show because bean convention prefixes boolean getters with is;
         * bean introspection derives the property name is_show from it.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * ProductsBean is one entry of products and carries its own delivery fields, prices, counts
     * and statuses, plus a list of AttachDetailBean.
     */
    public static class ProductsBean implements Serializable {
        private String deliver_Fee;
        private String package_fee;
        private String wm_tel;
        private String wm_name;
        private String wm_addr;
        private String deliver_time;
        /**
         * deliver_tel and deliver_name start as empty strings, unlike the other delivery fields
         * here and on the order, which start as null; a null check alone treats these two as
         * present even when never set.
         */
        private String deliver_tel = "";
        private String deliver_name = "";
        private int id;
        private int orderid;
        /**
         * base_store_id is an int here but a String on the order, so matching a product to its
         * order's store needs a conversion.
         */
        private int base_store_id;
        private int x0_productid;
        private String productname;
        /**
         * price, total_price, unit_price and product_price are doubles and none is derived: with
         * price 2.5 and num 4, total_price still reads 0.0 until setTotal_price is called.
         */
        private double price;
        private int num;
        private int status;
        private double total_price;
        private String unit;
        private String erpcode;
        private String code;
        private int call_back_status;
        private int push_status;
        private double unit_price;
        private double product_price;
        private String discount_name;
        /**
         * The field is named string, so its accessors are getString and setString.
         */
        private String string;
        private int food_type;
        private int type;
        private int flow;
        private String remark;
        private int version;
        /**
         * attach_detail is null until setAttach_detail is called.
         */
        private List<AttachDetailBean> attach_detail;

        public String getDeliver_Fee() {
            return deliver_Fee;
        }

        /**
         * The eight delivery setters from here to setDeliver_name return this, so new
         * ProductsBean().setWm_name(a).setWm_tel(b) works; setAttach_detail and every setter after
         * it return void and end a chain.
         */
        public ProductsBean setDeliver_Fee(String deliver_Fee) {
            this.deliver_Fee = deliver_Fee;
            return this;
        }

        public String getPackage_fee() {
            return package_fee;
        }

        public ProductsBean setPackage_fee(String package_fee) {
            this.package_fee = package_fee;
            return this;
        }

        public String getWm_tel() {
            return wm_tel;
        }

        public ProductsBean setWm_tel(String wm_tel) {
            this.wm_tel = wm_tel;
            return this;
        }

        public String getWm_name() {
            return wm_name;
        }

        public ProductsBean setWm_name(String wm_name) {
            this.wm_name = wm_name;
            return this;
        }

        public String getWm_addr() {
            return wm_addr;
        }

        public ProductsBean setWm_addr(String wm_addr) {
            this.wm_addr = wm_addr;
            return this;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public ProductsBean setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
            return this;
        }

        public String getDeliver_tel() {
            return deliver_tel;
        }

        public ProductsBean setDeliver_tel(String deliver_tel) {
            this.deliver_tel = deliver_tel;
            return this;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public ProductsBean setDeliver_name(String deliver_name) {
            this.deliver_name = deliver_name;
            return this;
        }

        /**
         * Returns the stored list itself; callers editing it change this product's attachments
         * directly.
         */
        public List<AttachDetailBean> getAttach_detail() {
            return attach_detail;
        }

        public void setAttach_detail(List<AttachDetailBean> attach_detail) {
            this.attach_detail = attach_detail;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getBase_store_id() {
            return base_store_id;
        }

        public void setBase_store_id(int base_store_id) {
            this.base_store_id = base_store_id;
        }

        /**
         * x0_productid is an int kept apart from id and orderid; none is filled from another.
         */
        public int getX0_productid() {
            return x0_productid;
        }

        public void setX0_productid(int x0_productid) {
            this.x0_productid = x0_productid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        /**
         * num is an int with no lower bound; zero or negative quantities are stored as given.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getErpcode() {
            return erpcode;
        }

        public void setErpcode(String erpcode) {
            this.erpcode = erpcode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCall_back_status() {
            return call_back_status;
        }

        public void setCall_back_status(int call_back_status) {
            this.call_back_status = call_back_status;
        }

        /**
         * call_back_status and push_status are ints defaulting to 0; only their setters change
         * them.
         */
        public int getPush_status() {
            return push_status;
        }

        public void setPush_status(int push_status) {
            this.push_status = push_status;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public int getFood_type() {
            return food_type;
        }

        public void setFood_type(int food_type) {
            this.food_type = food_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFlow() {
            return flow;
        }

        public void setFlow(int flow) {
            this.flow = flow;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getVersion() {
            return version;
        }

        /**
         * version is only stored; nothing here compares or increments it.
         */
        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * AttachDetailBean is one attachment on a product; its discount_money and zero_money are
         * ints, unlike the String fields of the same names on the order, while price and
         * unit_price are doubles.
         */
        public static class AttachDetailBean implements Serializable {

            private int num;
            /**
             * attach_deailname is used as it stands, and its accessors getAttach_deailname and
             * setAttach_deailname follow that spelling.
             */
            private String attach_deailname;
            private int id;
            private int discount_money;
            private int zero_money;
            private double price;
            private String attachname;
            private String unit;
            /**
             * type is a String here but an int on ProductsBean, so the two are not directly
             * comparable.
             */
            private String type;
            /**
             * attachid is a String while id is an int; they are separate fields and neither is
             * filled from the other.
             */
            private String attachid;
            private String erpcode;
            private double unit_price;

            public String getAttachname() {
                return attachname;
            }

            public void setAttachname(String attachname) {
                this.attachname = attachname;
            }

            public String getAttachid() {
                return attachid;
            }

            public void setAttachid(String attachid) {
                this.attachid = attachid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(int discount_money) {
                this.discount_money = discount_money;
            }

            public int getZero_money() {
                return zero_money;
            }

            public void setZero_money(int zero_money) {
                this.zero_money = zero_money;
            }

            public String getAttach_deailname() {
                return attach_deailname;
            }

            public void setAttach_deailname(String attach_deailname) {
                this.attach_deailname = attach_deailname;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public String getErpcode() {
                return erpcode;
            }

            public void setErpcode(String erpcode) {
                this.erpcode = erpcode;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getPrice() {
                return price;
            }

            /**
             * setPrice stores the double as given, with no rounding or range check, and does not
             * touch unit_price.
             */
            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
