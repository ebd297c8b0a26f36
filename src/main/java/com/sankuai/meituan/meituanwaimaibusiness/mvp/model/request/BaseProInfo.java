/*
 * Wraps the pro_info list of ProInfoFood items in a Serializable holder; the list stays null until
 * setPro_info runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class BaseProInfo implements Serializable {
    private List<ProInfoFood> pro_info;

    public List<ProInfoFood> getPro_info() {
        return pro_info;
    }

    public void setPro_info(List<ProInfoFood> pro_info) {
        this.pro_info = pro_info;
    }
}
