/*
 * Describes one product for a store: twelve text fields set together by the constructor, plus an
 * optional list of AttachBean add-ons. Because every constructor parameter is a String, arguments
 * given in the wrong order still compile, so callers must follow the declared order exactly.
 * setAttach returns the instance so the list can be chained onto the constructor call; the other
 * setters return nothing and store values unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.AttachBean;

import java.io.Serializable;
import java.util.List;

public class ProductFood implements Serializable {
    private String productname;
    private String categoryname;
    private String price;
    private String image;
    /**
     * Flags such as is_sold_out and is_takeout are strings, not booleans, so the class does not
     * restrict them to any set of values.
     */
    private String is_sold_out;
    private String erpcode;
    private String unit;
    private String base_store_id;
    private String type;
    private String is_takeout;
    /**
     * Both price and cost_price are text; no arithmetic or format check happens here.
     */
    private String cost_price;
    private String description;

    /**
     * Not part of the constructor, so it is null until setAttach is called.
     */
    private List<AttachBean> attach;

    /**
     * Parameters map one-to-one onto the fields in declaration order, from productname through
     * description; attach is left unset.
     */
    public ProductFood(String productname, String categoryname, String price, String image, String is_sold_out, String erpcode, String unit, String base_store_id, String type, String is_takeout, String cost_price, String description) {
        this.productname = productname;
        this.categoryname = categoryname;
        this.price = price;
        this.image = image;
        this.is_sold_out = is_sold_out;
        this.erpcode = erpcode;
        this.unit = unit;
        this.base_store_id = base_store_id;
        this.type = type;
        this.is_takeout = is_takeout;
        this.cost_price = cost_price;
        this.description = description;
    }


    public List<AttachBean> getAttach() {
        return attach;
    }

    public ProductFood setAttach(List<AttachBean> attach) {
        this.attach = attach;
        return this;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_sold_out() {
        return is_sold_out;
    }

    public void setIs_sold_out(String is_sold_out) {
        this.is_sold_out = is_sold_out;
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

    public String getBase_store_id() {
        return base_store_id;
    }

    public void setBase_store_id(String base_store_id) {
        this.base_store_id = base_store_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_takeout() {
        return is_takeout;
    }

    public void setIs_takeout(String is_takeout) {
        this.is_takeout = is_takeout;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
