/*
 * Serializable bean for one spec entry, holding a spec id, a name, a price and an extend code,
 * with plain accessors.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * 饿了么菜品规格
 */
public class WMELSpecs implements Serializable {
    private String specId;
    private String name;
    /**
     * The price is held as a string, so it is stored exactly as given and has to be parsed before
     * any arithmetic.
     */
    private String price;
    private String extendCode;

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExtendCode() {
        return extendCode;
    }

    public void setExtendCode(String extendCode) {
        this.extendCode = extendCode;
    }
}
