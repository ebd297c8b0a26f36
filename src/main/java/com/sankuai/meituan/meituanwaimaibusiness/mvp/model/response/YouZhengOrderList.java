/*
 * Serializable holder for three URL strings, xcx_url, login_url and pay_url, with plain getters
 * and void setters, so unlike TakeOutData its setters cannot be chained; unset fields read as
 * null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class YouZhengOrderList implements Serializable {
    private String xcx_url;
    private String login_url;
    private String pay_url;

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
}
