/*
 * Pairs one eDishCode with a list of SkusBean entries, each giving a skuId and its stock as
 * strings. The getter returns the stored list itself, so edits made through it change this object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 美团估清库存
 */
public class stockMaps implements Serializable {
    private String eDishCode;
    private List<SkusBean> skus;

    public String getEDishCode() {
        return eDishCode;
    }

    public void setEDishCode(String eDishCode) {
        this.eDishCode = eDishCode;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public static class SkusBean implements Serializable {
        private String skuId;
        /**
         * stock is kept as text, so finding a sold-out entry means comparing or parsing the
         * string; for example, Integer.parseInt("0") gives 0, while an empty string throws.
         */
        private String stock;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
