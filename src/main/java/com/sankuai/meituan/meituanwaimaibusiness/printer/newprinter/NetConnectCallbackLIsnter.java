/*
 * Reports whether opening a printer port succeeded, with a result object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

public interface NetConnectCallbackLIsnter {
    void onfailed(Object object);
    void onsucess(Object seq);
}
