/*
 * Serializable holder for a store id, an app id, an int x2 and an action string, with plain
 * getters and setters. The constructor sets only the two ids, so x2 starts at 1 and action at
 * "setConfig". The ids' field initializers are always overwritten by the constructor arguments,
 * null included.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;

public class Bage implements Serializable {

    public Bage(String storeid ,String appid){
        this.storeid = storeid;
        this.appid = appid;

    }

    /**
     * storeid : 10125
     * appid : YOUR_APP_ID
     * x2 : 1
     * action : setConfig
     */


    private String storeid = "10125";
    private String appid = "YOUR_APP_ID";
    private int x2 = 1;
    private String action = "setConfig";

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

    public int getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
