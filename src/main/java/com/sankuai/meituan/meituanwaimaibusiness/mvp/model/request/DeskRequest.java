/*
 * Carries a store id, erp_no, desk number and sign as plain strings. Nothing here computes or
 * checks the sign, so the caller must fill it in.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class DeskRequest implements Serializable {
    private String storeid;//机器码
    private String erp_no;
    private String deskno;

    private String sign;//签名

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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
