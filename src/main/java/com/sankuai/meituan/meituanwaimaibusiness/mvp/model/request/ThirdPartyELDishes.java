/*
 * Serializable dish bean with an id, a name, a category name and two string fields, specs and
 * skuDetail, each with a getter and setter and no checks.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * 饿了么平台菜品
 */
public class ThirdPartyELDishes implements Serializable {
    private String id;
    private String name;
    private String categoryname;
    /**
     * specs and skuDetail are plain strings, so any structured detail stays as text here; this
     * class does not parse it.
     */
    private String specs;
    private String skuDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }
}
