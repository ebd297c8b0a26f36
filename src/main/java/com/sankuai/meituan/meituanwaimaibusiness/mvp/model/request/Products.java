/*
 * Describes one ordered product line: its name, prices, quantity, discount and zero-money amounts,
 * food type and a list of attached detail lines. All amounts and counts are strings, so the class
 * does no arithmetic and accepts any text. The nested Attach_detail repeats most of the same
 * fields for each add-on under the line. Setters store values unchanged and return nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class Products implements Serializable {

    private String productname;
    /**
     * product_price and price are separate fields; setting one never changes the other.
     */
    private String product_price;
    private String price;
    private String erpcode;
    /**
     * Quantity is text, so values such as "1" and "1.0" are both stored exactly as given.
     */
    private String num;
    private String discount_money;
    private String discount_name;
    private String zero_money;
    private String food_type;
    /**
     * Null until setAttach_detail is called; the getter hands back the same list, not a copy.
     */
    private List<Attach_detail> attach_detail;

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setErpcode(String erpcode) {
        this.erpcode = erpcode;
    }

    public String getErpcode() {
        return erpcode;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setZero_money(String zero_money) {
        this.zero_money = zero_money;
    }

    public String getZero_money() {
        return zero_money;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setAttach_detail(List<Attach_detail> attach_detail) {
        this.attach_detail = attach_detail;
    }

    public List<Attach_detail> getAttach_detail() {
        return attach_detail;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing Products and
     * must be made through one, as in products.new Attach_detail(); unlike Products it does not
     * implement Serializable.
     */
    public class Attach_detail {

        /**
         * unit_price and price are stored separately, as in the outer class.
         */
        private String unit_price;
        /**
         * Field and accessor names keep the spelling attach_deailname, so callers must use it as
         * written.
         */
        private String attach_deailname;
        private String price;
        private String erpcode;
        private String num;
        private String discount_money;
        private String zero_money;
        /**
         * A plain string that shares its name with the outer list field attach_detail; the two are
         * unrelated values.
         */
        private String attach_detail;

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setAttach_deailname(String attach_deailname) {
            this.attach_deailname = attach_deailname;
        }

        public String getAttach_deailname() {
            return attach_deailname;
        }

        public void setErpcode(String erpcode) {
            this.erpcode = erpcode;
        }

        public String getErpcode() {
            return erpcode;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setZero_money(String zero_money) {
            this.zero_money = zero_money;
        }

        public String getZero_money() {
            return zero_money;
        }

        public void setAttach_detail(String attach_detail) {
            this.attach_detail = attach_detail;
        }

        public String getAttach_detail() {
            return attach_detail;
        }
    }
}
