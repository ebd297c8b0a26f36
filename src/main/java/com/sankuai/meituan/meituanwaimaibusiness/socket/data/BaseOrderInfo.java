/*
 * Generic Serializable envelope pairing an action, a store id, a callback, an id and two payload
 * slots of the same type T. Setters return this so calls can be chained, except setContent, which
 * returns void and must be called on its own.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;

public class BaseOrderInfo<T> implements Serializable{

    private String action;
    private int storeid;
    private String callback;
    private String id;
    /**
     * params and content share T, so one instance cannot carry payloads of two different types in
     * these slots.
     */
    private T params;
    private T content;

    public String getAction() {
        return action;
    }

    public BaseOrderInfo<T> setAction(String action) {
        this.action = action;
        return this;
    }

    public int getStoreid() {
        return storeid;
    }

    public BaseOrderInfo<T> setStoreid(int storeid) {
        this.storeid = storeid;
        return this;
    }

    public String getCallback() {
        return callback;
    }

    public BaseOrderInfo<T> setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    public String getId() {
        return id;
    }

    public BaseOrderInfo<T> setId(String id) {
        this.id = id;
        return this;
    }

    public T getParams() {
        return params;
    }

    public BaseOrderInfo<T> setParams(T params) {
        this.params = params;
        return this;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }


}
