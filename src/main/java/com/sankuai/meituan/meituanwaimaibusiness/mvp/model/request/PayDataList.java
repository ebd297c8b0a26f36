/*
 * Serializable wrapper holding a list of pay entries, each carrying only a handle string; the list
 * stays null until it is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * X1 待处理支付列表
 */
public class PayDataList implements Serializable {
    private List<PayBean> pay;

    public List<PayBean> getPay() {
        return pay;
    }

    public void setPay(List<PayBean> pay) {
        this.pay = pay;
    }

    /**
     * Static nested, so it can be created without an outer PayDataList.
     */
    public static class PayBean implements Serializable {
        private String handle;

        public String getHandle() {
            return handle;
        }

        public void setHandle(String handle) {
            this.handle = handle;
        }
    }
}
