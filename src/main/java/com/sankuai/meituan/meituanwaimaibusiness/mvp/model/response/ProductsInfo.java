/*
 * Describes one ordered product line and its attached detail lines, each a nested AttachDetailBean
 * held in a list. Both levels are plain mutable beans whose setters store the given value as is,
 * without copying or validation. Quantities and money amounts are Strings, while a few price and
 * name fields are typed Object and may carry any value, so readers convert or type-check them
 * themselves. Java serialization only succeeds if every object reachable from an instance is
 * Serializable, which is why the nested class implements it as well.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

public class ProductsInfo implements Serializable{

    private String productname;
    /**
     * product_price is an Object while price beside it is a String, so they are read differently:
     * price can be parsed directly, but product_price needs an instanceof check first.
     */
    private Object product_price;
    private String price;
    private String erpcode;
    private String num;
    private Object discount_name;
    private String discount_money;
    private String zero_money;
    private String food_type;
    /**
     * The list is stored by reference, so changes made through getAttach_detail() or to the list
     * passed to the setter show up in this object; it stays null until set.
     */
    private List<AttachDetailBean> attach_detail;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public Object getProduct_price() {
        return product_price;
    }

    public void setProduct_price(Object product_price) {
        this.product_price = product_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getErpcode() {
        return erpcode;
    }

    public void setErpcode(String erpcode) {
        this.erpcode = erpcode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Object getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(Object discount_name) {
        this.discount_name = discount_name;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getZero_money() {
        return zero_money;
    }

    public void setZero_money(String zero_money) {
        this.zero_money = zero_money;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public List<AttachDetailBean> getAttach_detail() {
        return attach_detail;
    }

    public void setAttach_detail(List<AttachDetailBean> attach_detail) {
        this.attach_detail = attach_detail;
    }

    /**
     * Static nested class, so an AttachDetailBean can be created without an enclosing
     * ProductsInfo; it repeats line fields such as erpcode, num and discount_money for a single
     * attached item.
     */
    public static class AttachDetailBean implements Serializable {

        private String attach_deailname;
        private String erpcode;
        private String price;
        private String num;
        private String discount_money;
        private String zero_money;
        /**
         * This attach_detail is an untyped Object rather than a list, so a deeper level of
         * attachments arrives in whatever form was assigned and must be type-checked before use.
         */
        private Object attach_detail;
        private Object unit_price;

        public Object getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(Object unit_price) {
            this.unit_price = unit_price;
        }

        public String getAttach_deailname() {
            return attach_deailname;
        }

        public void setAttach_deailname(String attach_deailname) {
            this.attach_deailname = attach_deailname;
        }

        public String getErpcode() {
            return erpcode;
        }

        public void setErpcode(String erpcode) {
            this.erpcode = erpcode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getZero_money() {
            return zero_money;
        }

        public void setZero_money(String zero_money) {
            this.zero_money = zero_money;
        }

        public Object getAttach_detail() {
            return attach_detail;
        }

        public void setAttach_detail(Object attach_detail) {
            this.attach_detail = attach_detail;
        }
    }
}
