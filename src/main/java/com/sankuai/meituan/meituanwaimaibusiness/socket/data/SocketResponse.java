package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;

/**
 * Acknowledgement sent back over the socket for a pushed message.
 */
public class SocketResponse implements Serializable {
    private String action;
    private int code;
    private String appid;
    private String id;
    private String storeid;
    private String order_no;
    /**
     * Set to 1 for dine-in orders only; left null (and out of the JSON) otherwise.
     */
    private Integer x3;
    private String callback;

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setX3(Integer x3) {
        this.x3 = x3;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
