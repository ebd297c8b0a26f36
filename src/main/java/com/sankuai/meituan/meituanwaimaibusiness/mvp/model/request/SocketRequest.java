/*
 * Serializable message bean with an action, an id, a store id, a callback and an untyped content
 * payload, each with plain accessors.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * socket 推送消息（商品发布、邮政单等）
 */
public class SocketRequest implements Serializable {
    private String action;
    /**
     * In JSON read or written through Gson this field appears as id, while the Java accessors keep
     * the name ida.
     */
    @SerializedName("id")
    private String ida;
    private String storeid;
    private String callback;
    /**
     * Untyped: Gson reads it as the generic form of the JSON value, such as maps, lists, strings
     * or numbers.
     */
    private Object content;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIda() {
        return ida;
    }

    public void setIda(String ida) {
        this.ida = ida;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
