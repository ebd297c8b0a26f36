package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

/**
 * Outcome of one print job; both methods get back the object that was printed.
 */
public interface PrinterCallbackLIsnter {
    void onsucess(Object object);

    void onfailed(Object object);
}
