/*
 * Reports a connection's success or failure, with an optional int on failure.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

public interface ConnectCallbackLIsnter {
    void onfailed(Object object);
    void onfailed(Object object, int popupWindow);
    void onsucess(Object object);
}
