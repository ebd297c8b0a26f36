/*
 * Carries version details as three strings with setters that each return this, so one instance can
 * be built in a single expression such as new ApiVersion().setCashVersionCode(a).setPort(b).
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * @describe 接口的版本
 */
public class ApiVersion implements Serializable {

    /**
     * The version code is a String, so comparing two codes numerically requires parsing first; as
     * text, 10 sorts before 9.
     */
    private String    cashVersionCode;//当前apk的版本code

    private String    cashVersionName;//当前apk的版本name

    private String    port;//门店的登录版本

    public String getCashVersionCode() {
        return cashVersionCode;
    }

    public ApiVersion setCashVersionCode(String cashVersionCode) {
        this.cashVersionCode = cashVersionCode;
        return this;
    }

    public String getCashVersionName() {
        return cashVersionName;
    }

    public ApiVersion setCashVersionName(String cashVersionName) {
        this.cashVersionName = cashVersionName;
        return this;
    }

    public String getPort() {
        return port;
    }

    public ApiVersion setPort(String port) {
        this.port = port;
        return this;
    }
}
