/*
 * Carries one socket event over RxBus to BaseActivity.eventToDo: an event code, message, action
 * name, phone, store id and an optional StoreData. Setters return this so an event can be built in
 * one chained expression, and being Serializable it can also go into a Bundle or Intent.
 */
package cn.syrora.base;

import java.io.Serializable;

public class SocketEventData implements Serializable {
    private int event;//0连接，1系统消息，普通对象
    private String msg;//消息主题
    private String action;//服务动作名称
    private String phone;//手机号
    private String storeid;//当前为主店铺id

    public SocketEventData(){}

    public SocketEventData(int event, String msg, String action, String phone, String storeid){
        this.event=event;
        this.msg=msg;
        this.action=action;
        this.phone=phone;
        this.storeid=storeid;
    }

    public int getEvent() {
        return event;
    }

    public SocketEventData setEvent(int event) {
        this.event = event;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public SocketEventData setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getAction() {
        return action;
    }

    public SocketEventData setAction(String action) {
        this.action = action;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public SocketEventData setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getStoreid() {
        return storeid;
    }

    public SocketEventData setStoreid(String storeid) {
        this.storeid = storeid;
        return this;
    }


    public StoreData getStoreData() {
        return storeData;
    }

    public SocketEventData setStoreData(StoreData storeData) {
        this.storeData = storeData;
        return this;
    }

    /**
     * Declared after its accessors; StoreData is Serializable too, so an event holding one still
     * serializes.
     */
    private StoreData storeData; //店铺对象
}
