/*
 * Callback contract for connection changes and received string data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket;

public interface OnDataReceivedListener {

    void onConnected();

    void onDisconnected();

    // 连接成功，或者数据返回等数据信息的回调
    void onReceiveData(String s);
}
