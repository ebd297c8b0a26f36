/*
 * Serializable holder for an app id and secret, a refund flag and a store name, with plain
 * accessors and no checks.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class LoginData implements Serializable {

    private String AppId;
    private String AppSecret;
    private int is_refund;
    private String store_name;

    public String getAppId() {
        return AppId;
    }

    /**
     * The parameter differs in case from the field AppId, so the assignment reaches the field
     * without needing "this.".
     */
    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String appSecret) {
        AppSecret = appSecret;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
