/*
 * Serializable bean with a store id, an erp number, a desk number, the editing user and a status,
 * all strings with plain getters and setters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * 订单状态/换桌请求
 */
public class orderstatusInfo implements Serializable {
    private String storeid;
    /**
     * Snake-case names such as erp_no are the field names themselves, so a name-based serialiser
     * uses them unchanged as keys.
     */
    private String erp_no;
    private String deskno;
    private String edit_user;
    /**
     * The status is a free string; this class defines no allowed values.
     */
    private String status;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getErp_no() {
        return erp_no;
    }

    public void setErp_no(String erp_no) {
        this.erp_no = erp_no;
    }

    public String getDeskno() {
        return deskno;
    }

    public void setDeskno(String deskno) {
        this.deskno = deskno;
    }

    public String getEdit_user() {
        return edit_user;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
