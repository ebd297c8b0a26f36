/*
 * Holds application configuration strings, mostly addresses, as a Serializable value object.
 * cys_path is the only value with a chainable setter, xcx_url, login_url and pay_url have void
 * setters, and the last three values have getters only.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * @describe 应用相关配置信息
 */
public class APPConfig implements Serializable {

    private String    cys_path;//obs的cys项目目录

    private String    xcx_url;//小程序接口url

    private String    login_url;//门店的登录版本

    private String    pay_url;

    private String    wmzclogin_url;//注册登录二维码地址

    private String    kykfconfig;//客服二维码地址

    private String    kyfwshop;//小程序客服地址

    public String getCys_path() {
        return cys_path;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters in this class, which
     * return void.
     */
    public APPConfig setCys_path(String cys_path) {
        this.cys_path = cys_path;
        return this;
    }

    public String getXcx_url() {
        return xcx_url;
    }

    public void setXcx_url(String xcx_url) {
        this.xcx_url = xcx_url;
    }

    public String getLogin_url() {
        return login_url;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    /**
     * This value and the next two have no setter, so this class offers no way to fill them; only
     * code that writes the fields directly can set them.
     */
    public String getWmzclogin_url() {
        return wmzclogin_url;
    }

    public String getKykfconfig() {
        return kykfconfig;
    }

    public String getKyfwshop() {
        return kyfwshop;
    }
}
