/*
 * Carries the parameters a client sends to log in: store id, app id, app secret and an action that
 * starts as "login". The constructor replaces only storeid and appid; appsecret and action keep
 * their initial values until their setters are called.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;

public class LoginData implements Serializable{
    /*
     * 门店id 必填参数
     */
    private String storeid = "10681";
    /*
     * 商户号
     */
    private String appid = "YOUR_APP_ID";
    /*
     * 商户密钥
     */
    private String appsecret = "";
    /*
     * 客户端的连接动作
     */
    private String action = "login";

    /**
     * Assigns both arguments directly, so passing null stores null; appsecret and action are left
     * untouched.
     */
    public LoginData(String storeid,String appid){
        this.storeid = storeid;
        this.appid = appid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
