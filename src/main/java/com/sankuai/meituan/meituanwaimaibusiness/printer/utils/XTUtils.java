/*
 * Process-wide holder created by init and fetched with getXtUtils; the address is kept in memory
 * only.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.utils;

import android.content.Context;

/**
 * Holds the address of the Wi-Fi printer chosen in the printer settings.
 */
public class XTUtils {
    private static XTUtils xtUtils;
    private final Context mContext;
    private String mPrinterDevicesAddress;

    private XTUtils(Context context) {
        mContext = context;
    }

    /**
     * Only the first call creates the holder and keeps its context; later calls do nothing, and
     * getXtUtils returns null until then.
     */
    public static void init(Context context) {
        if (xtUtils == null) {
            xtUtils = new XTUtils(context);
        }
    }

    public static XTUtils getXtUtils() {
        return xtUtils;
    }

    public void setmPrinterDevicesAddress(String address) {
        mPrinterDevicesAddress = address;
    }
}
