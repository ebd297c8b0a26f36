/*
 * Holds one order line item: codes, name, a price, quantity and total as doubles, unit, spec, sort
 * order, a cart name, an untyped property list and a list of sub-entries. Each setter returns this
 * so a line can be built in one chain, e.g. new
 * Dealdetail().setFood_name(n).setPrice(p).setQuantity(q).setTotal(t). No value is derived from
 * another: total is whatever was last set and is not computed from price and quantity. Sub-entries
 * are instances of the inner Dealsublist class, which can only be created through an existing
 * Dealdetail.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dealdetail implements Serializable {
    /*
     * 是否赠品
     */
    private String is_attached;
    /*
     * 商家商品编码
     */
    private String app_food_code;
    /*
     * erp编码
     */
    private String erp_food_code;
    /**
     * No default, so it reads null until setFood_name is called.
     */
    private String food_name;
    /**
     * 单价
     */
    private double price;
    /**
     * 商品数量
     */
    private double quantity;
    /**
     * 总价
     */
    private double total;
    /**
     * 规格单位
     */
    private String unit;
    /**
     * 商品排序序号
     */
    private int sort;
    /**
     * 商品规格
     */
    private String spc;
    /**
     * 商品属性
     */
    private ArrayList food_property;

    /**
     * Declared above the cartname field; Java allows a member to use a field declared further down
     * the class.
     */
    public String getCartname() {
        return cartname;
    }

    public Dealdetail setCartname(String cartname) {
        this.cartname = cartname;
        return this;
    }

    /**
     * Cart name of the line, null until set; unlike most fields here it has no descriptive comment
     * of its own.
     */
    private String cartname;


    /**
     * Sub-entries of this line, stored and returned by reference without copying.
     */
    private List<Dealsublist> sublist;

    /**
     * Returns the raw ArrayList as stored, so the element type is not checked; callers must cast
     * each element and handle null when no properties were set.
     */
    public ArrayList getfood_property() {
        return food_property;
    }

    public Dealdetail setfood_property(ArrayList food_property) {
        this.food_property = food_property;
        return this;
    }


    public String getIs_attached() {
        return is_attached;
    }

    public Dealdetail setIs_attached(String is_attached) {
        this.is_attached = is_attached;
        return this;
    }

    public String getApp_food_code() {
        return app_food_code;
    }

    public Dealdetail setApp_food_code(String app_food_code) {
        this.app_food_code = app_food_code;
        return this;
    }

    public String getErp_food_code() {
        return erp_food_code;
    }

    public Dealdetail setErp_food_code(String erp_food_code) {
        this.erp_food_code = erp_food_code;
        return this;
    }

    public String getFood_name() {
        return food_name;
    }

    public Dealdetail setFood_name(String food_name) {
        this.food_name = food_name;
        return this;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Stored as given; nothing updates total when price changes.
     */
    public Dealdetail setPrice(double price) {
        this.price = price;
        return this;
    }

    public double getQuantity() {
        return quantity;
    }

    public Dealdetail setQuantity(double quantity) {
        this.quantity = quantity;
        return this;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Kept independent of price and quantity: setting price 12.5 and quantity 2 leaves total at
     * 0.0 until setTotal(25.0) is called, and the class never checks that the three agree.
     */
    public Dealdetail setTotal(double total) {
        this.total = total;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public Dealdetail setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public int getSort() {
        return sort;
    }

    /**
     * An int with no initializer, so an unsorted line reads 0, the same as a line explicitly
     * placed at 0.
     */
    public Dealdetail setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public List<Dealsublist> getSublist() {
        return sublist;
    }

    public Dealdetail setSublist(List<Dealsublist> sublist) {
        this.sublist = sublist;
        return this;
    }

    public String getSpc() {
        return spc;
    }

    public Dealdetail setSpc(String spc) {
        this.spc = spc;
        return this;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the Dealdetail that created
     * it (built as line.new Dealsublist()), and serializing a sub-entry also writes that enclosing
     * line item.
     */
    public class Dealsublist implements Serializable {
        private String sub_name;
        private String sub_code;
        /**
         * 属性类别
         */
        private String sub_type;
        private String sub_total;
        /**
         * The only int here; sub_total is text while sub_count is a number that defaults to 0 when
         * unset.
         */
        private int sub_count;
        /**
         * 单位
         */
        private String sub_unit;

        public String getSub_type() {
            return sub_type;
        }

        public Dealsublist setSub_type(String sub_type) {
            this.sub_type = sub_type;
            return this;
        }

        public String getSub_name() {
            return sub_name;
        }

        public Dealsublist setSub_name(String sub_name) {
            this.sub_name = sub_name;
            return this;
        }

        public String getSub_code() {
            return sub_code;
        }

        public Dealsublist setSub_code(String sub_code) {
            this.sub_code = sub_code;
            return this;
        }

        public String getSub_total() {
            return sub_total;
        }

        public Dealsublist setSub_total(String sub_total) {
            this.sub_total = sub_total;
            return this;
        }

        public int getSub_count() {
            return sub_count;
        }

        public Dealsublist setSub_count(int sub_count) {
            this.sub_count = sub_count;
            return this;
        }

        public String getSub_unit() {
            return sub_unit;
        }

        public Dealsublist setSub_unit(String sub_unit) {
            this.sub_unit = sub_unit;
            return this;
        }

    }
}
