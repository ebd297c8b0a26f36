package com.sankuai.meituan.meituanwaimaibusiness.utils;

/**
 * The app's log under its second name; it writes through cn.syrora.base.utils.YzLog.
 */
public class YzLog {
    public static void e(String msg) {
        cn.syrora.base.utils.YzLog.e(msg);
    }

    public static void d(String msg) {
        cn.syrora.base.utils.YzLog.d(msg);
    }
}
