/*
 * Holds a phone and a password alongside whatever StoreData carries; both are plain strings with
 * no checks, and each is null until its setter runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import cn.syrora.base.StoreData;

/**
 * 注册/扫码登录返回的门店登录信息
 */
public class APPshopid extends StoreData {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
