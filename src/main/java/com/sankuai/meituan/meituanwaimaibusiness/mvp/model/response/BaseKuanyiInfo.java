/*
 * Pairs a name with a payload of any type T.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class BaseKuanyiInfo<T> implements Serializable {
    private String name;

    private T data;

    public String getName() {
        return name;
    }

    /**
     * Returns this as the raw type, so a chained getData() yields Object and needs a cast.
     */
    public BaseKuanyiInfo setName(String name) {
        this.name = name;
        return this;
    }

    public T getData() {
        return data;
    }

    public BaseKuanyiInfo setData(T data) {
        this.data = data;
        return this;
    }
}
