/*
 * Serializable carrier of an action string and a showCount string; each setter returns this, so
 * both can be set in one chained expression.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import java.io.Serializable;

public class MainEventData implements Serializable {
    private String action;

    public String getShowCount() {
        return showCount;
    }

    public MainEventData setShowCount(String showCount) {
        this.showCount = showCount;
        return this;
    }

    private String showCount;

    public String getAction() {
        return action;
    }

    public MainEventData setAction(String action) {
        this.action = action;
        return this;
    }

}
