/*
 * Holds one dish SKU: id, name, code, spec, description, price, box count and box price, plus
 * stock. Every field has a getter and every field but stock has a setter, so stock can be read but
 * not set through this class.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class WaiMaiDishSkuBases implements Serializable {

    private int boxNum;
    /**
     * price and boxPrice are ints, so only whole numbers can be held; no unit is fixed here.
     */
    private int boxPrice;
    private String description;
    /**
     * The id is a long, unlike the int counts and prices.
     */
    private long dishSkuId;
    private String dishSkuName;
    private String eDishSkuCode;
    private int price;
    private String spec;
    /** Units left on the platform; 0 is sold out. */
    private int stock;

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxPrice(int boxPrice) {
        this.boxPrice = boxPrice;
    }

    public int getBoxPrice() {
        return boxPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDishSkuId(long dishSkuId) {
        this.dishSkuId = dishSkuId;
    }

    public long getDishSkuId() {
        return dishSkuId;
    }

    public void setDishSkuName(String dishSkuName) {
        this.dishSkuName = dishSkuName;
    }

    public String getDishSkuName() {
        return dishSkuName;
    }

    /**
     * Accessor names capitalise the leading e as EDishSkuCode, while the field is eDishSkuCode.
     */
    public void setEDishSkuCode(String eDishSkuCode) {
        this.eDishSkuCode = eDishSkuCode;
    }

    public String getEDishSkuCode() {
        return eDishSkuCode;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    /**
     * No setter exists, so a newly made instance reports 0 unless something writes the field
     * directly.
     */
    public int getStock() {
        return stock;
    }
}
