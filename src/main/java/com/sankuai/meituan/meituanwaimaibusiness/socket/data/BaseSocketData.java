package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;

/**
 * One message read from the socket: its action and code, and the text it was parsed from.
 */
public class BaseSocketData implements Serializable {
    private String action;
    private int code;
    private transient boolean isJson;
    private transient String jsonData;

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public boolean isJson() {
        return isJson;
    }

    public void setJson(boolean json) {
        isJson = json;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
