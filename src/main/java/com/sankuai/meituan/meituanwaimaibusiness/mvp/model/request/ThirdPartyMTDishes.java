/*
 * Adds a dish id and a dish code to the fields inherited from OrderWMDishes, with plain accessors.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;


/**
 * 美团平台菜品
 */
public class ThirdPartyMTDishes extends OrderWMDishes {
    private String dishId;
    private String eDishCode;

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    /**
     * The accessor names capitalise the E of eDishCode.
     */
    public String getEDishCode() {
        return eDishCode;
    }

    public void setEDishCode(String eDishCode) {
        this.eDishCode = eDishCode;
    }
}
