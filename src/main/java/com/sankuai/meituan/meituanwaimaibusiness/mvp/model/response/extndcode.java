/*
 * Serializable pair of strings, extendCode and specId, with plain getters and void setters; each
 * reads null until set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class extndcode implements Serializable{
    private String extendCode;
    private String specId;

    public String getExtendCode() {
        return extendCode;
    }

    public void setExtendCode(String extendCode) {
        this.extendCode = extendCode;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
