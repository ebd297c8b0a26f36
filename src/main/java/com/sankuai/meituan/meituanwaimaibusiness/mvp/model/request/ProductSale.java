/*
 * Pairs a food code with a limit status, both kept as strings and stored unchanged by their
 * setters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class ProductSale implements Serializable {
    private String food_code;
    /**
     * Text rather than a flag, so any value is accepted.
     */
    private String limit_status;

    public String getFood_code() {
        return food_code;
    }

    public void setFood_code(String food_code) {
        this.food_code = food_code;
    }

    public String getLimit_status() {
        return limit_status;
    }

    public void setLimit_status(String limit_status) {
        this.limit_status = limit_status;
    }
}
