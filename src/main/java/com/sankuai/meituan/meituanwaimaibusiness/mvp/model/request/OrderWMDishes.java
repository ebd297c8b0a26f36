/*
 * Holds one dish entry: category and dish names, a skuDetail string and a list of
 * WaiMaiDishSkuBases. Its accessors store and return each field unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class OrderWMDishes implements Serializable {

    private String categoryName;
    private String dishName;
    private String skuDetail;
    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * the getter. Null until set.
     */
    private List<WaiMaiDishSkuBases> waiMaiDishSkuBases;
    /**
     * Separate from dishName: setting one does not change the other, and either may be null when
     * unset.
     */
    private String name;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getDishName() {
        return dishName;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setWaiMaiDishSkuBases(List<WaiMaiDishSkuBases> waiMaiDishSkuBases) {
        this.waiMaiDishSkuBases = waiMaiDishSkuBases;
    }

    public List<WaiMaiDishSkuBases> getWaiMaiDishSkuBases() {
        return waiMaiDishSkuBases;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
