/*
 * Wraps a single MenuRichBOResponse in its data field, which reads null until set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class MenuResponse implements Serializable {

    private MenuRichBOResponse data;

    public MenuRichBOResponse getData() {
        return data;
    }

    public void setData(MenuRichBOResponse data) {
        this.data = data;
    }

}
