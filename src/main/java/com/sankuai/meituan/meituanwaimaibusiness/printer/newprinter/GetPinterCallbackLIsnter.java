/*
 * Receives either a failure object or the list of printers found.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import java.util.List;

public interface GetPinterCallbackLIsnter {
    void onfailed(Object object);
    void onsucess(List<DevicePrinter> coundpinters);
}
